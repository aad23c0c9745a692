/*
 * Displays one image in a fragment, taken either from a drawable resource id or from a URL given
 * to the constructor. onCreateView inflates the item layout and fills its ImageView through
 * ImageLoaderHelper for a URL, or directly from the resource otherwise.
 */
package com.telnofen.gongdoocar.car;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telnofen.gongdoocar.R;

import app.util.ImageLoaderHelper;
import app.util.CommonUtils;

/**
 * 可放大需要显示的图片
 *
 */
@SuppressLint("ValidFragment")
public class ScalePicFragment extends Fragment {

    private int picResId;
    private String picUrl;

    @SuppressLint("ValidFragment")
    public ScalePicFragment(int picResId) {
        super();
        this.picResId = picResId;
    }

    /**
     * picResId stays 0 here, so this constructor must get a non-empty URL; an empty one falls
     * through to the resource branch with no resource set.
     */
    @SuppressLint("ValidFragment")
    public ScalePicFragment(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.scale_pic_item, null);

        // no URL given: show the local resource image
        if(CommonUtils.isEmpty(picUrl)) {
            showResourceImage(view);
        } else {
            showUrlImage(view);
        }

        return view;
    }

    private void showResourceImage(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.scale_pic_item);
        imageView.setImageResource(picResId);
    }

    private void showUrlImage(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.scale_pic_item);
        ImageLoaderHelper.displayImage(getContext(), picUrl, imageView);
    }


}
