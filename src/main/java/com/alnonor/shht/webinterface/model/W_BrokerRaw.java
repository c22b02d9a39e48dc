/*
 * Flat broker record whose toBroker copies its fields into a new W_Broker, renaming them and
 * replacing nulls with defaults.
 */
package com.alnonor.shht.webinterface.model;

public class W_BrokerRaw {
	private Integer memberId;
	private String memberName;
	private String headImagePath;
	private Boolean isCerPass;
	private Boolean isOnline;
	private String company;
	private String phoneNumber;
	private String introduction;
	private Integer saleHouseCount;
	private Integer rentHouseCount;
	private String huanXinId;
	private String store;
	private String address;
	private Integer starLevel;

	/**
	 * memberId becomes id, headImagePath becomes photoPath, phoneNumber becomes contactInfo and
	 * starLevel becomes level. Null counts and a null starLevel become 0.
	 */
	public W_Broker toBroker() {
		W_Broker obj = new W_Broker();
		obj.setId(this.memberId);
		obj.setPhotoPath(this.headImagePath);
		// The null checks are needed because unboxing a null Boolean into the boolean setters
		// would throw. isCerPass alone drives both the card and the identity flags, so they always
		// match; for example, a null isCerPass gives false for both.
		obj.setCardCertificated(this.isCerPass == null ? false : this.isCerPass);
		obj.setIdentityCertificated(this.isCerPass == null ? false : this.isCerPass);
		obj.setOnline(this.isOnline == null ? false : this.isOnline);
		obj.setName(this.memberName);
		obj.setCompany(this.company);
		obj.setContactInfo(this.phoneNumber);
		obj.setIntroduction(this.introduction);
		obj.setSaleHouseCount(this.saleHouseCount == null ? 0 : this.saleHouseCount);
		obj.setRentHouseCount(this.rentHouseCount == null ? 0 : this.rentHouseCount);
		obj.setHuanXinId(this.huanXinId);
		obj.setStore(this.store);
		obj.setAddress(this.address);
		obj.setLevel(this.starLevel == null ? 0 : this.starLevel);
		return obj;
	}
}
