/*
 * Shown after a publish finishes, this screen offers two ways on: view the published entry, or
 * start another entry of the same kind. The kind comes from the "Publish" int extra and the record
 * from "table_id". Both are read once in initVariable, before any click can use them. type selects
 * among four detail screens in goLooking and among four first-step forms in continuation. In
 * continuation, UserUtil.isBroker() decides between the broker forms and the personal forms.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_PublishSuccess;

/**
 * 
 * 发表成功
 *
 */
public class Activity_PublishSuccess extends Activity_Base implements View.OnClickListener
{
    private View_PublishSuccess view_PublishSuccess;
    /**
     * Each value opens its own screens: 0 sale, 1 rent, 2 wanted-buy, 3 wanted-rent. It is -1 when
     * the extra is missing, which matches no case.
     */
    private int type;
    /**
     * 0 when the "table_id" extra is absent; it is passed unchanged to the detail screen.
     */
    private int tableId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        view_PublishSuccess = new View_PublishSuccess(context);
        setContentView(view_PublishSuccess.getView());

        initVariable();
        setListener();
    }

    private void initVariable()
    {
        type = getIntent().getIntExtra("Publish", -1);
        tableId = getIntent().getIntExtra("table_id", 0);
    }

    private void setListener()
    {
        view_PublishSuccess.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_PublishSuccess.getButton_look().setOnClickListener(this);
        view_PublishSuccess.getButton_sure().setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.title_leftBtn:
            finish();
            break;
        case R.id.sure:
            continuation();
            break;
        case R.id.look:
            goLooking();
            break;
        }
    }

    private void goLooking()
    {
        // Any type outside 0 to 3, including the -1 default, falls through the switch, and the
        // click does nothing.
        switch (type)
        {
        case 0:
            // Each detail screen receives the id under the same "table_id" key that this activity
            // read it from.
            startActivity(new Intent(context, Activity_SaleHouseDetail.class)
                    .putExtra("table_id", tableId));
            break;
        case 1:
            startActivity(new Intent(context, Activity_RentHouseDetail.class)
                    .putExtra("table_id", tableId));
            break;
        case 2:
            startActivity(new Intent(context, Activity_WantedBuyHouseDetail.class)
                    .putExtra("table_id", tableId));
            break;
        case 3:
            startActivity(new Intent(context, Activity_WantedRentHouseDetail.class)
                    .putExtra("table_id", tableId));
            break;
        }
    }

    private void continuation()
    {
        // The broker check is evaluated on each click rather than stored when the screen opens.
        if (UserUtil.isBroker())
        {
            // This activity is not finished here, so it stays on the back stack beneath the new
            // form.
            switch (type)
            {
            case 0:
                startActivity(new Intent(context, Activity_PublishSaleHouseFirstForBroker.class));
                break;
            case 1:
                startActivity(new Intent(context, Activity_PublishRentHouseFirstForBroker.class));
                break;
            case 2:
                startActivity(new Intent(context, Activity_PublishWantedBuyHouseFirstForBroker.class));
                break;
            case 3:
                startActivity(new Intent(context, Activity_PublishWantedRentHouseFirstForBroker.class));
                break;
            }
        }
        else
        {
            switch (type)
            {
            case 0:
                startActivity(new Intent(context, Activity_PublishSaleHouseFirst.class));
                break;
            case 1:
                startActivity(new Intent(context, Activity_PublishRentHouseFirst.class));
                break;
            case 2:
                startActivity(new Intent(context, Activity_PublishWantedBuyHouseFirst.class));
                break;
            case 3:
                startActivity(new Intent(context, Activity_PublishWantedRentHouseFirst.class));
                break;
            }
        }
    }
}
