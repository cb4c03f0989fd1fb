/*
 * Reports the outcome of a library download to a pending ServerCall. Every path ends the same way:
 * it hands a Boolean to ServerCall.access$2900, then calls access$3000 while holding the object
 * returned by access$3100, and calls notifyAll on that object. The ready and error callbacks push
 * a TransportFault and report false. onResult copies the library into a private file, gives the
 * ssm that file as input and a second private file as output, and reports true.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.LibStream;
import es.lorlavan.movilidad.hcems.interfaces.callbacks.AccountCallback;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class LibraryDownloadListener implements AccountCallback {
	private static int stateCounter;
	private static int lockCounter = 1;
	private static char[] keyChars = {};
	private static long keyMask = -6231898566451796243L;
	private RegistrationCallback connection;

	LibraryDownloadListener(RegistrationCallback connection) {
		this.connection = connection;
	}

	// Decodes an obfuscated string from the key table.
	private static String decodeString(int length, int offset, char key) {
		// The counters are shared static state and are updated on every call. The branch is chosen
		// by the parity of stateCounter + 31, which stays fixed for the whole loop.
		int step = stateCounter + 69;
		lockCounter = step % 128;
		char[] chars = new char[length];
		int index = 0;

		while(true) {
			boolean regular = true;
			if(index >= length) {
				return new String(chars);
			}

			int nextStep = stateCounter + 31;
			lockCounter = nextStep % 128;
			if(nextStep % 2 == 0) {
				regular = false;
			}

			if(regular) {
				// Each char is the key table entry at offset + index, XORed with index * keyMask
				// and with the key char, then cut to 16 bits.
				chars[index] = (char)(int)(keyChars[offset + index] ^ index * keyMask ^ key);
				index++;
				continue;
			}
			chars[index] = (char)(int)(keyChars[offset / index] + index / keyMask & key);
			index += 11;
		}
	}

	@Override
	public final void onReady() {
		// The listener gets fault 5009 before the waiter is woken with false.
		this.connection.listener.onPushError(new TransportFault(5009));
		ServerCall.access$2900(this.connection.serverCall, Boolean.valueOf(false));
		synchronized(ServerCall.access$3100()) {
			ServerCall.access$3000(this.connection.serverCall);
			ServerCall.access$3100().notifyAll();
		}

	}

	@Override
	public final void onError(int code, String message) {
		// The server's message and code are wrapped in a CodedException, so the listener sees the
		// original error under fault 5000.
		this.connection.listener.onPushError(new TransportFault(5000, new CodedException(message, code)));
		ServerCall.access$2900(this.connection.serverCall, Boolean.valueOf(false));
		synchronized(ServerCall.access$3100()) {
			ServerCall.access$3000(this.connection.serverCall);
			ServerCall.access$3100().notifyAll();
		}

	}

	@Override
	public final void onResult(LibStream library) {
		// The output file name is built from the SDK version, a one-character decoded string and
		// the connection token, passed through TarjetaLookup.wrapName. It is computed before the
		// try block.
		String outputName = TarjetaLookup.wrapName(new StringBuilder().append(ConstantsHCE.getSdkVersion()).append(decodeString(1, 0, '\u939e').intern()).append(this.connection.token).toString());

		try {
			// Copies the downloaded library into a temporary private file.
			OutputStream output = this.connection.appContext.openFileOutput(decodeString(12, 1, '\0').intern(), Context.MODE_PRIVATE);
			InputStream lib = library.getLib();

			while(true) {
				// Copying continues while available() reports bytes that can be read without
				// blocking. It stops as soon as available() reports zero.
				boolean hasData = lib.available() > 0;
				if(!hasData) {
					output.close();
					// The temporary file is closed before it is reopened for reading, so the ssm
					// reads all the bytes written. Both new streams are left open for the ssm.
					this.connection.ssm.setInputStream(this.connection.appContext.openFileInput(decodeString(12, 1, '\0').intern()));
					this.connection.ssm.setOutputStream(this.connection.appContext.openFileOutput(outputName, Context.MODE_PRIVATE));
					break;
				}

				// A new 1024-byte buffer is made on each pass. Only the count actually read is
				// written, so a read of 0 or -1 writes nothing.
				byte[] buffer = new byte[1024];
				int read = lib.read(buffer);
				if(read > 0) {
					output.write(buffer, 0, read);
				}
			}

			// Success is reported only after both streams have been set on the ssm.
			ServerCall.access$2900(this.connection.serverCall, Boolean.valueOf(true));
			synchronized(ServerCall.access$3100()) {
				ServerCall.access$3000(this.connection.serverCall);
				ServerCall.access$3100().notifyAll();
			}
		} catch (IOException e) {
			// Any IOException from opening, copying or handing over the files becomes fault 5010
			// and a false result.
			this.connection.listener.onPushError(new TransportFault(5010));
			ServerCall.access$2900(this.connection.serverCall, Boolean.valueOf(false));
			synchronized(ServerCall.access$3100()) {
				ServerCall.access$3000(this.connection.serverCall);
				ServerCall.access$3100().notifyAll();
			}
		}

	}
}
