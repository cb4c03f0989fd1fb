/*
 * Models a TLV whose tag, length and value are hex strings, where the value can hold nested Tlvs
 * through Value. The constructors that take no length derive it from the value's hex size.
 * findValueForTag searches the tree depth-first. getTlvInHexString serializes the tree recursively
 * together with Value.getStringValue.
 */
package es.lorlavan.mobile.nfccontroller.emv.model;

import es.lorlavan.mobile.nfccontroller.emv.utils.HexUtils;

import java.util.List;

/**
 * Clase que modela un Tlv (tag, longitud y valor)
 *
 */
public class Tlv {

	private String tag = null;
	private String lenght = null;
	private Value value = null;
	
	public Tlv(){
		
	}
	
	public Tlv(String tag, String lenght, Value value){
		setTag(tag);
		setLenght(lenght);
		setValue(value);
	}
	
	public Tlv(String tag, Value value){
		// The empty length is a placeholder that is replaced once the value's hex string is known;
		// for example, a 400-character value is 200 bytes, which gives hex c8.
		this(tag,"",value);
		
		// Longitud en bytes: cada byte ocupa dos caracteres hexadecimales
		setLenght(Integer.toHexString(value.getStringValue().length()/2));
	}

	public Tlv(String tag, Tlv tlv){
		this(tag,new Value(tlv));
	}

	public Tlv(String tag, List<Tlv> list){
		this(tag,new Value(list));
	}
	
	public Value findValueForTag(String tagSearch){
		Value returnValue = null;
				
		// Pre-order search: this node's tag is compared case-insensitively first, then the
		// children in list order, and the first hit wins. A null result means no tag matched, and
		// a null tag on this node throws.
		if (this.getTag().equalsIgnoreCase(tagSearch) == true) {
			
			returnValue = this.getValue();
		}else {
			
			if (this.getValue().isFinalValue() == false) {
				
				List<Tlv>listTemp = this.getValue().getTlvList();
				
				for(Tlv tlvAux: listTemp){
					
					returnValue = tlvAux.findValueForTag(tagSearch);
					
					if (returnValue != null) {
						break;
					}
				}
			}
		}
		
		return returnValue;
	}
	
	public String getTlvInHexString(){
		StringBuilder sb = new StringBuilder();
		sb.append(this.getTag());
		// The stored length is read back as hex; for example, 200 (C8) is above 127 but not above
		// 255, so 81 is written before C8, while a length of 20 gets no prefix.
		int lengthInByte = Integer.parseInt(lenght, 16);
		
		// Longitudes mayores de 127 llevan prefijo 81 (un byte) u 82 (dos bytes)
		if (lengthInByte > 127) {
			if (lengthInByte > 255) {
				sb.append("82");
			}else {
				sb.append("81");
			}
		}
		
		sb.append(this.getLenght());
		sb.append(this.getValue().getStringValue());
		return sb.toString();
	}
	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getLenght() {
		return lenght;
	}

	public void setLenght(String lenght) {
		String lengthAux = HexUtils.completeHexWithZeroForPairLength(lenght);
		this.lenght = lengthAux.toUpperCase();
	}

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}
	
}
