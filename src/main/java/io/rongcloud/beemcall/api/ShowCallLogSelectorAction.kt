package io.rongcloud.beemcall.api

import androidx.fragment.app.FragmentActivity
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.main.model.beans.UserInfo2

/**
 * Builds the call state and opens the call selector on the given activity, passing the selected
 * users to selectCallback.
 */
internal suspend fun showCallLogSelectorAction(
    context: FragmentActivity,
    state: CallState.Builder,
    selectCallback: ((List<UserInfo2>) -> Unit)?
) {
    CallApi.instance
        .callManager
        .showCallSelector(
            context,
            state.build()
        ) { list ->
            selectCallback?.invoke(list)
        }
}
