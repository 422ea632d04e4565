/*
 * Holds one in-memory calendar setting, backed by a SharedPreferences file per user and mirrored
 * to a remote repository. initialize loads the local JSON copy, then asks for the remote one,
 * which replaces it when it arrives. Each setter changes the field first, uploads through
 * pushSetting, and restores the old value on error; prefs are written only after the upload
 * succeeds. firstDayLiveData receives the first day on local load, on remote fetch and after a
 * successful setFirstDayOfWeek. The same prefs file also holds per-URL local paths and a
 * local-calendar flag.
 */
package app.calendar.setting

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import app.util.GsonUtils
import app.util5.AppContext
import calendar.net.CalendarSettingRepository
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.BUCalendarSetting
import com.qualatec.ultralib.model.IBMCallback
import java.util.concurrent.atomic.AtomicBoolean

object CalendarSettings {

    /**
     * Used until initialize runs; loadSetting falls back to these same values.
     */
    private var setting = BUCalendarSetting(1, BMCalendarConst.BMNotificationType.FIVE_MINUTES, true)
    /**
     * Set only by a successful fetch; while false, pushSetting fetches before it uploads.
     */
    private val settingsLoaded = AtomicBoolean(false)
    val firstDayLiveData = MediatorLiveData<Int>()
    /**
     * Only the firstDayOfWeek getter checks this, so noticeType and isOnlyDigest can return the
     * defaults before initialize.
     */
    private var initialized = false

    fun getLocalPath(context: Context, remoteUrl: String): String? {
        // The file name ends in the current user id, so a different signed-in user reads a
        // different file.
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        return sp.getString(remoteUrl, "")
    }

    val noticeType: BMCalendarConst.BMNotificationType
        get() = setting.noticeType

    val firstDayOfWeek: Int
        get() {
            if (!initialized) initialize()
            return setting.firstDayOfWeek
        }

    fun initialize() {
        // The !! throws if the application has not been set.
        val application = AppContext.getInstance().application!!
        // Loading locally first gives readers a value at once; the fetch overwrites it later and
        // posts the remote first day.
        loadSetting(application)
        fetchSetting(application, null)
        // Set before the fetch returns, so firstDayOfWeek can give the local value until then.
        initialized = true
    }

    val isOnlyDigest: Boolean
        get() = setting.onlyDigest

    fun isLocalCalendar(context: Context): Boolean {
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        return sp.getBoolean(BU_SP_LOCAL_CALENDAR, false)
    }

    private fun loadSetting(context: Context) {
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        // A null parse result falls back to the defaults, so setting is never null.
        setting = GsonUtils.fromJson(sp.getString(BU_SP_KEY, null) , BUCalendarSetting::class.java)?: BUCalendarSetting(1, BMCalendarConst.BMNotificationType.FIVE_MINUTES, true)
        // The calendar's pages start their weeks from this (it keeps its last value): the signed-in user's own first day.
        firstDayLiveData.postValue(setting.firstDayOfWeek)
    }

    fun saveLocalPath(context: Context, remoteUrl: String, localPath: String) {
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        sp.edit().putString(remoteUrl, localPath).apply()
    }

    fun setNoticeType(context: Context, noticeType: BMCalendarConst.BMNotificationType, callback: IBMCallback.ResultCallback<Boolean>) {
        val preNoticeType = setting.noticeType
        // Changed before the upload because pushSetting sends the current field.
        setting.noticeType = noticeType
        pushSetting(context, object : IBMCallback.ResultCallback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                callback.onSuccess(true)
            }

            override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                // Only the in-memory value needs restoring, since prefs are saved only on success.
                setting.noticeType = preNoticeType
                callback.onError(code)
            }
        })
    }

    fun setOnlyDigest(context: Context, onlyDigest: Boolean, callback: IBMCallback.ResultCallback<Boolean>) {
        val preIsOnlyDigest = setting.onlyDigest
        setting.onlyDigest = onlyDigest

        pushSetting(context, object : IBMCallback.ResultCallback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                callback.onSuccess(true)
            }

            override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                setting.onlyDigest = preIsOnlyDigest
                callback.onError(code)
            }
        })
    }

    fun setFirstDayOfWeek(context: Context, firstDay: Int, callback: IBMCallback.ResultCallback<Boolean>) {
        val preFirstDayOfWeek = setting.firstDayOfWeek
        setting.firstDayOfWeek = firstDay
        pushSetting(context, object : IBMCallback.ResultCallback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                // Unlike the other setters, observers hear of the new day only once the server
                // accepts it.
                firstDayLiveData.postValue(firstDay)
                callback.onSuccess(data)
            }

            override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                setting.firstDayOfWeek = preFirstDayOfWeek
                callback.onError(code)
            }
        })
    }

    fun fetchSetting(context: Context, callback: IBMCallback.ResultCallback<Boolean>?) {
        CalendarSettingRepository.fetchSettingsAsync(object : IBMCallback.ResultCallback<BUCalendarSetting>() {
            override fun onSuccess(t: BUCalendarSetting) {
                // The whole object is replaced, so unpushed in-memory edits are lost here unless
                // the caller restores them, as pushSetting does.
                setting = t
                firstDayLiveData.postValue(t.firstDayOfWeek)
                saveSetting(context, t)
                // Marked after the copy is saved, so later pushes upload directly.
                settingsLoaded.set(true)
                callback?.onSuccess(true)
            }

            override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                // On failure setting and settingsLoaded stay unchanged.
                callback?.onError(code)
            }
        })
    }

    fun setLocalCalendar(context: Context, status: Boolean) {
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putBoolean(BU_SP_LOCAL_CALENDAR, status)
        editor.apply()
    }

    private fun saveSetting(context: Context, setting: BUCalendarSetting?) {
        val sp = context.getSharedPreferences(BU_SP_PREFIX + UserInfoProvider.getInstance().currentUserId, Context.MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString(BU_SP_KEY, GsonUtils.toJson(setting))
        editor.apply()
    }

    // Uploads the current setting, fetching the remote one first if it was never loaded
    private fun pushSetting(context: Context, callback: IBMCallback.ResultCallback<Boolean>) {
        // Both branches share this, so every successful upload ends by writing the uploaded
        // setting to prefs.
        val saveCallback: IBMCallback.ResultCallback<Boolean> = object : IBMCallback.ResultCallback<Boolean>() {
            override fun onSuccess(data: Boolean?) {
                saveSetting(context, setting)
                callback.onSuccess(true)
            }

            override fun onError(error: BMCalendarConst.BMCalendarErrorCode) {
                callback.onError(error)
            }
        }

        if (settingsLoaded.get()) {
            CalendarSettingRepository.updateSettingsAsync(setting, saveCallback)
        } else {
            // pending keeps the locally edited object: fetchSetting swaps in the remote one, and
            // restoring pending stops the user's change from being overwritten. For example, with
            // firstDayOfWeek set to 2 locally and remote 1, the fetch briefly posts 1, then 2 is
            // uploaded.
            val pending = setting
            fetchSetting(context, object : IBMCallback.ResultCallback<Boolean>() {
                override fun onSuccess(data: Boolean?) {
                    setting = pending
                    CalendarSettingRepository.updateSettingsAsync(setting, saveCallback)
                }

                override fun onError(code: BMCalendarConst.BMCalendarErrorCode) {
                    callback.onFail(code)
                }
            })
        }
    }

    /**
     * Joined with the user id to name each user's prefs file.
     */
    private const val BU_SP_PREFIX = "BUSP_"
    private const val BU_SP_KEY = "BUCalendarSetting"
    private const val BU_SP_LOCAL_CALENDAR = "BUCalendarSetting_local_calendar"
}
