/*
 * Lets the user pick one of their organisations from a bottom sheet list. The list comes once from
 * OrgInfoProvider when the sheet is created and is copied into the adapter, so row positions match
 * its indexes. A tap refreshes every row and hands the chosen organisation straight to
 * selectCallback; closing or done only dismisses the sheet.
 */
package com.qualatec.ultratodo.dialog.bottomsheet.full

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoTeamListAdapter
import com.qualatec.ultratodo.databinding.TodoDialogSelectTeamBinding
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import app.share.ItemClickListener

class TodoSelectTeamDialog() : UltraBaseSheetDialog<TodoDialogSelectTeamBinding>(), View.OnClickListener{

	private val myOrgList = OrgInfoProvider.getInstance().myOrgList
	/**
	 * Set only by the two-argument constructor. Reading it before then throws, so initView closes
	 * the sheet when the system recreated it without that constructor.
	 */
	private lateinit var currentOrg: OrgInfoEntity
	/**
	 * The in-projection accepts a listener for any supertype of OrgInfoEntity.
	 */
	var selectCallback: ItemClickListener<in OrgInfoEntity>? = null

	constructor(callback: ItemClickListener<in OrgInfoEntity>, currentOrg: OrgInfoEntity) : this() {
		this.selectCallback = callback
		this.currentOrg = currentOrg
	}

	private fun initRecyclerView() {
		val recyclerView = binding.recyclerView
		recyclerView.layoutManager = TodoLinearLayoutManager(recyclerView.context)
		val adapter = TodoTeamListAdapter(TeamItemClickListener(recyclerView, this))
		// The current organisation's code is given to the adapter before its rows are filled.
		adapter.switchTeam(currentOrg.orgCode)
		// Clearing first keeps the adapter's rows identical to myOrgList, which
		// TeamItemClickListener indexes by position.
		adapter.dataList.clear()
		adapter.dataList.addAll(myOrgList)
		recyclerView.adapter = adapter
	}

	// Refreshes the team rows and passes the clicked team on to the callback
	private class TeamItemClickListener(val recyclerView: RecyclerView, val dialog: TodoSelectTeamDialog) : ItemClickListener<Int> {
		override fun onItemClick(position: Int) {
			// All rows are rebound, not just the tapped one, so the previously chosen row redraws
			// too.
			recyclerView.adapter?.notifyItemRangeChanged(0, dialog.myOrgList.size)
			dialog.selectCallback?.onItemClick(dialog.myOrgList[position])
		}
	}

	override fun initView(binding: TodoDialogSelectTeamBinding) {
		binding.imgClose.setOnClickListener(this)
		binding.tvDone.setOnClickListener(this)
		if (!::currentOrg.isInitialized) {
			dismiss()
			return
		}
	    initRecyclerView()
	}

	override fun getLayoutRes() = R.layout.todo_dialog_select_team

	/**
	 * Both buttons only dismiss, because any selection has already been reported on tap.
	 */
	override fun onClick(view: View?) {
		when (view) {
			binding.imgClose -> {
				dismiss()
			}
			binding.tvDone -> {
				dismiss()
			}
		}
	}
}
