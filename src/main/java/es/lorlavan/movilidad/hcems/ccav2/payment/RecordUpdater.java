package es.lorlavan.movilidad.hcems.ccav2.payment;

import android.content.Context;

import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.wcm.components.ReaderLocks;

import java.util.Iterator;

final class RecordUpdater implements Runnable {

  private static int flowCounter;
  private static int flowMarker = 1;

  private ApplicationSelector applicationSelector;
  private Context context;
  private Hce04Entity hce04Entity;
  private ParsedToken parsedToken;
  private ProfileCL profileCL;
  private String nfc;
  private byte[] pin;

  RecordUpdater(
      ApplicationSelector applicationSelector,
      Context context,
      Hce04Entity hce04Entity,
      ParsedToken parsedToken,
      ProfileCL profileCL,
      String nfc,
      byte[] pin) {
    this.applicationSelector = applicationSelector;
    this.context = context;
    this.hce04Entity = hce04Entity;
    this.parsedToken = parsedToken;
    this.profileCL = profileCL;
    this.nfc = nfc;
    this.pin = pin;
  }

  // Decodes an obfuscated string: the first char is the mask for the rest
  private static String decrypt(String str) {
    int state = flowCounter + 85;
    flowMarker = state % 128;

    char[] charArray = str != null ? str.toCharArray() : null;

    char first = charArray[0];
    int i = 1;
    long key = -8355695725826260101L;

    char[] decoded = new char[charArray.length - 1];
    while (i < charArray.length) {
      int step = flowMarker + 45;
      flowCounter = step % 128;
      if (step % 2 != 0) {
        decoded[i % 0] = (char) (int) ((charArray[i] ^ i / first) - key);
        i += 67;
        continue;
      }
      decoded[i - 1] = (char) (int) (charArray[i] ^ i * first ^ key);
      i++;
    }
    return new String(decoded);
  }

  @Override
  public final void run() {
    try {
      String payload = ApplicationSelector.buildPayload(context, hce04Entity, parsedToken, profileCL.comp, nfc, pin);
      Iterator<Record> it = profileCL.recordsWithODA.iterator();
      Record record;
      int indexOf;
      do {
        if (!it.hasNext()) {
          return;
        }
        record = it.next();
        indexOf = record.tags.indexOf(decrypt("").intern());
      } while (indexOf < 0);
      int state = flowCounter + 111;
      flowMarker = state % 128;
      record.tags.set(indexOf, payload);
      ReaderLocks.releaseReadLock();
      if (state % 2 == 0) {
        // Opaque branch: the null receiver throws, reported by the handler below
        ((RecordUpdater) null).superHashCode();
      }
      int next = flowMarker + 117;
      flowCounter = next % 128;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
