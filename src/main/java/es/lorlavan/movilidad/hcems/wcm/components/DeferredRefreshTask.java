/*
 * Runnable that, when run, calls startReading on the stored ApduCardHandler with the stored
 * Context, so a card read can be started later from another thread or handler.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;

final class DeferredRefreshTask implements Runnable {
	private ApduCardHandler owner;
	private Context context;

	DeferredRefreshTask(ApduCardHandler var1, Context var2) {
		this.owner = var1;
		this.context = var2;
	}

	@Override
	public final void run() {
		this.owner.startReading(this.context);
	}
}
