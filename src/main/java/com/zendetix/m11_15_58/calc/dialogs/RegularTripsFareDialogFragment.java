/*
 * Builds a read-only dialog that summarises a tariff for regular trips. newInstance copies the
 * needed ContentValues entries into the fragment's argument Bundle, and onCreateDialog reads them
 * back by the same keys, so the key strings on both sides must match. onCreateDialog fills a
 * custom title and a content layout. The days-and-trips line picks one of four string templates by
 * which of the work-day and days-off counts are zero, and paints the days-off number in the colour
 * TariffsConverter returns for Sunday. When the dialog is shown it widens to full width in
 * landscape and hides the title divider and button bar; the title's close button cancels it and
 * the optional OK button dismisses it.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;
import com.zendetix.m11_15_58.calc.htmlParser.TariffsConverter;

import java.util.Calendar;
import java.util.Locale;

/**
 * DialogFragment displaying regular trip tariff information
 */
public class RegularTripsFareDialogFragment extends DialogFragment {
    /**
     * The framework re-creates fragments through this no-argument constructor, so all data must
     * arrive through the argument Bundle set in newInstance.
     */
    public RegularTripsFareDialogFragment() {
    }

    /**
     * Create a new instance of RegularTripsFareDialogFragment
     * @param title Dialog title
     * @param fareTariffs Regular trip fare tariffs
     */
    public static RegularTripsFareDialogFragment newInstance(String title, ContentValues fareTariffs){
        RegularTripsFareDialogFragment dialog = new RegularTripsFareDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("VehicleCategoryName", fareTariffs.getAsString("VehicleCategoryName"));
        // ContentValues.getAsInteger returns null when a key is absent or cannot be converted, and
        // unboxing that null into putInt throws NullPointerException, so every integer key read
        // here must be present in fareTariffs.
        args.putInt("WorkDaysCount", fareTariffs.getAsInteger("WorkDaysCount"));
        args.putInt("DaysOffCount", fareTariffs.getAsInteger("DaysOffCount"));

        args.putString("Departure", fareTariffs.getAsString("Departure"));
        args.putString("DepartureName", fareTariffs.getAsString("DepartureName"));
        args.putString("Destination", fareTariffs.getAsString("Destination"));
        args.putString("DestinationName", fareTariffs.getAsString("DestinationName"));
        args.putString("TimeOfDayBeg", fareTariffs.getAsString("TimeOfDayBeg"));
        args.putString("TimeOfDayEnd", fareTariffs.getAsString("TimeOfDayEnd"));
        args.putString("TimeOfDayBegBack", fareTariffs.getAsString("TimeOfDayBegBack"));
        args.putString("TimeOfDayEndBack", fareTariffs.getAsString("TimeOfDayEndBack"));
        args.putInt("FareDiscount", fareTariffs.getAsInteger("FareDiscount"));
        args.putInt("TotalCosts", fareTariffs.getAsInteger("TotalCosts"));
        args.putInt("Delta", fareTariffs.getAsInteger("Delta"));
        args.putInt("TripsCount", fareTariffs.getAsInteger("TripsCount"));
        // Values kept as arguments rather than fields are restored by the framework when it
        // re-creates the fragment.
        dialog.setArguments(args);
        return dialog;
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
        View view = li.inflate(R.layout.dialog_regular_trips_fare, null);

        //Dialog content
        Bundle args = getArguments();

        final String vehicleCategoryName = args.getString("VehicleCategoryName");
        TextView vehicleCategoryTextView = view.findViewById(R.id.regularTripsFareTextViewVehicleCategory);
        vehicleCategoryTextView.setText(vehicleCategoryName);

        TextView daysAndTripsTextView = view.findViewById(R.id.regularTripsFareTextViewDaysAndTrips);

        int workDaysCount = args.getInt("WorkDaysCount");
        int daysOffCount = args.getInt("DaysOffCount");
        int tripsCount = args.getInt("TripsCount");

        // The days-off count is wrapped in '|' markers to be colored below
        String selectedDays;
        // The four branches follow which counts are zero; with both zero a "---" placeholder is
        // shown and no template is formatted.
        if(workDaysCount==0 && daysOffCount==0){
            selectedDays = "---";
            tripsCount=0;
        }
        else if(workDaysCount>0 && daysOffCount==0){
            selectedDays = getString(R.string.calendar_selected_work_days);
        }
        else if(workDaysCount==0 && daysOffCount>0){
            // In the days-off-only template the days-off count is the first format argument, so
            // "%1$d" is the placeholder wrapped in '|' markers.
            selectedDays = getString(R.string.calendar_selected_days_off).replace("%1$d","|%1$d|");
        }
        else {
            // In the combined template the days-off count is the second argument, so "%2$d" is
            // wrapped instead.
            selectedDays = getString(R.string.calendar_selected_days).replace("%2$d", "|%2$d|");
        }

        String selectedDaysFormatted;
        if(workDaysCount==0 && daysOffCount==0){
            selectedDaysFormatted = selectedDays;
        }
        else if(workDaysCount>0 && daysOffCount==0){
            // Argument order must match the template chosen above; for example, work 5, off 2,
            // trips 14 in the combined case formats (5, 2, 14), and "|%2$d|" becomes "|2|".
            selectedDaysFormatted = String.format(selectedDays, workDaysCount, tripsCount);
        }
        else if(workDaysCount==0 && daysOffCount>0){
            selectedDaysFormatted = String.format(selectedDays, daysOffCount, tripsCount);
        }
        else {
            selectedDaysFormatted = String.format(selectedDays, workDaysCount, daysOffCount, tripsCount);
        }

        // The first '|' gives the span start; once it is removed, the text after it shifts left by
        // one, so the next '|' index is exactly the span end. Example: "a |2| b" has its first '|'
        // at 2 and becomes "a 2| b", the next '|' is at 3, and the result is "a 2 b" with the span
        // [2,3) covering "2".
        int cStart = selectedDaysFormatted.indexOf("|");
        if (cStart>=0) selectedDaysFormatted =  selectedDaysFormatted.replaceFirst("\\|", "");
        int cEnd = selectedDaysFormatted.indexOf("|");
        if (cEnd>=0) selectedDaysFormatted =  selectedDaysFormatted.replaceFirst("\\|", "");

        //получим цвет дня
        if (cStart>=0 && cEnd>=0){
            // The span is applied only when both markers were found; in the work-days-only and
            // "---" cases no markers exist and the plain string is set instead.
            int textColor = TariffsConverter.getCalendarDayOfWeekColor(activity, Calendar.SUNDAY);
            Spannable spannableString = new SpannableString(selectedDaysFormatted);
            spannableString.setSpan(new ForegroundColorSpan(textColor), cStart, cEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            daysAndTripsTextView.setText(spannableString);
        }
        else {
            daysAndTripsTextView.setText(selectedDaysFormatted);
        }


        // The separator is appended to the departure name so that the two adjacent TextViews read
        // as "Departure - Destination".
        String departure = args.getString("DepartureName")+" - ";
        String destination = args.getString("DestinationName");

        TextView departureTextView = view.findViewById(R.id.regularTripsFareTextViewDeparture);
        departureTextView.setText(departure);
        TextView destinationTextView = view.findViewById(R.id.regularTripsFareTextViewDestination);
        destinationTextView.setText(destination);

        String begTimeOfDay = args.getString("TimeOfDayBeg");
        String endTimeOfDay = args.getString("TimeOfDayEnd");
        // Each time is rebuilt as hour:minutes from the parts TariffsConverter extracts, giving a
        // "begin - end" range for the outbound trip.
        String timeOfDay = TariffsConverter.extractTimeHour(begTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(begTimeOfDay)
        +" - "+TariffsConverter.extractTimeHour(endTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(endTimeOfDay);

        TextView timeOfDayTextView = view.findViewById(R.id.regularTripsFareTextViewTimeOfDayDeparture);
        timeOfDayTextView.setText(timeOfDay);

        begTimeOfDay = args.getString("TimeOfDayBegBack");
        endTimeOfDay = args.getString("TimeOfDayEndBack");
        // The same conversion is applied to the return-trip range held under the "Back" keys.
        timeOfDay = TariffsConverter.extractTimeHour(begTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(begTimeOfDay)
                +" - "+TariffsConverter.extractTimeHour(endTimeOfDay)+":"+TariffsConverter.extractTimeMinutes(endTimeOfDay);

        TextView timeOfDayBackTextView = view.findViewById(R.id.regularTripsFareTextViewTimeOfDayBack);
        timeOfDayBackTextView.setText(timeOfDay);

        String sDeparture = args.getString("Departure");
        // When the departure code matches "Sheremetyevo-1" ignoring case, the return time range is
        // drawn struck through; equalsIgnoreCase is called on the argument, so "Departure" must be
        // non-null.
        if(sDeparture.equalsIgnoreCase("Sheremetyevo-1")){
            timeOfDayBackTextView.setPaintFlags(timeOfDayBackTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // The value stored under "FareDiscount" is shown in the average-cost-per-trip field.
        int avg = args.getInt("FareDiscount");
        int costs = args.getInt("TotalCosts");
        int delta = args.getInt("Delta");

        TextView avgTextView = view.findViewById(R.id.regularTripsFareTextViewAvgCostPerTrip);
        // Formatting with the device's default locale lets numbers use that locale's digits.
        avgTextView.setText(String.format(Locale.getDefault(), "%1$d", avg));
        TextView costsTextView = view.findViewById(R.id.regularTripsFareTextViewTotalCosts);
        costsTextView.setText(String.format(Locale.getDefault(), "%1$d", costs));
        TextView deltaTextView = view.findViewById(R.id.regularTripsFareTextViewDelta);
        deltaTextView.setText(String.format(Locale.getDefault(), "%1$d", delta));


        // The "OK" button may be absent from the layout
        Button btn = view.findViewById(R.id.dialogRegularTripsFareOkButton);
        // findViewById returns null when the layout has no such button, and the check skips wiring
        // it in that case.
        if (btn != null) {
            btn.setOnClickListener(okButtonClick);
        }

        alertDialogBuilder.setView(view);
        final Dialog alertDialog = alertDialogBuilder.create();
        // Window size and the dialog's internal views are adjusted in the show listener, after the
        // dialog has built its window.
        alertDialog.setOnShowListener(dialogShow);
        return alertDialog;
    }

    /**
     * copyFrom keeps the window's current attributes and overrides only the width; in portrait the
     * default width is left unchanged.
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
        // dismiss closes the dialog without firing its cancel listener.
        @Override
        public void onClick(View v) {
            // Dismiss the dialog
            getDialog().dismiss();
        }
    };

    // Listener for close button click
    private View.OnClickListener closeButtonClick = new View.OnClickListener() {
        // cancel fires the dialog's cancel listener and then dismisses it, which separates closing
        // from acknowledging with OK.
        @Override
        public void onClick(View v) {
            // cancel the dialog
            getDialog().cancel();
        }
    };
}
