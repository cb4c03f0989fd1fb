package es.lorlavan.movilidad.hcems.ccav2.payment;

import android.content.Context;

import es.lorlavan.movilidad.hcems.cca.crypto.HexCodec;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.EmvHceConstants;
import es.lorlavan.movilidad.hcems.ccav2.payment.digest.DigestBuilder;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Comp;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100.ProfileVisa;
import es.lorlavan.movilidad.hcems.ccav2.transaction.TransactionProcessor;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.TransactionFactory;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.ccav2.util.Constants;
import es.lorlavan.movilidad.hcems.ccav2.util.FlagApplier;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CodeMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.PaymentMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.ComponentFetcher;
import es.lorlavan.movilidad.hcems.wcm.async.DataFetcher;
import es.lorlavan.movilidad.hcems.wcm.components.ReaderLocks;
import es.lorlavan.movilidad.tlv.ByteUtils2;
import es.lorlavan.movilidad.tlv.Tlv;
import es.lorlavan.movilidad.tlv.TlvException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Respuestas de una transaccion Visa (qVSDC) a GET PROCESSING OPTIONS y READ RECORD.
 * <p>
 * GET PROCESSING OPTIONS: con los datos del PDOL se calcula el ARQC en el SSM (que avanza el ATC y
 * descuenta un uso) y se devuelve la plantilla 77 con las etiquetas del perfil (con o sin ODA),
 * 9F26 (criptograma), 9F27 (ARQC) y 9F36 (ATC). Con ODA (fDDA) se genera el numero aleatorio de la
 * tarjeta, que va en 9F69, se bloquea la lectura del registro firmado y RecordUpdater inserta en el
 * los datos dinamicos firmados (9F4B) antes de liberar el bloqueo.
 * READ RECORD: plantilla 70 con las etiquetas del registro pedido (P1 registro, P2 SFI).
 */
public final class ApplicationSelector {

    /** GET PROCESSING OPTIONS */
    private static final int INS_GPO = 0xa8;
    /** Card Authentication Related Data */
    private static final int TAG_CARD_AUTH_DATA = 0x9f69;

    private static ApplicationSelector instance = null;

    private final SecureRandom random = new SecureRandom();

    private ApplicationSelector() {
    }

    public static ApplicationSelector getInstance() {
        if (instance == null) {
            instance = new ApplicationSelector();
        }
        return instance;
    }

    /**
     * Responde al ultimo comando recibido en la sesion.
     */
    public final RecordBuilder selectApplication(ArrayList<TransactionRecord> records, ProfileVisa profile,
                                                 Context context, Hce04Entity entity, boolean oda) {
        if (records.isEmpty() || profile == null || profile.profileCL == null || entity == null) {
            return conditionsNotSatisfied();
        }
        TransactionRecord command = records.get(records.size() - 1);
        ProfileCL profileCL = profile.profileCL;
        if (Integer.parseInt(command.kind, 16) == INS_GPO) {
            return processOptions(command, profileCL, context, entity, oda);
        }
        return readRecord(command, oda ? profileCL.recordsWithODA : profileCL.recordsWithoutODA);
    }

    private RecordBuilder processOptions(TransactionRecord command, ProfileCL profileCL, Context context,
                                         Hce04Entity entity, boolean oda) {
        ParsedToken token = TransactionFactory.toTransactionData(command);
        List<String> tags = oda ? profileCL.gpoWithODA : profileCL.gpoWithoutODA;
        if (token == null || token.type != 3 || tags == null) {
            return conditionsNotSatisfied();
        }
        Map<Integer, byte[]> values = new LinkedHashMap<>();
        try {
            for (String tag : tags) {
                Tlv tlv = new Tlv();
                tlv.parse(ApduEncoder.hexToBytes(tag));
                values.put(tlv.tag.value, tlv.getValue());
            }
        } catch (TlvException e) {
            return conditionsNotSatisfied();
        }

        // Indicador de CVM en el IAD segun el TTQ y el importe
        byte[] iad = values.get(0x9f10);
        if (iad != null && profileCL.cvmLimit != null) {
            iad = ApduEncoder.hexToBytes(FlagApplier.applyFlags(token, hex(iad), profileCL.cvmLimit));
            values.put(0x9f10, iad);
        }

        // ARQC sobre los valores del PDOL, el AIP y el IAD
        DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
        String input = token.text.substring(Constants.twiceFactor()) + hex(values.get(0x82)) + hex(iad);
        PaymentMessage result = new DataFetcher().fetch(ssm, input, entity, token.year.substring(6),
                EmvHceConstants.TRANSACTION_TYPE_VISA);
        if (result == null || result.cardId == null) {
            return conditionsNotSatisfied();
        }
        byte[] ac = ApduEncoder.hexToBytes(result.cardId);
        values.put(0x9f26, ac);
        values.put(0x9f27, new byte[]{(byte) 0x80});
        values.put(0x9f36, ApduEncoder.hexToBytes(entity.C03));

        if (oda) {
            byte[] cardNumber = new byte[4];
            random.nextBytes(cardNumber);
            byte[] authData = values.get(TAG_CARD_AUTH_DATA);
            if (authData != null && authData.length >= 5) {
                System.arraycopy(cardNumber, 0, authData, 1, 4);
            } else {
                authData = cardNumber;
            }
            if (!ReaderLocks.acquireReadLock()) {
                return conditionsNotSatisfied();
            }
            new Thread(new RecordUpdater(this, context, entity, token, profileCL, hex(cardNumber), authData)).start();
        }

        byte[] body = null;
        for (Map.Entry<Integer, byte[]> entry : values.entrySet()) {
            body = ByteUtils2.concat(body, new Tlv(entry.getKey(), entry.getValue()).encode());
        }
        return new RecordBuilder().setPrimary(hex(new Tlv(119, body).encode()));
    }

    private RecordBuilder readRecord(TransactionRecord command, List<Record> records) {
        String number = command.flag;
        String sfi = command.code;
        if (number == null || sfi == null || Integer.parseInt(number, 16) == 0
                || (Integer.parseInt(sfi, 16) & 0x07) != 4) {
            return new RecordBuilder().setSecondary(TransactionProcessor.decodeString('\u009e', 4, 4).intern());
        }
        Record found = null;
        Record last = null;
        if (records != null) {
            for (Record record : records) {
                if (record.sfi.equalsIgnoreCase(sfi) && record.recordNumber.equalsIgnoreCase(number)) {
                    found = record;
                }
                if (last == null || compare(record, last) > 0) {
                    last = record;
                }
            }
        }
        if (found == null) {
            return new RecordBuilder().setSecondary(TransactionProcessor.decodeString('\0', 4, 55).intern());
        }
        StringBuilder tags = new StringBuilder();
        for (String tag : found.tags) {
            tags.append(tag);
        }
        RecordBuilder builder = new RecordBuilder()
                .setPrimary(hex(new Tlv(112, ApduEncoder.hexToBytes(tags.toString())).encode()));
        if (found == last) {
            // Ultimo registro del AFL: la transaccion termina aqui
            builder.mode = EmvHceConstants.READ_CARD_FINISH_CODE_OK;
        }
        return builder;
    }

    /**
     * Datos dinamicos firmados (9F4B) del registro con ODA: el SSM firma los datos del terminal, el
     * numero aleatorio de la tarjeta, los datos de autenticacion de la tarjeta y el ATC.
     */
    static String buildPayload(Context context, Hce04Entity entity, ParsedToken token, Comp comp, String nfc,
                               byte[] pin) throws Exception {
        String dynamicData = new DigestBuilder(token, nfc, hex(pin), entity.C03, nfc).digest();
        DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
        CodeMessage signed = new ComponentFetcher().fetchComponent(ssm, dynamicData, comp);
        if (signed == null || signed.version != 0 || signed.token == null) {
            throw new CodedException(5010);
        }
        return hex(new Tlv(0x9f4b, ApduEncoder.hexToBytes(signed.token)).encode());
    }

    // Orden del AFL: SFI y numero de registro
    private static int compare(Record first, Record second) {
        int sfi = Integer.parseInt(first.sfi, 16) - Integer.parseInt(second.sfi, 16);
        if (sfi != 0) {
            return sfi;
        }
        return Integer.parseInt(first.recordNumber, 16) - Integer.parseInt(second.recordNumber, 16);
    }

    private static RecordBuilder conditionsNotSatisfied() {
        return new RecordBuilder().setSecondary(TransactionProcessor.decodeString('\uad7d', 4, 12).intern());
    }

    private static String hex(byte[] value) {
        return value == null ? "" : HexCodec.bytesToHex(value).toUpperCase();
    }
}
