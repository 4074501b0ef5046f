/*
 * Builds a list footer from the snippet_load_more layout and switches it between an idle state,
 * with more_wait hidden, and a loading state, with more_wait shown, through waiting() and
 * toInitState().
 */
package com.drarevia.vegan.view.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarevia.vegan.R;

public class LoadMoreFooterView {
	View footer;
	public LoadMoreFooterView(LayoutInflater inflater){
		// The view is inflated with no parent, so whoever calls getView() must attach it.
		footer = inflater.inflate(R.layout.snippet_load_more, null);
		initView();
	}
	
	View more_wait;
	TextView text_hint;
	
	private void initView(){
		more_wait = footer.findViewById(R.id.more_wait);
		text_hint = (TextView) footer.findViewById(R.id.text_hint);
		
		// This runs only after both views are found, so the footer always starts idle.
		toInitState();
	}
	
	public void waiting(){
		more_wait.setVisibility(View.VISIBLE);
		text_hint.setText("正在加载...");
	}
	
	public void toInitState(){
		more_wait.setVisibility(View.GONE);
		text_hint.setText("点击加载更多");
	}

	public View getView() {
		return footer;
	}
}
