/*
 * Carries one page of the video pager: its users, layout parameters, a flag and its index.
 */
package io.rongcloud.beemcall.main.view.group

import io.rongcloud.beemcall.main.model.beans.CallUserInfo

data class AdapterData(
    val dataList: List<CallUserInfo>,
    val adapterParams: AdapterParams,
    val isCurrposition: Boolean,
    val position: Int,
)
