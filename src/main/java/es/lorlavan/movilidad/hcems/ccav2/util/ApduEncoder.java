package es.lorlavan.movilidad.hcems.ccav2.util;

import app.hce.BlockCipher;

public class ApduEncoder {

  private static int[] cipherKey;

  private static int flowMarker = 1;

  private static int flowCounter;

  static {
    initCipherKey();
    ApduEncoder.class.getName();
    int state = flowMarker + 23;
    flowCounter = state % 128;
  }

  public static byte[] hexToBytes(String str) {
    int length = str.length();
    if (length % 2 != 0) {
      return new byte[0];
    }
    int state = flowCounter + 37;
    flowMarker = state % 128;
    byte[] bArr = new byte[length / 2];
    int next = flowMarker + 65;
    flowCounter = next % 128;
    for (int i = 0; i < length; i += 2) {
      bArr[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
    }
    int last = flowMarker + 43;
    flowCounter = last % 128;
    return bArr;
  }

  public static Long parseHexLong(String str) {
    int state = flowMarker + 111;
    flowCounter = state % 128;
    Long value = null;
    try {
      value = Long.parseLong(str, 16);
    } catch (NumberFormatException e) {
    }
    int next = flowMarker + 119;
    flowCounter = next % 128;
    return value;
  }

  // Left-pads the value until it is at least two characters long
  public static String padToTwoChars(String str) {
    while (str.length() < 2) {
      str = decrypt(new int[]{910933067, -1019077209}, 1).intern().concat(str);
    }
    int state = flowCounter + 81;
    flowMarker = state % 128;
    int next = flowCounter + 63;
    flowMarker = next % 128;
    return str;
  }

  public static String bytesToHex(byte[] bArr) {
    StringBuffer stringBuffer = new StringBuffer();
    int i = 0;
    while (i < bArr.length) {
      int state = flowCounter + 19;
      flowMarker = state % 128;
      int digit = bArr[i] >>> 4 & 0xf;
      int half = 0;
      while (true) {
        if (digit >= 0 && digit <= 9) {
          digit += 48;
        } else {
          digit -= 10;
          digit += 97;
        }
        stringBuffer.append((char) digit);
        digit = bArr[i] & 0xf;
        int nextHalf = half + 1;
        if (half > 0) {
          int step = flowMarker + 67;
          flowCounter = step % 128;
          i++;
          break;
        }
        half = nextHalf;
      }
    }
    return stringBuffer.toString();
  }

  // Decodes packed char pairs with the block cipher
  private static String decrypt(int[] iArr, int length) {
    int state = flowMarker + 105;
    flowCounter = state % 128;
    char[] block = new char[4];
    char[] result = new char[iArr.length << 1];
    int[] key = (int[]) cipherKey.clone();
    for (int i = 0; i < iArr.length; i += 2) {
      int step = flowCounter + 23;
      flowMarker = step % 128;
      block[0] = (char) (iArr[i] >> 16);
      block[1] = (char) iArr[i];
      block[2] = (char) (iArr[i + 1] >> 16);
      block[3] = (char) iArr[i + 1];
      BlockCipher.process(block, key);
      result[i << 1] = block[0];
      result[(i << 1) + 1] = block[1];
      result[(i << 1) + 2] = block[2];
      result[(i << 1) + 3] = block[3];
    }
    String str = new String(result, 0, length);
    int next = flowMarker + 19;
    flowCounter = next % 128;
    if (next % 2 == 0) {
      return str;
    }
    // Opaque branch: the null receiver throws
    ((ApduEncoder) null).superHashCode();
    return str;
  }

  static void initCipherKey() {
    cipherKey = new int[]{};
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
