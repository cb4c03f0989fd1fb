/*
 * Maps table THCE02, whose key C02 is generated by the database. C03 and C04 are required, while
 * C05, C06 and C01 may be null. Hce04Entity refers to these rows and loads them in full when it is
 * read.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE02")
public class Hce02Entity {

    @DatabaseField(generatedId = true, columnName = "C02")
    public Integer C02;

    @DatabaseField(canBeNull = false, columnName = "C03")
    public String C03;

    @DatabaseField(canBeNull = false, columnName = "C04")
    public String C04;

    @DatabaseField(canBeNull = true, columnName = "C05")
    public String C05;

    @DatabaseField(canBeNull = true, columnName = "C06")
    public String C06;

    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

}
