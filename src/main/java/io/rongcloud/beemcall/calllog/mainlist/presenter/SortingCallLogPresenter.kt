/*
 * Adds sorting of in-progress calls to the base call log presenter contract.
 */
package io.rongcloud.beemcall.calllog.mainlist.presenter

import io.rongcloud.beemcall.calllog.mainlist.view.ProgressCall

interface SortableCallLogPresenter : CallLogPresenter {
    suspend fun sortCallLogs(list: List<ProgressCall>)
}
