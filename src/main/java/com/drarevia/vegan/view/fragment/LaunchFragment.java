/*
 * Builds its view in code, with no layout file, from one int argument that whoever creates the
 * fragment must set.
 */
package com.drarevia.vegan.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One intro page: the picture of its "IMAGE_RESID" argument, filling the page.
 */
public class LaunchFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getArguments() is null, and this line throws, when no arguments were set; a Bundle
        // without the key yields 0.
        image.setImageResource(getArguments().getInt("IMAGE_RESID"));
        return image;
    }
}
