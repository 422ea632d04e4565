/*
 * Suspending contract for fetching one official account's info, which the HTTP client implements.
 */
package com.qualatec.multiplatform.officialaccount.network

import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoReq
import com.qualatec.multiplatform.officialaccount.network.bean.OfficialAccountInfoResp
import app.response.Response2

interface OfficialAccountInfoService {
    suspend fun getOfficialAccountInfo(req: OfficialAccountInfoReq): Response2<OfficialAccountInfoResp>
}
