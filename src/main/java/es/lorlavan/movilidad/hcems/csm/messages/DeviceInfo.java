/*
 * Describes the device with manufacturer, model, OS version and supported ABIs as strings, plus an
 * optional push token. The four-argument constructor leaves push_token null, so getPushToken
 * returns null for objects built that way. Both constructors store the abi argument in
 * supported_abis.
 */
package es.lorlavan.movilidad.hcems.csm.messages;

/// Información del dispositivo
public class DeviceInfo {
	
	private String manufacturer;
	private String model;
	private String so_version;
	private String supported_abis;
	private String push_token;
	
	public DeviceInfo(String manufacturer, String model, String so_version, String abi) {
		this.manufacturer = manufacturer;
		this.model = model;
		this.so_version = so_version;
		this.supported_abis = abi;
	}
	
	public DeviceInfo(String manufacturer, String model, String so_version, String abi, String push_token) {
		this.manufacturer = manufacturer;
		this.model = model;
		this.so_version = so_version;
		this.supported_abis = abi;
		this.push_token = push_token;
	}
	
	public String getManufacturer() { return manufacturer; }
	
	public String getModel() { return model; }
	
	public String getPushToken() { return push_token; }
	
	public String getSo_version() { return so_version; }
	
	public String getSupported_abis() { return supported_abis; }
}
