/*
 * Lets the user pick a region in up to two levels. Each screen loads the child regions of the
 * "zone" extra from the server; if there are none it returns RESULT_OK at once, otherwise it lists
 * them. When "isArea" is true, tapping a child returns it as "zoneResult". When it is false,
 * tapping stores the child in area and opens another instance of this screen one level down, whose
 * result comes back through onActivityResult.
 */
package com.alnonor.shht.activity.personinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.adapters.ZoneAdapter;
import com.alnonor.shht.view.View_AreaRegin;
import com.alnonor.shht.webinterface.TAreaRegionSonList;
import com.alnonor.shht.webinterface.model.W_AreaRegionSonList;
import com.alnonor.shht.webinterface.model.W_Base_Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：地区选择
 */
public class Activity_AreaRegin extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener
{
    private View_AreaRegin view_AreaRegin;
    private boolean isArea;// true是选择地区了
    private List<W_Base_Zone> areaList;
    private ZoneAdapter adapter;
    /**
     * Child picked at the first level; its name becomes the prefix of the name returned from the
     * second level.
     */
    private W_Base_Zone area;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        view_AreaRegin = new View_AreaRegin(context);
        setContentView(view_AreaRegin.getView());
        initVariable();
        setListener();
    }

    private void initVariable()
    {
        area = new W_Base_Zone();

        W_Base_Zone zone = (W_Base_Zone) getIntent().getSerializableExtra("zone");
        // Absent on the first launch, so that screen opens a second level on tap, while the second
        // level is launched with true and returns directly.
        isArea = getIntent().getBooleanExtra("isArea", false);
        areaList = new ArrayList<W_Base_Zone>();
        adapter = new ZoneAdapter(context, areaList);
        view_AreaRegin.getListView_zone().setAdapter(adapter);
        view_AreaRegin.getLayout_Title().getTextView_title().setText(zone.getTheName());

        new TAreaRegionSonList(new SHHTAjaxCallBack(context)
        {
            @Override
            public void resultSuccess(String jsonStr)
            {
                super.resultSuccess(jsonStr);
                W_AreaRegionSonList result = TAreaRegionSonList.getSuccessResult(jsonStr);
                // A region without children ends the screen at once with the launching intent,
                // which carries no "zoneResult" from this screen, so a parent instance falls back
                // to its own picked area.
                if (result.getSonAreaRegionList() == null || result.getSonAreaRegionList().size() == 0)
                {
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                } else
                {
                    areaList.addAll(result.getSonAreaRegionList());
                    adapter.notifyDataSetChanged();
                }
            }
        }, zone.getTableId()).post();
    }

    private void setListener()
    {
        view_AreaRegin.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_AreaRegin.getListView_zone().setOnItemClickListener(this);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        if (isArea)
        {
            setResult(Activity.RESULT_OK, getIntent().putExtra("zoneResult", areaList.get(position)));
            finish();
        } else
        {
            area = areaList.get(position);
            // Request code 10 is not checked in onActivityResult; only the result code is.
            startActivityForResult(new Intent(context, Activity_AreaRegin.class).putExtra("zone", areaList.get(position)).putExtra("isArea", true), 10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, such as one closed with its back button, leaves this screen
        // open so another region can be chosen.
        if (resultCode == Activity.RESULT_OK)
        {
            W_Base_Zone zone = (W_Base_Zone) data.getSerializableExtra("zoneResult");

            if (zone == null)
            {
                // A missing "zoneResult" means the child screen had no sub-regions, so the
                // first-level pick is returned as the result.
                setResult(Activity.RESULT_OK, getIntent().putExtra("zoneResult", area));
                finish();
            } else
            {
                // Joins the two names with no separator; for example, a parent named "North" and a
                // child named "Bay" come back as one zone named "NorthBay" that keeps the child's
                // other fields.
                String name = area.getTheName() + zone.getTheName();
                zone.setTheName(name);
                setResult(Activity.RESULT_OK, getIntent().putExtra("zoneResult", zone));
                finish();
            }
        }
    }
}
