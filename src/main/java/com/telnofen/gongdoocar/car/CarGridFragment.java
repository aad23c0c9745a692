/*
 * Shows one brand's car series as a grid. The brand name and a JSON array of cars arrive as
 * fragment arguments, and the array is parsed into Cars objects for CarListAdapter. A tapped cell
 * is handled by CarItemClickListener, which reads the same cars list by position.
 */
package com.telnofen.gongdoocar.car;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.adapters.CarListAdapter;
import app.util.JsonParser;

import com.telnofen.gongdoocar.R;
import com.telnofen.gongdoocar.base.BaseFragment;
import com.telnofen.gongdoocar.entity.Cars;

import java.util.List;

import org.json.JSONArray;

/**
 * 单个品牌车系展示
 */
public class CarGridFragment extends BaseFragment {
    private ImageView hintImage;
    private GridView gridView;
    /**
     * Package-visible so CarItemClickListener can look up the tapped item; the adapter is built
     * from this list, so grid positions match list indexes.
     */
    List<Cars> cars;
    private String typeName;// 品牌名
    private CarListAdapter carAdapter;
    private ProgressBar progressBar;
    private Cars car;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because it is inflated with a null parent, the root's layout parameters from XML are not
        // applied.
        View rootView = inflater.inflate(R.layout.fragment_car, null);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        hintImage = (ImageView) rootView.findViewById(R.id.hint_img);
        gridView = (GridView)rootView.findViewById(R.id.listView);
        // getArguments() must be non-null; a fragment created without arguments throws here.
        typeName = getArguments().getString("TYPENAME");
        try {
            // Any exception is only printed, and cars stays unassigned for the adapter below.
            cars = JsonParser.parseList(Cars.class,new JSONArray(getArguments().getString("CARSLIST")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((TextView)rootView.findViewById(R.id.toptype)).setText(typeName);
        carAdapter = new CarListAdapter(getActivity(), cars);
        gridView.setAdapter(carAdapter);
        gridView.setOnItemClickListener(new CarItemClickListener(this));
        return rootView;
    }

}
