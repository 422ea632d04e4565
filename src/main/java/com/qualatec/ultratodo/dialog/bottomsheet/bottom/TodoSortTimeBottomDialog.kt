package com.qualatec.ultratodo.dialog.bottomsheet.bottom

import android.view.View
import androidx.core.content.ContextCompat
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortTimeBinding

/**
 * 此弹窗仅用于按创建时间、截止时间进行排序
 */
class TodoSortTimeBottomDialog :
    UltraBaseSheetDialog<TodoSheetBehaviorSortTimeBinding>(),
    View.OnClickListener {

    /**
     * This must match one of the four codes used in onClick, and any other value leaves all rows
     * unticked.
     */
    var sortType: Int = 0
    var onSortSelected: (Int) -> Unit = {}

    override fun getLayoutRes(): Int {
        return R.layout.todo_sheet_behavior_sort_time
    }

    override fun isUseCustomizedAnim(): Boolean {
        return true
    }

    override fun initView(binding: TodoSheetBehaviorSortTimeBinding) {
        binding.tvCancel.setOnClickListener(this)
        binding.layoutSortCreateTimeToFar.setOnClickListener(this)
        binding.layoutSortCreateTimeToNear.setOnClickListener(this)
        binding.layoutSortDueTimeFar.setOnClickListener(this)
        binding.layoutSortDueTimeNear.setOnClickListener(this)

        binding.tvSortCreateTimeToFar.setTextColor(colorFor(sortType == 0))
        binding.imgSortCreateTimeToFar.visibility = visibilityFor(sortType == 0)
        binding.tvSortCreateTimeToNear.setTextColor(colorFor(sortType == 1))
        binding.imgSortCreateTimeToNear.visibility = visibilityFor(sortType == 1)
        // The due-time rows reverse the pairing used for creation time, with far as 3 and near as
        // 2, so this block and onClick must change together.
        binding.tvSortDueTimeFar.setTextColor(colorFor(sortType == 3))
        binding.imgSortDueTimeFar.visibility = visibilityFor(sortType == 3)
        binding.tvSortDueTimeNear.setTextColor(colorFor(sortType == 2))
        binding.imgSortDueTimeNear.visibility = visibilityFor(sortType == 2)
    }

    private fun colorFor(selected: Boolean): Int {
        return ContextCompat.getColor(
            requireContext(),
            if (selected) R.color.todo_bottom_menu_text_color_selected else R.color.todo_bottom_menu_text_color
        )
    }

    private fun visibilityFor(selected: Boolean): Int {
        return if (selected) View.VISIBLE else View.GONE
    }

    /**
     * A null view or an unmatched one, such as Cancel, skips the callback and only dismisses.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.layoutSortCreateTimeToFar -> onSortSelected(0)
            binding.layoutSortCreateTimeToNear -> onSortSelected(1)
            binding.layoutSortDueTimeFar -> onSortSelected(3)
            binding.layoutSortDueTimeNear -> onSortSelected(2)
        }
        dismiss()
    }

    companion object {}
}
