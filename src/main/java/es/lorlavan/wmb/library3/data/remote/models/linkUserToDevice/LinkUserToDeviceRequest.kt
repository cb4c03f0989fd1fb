/*
 * JwsRequest subclass with a required entidad, plus otp and otpOperationCode, both of which may be
 * null.
 */
package es.lorlavan.wmb.library3.data.remote.models.linkUserToDevice

import es.lorlavan.wmb.library3.data.remote.models.base.JwsRequest

data class LinkUserToDeviceRequest(
    val otp: String?,
    val otpOperationCode: String?,
    val entidad: String
) : JwsRequest()
