/*
 * Turns a stream of versioned video permissions, the camera-open state, a camera lock and the
 * user's role into a camera permission tip, a 60.5-second countdown and a Rejected event. Each
 * permission version serves as an id. operatedIdFlow records the last id marked handled, and tip
 * updates only pass while the current id is newer than it. A Restricted permission with the camera
 * closed starts a ticking countdown job; its values feed both the tip and the Rejected check. An
 * Allowed permission shows ForceClose and calls stopCamera if the camera is open, while hosts,
 * co-hosts and Denied permissions clear the tip and mark the id handled. All collectors start in
 * init, in the scope supplied by the delegated FlowHub.
 */
package com.qualatec.rtc.meeting.domain.aggregation.localuser.device

import app.rtc.events.RtcError
import app.rtc.events.RtcEvent
import app.serial.json.JsonFormat
import com.qualatec.rtc.common.extension.FlowHub
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.common.extension.combineWithFlag
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraCountDown
import com.qualatec.rtc.meeting.domain.aggregation.localuser.CameraPermissionTip
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermission
import com.qualatec.rtc.meeting.domain.aggregation.session.state.VideoPermissionInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializerOrNull
import kotlin.math.max

/**
 * A class that manages camera permissions and controls the camera countdown timer.
 *
 * @param cameraLockFlow The flow representing the camera lock state.
 * @param permissionFlow The flow representing the video permission information.
 */
class CameraPermissionManager(
    private val cameraOpenedFlow: StateFlow<Boolean>,
    private val cameraLockFlow: MutableStateFlow<CameraLockState>,
    permissionFlow: StateFlow<VideoPermissionInfo>,
    flowable: FlowHub<RtcEvent, RtcError>,
    private val stopCamera: () -> Unit
) : FlowHub<RtcEvent, RtcError> by flowable {

    val tag = "CameraPermissionOperation"

    /**
     * Starts with id -1, hidden and -1 ms, so nothing can emit Rejected before the first real
     * countdown or reset.
     */
    private val permissionCountDown = MutableStateFlow(CameraCountDown(-1, false, -1L))

    /**
     * Reduces each VideoPermissionInfo to (version, permission), and the version is the permission
     * id everywhere below. It is started eagerly so .value is readable at once, beginning at (0,
     * Denied).
     */
    private val permissionIdFlow = permissionFlow.map {
        LogHelper.logInfo(
            tag,
            "permissionFlow" to jsonString(it)
        )
        it.version to it.videoPermission
    }.stateIn(this, SharingStarted.Eagerly, 0L to VideoPermission.Denied)

    // Id of the last permission that has been handled.
    private val operatedIdFlow = MutableStateFlow(-1L)

    /**
     * The flow for the camera permission tip operation status.
     */
    val permissionTip = MutableStateFlow<CameraPermissionTip>(CameraPermissionTip.None)
    /**
     * Stays Audience until bindUserRole supplies a flow; checkNone reads it on every role change.
     */
    private val userRole = MutableStateFlow<UserRole>(UserRole.Audience)

    init {
        // These two collectors only log.
        permissionTip.onEach {
            LogHelper.logInfo(
                tag,
                "cameraPermissionTipStateFlow" to jsonString(it)
            )
        }.launchIn(this)

        permissionIdFlow.onEach {
            LogHelper.logInfo(
                tag,
                "permissionIdFlow" to jsonString(it)
            )
        }.launchIn(this)

        // Both observers read permissionIdFlow, operatedIdFlow and permissionCountDown, so they
        // must start after those property initialisers have run.
        observeCountDown()
        observePermissions()
    }

    /**
     * Each call launches another collector in this scope, so with several bound flows the latest
     * emission from any of them wins.
     */
    fun bindUserRole(userRoleFlow: Flow<UserRole>) {
        userRoleFlow.onEach {
            userRole.update { _ -> it }
        }.launchIn(this)
    }

    /**
     * Confirms the camera permission tip by resetting the tip status.
     *
     * @return `true` if the permission states have been reset, `false` if the permission was already handled.
     */
    fun confirmCameraPermission(): Boolean {
        LogHelper.logInfo(
            tag,
            "method" to "confirmCameraPermission"
        )
        // Clears the tip and marks the current version handled. It returns false when that version
        // was already handled, for example on a second confirm for the same version.
        return resetPermissionTip(permissionIdFlow.value.first)
    }

    /**
     * Resets the permission states and updates the operated ID.
     *
     * @param permissionId The ID of the permission.
     * @return `true` if the permission states have been reset successfully, `false` otherwise.
     */
    fun resetPermissionStates(permissionId: Long = permissionIdFlow.value.first): Boolean {
        // Only equality is checked: calling with id 5 after 5 returns false, but any other id,
        // even a smaller one, overwrites operatedIdFlow.
        if (permissionId == operatedIdFlow.value) {
            return false
        }
        // The stack trace shows which path marked the id handled.
        LogHelper.logInfo(
            tag,
            "resetPermissionStates" to permissionId,
            "stack" to Exception("print stack").stackTraceToString()
        )

        operatedIdFlow.update { permissionId }
        // Hides the countdown (showCountDown false, 0 ms) under the handled id. A countdown job
        // that is still running is not cancelled here and writes again on its next tick.
        resetCountDownAccess(operatedIdFlow.value)
        return true
    }

    private fun observeCountDown() {
        // Emits Rejected once a shown countdown reaches 0. The countdown is combined with
        // checkIdFlow, which is true only while the current version is still unhandled.
        permissionCountDown.combineWithFlag(checkIdFlow()).onEach { countDown ->
            LogHelper.logInfo(
                tag,
                "bindCountDown" to jsonString(countDown)
            )
            if (countDown.showCountDown && countDown.countDown <= 0L) {
                emitEvent(RtcEvent.Terminal.Rejected)
            }
        }.launchIn(this)

        // Holds the running ticker so the next permission/camera change can cancel it before
        // restarting or resetting; otherwise two loops could write permissionCountDown for
        // different ids.
        var countDownJob: Job? = null
        // Countdown length in milliseconds.
        val maxCountDownTime = 60500L

        combine(permissionIdFlow, cameraOpenedFlow) { permission, isOpened ->
            PermissionWithOpened(permission.first, permission.second, isOpened)
        }.distinctUntilChanged()
            .onEach {
                countDownJob?.cancel()
                // Example: version 7 Restricted with the camera closed starts a countdown for id
                // 7. Opening the camera yields a new pair, which cancels the job and resets the
                // countdown to hidden for id 7.
                if (it.permission == VideoPermission.Restricted && !it.isOpened) {
                    countDownJob = startCountDownAccess(
                        maxCountDownTime,
                        it.permissionId
                    )
                } else {
                    resetCountDownAccess(it.permissionId)
                }
            }.launchIn(this)
    }

    private fun observePermissions() {
        val permissionWithOpened =
            combine(permissionIdFlow, cameraOpenedFlow) { permission, isOpened ->
                LogHelper.logInfo(
                    tag,
                    "bindCameraShowTip" to permission.first,
                    "permission" to permission.second,
                    "isOpened" to isOpened
                )
                PermissionWithOpened(permission.first, permission.second, isOpened)
            }

        // distinctUntilChanged drops repeated equal (countdown, permission) pairs so the tip is
        // not recomputed for an unchanged value. The role is combined afterwards, so a role change
        // alone still re-runs checkNone.
        val permissionWithRole = combine(permissionCountDown, permissionWithOpened) { countDown, permission ->
            countDown to permission
        }.distinctUntilChanged()
            .combine(userRole) { (countDown, permission), role ->
                checkNone(permission, role)
                countDown to permission
            }

        permissionWithRole.combineWithFlag(cameraLockFlow.map { !it.isLocked })
            .filter {
                // The id must be strictly newer than the handled one, so with operatedId -1 the
                // initial version 0 passes. checkNone runs upstream in the same emission, so an id
                // it marks handled is dropped here and never reaches updateCountDownAccess.
                it.second.permissionId > operatedIdFlow.value
            }
            .onEach { (countDown, permission) ->
                updateCountDownAccess(permission, countDown)
            }.launchIn(this)
    }

    private fun checkIdFlow(): Flow<Boolean> {
        return combine(permissionIdFlow, operatedIdFlow) { permission, id ->
            LogHelper.logInfo(
                tag,
                "checkIdFlow" to permission.first,
                "operatedId" to id
            )
            // Example: operated 4 and version 5 give true; after confirming 5 it becomes false.
            id < permission.first
        }
    }

    private fun checkNone(videoInfo: PermissionWithOpened, role: UserRole) {
        LogHelper.logInfo(
            tag,
            "checkNone" to jsonString(videoInfo),
            "userRole" to role
        )
        // For hosts, co-hosts or a Denied permission the tip is cleared on every re-evaluation.
        // Only the first call for an id marks it handled; later calls return false.
        if (videoInfo.permission == VideoPermission.Denied ||
            role == UserRole.Host ||
            role == UserRole.CoHost
        ) {
            resetPermissionTip(videoInfo.permissionId)
        }
    }

    /**
     * The tip is cleared first, then the id is marked; the Boolean comes from
     * resetPermissionStates.
     */
    private fun resetPermissionTip(permissionId: Long): Boolean {
        permissionTip.update {
            CameraPermissionTip.None
        }
        return resetPermissionStates(permissionId)
    }

    /**
     * Resets the countdown flow.
     *
     * @param permissionId The ID of the permission used as the key for the countdown flow.
     */
    private fun resetCountDownAccess(permissionId: Long) {
        LogHelper.logInfo(
            tag,
            "resetCountDownFlow" to permissionId
        )
        permissionCountDown.update {
            CameraCountDown(permissionId, false, 0L)
        }
    }

    /**
     * Starts the permission countdown.
     *
     * @param maxCountDownTime The total time of the countdown in milliseconds.
     * @param permissionId The ID of the permission used as the key for the countdown flow.
     * @return The [Job] representing the countdown coroutine.
     */
    private fun startCountDownAccess(maxCountDownTime: Long, permissionId: Long): Job {
        return launch {
            // Elapsed realtime is used so the remaining time follows real elapsed time even when
            // ticks run late.
            val startTime = LogHelper.systemLogger.elapsedRealtime()
            // The loop never ends on its own; only cancelling the returned Job stops it, and after
            // reaching 0 it keeps writing 0 each second.
            while (true) {
                val now = LogHelper.systemLogger.elapsedRealtime()
                // With 60500 ms, 500 ms remain after 60 s. After about 61 s, max clamps -500 to 0,
                // which makes observeCountDown emit Rejected.
                val leftTime = max(maxCountDownTime - (now - startTime), 0L)
                permissionCountDown.update {
                    CameraCountDown(permissionId, true, leftTime)
                }
                LogHelper.logInfo(
                    tag,
                    "startCountDown leftTime:" to leftTime,
                    "permissionId" to permissionId
                )
                delay(1000L)
            }
        }
    }

    private fun updateCountDownAccess(permission: PermissionWithOpened, countDown: CameraCountDown) {
        LogHelper.logInfo(
            tag,
            "updateTip" to jsonString(permission),
            "countDown" to jsonString(countDown)
        )
        if (permission.permission == VideoPermission.Restricted) {
            permissionTip.update {
                // Restricted does not mark the id handled, so each countdown tick reaches here and
                // refreshes the tip with the new remaining time.
                CameraPermissionTip.ForceOpen(permission.isOpened, countDown)
            }
        } else if (permission.permission == VideoPermission.Allowed) {
            // Allowed shows ForceClose and marks the id handled so later ticks or camera changes
            // for it are filtered out, then stops a camera that is open.
            permissionTip.update { CameraPermissionTip.ForceClose(permission.isOpened) }
            resetPermissionStates(permission.permissionId)
            if (permission.isOpened) {
                // force close camera
                stopCamera()
            }
        } else if (permission.permission == VideoPermission.Denied) {
            resetPermissionTip(permission.permissionId)
        }
    }

    /**
     * Serializes [value] to JSON when a serializer exists for its class, falling back to [toString].
     */
    @OptIn(InternalSerializationApi::class)
    private inline fun <reified T : Any> jsonString(value: T): String {
        // The check uses the static type T, not the runtime class, and an encoding exception falls
        // back to toString.
        return if (T::class.serializerOrNull() != null) {
            try {
                JsonFormat.encodeToString(value)
            } catch (e: Exception) {
                value.toString()
            }
        } else {
            value.toString()
        }
    }
}
