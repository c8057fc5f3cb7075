/*
 * Describes one table column by its name, SQL type and constraint text. DBUtils uses it to write
 * the create statement, and Table uses it to choose the cursor getter. The two-argument
 * constructor sets the constraint to "NULL".
 */
package com.zendetix.m11_15_58.calc.db;

class Field {
    /**
     * Table.getRecordSet compares types with ==, so fields must be given these constants and not
     * equal strings built elsewhere.
     */
    static final String FIELD_TYPE_INTEGER = "INTEGER";
    static final String FIELD_TYPE_TEXT = "TEXT";
    static final String FIELD_TYPE_REAL = "REAL";
    static final String FIELD_CONSTRAINT_NULL = "NULL";
    static final String FIELD_CONSTRAINT_NOT_NULL = "NOT NULL";
    private String fieldName;
    String getFieldName(){return fieldName;}
    private  String fieldType;
    String getFieldType() {return fieldType;}
    private String fieldConstraint;
    String getConstraint(){return fieldConstraint;}
    Field(String fieldName, String fieldType){
        this(fieldName, fieldType, FIELD_CONSTRAINT_NULL);
    }
    Field(String fieldName, String fieldType, String fieldConstraint){
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.fieldConstraint = fieldConstraint;
    }
}
