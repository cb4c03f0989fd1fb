/*
 * Describes the app for outgoing messages: the operating system, bundle, app version and SDK level
 * given to the constructor, plus an architecture flag worked out while each instance is built.
 * getArchitecture sets that flag by serializing Build.SUPPORTED_ABIS to JSON with the shared Gson
 * and checking it for a substring produced by decodeString through CipherUtil. The static counters
 * rotatingCounter and rotatingIndex are shared by all instances and changed by most methods. Their
 * only effect on a result is whether getArchitecture compares the SDK level with 21 or with 113;
 * the other branches on them do the same thing either way.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

import android.os.Build;

import es.lorlavan.movilidad.hcems.wcm.GsonHolder;

import app.hce.CipherUtil;

public class AppInfo {
	/**
	 * Passed to CipherUtil.decrypt and also mixed into every character in the second pass of
	 * decodeString.
	 */
	private static long decodeKey = -5935777310302372290L;
	/**
	 * Static and kept below 128 by the modulo in each update, so every instance and every call
	 * reads and changes the same two values.
	 */
	private static int rotatingCounter = 1;
	private static int rotatingIndex;
	private String bundle;
	/**
	 * This initializer runs before the constructor body, so building any AppInfo calls
	 * getArchitecture and advances the static counters.
	 */
	private int arquitectura = getArchitecture();

	// Descifra una cadena ofuscada
	private static String decodeString(String value) {
		// Advances the shared counters. Both arms of the next line build the same char array, or
		// null when value is null.
		int rotator = rotatingCounter + 'w';
		rotatingIndex = rotator % 128;
		char[] wrapper = (rotator % 2 != 0) ? ((value == null) ? null : value.toCharArray()) : ((value == null) ? null : value.toCharArray());
		// The buffer returned here is worked on in place, and its first four chars act as a
		// repeating key for the loop below.
		char[] decode = CipherUtil.decrypt(decodeKey, wrapper);
		int rotatigg = rotatingIndex + 39;
		rotatingCounter = rotatigg % 128;
		if (rotatigg % 2 == 0) {}
		// Each char from index 4 onward is XORed with decode[i % 4] and with (i - 4) * decodeKey,
		// and the cast to char keeps only the low 16 bits of that long. For example, at i = 4 the
		// second term is zero, so the char is XORed with decode[0] alone.
		for (int i = 4; i < decode.length;)
		{
			decode[i] = (char)(decode[i] ^ decode[i % 4] ^ (i - 4) * decodeKey);
			i++;
		}
		// Drops the four leading key chars. If decode has fewer than four chars, the count is
		// negative and the String constructor throws StringIndexOutOfBoundsException.
		return new String(decode, 4, decode.length - 4);
	}

	// Devuelve 1 si las ABI soportadas contienen la cadena descifrada
	private int getArchitecture() {
		// An odd rotator compares SDK_INT with 113 and an even one compares it with 21, the level
		// from which Build.SUPPORTED_ABIS exists. On the first construction rotatingCounter is 1,
		// so rotator is 16 and the check uses 21.
		int rotator = rotatingCounter + 15;
		rotatingIndex = rotator % 128;
		if ((rotator % 2 != 0) ? (Build.VERSION.SDK_INT >= 113) : (Build.VERSION.SDK_INT >= 21))
		{
			// The two arms of the condition below are identical, so this parity only changes the
			// counters.
			rotator = rotatingCounter + 95;
			rotatingIndex = rotator % 128;
			// decodeString runs again on every check, and intern() returns the canonical copy
			// before contains tests whether the JSON array text includes it. A match yields 1.
			if ((rotator % 2 != 0) ? (GsonHolder.getGson().toJson(Build.SUPPORTED_ABIS).contains(decodeString("")
					.intern())) : (GsonHolder.getGson().toJson(Build.SUPPORTED_ABIS).contains(decodeString("")
							.intern())))
			{
				return 1;
			}
		}
		// Reached on lower SDK levels or when no match is found.
		return 0;
	}

	/**
	 * Holds the value passed to the constructor, which need not match the Build.VERSION.SDK_INT
	 * read in getArchitecture.
	 */
	private int sdkVersion;

	private String so;

	private String version;

	// Constructor
	public AppInfo(String so, String bundle, String version, int sdkVersion) {
		// arquitectura is already set by its initializer when these assignments run, and none of
		// the arguments is checked for null.
		this.so = so;
		this.bundle = bundle;
		this.version = version;
		this.sdkVersion = sdkVersion;
	}

	/**
	 * Both branches return bundle, and the counter update is the only side effect.
	 */
	public String getBundle() { int rotator = rotatingCounter + 91; rotatingIndex = rotator % 128; if (rotator % 2 == 0) { return bundle; } else { return bundle; } }

	/// Obtiene la versión del SDK
	public int getSdkVersion() { int rotator = rotatingIndex + 13; rotatingCounter = rotator % 128; if (rotator % 2 == 0) {} rotator = rotatingCounter + 121; rotatingIndex = rotator % 128; if (rotator % 2 == 0) {} return sdkVersion; }

	/// Obtiene el SO
	public String getSo() { int rotator = rotatingCounter + 121; rotatingIndex = rotator % 128; if (rotator % 2 != 0) {} rotator = rotatingIndex + 19; rotatingCounter = rotator % 128; if (rotator % 2 != 0) {} return so; }

	/// Obtiene la v. de la app
	public String getVersion() { int rotator = rotatingIndex + 13; rotatingCounter = rotator % 128; if (rotator % 2 != 0) {} rotator = rotatingIndex + 93; rotatingCounter = rotator % 128; if (rotator % 2 != 0) {} return version; }
}
