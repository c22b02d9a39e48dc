/*
 * Shows the user's QR code screen, where the title bar's right button opens a two-item menu to
 * share the code or save it as an image. Sharing opens a second grid dialog whose clicked position
 * picks a channel, and each channel call uses the fixed link, image address, title and text set in
 * initVariable, so those fields must be filled before any click. Saving takes the bitmap currently
 * shown in the view, writes it as a JPEG to a folder on external storage, and asks the media
 * scanner to index the new file.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.customv_view.Dialog_GridView;
import com.alnonor.shht.share.ShareUtil;
import com.alnonor.shht.share.WXShareUtil;
import com.alnonor.shht.util.GridViewDialogUtil;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.ToastCenterUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.view.View_MyQRCode;

import java.io.File;
import java.io.FileOutputStream;

public class Activity_MyQRCode extends Activity_Base implements View.OnClickListener
{

	/**
	 * All four share fields stay null until initVariable runs in onCreate.
	 */
	private String Url = null;
	private String imageUrl = null;
	private String title = null;
	private String content = null;

	private View_MyQRCode view_MyQRCode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The view must be built and set as content before setListener, because setListener
		// reaches the view's title-bar buttons.
		view_MyQRCode = new View_MyQRCode(context);
		setContentView(view_MyQRCode.getView());

		initVariable();

		setListener();

	}

	private void initVariable()
	{
		Url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.alnonor.shht";
		imageUrl = "http://images.example/image/qrcode.png";
		title = "二手房亲民平台，智屋专属二维码";
		content = "租房、买房，过户评估尽在智屋，更多精彩， 就请扫我吧";
	}

	private void setListener()
	{
		view_MyQRCode.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);

		view_MyQRCode.getLayout_Title().getImageButton_rightbtn()
				.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// The left button closes the screen and the right button opens the action menu.
		case R.id.title_leftBtn:// 返回
			finish();
			break;

		case R.id.title_rightBtn:// 分享

			showRight();

			break;

		default:
			break;
		}
	}

	/** 显示右边菜单 */
	private void showRight()
	{

		// Menu positions follow the array order: 0 shares and 1 saves to the phone.
		UploadHeadImgUtil.showAlertDialog(context, new String[]
		{ "分享我的二维码", "保存二维码到手机" }, new UploadHeadImgUtil.OnSelectWayListener()
		{

			@Override
			public void onSelect(int position)
			{
				switch (position)
				{
				case 0:// 分享
					shareCode();
					break;

				case 1:// 图片保存到手机
					sharePhotoAlbums();
					break;

				default:
					break;
				}
			}
		});

	}

	/**
	 * 分享二维码弹框
	 */
	private void shareCode()
	{
		GridViewDialogUtil.showAlertDialog(context,
				new Dialog_GridView.OnShareClickedListener()
				{

					@Override
					public void onSelect(int position)
					{
						switch (position)
						{
						// Positions 0 to 6 follow the grid dialog's item order, so reordering the
						// dialog's items means reordering these cases.
						case 0:// 微信好友
							WXShareUtil.share(context, "Wechat",
									title, content, imageUrl, Url);

							break;
						// This channel passes the content in the title slot and an empty string as
						// the body.
						case 1:// 微信朋友圈
							WXShareUtil.share(context, "WechatMoments",
									content, "", imageUrl, Url);

							break;
						case 2:// 新浪微博
							// The image is set through a separate static call before each share,
							// so ShareUtil holds it as state between the two calls.
							ShareUtil.setImage(imageUrl);
							ShareUtil.share(context, "SinaWeibo", title, content,
									Url);
							break;
						case 3:// qq好友
							ShareUtil.setImage(imageUrl);
							ShareUtil.share(context, "QQ", title, content,
									Url);
							break;

						case 4:// qq空间
							ShareUtil.setImage(imageUrl);
							ShareUtil.share(context, "QZone", title,
									content, Url);
							break;

						case 5:// 短信分享
							// The SMS gets only the content text; the link is not added here.
							ShareToSMSUtil.sharetosms(context, content, "");
							break;

						case 6:// 复制链接
							if (Url.equals("")) {
								Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT)
										.show();
							} else {
								// Copies the link to the system clipboard as plain text labeled
								// "url".
								ClipboardManager clipboard = (ClipboardManager)
										getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData clip = ClipData.newPlainText("url", Url);
								clipboard.setPrimaryClip(clip);
								ToastCenterUtil.toastAtCenter(context, "已复制该链接",
										Toast.LENGTH_SHORT);
							}
							break;

						}

					}
				});

	}

	/**
	 * 图片保存到手机
	 */
	  public void sharePhotoAlbums() {

	        // Reads back whatever bitmap the QR image view currently holds, and the cast requires
	        // its drawable to be a BitmapDrawable.
	        Bitmap bitmap =((BitmapDrawable)  view_MyQRCode.getImageView_QRCode().getDrawable()).getBitmap();

	        // The target folder has a fixed name at the external storage root, and mkdirs also
	        // creates any missing parent folders.
	        String filePath =  Environment.getExternalStorageDirectory()+"/"+"智屋交易"+"/";

	        // 确保保存目录存在
	        File file = new File(filePath);

	        if (!file.exists()) {

	            File file1 = new File(filePath);
	            file1.mkdirs();

	        }

	        // A millisecond timestamp in the name keeps each save distinct, so a save at
	        // millisecond 123456 writes a file ending in "123456.jpeg".
	        String path = filePath + "智屋交易" + System.currentTimeMillis()+ ".jpeg";

	        try {

	            File file2 = new File(path);
	            FileOutputStream fos = new FileOutputStream(file2);
	            try {
	                // Quality 100 is the highest JPEG setting. The finally block closes the stream
	                // even if compression or flush throws, and the outer catch then shows the
	                // failure toast.
	                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);  //将bitmap压缩成jpg文件，质量为100
	                fos.flush();
	            } finally {
	                fos.close();
	            }

	            // Scanning the saved path makes the image visible to gallery apps, and the
	            // completion callback does nothing.
	            MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
	                @Override
	                public void onScanCompleted(String path, Uri uri) {

	                }
	            });

	            // The success toast appears right after the file is written, without waiting for
	            // the scan to finish.
	            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();

	        } catch (Exception e) {
	            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
	            e.printStackTrace();
	        }


	    }

}
