/*
 * Builds a vertical grid of image cells, four per row, from a list of bitmaps, and ends it with an
 * add cell that has its own listener. addTagView stacks rows made by addtagCurrentView. Both
 * methods walk the list through the static cursor current, which addTagView resets to 0 when it
 * finishes, so calls must not overlap. addFootView makes the add cell and is also public.
 * setThumbBitmap shrinks a decoded image file to a fifth of each side.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_Image;

import java.util.List;

/**
 * 添加标签
 */
public class PhotosTagUtil {

    /**
     * Index of the next bitmap to place; addtagCurrentView advances it, and it is shared across
     * all rows of one addTagView call.
     */
    private static int current = 0;

    /**
     * 每行展示4张图片,显示N行图片
     */
    public static View addTagView(Context context, List<Bitmap> labels, int contentWidth
            , View.OnClickListener itemListener, View.OnClickListener footerListener) {
        LinearLayout mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mView.setLayoutParams(lp);

        // Each pass adds one row. Example: 5 bitmaps give a row of 4, then a row with bitmap 4 and
        // the add cell; 0 bitmaps give one row that holds only the add cell.
        while (current <= labels.size()) {
            mView.addView(addtagCurrentView(context, labels, contentWidth, itemListener, footerListener));
            if (current == labels.size()) {
                //后面刚好填满（没有图片时第一行已放了添加格）
                if (current != 0 && current % 4 == 0) {
                    // With exactly 4 bitmaps the first row fills before it reaches the add cell,
                    // so this extra row holds only the add cell.
                    mView.addView(addtagCurrentView(context, labels, contentWidth, itemListener, footerListener));
                }
                break;
            }
        }

        // Reset so the next call starts from the first bitmap.
        current = 0;
        return mView;
    }

    private static View addtagCurrentView(Context context, List<Bitmap> labels, int contentWidth
            , View.OnClickListener itemListener, View.OnClickListener footerListener) {
        LinearLayout lf = new LinearLayout(context);
        lf.setOrientation(LinearLayout.HORIZONTAL);
        lf.setPadding(0, 0, 0, DensityUtil.dip2px(context, 5));
        LinearLayout.LayoutParams LI = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lf.setLayoutParams(LI);

        // Four cells share the width left after 10dp on each side, with height two thirds of
        // width. If dip2px(10) gives 20, a width of 720 gives (720 - 40) / 4 = 170 wide and 340 /
        // 3 = 113 high.
        int itemWidth = ((contentWidth - DensityUtil.dip2px(context, 10) * 2) / 4);
        int itemHeight = (itemWidth * 2) / 3;
        LinearLayout.LayoutParams itemLI = new LinearLayout.LayoutParams(itemWidth, itemHeight);

        int index = 0;
        while (current <= labels.size()) {
            // The row-full test comes before the end test, so a row that already has four bitmaps
            // leaves the add cell to the next row.
            if (index != 0 && index % 4 == 0) {
                break;
            }
            if (current == labels.size()) {
                lf.addView(addFootView(context, contentWidth, footerListener));
                break;
            }
            Item_Image iv = new Item_Image(context);
            iv.setLayoutParams(itemLI);
            iv.getImage().setImageBitmap(labels.get(current));
            // Stores the list position on the cell, since one itemListener serves every cell.
            iv.setIndex(current);
            iv.setOnClickListener(itemListener);
            lf.addView(iv);

            current++;
            index++;
        }
        return lf;
    }

    public static View addFootView(Context context, int contentWidth, View.OnClickListener footerListener) {
        Item_Image item_image = new Item_Image(context);
        // Uses the same size rule as the image cells so the add cell lines up with them in the
        // row.
        int itemWidth = (contentWidth - DensityUtil.dip2px(context, 10) * 2) / 4;
        LinearLayout.LayoutParams itemLI = new LinearLayout.LayoutParams(itemWidth, itemWidth * 2 / 3);
        item_image.setLayoutParams(itemLI);
        item_image.getImage().setImageResource(R.drawable.ico_publishhouse_add);
        item_image.setOnClickListener(footerListener);
        return item_image;
    }

    public static Bitmap setThumbBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // The target is a fifth of each side: a 1000 x 750 image becomes 200 x 150.
        Bitmap newBitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth() / 5, bitmap.getHeight() / 5);
        return newBitmap;
    }
}
