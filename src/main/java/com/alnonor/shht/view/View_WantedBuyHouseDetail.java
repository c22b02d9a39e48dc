/*
 * Inflates the detail screen for a wanted-to-buy listing and caches its display TextViews for
 * title, type, price, description, contact name, phone, company name and the house attributes. It
 * also caches a ContactBottomBar, a source ImageView, a contact Button and the LinearLayout at
 * R.id.ll_phone. A Layout_Title is then built over the same tree with its left button shown and a
 * fixed title. Callers fill the views through the getters. getView and getContainer both return
 * the root, and the setters only replace cached references without changing the view tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.ContactBottomBar;

public class View_WantedBuyHouseDetail {
    private View container;
    /**
     * Several fields are bound to IDs that differ from their names: textView_title to
     * R.id.houseTitle, textView_price to R.id.totalPrice, and textView_rooms to R.id.room.
     */
    private TextView textView_title;
    private TextView textView_type;
    private TextView textView_price;
    private TextView textView_description;
    private TextView textView_name;
    private TextView textView_phone;
    private TextView textView_comName;
    private TextView textView_square;
    private TextView textView_rooms;
    private TextView textView_degree;
    private TextView textView_orientation;
    private TextView textView_floor;
    private TextView textView_facility;
    private TextView textView_feature;
    /**
     * Held as a LinearLayout, so a caller can show or hide it with setVisibility, which affects
     * every child inside it at once.
     */
    private LinearLayout ll_phone;
    private Layout_Title layout_Title;
    /**
     * Bound to R.id.contactbar_lookfor_rent_detail; being a custom ContactBottomBar, the cast
     * throws during construction if that ID names another class.
     */
    private ContactBottomBar mContactBar;
    private ImageView ivSource;
    /**
     * This button and mContactBar come from different IDs and are separate widgets, so wiring or
     * hiding one does not affect the other.
     */
    private Button btn_contact;


    public View_WantedBuyHouseDetail(Context context) {
        // Inflating with a null root yields a parentless tree, and the caller decides where it is
        // attached.
        container = LayoutInflater.from(context).inflate(R.layout.activity_wantedbuyhousedetail, null);
        // Each findViewById searches the whole inflated tree from its root, so the order of these
        // lookups does not matter, and a missing ID only leaves that one field null.
        textView_title = (TextView) container.findViewById(R.id.houseTitle);
        textView_type = (TextView) container.findViewById(R.id.type);
        textView_price = (TextView) container.findViewById(R.id.totalPrice);
        textView_description = (TextView) container.findViewById(R.id.description);
        textView_name = (TextView) container.findViewById(R.id.name);
        textView_phone = (TextView) container.findViewById(R.id.phone);
        textView_comName = (TextView) container.findViewById(R.id.comName);
        textView_square = (TextView) container.findViewById(R.id.square);
        textView_rooms = (TextView) container.findViewById(R.id.room);
        textView_degree = (TextView) container.findViewById(R.id.degree);
        textView_orientation = (TextView) container.findViewById(R.id.orientation);
        textView_floor = (TextView) container.findViewById(R.id.floor);
        textView_facility = (TextView) container.findViewById(R.id.facility);
        textView_feature = (TextView) container.findViewById(R.id.feature);
        mContactBar = (ContactBottomBar) container.findViewById(R.id.contactbar_lookfor_rent_detail);
        ivSource = (ImageView) container.findViewById(R.id.iv_source_icon);
        btn_contact = (Button)container.findViewById(R.id.contact);
        ll_phone = (LinearLayout)container.findViewById(R.id.ll_phone);
        // The title bar is created after all lookups and is handed the same container, so it finds
        // its views in the tree these fields came from.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("房屋求购");
    }

    public View getView() {
        return container;
    }

    /**
     * After a replacement, getView and getContainer both return the new root, but every cached
     * child and the title still belong to the original tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public TextView getTextView_title() {
        return textView_title;
    }

    public void setTextView_title(TextView textView_title) {
        this.textView_title = textView_title;
    }

    public TextView getTextView_type() {
        return textView_type;
    }

    public void setTextView_type(TextView textView_type) {
        this.textView_type = textView_type;
    }

    public TextView getTextView_price() {
        return textView_price;
    }

    public void setTextView_price(TextView textView_price) {
        this.textView_price = textView_price;
    }

    public TextView getTextView_description() {
        return textView_description;
    }

    public void setTextView_description(TextView textView_description) {
        this.textView_description = textView_description;
    }

    public TextView getTextView_name() {
        return textView_name;
    }

    public void setTextView_name(TextView textView_name) {
        this.textView_name = textView_name;
    }

    public TextView getTextView_phone() {
        return textView_phone;
    }

    public void setTextView_phone(TextView textView_phone) {
        this.textView_phone = textView_phone;
    }

    public TextView getTextView_comName() {
        return textView_comName;
    }

    public void setTextView_comName(TextView textView_comName) {
        this.textView_comName = textView_comName;
    }

    public TextView getTextView_square() {
        return textView_square;
    }

    public void setTextView_square(TextView textView_square) {
        this.textView_square = textView_square;
    }

    public TextView getTextView_rooms() {
        return textView_rooms;
    }

    public void setTextView_rooms(TextView textView_rooms) {
        this.textView_rooms = textView_rooms;
    }

    public TextView getTextView_degree() {
        return textView_degree;
    }

    public void setTextView_degree(TextView textView_degree) {
        this.textView_degree = textView_degree;
    }

    public TextView getTextView_orientation() {
        return textView_orientation;
    }

    public void setTextView_orientation(TextView textView_orientation) {
        this.textView_orientation = textView_orientation;
    }

    public TextView getTextView_floor() {
        return textView_floor;
    }

    public void setTextView_floor(TextView textView_floor) {
        this.textView_floor = textView_floor;
    }

    public TextView getTextView_facility() {
        return textView_facility;
    }

    public void setTextView_facility(TextView textView_facility) {
        this.textView_facility = textView_facility;
    }

    public TextView getTextView_feature() {
        return textView_feature;
    }

    public void setTextView_feature(TextView textView_feature) {
        this.textView_feature = textView_feature;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }

    public ContactBottomBar getContactBar() {
        return mContactBar;
    }

    /**
     * The parameter name differs from the field, but the value is stored in mContactBar, so
     * getContactBar returns what is passed here.
     */
    public void setContactBar(ContactBottomBar contactBar) {
        mContactBar = contactBar;
    }

    public ImageView getIvSource() {
        return ivSource;
    }

    public void setIvSource(ImageView ivSource) {
        this.ivSource = ivSource;
    }

    /**
     * This returns the same field as getView, so the two can be used interchangeably.
     */
    public View getContainer() {
        return container;
    }

    public Button getBtn_contact() {
        return btn_contact;
    }

    public void setBtn_contact(Button btn_contact) {
        this.btn_contact = btn_contact;
    }

    public LinearLayout getLl_phone() {
        return ll_phone;
    }

    public void setLl_phone(LinearLayout ll_phone) {
        this.ll_phone = ll_phone;
    }
}
