package com.qualatec.kit.picture.gallery

import androidx.lifecycle.Observer

import util.ToastHelper

import com.qualatec.im.conversation.R
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.widget.utils.SoftKeyboardHelper

import java.util.Comparator

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/** 空回调 */
object NoOpCallback : () -> Unit {
    /**
     * Does nothing, so this single instance can be passed wherever a no-argument callback is
     * required.
     */
    override fun invoke() {
        // 空实现
    }
}

/** 按 start 比较 MentionBlock */
object MentionBlockComparator : Comparator<MentionBlock> {
    /**
     * Sorts blocks by ascending start. Blocks with equal starts compare as 0 and keep no further
     * order.
     */
    override fun compare(o1: MentionBlock, o2: MentionBlock): Int = compareValues(o1.start, o2.start)
}

class __GalleryPicturePreviewActivityKt {

    /**
     * 超过上限时提示，否则收起键盘或交由界面处理
     */
    class PreviewTipsCoroutine(private val isOverLimit:Boolean, private val activity: GalleryPicturePreviewActivity) {

        /**
         * Only one branch runs: the over-limit toast ends it, a hidden keyboard goes to
         * onSelfDestructRequested, and otherwise the keyboard is hidden.
         */
        fun invokeSuspend() {
            // 判断是否超过上限
            if (isOverLimit)
                return ToastHelper.show(R.string.tips_send_disappearing_exceed)
            // 判断键盘是否被拉起
            if (!activity.isKeyboardShown) {
                activity.onSelfDestructRequested()
                return
            }
            // 收起软键盘
            val binding = activity.viewBinding
            SoftKeyboardHelper.hideKeyboard(binding.root)
            // This flag is set only on the path that hides the keyboard.
            activity.setDismissPopupOnHide(true)
        }

    }

    /**
     * 将函数适配为 Observer
     */
    class LiveDataFunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
        override val functionDelegate: Function<*> get() = function

        /**
         * Equality follows the wrapped function, so two wrappers around the same lambda are equal
         * and removing one removes the other.
         */
        override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

        /**
         * Kept in line with equals so hashed lookups agree.
         */
        override fun hashCode(): Int = functionDelegate.hashCode()

        override fun onChanged(value: T?) {
            function(value)
        }
    }

}
