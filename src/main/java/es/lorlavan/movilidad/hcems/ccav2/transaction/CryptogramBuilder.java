package es.lorlavan.movilidad.hcems.ccav2.transaction;

import android.content.Context;

import es.lorlavan.movilidad.hcems.cca.crypto.HexCodec;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Comp;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.ccav2.util.ProfileChecker;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CodeMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PaymentMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.ComponentFetcher;
import es.lorlavan.movilidad.hcems.wcm.async.DataFetcher;
import es.lorlavan.movilidad.tlv.ByteUtils2;
import es.lorlavan.movilidad.tlv.Tlv;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Respuesta a GENERATE AC de una transaccion Mastercard.
 * <p>
 * TransactionProcessor rellena los datos del CDOL1 ({@link #data}), el IAD del perfil con el CVR
 * ({@link #tvr}) y el tipo de criptograma pedido ({@link #mode}); este objeto calcula el criptograma
 * en el SSM y compone la plantilla 77 con 9F27 (CID), 9F36 (ATC), 9F26 (AC), 9F10 (IAD) y, con CDA,
 * 9F4B (datos dinamicos firmados).
 */
public final class CryptogramBuilder {

    /** Datos del CDOL1 enviados por el terminal */
    public static final class CdolData {
        public byte[] raw;
        /** 9F02 */
        public byte[] header;
        /** 5F2A */
        public byte[] flags;
        /** 9A */
        public byte[] counter;
        /** 9C */
        public byte index;
        /** 9F37 */
        public byte[] seed;
        /** 9F1A */
        public byte[] country;
        /** Datos que siguen a 9F34 */
        public byte[] currency;
        public byte[] nonce;
    }

    // Tabla de textos de la clase (oculta)
    private static char[] encodedChars = {};

    /** Longitud de los datos del CDOL1 que entran en el criptograma (9F02 a 9F37) */
    private static final int CDOL_AC_LENGTH = 29;

    public byte[] apdu;
    public int mode;
    public boolean extended;
    public int length;
    public byte[] tvr;
    public byte[] cvrMask;
    public byte[] ciacDecline;
    public byte[] additionalTable;
    public boolean cdaRequested;
    public boolean useAlt;
    public ProfileMaster profile;
    public final CdolData data = new CdolData();

    private Context context;
    private Hce04Entity entity;
    private ResponseInfo session;

    public CryptogramBuilder(Context context, Hce04Entity entity, ResponseInfo session, ProfileMaster profile) {
        this.context = context;
        this.entity = entity;
        this.session = session;
        this.profile = profile;
        // Perfil con datos de autenticacion: la tarjeta firma con CDA si el terminal lo pide
        this.cdaRequested = profile != null && ProfileChecker.isMasterProfile(profile);
        this.useAlt = false;
    }

    // Lee un texto de la tabla de la clase; la tabla no se descifra aqui
    public static String decodeString(char key, int offset, int length) {
        return new String(encodedChars, offset, length);
    }

    /**
     * Respuesta con CDA solo si el terminal la pide en P1.
     */
    public final RecordBuilder buildResponse() {
        return respond(extended && cdaRequested);
    }

    /**
     * Respuesta firmada con CDA.
     */
    public final RecordBuilder buildAlternateResponse() {
        return respond(true);
    }

    private RecordBuilder respond(boolean withCda) {
        // AAC si el terminal lo pide o el CVR coincide con CIAC-Decline; en otro caso ARQC (tarjeta online)
        byte cid = (byte) 0x80;
        if (mode == CryptoMode.PLAIN || declined()) {
            cid = 0x00;
        }
        // CVR byte 1, b6-b5: criptograma devuelto en el primer GENERATE AC
        tvr[2] = (byte) ((tvr[2] & 0xcf) | (cid == (byte) 0x80 ? 0x20 : 0x00));

        DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
        byte[] aip = session.aip != null && session.aip.length > 2
                ? Arrays.copyOfRange(session.aip, session.aip.length - 2, session.aip.length) : new byte[0];
        String input = hex(Arrays.copyOfRange(data.raw, 0, CDOL_AC_LENGTH)) + hex(aip)
                + hex(session.atc) + hex(Arrays.copyOfRange(tvr, 2, 8));
        PaymentMessage result = new DataFetcher().fetch(ssm, input, entity, hex(new byte[]{data.seed[3]}),
                EmvHceConstants.TRANSACTION_TYPE_MC);
        if (result == null || result.cardId == null) {
            return new RecordBuilder().setSecondary(decodeString('\u1913', 0, 4).intern());
        }
        byte[] atc = ApduEncoder.hexToBytes(entity.C03);
        byte[] ac = ApduEncoder.hexToBytes(result.cardId);

        byte[] body = new Tlv(0x9f27, new byte[]{cid}).encode();
        body = ByteUtils2.concat(body, new Tlv(0x9f36, atc).encode());
        body = ByteUtils2.concat(body, new Tlv(0x9f26, ac).encode());
        body = ByteUtils2.concat(body, new Tlv(0x9f10, tvr).encode());
        if (withCda && cid != 0x00) {
            Comp comp = profile.profileCL.comp;
            String dynamicData = hex(new byte[]{cid}) + hex(ac) + hex(atc) + hex(data.raw);
            CodeMessage signed;
            try {
                signed = new ComponentFetcher().fetchComponent(ssm, dynamicData, comp);
            } catch (UnsupportedEncodingException e) {
                signed = null;
            }
            if (signed == null || signed.version != 0 || signed.token == null) {
                return new RecordBuilder().setSecondary(decodeString('\u1913', 0, 4).intern());
            }
            body = ByteUtils2.concat(body, new Tlv(0x9f4b, ApduEncoder.hexToBytes(signed.token)).encode());
        }
        RecordBuilder builder = new RecordBuilder().setPrimary(hex(new Tlv(119, body).encode()));
        // Ultimo comando de la transaccion
        builder.mode = EmvHceConstants.READ_CARD_FINISH_CODE_OK;
        return builder;
    }

    // CVR bytes 4 a 6 del IAD frente a CIAC-Decline
    private boolean declined() {
        if (ciacDecline == null) {
            return false;
        }
        for (int i = 0; i < 3 && i < ciacDecline.length; i++) {
            if ((tvr[5 + i] & ciacDecline[i]) != 0) {
                return true;
            }
        }
        return false;
    }

    private static String hex(byte[] value) {
        return value == null ? "" : HexCodec.bytesToHex(value).toUpperCase();
    }
}
