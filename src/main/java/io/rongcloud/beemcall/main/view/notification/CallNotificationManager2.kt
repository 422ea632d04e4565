/*
 * Posts and removes the incoming-call notification for a CallSession.
 * showBackgroundCallNotification and showForegroundCallNotification both go through
 * showCallNotificationInternal, which cancels any earlier notification, derives a notification id
 * from the call id and launches a main-thread coroutine held in callJob. That coroutine creates a
 * fresh high-importance channel whose sound is the resolved ringtone. It then builds either a
 * CallStyle notification (Android 12+ with a caller name) or a NotificationCompat notification
 * with two action buttons, and posts it as a foreground-service or plain notification. callJob,
 * notificationId and currentNotification are shared, so cancelNotification must run before
 * notificationId is reassigned.
 */
package io.rongcloud.beemcall.main.view.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Person
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.im2.CrashReporter
import app.security.SharedPrefsHelper
import app.util5.AppContext

import call.model.CallSession
import call.model.ConversationType

import cn.rongcloud.rtc.base.RCRTCMediaType

import com.qualatec.protocol.router.BeemRouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.utils.AvatarUtils
import com.bumptech.glide.Glide

import io.rong.imlib.model.Conversation
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.UserInfo2
import io.rongcloud.beemcall.main.utils.ShenCeManager
import io.rongcloud.beemcall.voip.BRVoIPService

import com.bumptech.glide.request.RequestOptions

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object CallNotificationManager2 : Taggable {
    /**
     * Set by postNotification or postCompatNotification just before posting; reading it before
     * either has run throws.
     */
    private lateinit var currentNotification: Notification
    private var currentCallSession: CallSession? = null

    /**
     * Log tag passed to logWithClassTag for the show and dismiss events.
     */
    override val TAG = "BRVoIPService"
    /**
     * Coroutine that builds and posts the current notification; cancelling it stops a build still
     * in progress from posting.
     */
    private var callJob: Job? = null

    /**
     * Loaded lazily by nextNotificationIndex; holds the last channel index under
     * "call_notification_index".
     */
    private var notificationPrefs: SharedPreferences? = null
    private const val CHANNEL_NAME = "New Call"

    /**
     * Resolved once, when the object is first used, so CallApi.holder.context must be available by
     * then.
     */
    private val notificationManager: NotificationManager =
        CallApi.holder.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Id of the notification most recently shown; cancelNotification can only remove this one.
     */
    private var notificationId = 0


    /**
     * The receiver's class name is used as the broadcast action of the decline/ignore intent.
     */
    val CALL_RECEIVER_ACTION = CallNotificationButtonReceiver::class.java.name
    val BUTTON_CLICK_ACTION = "BUTTON_CLICK"
    val CALL_ID_KEY = "CALL_ID"
    val IGNORE_ACTION = "IGNORE"
    val DECLINE_ACTION = "DECLINE"


    /**
     * Returns the channel id to post on, a new one per call. Example: a stored index of 4 gives
     * "New Call5".
     */
    private fun createNotificationChannel(callingUserId: String?): String {
        val notificationIndex = nextNotificationIndex()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Removes every channel displayed as CHANNEL_NAME, which includes earlier "New CallN"
            // channels, so only one call channel stays in the system settings.
            for (channel in notificationManager.notificationChannels) {
                if (TextUtils.equals(channel.name, CHANNEL_NAME)) {
                    try {
                        notificationManager.deleteNotificationChannel(channel.id)
                    } catch (ignored: Exception) {
                    }
                }
            }
            // A channel's sound cannot be changed once it is created, so a new id lets this call's
            // caller-specific ringtone take effect.
            val channel = NotificationChannel(
                CHANNEL_NAME + notificationIndex,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_MAX
            )
            channel.description = CHANNEL_NAME
            channel.enableLights(true)
            channel.enableVibration(true)
            val ringtoneUri = getRingtoneUri(callingUserId)
            channel.setSound(ringtoneUri, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // The index is written back only here, so it advances only when a channel is actually
            // created.
            if (notificationPrefs != null) {
                val edit = notificationPrefs!!.edit()
                edit?.putInt("call_notification_index", notificationIndex!!)?.apply()
            }
            ContextCompat.getSystemService(
                CallApi.holder.context,
                NotificationManager::class.java
            )
                ?.createNotificationChannel(channel)
            channel.id
        } else {
            // Below Android O there are no channels; the string is only passed to the builder and
            // the index is not stored.
            CHANNEL_NAME + notificationIndex
        }
    }

    /**
     * 获取默认通话铃声
     */
    private fun getDefaultRingtoneUri(): Uri? {
        //从本地获取该会话类型是否有定义铃声
        val type = Conversation.ConversationType.RTC_ROOM.value.toString()
        // Per-user preferences file named "key_notification_ringtone_<currentUserId>", the same
        // file getSavedRingtoneUri reads.
        val preferences = SharedPrefsHelper.getSharedPreferences(
            String.format(
                "%s_%s",
                "key_notification_ringtone",
                UserInfoProvider.getInstance().currentUserId
            ),
            Context.MODE_PRIVATE,
            SharedPrefsHelper.EncryptionType.NO_ENCRYPTION
        )
        val keyUri = String.format("%s_%s", type, "uri")
        val keyTitle = String.format("%s_%s", type, "title")
        // The stored URI is used only when a title is also stored; otherwise the system default
        // ringtone is looked up, and any exception there gives null.
        return if (preferences.getString(keyTitle, "").isNullOrEmpty()) {
            try {
                RingtoneManager.getActualDefaultRingtoneUri(
                    AppContext.getInstance().application,
                    RingtoneManager.TYPE_RINGTONE
                )
            } catch (e: Exception) {
                null
            }
        } else Uri.parse(preferences.getString(keyUri, ""))
    }

    /**
     * Lookup order: ringtone saved for this caller, then the user's saved default, then the system
     * ringtone; null if none is found.
     */
    private fun getRingtoneUri(callingUserId: String?): Uri? {
        //判断是否有定义铃声
        val ringtoneUri = getSavedRingtoneUri(callingUserId)
        if (ringtoneUri != null) {
            return ringtoneUri
        }
        //从本地获取通话铃声
        val defaultRingtoneUri = getDefaultRingtoneUri()
        return if (defaultRingtoneUri != null) {
            defaultRingtoneUri
        } else null
    }

    /**
     * 获取自定义保存的通知铃声
     *
     * @param callingUserId 来电用户 id
     */
    private fun getSavedRingtoneUri(callingUserId: String?): Uri? {
        // Stays null for a null or empty caller id or when nothing is stored.
        var ringtoneUri: Uri? = null
        if (!callingUserId.isNullOrEmpty()) {
            val currentUserId = UserInfoProvider.getInstance().currentUserId
            // The key joins the RTC_ROOM type value, the current user, the caller and the literal
            // 1, and is then suffixed with "_uri" below.
            val key = String.format(
                "%s_%s_%s_%s",
                Conversation.ConversationType.RTC_ROOM.value,
                currentUserId,
                callingUserId,
                1
            )
            val preferences = SharedPrefsHelper.getSharedPreferences(
                String.format(
                    "%s_%s",
                    "key_notification_ringtone",
                    currentUserId
                ),
                Context.MODE_PRIVATE,
                SharedPrefsHelper.EncryptionType.NO_ENCRYPTION
            )
            val strUri = preferences.getString(String.format("%s_%s", key, "uri"), "")
            if (!TextUtils.isEmpty(strUri)) {
                ringtoneUri = Uri.parse(strUri)
            }
        }
        return ringtoneUri
    }

    /**
     * Returns the stored index plus one, starting at 1 when nothing is stored; null only if the
     * preferences could not be obtained.
     */
    private fun nextNotificationIndex(): Int? {
        if (notificationPrefs == null) {
            notificationPrefs = SharedPrefsHelper.getSharedPreferences(
                "notification_manager",
                Context.MODE_PRIVATE,
                SharedPrefsHelper.EncryptionType.NO_ENCRYPTION
            )
        }
        return if (notificationPrefs != null) {
            notificationPrefs!!.getInt("call_notification_index", 0) + 1
        } else null
    }

    /**
     * 发布通知
     *
     * @param isForegroundNotification 是否是前台通知
     */
    private fun postNotification(
        scope: CoroutineScope,
        builder: Notification.Builder,
        isForegroundNotification: Boolean,
        service: BRVoIPService?
    ) {
        // The notification is built and stored before the scope check, so currentNotification
        // updates even when the job was cancelled meanwhile.
        currentNotification = builder.build()
        // A cancelled job (cancelNotification or a newer call) must not post a notification for a
        // call that has already been replaced.
        if (!scope.isActive) return
        if (isForegroundNotification) {
            try {
                // startForeground is used only when a service is given and its isIdle() returns
                // false; otherwise the same id is posted as a plain notification.
                if (service != null && !service.isIdle()) {
                    service.startForeground(notificationId, currentNotification)
                } else {
                    notificationManager.notify(notificationId, currentNotification)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                try {
                    notificationManager.notify(notificationId, currentNotification)
                } catch (e: Throwable) {
                    CrashReporter.log(Log.getStackTraceString(e))
                }
            }
        } else {
            notificationManager.notify(notificationId, currentNotification)
        }
    }

    /**
     * 发布通知
     *
     * @param isForegroundNotification 是否是前台通知
     */
    private fun postCompatNotification(
        scope: CoroutineScope,
        builder: NotificationCompat.Builder,
        isForegroundNotification: Boolean,
        service: BRVoIPService?
    ) {
        // Same posting rules as postNotification, for a NotificationCompat.Builder.
        currentNotification = builder.build()
        if (!scope.isActive) return
        if (isForegroundNotification) {
            try {
                if (service != null && !service.isIdle()) {
                    service.startForeground(notificationId, currentNotification)
                } else {
                    notificationManager.notify(notificationId, currentNotification)
                }
            } catch (exception: Throwable) {
                exception.printStackTrace()
                try {
                    notificationManager.notify(notificationId, currentNotification)
                } catch (e: Throwable) {
                    CrashReporter.log(Log.getStackTraceString(e))
                }
            }
        } else {
            notificationManager.notify(notificationId, currentNotification)
        }
    }

    /**
     * 加载头像
     *
     * @param profileUrl 头像地址
     * @param builder 要设置大图标的通知
     */
    private fun loadLargeIcon(
        profileUrl: String,
        callingUserId: String?,
        userName: String?,
        builder: Notification.Builder
    ) {
        // Requests a 200x200 circle-cropped bitmap through Glide and waits on it, blocking the
        // calling thread; the caller runs this on Dispatchers.IO.
        val avatarOptions = RequestOptions().circleCrop()
        val application = AppContext.getInstance().application
        val future = Glide.with(application).asBitmap()
            .load(profileUrl).apply(avatarOptions).submit(200, 200)
        var largeIcon: Bitmap?
        try {
            // Waits up to 10 minutes; a timeout or load error takes the default-avatar path.
            largeIcon = future.get(10, TimeUnit.MINUTES)
        } catch (exception: Exception) {
            if (exception is InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt()
            }
            // 头像加载失败时使用默认头像
            largeIcon = AvatarUtils.createDefaultAvatar(callingUserId, userName)
            try {
                // Runs the generated default avatar through the same circle crop; if that fails,
                // largeIcon keeps the uncropped default avatar.
                largeIcon = Glide.with(application).asBitmap()
                    .load(largeIcon).apply(avatarOptions).submit(200, 200)
                    .get(10, TimeUnit.MINUTES)
            } catch (exceptionThrice: Exception) {
                if (exceptionThrice is InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        builder.setLargeIcon(largeIcon)
    }

    /**
     * UI 可能运行在后台，需要使用全屏通知调起应用
     * 在Android 12上，使用Person和CallStyle构建通知
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun showFullScreenCallNotification(
        scope: CoroutineScope,
        CHANNEL_ID: String,
        userInfo: UserInfo2,
        subtitle: String,
        callSession: CallSession,
        intent: Intent,
        intentRefuse: Intent,
        intentAnswer: Intent,
        isForegroundNotification: Boolean,
        service: BRVoIPService?,
        userName: String
    ) {
        // Runs on the IO child coroutine of callJob. The second setSmallIcon wins, taking the
        // drawable found by the name "notification_small_icon". On Android O and later the
        // channel's sound and importance take precedence over setSound and setPriority.
        val builder = Notification.Builder(CallApi.holder.context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_beem_launcher)
            .setContentTitle(userInfo.userName).setContentText(subtitle)
            .setWhen(System.currentTimeMillis()).setSmallIcon(
                CallApi.holder.context.resources.getIdentifier(
                    "notification_small_icon",
                    "drawable",
                    CallApi.holder.context.packageName
                )
            ).setSound(getRingtoneUri(callSession.config.inviteUserId)).setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
        // Request codes come from the current time truncated to Int; FLAG_IMMUTABLE is required
        // for PendingIntents on Android 12 and later.
        builder.setContentIntent(
            PendingIntent.getActivity(
                CallApi.holder.context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // The full-screen intent opens the main activity even when the app is in the background or
        // the screen is locked.
        builder.setFullScreenIntent(
            PendingIntent.getActivity(
                CallApi.holder.context,
                System.currentTimeMillis().toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            ), true
        )
        // The large icon and the Person URI use CallApi.userInfo.profileUrl, while the avatar
        // fallback uses the inviting user's id.
        val avatarUrl = CallApi.userInfo.profileUrl
        loadLargeIcon(
            avatarUrl,
            callSession.config.inviteUserId,
            userName,
            builder,
        )
        // CallStyle needs a Person; it is built from userName, which the caller checks is not
        // empty before taking this path.
        val personNotificationBuilder = Person.Builder()
        val person = personNotificationBuilder
            .setName(userName)
            .setImportant(true)
            .setUri(avatarUrl)
            .build()
        // Fixed request code 1 plus FLAG_UPDATE_CURRENT means each new call replaces the extras,
        // including the call id, of the previous decline PendingIntent.
        val pendingIntentRefuse = PendingIntent.getBroadcast(
            CallApi.holder.context,
            1, intentRefuse, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntentAnswer = PendingIntent.getActivity(
            CallApi.holder.context, System.currentTimeMillis().toInt(), intentAnswer,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The system draws its own decline and answer buttons from these two PendingIntents, so no
        // addAction calls are needed on this path.
        val callStyle = Notification.CallStyle.forIncomingCall(
            person,
            pendingIntentRefuse,
            pendingIntentAnswer
        )
        builder.setStyle(callStyle).addPerson(person)
        postNotification(scope, builder, isForegroundNotification, service)
    }

    suspend fun dismissNotification() {
        cancelNotification()
    }

    /**
     * The job is cancelled first so an in-flight build sees an inactive scope and skips posting
     * after the cancel below.
     */
    private suspend fun cancelNotification() {
        callJob?.cancel()
        callJob = null
        // Cancel errors are only printed, so dismissing never throws to the caller.
        try {
            notificationManager.cancel(notificationId)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
        logWithClassTag(
            TAG,
            "dismissNotification" to currentCallSession?.callId.toString(),
            "mShowingNotificationId" to notificationId.toString()
        )
    }

    /**
     * 展示后台来电通知
     */
    suspend fun showBackgroundCallNotification(callSession: CallSession, hasCall: Boolean) {
        // Passing no service means the notification is always posted with notify.
        showCallNotificationInternal(null, callSession, hasCall, false)
    }

    /**
     * 展示前台来电通知
     */
    suspend fun showForegroundCallNotification(
        service: BRVoIPService?,
        callSession: CallSession,
        hasCall: Boolean
    ) {
        // The service is used for startForeground only if it is non-null and not idle.
        showCallNotificationInternal(service, callSession, hasCall, true)
    }

    private suspend fun showCallNotificationInternal(
        service: BRVoIPService?,
        callSession: CallSession,
        hasCall: Boolean,
        isForegroundNotification: Boolean
    ) {
        // Reports the shown incoming-call UI, with flags for a private conversation and an audio
        // call.
        ShenCeManager.reportCalleeShowIncomingCallUI(
            callSession.callId,
            ShenCeManager.joinParticipantIds(callSession),
            2,
            callSession.localUser == ConversationType.PRIVATE,
            callSession.engineInfo == RCRTCMediaType.AUDIO
        )
        // Must run before notificationId changes so the previous call's notification is the one
        // removed.
        cancelNotification()
        // The same callId always maps to the same id, so showing a call again replaces its
        // notification rather than adding a second one.
        notificationId = callSession.callId.hashCode()
        logWithClassTag(
            TAG,
            "realShowNotification" to callSession.callId,
            "notificationId" to notificationId.toString()
        )
        // GlobalScope keeps the build running independently of any caller scope; callJob is the
        // only handle that can stop it.
        callJob = GlobalScope.launch(Dispatchers.Main) {
            // Runs first so the channel exists before either builder posts on it.
            val CHANNEL_ID = createNotificationChannel(callSession.config.inviteUserId)
            val callManager = CallApi.holder.callManager
            val userInfo = callManager.getUserInfo(callSession.config.inviteUserId)
            // VIDEO selects the video strings and any other media type the audio strings; PRIVATE
            // picks the one-to-one text, every other conversation type the group text.
            val subtitle = if (callSession.engineInfo == RCRTCMediaType.VIDEO) {
                CallApi.holder.context.resources.getText(
                    if (callSession.localUser == ConversationType.PRIVATE)
                        R.string.in_coming_video_call else R.string.in_coming_group_video_call
                ).toString()
            } else {
                CallApi.holder.context.resources.getText(
                    if (callSession.localUser == ConversationType.PRIVATE)
                        R.string.in_coming_audio_call else R.string.in_coming_group_audio_call
                ).toString()
            }

            // Tapping the notification body or the full-screen intent opens the main activity with
            // "openCallActivity".
            val intent = Intent(
                CallApi.holder.context,
                BeemRouterUtils.getClassByPath("/main_app/main_activity")
            )
            intent.putExtra("openCallActivity", true)

            val intentAccept = Intent(
                CallApi.holder.context,
                BeemRouterUtils.getClassByPath("/main_app/main_activity")
            )
            // CLEAR_TOP brings an existing main activity to the front, and the accept intent also
            // carries the call id.
            intentAccept.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intentAccept.putExtra("openCallActivity", true)
            intentAccept.putExtra("callId", callSession.callId)

            val intentRefuse =
                Intent(CALL_RECEIVER_ACTION)
            // Setting the package keeps the broadcast inside the app, which also lets a
            // manifest-declared receiver get this implicit action on Android O and later.
            intentRefuse.setPackage(CallApi.holder.context.packageName)
            // Only PRIVATE sends DECLINE; GROUP, E2EE and every other type send IGNORE.
            intentRefuse.putExtra(
                BUTTON_CLICK_ACTION,
                if (callSession.localUser == ConversationType.PRIVATE) DECLINE_ACTION else IGNORE_ACTION
            )
            intentRefuse.putExtra(CALL_ID_KEY, callSession.callId)

            val btnRefuseText: CharSequence
            val btnAcceptText: CharSequence
            when (callSession.localUser) {
                ConversationType.PRIVATE, ConversationType.E2EE -> {
                    btnRefuseText =
                        CallApi.holder.context.resources.getText(R.string.rc_voip_decline)
                    // hasCall means another call is already active, so the accept label says that
                    // call will end or be left.
                    btnAcceptText = if (hasCall) {
                        CallApi.holder.context.resources.getText(R.string.accept_and_end)
                    } else {
                        CallApi.holder.context.resources.getText(R.string.accept)
                    }
                }

                ConversationType.GROUP -> {
                    btnRefuseText =
                        CallApi.holder.context.resources.getText(R.string.rc_voip_ignore)
                    btnAcceptText = if (hasCall) {
                        CallApi.holder.context.resources.getText(R.string.rc_voip_leave_join)
                    } else {
                        CallApi.holder.context.resources.getText(R.string.rc_voip_join)
                    }
                }

                else -> {
                    // Other conversation types get empty button labels.
                    btnRefuseText = ""
                    btnAcceptText = ""
                }
            }
            val userName = userInfo.userName
            // Android 12+ with a caller name uses the CallStyle path; everything else uses
            // NotificationCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !TextUtils.isEmpty(userName)) {
                // The IO child coroutine keeps the blocking avatar load off the main thread, and
                // passing this child scope lets postNotification see cancellation of callJob.
                launch(Dispatchers.IO) {
                    // 在Android 12上，使用Person构建通知

                    showFullScreenCallNotification(
                        this,
                        CHANNEL_ID,
                        userInfo,
                        subtitle,
                        callSession,
                        intent,
                        intentRefuse,
                        intentAccept,
                        isForegroundNotification,
                        service,
                        userName
                    )
                }

            } else {
                // Fallback notification without a large icon, built and posted on the main thread.
                // As on the other path, the second setSmallIcon wins.
                val builder = NotificationCompat.Builder(
                    CallApi.holder.context,
                    CHANNEL_ID
                )
                    .setSmallIcon(R.drawable.ic_beem_launcher)
                    .setContentTitle(userInfo.userName).setContentText(subtitle)
                    .setWhen(System.currentTimeMillis()).setSmallIcon(
                        CallApi.holder.context.resources.getIdentifier(
                            "notification_small_icon",
                            "drawable",
                            CallApi.holder.context.packageName
                        )
                    ).setSound(getRingtoneUri(callSession.config.inviteUserId))
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL)

                builder.setContentIntent(
                    PendingIntent.getActivity(
                        CallApi.holder.context,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                builder.setFullScreenIntent(
                    PendingIntent.getActivity(
                        CallApi.holder.context,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    ), true
                )
                // Both actions use the same drawable; the first action sends the decline/ignore
                // broadcast, using request code 1 as on the CallStyle path.
                builder.addAction(
                    R.drawable.call_video_accept_button,
                    btnRefuseText,
                    PendingIntent.getBroadcast(
                        CallApi.holder.context,
                        1, intentRefuse, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                // The accept action opens the main activity with the call id and CLEAR_TOP.
                builder.addAction(
                    R.drawable.call_video_accept_button, btnAcceptText,
                    PendingIntent.getActivity(
                        CallApi.holder.context, System.currentTimeMillis().toInt(), intentAccept,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                postCompatNotification(this, builder, isForegroundNotification, service)
            }
        }
    }
}
