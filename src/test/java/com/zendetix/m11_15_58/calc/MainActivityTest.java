/*
 * Robolectric tests that drive the main screen as a user would: they save tariffs through
 * DataManager, click buttons, pick spinner positions and dialog items, then read the texts of the
 * dialog the calc button opens. Each test starts the activity after recording a recent tariff
 * update, so no download runs. The static helpers click, latestDialog, tariff and text are shared
 * with TariffUpdateTest.
 */
package com.zendetix.m11_15_58.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.db.DataManager;
import com.zendetix.m11_15_58.calc.model.Tariff;
import com.zendetix.m11_15_58.calc.utils.Preferences;
import com.zendetix.m11_15_58.calc.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void startWithRecentTariffs() {
        // a recent update: the activity starts without a download
        Preferences.setLastUpdateSuccess(context, Utils.getTimeInMillis());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Sets the discount fare at four fifths by integer division; for example, 240 gives 192 and 10
     * gives 8.
     */
    static Tariff tariff(int vehicleCategory, int day, String departure, String destination, String timeBeg, String timeEnd, int fare) {
        Tariff tariff = new Tariff(vehicleCategory, day, departure, destination, timeBeg, timeEnd);
        tariff.fare = fare;
        tariff.fareDiscount = fare * 4 / 5;
        return tariff;
    }

    /**
     * Idling the main looper after the click lets the work it posts, such as a fragment
     * transaction showing a dialog, run before the test looks.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the most recently shown dialog, which is an earlier one if the expected dialog never
     * appeared.
     */
    static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Opens the category dialog from the given label and clicks the item at position; the activity
     * saves it for whichever tab is current at that moment.
     */
    private void chooseVehicleCategory(int textViewId, int position) {
        click(activity, textViewId);
        shadowOf((AlertDialog) latestDialog()).clickOnItem(position);
    }

    private String textOf(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void singleTripShowsTheFareOfTheChosenCategoryRouteDayAndTime() {
        ArrayList<Tariff> tariffs = new ArrayList<>();
        // The category 2 tariff must be chosen over the category 1 tariff on the same route, day
        // and time.
        tariffs.add(tariff(2, 3, "Sheremetyevo-2", "Zelenograd", "1000", "1600", 240));
        tariffs.add(tariff(1, 3, "Sheremetyevo-2", "Zelenograd", "1000", "1600", 120));
        new DataManager(context).saveTariffs(tariffs);

        // Position 1 gives "Category 2"; the spinner positions then pick Sheremetyevo-2 and
        // Zelenograd, as the dialog texts confirm.
        chooseVehicleCategory(R.id.singleTripTextViewVehicleCategory, 1);
        ((Spinner) activity.findViewById(R.id.singleTripSpinnerDeparture)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.singleTripSpinnerDestination)).setSelection(3);
        // Day button 3 is Wednesday under Monday = 1, and time button 2 is the 10:00 - 16:00
        // window.
        click(activity, R.id.singleTripButtonDay3);
        click(activity, R.id.singleTripButtonTime2);
        click(activity, R.id.calcButton);

        Dialog dialog = latestDialog();
        assertEquals("Category 2", text(dialog, R.id.singleTripFareTextViewVehicleCategory));
        assertEquals("Wednesday", text(dialog, R.id.singleTripFareTextViewDayOfWeek));
        assertEquals("Sheremetyevo-2 - ", text(dialog, R.id.singleTripFareTextViewDeparture));
        assertEquals("Zelenograd", text(dialog, R.id.singleTripFareTextViewDestination));
        assertEquals("10:00 - 16:00", text(dialog, R.id.singleTripFareTextViewTimeOfDay));
        assertEquals("240", text(dialog, R.id.singleTripFareTextViewFare));
        assertEquals("192", text(dialog, R.id.singleTripFareTextViewFareDiscount));
    }

    @Test
    public void regularTripsPriceTheWorkDaysChosenInTheCalendar() {
        ArrayList<Tariff> tariffs = new ArrayList<>();
        // Every day gets both directions at fare 10, so any work day of the month has a tariff
        // whichever days the calendar picks.
        for (int day = 1; day <= 7; day++) {
            tariffs.add(tariff(1, day, "Moscow (MKAD)", "Sheremetyevo-2", "0000", "0700", 10));
            tariffs.add(tariff(1, day, "Sheremetyevo-2", "Moscow (MKAD)", "2200", "2400", 10));
        }
        new DataManager(context).saveTariffs(tariffs);

        // The departure spinner keeps position 0 and the outward time its first window, 0:00 -
        // 7:00 as asserted below. The tariffs above only price Moscow (MKAD) to Sheremetyevo-2 and
        // back.
        click(activity, R.id.tabRegularTripsSwitchButton);
        ((Spinner) activity.findViewById(R.id.regularTripsSpinnerDestination)).setSelection(1);
        click(activity, R.id.regularTripsBackButtonTime5);
        click(activity, R.id.regularTripsTextViewCalendar);
        Dialog calendar = latestDialog();
        // The work-days button followed by OK hands the chosen days to the activity through
        // onSelectDays.
        calendar.findViewById(R.id.dialogCalendarWorkDaysButton).performClick();
        calendar.findViewById(R.id.dialogCalendarOkButton).performClick();

        // the calendar opens on this month
        Calendar day = Calendar.getInstance();
        int month = day.get(Calendar.MONTH);
        int workDays = 0;
        for (day.set(Calendar.DAY_OF_MONTH, 1); day.get(Calendar.MONTH) == month; day.add(Calendar.DAY_OF_MONTH, 1)) {
            int dayOfWeek = day.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY) workDays++;
        }
        int trips = 2 * workDays;
        int total = 0;
        // Per-trip price on a fare of 10, by trip number within the month: 8 up to trip 20, 5 up
        // to 30, 4 up to 44 and 3 after that. For example, 22 work days give 44 trips and 160 + 50
        // + 56 = 266, so 440 - 266 = 174 is saved.
        for (int trip = 1; trip <= trips; trip++) {
            total += trip <= 20 ? 8 : trip <= 30 ? 5 : trip <= 44 ? 4 : 3;
        }
        String daysAndTrips = "Work days: " + workDays + ", trips: " + trips;
        // The label must read the same on the screen as inside the fare dialog.
        assertEquals(daysAndTrips, textOf(R.id.regularTripsTextViewCalendar));

        click(activity, R.id.calcButton);
        Dialog dialog = latestDialog();
        assertEquals(daysAndTrips, text(dialog, R.id.regularTripsFareTextViewDaysAndTrips));
        assertEquals("0:00 - 7:00", text(dialog, R.id.regularTripsFareTextViewTimeOfDayDeparture));
        assertEquals("22:00 - 24:00", text(dialog, R.id.regularTripsFareTextViewTimeOfDayBack));
        assertEquals(String.valueOf(total), text(dialog, R.id.regularTripsFareTextViewTotalCosts));
        assertEquals(String.valueOf(10 * trips - total), text(dialog, R.id.regularTripsFareTextViewDelta));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCalendarCloseButtonCancelsTheChoice() {
        click(activity, R.id.tabRegularTripsSwitchButton);
        click(activity, R.id.regularTripsTextViewCalendar);
        Dialog calendar = latestDialog();
        // the buttons beside the calendar fit on the screen
        assertTrue(calendar.findViewById(R.id.dialogCalendarOkButton).getHeight() > 0);
        calendar.findViewById(R.id.dialogCalendarWorkDaysButton).performClick();
        // The close button must drop the work days picked just before it, so the label still reads
        // as not selected.
        calendar.findViewById(R.id.closelButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(calendar.isShowing());
        assertEquals(activity.getString(R.string.calendar_not_selected), textOf(R.id.regularTripsTextViewCalendar));
    }

    @Test
    public void vehicleCategoryIsKeptPerTabAcrossARestart() {
        // Position 2 is saved for the single-trip tab. The regular tab is switched to before the
        // second choice so that position 3 is saved under that tab's own key.
        chooseVehicleCategory(R.id.singleTripTextViewVehicleCategory, 2);
        click(activity, R.id.tabRegularTripsSwitchButton);
        assertEquals("Category 1", textOf(R.id.regularTripsTextViewVehicleCategory));
        chooseVehicleCategory(R.id.regularTripsTextViewVehicleCategory, 3);

        // A new activity reads both categories back from Preferences, each shown as its position
        // plus one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Category 3", textOf(R.id.singleTripTextViewVehicleCategory));
        assertEquals("Category 4", textOf(R.id.regularTripsTextViewVehicleCategory));
    }

    @Test
    public void swapExchangesDepartureAndDestination() {
        Spinner departure = activity.findViewById(R.id.singleTripSpinnerDeparture);
        Spinner destination = activity.findViewById(R.id.singleTripSpinnerDestination);
        departure.setSelection(2);
        destination.setSelection(4);

        click(activity, R.id.singleTripSwapDirectionImageView);

        assertEquals(4, departure.getSelectedItemPosition());
        assertEquals(2, destination.getSelectedItemPosition());
    }

    @Test
    public void calcWithoutTariffsWarns() {
        // No tariffs were saved in this test, so calc stops at the warning.
        click(activity, R.id.calcButton);

        Dialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.warning_dialog_title), text(dialog, R.id.dialogTitleTextView));
        assertEquals(activity.getString(R.string.warning_dialog_message_no_tariffs_data), text(dialog, R.id.dialogInfoMessageTextView));
    }

    @Test
    public void infoMenuOpensInfoActivityAndItsUpArrowReturns() {
        // The menu click must start InfoActivity, and the up arrow on InfoActivity must finish it.
        shadowOf(activity).clickMenuItem(R.id.action_info);
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        shadowOf(info).clickMenuItem(android.R.id.home);
        assertTrue(info.isFinishing());
    }
}
