/*
 * Builds a read-only dialog that shows the tariff for one single trip. newInstance copies the
 * needed ContentValues entries into the argument Bundle, and onCreateDialog reads them back by the
 * same keys. onCreateDialog first computes every display string and colour, and only then fills
 * the views. TariffsConverter turns the day-of-week integer into both a long day name and its text
 * colour, and the fares are printed as plain integers. When the dialog is shown it widens in
 * landscape and hides its title divider and button bar; the close button cancels it and the
 * optional OK button dismisses it.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;
import com.zendetix.m11_15_58.calc.htmlParser.TariffsConverter;

import java.util.Locale;

/**
 * DialogFragment displaying single trip tariff information
 */
public class SingleTripFareDialogFragment extends DialogFragment {
    /**
     * The framework re-creates fragments through this no-argument constructor, so state comes only
     * from the argument Bundle.
     */
    public SingleTripFareDialogFragment() {
    }

    /**
     * Create a new instance of SingleTripFareDialogFragment
     * @param title Dialog title
     * @param fareTariffs Single trip fare tariffs
     */
    public static SingleTripFareDialogFragment newInstance(String title, ContentValues fareTariffs){
        SingleTripFareDialogFragment dialog = new SingleTripFareDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("VehicleCategoryName", fareTariffs.getAsString("VehicleCategoryName"));
        // getAsInteger yields null for a missing or unconvertible key, and unboxing that null into
        // putInt throws NullPointerException, so "DayOfWeek", "Fare" and "FareDiscount" must be
        // present.
        args.putInt("DayOfWeek", fareTariffs.getAsInteger("DayOfWeek"));

        args.putString("DepartureName", fareTariffs.getAsString("DepartureName"));
        args.putString("DestinationName", fareTariffs.getAsString("DestinationName"));
        args.putString("TimeOfDayBeg", fareTariffs.getAsString("TimeOfDayBeg"));
        args.putString("TimeOfDayEnd", fareTariffs.getAsString("TimeOfDayEnd"));
        args.putInt("Fare", fareTariffs.getAsInteger("Fare"));
        args.putInt("FareDiscount", fareTariffs.getAsInteger("FareDiscount"));

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * onAttach only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater li = activity.getLayoutInflater();

        // setting custom title
        //-----------------------------------------------//
        View dialogTitleView = li.inflate(R.layout.dialog_title, null);

        TextView dialogTitleTextView = dialogTitleView.findViewById(R.id.dialogTitleTextView);
        final String title = getArguments().getString("title");
        dialogTitleTextView.setText(title);

        ImageButton closeButton = dialogTitleView.findViewById(R.id.closelButton);
        closeButton.setOnClickListener(closeButtonClick);

        alertDialogBuilder.setCustomTitle(dialogTitleView);
        //-----------------------------------------------//

        // Inflate the layout
        View view = li.inflate(R.layout.dialog_single_trip_fare, null);

        //Dialog content
        Bundle args = getArguments();

        final String vehicleCategoryName = args.getString("VehicleCategoryName");
        int dayOfWeek = args.getInt("DayOfWeek");

        // The same dayOfWeek value selects both the displayed day name and its text colour.
        String date = TariffsConverter.getDayOfWeekDisplayNameLong(getActivity(), dayOfWeek);

        //установим цвет дня недели
        int textColor = TariffsConverter.getDayOfWeekColor(getActivity(), dayOfWeek);

        String departure = args.getString("DepartureName")+" - ";
        String destination = args.getString("DestinationName");

        String begTimeOfDay = args.getString("TimeOfDayBeg");
        String endTimeOfDay = args.getString("TimeOfDayEnd");
        // The begin and end times are each rebuilt as hour:minutes through TariffsConverter and
        // joined into one "begin - end" range.
        String timeOfDay =  TariffsConverter.extractTimeHour(begTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(begTimeOfDay)
                +" - "+TariffsConverter.extractTimeHour(endTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(endTimeOfDay);

        int fare = args.getInt("Fare");
        int fareDiscount = args.getInt("FareDiscount");

        // Set View's properties
        TextView vehicleCategoryTextView = view.findViewById(R.id.singleTripFareTextViewVehicleCategory);
        vehicleCategoryTextView.setText(vehicleCategoryName);

        TextView dayOfWeekTextView = view.findViewById(R.id.singleTripFareTextViewDayOfWeek);
        dayOfWeekTextView.setText(date);
        dayOfWeekTextView.setTextColor(textColor);

        TextView departureTextView = view.findViewById(R.id.singleTripFareTextViewDeparture);
        departureTextView.setText(departure);
        TextView destinationTextView = view.findViewById(R.id.singleTripFareTextViewDestination);
        destinationTextView.setText(destination);

        TextView fareTextView = view.findViewById(R.id.singleTripFareTextViewFare);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        fareTextView.setText(String.format(Locale.US, "%1$d", fare));
        TextView fareDiscountTextView = view.findViewById(R.id.singleTripFareTextViewFareDiscount);
        fareDiscountTextView.setText(String.format(Locale.US, "%1$d", fareDiscount));



        TextView timeOfDayTextView = view.findViewById(R.id.singleTripFareTextViewTimeOfDay);
        timeOfDayTextView.setText(timeOfDay);






        // The "OK" button may be absent from the layout
        Button btn = view.findViewById(R.id.dialogSingleTripFareOkButton);
        // The OK button is wired only when the inflated layout actually contains it, because
        // findViewById returns null otherwise.
        if (btn != null) {
            btn.setOnClickListener(okButtonClick);
        }

        alertDialogBuilder.setView(view);
        final Dialog alertDialog = alertDialogBuilder.create();
        // The show listener runs after the dialog window exists, which is when its size and
        // internal views can be changed.
        alertDialog.setOnShowListener(dialogShow);
        return alertDialog;
    }




    /**
     * In landscape only the width is forced to MATCH_PARENT, with the other attributes copied from
     * the current window; portrait keeps the default size.
     */
    private DialogInterface.OnShowListener dialogShow = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialog) {
            Dialog mDialog = (Dialog) dialog;

            //set dialog width
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(mDialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                mDialog.getWindow().setAttributes(lp);
            }

            // Hide the title divider
            DialogUtils.hideTitleDivider(mDialog);

            // Hide the button bar
            DialogUtils.hideButtonBar(mDialog);
        }
    };

    // Listener for ok button click
    private View.OnClickListener okButtonClick = new View.OnClickListener() {
        // Dismissing closes the dialog without invoking its cancel listener.
        @Override
        public void onClick(View v) {
            // Dismiss dialog
            getDialog().dismiss();
        }
    };

    // Listener for close button click
    private View.OnClickListener closeButtonClick = new View.OnClickListener() {
        // Cancelling invokes the dialog's cancel listener before it is dismissed.
        @Override
        public void onClick(View v) {
            // cancel the dialog
            getDialog().cancel();
        }
    };


}
