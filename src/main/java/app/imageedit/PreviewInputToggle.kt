/*
 * Posts input-enable flags on one LiveDataBus key only when the state changes. Disable posts false
 * once until an enable follows, and enable posts true only after a disable, so repeated calls send
 * no duplicate events.
 */
package app.imageedit

import bus.LiveDataBus

/**
 * 预览页用户输入开关，通过事件总线通知是否允许用户输入
 */
object PreviewInputToggle {
    private var locked = false
    private var unlocked = false

    /**
     * 禁止用户输入
     */
    fun disableUserInput() {
        if (locked) {
            return
        }
        locked = true
        unlocked = false

        LiveDataBus.get().with("key_gallery_preview_user_input_enable")
            .post(false)
    }

    /**
     * 允许用户输入，仅在之前被禁止过时生效
     */
    fun enableUserInput() {
        if (unlocked || !locked) {
            return
        }

        locked = false
        unlocked = true
        LiveDataBus.get().with("key_gallery_preview_user_input_enable")
            .post(true)
    }

}
