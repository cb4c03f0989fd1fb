/*
 * JwsRequest subclass in which locale, tipo and entidad are required, while importe and
 * aliasDestino may be null.
 */
package es.lorlavan.wmb.library3.data.remote.models.getOtp

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class GetOtpRequest(
    val locale: String,
    val tipo: Int,
    val entidad: String,
    val importe: String?,
    val aliasDestino: String?
) : JwsRequest()
