/*
 * Card data record that Jackson binds from JSON, skipping unknown fields, and that passes between
 * Android components as a Parcelable. Apart from constructors and accessors, its only logic is the
 * Parcel round trip: writeToParcel and the protected Parcel constructor must handle the same
 * thirteen fields in the same order.
 */
package es.lorlavan.wmb.library2.domain.entities.dtos.hce;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TarjetaDatosHce implements Parcelable {

    /**
     * String codes named for estado; setEstado accepts any string, and nothing in this class
     * validates the value.
     */
    public static final String ESTADO_ACTIVA = "0";
    public static final String ESTADO_INACTIVA = "1";

    /**
     * Codes named for tipo; like estado, tipo is stored exactly as given.
     */
    public static final String TIPO_PERSONAL = "P";
    public static final String TIPO_EMPRESA = "E";

    private String tarjeta;

    private int idTarjeta;

    private String alias;

    private String caducidad;

    private String imagen;

    /**
     * Balances and the limit are kept as strings exactly as received, so no arithmetic or
     * formatting happens in this class.
     */
    private String saldoDisponible;

    private String saldoConsumido;

    private String limite;

    private String estado;

    private String tipo;

    private String datosQR;

    /**
     * Stays false when the JSON omits the field or the object is created empty.
     */
    private boolean existeTarjetaHce = false;

    /**
     * Boxed so that a missing value stays null rather than becoming 0.
     */
    private Integer usosToken;

    public TarjetaDatosHce() {
    }

    public String getTarjeta() {
        return tarjeta;
    }

    public void setTarjeta(String tarjeta) {
        this.tarjeta = tarjeta;
    }

    public int getIdTarjeta() {
        return idTarjeta;
    }

    public void setIdTarjeta(int idTarjeta) {
        this.idTarjeta = idTarjeta;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCaducidad() {
        return caducidad;
    }

    public void setCaducidad(String caducidad) {
        this.caducidad = caducidad;
    }

    public String getImagen() {
        return imagen;
    }

    public void setImagen(String imagen) {
        this.imagen = imagen;
    }

    public String getSaldoDisponible() {
        return saldoDisponible;
    }

    public void setSaldoDisponible(String saldoDisponible) {
        this.saldoDisponible = saldoDisponible;
    }

    public String getSaldoConsumido() {
        return saldoConsumido;
    }

    public void setSaldoConsumido(String saldoConsumido) {
        this.saldoConsumido = saldoConsumido;
    }

    public String getLimite() {
        return limite;
    }

    public void setLimite(String limite) {
        this.limite = limite;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo() {
        return tipo;
    }

    public boolean isExisteTarjetaHce() {
        return existeTarjetaHce;
    }

    public void setExisteTarjetaHce(boolean existeTarjetaHce) {
        this.existeTarjetaHce = existeTarjetaHce;
    }

    public String getDatosQR() {
        return datosQR;
    }

    public void setDatosQR(String datosQR) {
        this.datosQR = datosQR;
    }

    public Integer getUsosToken() {
        return usosToken;
    }

    public void setUsosToken(Integer usosToken) {
        this.usosToken = usosToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // idTarjeta is written first, ahead of tarjeta, unlike the field declaration order; the
        // reading constructor follows this write order, not the declarations.
        dest.writeInt(this.idTarjeta);
        dest.writeString(this.tarjeta);
        dest.writeString(this.alias);
        dest.writeString(this.caducidad);
        dest.writeString(this.imagen);
        dest.writeString(this.saldoDisponible);
        dest.writeString(this.saldoConsumido);
        dest.writeString(this.limite);
        dest.writeString(this.estado);
        dest.writeString(this.tipo);
        dest.writeString(this.datosQR);
        // The boolean is stored as one byte, 1 for true and 0 for false; reading treats any
        // nonzero byte as true.
        dest.writeByte(this.existeTarjetaHce ? (byte) 1 : (byte) 0);
        // writeValue records a type tag before the number, which lets a null usosToken survive the
        // round trip.
        dest.writeValue(this.usosToken);
    }

    protected TarjetaDatosHce(Parcel in) {
        this.idTarjeta = in.readInt();
        this.tarjeta = in.readString();
        this.alias = in.readString();
        this.caducidad = in.readString();
        this.imagen = in.readString();
        this.saldoDisponible = in.readString();
        this.saldoConsumido = in.readString();
        this.limite = in.readString();
        this.estado = in.readString();
        this.tipo = in.readString();
        this.datosQR = in.readString();
        this.existeTarjetaHce = in.readByte() != 0;
        // Reads the tagged value back. readValue requires the class loader argument, and the cast
        // works for a written Integer or a null.
        this.usosToken = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<TarjetaDatosHce> CREATOR = new Creator<TarjetaDatosHce>() {
        @Override
        public TarjetaDatosHce createFromParcel(Parcel source) {
            return new TarjetaDatosHce(source);
        }

        @Override
        public TarjetaDatosHce[] newArray(int size) {
            return new TarjetaDatosHce[size];
        }
    };
}
