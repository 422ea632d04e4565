/*
 * Tracks the soft keyboard height for one root view and copies it into a Guideline's end offset
 * and an optional height callback. Inset changes pass through a callbackFlow and collectLatest
 * with a 50 ms delay into updateKeyboardHeight. That method notifies visibility listeners, saves
 * the height through SoftKeyboardHelper, and either hands the value to the running IME animation
 * or applies it directly. onKeyboardShow and onKeyboardHide set the height at once. The showing
 * and hiding flags they set make the animation callback and updateKeyboardHeight skip their own
 * updates until the keyboard settles. Call bind first, because rootView is lateinit.
 */
package com.qualatec.widget.utils

import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import app.util5.DensityUtils
import com.qualatec.baselib.common.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

class SoftKeyAwareManager {

    private val tag = "SoftKeyAwareManager"

    // 根 View（用于设置 insets listener 和 WindowInsetsAnimationCallback）
    private lateinit var rootView: View

    // 目标高度容器（通过 guideline.setGuidelineEnd 修改）
    private var guideline: Guideline? = null

    // 当前高度
    private var currentHeight = 0


    /**
     * Last IME bottom inset delivered by the flow, which isKeyboardVisible reads; currentHeight is
     * what was last applied to the guideline instead.
     */
    private var keyboardHeight = 0

    // 控制显示与隐藏过程中是否跳帧动画
    private  var showing  = false

    /**
     * Called from onEnd once the IME is visible and from onKeyboardHide, which lets the animation
     * callback drive the guideline again.
     */
    fun resetShowing() {
        this.showing = false
    }
    fun resetHiding() {
        this.hiding = false
    }

    /**
     * Set by onKeyboardShow; while true, updateKeyboardHeight skips the guideline. Updates are
     * swallowed up to and including the first nonzero height.
     */
    private  var hiding  = false

    private var heightFlow: Flow<Int>? = null

    /**
     * One collector at a time; startObserving cancels the previous job before it launches a new
     * one.
     */
    private var observeJob: Job? = null

    // 随 rootView 的 attach/detach 启停监听
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // The isActive check stops a second collector when bind has already started one before
            // the view was attached.
            if (observeJob?.isActive != true) {
                startObserving(v)
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Cancelling ends the collection, which runs the flow's awaitClose block.
            observeJob?.cancel()
        }
    }

    // 动画监听器
    private val animationCallback = KeyboardAnimationCallback()

    private val listeners = mutableListOf<KeyboardVisibilityListener>()

    // 回调接口
    interface KeyboardHeightCallback {
        fun onKeyboardHeightChange(height: Int)
    }

    private var heightCallback: KeyboardHeightCallback? = null

    // 自定义动画回调
    private inner class KeyboardAnimationCallback :
        WindowInsetsAnimationCompat.Callback(
            WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
        ) {

        // 动画方向
        private var showingDirection = false

        // 动画参数
        private var startHeight = 0
        private var targetHeight = 0

        // 是否正在动画中
        private var animating = false

        /**
         * True from onPrepare until applyHeight; while true, updateKeyboardHeight routes new
         * heights here instead of to the guideline.
         */
        fun isAnimating(): Boolean = animating

        // 设置目标高度（动画中键盘高度变化时调用，更新追踪的目标值）
        fun setTargetHeight(height: Int) {
             this.targetHeight = height
            // Direction comes only from this comparison, e.g. start 0 and target 800 gives
            // showing; if no height arrives during an animation, the previous direction is kept.
            showingDirection = this.targetHeight > this.startHeight
        }

        // 更新当前高度
        private fun applyHeight(height: Int) {

            guideline?.setGuidelineEnd(height)
            heightCallback?.onKeyboardHeightChange(height)

            currentHeight = height
            // Clearing the flag sends later flow updates straight to the guideline again.
            animating = false
        }

        override fun onPrepare(animation: WindowInsetsAnimationCompat) {
            // After onKeyboardShow the guideline is already placed, so animating stays false and
            // the animation does not move it.
            if(showing){
                return
            }
            animating = true

             // 捕获动画起始高度（使用当前已知的键盘高度）
            this.startHeight = currentHeight
        }

        override fun onProgress(
            insets: WindowInsetsCompat,
            runningAnimations: List<WindowInsetsAnimationCompat>
        ): WindowInsetsCompat {

            if(showing){
                return insets
            }
            // 查找 IME 动画
            val animation = runningAnimations.firstOrNull {
                // Infix and binds tighter than !=, so this tests (typeMask and ime) != 0; with no
                // IME animation, insets pass through unchanged.
                it.typeMask and WindowInsetsCompat.Type.ime() != 0
            } ?: return insets

            // 计算当前高度
            val animProgress = animation.interpolatedFraction

            var fraction = if(showingDirection) {
                targetHeight * animProgress
            }else{
                startHeight * (1 - animProgress)
            }

            // Showing scales the target and hiding scales the start, then clamps. Start 0, target
            // 800, progress 0.25 gives 200. Start 800, target 0 gives 600. Start 300, target 800
            // gives 200, clamped up to 300.
            currentHeight = fraction
                .toInt()
                .coerceAtLeast(if (showingDirection) startHeight else targetHeight)
            this@SoftKeyAwareManager.guideline?.setGuidelineEnd(currentHeight)
            heightCallback?.onKeyboardHeightChange(currentHeight)
            Logger.get().d(tag,"STEP---Process---" + currentHeight)

            return insets
        }

        /**
         * While showing, the saved height is applied only once the IME is really visible.
         * Otherwise showing stays set and later animations stay skipped. Either way, targetHeight
         * is not applied.
         */
        override fun onEnd(animation: WindowInsetsAnimationCompat) {
            val wasShowing = showing

            if(showing){
                if(SoftKeyboardHelper.isImeVisible(rootView)) {
                    resetShowing()

                   applyHeight(SoftKeyboardHelper.getKeyboardHeight());
                   Logger.get().d(tag,"STEP---END-ONE---" + SoftKeyboardHelper.getKeyboardHeight())
               }
            }

            if(wasShowing){
                return
            }

            // targetHeight holds the last height updateKeyboardHeight passed in during this
            // animation.
            applyHeight(targetHeight)
            Logger.get().d(tag,"STEP---END---" + targetHeight)
        }
    }

    // 初始化（绑定 rootView 和 guideline）
    fun bind(
        rootView: View,
        guideline: Guideline?,
        heightCallBack: KeyboardHeightCallback?
    ) = apply{
        // Detaching the listener from any earlier root keeps attach and detach events coming only
        // from the current one.
        if (this::rootView.isInitialized) {
            this.rootView.removeOnAttachStateChangeListener(attachListener)
        }
        this.rootView = rootView
        rootView.addOnAttachStateChangeListener(attachListener)
        this.guideline = guideline
        this.heightCallback = heightCallBack

        startObserving( rootView)
    }

    private fun startObserving(rootView: View) {
        observeJob?.cancel()
        // Cold flow: both listeners are installed only when observeJob starts collecting it.
        heightFlow = callbackFlow {
            // 监听键盘高度变化
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
                val imeHeight = insets.getInsets(imeType).bottom
                trySend(imeHeight) // 发送键盘高度变化
                insets
            }

            // 注册键盘动画回调
            ViewCompat.setWindowInsetsAnimationCallback(rootView,animationCallback)

            // 挂起直到 Flow 被关闭
            awaitClose {
                // Listeners are cleared only when no active job exists, such as after detach; if a
                // newer job is running, its views keep their listeners.
                if (observeJob?.isActive != true) {
                    ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
                    ViewCompat.setWindowInsetsAnimationCallback(rootView, null)
                }
            }
        }

        // A standalone scope, so only cancel or the flow ending stops this job.
        observeJob = CoroutineScope(Dispatchers.Main).launch {
            heightFlow?.collectLatest { height ->
                // 延迟后在主线程更新，新的高度会取消尚未完成的更新
                delay(50)
                withContext(Dispatchers.Main) {
                    updateKeyboardHeight(height)
                }
            }
        }
    }

    // 键盘状态检测方法
    fun isKeyboardVisible(): Boolean {
        return keyboardHeight > 0
    }


    fun getSavedHeight(): Int {
        // Returns the persisted height, which may come from an earlier run and is never reset to 0
        // on hide.
        return SoftKeyboardHelper.getKeyboardHeight()
    }

    fun onKeyboardShow() {
        this.showing = true
        this.hiding = true
        this.currentHeight = getSavedHeight()
        if(this.currentHeight <= 0) {
            // Fallback when no height has been saved yet.
            this.currentHeight = DensityUtils.dp2px(220f)
        }
        guideline?.setGuidelineEnd(this.currentHeight)
        heightCallback?.onKeyboardHeightChange(this.currentHeight)

    }
    fun onKeyboardHide() {
        this.resetShowing()
        this.resetHiding()
        // Clearing both flags first lets later animation and inset updates move the guideline
        // again.
        this.currentHeight = 0

        guideline?.setGuidelineEnd(this.currentHeight)
        heightCallback?.onKeyboardHeightChange(this.currentHeight)

    }

    // 更新键盘高度
    private fun updateKeyboardHeight(keyboardInsetsBottom: Int) {
        // Order matters: the raw height is recorded, listeners are notified, and the height is
        // saved before the animation and hiding checks can return early.
        var oldHeight = this@SoftKeyAwareManager.keyboardHeight
        this@SoftKeyAwareManager.keyboardHeight = keyboardInsetsBottom

        // 通知监听器
        if(oldHeight != keyboardInsetsBottom) {
            // Only a change reaches listeners, and 800 to 600 calls neither method.
            for ( lis in listeners) {
                // A change from zero counts as shown, and a change to zero counts as hidden.
                if(oldHeight<= 0){
                    lis.onKeyboardShown()
                }else if(keyboardInsetsBottom <= 0){
                    lis.onKeyboardHidden()
                }
            }

        }
        // saveKeyboardHeight ignores 0, so a hidden keyboard keeps the last positive height on
        // record.
        SoftKeyboardHelper.saveKeyboardHeight(this@SoftKeyAwareManager.keyboardHeight)

        if (animationCallback.isAnimating()) {
            // 动画中：更新动画的追踪目标（不执行 hiding 逻辑，让动画正常完成）
            animationCallback.setTargetHeight(this@SoftKeyAwareManager.keyboardHeight)
            return
        }
        if(hiding){
            // A zero keeps the flag set; the first nonzero height clears it but is itself not
            // applied.
            hiding =this@SoftKeyAwareManager.keyboardHeight == 0
            return
        }

        this@SoftKeyAwareManager.guideline?.setGuidelineEnd(this@SoftKeyAwareManager.keyboardHeight)
        this@SoftKeyAwareManager.heightCallback?.onKeyboardHeightChange(this@SoftKeyAwareManager.keyboardHeight)


        Logger.get().d(tag,"STEP---ONE---" + this@SoftKeyAwareManager.keyboardHeight)

    }

    /**
     * Returns the manager so calls can be chained after bind.
     */
    fun addListener(listener: KeyboardVisibilityListener)= apply{
        listeners.add(listener)
    }

    interface KeyboardVisibilityListener {

        fun onKeyboardShown()
        fun onKeyboardHidden()
    }

    companion object {

        private val imeType = WindowInsetsCompat.Type.ime()

    }
}
