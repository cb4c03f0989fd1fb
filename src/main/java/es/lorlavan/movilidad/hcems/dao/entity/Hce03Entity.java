/*
 * Maps table THCE03, keyed by a generated C02. C03 is unique, so inserting a second row with the
 * same C03 fails with a database constraint error.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE03")
public class Hce03Entity {

    @DatabaseField(generatedId = true, columnName = "C02")
    private Integer C02;

    @DatabaseField(canBeNull = false, unique = true, columnName = "C03")
    public String C03;

    @DatabaseField(canBeNull = false, columnName = "C04")
    public String C04;

    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

}
