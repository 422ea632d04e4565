/*
 * Runs one client's part in a meeting: it creates or joins a meeting, remembers the current room
 * id, and turns each in-meeting action into a protobuf request sent through a retrying signaling
 * proxy. Requests built here read `roomId` when they are made, and a shared `RepositoryContext`
 * gives the user, waiting-room and record repositories the same room id, id makers, send path and
 * listener. Some decoded replies are also handed to the registered `listener`, while pushed
 * signals go to `eventBus`. When the IM link reports connected, the class pulls missed downstream
 * data using `syncVersion` and runs release requests queued by `closeMeeting`.
 */
package com.qualatec.rtc.meeting.domain.repository

import shareapi.ImStatus
import shareapi.MeetingShareApi
import app.rtc.events.RtcCallController
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.ResultCallback2
import com.qualatec.rtc.meeting.domain.aggregation.meetingcontrol.ResourceType
import com.qualatec.rtc.meeting.domain.common.createScope
import com.qualatec.rtc.meeting.domain.repository.bean.down.JoinMeetingOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MeetingLifeInfoOut
import com.qualatec.rtc.meeting.domain.repository.bean.down.MuteAllResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.PullUserDownCompensationResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetCoHostResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.SetUserHandUpResp
import com.qualatec.rtc.meeting.domain.repository.bean.down.ShareResourceResp
import com.qualatec.rtc.meeting.domain.repository.bean.up.ChangeShareDocumentFileNameReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.EndMeetingReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.EndShareFileReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.EndShareResourceReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.JoinKickMeetingUserReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.JoinMeetingIn
import com.qualatec.rtc.meeting.domain.repository.bean.up.LeaveMeetingIn
import com.qualatec.rtc.meeting.domain.repository.bean.up.LockMeetingReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.MuteAllReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.PullUserDownCompensationReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.QuickMeetingIn
import com.qualatec.rtc.meeting.domain.repository.bean.up.ReleaseUserMeetingReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.SetCoHostReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.SetUserHandUpReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.StartShareFileReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.StartShareResourceReq
import com.qualatec.rtc.meeting.domain.repository.bean.up.TransferHostReq
import com.qualatec.rtc.meeting.getPlatformFactoryInternal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.decodeFromByteArray
import kotlinx.serialization.encodeToByteArray
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.protobuf.ProtoBuf
import kotlinx.serialization.serializerOrNull
import kotlin.coroutines.CoroutineContext

/*
    主要用于参会过程
 */
@OptIn(InternalSerializationApi::class)
class MeetingControlRepository<V : Any> internal constructor(
    private val rtcService: RtcCallController<V> = getPlatformFactoryInternal<V>().getEventHub(),
    private val imService: MeetingShareApi = getPlatformFactoryInternal<V>().getRecorder()
) : MeetingRepository<V>, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext
    /**
     * Property initializers and `init` run in textual order, so `scope` already exists when `init`
     * passes `this` to `RetryConfig` as its coroutine scope and `coroutineContext` is read.
     */
    private val scope = createScope()

    /**
     * Returns the `userId` from the IM share state, not `roomId`; `raiseHand` and `lowerHand` send
     * it as the target user of their hand-up requests.
     */
    override fun getMeetingId(): String = imService.getShareStateFlow().value.userId

    //当前会议的会议号
    var roomId = ""

    /**
     * Receives pushed signals and replayed compensation data. Its reset hook clears `roomId`, so
     * afterwards requests built from `roomId` carry an empty meeting id and the reconnect pull is
     * skipped until a create or join sets it again. It must exist before `init` registers it with
     * `meetingSignal`.
     */
    private val eventBus = MeetingSignalHandler(
        TAG = TAG,
        onResetMeetingId = {
            roomId = ""
        }
    )

    private fun isLocalPortrait(): Boolean {
        return imService.getShareStateFlow().value.portraitUri.startsWith("file://")
    }

    private var meetingType: Int = 1
    /**
     * The default does nothing. Every caller, including `repositoryContext`, reads this field at
     * call time, so a listener set after construction is still reached.
     */
    var listener: (u: MeetingStateUpdater) -> Unit = { _ -> }

    /**
     * Replaces the current listener, so only the most recently registered one is called.
     */
    override fun registerListener(listener: (MeetingStateUpdater) -> Unit) {
        this.listener = listener
    }

    //同步时间戳
    var syncVersion: Long = 0
        set(value) {
            // Holds the last `maxSyncTime` from a successful compensation pull and is sent as
            // `syncTime` in the next pull; until one succeeds it is 0.
            field = value
        }

    /**
     * These getters expose sub-repositories built in `init`; all but the history one share
     * `repositoryContext`.
     */
    override fun getHistoryRepository(): MeetingDataSource = shareRepository

    override fun getRecordRepository(): RecordRepository = recordRepository

    override fun getUserRepository(): MeetingControlApi = userRepository

    override fun getResourceRepository(): WaitingRoomRepository = resourceRepository

    /**
     * Assigned once in `init`, in an order where each value's dependencies exist first: the
     * context before the repositories built on it, `meetingSignal` before `initCallback` uses it,
     * and `pendingActions` before the IM state callback that reads it is added.
     */
    private val repositoryContext: RepositoryContext
    private val userRepository: MeetingControlApi
    private val resourceRepository: WaitingRoomRepository
    private val shareRepository: MeetingDataSource
    private val recordRepository: RecordRepository
    private val meetingSignal: SignalRetryProxy
    private val pendingActions: MutableStateFlow<List<() -> Unit>>

    init {
        // The lambdas read `roomId` and `listener` when called, not when the context is built, so
        // sub-repositories send to the meeting that is current at send time and report to the
        // latest listener. Their signals use the three-argument `sendSignal`, which targets
        // `roomId`.
        repositoryContext = RepositoryContext(
            getMeetingId = { roomId },
            createUpSeqId = { createUpSeqId() },
            createSyncVersion = { createSyncVersion() },
            sendSignal = { methodName: String, pbBytes: ByteArray, callback: ResultCallback2<ByteArray?> ->
                sendSignal(methodName, pbBytes, callback)
            },
            updateInfoListener = {
                listener(it)
            }
        )

        userRepository = ResourceControlRepository(
            repositoryContext
        )
        resourceRepository = WaitingRoomRepositoryImpl(repositoryContext)

        // The history repository gets the IM share state flow and the four-argument `sendSignal`,
        // so it supplies its own target id for each signal instead of `roomId`.
        shareRepository = MeetingHistoryRepositoryImpl(imService.getShareStateFlow()) { methodName: String, pbBytes: ByteArray, callback: ResultCallback2<ByteArray?>, targetId: String ->
            sendSignal(methodName, pbBytes, callback, targetId)
        }

        recordRepository = RecordRepositoryImpl(repositoryContext)

        // Every signal this class sends goes through this proxy, with this repository as the
        // coroutine scope of its retry config.
        meetingSignal = SignalRetryProxy(rtcService.signalingClient, RetryConfig(coroutineScope = this))

        // Starts empty; only `closeMeeting` adds to it and only the IM state callback drains it.
        pendingActions = MutableStateFlow(emptyList())

        // Registers `eventBus` for pushed notifications, which needs `meetingSignal` assigned just
        // above.
        initCallback()

        // 订阅IM状态
        imService.addStateCallback { imStatus ->
            if (roomId.isNotEmpty() && imStatus == ImStatus.CONNECTED) {
                // The pull runs only while a meeting is current and the status is connected. It
                // sends `syncVersion` as `syncTime`: with 0 the request carries 0, and a reply
                // whose `maxSyncTime` is 1200 sets `syncVersion` to 1200 for the next reconnect.
                val pullUserDownCompensationReq = PullUserDownCompensationReq(
                    meetingId = roomId,
                    syncTime = syncVersion
                )
                // IM 连接上后，拉取差异
                sendSignal(
                    "pullUserDownCompensation",
                    ProtoBuf.encodeToByteArray(pullUserDownCompensationReq),
                    object : ResultCallback2<ByteArray?> {
                        // A null reply makes `let` yield null, which is handed to `dispatchResult`
                        // as is; a body that fails to decode is logged and becomes a failed
                        // `Result` that reaches the error branch below.
                        override fun onSuccess(result: ByteArray?) {
                            result?.let {
                                try {
                                    Result.success(ProtoBuf.decodeFromByteArray<PullUserDownCompensationResp>(it))
                                } catch (e: Exception) {
                                    LogHelper.logMainError(
                                        "fromProtoByteArray",
                                        "error" to e.message,
                                        "stack" to e.cause?.stackTraceToString()
                                    )
                                    Result.failure(e)
                                }
                            }.dispatchResult({ resp ->
                                syncVersion = resp.maxSyncTime
                                // `syncVersion` is updated before the items are replayed; each
                                // item goes to `eventBus` by its `methodKey` and `payload`, in
                                // list order, as if it had been pushed.
                                resp.downDataList.forEach { dto ->
                                    eventBus.dispatchMeetingData(
                                        dto.methodKey,
                                        dto.payload
                                    )
                                }
                            }, { throwable ->
                                LogHelper.logMainError(
                                    TAG,
                                    "pullUserDownCompensation error" to throwable,
                                )
                            })
                        }

                        // A failed pull is only logged; `syncVersion` keeps its value, so the next
                        // connected status asks again with the same `syncTime`.
                        override fun onError(code: Int, message: String?) {
                            LogHelper.logMainError(
                                TAG,
                                "pullUserDownCompensation error" to message, "code" to code
                            )
                        }
                    }
                )
            }

            // Actions queued by `closeMeeting` while not sharing are taken from the queue and
            // replayed here once the IM status is connected.
            if (imStatus == ImStatus.CONNECTED && pendingActions.value.isNotEmpty()) {
                // `getAndUpdate` swaps in an empty list and returns the old one in one atomic
                // step, so an action queued during the replay lands in the new list instead of
                // being lost or run twice. Actions run in the order they were queued, after the
                // compensation pull above has been issued.
                pendingActions.getAndUpdate { emptyList() }.forEach { it.invoke() }
            }
        }
    }

    /**
     * Only stores the block on `eventBus`; this class never calls it itself.
     */
    override fun setExitHandler(exitBlock: () -> Unit) {
        eventBus.onReconnected = exitBlock
    }

    /**
     * A fresh value for each request, separate from the stored `syncVersion`: the logger's
     * `elapsedRealtime()` times 1000, so 5000 gives 5,000,000.
     */
    fun createSyncVersion(): Long {
        return LogHelper.systemLogger.elapsedRealtime() * 1000
    }

    /**
     * Called once per request object to fill its `mSeqId`.
     */
    fun createUpSeqId(): String {
        return LogHelper.systemLogger.generateId()
    }

    /**
     * Pushed meeting events reach this listener through `eventBus`, not through this class.
     */
    override fun setEventListener(listener: MeetingEventListener?) {
        eventBus.listener = listener
    }

    override fun createMeeting(
        title: String,
        joinLimit: Long,
        selectOrgCode: String,
        force: Boolean,
        callback: ResultCallback2<Pair<String, MeetingLifeInfoOut>>
    ) {
        // Without a logged-in user id no request is sent and `roomId` stays as it was; the caller
        // gets code -1 with "not login".
        if (imService.getShareStateFlow().value.userId.isEmpty()) {
            callback.onError(-1, "not login")
            LogHelper.logMainError(TAG, "startMeeting Error" to "not login")
            return
        }

        val portraitUri = if (isLocalPortrait()) {
            ""
        } else {
            imService.getShareStateFlow().value.portraitUri
        }
        // The waiting room is always enabled and `muteEnableJoin` always 0; `force` maps to
        // `kickInRoom` 1 or 0. `membersLimit` narrows the Long with `toInt()`, which keeps the low
        // 32 bits: 100 stays 100, but 3,000,000,000 becomes -1,294,967,296.
        val quickIn = QuickMeetingIn(
            mSeqId = createUpSeqId(),
            meetingSubject = title,
            orgId = selectOrgCode,
            userNickName = imService.getShareStateFlow().value.userName,
            userPic = portraitUri,
            hostId = imService.getShareStateFlow().value.userId,
            enableWaiting = 1,
            muteEnableJoin = 0,
            kickInRoom = if (force) 1 else 0,
            membersLimit = joinLimit.toInt(),// 参会人数限制
        )
        // The JSON form is built only for the log line; if no serializer is found or encoding
        // throws, `toString()` is logged instead, so logging never stops the request.
        val quickInJson = if (QuickMeetingIn::class.serializerOrNull() != null) {
            try {
                Json.encodeToString(quickIn)
            } catch (e: Exception) {
                quickIn.toString()
            }
        } else {
            quickIn.toString()
        }
        LogHelper.logMainInfo(TAG, "[Enter] startMeeting-T, quickModelIn" to quickInJson)
        // The request is the protobuf-encoded `quickIn`; the reply pair carries a room token first
        // and the encoded meeting life info second.
        meetingSignal.buildMeetingData(
            meetingData = ProtoBuf.encodeToByteArray(quickIn),
            callback = object : ResultCallback2<Pair<String, ByteArray>> {
                override fun onSuccess(result: Pair<String, ByteArray>) {
                    val roomToken = result.first
                    val data = result.second

                    // A body that fails to decode is logged and turned into a failure, which
                    // reaches the caller as code -1 with the exception message.
                    val lifeInfoOut: Result<MeetingLifeInfoOut> = try {
                        data?.let { Result.success(ProtoBuf.decodeFromByteArray<MeetingLifeInfoOut>(it)) } ?: kotlin.run {
                            Result.failure(Exception("null ByteArray"))
                        }
                    } catch (e: Exception) {
                        LogHelper.logMainError(
                            "fromProtoByteArray",
                            "error" to e.message,
                            "stack" to e.cause?.stackTraceToString()
                        )
                        Result.failure(e)
                    }

                    // On success `roomId` is set to the new meeting id before the caller is told,
                    // so calls the caller makes from its callback already target the new meeting.
                    // The caller receives the room token paired with the decoded info.
                    lifeInfoOut.exceptionOrNull()?.let { e ->
                        callback.onError(-1, e.message)
                    } ?: kotlin.run {
                        val out = lifeInfoOut.getOrThrow()
                        LogHelper.writeInfo(TAG, "startMeeting-R, model = $out")
                        roomId = out.meetingId
                        callback.onSuccess(roomToken to out)
                    }
                }

                // Proxy errors are passed on with their own code and message, and `roomId` is not
                // touched.
                override fun onError(code: Int, message: String?) {
                    LogHelper.writeInfo(TAG, "startMeeting-E,code = $code ,Error = $message")
                    callback.onError(code, message)
                }
            }
        )
    }

    override fun joinMeeting(
        meetingRoomId: String,
        force: Boolean,
        ticket: String,
        password: String,
        callback: ResultCallback2<Pair<String, MeetingLifeInfoOut>>
    ) {
        // Same login check as `createMeeting`, with the failure logged at info level.
        if (imService.getShareStateFlow().value.userId.isEmpty()) {
            callback.onError(-1, "not login")
            LogHelper.logMainInfo(TAG, "joinMeeting Error" to "not login")
            return
        }
        // `roomId` is set before the request because `JoinMeetingIn` and the log read it. If the
        // join fails, it returns to the previous room.
        val previousRoomId = roomId
        roomId = meetingRoomId

        val portraitUrl = if (isLocalPortrait()) "" else {
            imService.getShareStateFlow().value.portraitUri
        }
        LogHelper.logMainInfo(
            TAG, "[Enter] joinMeeting-T, " +
                    "meetingId" to roomId,
            "userId" to imService.getShareStateFlow().value.userId,
            "userPic" to portraitUrl,
            "force" to force
        )
        // The meeting code sent is the `meetingRoomId` just stored in `roomId`; `force` becomes
        // `kickInRoom` 1 or 0, and the ticket and password are passed through unchanged.
        val inSignal = JoinMeetingIn(
            mSeqId = createUpSeqId(),
            meetingCode = roomId,
            userNickName = imService.getShareStateFlow().value.userName,
            userPic = portraitUrl,
            meetingPassword = password,
            kickInRoom = if (force) 1 else 0,
            joinTicket = ticket
        )
        meetingSignal.extractRoomInfo(ProtoBuf.encodeToByteArray(inSignal),
            object : ResultCallback2<Pair<String, ByteArray>> {
                override fun onSuccess(result: Pair<String, ByteArray>) {
                    val roomToken = result.first
                    val data = result.second

                    val joinOut: Result<JoinMeetingOut> = try {
                        data?.let { Result.success(ProtoBuf.decodeFromByteArray<JoinMeetingOut>(it)) } ?: kotlin.run {
                            Result.failure(Exception("null ByteArray"))
                        }
                    } catch (e: Exception) {
                        LogHelper.logMainError(
                            "fromProtoByteArray",
                            "error" to e.message,
                            "stack" to e.cause?.stackTraceToString()
                        )
                        Result.failure(e)
                    }

                    // A decode failure restores the saved room id and reports code -1. On success
                    // `roomId` is replaced by the `meetingId` in the reply, not kept as the code
                    // passed in, and this happens before the callback runs.
                    joinOut.exceptionOrNull()?.let { e ->
                        roomId = previousRoomId
                        callback.onError(-1, e.message)
                    } ?: kotlin.run {
                        val out = joinOut.getOrThrow()
                        roomId = out.meetingLifeInfoOut.meetingId
                        // Same log-only JSON fallback as in `createMeeting`.
                        val outJson = if (JoinMeetingOut::class.serializerOrNull() != null) {
                            try {
                                Json.encodeToString(out)
                            } catch (e: Exception) {
                                out.toString()
                            }
                        } else {
                            out.toString()
                        }
                        LogHelper.logMainInfo(TAG, "joinMeeting-R, model" to outJson)
                        callback.onSuccess(roomToken to out.meetingLifeInfoOut)
                    }
                }

                // A proxy error also restores the saved room id, so a failed join leaves the
                // earlier meeting current.
                override fun onError(code: Int, message: String?) {
                    LogHelper.logMainError(TAG, "joinMeeting-E,code" to code, "message" to message)
                    roomId = previousRoomId
                    callback.onError(code, message)
                }
            })
    }

    /**
     * Called once from `init`; pushed notifications reach `eventBus` only after this registration.
     */
    private fun initCallback() {
        LogHelper.logMainInfo(
            TAG, "method" to "initCallback",
        )
        meetingSignal.setNotifyListener(eventBus)
    }

    /**
     * Used by `repositoryContext` and the calls below; it targets `roomId` as read at the moment
     * of the call.
     */
    fun sendSignal(
        methodName: String, pbBytes: ByteArray, callback: ResultCallback2<ByteArray?>
    ) {
        sendSignal(methodName, pbBytes, callback, roomId)
    }

    /**
     * Each signal goes out as a non-query with a timeout value of 10; both outcomes are logged
     * under the method name and passed on unchanged.
     */
    private fun sendSignal(
        methodName: String, pbBytes: ByteArray, callback: ResultCallback2<ByteArray?>, targetId: String
    ) {
        LogHelper.logMainInfo(
            TAG,
            "sendSignal-T" to methodName, "pbBytes" to pbBytes.size
        )
        meetingSignal.sendSignal(
            targetId = targetId,
            signalingName = methodName,
            isQuery = false,
            pbBuffer = pbBytes,
            timeout = 10,
            callback = object : ResultCallback2<ByteArray> {
                override fun onSuccess(result: ByteArray) {
                    LogHelper.logMainInfo(
                        TAG,
                        "sendSignal-S" to methodName,
                    )
                    callback.onSuccess(result)
                }

                override fun onError(code: Int, message: String?) {
                    LogHelper.logMainError(
                        TAG,
                        "sendSignal-E" to methodName, "code" to code, "message" to message
                    )
                    callback.onError(code, message)
                }
            }
        )
    }

    /**
     * The target is the given `meetingId`, not `roomId`, so a release queued by `closeMeeting`
     * still goes to the meeting it was made for even if `roomId` changes before it is replayed.
     * Outcomes are only logged; no caller is told.
     */
    private fun releaseUserMeeting(meetingId: String) {
        val releaseUserMeetingReq = ReleaseUserMeetingReq(
            mSeqId = createUpSeqId(),
            meetingId = meetingId,
            deviceId = LogHelper.systemLogger.deviceId,
        )
        sendSignal(
            "releaseUserMeeting",
            ProtoBuf.encodeToByteArray(releaseUserMeetingReq),
            object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    LogHelper.logMainInfo(TAG, "cleanMeeting success" to meetingId)
                }

                override fun onError(code: Int, message: String?) {
                    LogHelper.logMainError(
                        TAG,
                        "cleanMeeting error" to meetingId,
                        "code" to code,
                        "message" to message
                    )
                }
            },
            meetingId
        )
    }

    override fun closeMeeting(meetingId: String) {
        LogHelper.logMainInfo(TAG, "cleanMeeting start" to meetingId)
        // Each call captures its own `meetingId`. Repeated calls while not sharing queue repeated
        // release requests, and all of them are sent once the IM status is next connected.
        val action = { releaseUserMeeting(meetingId) }
        // When `isSharing()` is true the release is sent at once and nothing is queued.
        if (imService.isSharing()) {
            action.invoke()
        } else {
            // `update` appends atomically, so actions queued from different threads are all kept,
            // in the order their updates apply.
            pendingActions.update { it + action }
        }
    }

    /**
     * Sends an `EndMeetingReq` for the current room through `meetingSignal.joinRoom`. On success
     * the caller gets `roomId` as read when the reply arrives, not a copy taken when the request
     * was built.
     */
    override fun fetchInviteCode(callback: ResultCallback2<String>) {
        LogHelper.logMainInfo(
            TAG, "endMeeting-T" to ""
        )

        val endMeeting = EndMeetingReq(createUpSeqId(), roomId)
        meetingSignal.joinRoom(roomId, ProtoBuf.encodeToByteArray(endMeeting),
            object : ResultCallback2<Unit> {
                override fun onSuccess(result: Unit) {
                    LogHelper.logMainInfo(
                        TAG,
                        "endMeeting-R" to result.toString()
                    )
                    callback.onSuccess(roomId)
                }

                override fun onError(code: Int, message: String?) {
                    LogHelper.logMainError(
                        TAG, "endMeeting-E" to "code=$code, message=$message"
                    )
                    callback.onError(code, message)
                }
            })
    }

    /**
     * Sends a `LeaveMeetingIn` for the current room carrying `hostUserId` through
     * `joinRoomWithSignal`, passing the `sendSignal` flag to the proxy. As in `fetchInviteCode`,
     * success reports `roomId` read when the reply arrives.
     */
    override fun switchHost(
        sendSignal: Boolean,
        hostUserId: String,
        callback: ResultCallback2<String>
    ) {
        LogHelper.logMainInfo(
            TAG, "leaveMeeting-T" to ""
        )
        val leaveMeeting = LeaveMeetingIn(createUpSeqId(), roomId, hostUserId)
        meetingSignal.joinRoomWithSignal(roomId,
            ProtoBuf.encodeToByteArray(leaveMeeting),
            sendSignal, object : ResultCallback2<Unit> {
                override fun onSuccess(result: Unit) {
                    LogHelper.logMainInfo(
                        TAG,
                        "leaveMeeting-R" to result.toString()
                    )
                    callback.onSuccess(roomId)
                }

                override fun onError(code: Int, message: String?) {
                    LogHelper.logMainError(
                        TAG, "leaveMeeting-E" to "code=$code, message=$message"
                    )
                    callback.onError(code, message)
                }
            })
    }

    // -------- meeting management --------
    override fun lockMeeting(lockState: Boolean, callback: ResultCallback2<String>) {
        // The lock flag goes out as 1 or 0 with a fresh sync version. The reply body is ignored;
        // success returns the meeting id captured in the request, which stays the same even if
        // `roomId` changes before the reply.
        val lockReq = LockMeetingReq(
            createUpSeqId(),
            roomId,
            if (lockState) 1 else 0,
            createSyncVersion()
        )
        sendSignal(
            "lockMeeting",
            ProtoBuf.encodeToByteArray(lockReq),
            object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    callback.onSuccess(lockReq.meetingId)
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }
            }
        )
    }

    override fun shareScreen(resultCallback: ResultCallback2<ShareResourceResp>) {
        // Sends an `endShareFile` request for the current room and decodes the reply as
        // `ShareResourceResp`; a null or undecodable body reaches `deliverResultWithLog` as null
        // or a failure. On success the response is also given to `listener`, and the call is
        // logged as "stopDocShare".
        sendSignal("endShareFile", ProtoBuf.encodeToByteArray(EndShareFileReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            syncVersion = createSyncVersion()
        )), object : ResultCallback2<ByteArray?> {
            override fun onSuccess(result: ByteArray?) {
                result?.let {
                    try {
                        Result.success(ProtoBuf.decodeFromByteArray<ShareResourceResp>(it))
                    } catch (e: Exception) {
                        LogHelper.logMainError(
                            "fromProtoByteArray",
                            "error" to e.message,
                            "stack" to e.cause?.stackTraceToString()
                        )
                        Result.failure(e)
                    }
                }.deliverResultWithLog(
                    requestName = "stopDocShare", callback = resultCallback, onSuccess = { resp ->
                    listener(resp)
                    } )
            }

            override fun onError(code: Int, message: String?) {
                resultCallback.onError(code, message)
            }
        })
    }

    override fun shareFile(
        oId: String,
        fileUrl: String,
        origFileName: String,
        fileType: String,
        resultCallback: ResultCallback2<ShareResourceResp>
    ) {
        // Builds a `startShareFile` request from the arguments, with `oId` as `shareOrgId`,
        // `fileType` as `contentType` and a fresh sync version. The reply is handled as in
        // `shareScreen` and logged as "startDocShare".
        sendSignal(
            "startShareFile", ProtoBuf.encodeToByteArray(StartShareFileReq(
                mSeqId = createUpSeqId(),
                meetingId = roomId,
                fileUrl = fileUrl,
                origFileName = origFileName,
                shareOrgId = oId,
                syncVersion = createSyncVersion(),
                contentType = fileType,
            )), object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<ShareResourceResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.deliverResultWithLog(
                        requestName = "startDocShare", callback = resultCallback, onSuccess = { resp ->
                        listener(resp)
                        } )
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                }
            })
    }

    override fun closeResource(resourceType: ResourceType, resultCallback: ResultCallback2<Unit>) {
        // Sends a `startShareResource` request with the resource type's numeric `code`. The caller
        // only gets `Unit`: the decoded response goes to `listener` first and then `onSuccess`
        // runs, while a decode failure reaches the caller as code -1.
        sendSignal("startShareResource", ProtoBuf.encodeToByteArray(StartShareResourceReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            resourceType = resourceType.code,
            syncVersion = createSyncVersion()
        )), object : ResultCallback2<ByteArray?> {
            override fun onSuccess(result: ByteArray?) {
                result?.let {
                    try {
                        Result.success(ProtoBuf.decodeFromByteArray<ShareResourceResp>(it))
                    } catch (e: Exception) {
                        LogHelper.logMainError(
                            "fromProtoByteArray",
                            "error" to e.message,
                            "stack" to e.cause?.stackTraceToString()
                        )
                        Result.failure(e)
                    }
                }.dispatchResult({ resp ->
                    listener(resp)
                    resultCallback.onSuccess(Unit)
                }, { resultCallback.onError(-1, it.message) })
            }

            override fun onError(code: Int, message: String?) {
                resultCallback.onError(code, message)
            }
        })
    }

    override fun startResource(
        resourceType: ResourceType,
        resultCallback: ResultCallback2<ShareResourceResp>
    ) {
        // Sends an `endShareResource` request with the resource type's `code`; the decoded
        // `ShareResourceResp` is returned to the caller and given to `listener`, logged as
        // "stopScreenShare".
        sendSignal("endShareResource", ProtoBuf.encodeToByteArray(EndShareResourceReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            resourceType = resourceType.code,
            syncVersion = createSyncVersion()
        )), object : ResultCallback2<ByteArray?> {
            override fun onSuccess(result: ByteArray?) {
                result?.let {
                    try {
                        Result.success(ProtoBuf.decodeFromByteArray<ShareResourceResp>(it))
                    } catch (e: Exception) {
                        LogHelper.logMainError(
                            "fromProtoByteArray",
                            "error" to e.message,
                            "stack" to e.cause?.stackTraceToString()
                        )
                        Result.failure(e)
                    }
                }.deliverResultWithLog(
                        requestName = "stopScreenShare", callback = resultCallback, onSuccess = { resp ->
                        listener(resp)
                        } )
            }

            override fun onError(code: Int, message: String?) {
                resultCallback.onError(code, message)
            }
        })
    }

    override fun setAllMute(
        allMuteState: Boolean,
        allowUsersOpenMic: Boolean,
        callback: ResultCallback2<Unit>
    ) {
        // Each Boolean becomes 1 or 0: muting everyone while not letting users unmute gives
        // `allMuteState` 1 and `enableUserUnMute` 0.
        val muteAllReq = MuteAllReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            allMuteState = if (allMuteState) {
                1
            } else {
                0
            },
            syncVersion = createSyncVersion(),
            enableUserUnMute = if (allowUsersOpenMic) {
                1
            } else {
                0
            }
        )
        sendSignal(
            "muteAll",
            ProtoBuf.encodeToByteArray(muteAllReq),
            object : ResultCallback2<ByteArray?> {
                // The decoded `MuteAllResp` goes to `listener` before the caller's
                // `onSuccess(Unit)`, so the listener sees it before the caller is told; a decode
                // failure reaches the caller as -1.
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<MuteAllResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.dispatchResult({ resp ->
                        listener(resp)
                        callback.onSuccess(Unit)
                    }, { callback.onError(-1, it.message) })
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }
            }
        )
    }

    override fun raiseHand(resultCallback: ResultCallback2<SetUserHandUpResp>) {
        // Raises this user's own hand: the target is `getMeetingId()`, the logged-in user id, with
        // `handUpState` 1. The decoded reply goes back to the caller only, not to `listener`.
        sendSignal(
            methodName = "setUserHandUp",
            pbBytes = ProtoBuf.encodeToByteArray(SetUserHandUpReq(
                mSeqId = createUpSeqId(),
                meetingId = roomId,
                toUserId = getMeetingId(),
                handUpState = 1,
                syncVersion = createSyncVersion()
            )),
            callback = object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<SetUserHandUpResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.deliverResultWithLog(
                        requestName = "handUp", callback = resultCallback)
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                    LogHelper.logMainError(TAG, "message" to message, "error" to message, "method" to "handUp")
                }
            }
        )
    }

    override fun lowerHand(resultCallback: ResultCallback2<SetUserHandUpResp>) {
        // Same as `raiseHand` but with `handUpState` 0, logged as "handDown".
        sendSignal(
            methodName = "setUserHandUp",
            pbBytes = ProtoBuf.encodeToByteArray(SetUserHandUpReq(
                mSeqId = createUpSeqId(),
                meetingId = roomId,
                toUserId = getMeetingId(),
                handUpState = 0,
                syncVersion = createSyncVersion()
            )),
            callback = object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<SetUserHandUpResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.deliverResultWithLog(
                        requestName = "handDown", callback = resultCallback)
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                    LogHelper.logMainError(TAG, "message" to message, "error" to message, "method" to "handDown")
                }
            }
        )
    }

    override fun grantPresenter(
        toUserId: String,
        callback: ResultCallback2<String>
    ) {
        // Sends a `kickMeetingUser` request naming `toUserId` in the current room; the reply body
        // is ignored and success returns the meeting id from the request.
        val kickReq = JoinKickMeetingUserReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            toUserId = toUserId
        )
        sendSignal(
            methodName = "kickMeetingUser",
            pbBytes = ProtoBuf.encodeToByteArray(kickReq),
            callback = object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    callback.onSuccess(kickReq.meetingId)
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }
            }
        )
    }

    override fun setCoHost(
        userId: String,
        coHost: Boolean,
        resultCallback: ResultCallback2<SetCoHostResp>
    ) {
        // `coHost` becomes `coHostState` 1 or 0; the decoded `SetCoHostResp` is returned to the
        // caller and not passed to `listener`.
        val setCoHostReq = SetCoHostReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            toUserId = userId,
            coHostState = if (coHost) {
                1
            } else {
                0
            },
            syncVersion = createSyncVersion()
        )
        sendSignal(
            "setCoHost",
            ProtoBuf.encodeToByteArray(setCoHostReq),
            object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<SetCoHostResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.deliverResultWithLog(
                        requestName = "setCoHost", callback = resultCallback)
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                    LogHelper.logMainError(TAG, "message" to message, "error" to message, "method" to "setCoHost")
                }
            })
    }

    override fun renameMeeting(
        name: String,
        resultCallback: ResultCallback2<Unit>
    ) {
        // Sends `changeShareOrigFileName` with `name` as `origFileName` for the current room; the
        // caller learns only success or failure, and the reply body is dropped.
        val changeOrigFileNameReq = ChangeShareDocumentFileNameReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            origFileName = name
        )
        sendSignal(
            "changeShareOrigFileName",
            ProtoBuf.encodeToByteArray(changeOrigFileNameReq),
            object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    resultCallback.onSuccess(Unit)
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                }
            })
    }

    override fun transferHost(toUserId: String, callback: ResultCallback2<String>) {
        // Carries a fresh sync version; success returns the meeting id captured in the request,
        // not a value from the reply.
        val transferHostReq = TransferHostReq(
            mSeqId = createUpSeqId(),
            meetingId = roomId,
            toUserId = toUserId,
            syncVersion = createSyncVersion()
        )
        sendSignal(
            "transferHost",
            ProtoBuf.encodeToByteArray(transferHostReq),
            object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    callback.onSuccess(transferHostReq.meetingId)
                }

                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message)
                }
            })
    }

    override fun lowerUserHand(userId: String, resultCallback: ResultCallback2<SetUserHandUpResp>) {
        // Unlike `lowerHand`, the target is the given `userId` rather than the local user, so this
        // lowers another participant's hand.
        sendSignal(
            methodName = "setUserHandUp",
            pbBytes = ProtoBuf.encodeToByteArray(SetUserHandUpReq(
                mSeqId = createUpSeqId(),
                meetingId = roomId,
                toUserId = userId,
                handUpState = 0,
                syncVersion = createSyncVersion()
            )),
            callback = object : ResultCallback2<ByteArray?> {
                override fun onSuccess(result: ByteArray?) {
                    result?.let {
                        try {
                            Result.success(ProtoBuf.decodeFromByteArray<SetUserHandUpResp>(it))
                        } catch (e: Exception) {
                            LogHelper.logMainError(
                                "fromProtoByteArray",
                                "error" to e.message,
                                "stack" to e.cause?.stackTraceToString()
                            )
                            Result.failure(e)
                        }
                    }.deliverResultWithLog(
                        requestName = "handDownRemoteUser", callback = resultCallback)
                }

                override fun onError(code: Int, message: String?) {
                    resultCallback.onError(code, message)
                    LogHelper.logMainError(TAG, "message" to message, "error" to message, "method" to "handDownRemoteUser")
                }
            }
        )
    }

    companion object {
        /**
         * Log tag for this class, also given to `eventBus`.
         */
        val TAG = "MeetingControlRepository"
    }
}
