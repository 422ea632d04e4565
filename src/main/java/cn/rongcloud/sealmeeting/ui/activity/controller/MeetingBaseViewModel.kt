/*
 * Base ViewModel that ties EventBus registration to the ViewModel lifecycle: it registers in init
 * when asked and unregisters in onCleared.
 */
package cn.rongcloud.sealmeeting.ui.activity.controller

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import org.greenrobot.eventbus.EventBus

abstract class MeetingBaseViewModel constructor(registerEvent:Boolean): ViewModel(){
    private val registerEvent = registerEvent
    init {
        if(registerEvent){
            //本类处理事件，需要注册
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Subclasses must call super, or the instance stays registered with EventBus after it is
     * cleared.
     */
    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        if(this.registerEvent){
            EventBus.getDefault().unregister(this)
        }
    }
}
