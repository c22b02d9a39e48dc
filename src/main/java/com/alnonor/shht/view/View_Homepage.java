/*
 * Inflates the home-page layout once and keeps direct references to its two pagers, the page
 * indicator, the title-bar texts, the service shortcuts and the hot-house and news blocks. Callers
 * attach adapters and listeners through the getters instead of repeating findViewById lookups. The
 * constructor does every lookup, and it also resizes the news image and the ad pager to the screen
 * width with fixed aspect ratios. The setters only replace the stored reference and never touch
 * the inflated layout.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.viewpagerindicator.CirclePageIndicator;
import com.alnonor.shht.R;

public class View_Homepage {

	/**
	 * Root of the inflated layout. Every other view field was found under it at construction, so
	 * swapping it with setContainer leaves those fields pointing into the old tree.
	 */
	private View container;
	
	/**
	 * Ad pager whose height the constructor ties to its width.
	 */
	private ViewPager vpAd;
	private ViewPager vpMain;
	/**
	 * Only found here and never bound to vpMain; giving the indicator its pager is up to the
	 * caller.
	 */
	private CirclePageIndicator indicatorMain;
	private TextView textView_citySelect;
	private TextView textView_search;
	//顶部导航
	private TextView textView_lawyer;//找律师
	private TextView textView_bankFinance;//找金融
	private TextView textView_designer;//找设计
	private TextView textView_surveyor;//找评测
	private TextView textView_broker;
	
	private LinearLayout linearLayout_inquire;//网络问价
	private LinearLayout linearLayout_entrust;//帮我找房
	private TextView textView_morehouse;//推荐房源点击更多
	private LinearLayout linearLayout_hotHouse;
	private ImageView imageView_news;
	
	public View_Homepage(Context context){
		// Because the root is null, the layout root's own layout_ attributes are not applied until
		// a parent adds this view. Each cast below throws ClassCastException if the id names a
		// different widget type, and a missing id gives null.
		container = LayoutInflater.from(context).inflate(R.layout.fragment_homepage, null);
		vpAd= (ViewPager) container.findViewById(R.id.vp_homepage_ad);
		vpMain= (ViewPager) container.findViewById(R.id.vp_homepage_maintab);
		indicatorMain= (CirclePageIndicator) container.findViewById(R.id.indi_homepage_maintab);
		linearLayout_hotHouse = (LinearLayout) container.findViewById(R.id.ll_homepage_hothouse);
		imageView_news = (ImageView) container.findViewById(R.id.iv_homepage_news);
		// The cast needs the image's parent in the layout to be a LinearLayout. The width takes
		// the full screen width reported by DensityUtil, and the height keeps a 757:398 ratio with
		// integer division: width 1080 gives 1080*398/757 = 567.
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView_news.getLayoutParams();
		imageParams.width = DensityUtil.getScreenWidth(context);
		imageParams.height = imageParams.width * 398 /757;
		imageView_news.setLayoutParams(imageParams);
		textView_citySelect = (TextView) container.findViewById(R.id.tv_homepagetitle_slectcity);
		textView_search = (TextView) container.findViewById(R.id.tv_homepagetitle_search);
		textView_lawyer = (TextView) container.findViewById(R.id.tv_homepage_lawyer);
		textView_bankFinance= (TextView) container.findViewById(R.id.tv_homepage_bankfinance);
		textView_designer= (TextView) container.findViewById(R.id.tv_homepage_designer);
		textView_surveyor = (TextView) container.findViewById(R.id.tv_homepage_surveyor);
		textView_broker = (TextView) container.findViewById(R.id.tv_homepage_broker);
		linearLayout_inquire= (LinearLayout) container.findViewById(R.id.ll_homepage_inquire_online);
		linearLayout_entrust = (LinearLayout) container.findViewById(R.id.ll_homepage_entrust);
		textView_morehouse = (TextView) container.findViewById(R.id.tv_homepage_morehouse);
		// The ad pager gets the same scheme, but its parent must be a FrameLayout. Its height is
		// width*845/1080, so 1080 gives 845 and 720 gives 563 after truncation.
		FrameLayout.LayoutParams viewpagerLayoutParams = (FrameLayout.LayoutParams) vpAd.getLayoutParams();
		viewpagerLayoutParams.width = DensityUtil.getScreenWidth(context);
		viewpagerLayoutParams.height = viewpagerLayoutParams.width * 845 / 1080;
		vpAd.setLayoutParams(viewpagerLayoutParams);
	}

	/**
	 * Returns the same object as getContainer; the caller adds it to its own hierarchy.
	 */
	public View getView() {
		return container;
	}
	
	public View getContainer() {
		return container;
	}

	/**
	 * Replaces only the stored root; none of the child references are looked up again.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_citySelect() {
		return textView_citySelect;
	}

	public void setTextView_citySelect(TextView textView_citySelect) {
		this.textView_citySelect = textView_citySelect;
	}

	public TextView getTextView_search() {
		return textView_search;
	}

	public void setTextView_search(TextView textView_search) {
		this.textView_search = textView_search;
	}

	public ViewPager getVpAd() {
		return vpAd;
	}

	/**
	 * The new pager does not get the size that the constructor applied to the original one.
	 */
	public void setVpAd(ViewPager vp) {
		this.vpAd = vp;
	}

	public ViewPager getVpMain() {
		return vpMain;
	}

	public void setVpMain(ViewPager vpMain) {
		this.vpMain = vpMain;
	}

	public CirclePageIndicator getIndicatorMain() {
		return indicatorMain;
	}

	public void setIndicatorMain(CirclePageIndicator indicatorMain) {
		this.indicatorMain = indicatorMain;
	}

	public LinearLayout getLinearLayout_inquire() {
		return linearLayout_inquire;
	}

	public void setLinearLayout_inquire(LinearLayout linearLayout_inquire) {
		this.linearLayout_inquire = linearLayout_inquire;
	}

	public LinearLayout getLinearLayout_entrust() {
		return linearLayout_entrust;
	}

	public void setLinearLayout_entrust(LinearLayout linearLayout_entrust) {
		this.linearLayout_entrust = linearLayout_entrust;
	}

	public TextView getTextView_lawyer() {
		return textView_lawyer;
	}

	public void setTextView_lawyer(TextView textView_lawyer) {
		this.textView_lawyer = textView_lawyer;
	}

	public TextView getTextView_bankFinance() {
		return textView_bankFinance;
	}

	public void setTextView_bankFinance(TextView textView_bankFinance) {
		this.textView_bankFinance = textView_bankFinance;
	}

	public TextView getTextView_designer() {
		return textView_designer;
	}

	public void setTextView_designer(TextView textView_designer) {
		this.textView_designer = textView_designer;
	}

	public TextView getTextView_surveyor() {
		return textView_surveyor;
	}

	public void setTextView_surveyor(TextView textView_surveyor) {
		this.textView_surveyor = textView_surveyor;
	}

	public TextView getTextView_broker() {
		return textView_broker;
	}

	public void setTextView_broker(TextView textView_broker) {
		this.textView_broker = textView_broker;
	}

	public LinearLayout getLinearLayout_hotHouse() {
		return linearLayout_hotHouse;
	}

	public void setLinearLayout_hotHouse(LinearLayout linearLayout_hotHouse) {
		this.linearLayout_hotHouse = linearLayout_hotHouse;
	}

	public ImageView getImageView_news() {
		return imageView_news;
	}

	public void setImageView_news(ImageView imageView_news) {
		this.imageView_news = imageView_news;
	}

	public TextView getTextView_morehouse() {
		return textView_morehouse;
	}

	public void setTextView_morehouse(TextView textView_morehouse) {
		this.textView_morehouse = textView_morehouse;
	}
	
}
