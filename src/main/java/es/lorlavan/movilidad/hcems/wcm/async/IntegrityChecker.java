/*
 * Turns an asynchronous server check into a blocking call. verify and verifyWithContext each start
 * an asyncCall on the DefaultSSM with a callback bound to this instance (VerifyCallback or
 * HashVerifyCallback). They then wait on the static lock until that callback sets done, and return
 * verified. The lock is shared by all instances, so each loop rechecks this instance's own flag.
 * digestFile gives the callbacks a streaming MessageDigest over a whole file.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;

import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.PushListener2;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;

import java.io.File;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

public class IntegrityChecker {
	static int tick = 1;
	private static long key;
	static final Object lock;
	static int index;
	/**
	 * Starts as TRUE; the callbacks overwrite it before setting done, and verify returns it only
	 * after done is seen.
	 */
	Boolean verified = Boolean.TRUE;
	boolean done = false;

	static {
		initKey();
		IntegrityChecker.class.getName();
		lock = new Object();
		int i = tick + 63;
		index = i % 128;
		if (i % 2 != 0) {
			((IntegrityChecker) null).hashCode();
		}
	}

	// Digests the file in 16 KiB chunks; returns null on any failure.
	static byte[] digestFile(File file) {
		RandomAccessFile randomAccessFile;
		MessageDigest messageDigest;
		byte[] bArr;
		long length;
		try {
			// Opening the file, obtaining the digest and reading the length are all done before
			// any data is read. A failure in any of them returns null without touching the digest.
			randomAccessFile = new RandomAccessFile(file, decode("").intern());
			messageDigest = MessageDigest.getInstance(decode("").intern());
			bArr = new byte[16384];
			length = randomAccessFile.length();
		} catch (Exception unused) {
			return null;
		}
		try {
			long j = 0;
			while (j < length) {
				int i = tick + 29;
				index = i % 128;
				long j2 = 16384;
				boolean z = i % 2 == 0 ? length - j < 16384 : length + j < 16384;
				if (z) {
					// When fewer bytes than the buffer size remain, the chunk shrinks to the
					// remainder; for a 40000-byte file the last piece is 7232 bytes.
					j2 = length - j;
				}
				int chunk = (int) j2;
				randomAccessFile.read(bArr, 0, chunk);
				messageDigest.update(bArr, 0, chunk);
				j += chunk;
				int i3 = tick + 113;
				index = i3 % 128;
			}
			randomAccessFile.close();
			messageDigest.getDigestLength();
			// digest() completes the hash and resets the MessageDigest.
			byte[] digest = messageDigest.digest();
			int i4 = index + 47;
			tick = i4 % 128;
			return digest;
		} catch (Exception unused) {
			return null;
		}
	}

	static void initKey() {
		key = -7925077631406149164L;
	}

	/**
	 * The first char is a seed. Every later char at position i is XORed with (i * seed) ^ key and
	 * kept, so the output is one char shorter than the input; a 5-char input gives 4 chars.
	 */
	private static String decode(String str) {
		char[] cArr = null;
		int i0 = tick + 21;
		index = i0 % 128;
		if (str != null) {
			cArr = str.toCharArray();
			int i01 = index + 51;
			tick = i01 % 128;
		}
		char c2 = cArr[0];
		char[] cArr2 = new char[cArr.length - 1];
		int i = 1;
		while ((i >= cArr.length ? '4' : 't') != '4') {
			int i2 = tick + 109;
			index = i2 % 128;
			cArr2[i - 1] = (char) (cArr[i] ^ ((i * c2) ^ key));
			i++;
		}
		return new String(cArr2);
	}

	public final Boolean verify(DefaultSSM defaultSSM, String str, PushListener2 pushListener2) {
		// The callback holds this instance, and is what sets verified and done when the response
		// arrives.
		defaultSSM.asyncCall(new VerifyCallback(this, pushListener2), decode("").intern(), str);
		try {
			synchronized (lock) {
				while (!this.done) {
					lock.wait();
				}
			}
		} catch (InterruptedException e2) {
			// An interrupt is reported to the listener as TransportFault 5000 and yields FALSE,
			// whatever the pending callback later writes.
			pushListener2.onPushError(new TransportFault(5000, e2));
			return Boolean.FALSE;
		}
		return this.verified;
	}

	public final Boolean verifyWithContext(DefaultSSM defaultSSM, String str, String str2, String str3, Context context, PushListener2 pushListener2) {
		// str and str3 go to the callback as the card id and the expected hash. Only str2 and
		// Boolean.TRUE are sent with the call.
		defaultSSM.asyncCall(new HashVerifyCallback(this, pushListener2, context, str, str3), decode("").intern(), str2, Boolean.TRUE);
		try {
			synchronized (lock) {
				while (!this.done) {
					lock.wait();
				}
			}
		} catch (InterruptedException e2) {
			pushListener2.onPushError(new TransportFault(5000, e2));
			return Boolean.FALSE;
		}
		return this.verified;
	}
}
