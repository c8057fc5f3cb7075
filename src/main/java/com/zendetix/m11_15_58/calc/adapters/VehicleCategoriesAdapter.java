/*
 * Supplies rows that show a vehicle category next to its description, using the
 * list_item_vehicle_category layout. The base ArrayAdapter holds the categories. The descriptions
 * sit in a second list and are read by the same position, so row i pairs category i with
 * description i.
 */
package com.zendetix.m11_15_58.calc.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;

import java.util.Arrays;
import java.util.List;

public class VehicleCategoriesAdapter extends ArrayAdapter<String> {

    private LayoutInflater mLayoutInflater;
    /**
     * Runs parallel to the categories held by the base adapter, so it must have at least as many
     * entries in the same order; a shorter array throws IndexOutOfBoundsException at the first
     * position it lacks.
     */
    private List<String> mVehicleCategoryDescriptions;

    public VehicleCategoriesAdapter(
            @NonNull Context context,
            @LayoutRes int resource,
            @NonNull String[] vehicleCategories,
            @NonNull String[] vehicleCategoryDescriptions) {
        super(context, resource, vehicleCategories);

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mVehicleCategoryDescriptions = Arrays.asList(vehicleCategoryDescriptions);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View itemView;
        // A new row is inflated only when no recycled view is passed in; attachToRoot is false
        // because the AdapterView adds the returned row itself.
        if (convertView == null)
            itemView = mLayoutInflater.inflate(R.layout.list_item_vehicle_category, parent, false);
        else itemView = convertView;

        TextView vehicleCategoryGroupTextView = itemView.findViewById(R.id.spinnerItemVehicleCategoryGroup);
        vehicleCategoryGroupTextView.setText(getItem(position));

        TextView vehicleCategoryDescriptionTextView = itemView.findViewById(R.id.spinnerItemVehicleCategoryDescription);
        vehicleCategoryDescriptionTextView.setText(mVehicleCategoryDescriptions.get(position));

        return itemView;
    }
}
