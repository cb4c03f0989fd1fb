package es.lorlavan.wmb.library3.data.remote.models.login

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

/**
 * Request model for user login endpoint.
 * 
 * Contains the authentication credentials for user login.
 * 
 * @param code Authentication code
 */
data class LoginRequest(
    val code: String
) : JwsRequest()
