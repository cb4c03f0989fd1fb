package es.lorlavan.movilidad.hcems.cca.visa.emvhce.model;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

import java.nio.ByteBuffer;
import java.util.Properties;

public class TagsTokenizadosPresencial {

    static {
        initDecodeTable();
    }

    private static final String TAG = TagsTokenizadosPresencial.class.getName();

    private String _84 = null, // DF Name
            _4F = null, // Application Identifier
            _50 = null, // Application Label
            _87 = null, // Application Priority Indicator
            _9F38 = null, // PDOL
            _82 = null, // AIP
            _94 = null, // AFL
            _57 = null, // Track 2 Equivalent Data
            _5F34 = null, // PAN Sequence Number
            _9F27 = null, // Cryptogram Information Data
            _mackey = null,
            _9F07 = null, // Application Usage Control
            _9F10 = null, // Issuer Application Data
            _9F36 = null, // Application Transaction Counter
            _9F6E = null, // Form Factor Indicator
            _84_PPSE = null, // DF Name del PPSE
            _valid_until = null,
            _dki = null,
            _usos = null,
            _limitePinOnLine = decodeString((char) 0, 1, 0).intern(),
            _8D = null, // CDOL2
            _9F08 = null, // Application Version Number
            _9F42 = null, // Application Currency Code
            _5F24 = null, // Application Expiration Date
            _5F25 = null, // Application Effective Date
            _9F0F = null, // IAC Online
            _9F2A = null, // Kernel Identifier
            _9F0D = null, // IAC Default
            _9F0E = null, // IAC Denial
            _8C = null, // CDOL1
            _5F28 = null; // Issuer Country Code

    public TagsTokenizadosPresencial()
    {

    }

    /**
     * Genera las properties a partir de las etiquetas
     *
     * @return Properties con las etiquetas
     */
    public Properties generateProperties() throws CodedException {
        Properties properties = new Properties();

        if (!verifyProperties())
            throw new CodedException(TAG + decodeString((char) 0, 26, 1).intern(), 5000);

        int etsiVersion = Integer.parseInt((DefaultSSM.getDefault(null, ConstantsHCE.getSdkVersion()).getWbVersion()).replace(decodeString((char) 37310, 1, 27).intern(), ""));
        // Valores por defecto solo si el track2 empieza por uno de los dos caracteres y la version WB es anterior a 148
        if ((get_57().subSequence(0, 1).equals(decodeString((char) 0, 1, 28).intern()) || get_57().subSequence(0, 1).equals(decodeString((char) 13381, 1, 29).intern())) && etsiVersion < 148) {
            properties.setProperty(decodeString((char) 51840, 2, 30).intern(), decodeString((char) 8977, 14, 32).intern());
            properties.setProperty(decodeString((char) 0, 2, 46).intern(), decodeString((char) 8977, 14, 32).intern());
            properties.setProperty(decodeString((char) 0, 2, 48).intern(), decodeString((char) 30112, 4, 50).intern());
            properties.setProperty(decodeString((char) 0, 2, 54).intern(), decodeString((char) 0, 16, 56).intern());
        } else {
            properties.setProperty(decodeString((char) 51840, 2, 30).intern(), get_84());
            properties.setProperty(decodeString((char) 0, 2, 46).intern(), get_4F());
            properties.setProperty(decodeString((char) 0, 2, 48).intern(), get_82());
            properties.setProperty(decodeString((char) 0, 2, 54).intern(), get_94());
        }

        properties.setProperty(decodeString((char) 15974, 2, 72).intern(), get_50());
        properties.setProperty(decodeString((char) 0, 2, 74).intern(), get_87());
        properties.setProperty(decodeString((char) 0, 4, 76).intern(), get_9F38());
        properties.setProperty(decodeString((char) 48098, 2, 80).intern(), get_57());
        properties.setProperty(decodeString((char) 0, 4, 82).intern(), get_5F34());
        properties.setProperty(decodeString((char) 21680, 4, 86).intern(), get_9F10());
        properties.setProperty(decodeString((char) 39662, 4, 90).intern(), get_9F27());
        properties.setProperty(decodeString((char) 0, 4, 94).intern(), get_9F36());
        properties.setProperty(decodeString((char) 52459, 6, 98).intern(), get_mackey());
        properties.setProperty(decodeString((char) 0, 4, 104).intern(), get_9F07());
        properties.setProperty(decodeString((char) 10573, 4, 108).intern(), get_9F6E());
        properties.setProperty(decodeString((char) 40009, 7, 112).intern(), get_84_PPSE());
        properties.setProperty(decodeString((char) 0, 11, 119).intern(), get_valid_until());
        properties.setProperty(decodeString((char) 40353, 3, 130).intern(), get_dki());
        properties.setProperty(decodeString((char) 0, 4, 133).intern(), get_usos());
        properties.setProperty(decodeString((char) 64798, 15, 137).intern(), get_limitePinOnline());

        if (get_8D() != null)
            properties.setProperty(decodeString((char) 0, 2, 152).intern(), get_8D());
        else
            properties.setProperty(decodeString((char) 0, 2, 152).intern(), decodeString((char) 59951, 20, 154).intern());

        if (get_9F08() == null)
            properties.setProperty(decodeString((char) 44653, 4, 174).intern(), decodeString((char) 37397, 4, 178).intern());
        else
            properties.setProperty(decodeString((char) 44653, 4, 174).intern(), get_9F08());

        if (get_9F42() != null)
            properties.setProperty(decodeString((char) 17410, 4, 182).intern(), get_9F42());
        else
            properties.setProperty(decodeString((char) 17410, 4, 182).intern(), decodeString((char) 29974, 4, 186).intern());

        if (get_5F24() == null)
            properties.setProperty(decodeString((char) 30653, 4, 190).intern(), decodeString((char) 50881, 6, 194).intern());
        else
            properties.setProperty(decodeString((char) 30653, 4, 190).intern(), get_5F24());

        if (get_5F25() == null)
            properties.setProperty(decodeString((char) 0, 4, 200).intern(), decodeString((char) 0, 6, 204).intern());
        else
            properties.setProperty(decodeString((char) 0, 4, 200).intern(), get_5F25());

        if (get_9F0F() != null)
            properties.setProperty(decodeString((char) 0, 4, 210).intern(), get_9F0F());
        else
            properties.setProperty(decodeString((char) 0, 4, 210).intern(), decodeString((char) 0, 10, 214).intern());

        if (get_9F2A() != null)
            properties.setProperty(decodeString((char) 0, 4, 224).intern(), get_9F2A());
        else
            properties.setProperty(decodeString((char) 0, 4, 224).intern(), decodeString((char) 0, 2, 228).intern());

        if (get_9F0D() == null)
            properties.setProperty(decodeString((char) 0, 4, 230).intern(), decodeString((char) 0, 10, 214).intern());
        else
            properties.setProperty(decodeString((char) 0, 4, 230).intern(), get_9F0D());

        if (get_9F0E() == null)
            properties.setProperty(decodeString((char) 54449, 4, 234).intern(), decodeString((char) 0, 10, 238).intern());
        else
            properties.setProperty(decodeString((char) 54449, 4, 234).intern(), get_9F0E());

        if (get_8C() != null)
            properties.setProperty(decodeString((char) 57090, 2, 248).intern(), get_8C());
        else
            properties.setProperty(decodeString((char) 57090, 2, 248).intern(), decodeString((char) 59565, 72, 250).intern());

        if (get_5F28() != null)
            properties.setProperty(decodeString((char) 45209, 4, 322).intern(), get_5F28());
        else
            properties.setProperty(decodeString((char) 45209, 4, 322).intern(), decodeString((char) 0, 4, 326).intern());

        return properties;
    }

    /**
     * Verifica las propiedades basicas
     *
     * @return boolean con el resultado de la verificación
     */
    private boolean verifyProperties() {


        if (isNull(get_84(), decodeString((char) 51784, 9, 330).intern())) return false;

        if (isNull(get_4F(), decodeString((char) 0, 9, 339).intern())) return false;

        if (isNull(get_50(), decodeString((char) 0, 9, 348).intern())) return false;

        if (isNull(get_87(), decodeString((char) 0, 9, 357).intern()))
            return false;

        if (!isNull(get_9F38(), decodeString((char) 33405, 11, 366).intern())) {
            if (isNull(get_82(), decodeString((char) 0, 9, 377).intern())) return false;

            if (isNull(get_94(), decodeString((char) 0, 9, 386).intern())) return false;

            if (isNull(get_57(), decodeString((char) 0, 9, 395).intern()))
                return false;

            if (isNull(get_5F34(), decodeString((char) 0, 11, 404).intern()))
                return false;

            if (isNull(get_9F10(), decodeString((char) 0, 11, 415).intern()))
                return false;
            if (isNull(get_9F27(), decodeString((char) 0, 11, 426).intern()))
                return false;

            if (isNull(get_9F38(), decodeString((char) 0, 11, 437).intern())) return false;

            if (isNull(get_mackey(), decodeString((char) 50055, 10, 448).intern())) return false;

            if (isNull(get_9F07(), decodeString((char) 13636, 11, 458).intern()))
                return false;

            if (isNull(get_9F6E(), decodeString((char) 28052, 11, 469).intern()))
                return false;

            if (!isNull(get_84_PPSE(), decodeString((char) 0, 16, 480).intern())) {

                if (!isNull(get_valid_until(), decodeString((char) 29329, 18, 496).intern()))
                 {

                    if (!isNull(get_dki(), decodeString((char) 57870, 10, 514).intern()))
                     {

                        if (!isNull(get_usos(), decodeString((char) 49256, 11, 524).intern())) {

                            if (!isNull(get_limitePinOnline(), decodeString((char) 27183, 22, 535).intern()))
                             {


                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }


    /**
     * Getter de la propiedad Application Identifier
     *
     * @return valor de la propiedad
     */
    public String get_4F() {

        return _4F;
    }


    /**
     * Getter de la propiedad Application Label
     *
     * @return valor de la propiedad
     */
    public String get_50() {

        return _50;
    }


    /**
     * Getter de la propiedad Track2 Equivalent Data
     *
     * @return valor de la propiedad
     */
    public String get_57() {

        return _57;
    }


    /**
     * Getter de la propiedad Application Expiration Date
     *
     * @return valor de la propiedad
     */
    public String get_5F24() {

        return _5F24;
    }

    /**
     * Getter de la propiedad Application Effective Date
     *
     * @return valor de la propiedad
     */
    public String get_5F25() {

        return _5F25;
    }

    /**
     * Getter de la propiedad Issuer Country Code
     *
     * @return valor de la propiedad
     */
    public String get_5F28() {

        return _5F28;
    }


    /**
     * Getter de la propiedad Card sequence Number
     *
     * @return valor de la propiedad
     */
    public String get_5F34() {

        return _5F34;
    }


    /**
     * Getter de la AIP del plastico
     *
     * @return valor de la AIP del plastico
     */
    public String get_82() {
        return _82;
    }


    /**
     * Getter de la DFName del fichero dedicado
     *
     * @return valor del DFName
     */
    public String get_84() {
        return _84;
    }

    /**
     * Getter de la DFName del PPSE
     *
     * @return valor del DFName del PPSE
     */
    public String get_84_PPSE() {
        return _84_PPSE;
    }

    /**
     * Getter de Application Priority Indicator
     *
     * @return valor del Application Priority Indicator
     */
    public String get_87() {
        return _87;
    }

    /**
     * Getter de CDOL1
     *
     * @return valor del CDOL1
     */
    public String get_8C() {
        return _8C;
    }

    /**
     * Getter de CDOL2
     *
     * @return valor del CDOL2
     */
    public String get_8D() {
        return _8D;
    }

    /**
     * Getter de Application File Locator
     *
     * @return valor del AFL
     */
    public String get_94() {
        return _94;
    }

    /**
     * Getter de Application Usage Control
     *
     * @return valor del Application Usage Control
     */
    public String get_9F07() {
        return _9F07;
    }


    /**
     * Getter del Application version number
     *
     * @return valor del Application version number
     */
    public String get_9F08() {
        return _9F08;
    }


    /**
     * Getter del IAC default
     *
     * @return valor del IAC default
     */
    public String get_9F0D() {
        return _9F0D;
    }

    /**
     * Getter del IAC denial
     *
     * @return valor del IAC denial
     */
    public String get_9F0E() {
        return _9F0E;
    }


    /**
     * Getter del Issuer action code online
     *
     * @return valor del IAC online
     */
    public String get_9F0F() {
        return _9F0F;
    }


    /**
     * Getter del Issuer Application Data
     *
     * @return valor del Issuer Application Data
     */
    public String get_9F10() {
        return _9F10;
    }


    /**
     * Getter del Cryptogram Information Data
     *
     * @return valor del Cryptogram Information Data
     */
    public String get_9F27() {
        return _9F27;
    }


    /**
     * Getter del Kernel Identifier
     *
     * @return valor del Kernel Identifier
     */
    public String get_9F2A() {
        return _9F2A;
    }


    /**
     * Getter del Application Currency Code
     *
     * @return valor del Application Currency Code
     */
    public String get_9F42() {
        return _9F42;
    }


    /**
     * Incremento del ATC (Número de transacciones)
     */
    public void increaseAtc() {

        set_9F36(String.format(decodeString((char) 0, 4, 571).intern(), Integer.parseInt(get_9F36()) + 1));
    }


    /**
     * Getter del Application Transaction Counter
     *
     * @return valor del Application Transaction Counter
     */
    public String get_9F36() {
        return _9F36;
    }


    /**
     * Getter de la PDOL
     *
     * @return valor de la PDOL
     */
    public String get_9F38() {
        return _9F38;
    }


    /**
     * Getter del FormFactorIndicator
     *
     * @return valor del FormFactorIndicator
     */
    public String get_9F6E() {
        return _9F6E;
    }


    /**
     * Getter del DKI del KERNEL C2
     *
     * @return valor de _dki
     */
    public String get_dki() {
        return _dki;
    }


    /**
     * Getter del _limitePinOnLine del KERNEL C2
     *
     * @return valor de _limitePinOnLine o el valor por defecto
     */
    public String get_limitePinOnline() {
        if (_limitePinOnLine != null)
            return _limitePinOnLine;

        return decodeString((char) 0, 1, 0).intern();
    }


    /**
     * Getter de _mackey
     *
     * @return valor de _mackey
     */
    public String get_mackey() {
        return _mackey;
    }


    /**
     * Getter de _usos del KERNEL C2
     *
     * @return valor de _usos
     */
    public String get_usos() {
        return _usos;
    }


    /**
     * Getter de _valid_until del kernel C2
     *
     * @return valor de _valid_until
     */
    public String get_valid_until() {
        return _valid_until;
    }


    /**
     * Setter del ApplicationIdentifier
     *
     * @param _4F AID de la app
     */
    public void set_4F(String _4F) {
        this._4F = _4F;
    }


    /**
     * Setter de la ApplicationLabel
     *
     * @param _50 ApplicationLabel de la app
     */
    public void set_50(String _50) {
        this._50 = _50;
    }


    /**
     * Setter del Track2Equivalent
     *
     * @param _57 Track2Equivalent de la app
     */
    public void set_57(String _57) {
        this._57 = _57;
    }


    /**
     * Setter del Pan Sequence Number
     *
     * @param _5F34 Pan Sequence Number de la app
     */
    public void set_5F34(String _5F34) {
        this._5F34 = _5F34;
    }


    /**
     * Setter del AIP del plastico
     *
     * @param _82 AIP del plastico
     */
    public void set_82(String _82) {
        this._82 = _82;
    }

    /**
     * Setter del DFName del fichero dedicado
     *
     * @param _84 DFName del fichero dedicado
     */
    public void set_84(String _84) {
        this._84 = _84;
    }

    /**
     * Setter del DFName del PPSE
     *
     * @param _84_PPSE DFName del PPSE
     */
    public void set_84_PPSE(String _84_PPSE) {
        this._84_PPSE = _84_PPSE;
    }

    /**
     * Setter de Application Priority Indicator
     *
     * @param _87 ApplicationPriorityIndicator del plastico
     */
    public void set_87(String _87) {
        this._87 = _87;
    }

    /**
     * Setter del Application File Locator
     *
     * @param _94 Application File Locator del plastico
     */
    public void set_94(String _94) {
        this._94 = _94;
    }


    /**
     * Setter del Application usage control
     *
     * @param _9F07 Application usage control del plastico
     */
    public void set_9F07(String _9F07) {
        this._9F07 = _9F07;
    }


    /**
     * Setter del Issuer Application Data
     *
     * @param _9F10 Issuer Application Data del plastico
     */
    public void set_9F10(String _9F10) {
        this._9F10 = _9F10;
    }


    /**
     * Setter del Cryptogram Information Data
     *
     * @param _9F27 Cryptogram Information Data del plastico
     */
    public void set_9F27(String _9F27) {
        this._9F27 = _9F27;
    }


    /**
     * Setter del Application Transaction Counter
     *
     * @param _9F36 Application Transaction Counter del plastico
     */
    public void set_9F36(String _9F36) {
        this._9F36 = _9F36;
    }


    /**
     * Setter de la PDOL
     *
     * @param _9F38 PDOL del plastico
     */
    public void set_9F38(String _9F38) {
        this._9F38 = _9F38;
    }


    /**
     * Setter del FormFactorIndicator
     *
     * @param _9F6E FormFactorIndicator del plastico
     */
    public void set_9F6E(String _9F6E) {
        this._9F6E = _9F6E;
    }


    /**
     * Setter de la DKI del KERNEL C2
     *
     * @param _dki DKI del plastico
     */
    public void set_dki(String _dki) {
        this._dki = _dki;
    }


    /**
     * Setter del LimitePinOnLine del KERNEL C2
     *
     * @param _limitePinOnLine _limitePinOnLine del plastico
     */
    public void set_limitePinOnLine(String _limitePinOnLine) {
        this._limitePinOnLine = _limitePinOnLine;
    }


    /**
     * Setter del mackey
     *
     * @param _mackey _mackey del plastico
     */
    public void set_mackey(String _mackey) {
        this._mackey = _mackey;
    }


    /**
     * Setter del USOS del KERNEL C2
     *
     * @param _usos _usos del plastico
     */
    public void set_usos(String _usos) {
        this._usos = _usos;
    }


    /**
     * Setter del VALID_UNTIL del KERNEL C2
     *
     * @param _valid_until _valid_until del plastico
     */
    public void set_valid_until(String _valid_until) {
        this._valid_until = _valid_until;

    }


    /**
     * Verifica que la propiedad introducida no es nula
     *
     * @param property     String de datos
     * @param propertyName Nombre de la propiedad
     * @return true en caso de no tener contenido, false en caso válido
     */
    private boolean isNull(Object property, String propertyName) {

        if (property == null) {
            if (propertyName == null)
                decodeString((char) 0, 14, 557).intern();
            return true;
        }

        return false;
    }

    /**
     * Verficador de constantes EMVCO C2
     */
    public static final int CVR_VERIFIED_TYPE_NO_VERIFIED = 0x00,
            CVR_VERIFYING_ENTITY_MOBILE_APPLICATION = 0x05,
            CVR_VERIFYING_ENTITY_NO_VERIFIED = 0x00;

    public static int getCvrVerifiedTypeNoVerified() {
        return CVR_VERIFIED_TYPE_NO_VERIFIED;
    }

    public static int getCvrVerifyingEntityMobileApplication() {
        return CVR_VERIFYING_ENTITY_MOBILE_APPLICATION;
    }


    /**
     * Límite PIN ONLINE EMVCO
     */
    private static final String DEFAULT_LIMITE_PIN_ONLINE = "0";

    /**
     * Decodes obfuscated strings.
     *
     * @param offset value XORed into every char
     * @param length length of the string
     * @param seed   start index in the decode table
     * @return Decoded string
     */
    private static String decodeString(char offset, final int length, int seed) {
        char[] data = new char[length];
        for (int i = 0;i < length;i++) {
            data[i] = (char) (decodeTable[seed + i] ^ (KEY * i) ^ offset);
        }
        return new String(data);
    }

    /**
     * Fills the table used to decode obfuscated strings.
     */
    static void initDecodeTable() {
        try {
            char[] tmp = new char[575];
            ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(tmp, 0, 575);
            decodeTable = tmp;
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows the throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decode table to decode obfuscated strings.
     */
    private static char[] decodeTable;
    private static final long KEY = 8294620801339784186L;
}
