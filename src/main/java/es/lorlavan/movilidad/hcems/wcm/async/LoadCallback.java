/*
 * Receives the outcome of a card load. On a result it looks up the stored card entity and passes
 * it, with the signed message, to the request's listener. On onReady, a failed lookup or onError
 * it reports a StorageFault to the card callback instead. Every path ends the same way:
 * actualizarTarjetaEstadoTramitando is called on the owner, then, under CardOperationRunner's load
 * lock, the pending request is deleted and all waiters are notified so the blocked operation can
 * resume.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import java.sql.SQLException;

import es.lorlavan.movilidad.hcems.csm.messages.SignedTokenCardInfo;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.PinCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.StorageFault;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

/**
 * On a signed response looks up the card and hands it, together with the
 * message, to the listener. Every failing step is reported as a fault and
 * releases the waiting card operation.
 */
final class LoadCallback implements PinCallback {
	
		private CardSendTask request;

		LoadCallback(CardSendTask task) {
			request = task;
		}

		@Override
		public final void onReady() {
			// Reaching onReady counts as a failure and uses code 5009, the same code as a failed
			// lookup.
			request.callback.onCardError(new StorageFault(5009));
			request.owner.actualizarTarjetaEstadoTramitando(Boolean.FALSE);
			synchronized(CardOperationRunner.getLoadLock()) {
				request.owner.deleteRequest();
				CardOperationRunner.getLoadLock().notifyAll();
			}
		}

		@Override
		public final void onResult(SignedTokenCardInfo message) {
			
			Hce01Entity card = null;
			try {
				// SQLException and CodedException are handled identically: fault 5009, flag FALSE,
				// release the lock, and stop before the listener is called.
				card = TarjetaLookup.findCardByIdAndExpiry(request.cardId, request.card, request.context);
			} catch(SQLException e) {
				request.callback.onCardError(new StorageFault(5009));
				request.owner.actualizarTarjetaEstadoTramitando(Boolean.FALSE);
				synchronized(CardOperationRunner.getLoadLock()) {
					request.owner.deleteRequest();
					CardOperationRunner.getLoadLock().notifyAll();
				}
				return;
			} catch(CodedException e) {
				request.callback.onCardError(new StorageFault(5009));
				request.owner.actualizarTarjetaEstadoTramitando(Boolean.FALSE);
				synchronized(CardOperationRunner.getLoadLock()) {
					request.owner.deleteRequest();
					CardOperationRunner.getLoadLock().notifyAll();
				}
				return;
			}
			// The flag becomes TRUE only after the lookup succeeds, and before the listener sees
			// the data.
			request.owner.actualizarTarjetaEstadoTramitando(Boolean.TRUE);
			request.listener.onData(message, card);
			// The release comes after onData returns, so the waiting thread resumes only once the
			// listener has finished.
			synchronized(CardOperationRunner.getLoadLock()) {
				request.owner.deleteRequest();
				CardOperationRunner.getLoadLock().notifyAll();
			}
		}

		@Override
		public final void onError(int code, String message) {
			// Keeps the remote code and message inside a CodedException, wrapped in fault code
			// 5000.
			request.callback.onCardError(new StorageFault(5000, new CodedException(message, code)));
			request.owner.actualizarTarjetaEstadoTramitando(Boolean.FALSE);
			synchronized(CardOperationRunner.getLoadLock()) {
				request.owner.deleteRequest();
				CardOperationRunner.getLoadLock().notifyAll();
			}
		}

}
