/*
 * Shows a single-choice list of vehicle categories, each row built by VehicleCategoriesAdapter
 * from two string arrays passed in through the arguments. Tapping a row reports its position to
 * the host activity when that activity implements OnSelectVehicleCategoryListener, and then
 * dismisses the dialog. The title's close button cancels the dialog without reporting anything.
 * When the dialog is shown in landscape its window is stretched to full width and height, and the
 * title divider and button bar are hidden.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;
import com.zendetix.m11_15_58.calc.adapters.VehicleCategoriesAdapter;

/**
 * DialogFragment displaying vehicle categories
 */
public class VehicleCategoryDialogFragment extends DialogFragment implements DialogInterface.OnClickListener{
    /**
     * Implemented by activities to receive the selected vehicle category
     */
    public interface OnSelectVehicleCategoryListener {
        /**
         * position is the adapter index of the tapped row, so it follows the order of the arrays
         * given to newInstance.
         */
        void onSelectVehicleCategory(int position);
    }

    /**
     * Create a new instance of VehicleCategoryDialogFragment
     * @param title Dialog title
     * @param vehicleCategories Vehicle categories
     * @param vehicleCategoryDescriptions Vehicle categoy description
     */
    public static VehicleCategoryDialogFragment newInstance(String title,
                                                            @NonNull String[] vehicleCategories,
                                                            @NonNull String[] vehicleCategoryDescriptions){
        VehicleCategoryDialogFragment dialog = new VehicleCategoryDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        // Both arrays travel in the arguments so that a re-created fragment can rebuild the same
        // adapter.
        args.putStringArray("vehicleCategories", vehicleCategories);
        args.putStringArray("vehicleCategoryDescriptions", vehicleCategoryDescriptions);

        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        Bundle args = getArguments();
        String title = args.getString("title");

        final Activity activity = getActivity();
        AlertDialog.Builder dialogBuilder  = new AlertDialog.Builder(activity);

        // setting custom title
        //------------------------------------------------------------------------//
        LayoutInflater li = activity.getLayoutInflater();
        View dialogTitleView = li.inflate(R.layout.dialog_title, null);

        TextView dialogTitleTextView = dialogTitleView.findViewById(R.id.dialogTitleTextView);
        dialogTitleTextView.setText(title);

        ImageButton closeButton = dialogTitleView.findViewById(R.id.closelButton);
        closeButton.setOnClickListener(closeButtonClick);

        dialogBuilder.setCustomTitle(dialogTitleView);
        //------------------------------------------------------------------------//

        // Get the arrays from the Bundle
        String[] vehicleCategories = args.getStringArray("vehicleCategories");
        String[] vehicleCategoryDescriptions = args.getStringArray("vehicleCategoryDescriptions");

        VehicleCategoriesAdapter vehicleCategoriesAdapter =
                new VehicleCategoriesAdapter(
                        activity,
                        R.layout.list_item_vehicle_category,
                        vehicleCategories,
                        vehicleCategoryDescriptions
                );

        // A checkedItem of -1 leaves no row preselected, and this fragment receives the clicks
        // through its own onClick.
        dialogBuilder.setSingleChoiceItems(vehicleCategoriesAdapter, -1, this);

        Dialog dialog = dialogBuilder.create();
        dialog.setOnShowListener(dialogShow);
        return dialog;
    }

    /**
     * Set vehicle category by user clicked item position at the dialog
     * @param dialog The dialog that is active
     * @param which The position of the item clicked
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = getActivity();
        // instanceof is false for a null activity or for a host without the interface; the
        // selection then goes unreported, but the dialog is still dismissed.
        if(activity instanceof VehicleCategoryDialogFragment.OnSelectVehicleCategoryListener) {
            VehicleCategoryDialogFragment.OnSelectVehicleCategoryListener onSelectVehicleCategoryListener = (VehicleCategoryDialogFragment.OnSelectVehicleCategoryListener) activity;
            onSelectVehicleCategoryListener.onSelectVehicleCategory(which);
        }
        // Dismissing right after the first tap makes the single-choice list behave as a one-tap
        // picker.
        getDialog().dismiss();
    }

    private DialogInterface.OnShowListener dialogShow = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            Dialog mDialog = (Dialog) dialog;

            //set dialog width
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(mDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;

                // Unlike the fare dialogs, the height is also forced to MATCH_PARENT in landscape,
                // giving the list the whole screen height.
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                mDialog.getWindow().setAttributes(lp);
            }

            // Hide the title divider
            DialogUtils.hideTitleDivider(mDialog);

            // Hide the button bar
            DialogUtils.hideButtonBar(mDialog);
        }
    };

    // Listener for close button click
    private View.OnClickListener closeButtonClick = new View.OnClickListener() {
        // Cancelling closes the dialog without calling the selection listener, so the host keeps
        // its current category.
        @Override
        public void onClick(View v) {
            // cancel the dialog
            getDialog().cancel();
        }
    };
}
