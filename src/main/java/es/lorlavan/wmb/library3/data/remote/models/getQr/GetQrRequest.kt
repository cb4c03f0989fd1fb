/*
 * JwsRequest subclass that adds a single entidad value to the base request.
 */
package es.lorlavan.wmb.library3.data.remote.models.getQr

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class GetQrRequest(
    val entidad: String
) : JwsRequest()
