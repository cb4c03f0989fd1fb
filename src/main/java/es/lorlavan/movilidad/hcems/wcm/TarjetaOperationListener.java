/*
 * Chooses which provisioning step runs after a wallet call succeeds. It decodes a state string and
 * matches it against three decoded candidates, then calls provisionProfile,
 * provisionProfileWithKeys or provisionPresencialTokens on CardManager with the stored card id,
 * card, type, token, context and listener. A state matching none of them is reported to the
 * CardUpdateListener as a StorageFault with code 5025, and a wallet error as one with code 5009.
 * Static rotation and cycle fields are advanced along the way, and decode reads cycle.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.CardUpdateListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.WalletListener;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;

import app.hce.BlockCipher;

final class TarjetaOperationListener implements WalletListener
{
   private static int rotation = 1;
   private static int cycle = 0;
   private static int[] keyTable = {};
   
   /**
    * Each pair of ints from blobA is split into four chars, the high and low 16 bits of each int.
    * The four chars are passed with a copy of keyTable to BlockCipher.do__2, and the results are
    * written at output index cursor*2 onward. For example, the pair at cursor 2 fills output
    * positions 4 to 7. The method returns the first len chars of the output.
    */
   private static String decode(int[] blobA, int len)
   {
      int step = cycle + 11;
      rotation = step % 128;
      // The parity of cycle+11 picks the layout. If odd, the loop starts at cursor 0 with an
      // output twice blobA's length. If even, it starts at cursor 1 with half that length.
      boolean state = (step % 2) != 0;
      char[] block;
      char[] output;
      int[] seeds;
      int cursor;
      
      if (state) 
      {
         block = new char[4];
         output = new char[blobA.length << 1];
         // Cloning means any change the cipher makes to the seeds leaves keyTable itself
         // untouched.
         seeds = keyTable.clone();
         cursor = 0;
      } 
      else 
      {
         block = new char[2];
         output = new char[blobA.length >>> 1];
         seeds = keyTable.clone();
         cursor = 1;
      }
      
      // Each pass reads blobA[cursor] and blobA[cursor+1] and then advances cursor by 2, so blobA
      // is consumed as pairs from the starting cursor.
      while (!(cursor >= blobA.length)) 
      {
         cycle = (rotation + 47) % 128;
         block[0] = (char) (blobA[cursor] >> 16);
         
         int half = blobA[cursor];
         block[1] = (char) half;
         block[2] = (char) (blobA[cursor + 1] >> 16);
         block[3] = (char) blobA[cursor + 1];
         BlockCipher.do__2(block, seeds);
         
         int scaled = cursor << 1;
         output[scaled] = block[0];
         output[scaled + 1] = block[1];
         output[scaled + 2] = block[2];
         int finalChunk = scaled + 3;
         output[finalChunk] = block[3];
         cursor += 2;
      }
      
      String result = new String(output, 0, len);
      return result;
   }
   
   /**
    * The CardManager passed as the first argument to whichever static provisioning method is
    * chosen.
    */
   private CardManager owner;
   private String cardId;
   private TarjetaDto tarjeta;
   private int type;
   private String token;
   private Context context;
   private CardUpdateListener listener;

   TarjetaOperationListener(CardManager mgr, String id, TarjetaDto card, int type, String token, Context context, CardUpdateListener callback)
   {
       super();
       this.owner = mgr;
       this.cardId = id;
       this.tarjeta = card;
       this.type = type;
       this.token = token;
       this.context = context;
       this.listener = callback;
   }

   @Override
   public void onWalletResult(CardRef sessionRef)
   {
       rotation = (cycle + 7) % 128;
       String state = decode(new int[] {}, 1).intern();
       int branch = -1;
       // The hash code only narrows the candidates; equals must also match before branch is set.
       // branch stays -1 when nothing matches.
       switch (state.hashCode())
       {
       case 49:
           if (state.equals(decode(new int[] {}, 1).intern()))
               branch = 0;
           break;

       case 50:
           if (state.equals(decode(new int[] {}, 1).intern()))
           {
               rotation = (cycle + 49) % 128;
               branch = 1;
           }
           break;

       case 51:
           if (state.equals(decode(new int[] {}, 1).intern()))
               branch = 2;
           break;

       default:
           break;
       }

       // branch values 0, 1 and 2 select a provisioning call. Any other value, including -1, ends
       // in the 5025 error.
       switch (branch)
       {
       case 0:
           CardManager.provisionProfile(this.owner, this.cardId, this.tarjeta, this.type, this.token, this.context, this.listener);
           break;

       case 1:
           CardManager.provisionProfileWithKeys(this.owner, this.cardId, this.tarjeta, this.type, this.token, this.context, this.listener);
           break;

       case 2:
           CardManager.provisionPresencialTokens(this.owner, this.cardId, this.tarjeta, this.type, this.token, this.context, this.listener);
           break;

       default:
           this.listener.onCardError(new StorageFault(new CodedException(decode(new int[] {}, 43).intern(), 5025)));
           break;
       }
   }

   @Override
   public void onWalletError(AuthFault fault)
   {
       // Only code 5009 and a decoded message reach the listener; the AuthFault itself is not
       // forwarded.
       this.listener.onCardError(new StorageFault(new CodedException(decode(new int[] {}, 49).intern(), 5009)));
       rotation = (cycle + 125) % 128;
   }
}
