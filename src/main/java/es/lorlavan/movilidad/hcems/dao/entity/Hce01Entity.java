/*
 * Maps one row of table THCE01 through ORMLite annotations on public fields, with C02 as the key
 * the database generates on insert. Each row must reference one Hce06Entity through the required,
 * indexed foreign column C06, so that Hce06Entity needs an id before this row is created. THCE04
 * and THCE05 rows in turn reference rows of this table.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE01")
public class Hce01Entity {

    /**
     * Left null on a new object; ORMLite fills it with the generated value after create.
     */
    @DatabaseField(generatedId = true, columnName = "C02")
    public Integer C02;

    @DatabaseField(canBeNull = true, columnName = "C03")
    public Integer C03;

    @DatabaseField(canBeNull = false, columnName = "C04")
    public String C04;

    @DatabaseField(canBeNull = true, columnName = "C05")
    public Integer C05;

    /**
     * Only the id of the referenced Hce06Entity is stored, and on read only that id is filled in;
     * the index speeds lookups by this reference.
     */
    @DatabaseField(foreign = true, canBeNull = false, index = true, columnName = "C06")
    public Hce06Entity C06;

    @DatabaseField(canBeNull = false, columnName = "C07")
    public String C07;

    @DatabaseField(canBeNull = true, columnName = "C08")
    public Integer C08;

    @DatabaseField(canBeNull = true, columnName = "C09")
    public Integer C09;

    @DatabaseField(canBeNull = true, columnName = "C10")
    public Integer C10;

    @DatabaseField(canBeNull = true, columnName = "C11")
    public Integer C11;

    @DatabaseField(canBeNull = true, columnName = "C12")
    public String C12;

    @DatabaseField(canBeNull = true, columnName = "C13")
    public Integer C13;

    /**
     * Private with no accessor in this class; ORMLite reaches it by reflection.
     */
    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

}
