/*
 * Carries a client's contact, identity-document, name, language and country data as plain
 * properties, which Jackson maps to and from JSON through the getter and setter pairs. Every
 * property starts null, and the setters store what they receive without checks, so any value rules
 * must be kept by callers. Properties in incoming JSON that have no match here are dropped instead
 * of failing deserialization, because of the ignoreUnknown setting. The two list properties are
 * untyped, so their elements take whatever shape the JSON gives them.
 */
package app.hce;

import java.util.List;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Objeto que almacena la información de un cliente.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ClientData {
    private String telefono;
    private String iban;
    /**
     * The element type is Object, so Jackson fills it with strings, numbers, booleans, maps or
     * lists, as the JSON dictates. Callers must check and cast each element.
     */
    private List<Object> listaClave;
    private String idioma;
    private String tipoDocumentoIdentificacion;
    private String documentoIdentificacion;
    private String nombreCliente;
    /**
     * Jackson takes the JSON key from the accessor name, so the key keeps its digit, as in
     * apellido1Cliente.
     */
    private String apellido1Cliente;
    private String apellido2Cliente;
    private String aliasCliente;
    private String elementoVirtual;
    private String email;
    /**
     * Untyped like listaClave, so a social network entry sent as a JSON object arrives as a map.
     */
    private List<Object> listaRedesSociales;
    private String pais;

    /**
     * @return telefono
     */
    public String getTelefono() {
        return telefono;
    }

    /**
     * @param telefono
     */
    public void setTelefono(String telefono) {
        this.telefono = telefono;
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
     * @return listaClave
     */
    public List<Object> getListaClave() {
        // Returns the stored list itself, not a copy, so changes the caller makes to it also
        // change this object.
        return listaClave;
    }

    /**
     * @param listaClave
     */
    public void setListaClave(List<Object> listaClave) {
        // Keeps the given reference, and a null passed here is returned unchanged by the getter.
        this.listaClave = listaClave;
    }

    /**
     * @return tipoDocumentoIdentificacion
     */
    public String getTipoDocumentoIdentificacion() {
        return tipoDocumentoIdentificacion;
    }

    /**
     * @param tipoDocumentoIdentificacion
     */
    public void setTipoDocumentoIdentificacion(String tipoDocumentoIdentificacion) {
        this.tipoDocumentoIdentificacion = tipoDocumentoIdentificacion;
    }

    /**
     * @return documentoIdentificacion
     */
    public String getDocumentoIdentificacion() {
        return documentoIdentificacion;
    }

    /**
     * @param documentoIdentificacion
     */
    public void setDocumentoIdentificacion(String documentoIdentificacion) {
        // The document number is never checked against tipoDocumentoIdentificacion, and the two
        // are set independently.
        this.documentoIdentificacion = documentoIdentificacion;
    }

    /**
     * @return nombreCliente
     */
    public String getNombreCliente() {
        return nombreCliente;
    }

    /**
     * @param nombreCliente
     */
    public void setNombreCliente(String nombreCliente) {
        this.nombreCliente = nombreCliente;
    }

    /**
     * @return apellido1Cliente
     */
    public String getApellido1Cliente() {
        return apellido1Cliente;
    }

    /**
     * @param apellido1Cliente
     */
    public void setApellido1Cliente(String apellido1Cliente) {
        this.apellido1Cliente = apellido1Cliente;
    }

    /**
     * @return apellido2Cliente
     */
    public String getApellido2Cliente() {
        return apellido2Cliente;
    }

    /**
     * @param apellido2Cliente
     */
    public void setApellido2Cliente(String apellido2Cliente) {
        this.apellido2Cliente = apellido2Cliente;
    }

    /**
     * @return aliasCliente
     */
    public String getAliasCliente() {
        return aliasCliente;
    }

    /**
     * @param aliasCliente
     */
    public void setAliasCliente(String aliasCliente) {
        this.aliasCliente = aliasCliente;
    }

    /**
     * @return elementoVirtual
     */
    public String getElementoVirtual() {
        return elementoVirtual;
    }

    /**
     * @param elementoVirtual
     */
    public void setElementoVirtual(String elementoVirtual) {
        this.elementoVirtual = elementoVirtual;
    }

    /**
     * @return email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return listaRedesSociales
     */
    public List<Object> getListaRedesSociales() {
        return listaRedesSociales;
    }

    /**
     * @param listaRedesSociales
     */
    public void setListaRedesSociales(List<Object> listaRedesSociales) {
        this.listaRedesSociales = listaRedesSociales;
    }

    /**
     * @return pais
     */
    public String getPais() {
        return pais;
    }

    /**
     * @param pais
     */
    public void setPais(String pais) {
        // Stored as given, with no format enforced for the country value.
        this.pais = pais;
    }

    /**
     * @return idioma
     */
    public String getIdioma() {
        return idioma;
    }

    /**
     * @param idioma
     */
    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }
}
