/*
 * Wraps the reply to an EMV command, holding either a Tlv or a bare status word, each set by its
 * own constructor. getResponseInHexString gives the TLV precedence and returns its hex string
 * passed through TlvUtils.addSuccesfulCodeToHexTlv. Otherwise it returns the status word, or null
 * when both are null.
 */
package es.lorlavan.mobile.nfccontroller.emv.model;

import es.lorlavan.mobile.nfccontroller.emv.utils.TlvUtils;

/**
 * Respuesta proveniente de un emv
 *
 */
public class EmvResponse {

	private Tlv tlv = null;

	private String statusWord = null;
	
	public EmvResponse(Tlv tlv){
		setTlv(tlv);
	}
	
	public EmvResponse(String statusWord){
		setStatusWord(statusWord);
	}

	public Tlv getTlv() {
		return tlv;
	}

	public void setTlv(Tlv tlv) {
		this.tlv = tlv;
	}
	
	public String getResponseInHexString(){
		if (getTlv() != null) {
			return TlvUtils.addSuccesfulCodeToHexTlv(getTlv().getTlvInHexString());
		}else if (getStatusWord() != null){
			return getStatusWord();
		}else {
			return null;
		}
	}

	public String getStatusWord() {
		return statusWord;
	}

	public void setStatusWord(String statusWord) {
		this.statusWord = statusWord;
	}
}
