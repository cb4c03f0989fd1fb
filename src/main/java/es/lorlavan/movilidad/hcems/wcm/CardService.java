/*
 * Keeps the active card for a payment entry in a local SQLite store and reports the outcome of
 * each operation through a listener. The active card is held as a reference in the C07 field of
 * the Hce06Entity found by key: registerCard sets it, removeCard clears it, and getCard reads it
 * back. listCards and refreshCardStates build TarjetaDto objects from card records (Hce01Entity)
 * and their linked account rows (Hce04Entity). Failures reach the listener as faults that carry
 * either the caught exception or a numeric code, for example 5004 when key or context is null.
 * Column and preference names are produced at run time by decryptString.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.content.SharedPreferences;

import app.hce.CharCipherHelper;
import com.google.gson.Gson;
import es.lorlavan.mobile.nfccontroller.NfcController;
import es.lorlavan.mobile.nfccontroller.exceptions.StorageException;
import es.lorlavan.mobile.nfccontroller.model.PayServiceConfig;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100.ProfileVisa;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardActivationListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.AuthListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PaymentListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SessionListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.SyncListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.TokenListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.DefaultFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.NetworkFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.RequestFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ResponseFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ValidationFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardItem;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListHolder;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListSlot;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardWrapper;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.EmptyHolder;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Tarjeta
 */
public class CardService {

    /**
     * Clears the active card of the entry found for key by nulling its C07 and saving it, then
     * calls onSessionStart. Failures go to onSessionError as a ParsingFault: a lookup exception is
     * wrapped as is, a failed update gives 5001, and a null key or context gives 5004.
     */
    public static void removeCard(
            String key,
            Context context,
            final SessionListener sessionListener) {
        Hce06Entity checkedPayment = null;
        if (key != null && context != null) {
            try {

                // The lookup can fail with either an SQL error or a coded error, and both are
                // handled the same way so the listener always gets the cause.
                checkedPayment = TarjetaLookup.findEntryByIdentifier(context, key);
            } catch (SQLException e) {
                sessionListener.onSessionError(new ParsingFault(e));
                return;
            } catch (CodedException e) {
                sessionListener.onSessionError(new ParsingFault(e));
                return;
            }

            checkedPayment.C07 = null;
            try {
                SqliteDataHelper.getInstance(context).getPaymentDao().update(checkedPayment);
            } catch (SQLException e) {
                sessionListener.onSessionError(new ParsingFault(5001));
                return;
            }
        } else {
            sessionListener.onSessionError(new ParsingFault(5004));
            return;
        }
        new EmptyHolder();
        sessionListener.onSessionStart();
    }


    // metodo para mostrar la lista de tarjetas logeadas
    public static void listCards(
            String key,
            final Context context,
            final CardActivationListener cardActivationListener) {
        // Lists every card record linked to the entry for key and passes them as a CardListHolder
        // to onCardActivated. receiptFetched turns false only when the lookup finds no entry, so
        // that case gets code 5002 and stays separate from an empty card list, which gets 5006.
        Hce06Entity checkedPayment = null;
        boolean receiptFetched = true;
        if (key != null && context != null) {
            try {
                checkedPayment = TarjetaLookup.findEntryByIdentifier(context, key);

                if (checkedPayment == null) {
                    receiptFetched = false;
                }
            } catch (SQLException e) {
                cardActivationListener.onCardDeactivated(new NetworkFault(e));
                return;
            } catch (CodedException e) {
                cardActivationListener.onCardDeactivated(new NetworkFault(e));
                return;
            }
        } else {
            cardActivationListener.onCardDeactivated(new NetworkFault(5004));
            return;
        }


        if (receiptFetched) {
            List<Hce01Entity> receipts = null;
            try {
                // Finds the card records whose column, named by a run-time decoded string, equals
                // the found entry, and builds one TarjetaDto for each record.
                receipts = SqliteDataHelper.getInstance(context)
                        .getReceiptDao().queryForEq(decryptString("").intern(), checkedPayment);
                if (receipts != null && !receipts.isEmpty()) {
                    List<TarjetaDto> tarjetas = new ArrayList<TarjetaDto>();
                    for (Hce01Entity receipt : receipts) {
                        TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(context, receipt);
                        tarjetas.add(tarjetaDto);
                    }
                    CardListHolder cardListHolder = new CardListHolder(tarjetas);
                    cardActivationListener.onCardActivated(cardListHolder);
                    return;
                }
            } catch (SQLException e) {
                cardActivationListener.onCardDeactivated(new NetworkFault(e));
                return;
            }
            // Reached when the query returned null or an empty list, so the listener still gets a
            // result.
            cardActivationListener.onCardDeactivated(new NetworkFault(5006));
        } else {
            cardActivationListener.onCardDeactivated(new NetworkFault(5002));
        }
    }

    // Metodo para obtener una tarjeta
    public static void getCard(
            String key,
            final Context context,
            final TokenListener tokenListener) {
        // Returns the entry's active card, wrapped in a CardWrapper, to onTokenReceived. Every
        // failure goes to onTokenCancelled as a ValidationFault, and code 5007 means the entry has
        // no active card.
        Hce06Entity checkedPayment = null;
        Hce01Entity receiptPaymentItem = null;

        if (key != null && context != null) {
            try {
                checkedPayment = TarjetaLookup.findEntryByIdentifier(context, key);
            } catch (SQLException e) {
                tokenListener.onTokenCancelled(new ValidationFault(e));
                return;
            } catch (CodedException e) {
                tokenListener.onTokenCancelled(new ValidationFault(e));
                return;
            }
            try {
                // C07 holds only a reference, and its C02 is used as the id to reload the full
                // card record. When no card is active, receiptPaymentItem stays null and the
                // method ends with 5007.
                if (checkedPayment.C07 != null) {
                    receiptPaymentItem = SqliteDataHelper.getInstance(context)
                            .getReceiptDao().queryForId(checkedPayment.C07.C02);
                }
            } catch (SQLException e) {
                tokenListener.onTokenCancelled(new ValidationFault(e));
                return;
            }
        } else {
            tokenListener.onTokenCancelled(new ValidationFault(5004));
            return;
        }

        if (receiptPaymentItem != null) {
            TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(context, receiptPaymentItem);
            tokenListener.onTokenReceived(new CardWrapper(tarjetaDto));
        } else {
            tokenListener.onTokenCancelled(new ValidationFault(5007));
        }

    }

    // Metodo para seleccionar la tarjeta activa
    public static void registerCard(
            String key,
            TarjetaDto tarjetaDto,
            Context context,
            SyncListener syncListener) {
        // Makes a card the active one. It finds the card record from key and the DTO, checks that
        // the owning payment entry's C03 matches key ignoring case, and sets the favourite NFC pay
        // service by brand. It then stores the record in C07 and copies the card profile's FCI
        // data and aid into shared preferences before reporting the card in a CardItem.
        Hce06Entity checkedPayment;
        Hce01Entity receiptPaymentItem = null;
        if (key == null || tarjetaDto == null || context == null) {
            syncListener.onSyncError(new ResponseFault(5004));
            return;
        }
        try {
            receiptPaymentItem = TarjetaLookup.findCardByIdAndExpiry(key, tarjetaDto, context);
            checkedPayment = SqliteDataHelper.getInstance(context)
                    .getPaymentDao().queryForId(receiptPaymentItem.C06.C02);
            // A card that belongs to another key's entry is rejected with 5004, the same code used
            // for missing arguments.
            if (!checkedPayment.C03.equalsIgnoreCase(key)) {
                syncListener.onSyncError(new ResponseFault(5004));
                return;
            }
        } catch (SQLException e) {
            syncListener.onSyncError(new ResponseFault(5001));
            return;
        } catch (CodedException e) {
            syncListener.onSyncError(new ResponseFault(e));
            return;
        }

        try {
            // Brand 1 selects the Visa HCE processing class and brand 2 the Mastercard one. Any
            // other value leaves the favourite service as it is and carries on.
            int mainVersionCode = tarjetaDto.getMarcaTarjeta();
            switch (mainVersionCode) {
                case 1:
                    NfcController.getInstance(context).setFavouritePayService(
                            new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_VISA));
                    break;
                case 2:
                    NfcController.getInstance(context).setFavouritePayService(
                            new PayServiceConfig(ConstantsHCE.CLASS_PROCESSING_HCE_MC));
                    break;
            }
        } catch (StorageException e2) {
            syncListener.onSyncError(new ResponseFault(5024));
            return;
        }

        // This step comes after the NFC service change, so a StorageException (fault 5024) returns
        // before the stored active card is changed.
        checkedPayment.C07 = receiptPaymentItem;

        try {
            SqliteDataHelper.getInstance(context).getPaymentDao().update(checkedPayment);
        } catch (SQLException e) {
            syncListener.onSyncError(new ResponseFault(5001));
            return;
        }

        try {
            // The profile is read only when exactly one account row is linked to the card. Zero
            // rows or several rows skip the preference update, and the card is still reported as
            // selected.
            List<Hce04Entity> paymentAccounts = SqliteDataHelper.getInstance(context)
                    .getAccountDao().queryForEq(decryptString("").intern(), receiptPaymentItem);
            if (paymentAccounts != null && paymentAccounts.size() == 1) {
                Hce04Entity paymentAccountDto = paymentAccounts.get(0);
                ProfileCL profileCL = null;
                String ppseFCI = null;
                String paymentFCI = null;
                String aid = null;
                // C08 decides which profile type the account's JSON in C07 is parsed into. Any
                // value other than 1 or 2 leaves profileCL null, so nothing is written.
                switch (receiptPaymentItem.C08.intValue()) {
                    case 1:
                        ProfileVisa visaObject = new Gson().fromJson(paymentAccountDto.C07,
                                ProfileVisa.class);
                        profileCL = visaObject.profileCL;
                        break;
                    case 2:
                        ProfileMaster masterCardObject = new Gson().fromJson(paymentAccountDto.C07,
                                ProfileMaster.class);
                        profileCL = masterCardObject.profileCL;
                        break;
                }
                if (profileCL != null) {
                    ppseFCI = profileCL.ppseFCI;
                    paymentFCI = profileCL.paymentFCI;
                    aid = profileCL.aid;
                }
                // Only the two FCI values are checked here, so aid can be written as null when
                // both are present.
                if (ppseFCI != null && paymentFCI != null) {
                    Context appContext = context.getApplicationContext();
                    SharedPreferences prefs = appContext.getSharedPreferences(
                            decryptString("").intern(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor prefEditor = prefs.edit();
                    prefEditor.putString(decryptString("").intern(), ppseFCI);
                    prefEditor.putString(decryptString("").intern(), paymentFCI);
                    prefEditor.putString(decryptString("").intern(), aid);
                    // apply() writes to disk in the background, so the values may not be saved yet
                    // when onSyncResult runs.
                    prefEditor.apply();
                }
            }
        } catch (SQLException e) {
            // the card is still reported as selected when the profile cannot be read
        }
        syncListener.onSyncResult(
                new CardItem(TarjetaLookup.buildTarjetaDto(context, receiptPaymentItem)));
    }

    /**
     * Marks which of the given DTOs is the active card for key. It fills each DTO's token use
     * count and validity from its single linked account row, then returns the same list in a
     * CardListSlot. The first lookup failure ends the loop with a RequestFault: 5001 for SQL
     * errors, 5000 for a coded error while finding the entry.
     */
    public static void refreshCardStates(List<TarjetaDto> cardDtos,
                                         String key,
                                         Context context,
                                         PaymentListener paymentListener) {

        Hce06Entity activePayment = null;
        try {
            activePayment = TarjetaLookup.findEntryByIdentifier(context, key);
        } catch (SQLException e) {
            paymentListener.onPaymentError(new RequestFault(5001, e));
            return;
        } catch (CodedException e) {
            paymentListener.onPaymentError(new RequestFault(5000, e));
            return;
        }

        // This is computed once before the loop. It is false when key matches no entry or the
        // entry has no active card, and then no DTO is marked active.
        boolean hasActiveCard = activePayment != null && activePayment.C07 != null;

        for (TarjetaDto currentCard : cardDtos) {
            Hce01Entity targetEntity = null;
            try {
                targetEntity = TarjetaLookup.findCardByIdAndExpiry(key, currentCard, context);
            } catch (SQLException e) {
                paymentListener.onPaymentError(new RequestFault(5001, e));
                return;
            } catch (CodedException e) {
                paymentListener.onPaymentError(new RequestFault(e));
                return;
            }
            if (hasActiveCard && activePayment.C07.C02 == targetEntity.C02) {
                currentCard.setTarjetaActiva(true);
            }

            List<Hce04Entity> paymentAccounts = null;
            try {
                paymentAccounts = SqliteDataHelper.getInstance(context)
                        .getAccountDao().queryForEq(decryptString("").intern(), targetEntity);
            } catch (SQLException e) {
                paymentListener.onPaymentError(new RequestFault(5001, e));
                return;
            }

            // When there is not exactly one account row, for example two rows, the card gets a use
            // count of 0 and the decoded default validity string.
            if (paymentAccounts != null && !paymentAccounts.isEmpty()
                    && paymentAccounts.size() == 1) {
                currentCard.setUsosToken(paymentAccounts.get(0).C09.intValue());
                currentCard.setValidez(paymentAccounts.get(0).C05);
            } else {
                currentCard.setUsosToken(0);
                currentCard.setValidez(decryptString("").intern());
                paymentAccounts.size();
            }
        }
        // The DTOs passed in are changed in place and returned, and no new list is built.
        paymentListener.onPaymentResult(new CardListSlot(cardDtos));
    }

    /**
     * Loads the card records where field equals value and finds the single active payment entry.
     * For each record it calls CardManager.removeCard with that entry's C03, passing a
     * CardRefreshCallback that holds this service, the context, the record, the listener and the
     * entry. A lookup error builds a DefaultFault (5001 for SQL, 5002 for a coded error) and then
     * calls onAuthRequired.
     */
    public final void refreshCards(Context context,
                                   String field,
                                   Object value,
                                   AuthListener refreshListener) {
        try {
            List<Hce01Entity> receipts = SqliteDataHelper.getInstance(context)
                    .getReceiptDao().queryForEq(field, value);
            Hce06Entity currentPayment = TarjetaLookup.findSingleActiveEntry(context);
            for (Hce01Entity receipt : receipts) {
                TarjetaDto tarjetaDto = TarjetaLookup.buildTarjetaDto(context, receipt);
                new CardManager();
                CardManager.removeCard(currentPayment.C03, tarjetaDto, context,
                        new CardRefreshCallback(this, context, receipt, refreshListener, currentPayment));
            }
        } catch (SQLException e) {
            new DefaultFault(5001, e);
            refreshListener.onAuthRequired();
        } catch (CodedException e) {
            new DefaultFault(5002, e);
            refreshListener.onAuthRequired();
        }
    }

    /**
     * These four key chars are set when the class loads and passed in a fixed order to
     * CharCipherHelper.decipherPair on every decryptString call.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyD;
    private static char cipherKeyE;

    static {
        // Runs when the class loads, so the keys are set before any static method can call
        // decryptString.
        initCipherKeys();
    }

    static void initCipherKeys() {
        cipherKeyB = (char) 32508;
        cipherKeyE = (char) 50050;
        cipherKeyD = (char) 50696;
        cipherKeyA = (char) 49214;
    }

    /**
     * Deciphers text two chars at a time using CharCipherHelper and the four key chars. The first
     * deciphered char gives the result length, and the result is the chars that follow it. The
     * input must have an even number of chars, because each step reads a pair. The decoded length
     * must also be no more than the input length minus one.
     */
    private static String decryptString(String text) {
        char[] dataChars = text != null ? text.toCharArray() : null;
        int dataLength = dataChars.length;
        char[] dst = new char[dataLength];
        char[] changeObject = new char[2];
        int charIndex = 0;
        while (charIndex < dataLength) {
            changeObject[0] = dataChars[charIndex];
            changeObject[1] = dataChars[charIndex + 1];
            CharCipherHelper.decipherPair(changeObject,
                    cipherKeyE, cipherKeyA, cipherKeyB, cipherKeyD);
            dst[charIndex] = changeObject[0];
            dst[charIndex + 1] = changeObject[1];
            charIndex += 2;
        }
        // the first decoded char holds the length of the text
        return new String(dst, 1, dst[0]);
    }

}
