/*
 * Holds one card; only id, numero, caducidad and oob are non-nullable, and every other field may
 * be null.
 */
package es.lorlavan.wmb.library3.data.remote.models.getCards

data class CardResponse(
    val id: Int,
    val numero: String,
    val titular: String?,
    val caducidad: String,
    val alias: String?,
    val estado: String?,
    val img: String?,
    val saldoDisponible: Int?,
    val saldoConsumido: Int?,
    val limite: Int?,
    val oob: Boolean
)
