/*
 * Continues a registration once a signed reply arrives. A reply with version 0, a message and a
 * signature is combined with the token, device id, app info and device info into a
 * DeviceAppMessage. That message is sent as JSON through a CardsResponseHandler, whose next reply
 * goes to a CardRequestListener built around this object. Any other reply reports a TimeoutFault,
 * passes false to AsyncRequest.access$2900, then calls access$3100 and notify under the object
 * from access$3000.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.DeviceAppMessage;
import es.lorlavan.movilidad.hcems.csm.messages.DeviceInfo;
import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.CardsResponseHandler;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.SignatureMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.ServiceListener;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.listeners.ResponseCallback;

final class SendRequestCallback implements ResponseListener {
	private static int lockCounter = 1;
	private static int stateCounter;
	private static char[] keyChars = {};
	private static long keyMask = 8310093535975464176L;
	/**
	 * This request's waiting thread is released on the failure paths.
	 */
	final AsyncRequest outer;
	final ServiceListener listener;
	private Context context;
	/**
	 * This field is optional. When it is null, DeviceInfo is built without it.
	 */
	private String appTag;
	private String token;
	final ResponseCallback resultHolder;

	SendRequestCallback(AsyncRequest outer, ServiceListener listener, Context context, String appTag, String token, ResponseCallback resultHolder) {
		this.outer = outer;
		this.listener = listener;
		this.context = context;
		this.appTag = appTag;
		this.token = token;
		this.resultHolder = resultHolder;
	}

	// Decodes an obfuscated string from the key table.
	private static String decodeString(int length, int offset, char key) {
		// The branch depends on the parity of stateCounter + 91. In the odd branch, each char is
		// the key entry at offset + index XORed with index * keyMask and with the key char.
		int step = stateCounter + 37;
		lockCounter = step % 128;
		char[] chars = new char[length];
		int index = 0;
		while(index < length) {
			int nextStep = stateCounter + 91;
			lockCounter = nextStep % 128;
			if(nextStep % 2 != 0) {
				chars[index] = (char)(int)(keyChars[offset + index] ^ index * keyMask ^ key);
				index++;
				continue;
			}
			chars[index] = (char)(int)((keyChars[offset >>> index] ^ index - keyMask) - key);
			index += 28;
		}
		String decoded = new String(chars);
		int lastStep = lockCounter + 55;
		stateCounter = lastStep % 128;
		return decoded;
	}

	@Override
	public final void onResponse(BaseMessage message) {
		// The cast happens before the null check. A reply that is not a SignatureMessage throws
		// ClassCastException here, while a null reply reaches the last branch.
		SignatureMessage signed = (SignatureMessage)message;
		if(signed != null && signed.version == 0) {
			if(signed.message != null && signed.signature != null) {
				String versionCode;
				try {
					// versionCode comes from the app's own PackageInfo. If the package is not
					// found, a one-character decoded string is used instead.
					versionCode = Integer.toString(this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionCode);
				} catch (PackageManager.NameNotFoundException e) {
					versionCode = decodeString(1, 58, '\0').intern();
				}

				String supportedAbis = null;
				// Build.SUPPORTED_ABIS exists only from API 21. On older devices the ABI list
				// stays null; on newer ones it is sent as a JSON array string.
				if(Build.VERSION.SDK_INT >= 21) {
					supportedAbis = GsonHolder.getGson().toJson(Build.SUPPORTED_ABIS);
				}

				DeviceInfo deviceInfo;
				if(this.appTag == null) {
					deviceInfo = new DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, supportedAbis);
				} else {
					deviceInfo = new DeviceInfo(Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, supportedAbis, this.appTag);
				}

				// Combines the token, the device id from HceManager, a one-character decoded
				// field, the signed reply, the app info (decoded name, package, version code, SDK
				// version) and the device info.
				DeviceAppMessage appMessage = new DeviceAppMessage(this.token, HceManager.getHceManager().getIdDispositivo(this.context), decodeString(1, 59, '\0').intern(), signed, new AppInfo(decodeString(7, 60, '\ub916').intern(), this.context.getPackageName(), versionCode, ConstantsHCE.getSdkVersion()), deviceInfo);
				String body = GsonHolder.getGson().toJson(appMessage);
				// The handler is built first, so its url, prefix, firma, timeoutMs and context
				// fields can be copied into the ServerCallback. The requester uses that
				// ServerCallback both for its settings and as the reply target.
				CardsResponseHandler handler = new CardsResponseHandler(body, this.context, new CardRequestListener(this));
				ServerCallback callback = new ServerCallback(handler, handler.url, handler.prefix, handler.firma, handler.timeoutMs, handler.context);
				(new VolleyRequester()).sendRequest(callback.serviceUrl, callback.serviceId, callback.serviceKey, callback.timeoutMillis, callback.appContext, callback);
			} else {
				// A version-0 reply without a message or a signature gives fault 5010 with no
				// wrapped error.
				this.listener.onServiceError(new TimeoutFault(5010));
				AsyncRequest.access$2900(this.outer, Boolean.valueOf(false));
				synchronized(AsyncRequest.access$3000()) {
					AsyncRequest.access$3100(this.outer);
					AsyncRequest.access$3000().notify();
				}

			}
		} else {
			// A null reply, or one with a nonzero version, gives a TimeoutFault wrapping a
			// CodedException with a 58-character decoded message and code 5000.
			this.listener.onServiceError(new TimeoutFault(new CodedException(decodeString(58, 0, '\0').intern(), 5000)));
			AsyncRequest.access$2900(this.outer, Boolean.valueOf(false));
			synchronized(AsyncRequest.access$3000()) {
				AsyncRequest.access$3100(this.outer);
				AsyncRequest.access$3000().notify();
			}

		}
	}
}
