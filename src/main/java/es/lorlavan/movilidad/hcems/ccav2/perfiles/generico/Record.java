/*
 * One record entry of a profile, which can be copied field by field from another Record.
 */
package es.lorlavan.movilidad.hcems.ccav2.perfiles.generico;

import java.util.List;

public class Record {
    public String recordNumber;
    public String sfi;
    public List<String> tags;

    public Record(Record record) {
        this.recordNumber = record.recordNumber;
        this.sfi = record.sfi;
        // The tags list is shared, not copied, so changing it changes both records.
        this.tags = record.tags;
    }
}
