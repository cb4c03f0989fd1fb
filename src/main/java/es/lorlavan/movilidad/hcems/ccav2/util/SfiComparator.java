package es.lorlavan.movilidad.hcems.ccav2.util;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;

import java.util.Comparator;

final class SfiComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Record record = (Record) obj;
        Record record2 = (Record) obj2;
        return record.sfi.compareTo(record2.sfi);
    }
}
