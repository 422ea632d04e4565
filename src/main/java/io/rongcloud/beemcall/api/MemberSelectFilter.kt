/*
 * Rules, for each candidate user in a member picker, whether they are shown, selectable or
 * callable. It uses the current call's participants and a block list fixed when the filter is
 * built.
 */
package io.rongcloud.beemcall.api

import android.app.Activity

import app.call2.PermissionHandler
import app.contacts2.SelectableState

import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.calllog.mainlist.view.CallState
import io.rongcloud.beemcall.main.utils.ToastHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class MemberSelectFilter(
    private val callState: CallState, private val blockList: List<String>
) : PermissionHandler {
    override fun buildDialog(
        orgCode: String, departmentId: String, userId: String
    ): SelectableState {
        // The current user is hidden outright. This is checked before the in-call scan so self
        // never appears as already in the call.
        val forbidden = CurrentUserLoader.getUserSync().userId == userId
        if (forbidden) {
            return SelectableState.DoNotShow
        }
        // Users already in the call are shown but disabled, and everyone else can be selected.
        callState.inCallUsers.forEach {
            if (it.userId == userId) {
                return SelectableState.CanNotSelectOfHad
            }
        }
        return SelectableState.CanSelect
    }

    override fun shouldAllowCall(
        activity: Activity?,
        showToast: Boolean,
        orgCode: String,
        departmentId: String,
        userId: String
    ): Boolean {
        val forbidden = blockList.contains(userId)
        if (forbidden && showToast) {
            // Posting through Dispatchers.Main lets the toast show whatever thread calls this. The
            // result returns without waiting for the toast.
            GlobalScope.launch(Dispatchers.Main) {
                ToastHelper
                    .showToast(CallApi.context.getString(R.string.call_block_can_not_call))
            }
        }
        return !forbidden
    }
}
