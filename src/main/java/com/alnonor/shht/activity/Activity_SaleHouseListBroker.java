/*
 * Lists one broker's sale houses in a pull-to-refresh list and opens a detail screen for a tapped
 * entry. The broker id comes from the launching intent. One list instance is shared by the
 * activity, its adapter and Task_SaleHouseListBroker, so rows the task fills in are what the
 * adapter draws and what the click handler reads. Loading starts with excuteReset on creation and
 * on pull-down, and continues with excute when the last row is drawn. The task gets this activity
 * as its listener, and onCompleted stops the refresh indicator and dismisses the dialog.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_Base;
import com.alnonor.shht.util.task.Task_SaleHouseListBroker;
import com.alnonor.shht.view.View_SecdSaleHouseListBroker;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 平台房源列表，二级页面
 */
public class Activity_SaleHouseListBroker extends Activity_Base implements View.OnClickListener, ITaskListener {
    private View_SecdSaleHouseListBroker view_saleHouseListBroker;
    /**
     * 平台买房列表二级页面
     */
    private PullToRefreshView listView;
    private int brokerId;
    private List<W_SaleHouse> list;

    private Task_SaleHouseListBroker task_SaleHouseListBroker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view_saleHouseListBroker = new View_SecdSaleHouseListBroker(context);
        listView = view_saleHouseListBroker.getListView_saleHouseList();
        list = new ArrayList<>();
        setContentView(view_saleHouseListBroker.getView());
        setListener();
        // 经纪人id
        brokerId = getIntent().getIntExtra("brokerID", -1);
        initBrokerList();
    }

    private void initBrokerList() {
        // The adapter is attached before the task exists, while the list is still empty, so
        // getView, which needs the task, has no rows to draw yet.
        final SaleHouseListBrokerAdapter adapter = new SaleHouseListBrokerAdapter(Activity_SaleHouseListBroker.this, list);
        listView.setAdapter(adapter);
        listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                task_SaleHouseListBroker.excuteReset();
            }
        });
        task_SaleHouseListBroker = new Task_SaleHouseListBroker(context, brokerId, list, adapter,
                Activity_SaleHouseListBroker.this);
        adapter.setTask(task_SaleHouseListBroker);
        progressDialog.show("请稍候……");
        task_SaleHouseListBroker.excuteReset();
    }

    private void setListener() {
        view_saleHouseListBroker.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
        listView.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Subtracts the list's header rows so the index matches the data list. With one
            // header, tapping position 0 gives -1 and is ignored, and position 1 opens item 0.
            position -= view_saleHouseListBroker.getListView_saleHouseList().getHeaderViewsCount();
            if (position < 0) {
                return;
            }
            // The item is cast to Serializable to travel as an intent extra, so W_SaleHouse must
            // implement it or the cast throws.
            startActivity(new Intent(context, Activity_SaleHouseDetail.class).putExtra("SaleHouseDetail", (Serializable) list.get
                    (position)));
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftBtn:// 左边按钮
                finish();
                break;
        }
    }

    public class SaleHouseListBrokerAdapter extends BaseAdapter {
        private List<W_SaleHouse> list;
        private Context context;
        private Task_Base task;

        public SaleHouseListBrokerAdapter(Context context, List<W_SaleHouse> list) {
            this.list = list;
            this.context = context;
        }

        public Task_Base getTask() {
            return task;
        }

        public void setTask(Task_Base task) {
            this.task = task;
        }

        @Override
        public int getCount() {
            return list.size();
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
            Item_SaleHouse item;
            if (convertView == null) {
                item = new Item_SaleHouse(context);
            } else {
                // Reusing a recycled row relies on every row this adapter creates being an
                // Item_SaleHouse.
                item = (Item_SaleHouse) convertView;
            }

            item.setData(context, list.get(position));
            // Drawing the last row starts another load when needFresh is true. setTask must have
            // run before this point, or task is null.
            if (position == list.size() - 1) {
                if (task.needFresh()) {
                    task.excute();
                }
            }
            return item;
        }
    }

    @Override
    public void onCompleted() {
        listView.onRefreshComplete();
        progressDialog.dismiss();
    }
}
