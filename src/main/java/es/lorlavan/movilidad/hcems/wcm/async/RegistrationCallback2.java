package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.ServerMessageHandler;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfoRequest;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.AckMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.ErrorCallback;

/**
 * Handles the acknowledgement of the asynchronous SSM call and sends the
 * application info request to the server.
 */
final class RegistrationCallback2 implements ResponseListener {
	
	
	final ErrorCallback handler;
	final BlockingRequest owner;
	
	final ServiceListener listener;
	
	private Context context;

	private String deviceId;
	
	private String clientId;
	
	@Override
	public final void onResponse(BaseMessage message) {
		AckMessage ack = (AckMessage) message;
		if(ack==null || ack.version != 0) {
			listener.onServiceError(new TimeoutFault(new CodedException(decodeText(67,(byte)92,"").intern(), 5000)));		
			owner.result = Boolean.FALSE ;
			synchronized(BlockingRequest.lock) {
				owner.completed = true;
				BlockingRequest.lock.notifyAll();
			}
		} else {
			if(ack.message == null || ack.signature == null) {
				listener.onServiceError(new TimeoutFault(new CodedException(decodeText(73,(byte)29,"").intern(), 5010)));
				owner.result = Boolean.FALSE ;
				synchronized(BlockingRequest.lock) {
					owner.completed = true;
					BlockingRequest.lock.notifyAll();
				}
			} else {
				String versionCode;
				try {
					versionCode = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
				} catch (PackageManager.NameNotFoundException e) {
					versionCode = decodeText(1,(byte)84,"").intern();
				}
				AppInfo appInfo = new AppInfo(decodeText(7,(byte)72,"").intern(), context.getPackageName(), versionCode, ConstantsHCE.getSdkVersion());
				AppInfoRequest r = new AppInfoRequest(deviceId, clientId, decodeText(1,(byte)110,"").intern(), 
						ack, appInfo);
				String json = GsonHolder.getGson().toJson(r);
				ServerMessageHandler task = new ServerMessageHandler(json, context, new RequestCallback(this));
				ServerCallback cb = new ServerCallback(task, task.url, task.fallbackMessage, task.requestData, task.timeoutMs, task.context);
				VolleyRequester vr = new VolleyRequester();
				vr.sendRequest(cb.serviceUrl, cb.serviceId, cb.serviceKey, cb.timeoutMillis, cb.appContext, cb);
			}
		}
	}

	private static int counter = 0;

	private static int state = 1;

	private static char[] decodeTable = {};

	private static char decodeBase = '\u0006';

	// Decodes an obfuscated string literal
	private static String decodeText(int len, byte shift, String source) {

		char[] s;

		if (!(source == null ? false: true ) ) {
			s = null;
		} else {
			s = source.toCharArray();
		}

		char dshift = decodeBase;

		char x[] = new char[len];

		if (!(len % 2 == 0)) {
			counter = (state + 5)%128;
			--len;
			x[len] = (char) (s[len] - shift);
		}

		if (!(len <= 1)) {

			for (int i = 0; !(i >= len); i += 2) {

				char c1 = s[i];
				char c2 = s[i + 1];

				if (c1 != c2) {

					int row1 = c1 / dshift;
					int col1 = c1 % dshift;

					int row2 = c2 / dshift;
					int col2 = c2 % dshift;

					if (col1 != col2) {

						if (!(row1 != row2)) {

							col1 = (col1 + dshift - 1) % dshift;
							col2 = (col2 + dshift - 1) % dshift;

							x[i] = decodeTable[row1 * dshift + col1];
							x[i + 1] = decodeTable[row2 * dshift + col2];

						} else {

							x[i] = decodeTable[row1 * dshift + col2];
							x[i + 1] = decodeTable[row2 * dshift + col1];

						}

					} else {

						counter = (state + 63)%128;
						row1 = (row1 + dshift - 1) % dshift;
						row2 = (row2 + dshift - 1) % dshift;

						x[i] = decodeTable[row1 * dshift + col1];
						x[i + 1] = decodeTable[row2 * dshift + col2];

					}

				} else {
					counter = (state + 3)%128;
					if(counter % 2 != 0 ){
							x[i] = (char) (c1 - shift);
							x[i << 1] = (char) (c2 - shift);
					}else{
					x[i] = (char) (c1 - shift);
					x[i + 1] = (char) (c2 - shift);
					}
				}

			}

		}

		return new String(x);

	}

	RegistrationCallback2(BlockingRequest request, ServiceListener serviceListener, 
			Context context2, String userId, String clientId2, ErrorCallback errorCallback) {
		owner = request;
		listener = serviceListener;
		context = context2;
		deviceId = userId;
		clientId = clientId2;
		handler = errorCallback;
	}

}
