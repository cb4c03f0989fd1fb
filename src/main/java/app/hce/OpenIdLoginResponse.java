/*
 * Login response that adds to the BaseResponse fields a list of active modules, one typed object
 * per module, a last-login string and an access token. Each module field is filled on its own from
 * its JSON key, so any module missing from the payload stays null and callers must check for that
 * before use. Jackson skips unknown keys, so extra server fields do not break parsing. The class
 * is not final, so subclasses may extend it.
 */
package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OpenIdLoginResponse extends BaseResponse implements AccessTokenResponse {
	/**
	 * The list of active modules is kept exactly as sent and is never cross-checked against which
	 * module fields below are non-null.
	 */
	private List<ModuleInfo> modulosActivos;

	private BizumUserProfile moduloDatosC2C;
	private CardNotificationSettings moduloDatosHCE;
	private StickerInfo moduloSticker;
	private TermsResponse moduloTyc;
	private OtpConfig moduloOtp;
	private TermsAndConditions moduloEntidadDelegada;
	private OperationsResponse moduloC2eR;
	private InstallmentConditions moduloCompEspecial;
	/**
	 * If this module object is present but its key is missing, its reiniciarHuella flag defaults
	 * to false.
	 */
	private FingerprintModule moduloHuella;

	private String lastLogin;
	/**
	 * The access token is read and written through getAccessToken and setAccessToken. It stays
	 * null when the payload has no accessToken key.
	 */
	private String accessToken;

	public List<ModuleInfo> getModulosActivos() {
		return modulosActivos;
	}

	public void setModulosActivos(List<ModuleInfo> aModulosActivos) {
		modulosActivos = aModulosActivos;
	}

	public BizumUserProfile getModuloDatosC2C() {
		return moduloDatosC2C;
	}

	public void setModuloDatosC2C(BizumUserProfile aModuloDatosC2C) {
		moduloDatosC2C = aModuloDatosC2C;
	}
	
	public CardNotificationSettings getModuloDatosHCE() {
		return moduloDatosHCE;
	}

	public void setModuloDatosHCE(CardNotificationSettings aModuloDatosHCE) {
		moduloDatosHCE = aModuloDatosHCE;
	}

	public StickerInfo getModuloSticker() {
		return moduloSticker;
	}

	public void setModuloSticker(StickerInfo aModuloSticker) {
		moduloSticker = aModuloSticker;
	}

	public TermsResponse getModuloTyc() {
		return moduloTyc;
	}

	public void setModuloTyc(TermsResponse aModuloTyc) {
		moduloTyc = aModuloTyc;
	}

	public OtpConfig getModuloOtp() {
		return moduloOtp;
	}

	public void setModuloOtp(OtpConfig aModuloOtp) {
		moduloOtp = aModuloOtp;
	}

	public TermsAndConditions getModuloEntidadDelegada() {
		return moduloEntidadDelegada;
	}

	public void setModuloEntidadDelegada(TermsAndConditions aModuloEntidadDelegada) {
		moduloEntidadDelegada = aModuloEntidadDelegada;
	}

	public OperationsResponse getModuloC2eR() {
		return moduloC2eR;
	}

	public void setModuloC2eR(OperationsResponse aModuloC2eR) {
		moduloC2eR = aModuloC2eR;
	}

	public InstallmentConditions getModuloCompEspecial() {
		return moduloCompEspecial;
	}

	public void setModuloCompEspecial(InstallmentConditions aModuloCompEspecial) {
		moduloCompEspecial = aModuloCompEspecial;
	}

	public FingerprintModule getModuloHuella() {
		return moduloHuella;
	}

	public void setModuloHuella(FingerprintModule aModuloHuella) {
		moduloHuella = aModuloHuella;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(String aLastLogin) {
		lastLogin = aLastLogin;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String aAccessToken) {
		accessToken = aAccessToken;
	}
}
