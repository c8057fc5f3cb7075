/*
 * Base for a table description with simple data access. Subclasses supply the name and columns by
 * overriding defineTableName and addFields, which the constructor calls. Records queued with
 * addModRecord are written together by insertModRecords and then dropped from the queue. Every
 * operation opens the database from the helper and closes it when done, and the private methods
 * share that connection through the db field.
 */
package com.zendetix.m11_15_58.calc.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

class Table {
    private DBOpenHelper dbOpenHelper;
    private String tableName;
    String getTableName() {
        return tableName;
    }
    private ArrayList<Field> fields;
    ArrayList<Field> getFields() {
        return fields;
    }
    private ArrayList<ContentValues> modRecords;
    ArrayList<ContentValues> getModRecords(){return modRecords;}
    boolean addModRecord(ContentValues modRecord){
        return modRecords.add(modRecord);
    }
    void clearModRecords(){modRecords.clear();}
    /**
     * The fields list must exist before addFields runs, since addField appends to it. Both
     * overridable calls run before any subclass constructor body, so overrides can rely only on
     * static constants.
     */
    Table(DBOpenHelper dbOpenHelper) {
        this.dbOpenHelper = dbOpenHelper;
        tableName = defineTableName();
        fields = new ArrayList<Field>();
        addFields();
        modRecords = new ArrayList<ContentValues>();
    }

    /**
     * The default empty name makes clear do nothing.
     */
    String defineTableName() {
        return "";
    }

    void addFields() {
    }

    boolean addField(String name, String type, String constraint) {
        Field field = new Field(name, type, constraint);
        return fields.add(field);
    }

    private SQLiteDatabase db;
    private void openDB(){openDB(false);}
    private void openDB(boolean writable) {
        if (writable) db = dbOpenHelper.getWritableDatabase();
        else db = dbOpenHelper.getReadableDatabase();
    }
    private void closeDB(){db.close(); db = null;}

    void clear() {
        // != compares references, so this skips exactly the "" literal that the default
        // defineTableName returns.
        if(tableName != ""){
            openDB(true);
            db.delete(tableName,null,null);
            closeDB();

        }
    }

    /**
     * db is opened before the loop, so insertModRecord uses this connection inside the transaction
     * and does not open its own. A failed insert returns -1 and is only logged, and the
     * transaction still commits. An exception ends the transaction without success, which rolls it
     * back, and the exception propagates.
     */
    void insertModRecords(){
        openDB(true);
        db.beginTransaction();
        try {
            for(ContentValues modRecord : modRecords) {
                long iRet = insertModRecord(modRecord);
                if(iRet <= 0) Log.e("InsertModRecord", modRecord.toString());
                else
                    Log.i("InsertModRecord", Long.toString(iRet) + ": " + modRecord.toString());
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
        closeDB();
        clearModRecords();

    }
    /**
     * Opens and closes a connection of its own only when none is already open.
     */
    private  long insertModRecord(ContentValues modRecord){
        boolean needCloseDB = false;
        if(db==null) {
            openDB(true);
            needCloseDB = true;
        }
        try {
            return db.insert(tableName,null,modRecord);
        }
        finally {
            if(needCloseDB) closeDB();
        }
    }

    /**
     * Returns null, not an empty list, when no row matches. A limit of 0 or less means no limit,
     * and with no ORDER BY the row order is unspecified.
     */
    ArrayList<ContentValues> fetchRecords(String whereClause, int limit){
        ArrayList<ContentValues> recordSet = null;
        openDB();
        String orderByClause = null;
        Cursor cursor = null;
        try {
            String sLimit = null;
            if (limit > 0)
                sLimit = Integer.toString(limit);
            cursor = db.query(tableName, null, whereClause, null, null, null, orderByClause, sLimit);
            // getRecordSet reads from the current position until after the last row, so the cursor
            // must start at the first row.
            if(cursor.getCount() > 0) {
                cursor.moveToFirst();
                recordSet = getRecordSet(cursor);
            }
        }
        finally {
            // The rows are already copied into ContentValues before the cursor and the connection
            // close.
            if (cursor != null) cursor.close();
            closeDB();
        }
        return recordSet;
    }

    ArrayList<ContentValues> getRecordSet(Cursor cursor){
        ArrayList<ContentValues> recordSet = new ArrayList<>();
        while(!cursor.isAfterLast()) {
            ContentValues record = new ContentValues();
            for (Field field : fields) {
                final String fieldName = field.getFieldName();
                int columnIndex = cursor.getColumnIndex(fieldName);
                final String fieldType = field.getFieldType();
                // Each column is read according to its declared type. INTEGER columns are read as
                // int, REAL columns as float, and TEXT columns, like any other type, as a string.
                if(fieldType == Field.FIELD_TYPE_INTEGER)
                    record.put(fieldName, cursor.getInt(columnIndex));
                else
                if(fieldType == Field.FIELD_TYPE_TEXT)
                    record.put(fieldName, cursor.getString(columnIndex));
                else
                if(fieldType == Field.FIELD_TYPE_REAL)
                    record.put(fieldName, cursor.getFloat(columnIndex));
                else record.put(fieldName, cursor.getString(columnIndex));
            }
            recordSet.add(record);
            cursor.moveToNext();
        }
        return recordSet;
    }
}
