package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Datos entrada.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class DeviceMigration {
    /**
     * Identificador del usuario.
     */
    private String idUsuario;
    /**
     * Id del dispositivo.
     */
    private String idDispositivo;
    /**
     * Indica si debe migrar en CPD 1.
     */
    private boolean migrarCPD1;

    /**
     * Constructor de migración de dispositivo.
     */
    public DeviceMigration() {

    }

    /**
     * @return the idUsuario como String
     */
    public final String getIdUsuario() {
        // Null until set; no format is checked for either id.
        return idUsuario;
    }

    /**
     * @param idUsuarioEntrada
     *        the idUsuario to set
     */
    public final void setIdUsuario(final String idUsuarioEntrada) {
        this.idUsuario = idUsuarioEntrada;
    }

    /**
     * @return the idDispositivo como String
     */
    public final String getIdDispositivo() {
        return idDispositivo;
    }

    /**
     * @param idDispositivoEntrada
     *        the idDispositivo to set
     */
    public final void setIdDispositivo(final String idDispositivoEntrada) {
        this.idDispositivo = idDispositivoEntrada;
    }

    /**
     * @return the migrarCPD1
     */
    public final boolean isMigrarCPD1() {
        // Primitive boolean, so an unset flag reads as false.
        return migrarCPD1;
    }

    /**
     * @param migrarCPD1
     *        the migrarCPD1 to set
     */
    public final void setMigrarCPD1(boolean migrarCPD1) {
        this.migrarCPD1 = migrarCPD1;
    }

}
