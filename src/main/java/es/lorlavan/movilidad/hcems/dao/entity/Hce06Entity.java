/*
 * Maps table THCE06, whose C03 is unique and indexed, and which Hce01Entity rows reference through
 * their C06. A row can point back at one Hce01Entity through the nullable C07. The two-argument
 * constructor fills the three required string columns, and the empty constructor is the one
 * ORMLite uses to build objects on read.
 */
package es.lorlavan.movilidad.hcems.dao.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "THCE06")
public class Hce06Entity {

    @DatabaseField(generatedId = true, columnName = "C02")
    public Integer C02;

    @DatabaseField(index = true, canBeNull = false, unique = true, columnName = "C03")
    public String C03;

    @DatabaseField(canBeNull = false, columnName = "C05")
    public String C05;

    @DatabaseField(canBeNull = false, columnName = "C08")
    public String C08;

    @DatabaseField(columnName = "C04")
    private Integer C04;

    /**
     * Primitive boolean, so a new object holds false until it is set.
     */
    @DatabaseField(columnName = "C06")
    public boolean C06;

    @DatabaseField(foreign = true, canBeNull = true, columnName = "C07")
    public Hce01Entity C07;

    @DatabaseField(canBeNull = true, columnName = "C09")
    public String C09;

    @DatabaseField(canBeNull = true, columnName = "C01")
    private String C01;

    public Hce06Entity() {
    }

    public Hce06Entity(String key, String kind) {
        this.C03 = key;
        // C05 starts equal to C03, but only C03 has to stay unique across the table.
        this.C05 = key;
        this.C08 = kind;
    }

}
