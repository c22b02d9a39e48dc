/*
 * Shows the photos whose paths arrive in the "list" extra in a swipeable pager, starting at the
 * page given by the "index" extra, and lets the user mark each one as kept or not. The position
 * field tracks the page on screen and is kept current by onPageSelected. The choice button's click
 * handler flips the select flag of the photo at that position. Every page fragment gets the same
 * gesture detector, whose single-tap handler returns the indices of unmarked photos as the
 * "delete" extra with RESULT_OK and closes the screen.
 */
package com.alnonor.shht.activity.albums;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.alnonor.shht.activity.FragmentActivity_Base;
import com.alnonor.shht.fragment.Fragment_ChoicePhoto;
import com.alnonor.shht.model.album.M_PhotoItem;
import com.alnonor.shht.view.View_ChoicePhotos;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：照片查看，选择
 */
public class Activity_ChoicePhotos extends FragmentActivity_Base implements ViewPager.OnPageChangeListener
{
    private View_ChoicePhotos view_ChoicePhotos;
    private List<M_PhotoItem> photoList;
    private ChoiceAdapter adapter;
    private GestureDetector gestureDetector;

    /**
     * Index of the page on screen; the choice button handler reads it so the toggle applies to the
     * photo being viewed.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view_ChoicePhotos = new View_ChoicePhotos(context);
        setContentView(view_ChoicePhotos.getView());
        initVariable();
    }


    private void initVariable()
    {
        photoList = new ArrayList<M_PhotoItem>();
        List<String> pathList = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("index", 0);

        // Every photo starts selected, which matches the button being set selected below, so until
        // the user unmarks something the delete list comes back empty.
        for (int i = 0; i < pathList.size(); i++)
        {
            photoList.add(new M_PhotoItem(pathList.get(i), true));
        }

        adapter = new ChoiceAdapter(getSupportFragmentManager());
        view_ChoicePhotos.getViewPager_Photos().setAdapter(adapter);
        view_ChoicePhotos.getViewPager_Photos().setCurrentItem(position);
        // The listener is attached after setCurrentItem, so the starting position comes from the
        // intent value rather than from onPageSelected.
        view_ChoicePhotos.getViewPager_Photos().setOnPageChangeListener(this);
        view_ChoicePhotos.getImageButton_choice().setSelected(true);

        view_ChoicePhotos.getImageButton_choice().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Flips the stored flag of the current photo and mirrors it on the button, so the
                // button and the model stay in step.
                boolean selected = !photoList.get(position).isSelect();
                view_ChoicePhotos.getImageButton_choice().setSelected(selected);
                photoList.get(position).setSelect(selected);
            }
        });


        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                // Collects indices in ascending order; for example, with four photos where pages 1
                // and 3 were unmarked, the result is [1, 3].
                ArrayList<Integer> deletePositions = new ArrayList<Integer>();
                for (int i = 0; i < photoList.size(); i++)
                {
                    if (!photoList.get(i).isSelect())
                    {
                        deletePositions.add(i);
                    }
                }

                // The launching intent is returned with the extra added, so the caller also gets
                // back its own "list" and "index" values.
                setResult(Activity.RESULT_OK, getIntent()
                        .putExtra("delete", deletePositions));
                finish();

                return true;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e)
            {
                return false;
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    @Override
    public void onPageSelected(int page)
    {
        position = page;
        // The button is shared by all pages, so it is refreshed from the newly shown photo's flag.
        view_ChoicePhotos.getImageButton_choice().setSelected(photoList.get(page).isSelect());
    }


    class ChoiceAdapter extends FragmentStatePagerAdapter
    {

        public ChoiceAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            // Builds a fresh fragment for each requested page and passes it only the path; the
            // shared detector is what lets a tap on any page finish the screen.
            Fragment_ChoicePhoto fragment = new Fragment_ChoicePhoto();
            Bundle bundle = new Bundle();
            bundle.putString("path", photoList.get(position).getPath());
            fragment.setArguments(bundle);
            fragment.setGestureDetector(gestureDetector);
            return fragment;
        }

        @Override
        public int getCount()
        {
            return photoList.size();
        }

    }
}
