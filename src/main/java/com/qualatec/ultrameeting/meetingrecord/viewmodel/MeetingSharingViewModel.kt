/*
 * Wraps three record-sharing requests on SdkFacade.syncManager: fetching the share config,
 * creating a share, and saving share settings. Each result is published through its own
 * MediatorLiveData. Every method first calls onRequestBegin synchronously and then starts the
 * request. On success it posts to its LiveData and calls onSucceeded. On error it only calls
 * onFailed, so the LiveData keeps its previous value. Nothing here cancels or de-duplicates
 * requests, so overlapping calls each post their result whenever they finish.
 */
package com.qualatec.ultrameeting.meetingrecord.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetRecordGetConfigResult
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetShareRecordResult
import app.sdk.SdkFacade

class MeetingSharingViewModel : ViewModel() {
    /**
     * Holds only the data part of the config response, and becomes null when either the response
     * or its data is null. Because the value arrives via postValue, observers may see it after
     * onSucceeded has already run.
     */
    val configResult = MediatorLiveData<UltraMeetRecordGetConfigResult?>()
    /**
     * Updated only when the settings call succeeds with a non-null result.
     */
    val settingResult = MediatorLiveData<Result<Void>?>()
    /**
     * Keeps the whole Result wrapper, unlike configResult, and a null response is posted as null.
     */
    val shareRecordResult = MediatorLiveData<Result<UltraMeetShareRecordResult>?>()

    fun loadRecordConfig(
        meetingId: String,
        isNewVersion: Boolean,
        onRequestBegin: (() -> Unit)? = null,
        onSucceeded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        onRequestBegin?.invoke()
        SdkFacade.syncManager.fetchRecordConfig(
            meetingId,
            isNewVersion,
            object :
                IBMCallback.ResultCallback<Result<UltraMeetRecordGetConfigResult>>() {
                override fun onSuccess(result: Result<UltraMeetRecordGetConfigResult>?) {
                    // postValue delivers to observers on the main thread, whatever thread the SDK
                    // calls back on.
                    configResult.postValue(result?.data)
                    onSucceeded?.invoke()
                }

                // The error code is dropped, so callers only learn that the request failed, not
                // why.
                override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                    onFailed?.invoke()
                }
            })
    }

    fun requestShareRecord(
        meetingId: String,
        isNewVersion: Boolean,
        onRequestBegin: (() -> Unit)? = null,
        onSucceeded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        onRequestBegin?.invoke()
        SdkFacade.syncManager.shareRecord(
            meetingId,
            isNewVersion,
            object :
                IBMCallback.ResultCallback<Result<UltraMeetShareRecordResult>>() {
                override fun onSuccess(result: Result<UltraMeetShareRecordResult>?) {
                    shareRecordResult.postValue(result)
                    onSucceeded?.invoke()
                }

                override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                    onFailed?.invoke()
                }
            })
    }

    fun updateShareSettings(
        meetingId: String,
        isNewVersion: Boolean,
        enableShare: Int,
        enableDown: Int,
        enableProtection: Int,
        onRequestBegin: (() -> Unit)? = null,
        onSucceeded: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null
    ) {
        onRequestBegin?.invoke()
        // The three Int flags are passed through unchanged, and no range check is made here.
        SdkFacade.syncManager.setRecordConfig(
            meetingId,
            isNewVersion,
            enableShare,
            enableDown,
            enableProtection,
            object :
                IBMCallback.ResultCallback<Result<Void>>() {
                override fun onSuccess(result: Result<Void>?) {
                    // When success arrives with a null result, nothing is posted and neither
                    // onSucceeded nor onFailed runs.
                    result?.run {
                        settingResult.postValue(this)
                        onSucceeded?.invoke()
                    }
                }

                override fun onError(e: BMCalendarConst.BMCalendarErrorCode?) {
                    onFailed?.invoke()
                }
            })
    }
}
