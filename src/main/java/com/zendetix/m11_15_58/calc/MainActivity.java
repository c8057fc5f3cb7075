/*
 * Drives the fare calculator's main screen. It has two tabs: one prices a single trip, the other
 * prices regular trips over days picked in a calendar dialog. onCreate wires the listeners, labels
 * the time buttons from TIME_KEYS, checks today's day button and starts the tariff update. The
 * calc button gathers the stored category from Preferences, the route from the spinners and the
 * day and time from the checked radio buttons, passes them to Calc, adds display fields to the
 * returned ContentValues and shows them in a fare dialog. singleTripTab decides which tab is
 * priced and which preference a category choice is saved under, and the dialogs report back
 * through the two listener callbacks.
 */
package com.zendetix.m11_15_58.calc;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.zendetix.m11_15_58.calc.calc.Calc;
import com.zendetix.m11_15_58.calc.db.DataManager;
import com.zendetix.m11_15_58.calc.dialogs.CalendarDialogFragment;
import com.zendetix.m11_15_58.calc.dialogs.InfoDialogFragment;
import com.zendetix.m11_15_58.calc.dialogs.RegularTripsFareDialogFragment;
import com.zendetix.m11_15_58.calc.dialogs.SingleTripFareDialogFragment;
import com.zendetix.m11_15_58.calc.dialogs.VehicleCategoryDialogFragment;
import com.zendetix.m11_15_58.calc.htmlParser.HtmlParser;
import com.zendetix.m11_15_58.calc.htmlParser.TariffsConverter;
import com.zendetix.m11_15_58.calc.model.RegularTripsData;
import com.zendetix.m11_15_58.calc.model.RegularTripsDays;
import com.zendetix.m11_15_58.calc.model.TripData;
import com.zendetix.m11_15_58.calc.utils.Consts;
import com.zendetix.m11_15_58.calc.utils.Preferences;
import com.zendetix.m11_15_58.calc.utils.Utils;

import java.util.Calendar;

/**
 * Главный экран: вкладки разовой поездки и регулярных поездок, обновление тарифов при запуске
 */
public class MainActivity extends Activity implements CalendarDialogFragment.OnSelectDaysListener,
        VehicleCategoryDialogFragment.OnSelectVehicleCategoryListener {

    /**
     * Tariff time windows as "HHMMHHMM" keys, in the order of each tab's time buttons.
     */
    private static final String[] TIME_KEYS = {
            "00000700", "07001000", "10001600", "16002000", "20002200", "22002400"};

    /**
     * Index i holds day i + 1, Monday = 1 to Sunday = 7: onCreate checks DAY_BUTTONS[day - 1], and
     * calcSingleTrip adds one to the checked index.
     */
    private static final int[] DAY_BUTTONS = {
            R.id.singleTripButtonDay1, R.id.singleTripButtonDay2, R.id.singleTripButtonDay3,
            R.id.singleTripButtonDay4, R.id.singleTripButtonDay5, R.id.singleTripButtonDay6,
            R.id.singleTripButtonDay7};
    /**
     * Parallel to TIME_KEYS: button i is labelled and priced with TIME_KEYS[i], so the two arrays
     * must keep the same length and order.
     */
    private static final int[] SINGLE_TRIP_TIME_BUTTONS = {
            R.id.singleTripButtonTime0, R.id.singleTripButtonTime1, R.id.singleTripButtonTime2,
            R.id.singleTripButtonTime3, R.id.singleTripButtonTime4, R.id.singleTripButtonTime5};
    /**
     * The outward window of the regular trips, indexed like TIME_KEYS just as the back buttons
     * below are.
     */
    private static final int[] DEPARTURE_TIME_BUTTONS = {
            R.id.regularTripsDepartureButtonTime0, R.id.regularTripsDepartureButtonTime1,
            R.id.regularTripsDepartureButtonTime2, R.id.regularTripsDepartureButtonTime3,
            R.id.regularTripsDepartureButtonTime4, R.id.regularTripsDepartureButtonTime5};
    private static final int[] BACK_TIME_BUTTONS = {
            R.id.regularTripsBackButtonTime0, R.id.regularTripsBackButtonTime1,
            R.id.regularTripsBackButtonTime2, R.id.regularTripsBackButtonTime3,
            R.id.regularTripsBackButtonTime4, R.id.regularTripsBackButtonTime5};

    /**
     * True while the single-trip tab is shown. calc prices that tab, and onSelectVehicleCategory
     * saves to that tab's preference key, so every tab switch must go through showTab.
     */
    private boolean singleTripTab = true;
    /**
     * Starts empty, so the calendar label reads as not selected until onSelectDays replaces the
     * whole object; calcRegularTrips hands this same object to Calc.
     */
    private RegularTripsDays regularTripsDays = new RegularTripsDays();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.tabSingleTripSwitchButton).setOnClickListener(v -> showTab(true));
        findViewById(R.id.tabRegularTripsSwitchButton).setOnClickListener(v -> showTab(false));
        findViewById(R.id.calcButton).setOnClickListener(v -> calc());

        // One listener serves both tabs. The tab the choice is saved for is decided later by
        // singleTripTab, not by which label was clicked.
        View.OnClickListener chooseVehicleCategory = v -> VehicleCategoryDialogFragment.newInstance(
                getString(R.string.category_of_vehicles),
                getResources().getStringArray(R.array.vehicleCategories),
                getResources().getStringArray(R.array.vehicleCategoryDescriptions))
                .show(getFragmentManager(), "vehicleCategory");
        findViewById(R.id.singleTripTextViewVehicleCategory).setOnClickListener(chooseVehicleCategory);
        findViewById(R.id.regularTripsTextViewVehicleCategory).setOnClickListener(chooseVehicleCategory);
        // Shows both tabs' stored categories at once, since each tab keeps its own preference key.
        showVehicleCategories();

        initSwap(R.id.singleTripSwapDirectionImageView, R.id.singleTripSpinnerDeparture, R.id.singleTripSpinnerDestination);
        initSwap(R.id.regularTripsSwapDirectionImageView, R.id.regularTripsSpinnerDeparture, R.id.regularTripsSpinnerDestination);

        // Labels all three button groups the same way; for example, TIME_KEYS[1] "07001000"
        // becomes "7:00 - 10:00".
        for (int[] buttons : new int[][]{SINGLE_TRIP_TIME_BUTTONS, DEPARTURE_TIME_BUTTONS, BACK_TIME_BUTTONS}) {
            for (int i = 0; i < buttons.length; i++) {
                TextView button = findViewById(buttons[i]);
                button.setText(formatTime(TariffsConverter.extractTimeBeg(TIME_KEYS[i])) + " - "
                        + formatTime(TariffsConverter.extractTimeEnd(TIME_KEYS[i])));
            }
        }

        // today, numbered as in Calc: Monday = 1 … Sunday = 7
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // Calendar counts Sunday = 1 to Saturday = 7, so the subtraction gives Sunday 0, which is
        // moved here to 7. A Wednesday gives 4 - 1 = 3 and checks DAY_BUTTONS[2].
        if (day < 1) day = 7;
        ((RadioButton) findViewById(DAY_BUTTONS[day - 1])).setChecked(true);

        // The dialog opens with the current days, and its result comes back through onSelectDays.
        findViewById(R.id.regularTripsTextViewCalendar).setOnClickListener(v -> CalendarDialogFragment
                .newInstance(getString(R.string.calendar_of_trips), regularTripsDays)
                .show(getFragmentManager(), "calendar"));
        showDays();

        // Runs last, after every view is set up, because the status text and the dialogs it shows
        // use them.
        updateTariffs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the info item is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.action_info) {
            startActivity(new Intent(this, InfoActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position is the index in the dialog's list and is stored converted. vehicleCategoryName
     * reads the stored value minus one as an index into the same array, so in the tests position 1
     * shows "Category 2".
     */
    @Override
    public void onSelectVehicleCategory(int position) {
        String key = singleTripTab ? Consts.PREF_LAST_VEHICLE_CATEGORY_SINGLE_TRIP : Consts.PREF_LAST_VEHICLE_CATEGORY_REGULAR_TRIPS;
        Preferences.setLastVehicleCategory(this, key, TariffsConverter.convertVehicleCategory(position));
        showVehicleCategories();
    }

    @Override
    public void onSelectDays(RegularTripsDays days) {
        regularTripsDays = days;
        showDays();
    }

    /**
     * Only toggles visibility; neither tab's selections are reset, so switching back finds them as
     * they were.
     */
    private void showTab(boolean singleTrip) {
        singleTripTab = singleTrip;
        findViewById(R.id.tabSingleTrip).setVisibility(singleTrip ? View.VISIBLE : View.GONE);
        findViewById(R.id.tabRegularTrips).setVisibility(singleTrip ? View.GONE : View.VISIBLE);
    }

    /**
     * The stored category must lie between 1 and the array's length, because one is subtracted to
     * index the array.
     */
    private String vehicleCategoryName(String key) {
        return getResources().getStringArray(R.array.vehicleCategories)[Preferences.getLastVehicleCategory(this, key) - 1];
    }

    private void showVehicleCategories() {
        ((TextView) findViewById(R.id.singleTripTextViewVehicleCategory))
                .setText(vehicleCategoryName(Consts.PREF_LAST_VEHICLE_CATEGORY_SINGLE_TRIP));
        ((TextView) findViewById(R.id.regularTripsTextViewVehicleCategory))
                .setText(vehicleCategoryName(Consts.PREF_LAST_VEHICLE_CATEGORY_REGULAR_TRIPS));
    }

    /**
     * The spinners are looked up once and captured. A click swaps their positions through a
     * temporary, so positions 2 and 4 become 4 and 2.
     */
    private void initSwap(int swapViewId, int departureSpinnerId, int destinationSpinnerId) {
        final Spinner departure = findViewById(departureSpinnerId);
        final Spinner destination = findViewById(destinationSpinnerId);
        findViewById(swapViewId).setOnClickListener(v -> {
            int departurePosition = departure.getSelectedItemPosition();
            departure.setSelection(destination.getSelectedItemPosition());
            destination.setSelection(departurePosition);
        });
    }

    /**
     * "0700" gives "7:00".
     */
    private static String formatTime(String time) {
        return TariffsConverter.extractTimeHour(time) + ":" + TariffsConverter.extractTimeMinutes(time);
    }

    /**
     * Returns the last checked button's index, or 0 when none is checked, so an unchecked group
     * falls back to the first time window or to Monday.
     */
    private int checkedIndex(int[] buttons) {
        int index = 0;
        for (int i = 0; i < buttons.length; i++) {
            if (((RadioButton) findViewById(buttons[i])).isChecked()) index = i;
        }
        return index;
    }

    private void showDays() {
        int workDays = regularTripsDays.getWorkDayCount();
        int daysOff = regularTripsDays.getDaysOffCount();
        // two trips a day: there and back
        int trips = 2 * (workDays + daysOff);
        String text;
        // The message depends on which counts are zero; for example, 22 work days and no days off
        // pick the work-days text with 44 trips.
        if (workDays == 0 && daysOff == 0) text = getString(R.string.calendar_not_selected);
        else if (daysOff == 0) text = getString(R.string.calendar_selected_work_days, workDays, trips);
        else if (workDays == 0) text = getString(R.string.calendar_selected_days_off, daysOff, trips);
        else text = getString(R.string.calendar_selected_days, workDays, daysOff, trips);
        ((TextView) findViewById(R.id.regularTripsTextViewCalendar)).setText(text);
    }

    private void showInfo(int titleResId, int messageResId) {
        InfoDialogFragment.newInstance(getString(titleResId), getString(messageResId)).show(getFragmentManager(), "info");
    }

    /**
     * Puts the spinners' displayed names, while Calc was given the converted positions, so the
     * dialog shows the names the user picked.
     */
    private void putRoute(ContentValues fare, Spinner departure, Spinner destination) {
        fare.put(Consts.TARIFF_DEPARTURE_NAME, departure.getSelectedItem().toString());
        fare.put(Consts.TARIFF_DESTINATION_NAME, destination.getSelectedItem().toString());
    }

    private void calc() {
        // An empty tariff table ends here with a warning, before Calc is called for either tab.
        if (new DataManager(getApplicationContext()).readTariffs().isEmpty()) {
            showInfo(R.string.warning_dialog_title, R.string.warning_dialog_message_no_tariffs_data);
        } else if (singleTripTab) {
            calcSingleTrip();
        } else {
            calcRegularTrips();
        }
    }

    private void calcSingleTrip() {
        Spinner departure = findViewById(R.id.singleTripSpinnerDeparture);
        Spinner destination = findViewById(R.id.singleTripSpinnerDestination);
        // The checked time button picks the window; the checked day button's index plus one gives
        // the day, numbered from Monday = 1.
        String timeKey = TIME_KEYS[checkedIndex(SINGLE_TRIP_TIME_BUTTONS)];
        int day = checkedIndex(DAY_BUTTONS) + 1;

        TripData tripData = new TripData(
                Preferences.getLastVehicleCategory(this, Consts.PREF_LAST_VEHICLE_CATEGORY_SINGLE_TRIP), day,
                TariffsConverter.convertDestination(departure.getSelectedItemPosition()),
                TariffsConverter.convertDestination(destination.getSelectedItemPosition()),
                TariffsConverter.extractTimeBeg(timeKey), TariffsConverter.extractTimeEnd(timeKey));
        // The display fields are added to Calc's result afterwards, so the dialog gets one bundle
        // holding both the fares and what was priced.
        ContentValues fare = Calc.calcSingleTripFare(getApplicationContext(), tripData);

        fare.put(Consts.TARIFF_VEHICLE_CATEGORY_NAME, vehicleCategoryName(Consts.PREF_LAST_VEHICLE_CATEGORY_SINGLE_TRIP));
        fare.put(Consts.TARIFF_DAY_OF_WEEK, day);
        putRoute(fare, departure, destination);
        fare.put(Consts.TARIFF_TIME_OF_DAY_BEG, tripData.timeBeg);
        fare.put(Consts.TARIFF_TIME_OF_DAY_END, tripData.timeEnd);
        SingleTripFareDialogFragment.newInstance(getString(R.string.fare_dialog_title), fare)
                .show(getFragmentManager(), "fare");
    }

    private void calcRegularTrips() {
        Spinner departure = findViewById(R.id.regularTripsSpinnerDeparture);
        Spinner destination = findViewById(R.id.regularTripsSpinnerDestination);
        // The outward and back windows are chosen independently, each from its own button group.
        String timeKey = TIME_KEYS[checkedIndex(DEPARTURE_TIME_BUTTONS)];
        String timeKeyBack = TIME_KEYS[checkedIndex(BACK_TIME_BUTTONS)];

        RegularTripsData regularTripsData = new RegularTripsData();
        regularTripsData.vehicleCategory = Preferences.getLastVehicleCategory(this, Consts.PREF_LAST_VEHICLE_CATEGORY_REGULAR_TRIPS);
        regularTripsData.departure = TariffsConverter.convertDestination(departure.getSelectedItemPosition());
        regularTripsData.destination = TariffsConverter.convertDestination(destination.getSelectedItemPosition());
        regularTripsData.timeBeg = TariffsConverter.extractTimeBeg(timeKey);
        regularTripsData.timeEnd = TariffsConverter.extractTimeEnd(timeKey);
        regularTripsData.timeBegBack = TariffsConverter.extractTimeBeg(timeKeyBack);
        regularTripsData.timeEndBack = TariffsConverter.extractTimeEnd(timeKeyBack);
        regularTripsData.days = regularTripsDays;
        ContentValues fare = Calc.calcRegularTripsFare(getApplicationContext(), regularTripsData);

        fare.put(Consts.TARIFF_VEHICLE_CATEGORY_NAME, vehicleCategoryName(Consts.PREF_LAST_VEHICLE_CATEGORY_REGULAR_TRIPS));
        // The counts shown in the dialog come from the same days object passed to Calc.
        fare.put(Consts.TARIFF_WORK_DAYS_COUNT, regularTripsDays.getWorkDayCount());
        fare.put(Consts.TARIFF_DAYS_OFF_COUNT, regularTripsDays.getDaysOffCount());
        putRoute(fare, departure, destination);
        fare.put(Consts.TARIFF_TIME_OF_DAY_BEG, regularTripsData.timeBeg);
        fare.put(Consts.TARIFF_TIME_OF_DAY_END, regularTripsData.timeEnd);
        fare.put(Consts.TARIFF_TIME_OF_DAY_BEG_BACK, regularTripsData.timeBegBack);
        fare.put(Consts.TARIFF_TIME_OF_DAY_END_BACK, regularTripsData.timeEndBack);
        RegularTripsFareDialogFragment.newInstance(getString(R.string.fare_dialog_title), fare)
                .show(getFragmentManager(), "fare");
    }

    /**
     * Downloads the tariffs off the main thread when Utils.tariffsDataMustBeUpdate says so.
     */
    private void updateTariffs() {
        if (!Utils.tariffsDataMustBeUpdate(Preferences.getLastUpdateSuccess(this))) return;
        // Without a connection only a warning is shown: no thread starts, and the stored tariffs
        // and last success time stay as they were.
        if (!Utils.checkInternetConnection(this)) {
            showInfo(R.string.warning_dialog_title, R.string.warning_dialog_message_no_internet);
            return;
        }
        // Fetching and parsing run on a plain thread, away from the main thread; inside the
        // lambda, this is still the activity.
        new Thread(() -> {
            HtmlParser htmlParser = new HtmlParser(Consts.M11_15_58_URL, Consts.M11_15_58_JS_VAR_TARIFFS);
            final boolean success = htmlParser.parse();
            if (success) {
                // Tariffs are saved first and the success time recorded after, both only on
                // success, so a failed parse leaves the stored tariffs and the last success time
                // untouched.
                new DataManager(getApplicationContext()).saveTariffs(TariffsConverter.convert(htmlParser.getJson()));
                Preferences.setLastUpdateSuccess(this, Utils.getTimeInMillis());
            }
            // Views may only be changed on the main thread, so the status is posted back there for
            // both outcomes.
            runOnUiThread(() -> showUpdateStatus(success));
        }).start();
    }

    private void showUpdateStatus(boolean success) {
        TextView statusTextView = findViewById(R.id.statusTextView);
        statusTextView.setText(success ? R.string.status_message_data_update_success : R.string.status_message_data_update_error);
        statusTextView.setTextColor(getResources().getColor(success ? R.color.colorStatusSuccess : R.color.colorStatusError));
        // A failure also raises an error dialog on top of the error status text.
        if (!success) showInfo(R.string.error_dialog_title, R.string.error_dialog_message_data_update_error);
    }
}
