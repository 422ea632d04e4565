/*
 * Implements the official account API by following an account through the Rong IM client and then
 * confirming the follow with the topic manager. Follow outcomes drive a status callback supplied
 * by the caller. A successful follow or an already-member error both go through the topic manager
 * check, which calls back only on state 1. A deactivated account or any other error calls back
 * straight away. Status lookups are handed to the topic manager's broadcast detail fetch and
 * returned as an observable future.
 */
package com.qualatec.im.conversation.officialaccount

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import com.qualatec.im.conversation.R
import com.qualatec.multiplatform.support.future.ObservableFuture
import app.broadcast2.ContactInfo
import imservice.ImManagerProvider
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.launch
import app.model.OfficialAccountItemReq
import app.util5.AppInfo
import util.ToastUtils

class OfficialAccountViewModelImpl(application: Application) : AndroidViewModel(application),
    OfficialAccountApi {

    /**
     * Records the follow with the topic manager (its checkPermission is the follow call); the
     * status callback runs only when that reports state 1.
     */
    private fun followSuccessful(
        oid: String,
        targetId: String,
        checkOfficialAccountStatus: () -> Unit
    ) {
        // Runs in viewModelScope, which ties the pending await to this view model's lifetime.
        this.viewModelScope.launch {
            ImManagerProvider.getTopicManager()
                .checkPermission(OfficialAccountItemReq(oid, targetId)).await().let {
                    // Any other state leaves the status callback uncalled.
                    if (it.state == 1) {
                        checkOfficialAccountStatus()
                    }
                }
        }
    }

    /**
     * This method takes targetId before oid, the reverse of followSuccessful and
     * getOfficialAccountStatus.
     */
    override fun followOfficialAccount(
        targetId: String,
        oid: String,
        checkOfficialAccountStatus: () -> Unit
    ) {
        // The third argument is true, and the outcome arrives asynchronously in the callback
        // below.
        RongIMClient.getInstance().setOfficialAccountFollow(
            targetId,
            oid,
            true,
            object : IRongCoreCallback.ResultCallback<Int>() {

                // The Int result is ignored; the follow is recorded through the topic manager
                // instead.
                override fun onSuccess(t: Int?) {
                    followSuccessful(oid, targetId, checkOfficialAccountStatus)
                }

                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {
                    when (e) {
                        // For a deactivated account, the status callback runs at once and a toast
                        // tells the user.
                        IRongCoreEnum.CoreErrorCode.RC_OFFICIAL_STATUS_NO_VALID -> {
                            checkOfficialAccountStatus.invoke()
                            ToastUtils.showToast(R.string.beem_official_account_has_been_deactivated)
                        }

                        // Already following is treated like success: the same topic manager check
                        // as onSuccess runs, followed by a toast.
                        IRongCoreEnum.CoreErrorCode.RC_OFFICIAL_MEMBER_ALREADY -> {
                            followSuccessful(oid, targetId, checkOfficialAccountStatus)
                            ToastUtils.showToast(R.string.beem_official_account_have_followed)
                        }

                        else -> {
                            // Any other error, including a null one, runs the status callback and
                            // logs version, class, method, time and the error code, which is null
                            // when e is null.
                            checkOfficialAccountStatus.invoke()
                            UmbrellaLog.d(
                                Log.INFO, LogTag.BEEM_START_D,
                                "ver|className|methodName|time|code",
                                AppInfo.getAppVersionName(),
                                OfficialAccountViewModelImpl::class.java.simpleName,
                                "followOfficialAccount",
                                System.currentTimeMillis(),
                                e?.code
                            )
                        }
                    }

                }
            }
        )
    }

    override fun getOfficialAccountStatus(
        oid: String,
        targetId: String
    ): ObservableFuture<ContactInfo> {
        // The request is built with oid first and targetId second, the same order followSuccessful
        // uses.
        return ImManagerProvider.getTopicManager()
            .fetchBroadcastDetail(OfficialAccountItemReq(oid, targetId))
    }

}
