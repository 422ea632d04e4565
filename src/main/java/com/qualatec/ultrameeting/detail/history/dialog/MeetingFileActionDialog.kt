/*
 * Shows a bottom sheet with two actions, preview and share. Each action calls a callback supplied
 * by the caller and then closes the sheet. The view binding exists only from onCreateView to
 * onDestroyView. Click listeners are attached in onViewCreated, once the binding is set. onCreate
 * applies the sheet theme, and onStart recolours the navigation bar behind the sheet.
 */
package com.qualatec.ultrameeting.detail.history.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.util5.ClickThrottle
import com.qualatec.ultrameeting.R
import com.qualatec.ultrameeting.databinding.BmClmtFileActionViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MeetingFileActionDialog(
    private val onPreview: (() -> Unit)? = null,
    private val onForward: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

  /**
   * Null before onCreateView and after onDestroyView, so views are reachable only in between.
   */
  private var binding: BmClmtFileActionViewBinding? = null
  /**
   * Runs from onCreate, before the dialog is built, because setStyle only affects dialogs created
   * after it is called.
   */
  private fun applyBottomSheetStyle() {
    //dialog样式
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
  }

  /**
   * Throws NullPointerException if called outside the view lifecycle, since binding is null there.
   */
  fun getBinding(): BmClmtFileActionViewBinding = binding!!
  fun bindClickListeners() = with(getBinding()) {

    llPreview.setOnClickListener {
      // Rapid repeat taps are dropped, so the callback does not run twice before the sheet closes.
      if(ClickThrottle.isFastClick()) {
        return@setOnClickListener
      }
      // With a null callback the tap still dismisses the sheet.
      onPreview?.invoke()
      dismiss()
    }

    llShare.setOnClickListener {
      if(ClickThrottle.isFastClick()) {
        return@setOnClickListener
      }

      onForward?.invoke()
      dismiss()
    }
  }
  // ---------------------------- 生命周期 ----------------------------

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 应用样式
    applyBottomSheetStyle()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    binding = BmClmtFileActionViewBinding.inflate(inflater, container, false)
    return getBinding().root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onStart() {
    super.onStart()
    // Done in onStart because the dialog window exists by then; if there is no dialog or window,
    // nothing changes.
    dialog?.window?.apply {
      // Translucent navigation is cleared and bar-background drawing is enabled so that the colour
      // set below is actually painted.
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      navigationBarColor = ContextCompat.getColor(
        requireContext(), R.color.bm_cl_meeting_file_tips_bg
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // 绑定视图交互
    bindClickListeners()
  }

  companion object
}
