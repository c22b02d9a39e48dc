/*
 * Lets the user pick a province and then a sub-zone, and returns the choice to the caller under
 * "zoneResult". The list starts empty and fills when the province request succeeds. Tapping a row
 * remembers that province and opens Activity_AreaRegin with request code 10. An OK result from
 * there is turned into this screen's own OK result.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.adapters.ZoneAdapter;
import com.alnonor.shht.view.View_Province;
import com.alnonor.shht.webinterface.TProvinceList;
import com.alnonor.shht.webinterface.model.W_Base_Zone;
import com.alnonor.shht.webinterface.model.W_ProvinceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择省界面
 * 
 */
public class Activity_Province extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener
{
	private View_Province view_Province;
	private ZoneAdapter adapter;
	private List<W_Base_Zone> provinceList;
	/**
	 * The last tapped province, kept so onActivityResult can build the result from it.
	 */
	private W_Base_Zone province;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view_Province = new View_Province(context);
		setContentView(view_Province.getView());
		initVariable();
		setListener();
	}

	private void initVariable()
	{
		provinceList = new ArrayList<W_Base_Zone>();
		// The adapter wraps this same list, so addAll followed by notifyDataSetChanged shows the
		// loaded provinces.
		adapter = new ZoneAdapter(context, provinceList);
		view_Province.getListView_zone().setAdapter(adapter);
		province = new W_Base_Zone();
		new TProvinceList(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// 成功
                W_ProvinceList w = TProvinceList.getSuccessResult(jsonStr);
                provinceList.addAll(w.getProvinceList());
                adapter.notifyDataSetChanged();
            }
        }).post();
	}

	private void setListener()
	{
		view_Province.getLayout_title().getImageButton_leftbtn().setOnClickListener(this);
		view_Province.getListView_zone().setOnItemClickListener(this);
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
		province = provinceList.get(position);
		startActivityForResult(new Intent(context, Activity_AreaRegin.class).putExtra("zone", province), 10);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            W_Base_Zone w = (W_Base_Zone) data
                    .getSerializableExtra("zoneResult");
            // With no sub-zone returned, the province itself becomes the result.
            if (w == null) {
                setResult(RESULT_OK, getIntent().putExtra("zoneResult",
                        province));
                finish();
            } else {
                // Prefixes the sub-zone name with the province name; for example, "A" and "B"
                // become "AB". The sub-zone keeps its own id, so the caller stores the more
                // specific id.
                String name = new StringBuilder().append(province.getTheName())
                        .append(w.getTheName()).toString();
                w.setTheName(name);
                setResult(RESULT_OK, getIntent().putExtra("zoneResult", w));
                finish();
            }
        }
    }
}
