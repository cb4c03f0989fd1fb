/*
 * Checks the current ApduCardHandler session against the default SSM. It sends a request built
 * from the session's C03 and, when C05 is set, the file path derived from it. Unless a response
 * with version 0 comes back, it sets the shared static ApduCardHandler.readStatus to 3.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequest;

final class SsmCheckTask implements Runnable {
	private ApduCardHandler app;
	private Context context;

	SsmCheckTask(ApduCardHandler var1, Context var2) {
		this.app = var1;
		this.context = var2;
	}

	@Override
	public final void run() {
		// With no session there is no path and no request. The response is then null, so
		// readStatus still becomes 3.
		String filePath = this.app.session != null
				&& this.app.session.C05 != null
				? TarjetaLookup.getFilePath(this.context, this.app.session.C05)
				: null;
		DefaultSSM ssm = DefaultSSM.getDefault(this.context, ConstantsHCE.getSdkVersion());
		BaseMessage response = this.app.session == null ? null : new SyncRequest().fetchResponse(ssm, filePath, this.app.session.C03);
		if(response != null && response.version == 0) {
			return;
		}

		ApduCardHandler.readStatus = 3;
	}
}
