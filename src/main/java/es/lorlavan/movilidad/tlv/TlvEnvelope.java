/*
 * Packs a list of TLV entries into a Base64 envelope and reads one back into typed lists. The
 * writer places, under an outer 0x30, a 0x04 holding 16 random bytes followed by a 0x04 holding an
 * encoded 0x30 node of entries. The reader decodes that shape and sorts the inner children by tag
 * into strings (0x13), longs (0x02), booleans (0x01) and byte arrays (0x04).
 */
package es.lorlavan.movilidad.tlv;

import android.util.Base64;

import es.lorlavan.movilidad.hcems.cca.crypto.HexCodec;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.ssm.BigIntegerPair;

import java.security.SecureRandom;
import java.util.ArrayList;

// Sobre TLV en Base64 con entradas de texto, enteros, booleanos y bytes
public class TlvEnvelope {
    public ArrayList<Tlv> entries; // The entries to encode
    private ArrayList<String> names; // The names of Strings entries
    private ArrayList<Long> values; // The Long values
    private ArrayList<Boolean> flags; // The Boolean values
    private ArrayList<byte[]> blobs; // The raw byte values
    private final SecureRandom random = new SecureRandom();
    private BigIntegerPair encryptor, decryptor;

    public TlvEnvelope(String xml, BigIntegerPair encryptor, BigIntegerPair decryptor) {

        this.encryptor = encryptor;
        this.decryptor = decryptor;
        this.entries = new ArrayList<>();
        // A null xml leaves an empty envelope ready for addEntry, with names, values, flags and
        // blobs all null.
        if (xml == null) {
            return;
        }

        Tlv envTag = new Tlv();
        // Any failure, such as bad Base64, a TlvException or a missing 0x04 child list, is printed
        // and swallowed. The lists filled so far are kept and the rest stay null.
        try {
            envTag.parse(Base64.decode(xml, Base64.NO_WRAP));
            ArrayList<Tlv> list = envTag.children.get(new Tag(0x04));
            // The first 0x04 value is the random block; it is read but not kept. The second 0x04
            // value carries the encoded entries.
            list.get(0).getValue();
            if (list.size() > 1) {
                byte[] buffer = list.get(1).getValue();
                byte[] content = new byte[buffer.length];
                System.arraycopy(buffer, 0, content, 0, buffer.length);
                Tlv objectTag = new Tlv();
                objectTag.parse(content);
                ArrayList<Tlv> nameList = objectTag.children.get(new Tag(0x13));
                if (nameList != null) {
                    this.names = new ArrayList<>();
                    for (Tlv name : nameList) {
                        // Strings are decoded with the platform default charset. An empty entry,
                        // written as one 0x00 byte, therefore reads back as a one-character string
                        // rather than an empty one.
                        this.names.add(new String(name.getValue()));
                    }
                }
                ArrayList<Tlv> intList = objectTag.children.get(new Tag(0x02));
                if (intList != null) {
                    this.values = new ArrayList<>();
                    for (Tlv num : intList) {
                        this.values.add(ByteUtils2.toLong(num.getValue()));
                    }
                }
                ArrayList<Tlv> boolList = objectTag.children.get(new Tag(0x01));
                if (boolList != null) {
                    this.flags = new ArrayList<>();
                    for (Tlv b : boolList) {
                        // Only the first value byte counts. An empty value throws inside the try
                        // and ends parsing.
                        this.flags.add(b.getValue()[0] != 0);
                    }
                }
                ArrayList<Tlv> blobList = objectTag.children.get(new Tag(0x04));
                if (blobList != null) {
                    this.blobs = new ArrayList<>();
                    for (Tlv b : blobList) {
                        this.blobs.add(b.getValue());
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Null or empty text becomes tag 0x13 with a single zero byte, and plain text becomes 0x13
     * with its default-charset bytes. Secure text goes through HexCodec.hexToBytes and is stored
     * under 0x04.
     */
    public final void addEntry(String entry, boolean isSecure) throws CodedException {
        if ((entry == null) || entry.isEmpty()) {
            entries.add(new Tlv(0x13, new byte[]{0x00}));
        } else {
            if (!isSecure) {
                entries.add(new Tlv(0x13, entry.getBytes()));
            } else {
                entries.add(new Tlv(0x04, HexCodec.hexToBytes(entry)));
            }
        }
    }

    public final String getName(int position) {
        // Returns null when no strings were parsed or position is past the end. A negative
        // position throws IndexOutOfBoundsException from get.
        if ((this.names != null) && (position < this.names.size())) {
            return this.names.get(position);
        }
        return null;
    }

    // Create the Base64 String with the "envelope" representation
    @Override
    public String toString() {
        // The first entry holds 16 random bytes
        byte[] recordData = new byte[16];
        random.nextBytes(recordData);
        String result = null;
        try {
            ArrayList<Tlv> content = new ArrayList<>();
            content.add(new Tlv(0x04, recordData));
            Tlv object = new Tlv((byte) 0x00);
            // Entries go through addChild, and encode groups them by tag. Mixed entries are
            // therefore written with all entries of one tag before the next, in order of each
            // tag's first use.
            for (Tlv entry : entries) {
                object.addChild(entry);
            }
            byte[] aux = object.encode();
            byte[] data = new byte[aux.length];
            System.arraycopy(aux, 0, data, 0, aux.length);

            content.add(new Tlv(0x04, data));

            Tlv envelope = new Tlv((byte) 0x00);
            for (Tlv entry : content) {
                envelope.addChild(entry);
            }
            // NO_WRAP keeps the Base64 on one line and matches the flag the constructor decodes
            // with. On any exception the method returns null.
            result = Base64.encodeToString(envelope.encode(), Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
}
