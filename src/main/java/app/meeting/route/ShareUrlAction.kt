/*
 * Opens a meeting recording link as an ARouter provider. playRecording asks the SDK sync manager
 * for a temporary meeting token, and on success openShareUrl builds the target URL and opens it
 * with ACTION_VIEW. A token error is ignored, so nothing opens. openShareUrl acts only on
 * bumeeting links, reads the wrapped address from their url parameter and adds the meeting path
 * and the token.
 */
package app.meeting.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.account2.appContext
import navigation.safeStartActivity
import app.sdk.SdkFacade
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.ultra.IMeetingRecordingUrlProvider
import com.qualatec.ultralib.model.BMCalendarConst
import com.qualatec.ultralib.model.IBMCallback
import com.qualatec.ultralib.net.model.Result
import com.qualatec.ultralib.net.model.meeting.repo.UltraMeetTempTokenResult

@Route(path = "/cal_meeting/share_url_action")
class ShareUrlAction : IMeetingRecordingUrlProvider {

    override fun playRecording(url: String) {
        fetchTokenAndOpen(url)
    }

    private fun fetchTokenAndOpen(url: String) {
        SdkFacade.instance.getSyncManager().getMeetTempToken(object : IBMCallback.ResultCallback<Result<UltraMeetTempTokenResult>>() {
            override fun onError(errorCode: BMCalendarConst.BMCalendarErrorCode) {
            }

            override fun onSuccess(result: Result<UltraMeetTempTokenResult>?) {
                // A null result ends the call with nothing opened.
                result?.let { token -> openShareUrl(url, token.data.token) }
            }
        })
    }

    fun openShareUrl(url: String, token: String) {
        val routeUrl = Uri.parse(url)
        if (routeUrl.scheme != "bumeeting") {
            return
        }

        var realUrl = routeUrl.getQueryParameter("url") ?: ""
        if (!TextUtils.isEmpty(realUrl)) {
            // The meeting token goes only to the app's own server; a link to any other host is not opened.
            val host = Uri.parse(realUrl).host
            if (host == null || !host.equals(Uri.parse(CommonProvider.getInstance().getBeemServer()).host, ignoreCase = true)) {
                return
            }
            // The wrapped address gets "/view/0/" plus the encoded meetingId, then a token
            // parameter added with "?" or "&".
            realUrl += "/view/0/${Uri.encode(routeUrl.getQueryParameter("meetingId"))}"
            realUrl = appendQuery(realUrl, "token", token)
        }
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(realUrl)
        )
        // NEW_TASK is needed because the start comes from the application context, not from an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        appContext().safeStartActivity(intent)
    }

    private fun appendQuery(url: String, key: String, value: String): String {
        // "&" is used when the URL already has a query, otherwise "?". Key and value are both
        // percent-encoded.
        val separator = if (url.contains("?")) "&" else "?"
        return "$url$separator${Uri.encode(key)}=${Uri.encode(value)}"
    }

    override fun init(context: Context?) {
    }
}
