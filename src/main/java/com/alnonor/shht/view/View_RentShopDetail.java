/*
 * Builds a detail screen from one inflated layout. The constructor inflates the layout, finds each
 * child widget by id in that tree and keeps the references in fields. It then wraps the same tree
 * in a title helper, shows the helper's left button and sets the title text to 商铺详情. No listing
 * data is bound here, so a caller fills the widgets through the getters after construction. Each
 * getter returns the widget found in the constructor unless its setter has since replaced the
 * field, and the caller must place getView() into a parent itself because the root is never
 * attached.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.FlowLinearLayout;

public class View_RentShopDetail {
    /**
     * Root of the inflated tree; every widget field below is looked up inside it in the
     * constructor, so all of them belong to this one hierarchy until a setter swaps one out.
     */
    private View container; // 此view的主容器
    private ViewPager viewPager_image;// 房子图片
    private TextView textView_imageTotal;// 图片页数imageTotal
    private TextView textView_title;// 标题houseTitle
    private TextView textView_subTitle;// 副标题houseSubTitle
    /**
     * These three containers share one declaration and are looked up near the end of the
     * constructor, after the single-value text and image widgets.
     */
    private LinearLayout layout_description, layout_personal, layout_zhiwu;// 描述和个人信息，职务
    private ImageView imageView_putType;// 房子类型type
    /**
     * The constructor casts the feature id to this custom type, so the layout must declare that id
     * with this class or a subclass of it.
     */
    private FlowLinearLayout layout_feature;// 房子特征
    private TextView textView_calculator;// 计算器calculator
    private TextView textView_houseNum;// 编号houseNum
    private TextView textView_updateTime;// 更新时间updateTime
    private TextView textView_click;// 点击次数click
    private TextView textView_totalPrice, textView_averagePrice;// 总价totalPrice，平均价averagePrice
    private TextView textView_registeration;// 登记时间registeration
    private TextView textView_valuation;// 估价valuation
    private TextView textView_online;// 上线online
    private TextView textView_facility;// 配套设施facility
    private TextView textView_theType;// 类型theType
    private TextView textView_finishDegree;// 装修finishDegree
    private TextView textView_square;// 面积square
    private TextView textView_floor;// 楼层floor
    private TextView textView_propertyFee;// 物业费propertyFee
    private TextView textView_address;// 地址address
    private TextView textView_map;// 地图map
    private TextView textView_description;// 描述description
    private ImageView imageView_personImage;// 个人头像personImage
    private TextView textView_personName;// 个人名字personName
    private TextView textView_personPhone;// 个人手机personPhone
    private TextView textView_takePhone;// 免费电话takePhone
    private TextView textView_sms;// 短信
    private TextView textView_message;// 留言message
    /**
     * Title helper built over container at the end of the constructor; its left button and title
     * text are configured there, and nothing else in this class touches it.
     */
    private Layout_TitleDetail layout_Title;

    private TextView textView_contactName;// 联系人名称
    private Button button_contact;// 联系按钮
    
    /**
     * All lookups run eagerly here. An id absent from the layout leaves its field null, and an id
     * bound to a different widget type throws ClassCastException during construction.
     */
    public View_RentShopDetail(Context context) {
        // Passing null as the parent leaves the root unattached, and layout_ attributes on the
        // root element take no effect until a caller adds the view to a parent that supplies
        // LayoutParams.
        container = LayoutInflater.from(context).inflate(
                R.layout.activity_rentshopdetail, null);
        // findViewById returns null for an id not in the tree, and casting null succeeds. Such a
        // failure stays hidden until a caller uses the widget returned by the matching getter.
        viewPager_image = (ViewPager) container
                .findViewById(R.id.salehouseImage);
        textView_imageTotal = (TextView) container
                .findViewById(R.id.imageTotal);
        textView_title = (TextView) container.findViewById(R.id.houseTitle);
        textView_subTitle = (TextView) container
                .findViewById(R.id.houseSubTitle);
        imageView_putType = (ImageView) container.findViewById(R.id.type);
        textView_calculator = (TextView) container
                .findViewById(R.id.calculator);
        textView_houseNum = (TextView) container.findViewById(R.id.houseNum);
        textView_updateTime = (TextView) container
                .findViewById(R.id.updateTime);
        textView_click = (TextView) container.findViewById(R.id.click);
        textView_totalPrice = (TextView) container
                .findViewById(R.id.totalPrice);
        textView_averagePrice = (TextView) container
                .findViewById(R.id.averagePrice);
        // Lookup order carries no meaning: each call searches the same finished tree, so the
        // feature container could be found anywhere in this sequence.
        layout_feature = (FlowLinearLayout) container.findViewById(R.id.feature);
        textView_finishDegree = (TextView) container
                .findViewById(R.id.finishDegree);
        textView_square = (TextView) container.findViewById(R.id.square);
        textView_theType = (TextView) container.findViewById(R.id.theType);
        textView_floor = (TextView) container.findViewById(R.id.floor);
        textView_propertyFee = (TextView) container
                .findViewById(R.id.propertyFee);
        textView_facility = (TextView) container.findViewById(R.id.facility);
        textView_registeration = (TextView) container
                .findViewById(R.id.registeration);
        textView_valuation = (TextView) container.findViewById(R.id.valuation);
        textView_online = (TextView) container.findViewById(R.id.online);
        textView_address = (TextView) container.findViewById(R.id.address);
        textView_map = (TextView) container.findViewById(R.id.map);
        textView_description = (TextView) container
                .findViewById(R.id.description);
        imageView_personImage = (ImageView) container
                .findViewById(R.id.personImage);
        textView_personName = (TextView) container.findViewById(R.id.personName);
        textView_personPhone = (TextView) container
                .findViewById(R.id.personPhone);
        textView_takePhone = (TextView) container.findViewById(R.id.takePhone);
        textView_sms = (TextView) container.findViewById(R.id.sms);
        textView_message = (TextView) container.findViewById(R.id.message);
        // Each of these ids must resolve to a LinearLayout or a subclass of it, because the fields
        // and their getters are typed that way and the cast would fail otherwise.
        layout_description = (LinearLayout) container.findViewById(R.id.layout_description); 
        layout_personal = (LinearLayout) container.findViewById(R.id.personal);
        layout_zhiwu = (LinearLayout) container.findViewById(R.id.zhiwu);
        textView_contactName = (TextView) container.findViewById(R.id.contactName);
        // The contact id must resolve to a Button or a subclass of it; a plain TextView under that
        // id would throw ClassCastException here.
        button_contact = (Button) container.findViewById(R.id.contact);
        
        // The helper receives the container that was already inflated, so it must be created after
        // the inflate call above; moved earlier, it would receive null.
        layout_Title = new Layout_TitleDetail(container);
        // Only visibility is set on the left button. Unlike the list screen, no drawable or title
        // colour is applied here, so whatever the title layout declares stays in effect.
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        // The title is a literal string rather than a string resource, so the resource system does
        // not localize it.
        layout_Title.getTextView_title().setText("商铺详情");
    }

    /**
     * Returns the root to attach. It is the same object on every call unless setContainer has
     * replaced it.
     */
    public View getView() {
        return container;
    }

    /**
     * Replaces only the root reference. The widget fields still point into the tree inflated in
     * the constructor, so after a swap getView() and the widget getters can refer to different
     * hierarchies.
     */
    public void setContainer(View container) {
        this.container = container;
    }
    public LinearLayout getLayout_description() {
        return layout_description;
    }
    /**
     * Like every setter in this class, this only swaps the stored reference. It neither adds the
     * new view to the layout nor removes the old one, so the old view stays on screen and later
     * getter calls return the new reference.
     */
    public void setLayout_description(LinearLayout layout_description) {
        this.layout_description = layout_description;
    }
    public LinearLayout getLayout_personal() {
        return layout_personal;
    }
    public void setLayout_personal(LinearLayout layout_personal) {
        this.layout_personal = layout_personal;
    }
    public LinearLayout getLayout_zhiwu() {
        return layout_zhiwu;
    }
    public void setLayout_zhiwu(LinearLayout layout_zhiwu) {
        this.layout_zhiwu = layout_zhiwu;
    }

    public TextView getTextView_contactName() {
        return textView_contactName;
    }
    public void setTextView_contactName(TextView textView_contactName) {
        this.textView_contactName = textView_contactName;
    }
    public Button getButton_contact() {
        return button_contact;
    }
    public void setButton_contact(Button button_contact) {
        this.button_contact = button_contact;
    }
    public TextView getTextView_totalPrice() {
        return textView_totalPrice;
    }

    public void setTextView_totalPrice(TextView textView_totalPrice) {
        this.textView_totalPrice = textView_totalPrice;
    }

    public TextView getTextView_averagePrice() {
        return textView_averagePrice;
    }

    public void setTextView_averagePrice(TextView textView_averagePrice) {
        this.textView_averagePrice = textView_averagePrice;
    }

    public TextView getTextView_facility() {
        return textView_facility;
    }

    public void setTextView_facility(TextView textView_facility) {
        this.textView_facility = textView_facility;
    }

    public ViewPager getViewPager_image() {
        return viewPager_image;
    }

    /**
     * Swapping the pager reference does not carry over any adapter or listener that was set on the
     * old pager.
     */
    public void setViewPager_image(ViewPager viewPager_image) {
        this.viewPager_image = viewPager_image;
    }

    public TextView getTextView_imageTotal() {
        return textView_imageTotal;
    }

    public void setTextView_imageTotal(TextView textView_imageTotal) {
        this.textView_imageTotal = textView_imageTotal;
    }

    public TextView getTextView_title() {
        return textView_title;
    }

    public void setTextView_title(TextView textView_title) {
        this.textView_title = textView_title;
    }

    public TextView getTextView_subTitle() {
        return textView_subTitle;
    }

    public void setTextView_subTitle(TextView textView_subTitle) {
        this.textView_subTitle = textView_subTitle;
    }

    public ImageView getImageView_putType() {
        return imageView_putType;
    }

    public FlowLinearLayout getLayout_feature() {
        return layout_feature;
    }

    public void setLayout_feature(FlowLinearLayout layout_feature) {
        this.layout_feature = layout_feature;
    }

    public void setImageView_putType(ImageView imageView_putType) {
        this.imageView_putType = imageView_putType;
    }

    public TextView getTextView_calculator() {
        return textView_calculator;
    }

    public void setTextView_calculator(TextView textView_calculator) {
        this.textView_calculator = textView_calculator;
    }

    public TextView getTextView_houseNum() {
        return textView_houseNum;
    }

    public void setTextView_houseNum(TextView textView_houseNum) {
        this.textView_houseNum = textView_houseNum;
    }

    public TextView getTextView_updateTime() {
        return textView_updateTime;
    }

    public void setTextView_updateTime(TextView textView_updateTime) {
        this.textView_updateTime = textView_updateTime;
    }

    public TextView getTextView_click() {
        return textView_click;
    }

    public void setTextView_click(TextView textView_click) {
        this.textView_click = textView_click;
    }

    public TextView getTextView_theType() {
        return textView_theType;
    }

    public void setTextView_theType(TextView textView_theType) {
        this.textView_theType = textView_theType;
    }

    public TextView getTextView_finishDegree() {
        return textView_finishDegree;
    }

    public void setTextView_finishDegree(TextView textView_finishDegree) {
        this.textView_finishDegree = textView_finishDegree;
    }

    public TextView getTextView_square() {
        return textView_square;
    }

    public void setTextView_square(TextView textView_square) {
        this.textView_square = textView_square;
    }

    public TextView getTextView_floor() {
        return textView_floor;
    }

    public void setTextView_floor(TextView textView_floor) {
        this.textView_floor = textView_floor;
    }

    public TextView getTextView_propertyFee() {
        return textView_propertyFee;
    }

    public void setTextView_propertyFee(TextView textView_propertyFee) {
        this.textView_propertyFee = textView_propertyFee;
    }

    public TextView getTextView_registeration() {
        return textView_registeration;
    }

    public void setTextView_registeration(TextView textView_registeration) {
        this.textView_registeration = textView_registeration;
    }

    public TextView getTextView_valuation() {
        return textView_valuation;
    }

    public void setTextView_valuation(TextView textView_valuation) {
        this.textView_valuation = textView_valuation;
    }

    public TextView getTextView_online() {
        return textView_online;
    }

    public void setTextView_online(TextView textView_online) {
        this.textView_online = textView_online;
    }

    public TextView getTextView_address() {
        return textView_address;
    }

    public void setTextView_address(TextView textView_address) {
        this.textView_address = textView_address;
    }

    public TextView getTextView_map() {
        return textView_map;
    }

    public void setTextView_map(TextView textView_map) {
        this.textView_map = textView_map;
    }

    public TextView getTextView_description() {
        return textView_description;
    }

    public void setTextView_description(TextView textView_description) {
        this.textView_description = textView_description;
    }

    public ImageView getImageView_personImage() {
        return imageView_personImage;
    }

    public void setImageView_personImage(ImageView imageView_personImage) {
        this.imageView_personImage = imageView_personImage;
    }

    public TextView getTextView_personName() {
        return textView_personName;
    }

    public void setTextView_personName(TextView textView_personName) {
        this.textView_personName = textView_personName;
    }

    public TextView getTextView_personPhone() {
        return textView_personPhone;
    }

    public void setTextView_personPhone(TextView textView_personPhone) {
        this.textView_personPhone = textView_personPhone;
    }

    /**
     * The phone, SMS and message entries are plain TextView references with no click handling
     * wired in this class, so any action on tap must be attached by the caller through these
     * getters.
     */
    public TextView getTextView_takePhone() {
        return textView_takePhone;
    }

    public void setTextView_takePhone(TextView textView_takePhone) {
        this.textView_takePhone = textView_takePhone;
    }

    public TextView getTextView_sms() {
        return textView_sms;
    }

    public void setTextView_sms(TextView textView_sms) {
        this.textView_sms = textView_sms;
    }

    public TextView getTextView_message() {
        return textView_message;
    }

    public void setTextView_message(TextView textView_message) {
        this.textView_message = textView_message;
    }

    /**
     * Returns the helper created in the constructor, whose left button is already visible and
     * whose title text is already set.
     */
    public Layout_TitleDetail getLayout_Title() {
        return layout_Title;
    }

    /**
     * The replacement helper is stored as given; the visibility and title changes from the
     * constructor applied only to the original helper.
     */
    public void setLayout_Title(Layout_TitleDetail layout_Title) {
        this.layout_Title = layout_Title;
    }
}
