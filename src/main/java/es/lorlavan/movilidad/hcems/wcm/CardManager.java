/*
 * Manages stored payment cards and their tokens. It deletes a card's token rows together with the
 * key rows they link to. It also provisions new token profiles: it sends a request string through
 * CardOperationRunner and RemoteRequester, then saves the returned key and token entities through
 * the SqliteDataHelper DAOs. The static provisioning methods take a CardManager whose onData and
 * onStatus callbacks store the session, card and second session that those methods read after each
 * successful runner call. Results go to the caller's listener, wrapped in CardSlot, CardRef or
 * CardListWrapper, and errors go as StorageFault, AuthFault or SessionFault with numeric codes.
 * Literal strings are built by decode from a character table that the static initializer fills.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;
import android.content.SharedPreferences;

import es.lorlavan.movilidad.hcems.cca.visa.emvhce.TokenPresencialUtils;
import es.lorlavan.movilidad.hcems.cca.visa.emvhce.model.TagsTokenizadosPresencial;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Cc;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.master100.ProfileMaster;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.visa100.ProfileVisa;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardInfo;
import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardResponse;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce02Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.LifecycleListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.SessionFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardListWrapper;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardSlot;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.CardOperationRunner;
import es.lorlavan.movilidad.hcems.wcm.async.RemoteRequester;
import es.lorlavan.movilidad.hcems.wcm.listeners.DataCallback;
import es.lorlavan.movilidad.hcems.wcm.listeners.StatusCallback;

import java.nio.ByteBuffer;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

public class CardManager implements DataCallback, StatusCallback {
   // Rolling counters mixed into the control flow.
   static int sequence = 1;
   /**
    * XOR key that decode mixes in; it is set once by initTable.
    */
   private static long key;
   /**
    * Character source for decode, indexed from each call's offset; it holds the 694 chars
    * initTable reads.
    */
   private static char[] table;
   /**
    * Companion counter to sequence; each is reassigned as a sum taken modulo 128, so both stay in
    * 0..127 and the additions never overflow.
    */
   static int guard;
   /**
    * Set by onData; provisioning methods read its message's token-card response tags right after
    * CardOperationRunner.requestCard returns true.
    */
   SignedTokenCardInfo session = null;
   /**
    * Set by onStatus; provisionProfileWithKeys reads it after requestCardById returns true, to
    * send the second remote request.
    */
   SignedTokenCardResponse secondSession = null;
   /**
    * Card entity delivered with the session by onData; new tokens are attached to it, and its C09
    * value becomes the profile type.
    */
   Hce01Entity card = null;

   static {
      // The table must be filled before anything calls decode, so this runs first in class
      // initialization.
      initTable();
      CardManager.class.getName();
      // With sequence starting at 1, step is 126: guard becomes 126 and the parity test is even,
      // so the throwing branch below is skipped.
      int step = sequence + 125;
      guard = step % 128;
      if (step % 2 != 0) {
         try {
            ((CardManager) null).superHashCode();
         } catch (Throwable t) {
            throw t;
         }
      }
   }

   // Decodes a string from the character table.
   static String decode(int length, int offset, char mask) {
      // Builds a string of the requested length from table, beginning at offset, with mask mixed
      // into every character.
      char[] chars = new char[length];
      int index = 0;
      while (index < length) {
         // guard is not changed inside the loop, so every iteration takes the same branch. For
         // example, guard 126 gives step 169, which is odd, so the XOR branch runs.
         int step = guard + 43;
         sequence = step % 128;
         if (step % 2 != 0) {
            // index * key is a long, so the XOR is done in long arithmetic, and only the low 16
            // bits survive the casts to int and char.
            chars[index] = (char) (int) (table[offset + index] ^ index * key ^ mask);
            index++;
            continue;
         }
         chars[index] = (char) (int) ((table[offset * index] - (index + key)) * mask);
         index += 117;
      }
      // The counter update after the string is built only changes sequence; it has no effect on
      // the returned value.
      String result = new String(chars);
      int step = guard + 67;
      sequence = step % 128;
      return result;
   }

   /**
    * Clears every token of each listed card that belongs to ownerId, then reports the rebuilt card
    * list through listener.onStart; any failure reports through listener.onStop instead. A null
    * ownerId, card list or context falls through to code 5004.
    */
   public static void deleteCards(String ownerId, List<TarjetaDto> cards, Context context, LifecycleListener listener) {
      int step = guard + 103;
      sequence = step % 128;
      if (ownerId != null && cards != null) {
         step = sequence + 35;
         guard = step % 128;
         if (context != null) {
            List<TarjetaDto> updated = new ArrayList<>();
            try {
               int index = 0;
               // index advances only after a card has been fully cleared and rebuilt; every error
               // path returns, so the loop never revisits a card.
               while (index < cards.size()) {
                  step = guard + 45;
                  sequence = step % 128;
                  Hce01Entity card = TarjetaLookup.findCardByIdAndExpiry(ownerId, cards.get(index), context);
                  // Ownership check: the payment entry referenced by the card's C06 must have a
                  // C03 equal to ownerId, ignoring case. A mismatch stops the whole batch, even
                  // when earlier cards were already cleared.
                  if (!((Hce06Entity) SqliteDataHelper.getInstance(context).getPaymentDao()
                        .queryForId(card.C06.C02)).C03.equalsIgnoreCase(ownerId)) {
                     new SessionFault(5004);
                     listener.onStop();
                     return;
                  }
                  List<Hce04Entity> tokens;
                  try {
                     // Loads the token rows whose decoded column matches this card; that same
                     // column and card lookup is shared by removeCard and
                     // provisionProfileWithKeys.
                     tokens = SqliteDataHelper.getInstance(context).getAccountDao().queryForEq(decode(3, 0, '\0').intern(), card);
                  } catch (SQLException e) {
                     new SessionFault(e);
                     listener.onStop();
                     return;
                  }
                  List keys = new ArrayList<>();
                  try {
                     // Each token links through C06.C02 to a transaction-DAO row; those rows are
                     // gathered first so they can be deleted before the tokens that refer to them.
                     Iterator<Hce04Entity> iterator = tokens.iterator();
                     while (iterator.hasNext()) {
                        Hce04Entity token = iterator.next();
                        keys.add(SqliteDataHelper.getInstance(context).getTransactionDao().queryForId(token.C06.C02));
                     }
                  } catch (SQLException e) {
                     new SessionFault(e);
                     listener.onStop();
                     return;
                  }
                  try {
                     // A failure deleting the linked key rows is ignored, and the token rows are
                     // still deleted after it.
                     SqliteDataHelper.getInstance(context).getTransactionDao().delete(keys);
                  } catch (SQLException e) {}
                  try {
                     SqliteDataHelper.getInstance(context).getAccountDao().delete(tokens);
                  } catch (SQLException e) {
                     new SessionFault(e);
                     listener.onStop();
                     return;
                  }
                  try {
                     // The card is looked up again after its tokens are removed, so the DTO added
                     // to the list reflects the card without them.
                     updated.add(TarjetaLookup.buildTarjetaDto(context,
                           TarjetaLookup.findCardByIdAndExpiry(ownerId, cards.get(index), context)));
                     index++;
                  } catch (SQLException e) {
                     new SessionFault(e);
                     listener.onStop();
                     return;
                  } catch (CodedException e) {
                     new SessionFault(e);
                     listener.onStop();
                     return;
                  }
               }
            } catch (SQLException e) {
               // A SQLException raised outside the inner try blocks, such as from the card lookup
               // or the ownership query, is reported as code 5001. A CodedException is wrapped as
               // it is.
               new SessionFault(5001);
               listener.onStop();
               return;
            } catch (CodedException e) {
               new SessionFault(e);
               listener.onStop();
               return;
            }
            // All cards were cleared; the wrapper holds one rebuilt DTO per input card, in input
            // order.
            new CardListWrapper(updated);
            listener.onStart();
            step = sequence + 113;
            guard = step % 128;
            return;
         }
      }
      new SessionFault(5004);
      listener.onStop();
   }

   /**
    * Two-stage provisioning. It first reads any existing token's nid, id and version, then asks
    * the server for a new profile, and then asks a second time for the key material. Both results
    * are stored, and the payment defaults are refreshed when the card is the owner's default card.
    */
   static void provisionProfileWithKeys(CardManager manager, String ownerId, TarjetaDto dto, int requestCode,
         String credential, Context context, CardUpdateListener listener) {
      // Leaving this labelled block means an argument was invalid; the code after it reports 5004,
      // unless the listener is null, in which case it returns silently.
      checks: {
         if (ownerId != null) {
            int step = sequence + 39;
            guard = step % 128;
            if (dto != null) {
               step = sequence + 119;
               guard = step % 128;
               if (credential != null && context != null) {
                  step = guard + 67;
                  sequence = step % 128;
                  Hce01Entity defaultCard = null;
                  // Both parity branches end in the same null-listener check; the even branch
                  // throws NullPointerException before reaching it.
                  if (step % 2 != 0) {
                     if (listener == null) {
                        break checks;
                     }
                  } else {
                     try {
                        ((CardManager) null).superHashCode();
                     } catch (Throwable t) {
                        throw t;
                     }
                     if (listener == null) {
                        break checks;
                     }
                  }
                  Hce06Entity owner;
                  try {
                     // The owner is taken from the single active payment entry rather than from
                     // ownerId; its C03 is used for the card lookup and the default-card check
                     // below.
                     owner = TarjetaLookup.findSingleActiveEntry(context);
                  } catch (Exception e) {
                     listener.onCardError(new StorageFault(new CodedException(decode(40, 219, '\u4f87').intern(), 5000)));
                     return;
                  }
                  Hce01Entity card;
                  try {
                     card = TarjetaLookup.findCardByIdAndExpiry(owner.C03, dto, context);
                  } catch (SQLException e) {
                     listener.onCardError(new StorageFault(new CodedException(decode(36, 259, '\u5748').intern(), 5001)));
                     return;
                  } catch (CodedException e) {
                     listener.onCardError(new StorageFault(new CodedException(decode(31, 295, '\u067a').intern(), 5000)));
                     return;
                  }
                  step = sequence + 99;
                  guard = step % 128;
                  List<Hce04Entity> tokens;
                  try {
                     tokens = SqliteDataHelper.getInstance(context).getAccountDao().queryForEq(decode(3, 0, '\0').intern(), card);
                  } catch (SQLException e) {
                     listener.onCardError(new StorageFault(new CodedException(decode(41, 326, '\0').intern(), 5000)));
                     return;
                  }
                  // At most one existing token per card is expected; two or more is reported as
                  // code 5000 and nothing is requested.
                  if (tokens.size() > 1) {
                     listener.onCardError(new StorageFault(new CodedException(decode(40, 367, '\0').intern(), 5000)));
                     return;
                  }
                  String nid;
                  String id;
                  String version;
                  // With no token, or with an unreadable one, nid, id and version stay null and
                  // are appended to the request as the text "null".
                  if (tokens.size() == 1) {
                     Hce04Entity token;
                     try {
                        token = (Hce04Entity) SqliteDataHelper.getInstance(context).getAccountDao()
                              .queryForId(tokens.get(0).C02);
                     } catch (Exception e) {
                        listener.onCardError(new StorageFault(new CodedException(decode(53, 407, '\u983b').intern(), 5000)));
                        return;
                     }
                     step = guard + 57;
                     sequence = step % 128;
                     if (token != null) {
                        // C07 holds the profile JSON. One field of it names the profile type, and
                        // the type string is matched against two decoded markers to choose
                        // ProfileVisa or ProfileMaster parsing.
                        String profileType = new JsonParser().parse(token.C07).getAsJsonObject()
                              .get(decode(6, 71, '\uced8').intern()).getAsString();
                        if (profileType.contains(decode(4, 77, '\0').intern())) {
                           ProfileVisa visa = new Gson().fromJson(token.C07, ProfileVisa.class);
                           if (visa != null) {
                              nid = visa.nid;
                              id = visa.id;
                              version = visa.version;
                           } else {
                              version = null;
                              nid = null;
                              id = null;
                           }
                        } else {
                           // A type that matches neither marker gets code 5025, and the message
                           // embeds the unmatched type string.
                           if (!profileType.contains(decode(2, 147, '\0').intern())) {
                              listener.onCardError(new StorageFault(new CodedException(new StringBuilder()
                                    .append(decode(24, 181, '\u6a78').intern()).append(profileType)
                                    .append(decode(10, 205, '\0').intern()).toString(), 5025)));
                              return;
                           }
                           ProfileMaster master = new Gson().fromJson(token.C07, ProfileMaster.class);
                           if (master != null) {
                              nid = master.nid;
                              id = master.id;
                              version = master.version;
                           } else {
                              version = null;
                              nid = null;
                              id = null;
                           }
                        }
                     } else {
                        version = null;
                        nid = null;
                        id = null;
                     }
                  } else {
                     version = null;
                     nid = null;
                     id = null;
                  }
                  // The request text is assembled from the card id, requestCode and the previous
                  // profile's nid, id and version. The same string is sent again in the second
                  // runner call.
                  String request = new StringBuilder().append(decode(10, 460, '\0').intern()).append(dto.getIdTar())
                        .append(decode(10, 470, '\ucca4').intern()).append(requestCode).append(decode(17, 480, '\ud7a6').intern())
                        .append(nid).append(decode(17, 497, '\0').intern()).append(id)
                        .append(decode(22, 514, '\0').intern()).append(version).append(decode(1, 536, '\0').intern())
                        .toString();
                  DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
                  // When requestCard returns false, this method returns without calling the
                  // listener itself. When it returns true, manager.session is read next, which
                  // onData assigns.
                  if (!new CardOperationRunner().requestCard(ssm, ownerId, credential, dto, request, context, listener, manager)) {
                     return;
                  }
                  // The last argument is true here, while the single-stage methods pass false.
                  ActivationMessage response = new RemoteRequester()
                        .request(ssm, credential, manager.session.getMensaje().getRespTagsTokenCard(), true);
                  // version 0 marks an accepted response; any other version, or a null response,
                  // skips to code 5010 at the end.
                  if (response != null && response.version == 0) {
                     String profileType = new JsonParser().parse(response.name).getAsJsonObject()
                           .get(decode(6, 71, '\uced8').intern()).getAsString();
                     ProfileCL profileCL;
                     String aid;
                     String paymentFCI;
                     String ppseFCI;
                     String tokenExpTS;
                     if (profileType.contains(decode(4, 77, '\0').intern())) {
                        ProfileVisa visa = new Gson().fromJson(response.name, ProfileVisa.class);
                        if (visa == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(36, 537, '\u7884').intern(), 5025)));
                           return;
                        }
                        Hce01Entity current = manager.card;
                        // The card's C09 is written into the profile as hex text passed through
                        // padToTwoChars. For example, C09 = 10 gives "a", and a null C09 uses -1,
                        // which gives "ffffffff".
                        visa.type = ApduEncoder.padToTwoChars(Integer.toHexString(current.C09 == null ? -1 : current.C09.intValue()));
                        // response.name is re-serialized so that the JSON stored in the token
                        // includes the type just set.
                        response.name = new Gson().toJson(visa);
                        ProfileCL visaProfile = visa.profileCL;
                        if (visaProfile == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(34, 113, '\0').intern(), 5025)));
                           return;
                        }
                        ppseFCI = visaProfile.ppseFCI;
                        paymentFCI = visaProfile.paymentFCI;
                        aid = visaProfile.aid;
                        tokenExpTS = visa.profileCL.tokenExpTS;
                        profileCL = visa.profileCL;
                     } else {
                        if (!profileType.contains(decode(2, 147, '\0').intern())) {
                           listener.onCardError(new StorageFault(new CodedException(new StringBuilder()
                                 .append(decode(24, 181, '\u6a78').intern()).append(profileType)
                                 .append(decode(10, 205, '\0').intern()).toString(), 5025)));
                           return;
                        }
                        ProfileMaster master = new Gson().fromJson(response.name, ProfileMaster.class);
                        if (master == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(38, 573, '\0').intern(), 5025)));
                           return;
                        }
                        Hce01Entity current = manager.card;
                        master.type = ApduEncoder.padToTwoChars(Integer.toHexString(current.C09 == null ? -1 : current.C09.intValue()));
                        response.name = new Gson().toJson(master);
                        ProfileCL masterProfile = master.profileCL;
                        if (masterProfile == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(34, 113, '\0').intern(), 5025)));
                           return;
                        }
                        ppseFCI = masterProfile.ppseFCI;
                        paymentFCI = masterProfile.paymentFCI;
                        aid = masterProfile.aid;
                        tokenExpTS = master.profileCL.tokenExpTS;
                        profileCL = master.profileCL;
                     }
                     // maxUses is parsed only after the key row is saved. A null or non-numeric
                     // value makes Integer.parseInt throw NumberFormatException, which no catch
                     // here handles.
                     String maxUses = profileCL.maxUses;
                     // The second runner call is expected to deliver manager.secondSession through
                     // onStatus before it is read below.
                     if (!new CardOperationRunner().requestCardById(ssm, ownerId, credential, request, context, listener, manager)) {
                        return;
                     }
                     ActivationMessage keyResponse = new RemoteRequester()
                           .request(ssm, credential, manager.secondSession.getMensaje().getRespTagsTokenCard(), true);
                     if (keyResponse != null) {
                        boolean accepted;
                        if (keyResponse.version != 0) {
                           accepted = false;
                        } else {
                           step = sequence + 85;
                           guard = step % 128;
                           accepted = true;
                        }
                        if (accepted) {
                           // The key response JSON maps onto Cc; its three values fill the key
                           // entity's C03, C05 and C06.
                           Cc cc = new Gson().fromJson(keyResponse.name, Cc.class);
                           Hce02Entity keyEntity = new Hce02Entity();
                           keyEntity.C03 = cc.cc1;
                           keyEntity.C05 = cc.cc2;
                           keyEntity.C06 = cc.cc3;
                           keyEntity.C04 = decode(1, 69, '\0').intern();
                           try {
                              // The key row is created first, so the token below can reference it
                              // through C06.
                              SqliteDataHelper.getInstance(context).getTransactionDao().create(keyEntity);
                           } catch (SQLException e) {
                              listener.onCardError(new StorageFault(5001, e));
                              return;
                           }
                           Hce04Entity token = new Hce04Entity();
                           token.C03 = decode(4, 215, '\u2796').intern();
                           token.C04 = manager.card;
                           token.C05 = tokenExpTS;
                           token.C06 = keyEntity;
                           token.C07 = response.name;
                           token.C08 = response.surname;
                           token.C09 = Integer.parseInt(maxUses);
                           token.C10 = decode(1, 70, '\u2af4').intern();
                           try {
                              // createOrUpdate lets this call replace a token row that already
                              // exists for the same id.
                              SqliteDataHelper.getInstance(context).getAccountDao().createOrUpdate(token);
                           } catch (SQLException e) {
                              listener.onCardError(new StorageFault(5001, e));
                              return;
                           }
                           try {
                              // Any failure here leaves defaultCard null, so the preferences are
                              // not touched and the update is still reported.
                              defaultCard = TarjetaLookup.findCardByIdentifier(context, owner.C03);
                           } catch (Exception e) {}
                           if (defaultCard != null) {
                              step = guard + 59;
                              sequence = step % 128;
                              // Only when the owner's default card has the same C12 as the
                              // provisioned card are its PPSE FCI, payment FCI and AID copied into
                              // preferences. Mode 0 is private, and apply writes asynchronously.
                              if (defaultCard.C12.equals(manager.card.C12)) {
                                 SharedPreferences.Editor editor = context.getApplicationContext()
                                       .getSharedPreferences(decode(6, 664, '\0').intern(), 0).edit();
                                 editor.putString(decode(11, 670, '\u0ebf').intern(), ppseFCI);
                                 editor.putString(decode(10, 681, '\u8a62').intern(), paymentFCI);
                                 editor.putString(decode(3, 691, '\u1804').intern(), aid);
                                 editor.apply();
                              }
                           }
                           TarjetaDto updated = TarjetaLookup.buildTarjetaDto(context, manager.card);
                           listener.onCardUpdated(new CardSlot(updated));
                           return;
                        }
                     }
                     // Reached when the key response is null or has a nonzero version; this uses
                     // the same 5010 code as a failed first response, with a different message.
                     listener.onCardError(new StorageFault(new CodedException(decode(53, 611, '\u70d5').intern(), 5010)));
                     return;
                  }
                  listener.onCardError(new StorageFault(new CodedException(decode(49, 20, '\ue493').intern(), 5010)));
                  return;
               }
            }
         }
      }
      if (listener == null) {
         return;
      }
      listener.onCardError(new StorageFault(5004));
   }

   /**
    * Single-card version of deleteCards. It checks ownership, deletes the card's key rows and
    * token rows, and reports the rebuilt DTO through onWalletResult, or reports an AuthFault
    * through onWalletError.
    */
   public static void removeCard(String ownerId, TarjetaDto dto, Context context, WalletListener listener) {
      int step = guard + 87;
      sequence = step % 128;
      Hce01Entity card = null;
      checks: {
         // Both parity branches end in the same null-ownerId test; the even branch throws
         // NullPointerException before reaching it.
         if (step % 2 != 0) {
            if (ownerId == null) {
               break checks;
            }
         } else {
            try {
               ((CardManager) null).superHashCode();
            } catch (Throwable t) {
               throw t;
            }
            if (ownerId == null) {
               break checks;
            }
         }
         if (dto != null && context != null) {
            try {
               card = TarjetaLookup.findCardByIdAndExpiry(ownerId, dto, context);
               // The card's payment entry must have a C03 matching ownerId, ignoring case;
               // otherwise the call fails with code 5004 and nothing is deleted.
               if (!((Hce06Entity) SqliteDataHelper.getInstance(context).getPaymentDao().queryForId(card.C06.C02)).C03
                     .equalsIgnoreCase(ownerId)) {
                  listener.onWalletError(new AuthFault(5004));
                  return;
               }
               step = sequence + 5;
               guard = step % 128;
            } catch (SQLException e) {
               listener.onWalletError(new AuthFault(5001));
               return;
            } catch (CodedException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            }
            List<Hce04Entity> tokens;
            try {
               tokens = SqliteDataHelper.getInstance(context).getAccountDao().queryForEq(decode(3, 0, '\0').intern(), card);
            } catch (SQLException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            }
            List keys = new ArrayList<>();
            try {
               Iterator<Hce04Entity> iterator = tokens.iterator();
               while (iterator.hasNext()) {
                  Hce04Entity token = iterator.next();
                  keys.add(SqliteDataHelper.getInstance(context).getTransactionDao().queryForId(token.C06.C02));
                  step = sequence + 105;
                  guard = step % 128;
               }
            } catch (SQLException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            }
            step = sequence + 57;
            guard = step % 128;
            try {
               // As in deleteCards, a failure deleting the key rows is ignored and token deletion
               // still goes ahead.
               SqliteDataHelper.getInstance(context).getTransactionDao().delete(keys);
            } catch (SQLException e) {}
            try {
               SqliteDataHelper.getInstance(context).getAccountDao().delete(tokens);
            } catch (SQLException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            }
            TarjetaDto updated;
            try {
               // The card is fetched again after deletion, so the reported DTO no longer shows the
               // removed tokens.
               updated = TarjetaLookup.buildTarjetaDto(context, TarjetaLookup.findCardByIdAndExpiry(ownerId, dto, context));
            } catch (SQLException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            } catch (CodedException e) {
               listener.onWalletError(new AuthFault(e));
               return;
            }
            listener.onWalletResult(new CardRef(updated));
            return;
         }
      }
      listener.onWalletError(new AuthFault(5004));
   }

   /**
    * Single-request provisioning for the in-person token format. It sends the card id and
    * requestCode, stores response.document as the key row, and fills a token from the tags that
    * TokenPresencialUtils extracts from response.name.
    */
   static void provisionPresencialTokens(CardManager manager, String ownerId, TarjetaDto dto, int requestCode,
         String credential, Context context, CardUpdateListener listener) {
      int step = sequence + 37;
      guard = step % 128;
      if (ownerId != null && dto != null && credential != null) {
         step = guard + 81;
         sequence = step % 128;
         if (context != null) {
            step = guard + 43;
            sequence = step % 128;
            if (listener != null) {
               DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
               // This request format is the same short one that provisionProfile builds; it
               // carries no nid, id or version.
               String request = new StringBuilder().append(decode(8, 3, '\0').intern()).append(dto.getIdTar())
                     .append(decode(9, 11, '\u8c4f').intern()).append(requestCode).toString();
               if (!new CardOperationRunner().requestCard(ssm, ownerId, credential, dto, request, context, listener, manager)) {
                  return;
               }
               ActivationMessage response = new RemoteRequester()
                     .request(ssm, credential, manager.session.getMensaje().getRespTagsTokenCard(), false);
               if (response != null) {
                  step = guard + 43;
                  sequence = step % 128;
                  // A non-null response with a nonzero version falls through to code 5010 below.
                  if (response.version == 0) {
                     Hce02Entity keyEntity = new Hce02Entity();
                     keyEntity.C03 = response.document;
                     keyEntity.C04 = decode(1, 69, '\0').intern();
                     try {
                        SqliteDataHelper.getInstance(context).getTransactionDao().create(keyEntity);
                     } catch (SQLException e) {
                        listener.onCardError(new StorageFault(5001, e));
                        return;
                     }
                     TagsTokenizadosPresencial presencial = TokenPresencialUtils.generateTagsTokenizadosPresencial(response.name);
                     Hce04Entity token = new Hce04Entity();
                     // Token fields come from the parsed tags: the 9F36 value goes to C03, the
                     // validity end to C05, and the use count to C09, parsed as an int that throws
                     // NumberFormatException if it is not numeric.
                     token.C03 = presencial.get_9F36();
                     token.C04 = manager.card;
                     token.C05 = presencial.get_valid_until();
                     token.C06 = keyEntity;
                     token.C07 = response.phone;
                     token.C08 = response.surname;
                     token.C09 = Integer.parseInt(presencial.get_usos());
                     token.C10 = decode(1, 70, '\u2af4').intern();
                     try {
                        // Plain create is used, unlike the profile paths, so a row that already
                        // exists with the same id makes this fail with 5001.
                        SqliteDataHelper.getInstance(context).getAccountDao().create(token);
                     } catch (SQLException e) {
                        listener.onCardError(new StorageFault(5001, e));
                        return;
                     }
                     TarjetaDto updated = TarjetaLookup.buildTarjetaDto(context, manager.card);
                     listener.onCardUpdated(new CardSlot(updated));
                     return;
                  }
               }
               listener.onCardError(new StorageFault(new CodedException(decode(49, 20, '\ue493').intern(), 5010)));
               return;
            }
         }
      }
      listener.onCardError(new StorageFault(5004));
   }

   /**
    * Reads the chars as big-endian UTF-16 pairs from the ISO-8859-1 bytes of the literal and sets
    * key. Any Throwable is rethrown unchecked through sneakyThrow, which aborts class
    * initialization.
    */
   static void initTable() {
      try {
         char[] chars = new char[694];
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 694);
         table = chars;
         key = 5654366180963123268L;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Single-request profile provisioning. It stores response.document as the key row, then parses
    * response.name as ProfileVisa or ProfileMaster, stamps in the card type, and saves the token
    * with its expiry and use limit.
    */
   static void provisionProfile(CardManager manager, String ownerId, TarjetaDto dto, int requestCode,
         String credential, Context context, CardUpdateListener listener) {
      if (ownerId != null && dto != null) {
         int step = guard + 39;
         sequence = step % 128;
         if (credential != null && context != null && listener != null) {
            DefaultSSM ssm = DefaultSSM.getDefault(context, ConstantsHCE.getSdkVersion());
            String request = new StringBuilder().append(decode(8, 3, '\0').intern()).append(dto.getIdTar())
                  .append(decode(9, 11, '\u8c4f').intern()).append(requestCode).toString();
            // A false result from requestCard ends the method at the bare return below without any
            // listener call here.
            if (new CardOperationRunner().requestCard(ssm, ownerId, credential, dto, request, context, listener, manager)) {
               ActivationMessage response = new RemoteRequester()
                     .request(ssm, credential, manager.session.getMensaje().getRespTagsTokenCard(), false);
               if (response != null) {
                  step = sequence + 83;
                  guard = step % 128;
                  boolean accepted;
                  if (response.version == 0) {
                     accepted = true;
                  } else {
                     step = sequence + 85;
                     guard = step % 128;
                     accepted = false;
                  }
                  if (accepted) {
                     Hce02Entity keyEntity = new Hce02Entity();
                     keyEntity.C03 = response.document;
                     // The key row is saved before the profile is validated, so a later 5025 error
                     // returns after this row already exists.
                     keyEntity.C04 = decode(1, 69, '\0').intern();
                     try {
                        SqliteDataHelper.getInstance(context).getTransactionDao().create(keyEntity);
                     } catch (SQLException e) {
                        listener.onCardError(new StorageFault(5001, e));
                        return;
                     }
                     String profileType = new JsonParser().parse(response.name).getAsJsonObject()
                           .get(decode(6, 71, '\uced8').intern()).getAsString();
                     String tokenExpTS;
                     ProfileCL profileCL;
                     if (profileType.contains(decode(4, 77, '\0').intern())) {
                        ProfileVisa visa = new Gson().fromJson(response.name, ProfileVisa.class);
                        if (visa == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(32, 81, '\ub567').intern(), 5025)));
                           return;
                        }
                        Hce01Entity current = manager.card;
                        int typeValue;
                        if (current.C09 != null) {
                           typeValue = current.C09.intValue();
                        } else {
                           step = guard + 71;
                           sequence = step % 128;
                           // When C09 is null and step is even, the call on a null reference
                           // throws NullPointerException; otherwise typeValue falls back to -1.
                           if (step % 2 == 0) {
                              try {
                                 ((CardManager) null).superHashCode();
                              } catch (Throwable t) {
                                 throw t;
                              }
                           }
                           typeValue = -1;
                        }
                        visa.type = ApduEncoder.padToTwoChars(Integer.toHexString(typeValue));
                        response.name = new Gson().toJson(visa);
                        if (visa.profileCL == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(34, 113, '\0').intern(), 5025)));
                           return;
                        }
                        tokenExpTS = visa.profileCL.tokenExpTS;
                        profileCL = visa.profileCL;
                     } else {
                        if (!profileType.contains(decode(2, 147, '\0').intern())) {
                           listener.onCardError(new StorageFault(new CodedException(new StringBuilder()
                                 .append(decode(24, 181, '\u6a78').intern()).append(profileType)
                                 .append(decode(10, 205, '\0').intern()).toString(), 5025)));
                           return;
                        }
                        ProfileMaster master = new Gson().fromJson(response.name, ProfileMaster.class);
                        if (master == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(32, 149, '\0').intern(), 5025)));
                           return;
                        }
                        Hce01Entity current = manager.card;
                        int typeValue;
                        if (current.C09 != null) {
                           typeValue = current.C09.intValue();
                        } else {
                           step = guard + 77;
                           sequence = step % 128;
                           typeValue = -1;
                        }
                        // As in provisionProfileWithKeys, the type is the hex of the card's C09
                        // passed through padToTwoChars, with -1 used when C09 is null.
                        master.type = ApduEncoder.padToTwoChars(Integer.toHexString(typeValue));
                        response.name = new Gson().toJson(master);
                        if (master.profileCL == null) {
                           listener.onCardError(new StorageFault(new CodedException(decode(34, 113, '\0').intern(), 5025)));
                           return;
                        }
                        tokenExpTS = master.profileCL.tokenExpTS;
                        profileCL = master.profileCL;
                     }
                     String maxUses = profileCL.maxUses;
                     Hce04Entity token = new Hce04Entity();
                     token.C03 = decode(4, 215, '\u2796').intern();
                     token.C04 = manager.card;
                     token.C05 = tokenExpTS;
                     token.C06 = keyEntity;
                     token.C07 = response.name;
                     token.C08 = response.surname;
                     token.C09 = Integer.parseInt(maxUses);
                     token.C10 = decode(1, 70, '\u2af4').intern();
                     try {
                        // createOrUpdate keyed by the token's id; the new token links the key row
                        // created above through C06.
                        SqliteDataHelper.getInstance(context).getAccountDao().createOrUpdate(token);
                     } catch (SQLException e) {
                        listener.onCardError(new StorageFault(5001, e));
                        return;
                     }
                     TarjetaDto updated = TarjetaLookup.buildTarjetaDto(context, manager.card);
                     listener.onCardUpdated(new CardSlot(updated));
                     return;
                  }
               }
               // Reached for a null response or a nonzero version; the key row is never created on
               // this path.
               listener.onCardError(new StorageFault(new CodedException(decode(49, 20, '\ue493').intern(), 5010)));
               return;
            }
            return;
         }
      }
      listener.onCardError(new StorageFault(5004));
   }

   @Override
   public final void onData(SignedTokenCardInfo session, Hce01Entity card) {
      int step = guard + 85;
      sequence = step % 128;
      boolean even = step % 2 == 0;
      this.session = session;
      this.card = card;
      if (even) {
         try {
            ((CardManager) null).superHashCode();
         } catch (Throwable t) {
            throw t;
         }
      }
      step = sequence + 9;
      guard = step % 128;
   }

   @Override
   public final void onStatus(SignedTokenCardResponse secondSession) {
      int step = sequence + 111;
      guard = step % 128;
      this.secondSession = secondSession;
   }

   /**
    * Runs removeCard with a TarjetaOperationListener built from this manager and all the call's
    * arguments. The wallet outcome therefore reaches that listener rather than the
    * CardUpdateListener directly.
    */
   public final void deleteCardAndNotify(String ownerId, TarjetaDto dto, int requestCode, String credential, Context context,
         CardUpdateListener listener) {
      removeCard(ownerId, dto, context, new TarjetaOperationListener(this, ownerId, dto, requestCode, credential, context, listener));
      int step = sequence + 41;
      guard = step % 128;
      // When step is odd, the call on a null reference throws NullPointerException after
      // removeCard has already finished.
      if (step % 2 != 0) {
         try {
            ((CardManager) null).superHashCode();
            return;
         } catch (Throwable t) {
            throw t;
         }
      }
   }

   /**
    * Generic erasure lets a checked Throwable be thrown without being declared; the return type
    * allows callers to write throw sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Returns Object's identity hash code for this instance.
    */
   private int superHashCode() {
      return super.hashCode();
   }
}
