/*
 * Hosts a three-page ViewPager with SportFragment, RestaurantFragment and NearbyFragment, a row of
 * tabs, a city label and an action text. Every page change, whether from a swipe or a tab click,
 * runs showIndicator, which marks the active tab and rewrites the action text. filter() then reads
 * that text to decide what to do. Choosing a city opens MeupdatecityActivity, and its result
 * updates the label and BdLocationHelper and posts EventCityRefresh.
 */
package com.drarevia.vegan.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarevia.vegan.R;
import com.drarevia.vegan.event.EventCityRefresh;
import com.drarevia.vegan.event.EventFilterRestaurant;
import com.drarevia.vegan.event.EventFilterUser;
import com.drarevia.vegan.helper.BdLocationHelper;
import com.drarevia.vegan.util.Util;
import com.drarevia.vegan.view.activity.AddSportInfoActivity;
import com.drarevia.vegan.view.activity.MeupdatecityActivity;
import com.drarevia.vegan.view.adapter.DiscoveryPagerAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class DiscoverFragment extends BaseFragment {
	
	/**
	 * These indexes must match the order in which the constructor fills fragList, because pager
	 * positions are list indexes.
	 */
	private final int PAGE_ACTIVITY = 0;
	private final int PAGE_RESTAURANT = 1;
	private final int PAGE_NEARBY = 2;
	
	private DiscoveryPagerAdapter pagerAdapter;
	private ArrayList<Fragment> fragList = new ArrayList<Fragment>();
	
	@Bind(R.id.img_addr) ImageView imgAddr;
	@Bind(R.id.text_addr) TextView textAddr;
	@Bind(R.id.text_filter) TextView textFilter;
	
	@Bind(R.id.viewpager) ViewPager viewpager;
	@Bind(R.id.layout_sport) View layoutSport;
	@Bind(R.id.layout_restaurant) View layoutRestaurant;
	@Bind(R.id.layout_nearby) View layoutNearby;
	
	/**
	 * The list is filled once per instance. Each onCreateView builds a new adapter over these same
	 * three objects.
	 */
	public DiscoverFragment(){
		fragList.add(new SportFragment());
		fragList.add(new RestaurantFragment());
		fragList.add(new NearbyFragment());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_discover, container, false);
		ButterKnife.bind(this, view);
		
		initView(view);
		
		return view;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The bound fields are cleared here, so they must not be used between onDestroyView and
		// the next onCreateView.
		ButterKnife.unbind(this);
	}
	
	@OnClick(R.id.layout_sport)
	protected void onSportLayout(){
		viewpager.setCurrentItem(PAGE_ACTIVITY);
	}
	
	@OnClick(R.id.layout_restaurant)
	protected void onRestaurantLayout(){
		viewpager.setCurrentItem(PAGE_RESTAURANT);
	}
	
	@OnClick(R.id.layout_nearby)
	protected void onNearbyLayout(){
		viewpager.setCurrentItem(PAGE_NEARBY);
	}
	
	@OnClick(R.id.text_filter)
	protected void filter(){
		// Branches on the label that showIndicator last wrote. On page 0 it opens
		// AddSportInfoActivity. On pages 1 and 2 it posts that page's filter event; for example,
		// page 2 posts EventFilterUser.
		if (textFilter.getText().equals("筛选")){
			if (viewpager.getCurrentItem() == PAGE_RESTAURANT){
				EventBus.getDefault().post(new EventFilterRestaurant());
			}else if (viewpager.getCurrentItem() == PAGE_NEARBY){
				EventBus.getDefault().post(new EventFilterUser());
			}
		} else if (textFilter.getText().equals("发布活动")){
			Util.go2Activity(getActivity(), AddSportInfoActivity.class);
		}
	}
	
	@OnClick(R.id.layout_city)
	protected void onLayoutCity(){
		Intent intent = new Intent(getActivity(), MeupdatecityActivity.class);
		intent.putExtra("data","选择城市");
		intent.putExtra("activity","Discover");
		// Request code 100 is the code that onActivityResult checks for.
		startActivityForResult(intent,100);
	}
	
	private void initView(View v){
		initPageView();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && data != null){
			String city = data.getStringExtra("City");
			textAddr.setText(city);
			// The helper receives the city before the refresh event is posted, so it already holds
			// the new city when the event goes out.
			BdLocationHelper.getInstance().setCustomCity(city);
			
			EventBus.getDefault().post(new EventCityRefresh());
		}
	}
	
	/**
	 * type is a page position. Values outside 0 to 2 match no case and leave everything unchanged.
	 * For example, position 1 activates only layoutRestaurant and sets the filter label with
	 * activation off.
	 */
	private void showIndicator(int type){
		switch(type){
		case PAGE_ACTIVITY:
			layoutSport.setActivated(true);
			layoutRestaurant.setActivated(false);
			layoutNearby.setActivated(false);
			
			textFilter.setVisibility(View.VISIBLE);
			textFilter.setText("发布活动");
			textFilter.setActivated(true);
			
			break;
		case PAGE_RESTAURANT:
			layoutSport.setActivated(false);
			layoutRestaurant.setActivated(true);
			layoutNearby.setActivated(false);
			
			textFilter.setVisibility(View.VISIBLE);
			textFilter.setText("筛选");
			textFilter.setActivated(false);
			
			break;
		case PAGE_NEARBY:
			layoutSport.setActivated(false);
			layoutRestaurant.setActivated(false);
			layoutNearby.setActivated(true);
			
			textFilter.setVisibility(View.VISIBLE);
			textFilter.setText("筛选");
			textFilter.setActivated(false);
			
			break;
		}
	}
	
	private void initPageView(){
		pagerAdapter = new DiscoveryPagerAdapter(getChildFragmentManager(), fragList);
		viewpager.setAdapter(pagerAdapter);
		// The page listener is added only after this call, so the starting page's tabs and label
		// are set here by hand.
		showIndicator(PAGE_ACTIVITY);
		
		viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
			@Override
			public void onPageScrollStateChanged(int state) {}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				showIndicator(position);
			}
		});
	}
}
