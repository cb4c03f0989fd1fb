/*
 * Maps table THCE08, keyed by the caller-supplied string C02 rather than a generated number. C02
 * must therefore be set and unique before create, and C03 is a required Long.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE08")
public class Hce08Entity {

    @DatabaseField(id = true, canBeNull = false, unique = true, columnName = "C02")
    public String C02;

    @DatabaseField(canBeNull = false, columnName = "C03")
    public Long C03;

    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

}
