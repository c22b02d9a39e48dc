/*
 * Builds one list row for a service person, who may be a merchant or a broker. The constructor
 * inflates item_serverperson and caches the photo, the certificate badges, the text fields and the
 * consult button. setData loads the photo, sets the online state on the button and fills the name,
 * company and address. It then shows the certificate badges and star level only when the object is
 * a W_Broker, and otherwise hides the badges. getBtn_consult exposes the consult button to the
 * caller.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.util.UserLevelUtils;
import com.alnonor.shht.webinterface.model.W_Broker;
import com.alnonor.shht.webinterface.model.W_ServerPerson;

/**
 * @category 服务人员的 商家/经纪人 的 view
 */
public class Item_ServerPerson extends LinearLayout {

	private ImageView imageView_photo;
	private ImageView imageView_identityCertificated;
	private ImageView imageView_cardCertificated;
	private TextView textView_name;
	private TextView textView_company;
	private TextView textView_contactInfo;
	private TextView textView_stars;
	private ImageButton ibConsult;

	public Item_ServerPerson(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_serverperson, this,
				true);
		// 初始化控件
		imageView_photo = (ImageView) this
				.findViewById(R.id.iv_serverperson_headphoto);
		imageView_identityCertificated = (ImageView) this
				.findViewById(R.id.iv_serverperson_identity_certificate);
		imageView_cardCertificated = (ImageView) this
				.findViewById(R.id.iv_serverperson_card_certificate);
		textView_name = (TextView) this.findViewById(R.id.tv_serverperson_name);
		textView_company = (TextView) this
				.findViewById(R.id.tv_serverperson_company);
		textView_contactInfo = (TextView) this
				.findViewById(R.id.tv_serverperson_contactinfo);
		textView_stars = (TextView) this
				.findViewById(R.id.tv_serverperson_stars);
		ibConsult = (ImageButton) this.findViewById(R.id.ib_serverperson_consult);
	}

	public void setData(Context context, W_ServerPerson serverPerson) {

		// 替换logo
		imageView_photo.setImageDrawable(null);
		// The photo is cleared just before this asynchronous load, so a reused row does not keep
		// the last person's photo.
		App.finalBitmap.display(imageView_photo,
				serverPerson.getPhotoPath());
		// 是否在线的
		ibConsult.setImageResource((serverPerson.isOnline() ? R.drawable.ico_chat_online
				: R.drawable.ico_chat_offline));
		
		// 名字
		textView_name.setText(serverPerson.getName());
		// 公司
		textView_company.setText(serverPerson.getCompany());
		// 地址信息
		textView_contactInfo.setText(serverPerson.getAddress());
		// 是否在线的
		ibConsult.setImageResource((serverPerson.isOnline() ? R.drawable.ico_list_chaton
				: R.drawable.ico_list_chatoff));
		// 经纪人
		if (serverPerson instanceof W_Broker) {
			// This branch runs only for brokers. Each certificate badge is shown or removed from
			// the layout depending on its own flag.
			W_Broker w_Broker = (W_Broker) serverPerson;
			// 经纪人信息认证属性
			imageView_identityCertificated.setVisibility(w_Broker
					.isIdentityCertificated() ? View.VISIBLE : View.GONE);
			// Using GONE rather than INVISIBLE means an uncertificated badge takes up no space in
			// the row.
			imageView_cardCertificated.setVisibility(w_Broker
					.isCardCertificated() ? View.VISIBLE : View.GONE);
			
			// 经纪人设置星标星级
			UserLevelUtils.setStarsView(context, textView_stars,
					w_Broker.getLevel());
		} else {
			// 隐藏信息认证按钮
			imageView_identityCertificated.setVisibility(View.GONE);
			// Non-brokers hide both badges. textView_stars is emptied, so an earlier broker's
			// rating does not show and the layout's hint does.
			imageView_cardCertificated.setVisibility(View.GONE);
			// 商家不设置星标星级
			textView_stars.setText("");
		}
	}
	
	/**
	 * Returns the consult button, so that code holding the row can act on it, for example by
	 * setting a click listener.
	 */
	public ImageButton getBtn_consult() {
		return ibConsult;
	}

}
