package es.lorlavan.movilidad.hcems.ccav2.util;

import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.tlv.ByteUtils2;

public class FlagApplier {

  static {
    FlagApplier.class.getName();
  }

  public static String applyFlags(ParsedToken parsedToken, String iv02Bin,
      String parsedIndex9F36) {
    final int checksumInt = Integer.parseInt(parsedToken.checksum);
    final int encoded9F36Int = Integer.parseInt(parsedIndex9F36, 16);
    String bin = parsedToken.bin;
    boolean setFlag = false;
    boolean bitChecksum = false;
    if (bin != null) {
      byte[] bytes = ApduEncoder.hexToBytes(bin);
      if (bytes.length == 4) {
        bitChecksum = ByteCodec.testBit(bytes[0], 3);
      }
    }
    if (!bitChecksum || checksumInt < encoded9F36Int) {
      boolean bit6 = false;
      if (bin != null) {
        byte[] bytes = ApduEncoder.hexToBytes(bin);
        if (bytes.length == 4) {
          bit6 = ByteCodec.testBit(bytes[0], 6);
        }
      }
      if (bit6) {
        boolean bit3 = false;
        if (bin != null) {
          byte[] bytes = ApduEncoder.hexToBytes(bin);
          if (bytes.length == 4) {
            bit3 = ByteCodec.testBit(bytes[0], 3);
          }
        }
        if (bit3) {
          boolean bit7 = false;
          if (bin != null) {
            byte[] bytes = ApduEncoder.hexToBytes(bin);
            if (bytes.length == 4) {
              bit7 = ByteCodec.testBit(bytes[1], 7);
            }
          }
          if (bit7) {
            setFlag = true;
          }
        }
      }
      if (!setFlag && bin != null) {
        byte[] bytes = ApduEncoder.hexToBytes(bin);
        if (bytes.length == 4) {
          ByteCodec.testBit(bytes[0], 3);
        }
      }
    } else {
      setFlag = true;
    }
    if (setFlag) {
      byte[] iv02 = ByteUtils2.fromHex(iv02Bin);
      iv02[3] = ByteCodec.setBit(iv02[3], 7, 1);
      iv02Bin = ByteUtils2.toHex(iv02);
    }
    return iv02Bin;
  }
}
