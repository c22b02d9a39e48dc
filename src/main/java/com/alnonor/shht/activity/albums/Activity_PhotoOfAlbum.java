/*
 * Shows the photos of the album passed as the serializable "album" extra in a grid, with the album
 * name as the title. Tapping a cell flips that photo's select flag, adds or removes its path in
 * fileList, and redraws the grid so the cell reflects the flag. The right title text returns
 * fileList as the "file" extra with RESULT_OK. The left button closes the screen without setting a
 * result.
 */
package com.alnonor.shht.activity.albums;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.customv_view.Item_PhotoOfalbum;
import com.alnonor.shht.model.album.M_PhotoAlbum;
import com.alnonor.shht.model.album.M_PhotoItem;
import com.alnonor.shht.view.View_PhotoOfAlbum;

import java.util.ArrayList;
import java.util.List;

public class Activity_PhotoOfAlbum extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private View_PhotoOfAlbum view_PhotoOfAlbum;
    private PhotosAdapter adapter;
    private List<M_PhotoItem> photoList;
    /**
     * Paths selected on this screen, kept in the order they were tapped; the list starts empty on
     * each launch.
     */
    private ArrayList<String> fileList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view_PhotoOfAlbum = new View_PhotoOfAlbum(context);
        setContentView(view_PhotoOfAlbum.getView());
        initVariable();
        setListener();
    }


    private void initVariable()
    {
        M_PhotoAlbum album = (M_PhotoAlbum) getIntent().getSerializableExtra("album");
        view_PhotoOfAlbum.getLayout_Title().getTextView_title().setText(album.getName());
        photoList = new ArrayList<M_PhotoItem>();
        // The items are copied into a new list, but they are the same item objects the album
        // holds, so flipping their flags changes those objects.
        photoList.addAll(album.getBitList());
        adapter = new PhotosAdapter();
        view_PhotoOfAlbum.getGridView_photo().setAdapter(adapter);
        fileList = new ArrayList<String>();
    }


    private void setListener()
    {
        view_PhotoOfAlbum.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_PhotoOfAlbum.getLayout_Title().getTextView_right().setOnClickListener(this);
        view_PhotoOfAlbum.getGridView_photo().setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        photoList.get(position).setSelect(!photoList.get(position).isSelect());

        if (photoList.get(position).isSelect())
        {
            fileList.add(photoList.get(position).getPath());
        } else
        {
            // Removes by the path's position, so the other selected paths keep their tap order.
            int index = fileList.indexOf(photoList.get(position).getPath());
            fileList.remove(index);
        }
        // Redraws the visible cells so the toggled item shows its new state.
        adapter.notifyDataSetChanged();
    }


    class PhotosAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return photoList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            Item_PhotoOfalbum item;

            if (convertView == null)
            {
                item = new Item_PhotoOfalbum(context);
            } else
            {
                // Only Item_PhotoOfalbum views are ever returned from this method, so a recycled
                // view can be cast back and given new data.
                item = (Item_PhotoOfalbum) convertView;
            }

            item.setData(photoList.get(position));
            return item;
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

            case R.id.title_rightText:
                Intent intent = getIntent();
                // The result goes on the launching intent, so the caller also gets back its own
                // "album" extra.
                intent.putExtra("file", fileList);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
