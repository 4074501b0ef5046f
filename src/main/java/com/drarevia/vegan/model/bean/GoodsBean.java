/*
 * Pairs a goods UUID string with a count; both fields are package-private, so classes in this
 * package can also read or write them directly.
 */
package com.drarevia.vegan.model.bean;

public class GoodsBean {

	String LotusGoodsUUID;
	int LotusGoodsCount;

	public String getLotusGoodsUUID() {
		return LotusGoodsUUID;
	}

	public void setLotusGoodsUUID(String lotusGoodsUUID) {
		LotusGoodsUUID = lotusGoodsUUID;
	}

	public int getLotusGoodsCount() {
		return LotusGoodsCount;
	}

	public void setLotusGoodsCount(int lotusGoodsCount) {
		LotusGoodsCount = lotusGoodsCount;
	}
	
	
}
