/*
 * Retrofit callback that turns the settings fetch response into a BUCalendarSetting or an error
 * code for the caller. The caller callback is optional, and when it is null every outcome is
 * silently dropped.
 */
package calendar.net

import com.qualatec.ultralib.model.BMCalendarConst.BMCalendarErrorCode
import com.qualatec.ultralib.model.BUCalendarSetting
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.SettingsBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingsFetchCallback(private val callback: IBMCallback.ResultCallback<BUCalendarSetting>?) : Callback<Result<SettingsBean>> {

    override fun onFailure(call: Call<Result<SettingsBean>>, t: Throwable) {
        // Transport or conversion failures arrive here; the throwable itself is discarded and only
        // REQUEST_FAILURE is reported.
        callback?.onError(BMCalendarErrorCode.REQUEST_FAILURE)
    }

    override fun onResponse(call: Call<Result<SettingsBean>>, response: Response<Result<SettingsBean>>) {
        val result = response.body()

        // This check runs before the code check, so whenever the success path is reached with code
        // 0, data is already known to be non-null.
        if (result == null || (result.code == 0 && result.data == null)) {
            callback?.onError(BMCalendarErrorCode.INVALID_RESPONSE)
            return
        }
        if (result.code != 0) {
            // Any nonzero server code is passed to the library's error enum lookup instead of a
            // fixed error.
            callback?.onError(BMCalendarErrorCode.valueOf(result.code))
            return
        }

        val bean = result.data!!
        callback?.onSuccess(CalendarSettingRepository.convertSettings(bean))
    }
}
