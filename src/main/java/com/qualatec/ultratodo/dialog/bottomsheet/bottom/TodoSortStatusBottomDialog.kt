package com.qualatec.ultratodo.dialog.bottomsheet.bottom

import android.view.View
import androidx.core.content.ContextCompat
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.databinding.TodoSheetBehaviorSortStatusBinding

/**
 * 此弹窗仅用于按进行中、超时、已完成状态进行排序的操作
 */
class TodoSortStatusBottomDialog :
    UltraBaseSheetDialog<TodoSheetBehaviorSortStatusBinding>(),
    View.OnClickListener {

    /**
     * Only initView reads this value, and any value outside 0 to 2 leaves every row unticked.
     */
    var sortType: Int = 0
    var displayMode: Int = 0
    var onSortSelected: (Int) -> Unit = {}

    override fun getLayoutRes(): Int {
        return R.layout.todo_sheet_behavior_sort_status
    }

    override fun isUseCustomizedAnim(): Boolean {
        return true
    }

    override fun initView(binding: TodoSheetBehaviorSortStatusBinding) {
        binding.tvCancel.setOnClickListener(this)
        binding.layoutSortOngoing.setOnClickListener(this)
        binding.layoutSortOverdue.setOnClickListener(this)
        binding.layoutSortCompleted.setOnClickListener(this)

        binding.tvSortCompleted.setTextColor(colorFor(sortType == 2))
        binding.imgSortCompleted.visibility = visibilityFor(sortType == 2)
        binding.tvSortCompleted.text = if (displayMode == 1) {
            getString(R.string.todo_sort_completed)
        } else {
            getString(R.string.todo_i_finished)
        }
        binding.tvSortOngoing.setTextColor(colorFor(sortType == 0))
        binding.imgSortOngoing.visibility = visibilityFor(sortType == 0)
        binding.tvSortOverdue.setTextColor(colorFor(sortType == 1))
        binding.imgSortOverdue.visibility = visibilityFor(sortType == 1)
    }

    fun colorFor(selected: Boolean): Int {
        return ContextCompat.getColor(
            requireContext(),
            if (selected) R.color.todo_bottom_menu_text_color_selected else R.color.todo_bottom_menu_text_color
        )
    }

    fun visibilityFor(selected: Boolean): Int {
        return if (selected) View.VISIBLE else View.GONE
    }

    /**
     * onSortSelected runs before dismiss, and Cancel matches no branch, so tapping it only closes
     * the sheet.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.layoutSortOngoing -> onSortSelected(0)
            binding.layoutSortOverdue -> onSortSelected(1)
            binding.layoutSortCompleted -> onSortSelected(2)
        }
        dismiss()
    }

    companion object
}
