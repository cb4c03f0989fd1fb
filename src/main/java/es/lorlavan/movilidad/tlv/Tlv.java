/*
 * Holds one node of a BER-style tag-length-value tree, either parsed from bytes or built from
 * values, and encodes it back. A node keeps a whole buffer in data, plus a cursor giving the
 * offset and length of its own value inside it, so nodes parsed from one array share that array.
 * Children are grouped by tag in first-insertion order, with each tag mapping to a list. parse and
 * parseAt fill a node from bytes and recurse into constructed tags. addChild and encode build
 * output, while getValue and toString read it.
 */
package es.lorlavan.movilidad.tlv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class Tlv{

    /**
     * Child nodes are keyed by tag. A repeated tag appends to that tag's list, so encode emits all
     * children of one tag together.
     */
    public LinkedHashMap<Tag, ArrayList<Tlv>> children;
    public Tag tag;
    /**
     * The buffer that the cursor indexes into. For a parsed node it is the whole input array, not
     * just this element.
     */
    private byte[] data;
    private TlvCursor cursor;
    private static char[] chars = {};
    private static int mask = 0x00aa;
    private static boolean flag = true;
    private static boolean byteMode = true;

    // Estado de las ramas opacas
    private static int state = 1;
    private static int counter = 0;

    /**
     * Rebuilds a string by walking the chosen source backwards, looking each element up in chars
     * shifted by offset and subtracting mask. byteMode picks the bytes of raw; otherwise flag
     * picks the characters of text; otherwise the ints of key are used. Any Throwable, including a
     * checked one from getBytes, leaves through rethrow.
     */
    private static String decodeChars(int offset, int[] key, String text, String raw) {
        try {

            state = (counter + 23) % 128;

            byte[] keyB = (raw == null ? null : raw.getBytes(""));

            char[] c = null;
            if (text != null) {
                counter = (state + 101) % 128;
                c = text.toCharArray();
            }

            char[] ch = chars;
            int m = mask;

            if (byteMode) {
                counter = (state + 15) % 128;
                int keyBLen = keyB.length;
                char[] p = new char[keyBLen];

                for (int i = 0; (i >= keyBLen ? 39 : 46) == 46; i++) {
                    p[i] = (char) (ch[keyB[keyBLen - 1 - i] + offset] - m);
                }

                counter = (state + 95) % 128;
                return new String(p);
            }

            if (flag) {
                int keyLen = c.length;
                char[] p = new char[keyLen];

                for (int i = 0; (i >= keyLen ? 61 : 32) == 32; i++) {
                    state = (counter + 111) % 128;
                    p[i] = (char) (ch[c[keyLen - 1 - i] - offset] - m);
                }

                return new String(p);
            } else {
                int keyLen = key.length;
                char[] p = new char[keyLen];

                for (int i = 0; (i >= keyLen ? 25 : 14) == 14; i++) {
                    p[i] = (char) (ch[key[keyLen - 1 - i] - offset] - m);
                }
                return new String(p);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Constructors
    public Tlv() {
        this.children = new LinkedHashMap<>();
        this.data = null;
        this.tag = new Tag(0);
        this.cursor = new TlvCursor();
    }

    /**
     * Starts an empty node with tag 0x30, whose first byte has bit 0x20 set, so encode writes its
     * children rather than a value.
     */
    public Tlv(byte tag) {
        this();
        this.tag = new Tag(0x30);
    }

    /**
     * Builds a leaf whose data holds the tag bytes, the length field and the value back to back.
     * The cursor skips that header, so for tag 0x04 the value starts at 1 plus the size of the
     * length field.
     */
    public Tlv(int tagValue, byte[] value) {
        this();
        this.tag = new Tag(tagValue);
        byte[] tagCode = this.tag.toBytes();
        byte[] lengthCode = TlvCursor.encodeLength(value.length);
        this.data = ByteUtils2.concat(tagCode, lengthCode);
        this.data = ByteUtils2.concat(this.data, value);

        TlvCursor auxCursor = new TlvCursor();
        auxCursor.offset = tagCode.length + lengthCode.length;
        auxCursor.length = (value.length);
        this.cursor = auxCursor;
    }

    /**
     * Writes one decoded string per depth level, then the tag (formatted with a decoded pattern)
     * when it is non-zero. After that it writes either each child's dump or, for a leaf, its value
     * in hex.
     */
    private String describe(int level) {

        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < level; i++) {
            counter = (state + 117) % 128;
            builder.append(decodeChars(127, null,null,"").intern());
        }
        if ((this.tag.value == 0 ? 88 : 61) == 61) {
            builder.append(String.format(decodeChars(127, null,null,"").intern(), this.tag.value));
        }
        if ((this.children != null) && (this.children.size() > 0 ? 32 : 73) == 32) {
            builder.append(decodeChars(127, null,null,"").intern());
            Iterator<Tag> it = this.children.keySet().iterator();
            while (it.hasNext()) {
                Tag t = it.next();
                for (Tlv tlv : this.children.get(t)) {
                    state = (counter + 9) % 128;
                    builder.append(state % 2 == 0 ? tlv.describe(level) : tlv.describe(level + 1));
                }
            }
        } else {
            builder.append(
                    (this.cursor.length > 0 ? (ByteUtils2.toHex(getValue()) + decodeChars(127, null,null,"").intern()) : decodeChars(127, null,null,"").intern()));
        }
        return builder.toString();
    }

    // Parsea el TLV completo desde el principio del array
    public final void parse(byte[] v) throws TlvException {
        // Starts from a fresh cursor at offset 0, so the buffer must begin with the outer tag.
        // Bytes after that element are not read.
        this.parseAt(v, new TlvCursor());
        counter = (state + 89) % 128;
    }

    // Devuelve una copia del valor del TLV
    public final byte[] getValue() {

        counter = (state + 17) % 128;


        byte[] r;

        // Returns a new array, so callers can change it without touching data. When there is no
        // data, the result is cursor.length zero bytes.
        r = new byte[cursor.length];

        if (this.data != null) {
            System.arraycopy(this.data, this.cursor.offset, r, 0, this.cursor.length);
        }

        counter = (state + 59) % 128;

        if (counter % 2 != 0) {
            // Rama opaca: provoca una NullPointerException
            ((Tlv) null).superHashCode();
        }

        return r;
    }

    // Se parsea de forma jerárquica: los tags construidos contienen TLVs hijos
    public final void parseAt(byte[] v, TlvCursor c) throws TlvException {

        // Reads one element starting at c.offset and advances c in place. On return, c.offset
        // points at the value and c.length holds its size, which lets a caller step over the
        // element.
        this.data = v;

        int cl; // Length of the element's value

        // Next element
        //--- Tag -----------------------------------------------------------
        int tv = ByteUtils2.toUnsigned(this.data[c.offset++]);

        // When the low five bits are all set, the tag is multi-byte: the next byte is always
        // appended, and further bytes are appended while bit 0x80 is set. For 9F 02, 0x9F & 0x1F
        // is 0x1F, so 0x02 is read and the tag becomes 0x9F02; 0x02 lacks bit 0x80, so reading
        // stops.
        if (((tv & 0x1f) == 0x1f ? 74 : 28) == 74) {
            byte topTagByte = this.data[c.offset++];
            tv = (tv << 8) + ByteUtils2.toUnsigned(topTagByte);
            while (((topTagByte & 0x80) == 0 ? 0 : 1) != 0)
            {
                topTagByte = this.data[c.offset++];
                tv = (tv << 8) + ByteUtils2.toUnsigned(topTagByte);
            }
        }

        //--- Length --------------------------------------------------------
        int lh = ByteUtils2.toUnsigned(this.data[c.offset]);
        int nextState;

        // In the short form, a first length byte below 0x80 is the length itself. Otherwise its
        // low seven bits count the length bytes that follow.
        if ((lh & 0x80) == 0) {
            cl = ByteUtils2.toUnsigned(this.data[c.offset++]);

        } else {
            nextState = counter + 21;
            state = nextState % 128;
            int nextState1 = nextState % 2;

            int lc;
            if (nextState1 != 0) {

                lc = (ByteUtils2.toUnsigned(this.data[c.offset++])) & 0x7f;

                if (lc != 0) {
                    ;
                } else {
                    // A count of zero makes the value run to one byte before the end of the
                    // buffer. The node is then finished here without the bounds check below.
                    cl = this.data.length - 1 - c.offset;

                    c.length = cl;

                    this.tag = new Tag(tv);
                    this.cursor = new TlvCursor(c);
                    byte[] tagNumber = this.tag.toBytes();
                    if ((tagNumber[0] & 0x20) == 0x20) {
                        TlvCursor childCursor = new TlvCursor(c);

                        while (childCursor.offset < (c.offset + c.length)) {

                            Tlv child = new Tlv();
                            child.parseAt(this.data, childCursor);
                            ArrayList<Tlv> as;
                            as = this.children.get(child.tag);

                            if (as == null) {
                                as = new ArrayList<>();
                            }
                            as.add(child);
                            this.children.put(child.tag, as);

                            childCursor.offset += childCursor.length;
                        }
                    }
                    return;
                }

            } else {
                lc = (ByteUtils2.toUnsigned(this.data[c.offset]))& 0x13;
                c.offset = c.offset << 1;

                if (lc != 0) {
                    ;
                } else {
                    cl = this.data.length - 1 - c.offset;

                    c.length = cl;

                    this.tag = new Tag(tv);
                    this.cursor = new TlvCursor(c);
                    byte[] tagNumber = this.tag.toBytes();
                    if ((tagNumber[0] & 0x20) == 0x20) {
                        TlvCursor childCursor = new TlvCursor(c);
                        while (childCursor.offset < (c.offset + c.length)) {

                            Tlv child = new Tlv();
                            child.parseAt(this.data, childCursor);
                            ArrayList<Tlv> as;
                            as = this.children.get(child.tag);

                            if (as == null) {
                                as = new ArrayList<>();
                            }
                            as.add(child);
                            this.children.put(child.tag, as);

                            childCursor.offset += childCursor.length;
                        }
                    }
                    return;
                }

            }

            int i = 0;
            cl = 0;

            for ( ; i < lc; )
            {
                nextState = state + 109;
                counter = nextState % 128;
                if (nextState % 2 != 0) {
                    cl += 83;
                    int v1 = (ByteUtils2.toUnsigned(this.data[c.offset]));
                    c.offset = c.offset >>> 0;
                    cl >>= v1;
                    i += 41;
                } else {
                    // Long-form length bytes accumulate big-endian: 82 01 00 gives a count of 2
                    // and a length of 0x0100, which is 256.
                    cl = (cl << 8) + ByteUtils2.toUnsigned(this.data[c.offset++]);
                    i++;
                }
            }
        }
        
        //-------------------------------------------------------------------
        if (cl < 0 || c.offset < 0 || c.offset > this.data.length || cl > this.data.length - c.offset) {
            throw new TlvException();
        }
        c.length = cl;

        this.tag = new Tag(tv);
        this.cursor = new TlvCursor(c);
        byte[] tagNumber = this.tag.toBytes();
        // Bit 0x20 of the first tag byte marks a constructed element, whose value is a run of
        // child elements.
        if ((tagNumber[0] & 0x20) == 0x20) {
            TlvCursor childCursor = new TlvCursor(c);

            // Each child parse advances childCursor to that child's value, and adding its length
            // moves it to the next sibling. For 30 06 02 01 05 01 01 FF the value spans offsets 2
            // to 8: child 02 (value at 4) and child 01 (value at 7) are read, and the loop stops
            // at 8.
            while (childCursor.offset < (c.offset + c.length)) {

                Tlv child = new Tlv();
                child.parseAt(this.data, childCursor);
                ArrayList<Tlv> as;
                as = this.children.get(child.tag);

                if (as == null) {
                    as = new ArrayList<>();
                }
                as.add(child);
                this.children.put(child.tag, as);

                childCursor.offset += childCursor.length;
            }
        }
    }

    // Codifica el TLV completo (tag, longitud y valor o hijos)
    public final byte[] encode() {
        // Emits the tag bytes, a length field and a body. The body is either the children's
        // encodings in map order, so children with one tag are written together even if they were
        // added apart, or a copy of the value.
        byte[] result = this.tag.toBytes();

        byte[] childData = null;
        if ((this.children != null) && (this.children.size() <= 0 ? 50 : 94) != 50) {
            state = (counter + 109) % 128;
            state = (counter + 123) % 128;

            for (Tag t : this.children.keySet())
            {
                for (Tlv tlv : this.children.get(t)) {
                    childData = ByteUtils2.concat(childData, tlv.encode());
                }
            }
        } else {
            childData = ByteUtils2.concat(null, getValue());
            counter = (state + 41) % 128;

        }


        result = ByteUtils2.concat(result, TlvCursor.encodeLength((childData != null ? childData.length : 0)));
        result = ByteUtils2.concat(result, childData);

        return result;
    }

    /**
     * Appends the child's own buffer to data, records the child under its tag, and resets the
     * cursor to cover all of data from offset 0. A child built with Tlv(int, byte[]) brings its
     * full encoding, so getValue on the parent returns the children's encodings back to back.
     */
    public final void addChild(Tlv child) {
        TlvCursor auxCursor = new TlvCursor();
        int nextState;
        if (this.data == null) {
            counter = (state + 95) % 128;
            auxCursor.offset = (child.cursor.offset);
            nextState = counter + 31;
        } else {
            auxCursor.offset = (this.data.length + child.cursor.offset);
            nextState = counter + 65;
        }
        state = nextState % 128;

        byte[] auxData = ByteUtils2.concat(this.data, child.data);

        auxCursor.length = child.cursor.length;



        this.data = auxData;

        ArrayList<Tlv> as;
        as = this.children.get(child.tag);
        if (as == null) {
            as = new ArrayList<>();
        }
        as.add(child);
        this.children.put(child.tag, as);

        auxCursor.offset = 0;
        auxCursor.length = (this.data.length);

        this.cursor = auxCursor;
    }

    @Override
    public final String toString() {

        state = (counter + 45) % 128;

        if((state % 2 != 0 ? 0 : 1) != 0){
            return this.describe(1);
        }
        return this.describe(0);
    }

    // Lanza la excepción original sin envolverla
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the caller infer T as RuntimeException, so a checked exception
        // escapes without a throws clause.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
