package io.rongcloud.beemcall.main.presenter

import android.content.Intent
import android.provider.ContactsContract
import call.model.ConversationType
import cn.rongcloud.rtc.base.RCRTCMediaType
import com.qualatec.protocol.userinfo.UserInfoProvider
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.main.model.beans.StartCallParams
import io.rongcloud.beemcall.main.view.StartCallView

/**
 * Starts the call that a call row of the system contacts asks for (SystemContactsManager writes
 * them: mime type ".audiocall" or ".videocall", the user id in DATA3). Without a signed-in user the
 * main page opens instead.
 */
class StartCallPresenterImpl(private val view: StartCallView) : IntentPresenter {

    override fun handleIntent(intent: Intent) {
        val data = intent.data
        if (data == null || !UserInfoProvider.getInstance().isLogin) {
            view.navigateToMain()
            return
        }
        val projection = arrayOf(ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA3)
        val row = CallApi.context.contentResolver.query(data, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) to cursor.getString(1) else null
        }
        val userId = row?.second
        if (userId.isNullOrEmpty()) {
            view.navigateToMain()
            return
        }
        val mediaType = if (row.first?.endsWith(".videocall") == true) RCRTCMediaType.VIDEO else RCRTCMediaType.AUDIO
        view.startCall(
            StartCallParams(
                inviteUserList = listOf(userId),
                isSecretCall = false,
                mediaType = mediaType,
                callType = ConversationType.PRIVATE,
                initiatingEntry = "",
                fromPage = ""
            ),
            autoFinish = true,
            contactStart = true
        )
    }
}
