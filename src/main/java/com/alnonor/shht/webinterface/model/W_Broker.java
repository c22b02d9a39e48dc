/*
 * Broker profile extending W_ServerPerson with introduction, house counts, level, store, three
 * certification or medal flags and a chat id. W_BrokerRaw.toBroker builds instances of it from
 * flat records.
 */
package com.alnonor.shht.webinterface.model;

public class W_Broker extends W_ServerPerson {
	private String introduction;
	/**
	 * The house counts and level are boxed and can be null, though toBroker always fills them,
	 * using 0 when absent.
	 */
	private Integer saleHouseCount;
	private Integer level;
	private String store;
	private Integer rentHouseCount;
	/**
	 * These flags are primitive booleans, so they default to false and are never null. Their
	 * is/set accessor names make bean tools see them as cardCertificated, creditMedal and
	 * highQualityMedal.
	 */
	private boolean isCardCertificated;
	private boolean isCreditMedal;
	private boolean isHighQualityMedal;
	private String huanXinId;

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public Integer getSaleHouseCount() {
		return saleHouseCount;
	}

	public void setSaleHouseCount(Integer saleHouseCount) {
		this.saleHouseCount = saleHouseCount;
	}

	public Integer getRentHouseCount() {
		return rentHouseCount;
	}

	public void setRentHouseCount(Integer rentHouseCount) {
		this.rentHouseCount = rentHouseCount;
	}

	public boolean isCardCertificated() {
		return isCardCertificated;
	}

	public void setCardCertificated(boolean isCardCertificated) {
		this.isCardCertificated = isCardCertificated;
	}

	public boolean isCreditMedal() {
		return isCreditMedal;
	}

	public void setCreditMedal(boolean isCreditMedal) {
		this.isCreditMedal = isCreditMedal;
	}

	public boolean isHighQualityMedal() {
		return isHighQualityMedal;
	}

	public void setHighQualityMedal(boolean isHighQualityMedal) {
		this.isHighQualityMedal = isHighQualityMedal;
	}

	/**
	 * Both huanXinId accessors are overridden, so any get or set through a W_Broker reads and
	 * writes this class's own field rather than any storage in W_ServerPerson.
	 */
	@Override
	public String getHuanXinId() {
		return huanXinId;
	}

	@Override
	public void setHuanXinId(String huanXinId) {
		this.huanXinId = huanXinId;
	}

	public Integer getLevel() {
		return level;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}
}
