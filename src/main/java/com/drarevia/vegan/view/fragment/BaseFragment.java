/*
 * Common superclass for this package's fragments; it adds nothing beyond the support Fragment.
 */
package com.drarevia.vegan.view.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{

	public BaseFragment() {
		super();
	}

}
