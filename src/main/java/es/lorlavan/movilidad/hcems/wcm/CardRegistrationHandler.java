/*
 * Handles the result of a push request for a card sync. On success it rebuilds the stored payment
 * record's C05 field from the SDK version, a decoded string and the token, and saves it. It then
 * runs the default-record step and sends a DefaultSSM request using a file path derived from C05
 * and the record's C03. Failures go to the owning task's service callback as a TimeoutFault
 * wrapping a CodedException with a decoded message: a database error gives 5001, while a lookup
 * error, a bad response or a push error gives 5000. Static counter and cycle fields are updated by
 * decode and by the handlers, and decode reads them.
 */
package es.lorlavan.movilidad.hcems.wcm;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequest;

import java.sql.SQLException;

import com.j256.ormlite.dao.Dao;

final class CardRegistrationHandler implements PushListener2
{
   private static int saltShift = 116;
   private static int counter;
   private static boolean ready = true;
   private static int cycle = 1;
   private static char[] charTable = {};
   private static boolean reversed = true;
   
   /**
    * Builds a string by mapping values through charTable and subtracting saltShift, always walking
    * the source from last to first. With ready true the salt-byte block at the end runs, looking
    * up each byte at index byte+offset. For salt bytes [a, b], the output is
    * charTable[b+offset]-saltShift followed by charTable[a+offset]-saltShift. The other two
    * branches look up keys or payload characters at index value-offset instead.
    */
   private static String decode(int offset, int[] keys, String payload, String salt)
   {
      try
      {
         int offsetR = 128;
         int step = counter + 125;
         cycle = step % offsetR;
         byte[] overlay = salt != null ? salt.getBytes("") : null;
         char[] data = payload != null ? payload.toCharArray() : null;
         
         char[] buffer = charTable;
         int tweak = saltShift;
         // ready alone picks the path: true gives 23, which skips straight to the salt-byte block,
         // and false gives 3, which enters the keys or payload branches.
         int reverseFlags = (ready) ? 23 : 3;
         
         if (reverseFlags != 23) 
         {
            // With reversed false, out[i] is taken from keys[length-1-i], so the keys are emitted
            // in reverse order.
            if (!reversed) 
            {
               char[] out = new char[keys.length];
               for (int i=0; i<out.length; i++) 
               {
                  int sourceIndex = keys.length-1-i;
                  int chunk = buffer[keys[sourceIndex]-offset];
                  out[i] = (char)(chunk-tweak);
               }
               return new String(out);
            } 
            else 
            {
               step = counter + 81;
               cycle = step % offsetR;
               int n = data.length;
               char[] rev = new char[n];
               
               // Con paso par la primera posicion queda sin rellenar
               int start = (step % 2 == 0) ? 1 : 0;
               for (int i = start; i < n; i++) 
               {
                  int index = n - 1 - i;
                  int raw = buffer[data[index] - offset];
                  raw = raw - tweak;
                  rev[i] = (char) raw;
               }
               return new String(rev);
            }
         }
         
         {
            step = counter + 19;
            cycle = step % offsetR;
            char[] fallback = new char[overlay.length];
            int k = 0;
            
            while (k < fallback.length) 
            {
               step = cycle + 123;
               counter = step % offsetR;
                
               int from = fallback.length-1-k;
               int byteVal = overlay[from];
               int wrapped = buffer[byteVal + offset] - tweak;
                
               fallback[k] = (char) wrapped;
               k++;
            }
            String out = new String(fallback);
            step = cycle + 51;
            counter = step % offsetR;
            if (step % 2 != 0)
            {
               // Comprobacion del ofuscador: desreferencia nula a proposito
               ((Object) null).hashCode();
            }
            return out;
         }
      }
      catch (Throwable thrown)
      {
         // Any Throwable, checked ones included, is rethrown unchanged through sneakyThrow, so
         // decode needs no throws clause.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The unchecked cast to T makes the compiler treat the throwable as unchecked. The
    * RuntimeException return type lets callers write "throw sneakyThrow(x)", although the method
    * never returns normally.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
   
   /**
    * The task whose callback supplies the context, token and service callback used by every
    * handler below.
    */
   private CardSyncTask owner;

   CardRegistrationHandler(CardSyncTask packet)
   {
      this.owner = packet;
   }

    @Override
    public void onPushReceived()
    {
        // The DAO is fetched before the lookup so that the modified entity can be saved through
        // it.
        Dao<Hce06Entity, Integer> lsDao = SqliteDataHelper.getInstance(this.owner.callback.context).getPaymentDao();
        Hce06Entity newEntity;
        try
        {
            newEntity = TarjetaLookup.findEntryByIdentifier(this.owner.callback.context, this.owner.callback.token);
            // C05 is the concatenation of the SDK version, a decoded string and the token, in that
            // order; the file path for the SSM request is derived from it further down.
            newEntity.C05 = ConstantsHCE.getSdkVersion() + decode(127, null, null, "").intern() + this.owner.callback.token;
            
            lsDao.update(newEntity);

        }
        catch (SQLException e)
        {
            // A failure in the lookup or the update returns here, so no SSM request is sent; SQL
            // errors use code 5001.
            this.owner.callback.callback.onServiceError(new TimeoutFault(
                    new CodedException(decode(127, null, null, "").intern(), 5001)));
            return;

        }
        catch (CodedException e)
        {
            // A CodedException from the lookup is reported with code 5000 rather than its own
            // code.
            this.owner.callback.callback.onServiceError(new TimeoutFault(
                    new CodedException(decode(127, null, null, "").intern(), 5000)));
            return;
        }
        cycle = (counter + 5) % 128;

        HceServiceHelper helper = new HceServiceHelper();
        helper.ensureDefaultRecord(this.owner.callback.context);

        String urlPort = null;
        // urlPort is set only when the entity and its C05 are both non-null; otherwise it stays
        // null.
        if ((newEntity != null)&&(newEntity.C05 != null))
        {
            urlPort = TarjetaLookup.getFilePath(this.owner.callback.context, newEntity.C05);
        }

        // Peticion al SSM; una respuesta nula o con valor distinto de 0 se notifica como error
        DefaultSSM ssmInstance = DefaultSSM.getDefault(this.owner.callback.context, ConstantsHCE.getSdkVersion());

        BaseMessage response = new SyncRequest().fetchResponse(ssmInstance, urlPort, newEntity.C03);
        if ((response == null)||(response.version != 0))
            this.owner.callback.callback.onServiceError(new TimeoutFault(
                    new CodedException(decode(127, null, null, "").intern(), 5000)));
        else
            counter = (cycle + 81) % 128;

    }
    
    @Override
    public void onPushError(TransportFault fault)
    {
        // The transport fault's own details are not passed on; only code 5000 and a decoded
        // message are.
        this.owner.callback.callback.onServiceError(new TimeoutFault(
                new CodedException(decode(127, null, null, "").intern(), 5000)));
        int step = counter + 115;
        cycle = step % 128;
    }

}
