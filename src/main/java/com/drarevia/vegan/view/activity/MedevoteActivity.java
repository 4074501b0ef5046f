/*
 * Hosts a three-page pager of contribution screens, with a row of three tab layouts and a share
 * button. onCreate sets the layout and binds the views, then builds the fragment list and the
 * pager adapter. Tapping a tab selects its page, and the pager's page-change callback then marks
 * which tab is activated, so taps and swipes both keep the indicator in step. Sharing captures the
 * ln_screen container as a bitmap through getViewBitmap, hands it over in a static field of
 * GlobalCache, and starts SharedevoteActivity with a label chosen by the current page.
 */
package com.drarevia.vegan.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.GlobalCache;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.view.adapter.DiscoveryPagerAdapter;
import com.drarevia.vegan.view.fragment.MecommunityFragment;
import com.drarevia.vegan.view.fragment.MemineFragment;
import com.drarevia.vegan.view.fragment.MerankFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MedevoteActivity extends FragmentActivity
{
	@Bind(R.id.img_back) ImageView imgAddr;
	@Bind(R.id.img_share) ImageView img_share;
	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.layout_me) LinearLayout layout_me;
	@Bind(R.id.layout_comminity) LinearLayout layout_comminity;
	@Bind(R.id.layout_rank) LinearLayout layout_rank;
	@Bind(R.id.ln_screen) LinearLayout ln_screen;

	/**
	 * Page indices follow the order initview adds the fragments: 0 is MemineFragment, 1 is
	 * MecommunityFragment, 2 is MerankFragment.
	 */
	private final int PAGE_ACTIVITY = 0;
	private final int PAGE_RESTAURANT = 1;
	private final int PAGE_NEARBY = 2;

	private ArrayList<Fragment> fragList;
	private DiscoveryPagerAdapter pagerAdapter;
	private UserBean user;private String mycontent;

	private byte[] bytes;
	private Bitmap bitmap;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medevote);
		// Binding must come after setContentView, because the lookups search the inflated layout,
		// and before initview, which uses viewpager.
		ButterKnife.bind(this);
		initview();
	}

	private void initview() {
		user = UserUtil.getUser();
		fragList = new ArrayList<>();
		fragList.add(new MemineFragment());
		fragList.add(new MecommunityFragment());
		fragList.add(new MerankFragment());
		initPageView();
	}

	@OnClick(R.id.img_back) protected void onBack() {
		finish();
	}

	@OnClick(R.id.img_share)protected void onShare(){
		bitmap = getViewBitmap(ln_screen);
		// The bitmap travels through a static cache field, not the intent, so SharedevoteActivity
		// has to read it from GlobalCache.
		GlobalCache.screenShot = bitmap;
		Intent intent = new Intent(this,SharedevoteActivity.class);
			// The current page picks the label sent as the extra "mycontent"; for example, on page
			// 2 the rank label is sent.
			switch (viewpager.getCurrentItem()) {
				case PAGE_ACTIVITY:
					mycontent = "藕丁-我的贡献";
					break;
				case PAGE_RESTAURANT:
					mycontent = "藕丁-社区贡献";
					break;
				case PAGE_NEARBY:
					mycontent = "藕丁-社区排名";
					break;
			}
		intent.putExtra("mycontent",mycontent);
		startActivity(intent);
	}

	@OnClick(R.id.layout_me) protected void onMe() {
		viewpager.setCurrentItem(PAGE_ACTIVITY);
	}

	@OnClick(R.id.layout_comminity) protected void onComminity() {
		viewpager.setCurrentItem(PAGE_RESTAURANT);
	}

	@OnClick(R.id.layout_rank) protected void onRank() {
		viewpager.setCurrentItem(PAGE_NEARBY);
	}

	private void initView(View v)
	{
		initPageView();
	}

	/**
	 * For each valid index exactly one tab layout is activated; any other value leaves the states
	 * unchanged.
	 */
	private void showIndicator(int type) {
		switch(type) {
			case PAGE_ACTIVITY:
				layout_me.setActivated(true);
				layout_comminity.setActivated(false);
				layout_rank.setActivated(false);
				break;
			case PAGE_RESTAURANT:
				layout_me.setActivated(false);
				layout_comminity.setActivated(true);
				layout_rank.setActivated(false);
				break;
			case PAGE_NEARBY:
				layout_me.setActivated(false);
				layout_comminity.setActivated(false);
				layout_rank.setActivated(true);
				break;
			default:
				break;
		}
	}

	private void initPageView()
	{
		pagerAdapter = new DiscoveryPagerAdapter(getSupportFragmentManager(), fragList);
		viewpager.setAdapter(pagerAdapter);
		// The listener is added only after this call, so the first tab is marked here directly
		// rather than through onPageSelected.
		showIndicator(0);
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int i, float v, int i1)
			{

			}

			@Override
			public void onPageSelected(int i)
			{
				// This fires for swipes and for the setCurrentItem calls from the tab handlers, so
				// the indicator follows either.
				showIndicator(i);
			}

			@Override
			public void onPageScrollStateChanged(int i)
			{

			}
		});
	}
	public byte[] Bitmap2Bytes(Bitmap bm)
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Encodes the bitmap as PNG, a lossless format, so the quality argument of 100 has no
		// effect.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	public static Bitmap getViewBitmap(View v)
	{
		// Clearing focus and pressed state keeps those highlights out of the captured image.
		v.clearFocus();
		v.setPressed(false);

		boolean willNotCache = v.willNotCacheDrawing();
		v.setWillNotCacheDrawing(false);

		// Reset the drawing cache background color to fully transparent
		// for the duration of this operation
		int color = v.getDrawingCacheBackgroundColor();
		v.setDrawingCacheBackgroundColor(0);

		// A cache built earlier with a non-zero background color is discarded, so the rebuild uses
		// the transparent one.
		if (color != 0) {
			v.destroyDrawingCache();
		}
		v.buildDrawingCache();
		Bitmap cacheBitmap = v.getDrawingCache();
		// getDrawingCache can return null, for example for a view with zero size; the saved
		// settings are restored before returning null.
		if (cacheBitmap == null) {
			v.setWillNotCacheDrawing(willNotCache);
			v.setDrawingCacheBackgroundColor(color);
			return null;
		}

		// The pixels are copied because destroyDrawingCache below frees the cache bitmap.
		Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

		// Restore the view
		v.destroyDrawingCache();
		v.setWillNotCacheDrawing(willNotCache);
		v.setDrawingCacheBackgroundColor(color);

		return bitmap;
	}
	/**
	 * Writes bm to filePath as PNG at quality 90; errors are printed and not rethrown, so callers
	 * get no failure signal.
	 */
	public static void saveFile(Bitmap bm, String filePath) {
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(filePath);
			if (null != fos) {
				bm.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Clears the view fields that were bound in onCreate.
		ButterKnife.unbind(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		// The MobclickAgent session calls come in pairs, onResume here and onPause below, tied to
		// the activity lifecycle.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
