/*
 * Converts calendar settings between the server's SettingsBean and the app's BUCalendarSetting,
 * and fetches or updates them through the calendar service. The Async variants pass the work to
 * the worker executor. The plain variants enqueue a Retrofit call while holding a shared lock and
 * route the result through SettingsFetchCallback or SettingsUpdateCallback. If the calendar
 * service is null, nothing is enqueued and the caller's callback is never invoked.
 */
package calendar.net

import app.net2.ClientProvider
import app.util.GsonUtils
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.BUCalendarSetting
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.SettingsBean
import concurrent.ExecutorProvider
import okhttp3.RequestBody.Companion.toRequestBody

object CalendarSettingRepository {

    /**
     * Guards only the issuing of requests; enqueue returns before the response arrives, so
     * responses from two calls can still finish in either order.
     */
    private val lock = Any()

    fun convertSettings(bean: SettingsBean): BUCalendarSetting {
        val workStart = bean.workStart
        val type = BMCalendarConst.BMNotificationType.valueOf(bean.notices)
        // The server sends onlyDigest as an integer: 1 becomes true, and any other value, such as
        // 0 or 2, becomes false.
        val onlyDigest = bean.onlyDigest == 1
        return BUCalendarSetting(workStart, type, onlyDigest)
    }

    fun toSettingsBean(settingInfo: BUCalendarSetting): SettingsBean {
        val bean = SettingsBean()
        // Inverse of convertSettings, writing true as 1 and false as 0, so a server value of 2
        // read and written back becomes 0.
        bean.onlyDigest = if (settingInfo.onlyDigest) 1 else 0
        bean.notices = settingInfo.noticeType.value
        bean.workStart = settingInfo.firstDayOfWeek
        return bean
    }

    fun fetchSettings(callback: IBMCallback.ResultCallback<BUCalendarSetting>?) {
        synchronized(lock) {
            ClientProvider.getInstance().calendarService?.let { svc ->
                svc.settings.enqueue(SettingsFetchCallback(callback))
            }
        }
    }

    fun fetchSettingsAsync(callback: IBMCallback.ResultCallback<BUCalendarSetting>?) {
        // The fetch runs on a worker thread, so the calling thread never waits on the lock.
        execute { fetchSettings(callback) }
    }

    fun execute(command: Runnable) {
        ExecutorProvider.getInstance().workerExecutor().execute(command)
    }

    fun updateSettingsAsync(settingInfo: BUCalendarSetting, callback: IBMCallback.ResultCallback<Boolean>) {
        execute { updateSettings(settingInfo, callback) }
    }

    fun updateSettings(settingInfo: BUCalendarSetting, callback: IBMCallback.ResultCallback<Boolean>) {
        synchronized(lock) {
            ClientProvider.getInstance().calendarService?.let { svc ->
                val settingData = GsonUtils.toJson(toSettingsBean(settingInfo))
                StringBuilder().append("updateSetting:").append(settingData)
                // The bean is serialized to JSON first and sent as the body with the client's JSON
                // media type.
                svc.updateSettings(settingData.toRequestBody(ClientProvider.JSON_MEDIA_TYPE))
                    .enqueue(SettingsUpdateCallback(callback))
            }
        }
    }
}
