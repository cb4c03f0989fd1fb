/*
 * Holds the fields of one operation's authentication notification in a JwsRequest subclass; only
 * otp and otpOperationCode may be null, and every other field is required.
 */
package es.lorlavan.wmb.library3.data.remote.models.authenticateOperation

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class AuthenticateNotificationRequest(
    val operationId: String,
    val merchantName: String,
    val purchaseAmount: String,
    val purchaseCurrency: String,
    val otp: String?,
    val otpOperationCode: String?,
    val entidad: String,
    val action: String,
    val application: String
) : JwsRequest()
