/*
 * Holds a single LotusOrderUUID string, null until it is set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class OrderNewJsonBean extends JsonBeanBase{
	String LotusOrderUUID;

	public String getLotusOrderUUID() {
		return LotusOrderUUID;
	}

	public void setLotusOrderUUID(String lotusOrderUUID) {
		LotusOrderUUID = lotusOrderUUID;
	}
	
}
