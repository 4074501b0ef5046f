/*
 * Runs once at process start to set up app-wide helpers before any screen uses them. The
 * preferences store gets the context first, then the Volley request queue, hint messages, the
 * current user and JPush, Fresco image loading, the Baidu map SDK and last the Baidu location
 * helper. Each step receives this Application or its application context.
 */
package com.drarevia.vegan;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.util.PreferencesSave;

/**
 * 应用入口，负责全局初始化（偏好设置、网络、提示、用户、推送、图片加载及百度地图定位）。
 */
public class VeganApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		// Preferences
		PreferencesSave.setContext(this);

		// NetApi Initialize
		VolleyUtil.initialize(this);

		HintMsgHelper.init(this);

		// init user and push
		this.initGlobalModel(this);

		// init fresco
		Fresco.initialize(this);
		// The map SDK is initialized before the location helper's init on the next line, and that
		// order is kept here.
		SDKInitializer.initialize(getApplicationContext());
		BdLocationHelper.getInstance().init(this);
	}

	private void initGlobalModel(Context con) {

		UserUtil.init();
		// Debug mode is switched on before JPush init, so push logging is enabled from the start.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);

	}
}
