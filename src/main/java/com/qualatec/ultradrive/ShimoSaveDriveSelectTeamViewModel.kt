/*
 * Saves the given id as the current user's default drive save location through the drive settings
 * API. The request runs in the view model's scope, so it is cancelled along with the view model.
 */
package com.qualatec.ultradrive

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.ultralib.net.model.DriveSiteBody
import app.util5.AppContext
import app.hook.SafeInvoker
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.launch
import app.net2.ClientProvider

class ShimoSaveDriveSelectTeamViewModel : ViewModel() {
    /**
     * 设置云盘默认保存路径
     */
    fun selectSavePath(oid: String, onSuccessCallback: (isSuccess : Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val api = ClientProvider.get().driveSettingApi()

                val result = api.saveUserSetting(
                    RongCoreClient.getInstance().currentUserId,
                    DriveSiteBody(oid)
                )

                // Only code 0 counts as success, and the callback only ever receives true. On any
                // other code a long toast shows the server message, and on an exception the
                // callback is not called at all.
                if(result.code == 0){
                    onSuccessCallback.invoke(true)
                } else {
                    SafeInvoker.safeShowToast(Toast.makeText(AppContext.getInstance().application, result.msg, Toast.LENGTH_LONG))
                }

            }catch (e : Exception){
                "selectSavePath: $e"
            }
        }
    }
}
