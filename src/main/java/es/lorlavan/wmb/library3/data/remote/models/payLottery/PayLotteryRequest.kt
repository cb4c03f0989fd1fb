package es.lorlavan.wmb.library3.data.remote.models.payLottery

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

/**
 * Request model for paying a lottery operation.
 * 
 * @param otp Optional one-time password
 * @param otpOperationCode Optional operation code linked to the one-time password
 */
data class PayLotteryRequest(
    val entityID: String,
    val operationID: String,
    val receiptID: String,
    val amount: String,
    val action: Boolean,
    val otp: String?,
    val otpOperationCode: String?
) : JwsRequest()
