/*
 * Lets the user search communities by name within the current city and an optional area, and
 * returns the choice to the calling activity. The search button posts the keyword, and each
 * response replaces the result list shown by CommunityAdapter. Picking a row returns its tableId
 * and name, while a search with no results returns only the typed keyword as "name".
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.View_CommunitySearch;
import com.alnonor.shht.webinterface.TCommunityListForInput;
import com.alnonor.shht.webinterface.model.W_Community;
import com.alnonor.shht.webinterface.model.W_CommunityListForInput;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区搜索
 */
public class Activity_CommunitySearch extends Activity_Base implements OnClickListener, OnItemClickListener {
	
	private View_CommunitySearch view_CommunitySearch;
	private Long areaId; 				// 区域
	private List<W_Community> communitys; // 搜索结果
	private CommunityAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_CommunitySearch = new View_CommunitySearch(context);
		setContentView(view_CommunitySearch.getView());
		iniVariable();
		setListener();
	}
	/**
	 * 变量初始化
	 */
	private void iniVariable(){
		areaId = getIntent().getLongExtra("areaId", -1);
		// -1 marks a missing extra; null is then sent as the area, so the search is not limited to
		// one area.
		if(areaId == -1) areaId = null; // 不限
		communitys = new ArrayList<>();
		adapter = new CommunityAdapter();
		view_CommunitySearch.getListView_result().setAdapter(adapter);
	}
	/**
	 * 添加监听事件
	 */
	private void setListener(){
		view_CommunitySearch.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_CommunitySearch.getButton_search().setOnClickListener(this);
		view_CommunitySearch.getListView_result().setOnItemClickListener(this);
		
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn: finish();
			break;
		case R.id.sure: 
			final String keyWord = view_CommunitySearch.getEditText_search().getText().toString();
			// An empty keyword sends no request and only shows a prompt.
			if(keyWord.equals("")){
				Toast.makeText(context, "请填写小区名", Toast.LENGTH_SHORT).show();
				break;
			}
			new TCommunityListForInput(new SHHTAjaxCallBack(context){

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_CommunityListForInput w = TCommunityListForInput.getSuccessResult(jsonStr);
					communitys.clear(); // 只显示本次搜索结果
					communitys.addAll(w.getCommunityList());
					adapter.notifyDataSetChanged();
					
					// With no match, the caller still gets RESULT_OK with the keyword as "name"
					// but no "tableId", so it can fall back to the typed name.
					if(communitys.size() == 0){ // 没有结果，直接返回
						setResult(RESULT_OK,getIntent().putExtra("name", keyWord));
						finish();
					}
				}
				
			},CityUtil.getCurCityId(),areaId,keyWord).post();
			break;
		}
	}
	
	class CommunityAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			return communitys.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView;
			// A recycled TextView is reused as it is; only newly created rows get their padding
			// set.
			if(convertView == null){
				textView = new TextView(context);
				textView.setPadding(30, 20, 30, 20);
			}else{
				textView = (TextView) convertView;
			}
			textView.setText(communitys.get(position).getTheName());
			return textView;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The result is put on the incoming intent itself, so any extras it arrived with, such as
		// areaId, go back to the caller as well.
		setResult(RESULT_OK,getIntent().putExtra("tableId", communitys.get(position).getTableId())
									   .putExtra("name", communitys.get(position).getTheName()));
		finish();
	}
	
}
