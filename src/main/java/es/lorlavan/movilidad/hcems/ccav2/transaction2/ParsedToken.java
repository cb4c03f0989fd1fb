package es.lorlavan.movilidad.hcems.ccav2.transaction2;

import android.os.Parcel;
import android.os.Parcelable;

import es.lorlavan.movilidad.hcems.ccav2.transaction.record.Payload;

/**
 * Datos de terminal recibidos en el campo de datos de un comando de pago.
 * <p>
 * Tipos: 0 y 1, GET PROCESSING OPTIONS Mastercard ({@code 83 LL} y los valores del PDOL);
 * 2, GENERATE AC Mastercard (valores del CDOL1); 3, GET PROCESSING OPTIONS Visa ({@code 83 LL} y
 * los valores del PDOL de qVSDC). Cada campo guarda en hexadecimal el valor del dato de terminal:
 * <ul>
 * <li>bin: 9F66 (Visa) / 9F34 (GENERATE AC) / 9F1D (GPO Mastercard)</li>
 * <li>checksum: 9F02, expiry: 9F03, cvc: 9F1A, amount: 95, currency: 5F2A, month: 9A, day: 9C,
 * year: 9F37</li>
 * <li>typeCode y version: etiqueta y longitud de la plantilla 83 (GPO Mastercard) o 9F35 y 9F45
 * (GENERATE AC); mark: ultimo valor del PDOL (GPO Mastercard) o 9F4C (GENERATE AC)</li>
 * </ul>
 */
public class ParsedToken extends Payload implements Parcelable {

    public static final Parcelable.Creator CREATOR = new TransactionCreator();

    /** Longitud de los valores del PDOL de qVSDC */
    private static final int VISA_PDOL_LENGTH = 33;
    /** Longitud minima de los valores del CDOL1 */
    private static final int CDOL1_MIN_LENGTH = 43;
    /** Longitud de los valores del PDOL Mastercard con datos de riesgo */
    private static final int MC_PDOL_RISK_LENGTH = 11;

    public int type = -1;
    public String typeCode = null;
    public String version = null;
    public String mark = null;
    public String bin = null;
    public String checksum = null;
    public String currency = null;
    public String day = null;
    public String month = null;
    public String year = null;
    public String amount = null;
    public String cvc = null;
    public String expiry = null;

    private boolean valid = false;

    public ParsedToken(int type, String hex) {
        super(hex);
        this.type = type;
        this.valid = parse();
    }

    public ParsedToken(Parcel parcel) {
        super(parcel.readString());
        this.type = parcel.readInt();
        this.typeCode = parcel.readString();
        this.version = parcel.readString();
        this.mark = parcel.readString();
        this.bin = parcel.readString();
        this.checksum = parcel.readString();
        this.currency = parcel.readString();
        this.day = parcel.readString();
        this.month = parcel.readString();
        this.year = parcel.readString();
        this.amount = parcel.readString();
        this.cvc = parcel.readString();
        this.expiry = parcel.readString();
        this.valid = parcel.readInt() == 1;
    }

    public final boolean isValid() {
        return valid;
    }

    // Reparte el campo de datos en los valores de terminal segun el tipo de comando
    private boolean parse() {
        if (text == null || text.length() % 2 != 0) {
            return false;
        }
        String data = text.toUpperCase();
        int offset = 0;
        switch (type) {
            case 0:
            case 1: {
                if (!hasTemplate(data)) {
                    return false;
                }
                typeCode = data.substring(0, 2);
                version = data.substring(2, 4);
                int length = data.length() / 2 - 2;
                offset = 4;
                if (length == MC_PDOL_RISK_LENGTH) {
                    bin = field(data, offset, 8);
                    cvc = field(data, offset + 16, 2);
                }
                mark = length > 0 ? data.substring(data.length() - 2) : version;
                return true;
            }
            case 2: {
                if (data.length() / 2 < CDOL1_MIN_LENGTH) {
                    return false;
                }
                offset = readCommon(data, 0);
                typeCode = field(data, offset, 1);
                version = field(data, offset + 2, 2);
                mark = field(data, offset + 6, 8);
                bin = field(data, offset + 22, 3);
                return true;
            }
            case 3: {
                if (!hasTemplate(data) || data.length() / 2 - 2 != VISA_PDOL_LENGTH) {
                    return false;
                }
                bin = field(data, 4, 4);
                readCommon(data, 12);
                return true;
            }
            default:
                return false;
        }
    }

    // 9F02, 9F03, 9F1A, 95, 5F2A, 9A, 9C y 9F37, en el orden del PDOL de qVSDC y del CDOL1
    private int readCommon(String data, int offset) {
        checksum = field(data, offset, 6);
        offset += 12;
        expiry = field(data, offset, 6);
        offset += 12;
        cvc = field(data, offset, 2);
        offset += 4;
        amount = field(data, offset, 5);
        offset += 10;
        currency = field(data, offset, 2);
        offset += 4;
        month = field(data, offset, 3);
        offset += 6;
        day = field(data, offset, 1);
        offset += 2;
        year = field(data, offset, 4);
        offset += 8;
        return offset;
    }

    // Plantilla 83 con la longitud igual a la de los valores que la siguen
    private static boolean hasTemplate(String data) {
        if (data.length() < 4 || !data.startsWith("83")) {
            return false;
        }
        return Integer.parseInt(data.substring(2, 4), 16) == data.length() / 2 - 2;
    }

    private static String field(String data, int offset, int bytes) {
        return data.substring(offset, offset + bytes * 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(text);
        parcel.writeInt(type);
        parcel.writeString(typeCode);
        parcel.writeString(version);
        parcel.writeString(mark);
        parcel.writeString(bin);
        parcel.writeString(checksum);
        parcel.writeString(currency);
        parcel.writeString(day);
        parcel.writeString(month);
        parcel.writeString(year);
        parcel.writeString(amount);
        parcel.writeString(cvc);
        parcel.writeString(expiry);
        parcel.writeInt(valid ? 1 : 0);
    }
}
