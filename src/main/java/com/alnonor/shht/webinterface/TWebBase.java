package com.alnonor.shht.webinterface;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

public abstract class TWebBase extends FinalHttp {
	
	protected AjaxParams map=new AjaxParams();

	private SHHTAjaxCallBack callBack;
	
	private String url;

	/**
	 * url is a path such as "tuLogout.tuhtml", appended to the server base (system property shht.host, else the address below).
	 */
	public TWebBase(String url,SHHTAjaxCallBack callBack) {
		super();
		this.url = System.getProperty("shht.host", "https://www.server.example/")+url;
		System.out.println(this.url);
		this.callBack=callBack;
	}
	
	public void post(){
		// Added here, not in the constructor, so every request carries skey.
		map.put("skey","YOUR_SKEY");
		if(App.getInstance().isShhtInit()){
			post(url, map,callBack);
		}else{
			// No request is sent; the callback gets a null throwable and code -1.
			callBack.onFailure(null, -1, App.getInstance().getApplicationContext().getString(R.string.init_fail));
		}
	}
}
