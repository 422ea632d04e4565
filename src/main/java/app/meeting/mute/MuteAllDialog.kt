/*
 * Shows a centred dialog with three buttons: ban unmute, allow unmute and cancel. Each button
 * dismisses the dialog. The first two buttons first invoke their action, and a null action is
 * skipped. onCreate inflates the binding and wires the listeners, then styles the window, then
 * registers the dialog with HostDialogManager.
 */
package app.meeting.mute

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.Meeting2MuteAllDialogBinding
import com.qualatec.rtc.meetingkit.pool.rule.dialog.HostDialogManager
import app.util5.DensityUtils

/**
 * 全员禁言弹窗
 */
class MuteAllDialog(
    private val context: Context,
    private val banUnmuteAction: (() -> Unit)?,
    private val allowUnmuteAction: (() -> Unit)?
) : Dialog(context, R.style.CenterFadeDialog) {

    /**
     * Assigned in inflateContent; reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Meeting2MuteAllDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent()
        applyWindowStyle()
        HostDialogManager.registerDialog(this)
    }
    
    fun applyWindowStyle() {
        window?.apply {
            val params = attributes
            params.windowAnimations = R.style.CenterDialogFadeAnimation
            // Writing attributes back is what makes the window apply the changed animation.
            attributes = params
            setGravity(Gravity.CENTER)
            // 左右各留 32dp 边距
            val margin = DensityUtils.dpToPx(32f)
            // Width is the screen width minus 32dp per side: a 1080px screen at density 3 gives
            // 1080 - 96*2 = 984px.
            setLayout(
                DensityUtils.getScreenWidth() - margin * 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
    
    fun inflateContent() {
        // Inflated with no parent and not attached, and the root is handed to setContentView
        // below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.meeting2_mute_all_dialog,
            null,
            false
        )
        setContentView(binding.root)
        
        // Must follow the assignment of binding, because the listeners read it.
        bindClickListeners()
    }
    
    fun bindClickListeners() {
        binding.meetingBanUnmuteMuteAll.setOnClickListener {
            banUnmuteAction?.invoke()
            // The action runs before the dismiss.
            dismiss()
        }

        binding.meetingAllowMuteall.setOnClickListener {
            allowUnmuteAction?.invoke()
            dismiss()
        }

        binding.meetingUnmuteCancel.setOnClickListener {
            dismiss()
        }
    }
}
