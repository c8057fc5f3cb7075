/*
 * Turns Table and Field descriptions into SQL text: a CREATE TABLE statement made from each
 * field's name, type and optional constraint, and a DROP TABLE IF EXISTS statement.
 */
package com.zendetix.m11_15_58.calc.db;

import java.util.ArrayList;

class DBUtils {

    static String getSQL_CreateTable(Table table){
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<Field> fields = table.getFields();
        // Example: two fields A INTEGER NOT NULL and B TEXT NOT NULL give "create table TARIFFS(A
        // INTEGER NOT NULL, B TEXT NOT NULL)".
        stringBuilder.append("create table " + table.getTableName() + "(");
        boolean isFirstField = true;
        for(Field field: fields){
            if(!isFirstField)
                stringBuilder.append(", ");
            stringBuilder.append(getSQL_FieldDef(field));
            isFirstField = false;
        }
        stringBuilder.append(")");

        return stringBuilder.toString();
    }

    static  String getSQL_DropTable(Table table){
        String sql = "DROP TABLE IF EXISTS " + table.getTableName();
        return sql;
    }

    static  String getSQL_FieldDef(Field field){
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(field.getFieldName() + " " + field.getFieldType());
        String fieldConstraint = field.getConstraint();
        // An empty constraint leaves only "name type", with no trailing space.
        if(fieldConstraint.length() > 0)
            stringBuilder.append(" " + fieldConstraint );
        return stringBuilder.toString();
    }

}
