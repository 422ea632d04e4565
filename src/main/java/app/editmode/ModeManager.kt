/*
 * Holds one global mode controller and a listener list, both meant for main-thread use. enterMode
 * and exitMode forward to the controller and do nothing while none is set, and currentMode then
 * falls back to NORMAL. Listeners hear of changes only when notifyModeChanged is called, which
 * this object never does on its own.
 */
package app.editmode

import androidx.annotation.MainThread
import mode.ConversationMode
import mode.ModeController
import mode.ModeListener

object ModeManager {

    private var delegate: ModeController? = null
    private val listeners = ArrayList<ModeListener>()

    @MainThread
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * 开启某个模式
     */
    @MainThread
    fun enterMode(mode: ConversationMode) {
        delegate?.enterMode(mode)
    }

    /**
     * 退出某个模式
     */
    @MainThread
    fun exitMode(mode: ConversationMode) {
        delegate?.exitMode(mode)
    }

    /**
     * 获取当前模式
     */
    val currentMode: ConversationMode
        get() = delegate?.getCurrentMode() ?: ConversationMode.NORMAL

    /**
     * 通知模式发生变化
     */
    @MainThread
    fun notifyModeChanged(mode: ConversationMode, enter: Boolean) {
        listeners.forEach {
            it.onModeChanged(mode, enter)
        }
    }

    @MainThread
    fun setDelegate(listener: ModeController?) {
        this.delegate = listener
    }

    @MainThread
    fun registerModeChangeListener(listener: ModeListener) {
        // Skips a listener that is already registered, so each one is notified at most once per
        // change.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

}
