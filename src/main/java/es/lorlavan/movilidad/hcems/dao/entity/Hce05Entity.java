/*
 * Maps table THCE05 with every field private and no accessors, so values move in and out through
 * ORMLite reflection. Its generated key is C01, not C02 as in most other tables here. C03 ties
 * each row to a required Hce01Entity.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE05")
public class Hce05Entity {

    @DatabaseField(generatedId = true, columnName = "C01")
    private Integer C01;

    @DatabaseField(canBeNull = true, columnName = "C02")
    private Integer C02;

    @DatabaseField(foreign = true, canBeNull = false, columnName = "C03")
    private Hce01Entity C03;

    @DatabaseField(canBeNull = false, columnName = "C04")
    private Integer C04;

    @DatabaseField(canBeNull = false, columnName = "C05")
    private Integer C05;

    @DatabaseField(canBeNull = true, columnName = "C06")
    private String C06;

    @DatabaseField(canBeNull = true, columnName = "C07")
    private String C07;

}
