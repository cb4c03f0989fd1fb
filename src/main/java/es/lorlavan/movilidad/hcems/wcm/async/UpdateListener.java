/*
 * Finishes an SsmRequest once the server answers the request RegistrationCallback3 sent. onDone
 * looks up the stored entity for the token and sets its C06 flag through the payment DAO before
 * storing TRUE. onReady, onError, SQL failures and lookup codes other than 5002 report a
 * TransportFault and store FALSE. Every path ends by storing the result, then calling markDone and
 * notify under SsmRequest's lock.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import java.sql.SQLException;

import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.StatusCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

final class UpdateListener implements StatusCallback {

   UpdateListener(RegistrationCallback3 registrationCallback) {
      owner = registrationCallback;
   }

   @Override
   public final void onReady() {
      // onReady is handled as a failure with code 5009.
      owner.listener.onPushError(new TransportFault(5009));
      SsmRequest.setResult(owner.owner, Boolean.FALSE);
      synchronized (SsmRequest.getLock()) {
         SsmRequest.markDone(owner.owner);
         SsmRequest.getLock().notify();
      }
   }

   @Override
   public final void onError(int errorCode, String message) {
      owner.listener.onPushError(
            new TransportFault(
                  5000, new CodedException(message, errorCode)));
      SsmRequest.setResult(owner.owner, Boolean.FALSE);
      synchronized (SsmRequest.getLock()) {
         SsmRequest.markDone(owner.owner);
         SsmRequest.getLock().notify();
      }
   }

   @Override
   public final void onDone() {
      Hce06Entity identifier;
      try {
         identifier = TarjetaLookup.findEntryByIdentifier(
               owner.context, owner.token);
      } catch (SQLException exc) {
         owner.listener.onPushError(
               new TransportFault(5001, exc));
         SsmRequest.setResult(owner.owner, Boolean.FALSE);
         synchronized (SsmRequest.getLock()) {
            SsmRequest.markDone(owner.owner);
            SsmRequest.getLock().notify();
         }
         return;
      } catch (CodedException coded) {
         int errorCode = coded.code;
         // Any other code is forwarded as the TransportFault's cause and ends the request with
         // FALSE.
         if (errorCode != 5002) {
            owner.listener.onPushError(new TransportFault(coded));
            SsmRequest.setResult(owner.owner, Boolean.FALSE);
            synchronized (SsmRequest.getLock()) {
               SsmRequest.markDone(owner.owner);
               SsmRequest.getLock().notify();
            }
            return;
         }
         identifier = null;
      }
      // a missing entry (5002) leaves nothing to update
      if (identifier != null) {
         identifier.C06 = true;
         try {
            SqliteDataHelper sqliteDataHelper = SqliteDataHelper.getInstance(owner.context);
            sqliteDataHelper.getPaymentDao().update(identifier);
         } catch (SQLException ex) {
            owner.listener.onPushError(
                  new TransportFault(5001, ex));
            SsmRequest.setResult(owner.owner, Boolean.FALSE);
            synchronized (SsmRequest.getLock()) {
               SsmRequest.markDone(owner.owner);
               SsmRequest.getLock().notify();
            }
            return;
         }
      }
      // Reached after a successful update or when no entry exists, so both count as success.
      SsmRequest.setResult(owner.owner, Boolean.TRUE);
      synchronized (SsmRequest.getLock()) {
         SsmRequest.markDone(owner.owner);
         SsmRequest.getLock().notify();
      }
   }

   private RegistrationCallback3 owner;
}
