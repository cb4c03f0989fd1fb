/*
 * Holds one card's data as a value object that Gson can fill from JSON and that Android can pass
 * between components as a Parcelable. The Parcel constructor and writeToParcel must handle all
 * thirteen fields in the same order and with the same types, and the active flag travels as one
 * byte. TarjetaDtoCreator, exposed through CREATOR, rebuilds instances through the protected
 * Parcel constructor. toString builds its labels from a static character table through
 * decodeString. The accessors, setters, toString and decodeString also rewrite two shared static
 * counters.
 */
package es.lorlavan.movilidad.hcems.interfaces.wcm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TarjetaDto implements Parcelable {

    /**
     * Table that decodeString reads from. decodeChars fills it, and it must be in place before any
     * decodeString call.
     */
    private static char[] decodeToChar;
    /**
     * Key that decodeString mixes into every character, scaled by the character's position.
     */
    private static long dec;
    /**
     * flowState and flowIndex are shared by all instances. Every update is a non-negative sum
     * taken modulo 128, so both stay within 0 to 127.
     */
    private static int flowState;
    private static int flowIndex;
    /**
     * Factory that Android uses to rebuild instances and arrays from a Parcel. The static block
     * assigns it after decodeChars.
     */
    public static final Creator<TarjetaDto> CREATOR;

    static {
        flowIndex = 1;
        // Runs first so the table and key exist before anything decodes a string.
        decodeChars();
        CREATOR = new TarjetaDtoCreator();
        // flowState still holds its default 0 here, so i is 85 and flowIndex becomes 85.
        int i = flowState + 85;
        flowIndex = i % 128;
        int i1 = i % 2;
    }

    /**
     * Codes for consumidorEmpresa, whose JSON key is uso. Nothing in this class checks that the
     * field holds one of them.
     */
    public static final int USO_TARJETA_CONSUMIDOR = 1;
    public static final int USO_TARJETA_EMPRESA = 2;
    /**
     * Codes for creditoDebito, whose JSON key is producto.
     */
    public static final int PRODUCTO_TARJETA_DEBITO = 1;
    public static final int PRODUCTO_TARJETA_CREDITO = 2;
    public static final int PRODUCTO_TARJETA_PREPAGO = 3;
    /**
     * Brand codes for marcaTarjeta, whose JSON key is marca.
     */
    public static final int MARCA_TARJETA_VISA = 1;
    public static final int MARCA_TARJETA_MASTERCARD = 2;

    /**
     * Both constructors assign every field, so these defaults are always replaced.
     */
    private int idTar = -1;
    /**
     * Gson maps this field to the JSON key tarjeta instead of its Java name. The same holds for
     * marca, producto and uso below.
     */
    @SerializedName("tarjeta")
    private String idTarjeta = null;
    private String fechaCad = null;
    private int usosToken = -1;
    private int numPosicionesPin = -1;
    private boolean tarjetaActiva = false;
    private int estadoTarjeta = -1;
    @SerializedName("marca")
    private int marcaTarjeta = -1;
    @SerializedName("producto")
    private int creditoDebito = -1;
    @SerializedName("uso")
    private int consumidorEmpresa = -1;
    private int mobilePIN = -1;
    private String integridad = null;
    /**
     * Decoded from the table's first entry each time an object is built, then overwritten by
     * whichever constructor runs.
     */
    private String validez = decodeString(0, '\0', 1).intern();

    /**
     * Stores every argument as given, with no checks, so nulls and codes outside the constants
     * above pass through.
     */
    public TarjetaDto(int idTar, String idTarjeta, String fechaCad, int usosToken,
                      int numPosicionesPin, boolean tarjetaActiva, int estadoTarjeta,
                      int marcaTarjeta, int creditoDebito, int consumidorEmpresa, int mobilePIN,
                      String integridad, String validez) {
        this.idTar = idTar;
        this.idTarjeta = idTarjeta;
        this.fechaCad = fechaCad;
        this.usosToken = usosToken;
        this.numPosicionesPin = numPosicionesPin;
        this.tarjetaActiva = tarjetaActiva;
        this.estadoTarjeta = estadoTarjeta;
        this.marcaTarjeta = marcaTarjeta;
        this.creditoDebito = creditoDebito;
        this.consumidorEmpresa = consumidorEmpresa;
        this.mobilePIN = mobilePIN;
        this.integridad = integridad;
        this.validez = validez;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Moving one read or write on
     * either side shifts every later value.
     */
    protected TarjetaDto(Parcel in) {
        idTar = in.readInt();
        idTarjeta = in.readString();
        fechaCad = in.readString();
        usosToken = in.readInt();
        numPosicionesPin = in.readInt();
        // Any nonzero byte reads back as true.
        tarjetaActiva = in.readByte() != 0;
        estadoTarjeta = in.readInt();
        marcaTarjeta = in.readInt();
        creditoDebito = in.readInt();
        consumidorEmpresa = in.readInt();
        mobilePIN = in.readInt();
        integridad = in.readString();
        validez = in.readString();
    }

    @Override
    public int describeContents() {
        // The parity of (flowState + 75) % 128 picks the result: an odd value returns 0 and an
        // even one returns 1. For example, flowState 0 gives 75 and returns 0.
        int i = (flowState + 75) % 128;
        flowIndex = i;
        if (i % 2 != 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        boolean z;
        // Both branches write the same first five fields in the same order. The parity of
        // (flowState + 99) % 128 chooses between them.
        int i = (flowState + 99) % 128;
        flowIndex = i;
        if (i % 2 != 0) {
            dest.writeInt(this.idTar);
            dest.writeString(this.idTarjeta);
            dest.writeString(this.fechaCad);
            dest.writeInt(this.usosToken);
            dest.writeInt(this.numPosicionesPin);
            z = this.tarjetaActiva;
        } else {
            dest.writeInt(this.idTar);
            dest.writeString(this.idTarjeta);
            dest.writeString(this.fechaCad);
            dest.writeInt(this.usosToken);
            dest.writeInt(this.numPosicionesPin);
            z = this.tarjetaActiva;
            ((TarjetaDto) null).superHashCode();
        }
        // The boolean goes out as 1 for true and 0 for false, which the readByte() != 0 test in
        // the Parcel constructor turns back into a boolean.
        int activeByte;
        if (z) {
            int i2 = (flowState + 77) % 128;
            flowIndex = i2;
            if (i2 % 2 != 0) {
            }
            activeByte = 1;
        } else {
            int i2 = (flowIndex + 49) % 128;
            flowState = i2;
            int i3 = i2 % 2;
            activeByte = 0;
        }
        dest.writeByte((byte) activeByte);
        // The rest follow in the Parcel constructor's read order and end with the two strings.
        dest.writeInt(this.estadoTarjeta);
        dest.writeInt(this.marcaTarjeta);
        dest.writeInt(this.creditoDebito);
        dest.writeInt(this.consumidorEmpresa);
        dest.writeInt(this.mobilePIN);
        dest.writeString(this.integridad);
        dest.writeString(this.validez);
    }

    /**
     * Returns idTar as stored. The arithmetic before and after the read only moves the shared
     * counters.
     */
    public int getIdTar() {
        int i = (flowIndex + 125) % 128;
        flowState = i;
        if (i % 2 == 0) {
        }
        int i2 = this.idTar;
        int i3 = (flowState + 93) % 128;
        flowIndex = i3;
        int i4 = i3 % 2;
        return i2;
    }

    /**
     * Both branches return the same field, so the parity test does not change the result.
     */
    public String getIdTarjeta() {
        int i = (flowState + 33) % 128;
        flowIndex = i;
        boolean z = i % 2 == 0;
        String str = this.idTarjeta;
        if (z) {
            return str;
        }
        return str;
    }

    public String getFechaCad() {
        int i = (flowState + 115) % 128;
        flowIndex = i;
        int i2 = i % 2;
        String str = this.fechaCad;
        int i3 = (flowIndex + 33) % 128;
        flowState = i3;
        if (i3 % 2 == 0) {
        }
        return str;
    }

    public int getUsosToken() {
        int i = (flowState + 69) % 128;
        flowIndex = i;
        int i2 = i % 2;
        int i3 = this.usosToken;
        int i4 = (flowIndex + 101) % 128;
        flowState = i4;
        boolean z = i4 % 2 == 0;
        if (z) {
            return i3;
        }
        ((TarjetaDto) null).superHashCode();
        return i3;
    }

    public int getNumPosicionesPin() {
        int i = (flowState + 87) % 128;
        flowIndex = i;
        boolean z = !(i % 2 == 0);
        int i2 = this.numPosicionesPin;
        if (z) {
            return i2;
        }
        ((TarjetaDto) null).superHashCode();
        return i2;
    }

    public boolean isTarjetaActiva() {
        int i = (flowIndex + 87) % 128;
        flowState = i;
        int i1 = i % 2;
        boolean z2 = this.tarjetaActiva;
        int i2 = (flowState + 41) % 128;
        flowIndex = i2;
        if (i2 % 2 != 0) {
        }
        return z2;
    }

    /**
     * Like the other plain getters, this returns the field unchanged after advancing the counters.
     */
    public int getEstadoTarjeta() {
        int i = (flowIndex + 37) % 128;
        flowState = i;
        int i1 = i % 2;
        int i2 = this.estadoTarjeta;
        int i3 = (flowState + 55) % 128;
        flowIndex = i3;
        int i4 = i3 % 2;
        return i2;
    }

    public int getMarcaTarjeta() {
        int i = (flowIndex + 49) % 128;
        flowState = i;
        if (i % 2 == 0) {
        }
        int i2 = this.marcaTarjeta;
        int i3 = (flowState + 87) % 128;
        flowIndex = i3;
        if (i3 % 2 != 0) {
        }
        return i2;
    }

    public int getCreditoDebito() {
        int i = (flowIndex + 63) % 128;
        flowState = i;
        int i1 = i % 2;
        int i2 = this.creditoDebito;
        int i3 = (flowIndex + 51) % 128;
        flowState = i3;
        int i4 = i3 % 2;
        return i2;
    }

    public int getConsumidorEmpresa() {
        int i = (flowIndex + 13) % 128;
        flowState = i;
        int i1 = i % 2;
        int i2 = this.consumidorEmpresa;
        int i3 = (flowIndex + 27) % 128;
        flowState = i3;
        int i4 = i3 % 2;
        return i2;
    }

    public int getMobilePIN() {
        int i = (flowIndex + 41) % 128;
        flowState = i;
        int i1 = i % 2;
        int i2 = this.mobilePIN;
        int i3 = (flowState + 111) % 128;
        flowIndex = i3;
        int i4 = i3 % 2;
        return i2;
    }

    public String getIntegridad() {
        int i = (flowIndex + 1) % 128;
        flowState = i;
        int i1 = i % 2;
        String str = this.integridad;
        int i2 = (flowState + 59) % 128;
        flowIndex = i2;
        int i3 = i2 % 2;
        return str;
    }

    public String getValidez() {
        int i = (flowState + 119) % 128;
        flowIndex = i;
        int i2 = i % 2;
        String str = this.validez;
        int i3 = (flowState + 93) % 128;
        flowIndex = i3;
        int i4 = i3 % 2;
        return str;
    }

    /**
     * Only three fields have setters: this flag, usosToken and validez. The other fields keep
     * their constructor values.
     */
    public void setTarjetaActiva(boolean tarjetaActiva2) {
        int i = (flowState + 101) % 128;
        flowIndex = i;
        int i2 = i % 2;
        this.tarjetaActiva = tarjetaActiva2;
        int i3 = (flowIndex + 43) % 128;
        flowState = i3;
        if (i3 % 2 == 0) {
        }
    }

    /**
     * Accepts any int, including negatives, without checks.
     */
    public void setUsosToken(int usosToken2) {
        int i = (flowIndex + 61) % 128;
        flowState = i;
        if (i % 2 == 0) {
        }
        this.usosToken = usosToken2;
    }

    /**
     * Accepts null. toString then prints it as the text null, and writeToParcel writes it as a
     * null string.
     */
    public void setValidez(String validez2) {
        int i = (flowIndex + 1) % 128;
        flowState = i;
        if (i % 2 == 0) {
        }
        this.validez = validez2;
        int i2 = (flowIndex + 59) % 128;
        flowState = i2;
        if (i2 % 2 == 0) {
        }
    }

    @Override
    public String toString() {
        // Alternates decoded labels with field values. The string fields are followed by a closing
        // quote, and the text ends with a brace.
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(1, '\0', 17).intern());
        sb.append(idTar);
        // Each label starts where the previous one ends: offset 1 with length 17 reaches 18, and
        // 18 plus 13 gives the next offset, 31.
        sb.append(decodeString(18, '\0', 13).intern());
        sb.append(idTarjeta);
        sb.append('\'');
        sb.append(decodeString(31, '\0', 12).intern());
        sb.append(fechaCad);
        sb.append('\'');
        sb.append(decodeString(43, '\0', 12).intern());
        sb.append(usosToken);
        sb.append(decodeString(55, '\0', 19).intern());
        sb.append(numPosicionesPin);
        sb.append(decodeString(74, '\0', 16).intern());
        sb.append(tarjetaActiva);
        // A nonzero second argument is XORed into every character of that label on top of the key.
        sb.append(decodeString(90, '\u4082', 16).intern());
        sb.append(estadoTarjeta);
        sb.append(decodeString(106, '\0', 15).intern());
        sb.append(marcaTarjeta);
        sb.append(decodeString(121, '\0', 16).intern());
        sb.append(creditoDebito);
        sb.append(decodeString(137, '\ueb9d', 20).intern());
        sb.append(consumidorEmpresa);
        sb.append(decodeString(157, '\u0e82', 12).intern());
        sb.append(mobilePIN);
        sb.append(decodeString(169, '\u0cfb', 14).intern());
        sb.append(integridad);
        sb.append('\'');
        sb.append(decodeString(183, '\u4031', 11).intern());
        sb.append(validez);
        sb.append('\'');
        sb.append('}');
        String str = sb.toString();
        int i = (flowState + 47) % 128;
        flowIndex = i;
        boolean z = i % 2 == 0;
        if (z) {
            ((TarjetaDto) null).superHashCode();
            return str;
        }
        return str;
    }

    /**
     * Installs the table and key that decodeString uses. The static block calls it once, when the
     * class loads.
     */
    static void decodeChars() {
        decodeToChar = new char[]{};
        dec = -876514211485546055L;
    }

    // Decodes a string from the obfuscated character table
    private static String decodeString(int start, char extra, int count) {
        // count sets the result length. start + count must not exceed the table length, or the
        // lookup throws ArrayIndexOutOfBoundsException.
        char[] result = new char[count];
        int i2 = (flowIndex + 49) % 128;
        flowState = i2;
        int i3 = i2 % 2;
        for (int i4 = 0; i4 < count; i4++) {
            int i5 = (flowIndex + 35) % 128;
            flowState = i5;
            int i6 = i5 % 2;
            // Character i is table[start + i] XOR (i * dec) XOR extra, computed as a long and cut
            // to its low 16 bits by the char cast. At i = 0 the key term is 0, so only extra
            // changes the first character.
            result[i4] = (char) (decodeToChar[start + i4] ^ i4 * dec ^ extra);
        }
        return new String(result);
    }

    /**
     * Exposes Object.hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
