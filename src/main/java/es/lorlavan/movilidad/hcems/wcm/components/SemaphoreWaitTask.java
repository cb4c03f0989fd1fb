/*
 * Runs on the thread started by ReceiverUpdateAPP. It waits up to 90 seconds for a permit on the
 * receiver's shared semaphore, then asks HceServiceHelper to refresh the pay service with an
 * UpdateLibCallback bound to this task. If the wait is interrupted, it calls sendServiceModeTwo
 * instead and skips the refresh.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;

import es.lorlavan.movilidad.hcems.wcm.HceServiceHelper;

import java.util.concurrent.TimeUnit;

final class SemaphoreWaitTask implements Runnable {
	final ReceiverUpdateAPP app;
	final Context context;

	SemaphoreWaitTask(ReceiverUpdateAPP var1, Context var2) {
		this.app = var1;
		this.context = var2;
	}

	@Override
	public final void run() {
		synchronized(ReceiverUpdateAPP.getUpdateSemaphore(this.app)) {
			try {
				// The boolean result is not checked, so the refresh also runs after the 90-second
				// wait times out.
				ReceiverUpdateAPP.getUpdateSemaphore(this.app).tryAcquire(90L, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				new HceServiceHelper();
				HceServiceHelper.sendServiceModeTwo(this.context);
				return;
			}
		}

		new HceServiceHelper();
		HceServiceHelper.refreshPayService(this.context, new UpdateLibCallback(this));
	}
}
