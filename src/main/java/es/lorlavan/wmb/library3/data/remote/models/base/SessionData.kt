/*
 * Groups four session values, of which only idUser may be null.
 */
package es.lorlavan.wmb.library3.data.remote.models.base

data class SessionData(
    val app: Int,
    val idUser: Int?,
    val idInstalacion: String,
    val token: String
)
