/*
 * Opens the product list for the tapped car series, passing its ID as the CARBRANDID extra that
 * CarProductListActivity reads as brandId.
 */
package com.telnofen.gongdoocar.car;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CarItemClickListener implements AdapterView.OnItemClickListener {

    final CarGridFragment fragment;

    CarItemClickListener(CarGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getContext(), CarProductListActivity.class);
        // position indexes the fragment's cars list, which also backs the grid adapter.
        intent.putExtra("CARBRANDID", fragment.cars.get(position).getID());
        fragment.getContext().startActivity(intent);
    }
}
