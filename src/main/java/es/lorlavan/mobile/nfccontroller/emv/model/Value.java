/*
 * Holds a TLV value as either a literal hex string or a list of child Tlvs. getStringValue returns
 * the literal, or concatenates each child's serialized hex, which recurses back through
 * Tlv.getTlvInHexString.
 */
package es.lorlavan.mobile.nfccontroller.emv.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Clase auxiliar creada como parte de la definicion de un data object, modelo un value
 */
public class Value {

	private List<Tlv> tlvList = null;
	private String finalValue = null;

	public Value(Tlv tlv){
		
		// getTlvList creates the list on demand, so this constructor starts with a one-element
		// list.
		this.getTlvList().add(tlv);
	}
	
	public Value(String finalValue){
		
		this.setFinalValue(finalValue);
	}

	public Value(List<Tlv> listTlv){
		
		this.setTlvList(listTlv);
	}
	
	public String getStringValue(){
		String strValue = null;
		
		if (isFinalValue() == true) {
			strValue = this.getFinalValue();
		}else {
			strValue = this.generateStringValueFromTlvList();
		}
		
		return strValue;
	}
	
	private String generateStringValueFromTlvList(){
		StringBuilder sb = new StringBuilder();
		
		for(Tlv tlv: this.getTlvList()){
			
			sb.append(tlv.getTlvInHexString());
		}
		
		return sb.toString();
	}
	
	public String getFinalValue() {
		return finalValue;
	}

	public void setFinalValue(String finalValue) {
		this.finalValue = finalValue;
	}

	public List<Tlv> getTlvList() {
		if (tlvList == null) {
			
			this.tlvList = new ArrayList<Tlv>();
		}
		return tlvList;
	}

	public void setTlvList(List<Tlv> tlvList) {
		this.tlvList = tlvList;
	}

	public boolean isFinalValue() {
		boolean isFinalValue = true;
		// A null or empty list counts as final, so a Value built from an empty list reports final
		// and getStringValue then returns its null literal.
		if (tlvList != null && tlvList.isEmpty() == false) {
			isFinalValue = false;	
		}
		return isFinalValue;
	}
}
