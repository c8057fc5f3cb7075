/*
 * Defines the TARIFFS table with eight NOT NULL columns. Vehicle category, day, fare and fare
 * discount are integers, while departure, destination and the start and end of the time window are
 * text. The static names are both the column names and the ContentValues keys that DataManager
 * uses.
 */
package com.zendetix.m11_15_58.calc.db;

class Table_Tariffs extends Table {
    static final String fieldVehicleCategory = "VEHICLE_CATEGORY";
    static final String fieldDay = "DAY";
    static final String fieldDeparture = "DEPARTURE";
    static final String fieldDestination = "DESTINATION";
    static final String fieldTimeBeg = "TIME_BEG";
    static final String fieldTimeEnd = "TIME_END";
    static final String fieldFare = "FARE";
    static final String fieldFareDiscount = "FARE_DISCOUNT";

    Table_Tariffs(DBOpenHelper dbOpenHelper) {
        super(dbOpenHelper);
    }

    @Override
    String defineTableName() {
        return "TARIFFS";
    }

    @Override
    void addFields() {
        addField(fieldVehicleCategory, Field.FIELD_TYPE_INTEGER, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldDay, Field.FIELD_TYPE_INTEGER, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldDeparture, Field.FIELD_TYPE_TEXT, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldDestination, Field.FIELD_TYPE_TEXT, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldTimeBeg, Field.FIELD_TYPE_TEXT, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldTimeEnd, Field.FIELD_TYPE_TEXT, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldFare, Field.FIELD_TYPE_INTEGER, Field.FIELD_CONSTRAINT_NOT_NULL);
        addField(fieldFareDiscount, Field.FIELD_TYPE_INTEGER, Field.FIELD_CONSTRAINT_NOT_NULL);
    }

}
