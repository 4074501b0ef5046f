/*
 * Holds one filter choice: a category code from the TYPE_* constants, a value in the int, string
 * or RangBean field, and a viewIndex. The VALUE_TYPE_* constants name those three value kinds, but
 * no field records which applies, so readers must know which one was set.
 */
package com.drarevia.vegan.model.bean;

public class FilterBean {
	
	public static final int TYPE_DISTANCE = 1;
	public static final int TYPE_DIET = 2;
	public static final int TYPE_YEAR = 3;
	public static final int TYPE_PRICE = 4;
	public static final int TYPE_STYPE = 5;
	public static final int TYPE_SCORE = 6;
	public static final int TYPE_GENDER= 7;
	public static final int TYPE_TIME = 8;
	public static final int TYPE_HOBBY_1 = 9;
	public static final int TYPE_HOBBY_2 = 10;

	public static final int VALUE_TYPE_INT = 0;
	public static final int VALUE_TYPE_STR = 1;
	public static final int VALUE_TYPE_RANG = 2;
	
	/**
	 * TYPE_* codes run from 1 to 10, so an unset type reads 0 and matches none of them.
	 */
	int type;
	int intValue;//int值
	
	String strValue;//str值

	RangBean rang;//区间类型值
	
	int viewIndex;

	public int getViewIndex() {
		return viewIndex;
	}

	public void setViewIndex(int viewIndex) {
		this.viewIndex = viewIndex;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public String getStrValue() {
		return strValue;
	}

	public void setStrValue(String strValue) {
		this.strValue = strValue;
	}

	public RangBean getRang() {
		return rang;
	}

	public void setRang(RangBean rang) {
		this.rang = rang;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	
	
}
