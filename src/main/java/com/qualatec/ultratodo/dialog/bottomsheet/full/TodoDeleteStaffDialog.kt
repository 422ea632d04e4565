/*
 * Shows the staff assigned to a task in a bottom sheet, where rows can be removed by tapping and
 * more can be picked through ContactSelector, up to 50. The list passed to the two-argument
 * constructor is edited in place; removals and picks both go through the same steps: change
 * staffList, notify the adapter, then refresh the count text, the empty view and the add button.
 * On dismissal the optional DismissCallback is told, so the caller can read the edited list
 * afterwards.
 */
package com.qualatec.ultratodo.dialog.bottomsheet.full

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.account2.appContext
import app.account2.getContextOrNull
import app.todo.ui.ContactSelector
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoDeleteStaffListAdapter
import com.qualatec.ultratodo.databinding.TodoDialogDeleteStaffBinding
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import listener.DismissCallback
import app.share.ItemClickListener
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * The no-argument constructor leaves staffList empty and no callback, which is what a system
 * re-creation of the sheet gets.
 */
class TodoDeleteStaffDialog() : UltraBaseSheetDialog<TodoDialogDeleteStaffBinding>(), View.OnClickListener {

	/**
	 * Kept as the caller's own list object, so the removals and picks made here are visible to the
	 * caller.
	 */
	var staffList: MutableList<TodoDataStaff> = ArrayList()
	private val maxStaff = 50
	private var dismissCallback: DismissCallback? = null

	constructor(dataList: MutableList<TodoDataStaff>, callback: DismissCallback) : this() {
		this.staffList = dataList
		this.dismissCallback = callback
	}

	/**
	 * updateAddButton is called from here, so every list change also refreshes the add button.
	 */
	private fun updateEmptyView() {
		if (staffList.isNotEmpty()) {
			binding.emptyView.visibility = View.GONE
		} else {
			getContextOrNull()?.let {
				binding.emptyView.updateEmptyState(6, it)
			}
		}
		updateAddButton()
	}

	override fun initView(binding: TodoDialogDeleteStaffBinding) {
		binding.imgClose.setOnClickListener(this)
		binding.tvDone.setOnClickListener(this)
		binding.tvAddAssignee.setOnClickListener(this)
		initRecyclerView()

		updateStaffCount()
		updateEmptyView()
	}

	/**
	 * With maxStaff at 50 the wording follows staffList.size: for example 3 picks the plural
	 * string with "3" and "50", while 0 or 1 picks the singular one; both numbers are formatted
	 * for the default locale.
	 */
	private fun updateStaffCount() {
		val symbol = NumberFormat.getInstance(Locale.getDefault())
		val text = if (maxStaff == 1) {
			String.format(getString(R.string.todo_assignee_single), symbol.format(staffList.size), symbol.format(maxStaff))
		} else if (staffList.size > 1) {
			String.format(getString(R.string.todo_assignees_count), symbol.format(staffList.size), symbol.format(maxStaff))
		} else {
			String.format(getString(R.string.todo_assignee_count), symbol.format(staffList.size), symbol.format(maxStaff))
		}
		binding.tvStaffCount.text = text
	}

	/**
	 * ContactSelector is a shared object, so its limit, flags and listener are set again before
	 * each opening.
	 */
	private fun openStaffPicker() {
		val activity = activity ?: return
		val selector = ContactSelector
		selector.maxSelect = 50
		selector.clearOnOpen = false
		selector.countPreselected = true
		selector.listener = object : ContactSelector.ContactSelectCallback {
			override fun onStaffSelected(result: List<TodoDataStaff>) {
				// The list is refilled in place rather than reassigned, because this same object
				// was handed to the adapter.
				staffList.clear()
				staffList.addAll(result)
				binding.recyclerView.adapter?.notifyDataSetChanged()
				updateStaffCount()
				updateEmptyView()
			}
		}
		selector.openSelector(activity, staffList)
	}

	/**
	 * Adding is disabled once the list reaches maxStaff, both by the grey background and by making
	 * the view unclickable.
	 */
	private fun updateAddButton() {
		val enabled = staffList.size < maxStaff
		binding.tvAddAssignee.background = ContextCompat.getDrawable(appContext(), if (enabled) R.drawable.todo_btn_main_bc else R.drawable.todo_btn_main_disable_bc)
		binding.tvAddAssignee.isClickable = enabled
	}

	private fun initRecyclerView() {
		val recyclerView = binding.recyclerView
		recyclerView.layoutManager = TodoLinearLayoutManager(recyclerView.context)
		val adapter = TodoDeleteStaffListAdapter(staffList, object : ItemClickListener<Int> {
			override fun onItemClick(position: Int) {
				// Removing at position 1 of 5 rows leaves 4, so the next line rebinds positions 1
				// through 3, whose indexes have shifted.
				staffList.removeAt(position)
				recyclerView.adapter?.let {
					it.notifyItemRemoved(position)
					it.notifyItemRangeChanged(position, staffList.size - position)
				}

				updateStaffCount()
				updateEmptyView()
			}
		})

		recyclerView.adapter = adapter
	}

	override fun onClick(view: View?) {
		when (view) {
			// Close and done both only dismiss; edits are already applied to staffList.
			binding.imgClose, binding.tvDone -> {
				dismiss()
			}
			binding.tvAddAssignee -> {
				openStaffPicker()
			}
		}
	}

	override fun onDismiss(dialog: DialogInterface) {
		// The callback runs after the base dismissal.
		super.onDismiss(dialog)
		dismissCallback?.onDismiss()
	}

	override fun getLayoutRes() = R.layout.todo_dialog_delete_staff
}
