/*
 * Reads and writes the tariff table: it replaces every tariff, reads all tariffs back, or finds
 * the fare for one trip. Each call builds its own DBOpenHelper and Table_Tariffs. Table opens and
 * closes the database for each operation, so no connection is held between calls. Values are
 * copied field by field between the Tariff and TripData models and ContentValues, keyed by the
 * column names in Table_Tariffs.
 */
package com.zendetix.m11_15_58.calc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;

import com.zendetix.m11_15_58.calc.model.Tariff;
import com.zendetix.m11_15_58.calc.model.TripData;

import java.util.ArrayList;

public class DataManager {

    private final Context applicationContext;
    public DataManager(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Deletes every existing row first, on its own connection, and then inserts the queued records
     * in one transaction; an empty list leaves the table empty.
     */
    public void saveTariffs(ArrayList<Tariff> tariffs) {
        DBOpenHelper dBOpenHelper = new DBOpenHelper(applicationContext);
        Table_Tariffs table = new Table_Tariffs(dBOpenHelper);
        table.clear();

        for (Tariff tariff : tariffs) {
            ContentValues record = new ContentValues();
            record.put(Table_Tariffs.fieldVehicleCategory, tariff.vehicleCategory);
            record.put(Table_Tariffs.fieldDay, tariff.day);
            record.put(Table_Tariffs.fieldDeparture, tariff.departure);
            record.put(Table_Tariffs.fieldDestination, tariff.destination);
            record.put(Table_Tariffs.fieldTimeBeg, tariff.timeBeg);
            record.put(Table_Tariffs.fieldTimeEnd, tariff.timeEnd);
            record.put(Table_Tariffs.fieldFare, tariff.fare);
            record.put(Table_Tariffs.fieldFareDiscount, tariff.fareDiscount);
            table.addModRecord(record);
        }

        table.insertModRecords();
    }

    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    public ArrayList<Tariff> readTariffs() {
        ArrayList<Tariff> tariffs = new ArrayList<>();

        DBOpenHelper dBOpenHelper = new DBOpenHelper(applicationContext);
        ArrayList<ContentValues> recordSet = new Table_Tariffs(dBOpenHelper).fetchRecords(null, 0);

        // fetchRecords returns null when the table is empty
        if (recordSet != null) for (ContentValues record : recordSet) {
            Tariff tariff = new Tariff();
            tariff.vehicleCategory = record.getAsInteger(Table_Tariffs.fieldVehicleCategory);
            tariff.day = record.getAsInteger(Table_Tariffs.fieldDay);
            tariff.departure = record.getAsString(Table_Tariffs.fieldDeparture);
            tariff.destination = record.getAsString(Table_Tariffs.fieldDestination);
            tariff.timeBeg = record.getAsString(Table_Tariffs.fieldTimeBeg);
            tariff.timeEnd = record.getAsString(Table_Tariffs.fieldTimeEnd);
            tariff.fare = record.getAsInteger(Table_Tariffs.fieldFare);
            tariff.fareDiscount = record.getAsInteger(Table_Tariffs.fieldFareDiscount);
            tariffs.add(tariff);
        }

        return tariffs;
    }

    /**
     * Category and day are written into the query as numbers; the text values are quoted with
     * sqlEscapeString, and String.valueOf turns a null into the text "null". A tariff matches when
     * its TIME_BEG..TIME_END window covers the trip's window. The times are compared as text, so
     * they must share one zero-padded format, because "9:00" sorts after "10:00".
     */
    public ContentValues readTariffFare(TripData tripData) {
        ContentValues fare = new ContentValues();
        int tariffFare = 0;
        int tariffFareDiscount = 0;

        DBOpenHelper dBOpenHelper = new DBOpenHelper(applicationContext);
        Table_Tariffs table = new Table_Tariffs(dBOpenHelper);
        final String whereClause =
                Table_Tariffs.fieldVehicleCategory + "=" + tripData.vehicleCategory
                        + " AND " + Table_Tariffs.fieldDay + "=" + tripData.day
                        + " AND " + Table_Tariffs.fieldDeparture + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(tripData.departure))
                        + " AND " + Table_Tariffs.fieldDestination + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(tripData.destination))
                        + " AND " + Table_Tariffs.fieldTimeBeg + "<=" + DatabaseUtils.sqlEscapeString(String.valueOf(tripData.timeBeg))
                        + " AND " + Table_Tariffs.fieldTimeEnd + ">=" + DatabaseUtils.sqlEscapeString(String.valueOf(tripData.timeEnd));
        ArrayList<ContentValues> recordSet = table.fetchRecords(whereClause, 0);
        // With several matches the first row returned is used, and with no ORDER BY that order is
        // left to SQLite; with no match, both values stay 0.
        if (recordSet != null && !recordSet.isEmpty()) {
            ContentValues record = recordSet.get(0);
            tariffFare = record.getAsInteger(Table_Tariffs.fieldFare);
            tariffFareDiscount = record.getAsInteger(Table_Tariffs.fieldFareDiscount);
        }
        fare.put("Fare", tariffFare);
        fare.put("FareDiscount", tariffFareDiscount);

        return fare;
    }

}
