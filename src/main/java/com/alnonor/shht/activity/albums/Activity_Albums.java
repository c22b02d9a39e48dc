/*
 * Builds the photo albums from the MediaStore image table in one query, shows them in a list, and
 * on a tap passes the chosen M_PhotoAlbum to Activity_PhotoOfAlbum. When that screen returns
 * RESULT_OK, its result intent is handed back unchanged as this activity's result, so callers read
 * the selected paths from it directly.
 */
package com.alnonor.shht.activity.albums;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.customv_view.Item_Album;
import com.alnonor.shht.model.album.M_PhotoAlbum;
import com.alnonor.shht.model.album.M_PhotoItem;
import com.alnonor.shht.view.View_Albums;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择相册：列出手机里的相册，选中相册后在 Activity_PhotoOfAlbum 里选照片，
 * 选好的照片路径（"file"）原样交回调用方
 */
public class Activity_Albums extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener
{
    /**
     * Request code that matches the reply from Activity_PhotoOfAlbum in onActivityResult.
     */
    private static final int PHOTO_OF_ALBUM = 1;

    private View_Albums view_Albums;
    private List<M_PhotoAlbum> albumList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view_Albums = new View_Albums(context);
        setContentView(view_Albums.getView());
        albumList = queryAlbums();
        view_Albums.getListView_albums().setAdapter(new AlbumsAdapter());
        view_Albums.getListView_albums().setOnItemClickListener(this);
        view_Albums.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
    }

    /**
     * 按所在文件夹把手机里的照片归成相册，新照片在前；相册封面为其中最新的一张
     */
    private List<M_PhotoAlbum> queryAlbums()
    {
        // LinkedHashMap keeps albums in the order their first row arrives; since rows come newest
        // first, albums end up ordered by their newest photo.
        Map<String, M_PhotoAlbum> albums = new LinkedHashMap<String, M_PhotoAlbum>();
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty album list instead of a crash.
        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                // The getString and getLong indexes follow the projection order: 0 is _ID, 1 is
                // DATA, 2 is BUCKET_ID and 3 is BUCKET_DISPLAY_NAME. Albums are keyed by bucket
                // id, not by name, so two folders with the same display name stay apart.
                M_PhotoAlbum album = albums.get(cursor.getString(2));
                if (album == null)
                {
                    album = new M_PhotoAlbum();
                    album.setName(cursor.getString(3));
                    // The first row seen for a bucket is its newest photo, so its _ID becomes the
                    // cover. Example: rows A1, B1, A2 give album A with cover A1 and count 2, then
                    // album B with count 1.
                    album.setBitmap(cursor.getLong(0));
                    album.setBitList(new ArrayList<M_PhotoItem>());
                    albums.put(cursor.getString(2), album);
                }
                M_PhotoItem photo = new M_PhotoItem(cursor.getString(1), false);
                photo.setPhotoID(cursor.getLong(0));
                album.getBitList().add(photo);
                album.setCount(album.getBitList().size());
            }
            cursor.close();
        }
        return new ArrayList<M_PhotoAlbum>(albums.values());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        startActivityForResult(new Intent(context, Activity_PhotoOfAlbum.class)
                .putExtra("album", albumList.get(position)), PHOTO_OF_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PHOTO_OF_ALBUM && resultCode == Activity.RESULT_OK)
        {
            // data is passed through as is, so the caller sees exactly the extras
            // Activity_PhotoOfAlbum set; a cancelled pick leaves this list open.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.title_leftBtn:
                finish();
                break;
        }
    }

    class AlbumsAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return albumList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return albumList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            Item_Album item = convertView == null ? new Item_Album(context) : (Item_Album) convertView;
            item.setData(albumList.get(position));
            return item;
        }
    }
}
