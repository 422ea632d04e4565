/*
 * Fetches or resets the signed-in user's personal QR code card data by sending the current user id
 * together with the given code.
 */
package com.qualatec.imkit.task

import com.qualatec.baselib.net.resultBean.Result
import com.qualatec.imkit.api.BusinessCardService
import com.qualatec.imkit.model.businesscard.BusinessCardData
import io.rong.imlib.RongCoreClient

class BusinessCardRepository {
    suspend fun getPersonalQrCodeInfo(oCode: String): Result<BusinessCardData>? {
        // When no service is available the method returns null without sending a request, so
        // callers must handle null separately from a failed Result.
        val api = BusinessCardService.api() ?: return null
        return api.getPersonalQrCodeInfo(RongCoreClient.getInstance().getCurrentUserId(), oCode)
    }
    suspend fun resetPersonalQrCodeInfo(oCode: String): Result<BusinessCardData>? {
        val api = BusinessCardService.api() ?: return null
        return api.resetPersonalQrCodeInfo(
            RongCoreClient.getInstance().getCurrentUserId(), oCode
        )
    }
}
