/*
 * Builds the second sale listing screen, where the property details are entered. It inflates one
 * layout, finds 25 widgets by id in the constructor and keeps them in fields for a controller. It
 * then sets up the title bar through Layout_Title, with the back image button shown and the same
 * sale title as the first screen. Compound, building, house, floor, orientation, degree, facility,
 * feature, area, building type and property type are plain TextViews. Square, garden square,
 * money, title, description and property fee are EditTexts. The class holds no logic of its own:
 * getters hand out references and setters only replace fields.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PublishSaleHouseSecond {
    /**
     * Root of the inflated layout that every widget field comes from; replacing it through
     * setContainer leaves those fields unchanged.
     */
    private View container;
    private TextView textView_compound;
    private TextView textView_build;
    private TextView textView_house;
    private TextView textView_floor;
    private TextView textView_orientation;
    private EditText editText_square;//建筑面积
    private EditText editText_gardenSquare;//花园面积
    /**
     * Row layout found by the garden id and held as a reference separate from
     * editText_gardenSquare; this class never changes its visibility, so any showing or hiding is
     * left to the caller.
     */
    private LinearLayout layout_garden;
    private EditText editText_money;
    private TextView textView_finishDegree;
    private TextView textView_facility;
    private TextView textView_feature;
    private EditText editText_theTitle;
    private EditText editText_discription;
    private TextView textView_area;
    /**
     * Its two buttons are also kept in their own fields below, so a caller can check or read one
     * button directly as well as through the group.
     */
    private RadioGroup radioGroup_type;//房屋类型（普通住宅/别墅）
    private RadioButton radioButton_normal;
    private RadioButton radioButton_villa;
    /**
     * Layout found by the photo id; this class adds nothing to it.
     */
    private LinearLayout layout_photos;
    private Button button_sure;
    private TextView textView_buildType;//建筑类型
    private TextView textView_propertyType;//产权类型
    private EditText editText_propertyFee;//物业费
    private ImageView imageView_house;//房产证
    private ImageView imageView_land;//地产证


    private Layout_Title layout_Title;


    public View_PublishSaleHouseSecond(Context context) {
        // No parent is passed, so the tree stays detached until a caller places the view from
        // getView. Each lookup below returns null if its id is absent from this layout, and a
        // widget of another type throws ClassCastException at the cast.
        container = LayoutInflater.from(context)
                .inflate(R.layout.activity_publishsalehouse_second, null);
        textView_compound = (TextView) container.findViewById(R.id.compound);
        // Field and id names differ in places: textView_build is found by buildnum here, and
        // textView_finishDegree by degree further down.
        textView_build = (TextView) container.findViewById(R.id.buildnum);
        textView_house = (TextView) container.findViewById(R.id.house);
        textView_floor = (TextView) container.findViewById(R.id.floor);
        textView_orientation = (TextView) container.findViewById(R.id.orientation);
        editText_square = (EditText) container.findViewById(R.id.square);
        editText_gardenSquare = (EditText) container.findViewById(R.id.gardenSquare);
        layout_garden = (LinearLayout)container.findViewById(R.id.garden);
        editText_money = (EditText) container.findViewById(R.id.money);
        textView_finishDegree = (TextView) container.findViewById(R.id.degree);
        textView_facility = (TextView) container.findViewById(R.id.facility);
        textView_feature = (TextView) container.findViewById(R.id.feature);
        editText_theTitle = (EditText) container.findViewById(R.id.thetitle);
        editText_discription = (EditText) container.findViewById(R.id.description);
        textView_area = (TextView) container.findViewById(R.id.area);
        radioGroup_type = (RadioGroup) container.findViewById(R.id.houseType);
        radioButton_normal = (RadioButton) container.findViewById(R.id.normalHouse);
        radioButton_villa = (RadioButton) container.findViewById(R.id.villa);

        layout_photos = (LinearLayout) container.findViewById(R.id.photo);
        button_sure = (Button) container.findViewById(R.id.sure);
        textView_buildType = (TextView) container.findViewById(R.id.buildingType);
        textView_propertyType = (TextView) container.findViewById(R.id.propertyType);
        editText_propertyFee = (EditText) container.findViewById(R.id.propertyFee);
        // Both image views are only found here; this class sets no image on them.
        imageView_house = (ImageView) container.findViewById(R.id.houseImage);
        imageView_land = (ImageView) container.findViewById(R.id.landImage);

        // Built after inflation because it receives the container. Only the back image button and
        // the title are set; the right-hand text is left as the layout defines it.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);

        layout_Title.getTextView_title().setText("发布出售");
    }

    public RadioGroup getRadioGroup_type() {
        return radioGroup_type;
    }

    public void setRadioGroup_type(RadioGroup radioGroup_type) {
        this.radioGroup_type = radioGroup_type;
    }

    public RadioButton getRadioButton_normal() {
        return radioButton_normal;
    }

    public void setRadioButton_normal(RadioButton radioButton_normal) {
        this.radioButton_normal = radioButton_normal;
    }

    public RadioButton getRadioButton_villa() {
        return radioButton_villa;
    }

    public void setRadioButton_villa(RadioButton radioButton_villa) {
        this.radioButton_villa = radioButton_villa;
    }

    public TextView getTextView_buildType() {
        return textView_buildType;
    }

    public void setTextView_buildType(TextView textView_buildType) {
        this.textView_buildType = textView_buildType;
    }

    public TextView getTextView_propertyType() {
        return textView_propertyType;
    }

    public void setTextView_propertyType(TextView textView_propertyType) {
        this.textView_propertyType = textView_propertyType;
    }

    public EditText getEditText_propertyFee() {
        return editText_propertyFee;
    }

    public void setEditText_propertyFee(EditText editText_propertyFee) {
        this.editText_propertyFee = editText_propertyFee;
    }

    public ImageView getImageView_land() {
        return imageView_land;
    }

    public void setImageView_land(ImageView imageView_land) {
        this.imageView_land = imageView_land;
    }

    public ImageView getImageView_house() {
        return imageView_house;
    }

    public void setImageView_house(ImageView imageView_house) {
        this.imageView_house = imageView_house;
    }

    public TextView getTextView_area() {
        return textView_area;
    }

    /**
     * Takes a TextView and stores it in textView_area, the field that getTextView_area reads.
     */
    public void setEditText_area(TextView editText_area) {
        this.textView_area = editText_area;
    }

    public TextView getTextView_orientation() {
        return textView_orientation;
    }

    public void setTextView_orientation(TextView textView_orientation) {
        this.textView_orientation = textView_orientation;
    }

    public View getView() {
        return container;
    }

    /**
     * Replaces the root only; the 25 widget fields and layout_Title still refer to the tree built
     * in the constructor.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public TextView getTextView_compound() {
        return textView_compound;
    }

    /**
     * Like the other setEditText_ methods that take a TextView, this writes the textView_ field
     * with the same stem: compound here, then build, house, floor, finishDegree, facility and
     * feature.
     */
    public void setEditText_compound(TextView editText_compound) {
        this.textView_compound = editText_compound;
    }

    public TextView getTextView_build() {
        return textView_build;
    }

    public void setEditText_build(TextView editText_build) {
        this.textView_build = editText_build;
    }

    public TextView getTextView_house() {
        return textView_house;
    }

    public void setEditText_house(TextView editText_house) {
        this.textView_house = editText_house;
    }

    public void setEditText_floor(TextView editText_floor) {
        this.textView_floor = editText_floor;
    }


    public void setEditText_finishDegree(TextView editText_finishDegree) {
        this.textView_finishDegree = editText_finishDegree;
    }

    public void setEditText_facility(TextView editText_facility) {
        this.textView_facility = editText_facility;
    }


    public void setEditText_feature(TextView editText_feature) {
        this.textView_feature = editText_feature;
    }

    public TextView getTextView_floor() {
        return textView_floor;
    }

    public EditText getEditText_square() {
        return editText_square;
    }

    /**
     * Setters here only reassign a field; the view in the inflated layout stays where it is and
     * keeps its content.
     */
    public void setEditText_square(EditText editText_square) {
        this.editText_square = editText_square;
    }

    public EditText getEditText_money() {
        return editText_money;
    }

    public void setEditText_money(EditText editText_money) {
        this.editText_money = editText_money;
    }

    public TextView getTextView_finishDegree() {
        return textView_finishDegree;
    }

    public TextView getTextView_facility() {
        return textView_facility;
    }

    public TextView getTextView_feature() {
        return textView_feature;
    }

    public EditText getEditText_theTitle() {
        return editText_theTitle;
    }

    public void setEditText_theTitle(EditText editText_theTitle) {
        this.editText_theTitle = editText_theTitle;
    }

    public EditText getEditText_discription() {
        return editText_discription;
    }

    public void setEditText_discription(EditText editText_discription) {
        this.editText_discription = editText_discription;
    }

    public LinearLayout getLayout_photos() {
        return layout_photos;
    }

    public void setLayout_photos(LinearLayout layout_photos) {
        this.layout_photos = layout_photos;
    }

    /**
     * Confirmation button of this screen; this class sets no listener on it.
     */
    public Button getButton_sure() {
        return button_sure;
    }

    public void setButton_sure(Button button_sure) {
        this.button_sure = button_sure;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }

    public EditText getEditText_gardenSquare() {
        return editText_gardenSquare;
    }

    public void setEditText_gardenSquare(EditText editText_gardenSquare) {
        this.editText_gardenSquare = editText_gardenSquare;
    }

    public LinearLayout getLayout_garden() {
        return layout_garden;
    }

    public void setLayout_garden(LinearLayout layout_garden) {
        this.layout_garden = layout_garden;
    }
}
