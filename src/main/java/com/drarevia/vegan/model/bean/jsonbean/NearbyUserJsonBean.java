/*
 * Data holder pairing a Uid string with a list of NearbyUser entries; both stay null until set,
 * and the getter returns the stored list reference.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.NearbyUser;

import java.util.ArrayList;

public class NearbyUserJsonBean extends JsonBeanBase {

	private String Uid;
	private ArrayList<NearbyUser> locationlist;

	public void setUid(String Uid) {
		this.Uid = Uid;
	}

	public void setLocationlist(ArrayList<NearbyUser> locationlist) {
		this.locationlist = locationlist;
	}

	public String getUid() {
		return Uid;
	}

	public ArrayList<NearbyUser> getLocationlist() {
		return locationlist;
	}

}
