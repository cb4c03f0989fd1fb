package es.lorlavan.movilidad.hcems.ccav2.util;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100.ProfileVisa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ProfileChecker {

    private static char[] cipherTable;

    private static long cipherKey;

    private static int flowMarker = 1;

    private static int flowCounter;

    static {
        initStatics();
        ProfileChecker.class.getName();
        int state = flowMarker + 97;
        flowCounter = state % 128;
    }

    // Decodes a slice of the obfuscated character table
    private static String decrypt(int offset, int length, char mask) {
        int state = flowCounter + 37;
        flowMarker = state % 128;
        char[] result = new char[length];
        int next = flowMarker + 123;
        flowCounter = next % 128;
        int i = 0;
        while (i < length) {
            result[i] = (char) (int) (cipherTable[offset + i] ^ i * cipherKey ^ mask);
            i++;
            int step = flowCounter + 71;
            flowMarker = step % 128;
        }
        return new String(result);
    }

    public static String appendSuffix(String str) {
        int state = flowMarker + 121;
        flowCounter = state % 128;
        if (str != null) {
            String result = new StringBuilder().append(str).append(decrypt(0, 4, '\0').intern()).toString();
            int next = flowMarker + 9;
            flowCounter = next % 128;
            return result;
        }
        int next = flowCounter + 57;
        flowMarker = next % 128;
        return null;
    }

    public static boolean isVisaProfile(ProfileVisa profileVisa) {
        int state = flowMarker + 59;
        flowCounter = state % 128;
        boolean equals = profileVisa.id.equals(decrypt(15, 14, '\0').intern());
        int next = flowMarker + 69;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return equals;
        }
        // Opaque branch: the null receiver throws
        ((ProfileChecker) null).superHashCode();
        return equals;
    }

    static void initStatics() {
        cipherTable = new char[]{};
        cipherKey = 3145851633209955409L;
    }

    public static boolean isMasterProfile(ProfileMaster profileMaster) {
        int state = flowCounter + 77;
        flowMarker = state % 128;
        int offset;
        int length;
        if (state % 2 != 0) {
            offset = 29;
            length = 14;
        } else {
            offset = 4;
            length = 26;
        }
        boolean equals = profileMaster.id.equals(decrypt(offset, length, '\ue9d0').intern());
        int next = flowCounter + 33;
        flowMarker = next % 128;
        return equals;
    }

    // Groups records by SFI into runs of consecutive record numbers
    public static String buildRecordRanges(List<Record> list, boolean withCount) {
        ArrayList arrayList = new ArrayList();
        Iterator<Record> iterator = list.iterator();
        int state = flowMarker + 125;
        flowCounter = state % 128;
        while (iterator.hasNext()) {
            Record record = new Record(iterator.next());
            Integer sfiValue = Integer.parseInt(record.sfi, 16) >> 3 << 3;
            record.sfi = String.format(Locale.getDefault(), decrypt(4, 4, '\u023e').intern(), sfiValue);
            arrayList.add(record);
        }
        Collections.sort(arrayList, new RecordNumberComparator());
        Collections.sort(arrayList, new SfiComparator());
        int size = arrayList.size();
        Record firstEntry = (Record) arrayList.get(0);
        String sfi = firstEntry.sfi;
        String firstRecord = firstEntry.recordNumber;
        String lastRecord = firstEntry.recordNumber;
        String ranges = "";
        int count = 1;
        int index = 1;
        while (index < size) {
            Record current = (Record) arrayList.get(index);
            String currentSfi = current.sfi;
            String currentRecord = current.recordNumber;
            int parseInt = Integer.parseInt(current.recordNumber, 16);
            int expected = Integer.parseInt(firstRecord, 16) + count;
            boolean contiguous = false;
            if (sfi.equals(currentSfi)) {
                int step = flowMarker + 45;
                flowCounter = step % 128;
                contiguous = parseInt == expected;
            }
            if (contiguous) {
                count++;
            } else {
                ranges = new StringBuilder().append(ranges).append(sfi).append(firstRecord).append(lastRecord)
                        .append(!withCount ? decrypt(8, 2, '\ue758').intern()
                                : String.format(Locale.getDefault(), decrypt(10, 3, '\ud04e').intern(), Integer.toHexString(count))
                                .replace(' ', '0')).toString();
                firstRecord = currentRecord;
                sfi = currentSfi;
                count = 1;
            }
            index++;
            lastRecord = currentRecord;
        }
        StringBuilder builder = new StringBuilder().append(ranges).append(sfi).append(firstRecord).append(lastRecord);
        String suffix;
        if (!withCount) {
            suffix = decrypt(8, 2, '\ue758');
        } else {
            int step = flowCounter + 97;
            flowMarker = step % 128;
            suffix = decrypt(13, 2, '\u8cd8');
        }
        return builder.append(suffix.intern()).toString().toUpperCase();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
