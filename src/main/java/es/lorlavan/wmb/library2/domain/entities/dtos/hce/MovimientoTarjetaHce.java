/*
 * Card movement record that Jackson binds from JSON, skipping unknown fields, and that passes
 * between Android components as a Parcelable and sorts chronologically. Parceling writes and reads
 * the same ten fields plus a boolean in one fixed order. The calendar that compareTo relies on is
 * filled only by setCalendar or by the copy constructor, which derives it from fecha through
 * parsearFechaMovimiento. Instances must have a calendar set before they are compared.
 */
package es.lorlavan.wmb.library2.domain.entities.dtos.hce;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MovimientoTarjetaHce implements Parcelable, Comparable<MovimientoTarjetaHce> {

    /**
     * Integer codes named for tipo; setTipo accepts any int, and nothing in this class checks tipo
     * against these values.
     */
    public static final int TIPO_COMPRA_NO_CONTABLE = 1100;
    public static final int TIPO_COMPRA_CONTABLE = 1200;
    public static final int TIPO_DEVOLUCION_NO_CONTABLE = 1120;
    public static final int TIPO_DEVOLUCION_CONTABLE = 1220;
    public static final int TIPO_ANULACION = 1420;
    public static final int TIPO_NOTIFICACION_CONTABLE_COMPRA_O_DEVOLUCION = 1244;

    /**
     * Left out of writeToParcel, so an instance rebuilt from a Parcel has a null calendar until
     * setCalendar is called.
     */
    Calendar calendar;

    private String tipoOperativa;
    private String fecha;
    private BigDecimal importe;
    private String concepto;
    private String comercioNombre;
    private String tarjeta;
    private String caducidadTarjeta;
    private String estado;
    int tipo;
    private String codigoProceso;
    boolean compraEspecial;

    public String getTipoOperativa() {
        return tipoOperativa;
    }

    public void setTipoOperativa(String tipoOperativa) {
        this.tipoOperativa = tipoOperativa;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public BigDecimal getImporte() {
        return importe;
    }

    public void setImporte(BigDecimal importe) {
        this.importe = importe;
    }

    public String getConcepto() {
        return concepto;
    }

    public void setConcepto(String concepto) {
        this.concepto = concepto;
    }

    public String getComercioNombre() {
        return comercioNombre;
    }

    public void setComercioNombre(String comercioNombre) {
        this.comercioNombre = comercioNombre;
    }

    public String getTarjeta() {
        return tarjeta;
    }

    public void setTarjeta(String tarjeta) {
        this.tarjeta = tarjeta;
    }

    public String getCaducidadTarjeta() {
        return caducidadTarjeta;
    }

    public void setCaducidadTarjeta(String caducidadTarjeta) {
        this.caducidadTarjeta = caducidadTarjeta;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public String getCodigoProceso() {
        return codigoProceso;
    }

    public void setCodigoProceso(String codigoProceso) {
        this.codigoProceso = codigoProceso;
    }

    public boolean isCompraEspecial() {
        return compraEspecial;
    }

    public void setCompraEspecial(boolean compraEspecial) {
        this.compraEspecial = compraEspecial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This field order is the wire format: the Parcel constructor must read the same types in
        // the same sequence, or every later field is read out of alignment.
        dest.writeString(this.tipoOperativa);
        dest.writeString(this.fecha);
        // Parcel has no dedicated BigDecimal method, so importe goes through Java serialization; a
        // null importe comes back as null.
        dest.writeSerializable(this.importe);
        dest.writeString(this.concepto);
        dest.writeString(this.comercioNombre);
        dest.writeString(this.tarjeta);
        dest.writeString(this.caducidadTarjeta);
        dest.writeString(this.estado);
        dest.writeInt(this.tipo);
        dest.writeString(this.codigoProceso);

        // Stored as the int 1 or 0 and read back by readBoolean, which treats only 1 as true.
        writeBoolean(dest, this.compraEspecial);
    }

    public MovimientoTarjetaHce() {
    }

    /**
     * Copies every field by reference, including the BigDecimal importe. It then builds calendar
     * from the source's fecha string instead of copying the source's calendar.
     */
    public MovimientoTarjetaHce(MovimientoTarjetaHce m) {
        setCaducidadTarjeta(m.getCaducidadTarjeta());
        setComercioNombre(m.getComercioNombre());
        setConcepto(m.getConcepto());
        setFecha(m.getFecha());
        setImporte(m.getImporte());
        setTarjeta(m.getTarjeta());
        setTipoOperativa(m.getTipoOperativa());
        setTipo(m.getTipo());
        setCodigoProceso(m.getCodigoProceso());
        setCompraEspecial(m.isCompraEspecial());
        setEstado(m.getEstado());


        Calendar cal = Calendar.getInstance();
        // A null or unparsable fecha yields the current time here, so such a copy sorts as if it
        // happened at the moment it was copied.
        cal.setTime(parsearFechaMovimiento(m.getFecha()));
        setCalendar(cal);
    }

    protected MovimientoTarjetaHce(Parcel in) {

        this.tipoOperativa = in.readString();
        this.fecha = in.readString();
        this.importe = (BigDecimal) in.readSerializable();
        this.concepto = in.readString();
        this.comercioNombre = in.readString();
        this.tarjeta = in.readString();
        this.caducidadTarjeta = in.readString();
        this.estado = in.readString();
        this.tipo = in.readInt();
        this.codigoProceso = in.readString();

        this.compraEspecial = readBoolean(in);

    }

    /**
     * A null Parcel writes nothing, and readBoolean returns false for a null Parcel without
     * consuming anything.
     */
    public static void writeBoolean(Parcel out, boolean yes) {
        if (out != null) {
            out.writeInt(yes ? 1 : 0);
        }
    }

    public static boolean readBoolean(Parcel in) {
        return (in != null) && (in.readInt() == 1);
    }

    /**
     * Android uses this static field to rebuild instances and arrays when unparceling.
     */
    public static final Creator<MovimientoTarjetaHce> CREATOR = new Creator<MovimientoTarjetaHce>() {
        @Override
        public MovimientoTarjetaHce createFromParcel(Parcel source) {
            return new MovimientoTarjetaHce(source);
        }

        @Override
        public MovimientoTarjetaHce[] newArray(int size) {
            return new MovimientoTarjetaHce[size];
        }
    };

    public Calendar getCalendar() {
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    /**
     * Orders by calendar time, earliest first; throws NullPointerException if either calendar is
     * unset.
     */
    @Override
    public int compareTo(MovimientoTarjetaHce o) {

        Calendar c1 = getCalendar();
        Calendar c2 = o.getCalendar();
        return c1.compareTo(c2);

    }


    /**
     * Devuelve la fecha convertida a un objeto Date
     * soporte formato "yyyy-MM-dd HH:mm:ss:SSS" y "dd/MM/yyyy HH:mm"
     */
    private static Date parsearFechaMovimiento(String fechaMovimiento) {

        // This pattern is tried first, with an English locale and milliseconds after a colon. If
        // it fails, the day/month/year pattern in the device locale is tried next.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
        SimpleDateFormat altsdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        // This default is returned for null input and whenever neither pattern matches, so callers
        // never get null.
        Date d = new Date();
        if (fechaMovimiento == null) {
            return d;
        }
        try {
            d = sdf.parse(fechaMovimiento);
        } catch (ParseException e) {
            e.printStackTrace();


            try {
                d = altsdf.parse(fechaMovimiento);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
        return d;
    }
}
