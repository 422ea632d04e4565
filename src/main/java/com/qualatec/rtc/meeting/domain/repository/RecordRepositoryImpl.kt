/*
 * Sends the four recording commands (start, pause, resume and stop) for the current meeting as
 * protobuf-encoded signals, and turns each byte reply back into a typed result for the caller.
 * Each public method builds a RecordReq from the context's meeting id, an upstream sequence id and
 * a sync version. It passes the request to sendSignal under its method name and wraps the caller's
 * callback in a private adapter. The adapter decodes the reply bytes on success and forwards
 * errors unchanged, logging both failure paths.
 */
package com.qualatec.rtc.meeting.domain.repository

import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.repository.bean.BaseRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.StartRecordResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.RecordReq
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.protobuf.ProtoBuf

/**
 * Holds no state of its own. Every request value is read from repositoryContext at call time, and
 * createUpSeqId and createSyncVersion are invoked again for each request.
 */
class RecordRepositoryImpl(private val repositoryContext: RepositoryContext) : RecordRepository {
    /**
     * Only startRecord decodes its reply as StartRecordResp; pause, resume and stop all decode
     * BaseRecordResp.
     */
    override fun startRecord(
        callback: ResultCallback2<StartRecordResp>
    ) {
        // The name given to sendSignal is the same string passed to the adapter as method, so log
        // entries on either path name the signal that was sent.
        repositoryContext.sendSignal.invoke(
            "startRecord",
            ProtoBuf.encodeToByteArray(
                RecordReq(
                    mSeqId = repositoryContext.createUpSeqId.invoke(),
                    meetingId = repositoryContext.getMeetingId.invoke(),
                    syncVersion = repositoryContext.createSyncVersion.invoke()
                )
            ),
            StartRecordCallback(callback,"startRecord")
        )
    }

    override fun pauseRecord(
        callback: ResultCallback2<BaseRecordResp>
    ) {
        repositoryContext.sendSignal.invoke(
            "pauseRecord",
            ProtoBuf.encodeToByteArray(
                RecordReq(
                    mSeqId = repositoryContext.createUpSeqId.invoke(),
                    meetingId = repositoryContext.getMeetingId.invoke(),
                    syncVersion = repositoryContext.createSyncVersion.invoke()
                )
            ),
            PauseRecordCallback(callback,"pauseRecord")
        )
    }

    override fun resumeRecord(
        callback: ResultCallback2<BaseRecordResp>
    ) {
        repositoryContext.sendSignal.invoke(
            "resumeRecord",
            ProtoBuf.encodeToByteArray(
                RecordReq(
                    mSeqId = repositoryContext.createUpSeqId.invoke(),
                    meetingId = repositoryContext.getMeetingId.invoke(),
                    syncVersion = repositoryContext.createSyncVersion.invoke()
                )
            ),
            ResumeRecordCallback(callback,"resumeRecord")
        )
    }

    override fun stopRecord(
        callback: ResultCallback2<BaseRecordResp>
    ) {
        repositoryContext.sendSignal.invoke(
            "stopRecord",
            ProtoBuf.encodeToByteArray(
                RecordReq(
                    mSeqId = repositoryContext.createUpSeqId.invoke(),
                    meetingId = repositoryContext.getMeetingId.invoke(),
                    syncVersion = repositoryContext.createSyncVersion.invoke()
                )
            ),
            StopRecordCallback(callback,"stopRecord")
        )
    }

    /**
     * Adapts the raw byte reply of sendSignal to the caller's typed callback.
     */
    private class StartRecordCallback(
        private val callback: ResultCallback2<StartRecordResp>,
        private val method: String,
    ) : ResultCallback2<ByteArray?> {

        /**
         * When content is null, the let block is skipped and deliverResultWithLog receives null
         * instead of a Result, so an empty reply takes whatever path that extension gives a null
         * receiver. A non-null payload always becomes either a success or a failure Result.
         */
        override fun onSuccess(content: ByteArray?) = content?.let { bytes ->
            try {
                // The bytes are read as a protobuf StartRecordResp; a payload that doesn't fit
                // that schema throws and lands in the catch below.
                Result.success(ProtoBuf.decodeFromByteArray<StartRecordResp>(bytes))
            } catch (e: Exception) {
                // The "stack" entry holds the stack trace of the exception's cause, or null when
                // there is no cause.
                LogHelper.logMainError(
                    "fromProtoByteArray",
                    "error" to e.message,
                    "stack" to e.cause?.stackTraceToString()
                )
                // Wrapping the exception hands it to the caller through deliverResultWithLog
                // instead of letting it escape from onSuccess.
                Result.failure(e)
            }
        }.deliverResultWithLog(
            requestName = method,
            callback = callback
        )

        override fun onError(code: Int, message: String?) {
            // The caller gets the code and message unchanged before anything is logged. The log
            // entry adds the method name so the failing signal can be identified.
            callback.onError(code, message)
            LogHelper.logMainError(MeetingControlRepository.TAG, "message" to message, "error" to message, "method" to method)
        }
    }

    /**
     * Follows the same decode-and-forward path as StartRecordCallback, but the reply type is
     * BaseRecordResp.
     */
    private class PauseRecordCallback(
        private val callback: ResultCallback2<BaseRecordResp>,
        private val method: String,
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(content: ByteArray?) = content?.let { bytes ->
            try {
                Result.success(ProtoBuf.decodeFromByteArray<BaseRecordResp>(bytes))
            } catch (e: Exception) {
                LogHelper.logMainError(
                    "fromProtoByteArray",
                    "error" to e.message,
                    "stack" to e.cause?.stackTraceToString()
                )
                Result.failure(e)
            }
        }.deliverResultWithLog(
            requestName = method,
            callback = callback
        )

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(MeetingControlRepository.TAG, "message" to message, "error" to message, "method" to method)
        }
    }

    /**
     * Identical to PauseRecordCallback; only the method name passed in tells their log entries
     * apart.
     */
    private class ResumeRecordCallback(
        private val callback: ResultCallback2<BaseRecordResp>,
        private val method: String,
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(content: ByteArray?) = content?.let { bytes ->
            try {
                Result.success(ProtoBuf.decodeFromByteArray<BaseRecordResp>(bytes))
            } catch (e: Exception) {
                LogHelper.logMainError(
                    "fromProtoByteArray",
                    "error" to e.message,
                    "stack" to e.cause?.stackTraceToString()
                )
                Result.failure(e)
            }
        }.deliverResultWithLog(
            requestName = method,
            callback = callback
        )

        override fun onError(code: Int, message: String?) {
            callback.onError(code, message)
            LogHelper.logMainError(MeetingControlRepository.TAG, "message" to message, "error" to message, "method" to method)
        }
    }

    /**
     * Identical to PauseRecordCallback; replies to stopRecord are decoded as BaseRecordResp.
     */
    private class StopRecordCallback(
        private val callback: ResultCallback2<BaseRecordResp>,
        private val method: String,
    ) : ResultCallback2<ByteArray?> {

        override fun onSuccess(content: ByteArray?) = content?.let { bytes ->
            try {
                Result.success(ProtoBuf.decodeFromByteArray<BaseRecordResp>(bytes))
            } catch (e: Exception) {
                LogHelper.logMainError(
                    "fromProtoByteArray",
                    "error" to e.message,
                    "stack" to e.cause?.stackTraceToString()
                )
                Result.failure(e)
            }
        }.deliverResultWithLog(
            requestName = method,
            callback = callback
        )

        override fun onError(code: Int, message: String?) {
            // As in the other adapters, errors reach the caller unchanged and are then logged with
            // "stopRecord" as the method.
            callback.onError(code, message)
            LogHelper.logMainError(MeetingControlRepository.TAG, "message" to message, "error" to message, "method" to method)
        }

    }
}
