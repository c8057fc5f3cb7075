/*
 * Runs the start-up tariff update end to end: a local HTTP server from TariffSite serves a data
 * file, which the activity downloads and stores. The tests then check the status text, stored
 * tariffs, dialogs and last-update preference. No test records a recent update first, so each
 * started activity attempts the download unless it lacks a connection. The server and proxy
 * properties are set per test and cleared in stopSite, so no later test is routed through them.
 */
package com.zendetix.m11_15_58.calc;

import static com.zendetix.m11_15_58.calc.MainActivityTest.click;
import static com.zendetix.m11_15_58.calc.MainActivityTest.latestDialog;
import static com.zendetix.m11_15_58.calc.MainActivityTest.tariff;
import static com.zendetix.m11_15_58.calc.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zendetix.m11_15_58.calc.db.DataManager;
import com.zendetix.m11_15_58.calc.model.Tariff;
import com.zendetix.m11_15_58.calc.utils.Preferences;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import stubs.TariffSite;

/**
 * The update at start, against the stand-in tariff site on 127.0.0.1, reached through the JVM's
 * proxy setting as the app's fixed URL would be. -Dtariffs.data=FILE serves another data file.
 */
@RunWith(RobolectricTestRunner.class)
public class TariffUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    /**
     * Port 0 lets the system choose a free port, which is then read back for the proxy setting.
     */
    private void serve(Path dataFile) throws Exception {
        server = TariffSite.start(0, dataFile);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopSite() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        // The server is null when a test never called serve, as in noConnectionWarns.
        if (server != null) server.stop(0);
    }

    /**
     * Polls up to 500 times at 20 ms, about 10 s, idling the main looper each time so the status
     * posted by runOnUiThread gets applied. It also returns on time-out, leaving the assertions to
     * fail.
     */
    private MainActivity startAndWaitForUpdate() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.statusTextView);
        for (int i = 0; i < 500 && status.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String status(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.statusTextView)).getText().toString();
    }

    @Test
    public void startDownloadsTheTariffsAndPricesATripFromThem() throws Exception {
        // The default path is resolved against the working directory.
        Path dataFile = Path.of(System.getProperty("tariffs.data", "stubs/tariffs.json"));
        serve(dataFile);

        MainActivity activity = startAndWaitForUpdate();

        assertEquals(activity.getString(R.string.status_message_data_update_success), status(activity));
        assertTrue(Preferences.getLastUpdateSuccess(context) > 0);
        ArrayList<Tariff> tariffs = new DataManager(context).readTariffs();
        System.out.println("Downloaded " + tariffs.size() + " tariffs from " + dataFile);

        // category 1, today, Moscow (MKAD) to Sheremetyevo-2 at 0:00-7:00: the screen's defaults
        // but for the destination
        String[] dayKeys = {"voskresene", "ponedelnik", "vtornik", "sreda", "chetverg", "pjatnitsa", "subbota"};
        // Indexed by Calendar.DAY_OF_WEEK minus one, so it follows the same day as the button
        // onCreate checks for today.
        String dayKey = dayKeys[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        // Reads the expected fare straight from the served file. The path is category "1", today's
        // key and window "00000700", then the departure and destination keys, ending at the
        // array's first entry.
        int servedFare = new JSONObject(Files.readString(dataFile)).getJSONObject("1").getJSONObject(dayKey)
                .getJSONObject("00000700").getJSONObject("moskvamkadleviybereglihachevskoeshosse")
                .getJSONArray("sheremetevo2").getInt(0);
        ((Spinner) activity.findViewById(R.id.singleTripSpinnerDestination)).setSelection(1);
        // Only the destination differs from the screen defaults, so the fare comes from the tariff
        // read above.
        click(activity, R.id.calcButton);
        String fare = text(latestDialog(), R.id.singleTripFareTextViewFare);
        System.out.println("Single trip, category 1, " + dayKey + ", 0:00-7:00, Moscow (MKAD) - Sheremetyevo-2: " + fare);
        assertEquals(String.valueOf(servedFare), fare);
    }

    @Test
    public void pageWithoutTariffsShowsTheErrorAndKeepsStoredTariffs() throws Exception {
        // This one stored tariff must survive the failed update.
        new DataManager(context).saveTariffs(new ArrayList<>(Collections.singletonList(
                tariff(1, 1, "Zelenograd", "Moscow (MKAD)", "0700", "1000", 90))));
        Path dataFile = Files.createTempFile("tariffs", ".json");
        // With this body the test expects the update to fail.
        Files.writeString(dataFile, "undefined");
        serve(dataFile);

        MainActivity activity = startAndWaitForUpdate();

        assertEquals(activity.getString(R.string.status_message_data_update_error), status(activity));
        Dialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.error_dialog_title), text(dialog, R.id.dialogTitleTextView));
        assertEquals(activity.getString(R.string.error_dialog_message_data_update_error), text(dialog, R.id.dialogInfoMessageTextView));
        assertEquals(90, new DataManager(context).readTariffs().get(0).fare);
        // The preference was never set in this test and reads 0; a failed update must leave it
        // that way.
        assertEquals(0, Preferences.getLastUpdateSuccess(context));
    }

    @Test
    public void noConnectionWarns() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity must warn instead of starting the download.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        Dialog dialog = latestDialog();
        assertEquals(activity.getString(R.string.warning_dialog_message_no_internet), text(dialog, R.id.dialogInfoMessageTextView));
    }
}
