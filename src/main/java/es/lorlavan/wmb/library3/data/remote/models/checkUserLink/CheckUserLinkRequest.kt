/*
 * Request payload whose only own field is entidad, layered on the JwsRequest base class.
 */
package es.lorlavan.wmb.library3.data.remote.models.checkUserLink

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class CheckUserLinkRequest(
    val entidad: String
) : JwsRequest()
