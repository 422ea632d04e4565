/*
 * Shows a bottom-sheet guide that pages through drive, convert and broadcast pages chosen by a bit
 * mask from the fragment arguments. A row of dot indicators follows the current page. onCreate
 * reads the mask and onCreateView inflates the binding. onViewCreated then builds the page list,
 * indicators and pager, so setupViewPager relies on the binding already being set. Back press and
 * outside taps are disabled, and an optional show listener is called on every resume.
 */
package com.qualatec.im.guidance

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.baselib.widgets.dialog.BaseBottomDialog
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.DialogDriveAndConvertGuideBinding
import app.util5.DensityUtils

class DriveAndConvertGuideDialog : BaseBottomDialog() {
    private lateinit var viewBinding: DialogDriveAndConvertGuideBinding
    /**
     * Defaults to 0b01, the convert page alone, when there are no arguments or no mask key.
     */
    private var showType = 0b01
    private var showListener: DialogInterface.OnShowListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            showType = getInt(KEY_SHOW_TYPE, 0b01)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setWindowAnimations(R.style.GuideDialogAnimations)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Cancel flags are set in onStart, once the dialog exists, which leaves the tvOk button as
        // the in-dialog way to close it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    private fun setupViewPager() {
        viewBinding.tvOk.setOnClickListener {
            // dismissAllowingStateLoss avoids an exception if the click arrives after the host has
            // saved its state.
            dismissAllowingStateLoss()
        }
        // showType is a bit mask of pages: 0b10 drive, 0b01 convert, 0b100 broadcast
        val items = mutableListOf<Int>()
        // Page order is fixed as drive, convert, broadcast whatever the bit order. For example,
        // mask 0b111 gives [2, 1, 4] and 0b101 gives [1, 4].
        if ((showType and 0b10) != 0) {
            items.add(2)
        }
        if ((showType and 0b01) != 0) {
            items.add(1)
        }
        if ((showType and 0b100) != 0) {
            items.add(4)
        }
        // With a single page no dots are built, so selectIndicator later returns early on an empty
        // child count.
        if (items.size > 1) {
            createIndicators(items.size)
        }
        viewBinding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = DriveAndConvertGuideAdapter(items)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectIndicator(position)
                }
            })
        }
    }

    fun setOnShowListener(listener: DialogInterface.OnShowListener){
        this.showListener = listener
    }

    override fun onResume() {
        super.onResume()
        // Fires on each resume, so the listener can run more than once, for example after
        // returning from another screen.
        showListener?.onShow(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogDriveAndConvertGuideBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    private fun createIndicators(indicatorCount: Int) {
        // Stops if the fragment is detached, since requireContext below would throw.
        if (context == null) return
        viewBinding.llIndicator.removeAllViews()
        for (i in 0 until indicatorCount) {
            val imageView = ImageView(requireContext())
            val params = LinearLayout.LayoutParams(DensityUtils.dp2px(20f), DensityUtils.dp2px(4f))
            // Every dot after the first gets a 4dp start gap, and only the first starts selected,
            // matching page 0.
            if (i != 0) {
                params.marginStart = DensityUtils.dp2px(4f)
            }
            if (i == 0) {
                imageView.setImageResource(R.drawable.shape_new_people_guide_drive_selected_indicator)
            } else {
                imageView.setImageResource(R.drawable.shape_new_people_guide_drive_unselected_indicator)
            }
            viewBinding.llIndicator.addView(imageView, params)
        }
    }

    private fun selectIndicator(position: Int) {
        val indicatorCount = viewBinding.llIndicator.childCount
        // Ignores positions with no matching dot, such as when only one page exists and no dots
        // were built.
        if (indicatorCount < 1 || position >= viewBinding.llIndicator.childCount) return
        // The inclusive range reaches index indicatorCount; getChildAt yields null there and the
        // ?. below skips it.
        for (i in 0..indicatorCount) {
            val child = viewBinding.llIndicator.getChildAt(i)
            child?.apply {
                if (i == position) {
                    (this as ImageView).setImageResource(R.drawable.shape_new_people_guide_drive_selected_indicator)
                } else {
                    (this as ImageView).setImageResource(R.drawable.shape_new_people_guide_drive_unselected_indicator)
                }
            }
        }
    }

    companion object {
        /**
         * Argument key for the page bit mask read in onCreate.
         */
        private const val KEY_SHOW_TYPE = "show_type"
    }

}
