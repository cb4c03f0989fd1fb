package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * cuenta bancaria
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Account {
    /**
     * identificador de la cuenta.
     */
    private Integer idCuenta;
    /**
     * Alias de la cuenta bancaria.
     */
    private String alias;
    /**
     * IBAN de la cuenta bancaria.
     */
    private String iban;

    /**
     * Saldo de la cuenta bancaria.
     */
    private String saldoCuenta;

    /**
     * Jackson needs this no-argument constructor to build the object before calling the setters.
     */
    public Account() {

    }

    /**
     * Crea una cuenta con el alias, el iban y el saldo informados.
     *
     * @param alias alias de la cuenta.
     * @param iban iban de la cuenta.
     * @param saldo de la cuenta.
     */
    public Account(Object alias, Object iban, Object saldo) {
        // Each argument must be a String or null; any other type throws ClassCastException.
        // idCuenta is not set here and stays null.
        this.alias = (String) alias;
        this.iban = (String) iban;
        this.saldoCuenta = (String) saldo;
    }

    /**
     * @return iban
     */
    public String getIban() {
        return iban;
    }

    /**
     * @param iban
     */
    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * @return alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @param alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * @return idCuenta
     */
    public Integer getIdCuenta() {
        return idCuenta;
    }

    /**
     * @param idCuenta
     */
    public void setIdCuenta(Integer idCuenta) {
        this.idCuenta = idCuenta;
    }

    /**
     * @return saldoCuenta
     */
    public String getSaldoCuenta() { return saldoCuenta; }

    /**
     * @param saldo
     */
    public void setSaldoCuenta(String saldo) {
        // The balance is kept as text exactly as received; it is not parsed as a number.
        this.saldoCuenta = saldo;
    }
}
