/*
 * Each read of disappearMsgConfig asks DisappearMsgRepository for the configurations again, and
 * nothing is cached here.
 */
package com.qualatec.im.group.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository
import com.qualatec.im.naviconfig.DisappearMsgConfig

class CreateGroupViewModel(application: Application) : AndroidViewModel(application) {
    val disappearMsgConfig: List<DisappearMsgConfig>
        get() = DisappearMsgRepository.getDisappearConfigs()
}
