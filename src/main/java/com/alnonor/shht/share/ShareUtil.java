/*
 * Builds and shows a ShareSDK one-key share dialog. The image URL lives in the static field image,
 * so setImage must be called before share. It stays in effect for later shares until it is
 * changed.
 */
package com.alnonor.shht.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.alnonor.shht.R;

public class ShareUtil {
    /**
     * Static and process-wide; share reads whatever setImage last stored, or null if it was never
     * called.
     */
    public static String image;
    public static void setImage(String imageUrl){
        // Anything containing "http" anywhere is kept as is. Other paths have the site prefix
        // added, e.g. "a/b.jpg" is appended to it. A null imageUrl shares no image.
        if (imageUrl == null || imageUrl.contains("http")){
            image = imageUrl;
        }else{
            image = "http://www.site.example/"+imageUrl;
        }
    }
    /**
     * The same url serves both as the title link and as the site link.
     */
    public static void share(final Context context,String platform,String title,String text,String url) {
        OnekeyShare oks = new OnekeyShare();
		// title标题
		oks.setTitle(title);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		// imageUrl网络图片url
		oks.setImageUrl(image);
		// site是分享此内容的网站名称
		oks.setSite("示例网站");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);
		//静默分享，true为静默分享
        oks.setSilent(true);
		oks.setShareFromQQAuthSupport(false);

		// text是分享文本
		oks.setText(text);
        System.out.println("platform="+platform);
        // With a platform name the share is aimed at that platform; a null platform leaves the
        // target unset.
        if(platform!=null){
            System.out.println("platform="+platform);
            oks.setPlatform(platform);
        }
		// 对话框模式
        oks.setDialogMode();

		// 授权时关闭SSO
        oks.disableSSOWhenAuthorize();


		// 设置自定义的Logo
        Bitmap mylogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        String label = context.getString(R.string.app_name);
        // The extra button uses the app icon for both states. When tapped, it only shows a toast
        // with the SDK version name.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = "Customer Logo -- ShareSDK " + ShareSDK.getSDKVersionName();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

            }
        };
        oks.setCustomerLogo(mylogo, mylogo, label, listener);


		oks.show(context);
    }
}
