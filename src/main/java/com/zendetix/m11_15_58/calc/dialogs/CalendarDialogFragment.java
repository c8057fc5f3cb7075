/*
 * Shows a month calendar in a dialog where the user picks several trip days, starting from days
 * chosen earlier, and hands the result to the host activity. newInstance turns a RegularTripsDays
 * into CalendarDay values kept in the fragment arguments. onCreateDialog inflates the views, wires
 * the buttons, limits the calendar's date range and reselects the stored days. The show listener
 * adjusts the window and the calendar's header once the dialog is on screen. OK builds a new
 * RegularTripsDays from the selection, passes it to the activity and dismisses; close cancels.
 * Every listener works on the calendarView field, which onCreateDialog assigns, so none of them
 * can run before it.
 */
package com.zendetix.m11_15_58.calc.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.R;
import com.zendetix.m11_15_58.calc.htmlParser.TariffsConverter;
import com.zendetix.m11_15_58.calc.model.RegularTripsDay;
import com.zendetix.m11_15_58.calc.model.RegularTripsDays;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialogFragment extends DialogFragment {

    /**
     * The host activity implements this to receive the chosen days when OK is pressed. The
     * fragment tests with instanceof, so an activity without it simply gets no result.
     */
    public interface OnSelectDaysListener {
        void onSelectDays(RegularTripsDays days);
    }

    /**
     * Looked up by the id name "calendarView" in the inflated dialog layout, then shared by the
     * show listener and all button handlers.
     */
    CalendarView calendarView;

    /**
     * Runs once the dialog is shown, when the window attributes and the framework title divider
     * and button panel exist and can be changed.
     */
    private DialogInterface.OnShowListener dialogShow = new DialogInterface.OnShowListener() {
        @Override
        public void onShow(DialogInterface dialogInterface) {
            Dialog dialog = (Dialog) dialogInterface;

            // Only in landscape does the window stretch to full width and the calendar header take
            // the action bar height. In portrait both keep their defaults.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                /* Set dialog width to full width */
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                // copyFrom starts from the window's current attributes, so width is the only value
                // that changes.
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(layoutParams);

                TypedValue typedValue = new TypedValue();
                // If the theme has no actionBarSize, setTopBarHeight is never called and the
                // calendar header keeps its natural height.
                if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int calendarViewTopBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
                    calendarView.setTopBarHeight(calendarViewTopBarHeight);
                }
            }

            // The builder sets no buttons of its own, because OK and the other actions live in the
            // dialog layout, so the empty framework button bar is hidden.
            DialogUtils.hideTitleDivider(dialog);
            DialogUtils.hideButtonBar(dialog);
            calendarView.setTileHeight(getResources().getDimensionPixelSize(R.dimen.calendar_view_tile_height));
        }
    };

    /**
     * Adds every day of the displayed month to the selection. Days already selected in other
     * months stay selected.
     */
    private View.OnClickListener allDaysButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CalendarView calendarView = CalendarDialogFragment.this.calendarView;
            // getCurrentDate gives the month being shown, which is the only month this handler
            // changes.
            CalendarDay calendarDay = calendarView.getCurrentDate();
            Calendar calendar = calendarDay.getCalendar();

            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);

            int dayOfMonth = 1;
            // A separate Calendar walks the month one day at a time, and dayOfMonth is advanced in
            // step with it.
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The loop ends when add rolls over into the next month. For February 2023, days 1 to
            // 28 are selected, then the calendar reaches 1 March and the loop stops.
            while (currentMonth == calendar.get(Calendar.MONTH)) {
                CalendarDay cDay = CalendarDay.from(currentYear, currentMonth, dayOfMonth);
                calendarView.setDateSelected(cDay, true);

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                ++dayOfMonth;
            }
        }
    };

    /**
     * Walks the displayed month like the all-days handler. It selects Monday to Friday and
     * deselects Saturday and Sunday, so weekend days in that month are cleared even if they were
     * picked before. For a month that starts on a Saturday, days 1 and 2 are deselected and day 3
     * is selected.
     */
    private View.OnClickListener workDaysButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CalendarView calendarView = CalendarDialogFragment.this.calendarView;
            CalendarDay calendarDay = calendarView.getCurrentDate();
            Calendar calendar = calendarDay.getCalendar();

            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);

            int dayOfMonth = 1;
            calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, currentYear);
            calendar.set(Calendar.MONTH, currentMonth);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            while (currentMonth == calendar.get(Calendar.MONTH)) {
                int dow = calendar.get(Calendar.DAY_OF_WEEK);
                boolean isWorkday;
                if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) {
                    isWorkday = false;
                } else {
                    isWorkday = true;
                }
                CalendarDay cDay = CalendarDay.from(currentYear, currentMonth, dayOfMonth);
                calendarView.setDateSelected(cDay, isWorkday);

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                ++dayOfMonth;
            }
        }
    };

    /**
     * Removes every selected date, including dates in months not currently shown.
     */
    private View.OnClickListener clearButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CalendarDialogFragment.this.calendarView.clearSelection();
        }
    };

    /**
     * Converts every selected date into a RegularTripsDay, including dates outside the displayed
     * month. The order follows getSelectedDates.
     */
    private View.OnClickListener okButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RegularTripsDays days = new RegularTripsDays();

            CalendarView calendarView = CalendarDialogFragment.this.calendarView;
            List<CalendarDay> selectedDates = calendarView.getSelectedDates();
            // With no selection, an empty RegularTripsDays is still delivered to the listener.
            if (selectedDates != null && !selectedDates.isEmpty()) {
                for(CalendarDay calendarDay : selectedDates) {
                    Calendar calendar = calendarDay.getCalendar();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    // The weekday is read from the same Calendar, so each stored day carries its
                    // own day of week.
                    int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                    RegularTripsDay day = new RegularTripsDay(year, month, dayOfMonth, dayOfWeek);
                    days.addDay(day);
                }
            }

            Activity activity = CalendarDialogFragment.this.getActivity();
            if (activity instanceof OnSelectDaysListener) {
                OnSelectDaysListener calendarViewDialogDaysListener = (OnSelectDaysListener)activity;
                calendarViewDialogDaysListener.onSelectDays(days);
            }

            // dismiss ends the dialog without the cancel notification. Close uses cancel, which
            // does notify.
            CalendarDialogFragment.this.getDialog().dismiss();
        }
    };

    private View.OnClickListener closeButtonClick = new View.OnClickListener() {
        public void onClick(View v) {
            CalendarDialogFragment.this.getDialog().cancel();
        }
    };

    /**
     * Puts the title and the preselected dates into the arguments so they survive the fragment
     * being recreated. If days is null or has no entries, the "selectedDates" key is left out and
     * nothing is preselected.
     */
    public static CalendarDialogFragment newInstance(String title, RegularTripsDays days) {
        CalendarDialogFragment calendarDialogFragment = new CalendarDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", title);

        if (days != null) {
            ArrayList<RegularTripsDay> daysList = days.getDays();
            if (daysList != null && !daysList.isEmpty()) {
                ArrayList<CalendarDay> selectedDates = new ArrayList<>();
                for (RegularTripsDay day : daysList) {
                    // year, month and dayOfMonth go through unchanged. They match the
                    // Calendar.YEAR, Calendar.MONTH and Calendar.DAY_OF_MONTH values that
                    // okButtonClick stores.
                    CalendarDay calendarDay = CalendarDay.from(day.year, day.month, day.dayOfMonth);
                    selectedDates.add(calendarDay);
                }
                args.putParcelableArrayList("selectedDates", selectedDates);
            }
        }

        calendarDialogFragment.setArguments(args);
        return calendarDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String title = args.getString("title");

        Activity activity = getActivity();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater layoutInflater = activity.getLayoutInflater();

        ImageButton closeButton = null;

        // In portrait, a custom title view carries the title and the close button. In landscape no
        // title is set and the close button comes from the dialog layout instead.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            View titleView = layoutInflater.inflate(R.layout.dialog_title, null);

            TextView titleTextView = titleView.findViewById(R.id.dialogTitleTextView);
            titleTextView.setText(title);

            closeButton = titleView.findViewById(R.id.closelButton);

            dialogBuilder.setCustomTitle(titleView);
        }

        // A null parent is passed because the AlertDialog attaches the view itself, so the lint
        // warning is suppressed.
        @SuppressLint("InflateParams")
        View dialogView = layoutInflater.inflate(R.layout.dialog_calendar, null);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            closeButton = dialogView.findViewById(R.id.closelButton);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(closeButtonClick);
        }

        Button allDaysButton = dialogView.findViewById(R.id.dialogCalendarAllDaysButton);
        allDaysButton.setOnClickListener(allDaysButtonClick);

        Button workDaysButton = dialogView.findViewById(R.id.dialogCalendarWorkDaysButton);
        workDaysButton.setOnClickListener(workDaysButtonClick);

        Button clearButton = dialogView.findViewById(R.id.dialogCalendarClearButton);
        clearButton.setOnClickListener(clearButtonClick);

        Button okButton = dialogView.findViewById(R.id.dialogCalendarOkButton);
        okButton.setOnClickListener(okButtonClick);

        // The calendar id is resolved by name at runtime in the activity's package, not through an
        // R.id constant.
        int calendarViewResourceId = getResources().getIdentifier("calendarView", "id", getActivity().getPackageName());

        calendarView = dialogView.findViewById(calendarViewResourceId);
        // If the layout has no such view, the date range, weekday labels, preselection and
        // landscape styling are all skipped.
        if (calendarView != null) {
            int minYear, minMonth, minDay;

            // The earliest date is the first day of the previous month. On 15 March 2024, the day
            // is set to 1 March, then one month is subtracted, giving 1 February 2024.
            Calendar minCalendar = Calendar.getInstance();
            minCalendar.set(Calendar.DAY_OF_MONTH, 1);
            minCalendar.add(Calendar.MONTH, -1);
            minYear = minCalendar.get(Calendar.YEAR);
            minMonth = minCalendar.get(Calendar.MONTH);
            minDay = 1;

            int maxYear, maxMonth, maxDay;

            // The latest date is the last day of the month one year and one month ahead. On 15
            // March 2024: 1 March 2024, plus a year gives 1 March 2025, plus two months gives 1
            // May 2025, minus a day gives 30 April 2025. Setting day 1 first makes the final
            // minus-one-day land on a month end.
            Calendar maxCalendar = Calendar.getInstance();
            maxCalendar.set(Calendar.DAY_OF_MONTH, 1);
            maxCalendar.add(Calendar.YEAR, 1);
            maxCalendar.add(Calendar.MONTH, 2);
            maxCalendar.add(Calendar.DAY_OF_MONTH, -1);
            maxYear = maxCalendar.get(Calendar.YEAR);
            maxMonth = maxCalendar.get(Calendar.MONTH);
            maxDay = maxCalendar.get(Calendar.DAY_OF_MONTH);

            calendarView.setTitleAnimationOrientation(MaterialCalendarView.VERTICAL);

            // newState() collects the display mode, Monday as the first weekday, and the min and
            // max dates, and commit applies them together.
            calendarView.newState().setCalendarDisplayMode(CalendarMode.MONTHS)
                    .setFirstDayOfWeek(Calendar.MONDAY)
                    .setMinimumDate(CalendarDay.from(minYear, minMonth, minDay))
                    .setMaximumDate(CalendarDay.from(maxYear, maxMonth, maxDay))
                    .commit();

            calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);

            CharSequence[] weekDays = activity.getResources().getStringArray(R.array.calendar_week_day_labels);
            // Labels come from the string array in the formatter's order. Each label is coloured
            // in full by the colour TariffsConverter returns for its dayOfWeek.
            calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(weekDays) {
                @Override
                public CharSequence format(int dayOfWeek) {
                    CharSequence weekDayLabel = super.format(dayOfWeek);

                    int color = TariffsConverter.getCalendarDayOfWeekColor(getActivity(), dayOfWeek);

                    Spannable weekDaySpannableLabel = new SpannableString(weekDayLabel);
                    weekDaySpannableLabel.setSpan(new ForegroundColorSpan(color), 0, weekDaySpannableLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    return weekDaySpannableLabel;
                }
            });

            // Reselects the days that newInstance stored, so the dialog opens showing the earlier
            // choice.
            if (args.containsKey("selectedDates")) {
                ArrayList<CalendarDay> selectedDates = args.getParcelableArrayList("selectedDates");
                for (CalendarDay selectedDate : selectedDates) {
                    calendarView.setDateSelected(selectedDate, true);
                }
            }

            // In landscape the header text turns white. The header's top padding is set to the
            // close button's top padding, using the button found in the dialog layout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                calendarView.setTopBarTextColor(Color.WHITE);
                if (closeButton != null) {
                    int paddingTop = closeButton.getPaddingTop();
                    calendarView.setTopBarPaddingTop(paddingTop);
                }
            }
        }

        dialogBuilder.setView(dialogView);

        AlertDialog dialog = dialogBuilder.create();

        // Attaching the show listener defers the window and header changes until the dialog's
        // views exist.
        dialog.setOnShowListener(dialogShow);

        return dialog;
    }
}
