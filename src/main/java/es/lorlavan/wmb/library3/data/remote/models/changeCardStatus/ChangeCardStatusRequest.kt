/*
 * Bundles an Int idTarjeta, a Boolean oob flag and entidad into a JwsRequest subclass; none may be
 * null.
 */
package es.lorlavan.wmb.library3.data.remote.models.changeCardStatus

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class ChangeCardStatusRequest(
    val idTarjeta: Int,
    val oob: Boolean,
    val entidad: String
) : JwsRequest()
