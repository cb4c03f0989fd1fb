/*
 * Maps table THCE04, linking each row to one Hce01Entity through C04 and one Hce02Entity through
 * C06, both required. Every column except the generated C02 and the nullable C01 is non-null, so
 * all other fields must be set before create.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE04")
public class Hce04Entity {

    @DatabaseField(generatedId = true, columnName = "C02")
    public Integer C02;

    @DatabaseField(canBeNull = false, columnName = "C03")
    public String C03;

    /**
     * Without foreignAutoRefresh only the id of the Hce01Entity is filled on read; its other
     * fields stay null until it is refreshed.
     */
    @DatabaseField(canBeNull = false, foreign = true, columnName = "C04")
    public Hce01Entity C04;

    @DatabaseField(canBeNull = false, columnName = "C05")
    public String C05;

    /**
     * foreignAutoRefresh makes ORMLite run a further query for each row read, so the whole
     * Hce02Entity is loaded.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true, columnName = "C06")
    public Hce02Entity C06;

    @DatabaseField(canBeNull = false, columnName = "C07")
    public String C07;

    @DatabaseField(canBeNull = false, columnName = "C08")
    public String C08;

    @DatabaseField(canBeNull = false, columnName = "C09")
    public Integer C09;

    @DatabaseField(canBeNull = false, columnName = "C10")
    public String C10;

    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

}
