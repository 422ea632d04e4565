package calendar.net

import com.qualatec.ultralib.model.BMCalendarConst.BMCalendarErrorCode
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback for the settings update that reports either true or an error code. Unlike the
 * fetch callback, its caller callback is non-null and is always invoked.
 */
class SettingsUpdateCallback(private val callback: IBMCallback.ResultCallback<Boolean>) : Callback<Result<Boolean>> {

    override fun onFailure(call: Call<Result<Boolean>>, t: Throwable) {
        callback.onError(BMCalendarErrorCode.REQUEST_FAILURE)
    }

    override fun onResponse(call: Call<Result<Boolean>>, response: Response<Result<Boolean>>) {
        val result = response.body()
        // Only the body's presence and its code are checked; the Boolean data is ignored, so code
        // 0 reports true even when data is false or null.
        if (result == null) {
            callback.onError(BMCalendarErrorCode.INVALID_RESPONSE)
            return
        }
        if (result.code != 0) {
            callback.onError(BMCalendarErrorCode.valueOf(result.code))
            return
        }
        callback.onSuccess(true)
    }
}
