package app.hce;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Respuesta vacía, sin campos propios.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QrWithdrawalProcessResponse extends BaseResponse {
}
