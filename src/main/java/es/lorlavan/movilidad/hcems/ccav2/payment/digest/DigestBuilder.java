package es.lorlavan.movilidad.hcems.ccav2.payment.digest;

import es.lorlavan.movilidad.hcems.cca.crypto.StringDecoder;
import es.lorlavan.movilidad.hcems.ccav2.api.Digestible;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.hcems.ccav2.util.ApduEncoder;

public final class DigestBuilder implements Digestible {

  private ParsedToken parsedToken = null;
  private String nfcUid = null;
  private String pagoPin = null;
  private String pinIv = null;
  private String iv01 = null;

  public DigestBuilder() {
  }

  public DigestBuilder(
      ParsedToken Parsed,
      String nfcUid,
      String pagoPin,
      String pinIv,
      String iv01) {

    this.parsedToken = Parsed;
    this.nfcUid = nfcUid;
    this.pagoPin = pagoPin;
    this.pinIv = pinIv;
    this.iv01 = iv01;
  }

  // Rounds up to the next multiple of 8
  private static int padToBlock(int length) {
    while (length % 8 != 0) {
      length++;
    }
    return length;
  }

  @Override
  public final String digest() {
    StringBuilder block = new StringBuilder();
    block.append(parsedToken.checksum);
    block.append(parsedToken.expiry);
    block.append(parsedToken.cvc);
    block.append(parsedToken.amount);
    block.append(parsedToken.currency);
    block.append(parsedToken.month);
    block.append(parsedToken.day);
    block.append(parsedToken.year);
    block.append(nfcUid);
    block.append(pagoPin);
    block.append(pinIv);
    block.append(ApduEncoder.bytesToHex(StringDecoder.extractCode(iv01).getBytes()));
    String data = block.toString();
    int padded = padToBlock(data.getBytes().length / 2);
    return StringDecoder.padZeros(data, padded);
  }
}
