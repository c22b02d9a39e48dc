/*
 * Submits a member certification request and reads back the reply. The constructor hands the
 * endpoint name and callback to TWebBase. It then copies each field of the M_MemberCerAdd into the
 * inherited map under a key named after that field. The static getSuccessResult turns the reply
 * JSON into a W_MemberCerAdd.
 */
package com.alnonor.shht.webinterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_MemberCerAdd;
import com.alnonor.shht.webinterface.model.W_MemberCerAdd;

public class TuMemberCerAdd extends TWebBase{

	/**
	 * m must not be null, since each of its getters is called here. Keys are field names, unlike
	 * the numbered p1, p2 keys the other requests use.
	 */
	public TuMemberCerAdd(SHHTAjaxCallBack callBack,M_MemberCerAdd m) {
		super("tuMemberCerAdd.tuhtml", callBack);
		map.put("professional",m.getProfessional() );
		map.put("company",m.getCompany() );			//:所在公司
		map.put("store",m.getStore() );					//:所在门店
		map.put("realName",m.getRealName() );			//:真实姓名
		map.put("idCardNumber",m.getIdCardNumber() );					//:身份证号
		map.put("idCardFrontImagePath",m.getIdCardFrontImagePath() );			//:身份证正面照
		map.put("idCardReverseImagePath",m.getIdCardReverseImagePath() );					//:身份证反面照
		map.put("businessCard",m.getBusinessCard() );			//:名片
		map.put("practisingCertificateNo",m.getPractisingCertificateNo() );			//:执业证id
		map.put("awards",m.getAwards() );			//:奖项
		map.put("personalIntroduction",m.getPersonalIntroduction() );					//:个人简介
		map.put("areasOfSpecificity",m.getAreasOfSpecificity() );					//:擅于领域
		map.put("lawyerOffice",m.getLawyerOffice() );			//:律所
		map.put("designerType",m.getDesignerType() ); 					//:设计师类别
		map.put("designCase",m.getDesignCase() );			//:设计案例
		
	}
	
	/**
	 * Builds a new Gson for each call. A null or empty jsonResult gives null rather than an
	 * object, so check the result; malformed JSON throws JsonSyntaxException.
	 */
	public static W_MemberCerAdd getSuccessResult(String jsonResult){
		
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
				.create();
		W_MemberCerAdd w = gson.fromJson(jsonResult,
				new TypeToken<W_MemberCerAdd>() {
				}.getType());
		return w;
	}
	
}
