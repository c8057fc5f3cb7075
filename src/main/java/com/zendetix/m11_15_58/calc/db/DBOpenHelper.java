/*
 * Opens the app's SQLite database at schema version 1. When the database is first created, it
 * builds the tariff table from Table_Tariffs' column list through DBUtils. Upgrades change
 * nothing.
 */
package com.zendetix.m11_15_58.calc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "m11_15_58_calc.db";
    private static final int DB_VERSION = 1;
    public DBOpenHelper(Context context) {
        this(context, null);
    }

    public DBOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        super(context, DB_NAME, factory, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // Table_Tariffs is built here only for its name and fields; its constructor opens no
        // connection.
        Table table_Tariffs = new Table_Tariffs(this);
        String sql = DBUtils.getSQL_CreateTable(table_Tariffs);
        db.execSQL(sql);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
    }
}
