/*
 * A bottom-sheet dialog for choosing which organization (team) to save into. initView loads the
 * list on Dispatchers.IO, then binds it to the RecyclerView on the main thread.
 * filterEffectiveOrgId collects the codes of effective organizations. filterEffectiveOrgList keeps
 * only the user's organizations whose code is in that list. Tapping a row stores its orgCode in
 * selectOrgId and enables Confirm. Confirm hands selectOrgId to the view model, with
 * onDialogDismiss as its completion callback; Cancel dismisses with false.
 */
package com.qualatec.ultradrive.dialog

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultradrive.R
import com.qualatec.ultradrive.ShimoSaveDriveSelectTeamViewModel
import com.qualatec.ultradrive.bean.ShimoSelectTeam
import com.qualatec.ultradrive.databinding.BudActivitySaveDriveSelectTeamBinding
import com.qualatec.ultradrive.adapter.SelectItemClickListener
import com.qualatec.ultradrive.adapter.SelectTeamItemDecoration
import com.qualatec.ultradrive.adapter.SelectTeamListAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

import drive.ui.PurviewEffectiveData

import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriveSelectTeamDialog :
    UltraBaseSheetDialog<BudActivitySaveDriveSelectTeamBinding>() {

    /**
     * 弹窗关闭回调
     */
    var dismissCallback: ((isTeamSelect: Boolean) -> Unit)? = null

    /**
     * 是否默认选择第一行
     */
    var isCheckFirst: Boolean = false

    /**
     * 用于存放当前保存的位置
     */
    var selectOrgId = ""

    private val main = Dispatchers.Main
    private val background = Dispatchers.IO

    /**
     * Scoped to this dialog fragment, so it lives only as long as the dialog.
     */
    private val viewModel: ShimoSaveDriveSelectTeamViewModel by viewModels()

    override fun getLayoutRes(): Int {
        return R.layout.bud_activity_save_drive_select_team
    }

    override fun isUseCustomizedAnim(): Boolean {
        return true
    }

    override fun initView(binding: BudActivitySaveDriveSelectTeamBinding) {
        initRecyclerView()

        // Wires the buttons before the list finishes loading, so Confirm starts disabled unless a
        // caller set selectOrgId beforehand.
        setButton()
    }

    private fun initRecyclerView() {

        val effectiveOrgIdList = mutableListOf<String>()
        val orgDataList = mutableListOf<ShimoSelectTeam>()

        // Both lists are filled on the IO thread and read on the main thread only after that
        // withContext returns, so the adapter sees the finished data.
        lifecycleScope.launch {
            //在后台线程筛选当前有效的team数据list
            withContext(background) {
                //筛选有效组织
                filterEffectiveOrgId(effectiveOrgIdList)
                //过滤组织，并将其转换为ShimoSelectTeam数据
                filterEffectiveOrgList(effectiveOrgIdList, orgDataList, this@DriveSelectTeamDialog)
            }
            //在ui线程加载adapter
            withContext(main) {
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManagerWrapper(context)
                    addItemDecoration(SelectTeamItemDecoration(context))
                    adapter =
                        SelectTeamListAdapter(object : SelectItemClickListener<Int> {
                            override fun onItemClick(position: Int) {
                                // Rebinds every row, from 0 to the list size, so the previously
                                // chosen row and the new one both redraw.
                                this@apply.adapter?.notifyItemRangeChanged(
                                    0,
                                    orgDataList.size
                                )
                                selectOrgId = orgDataList[position].orgCode
                                //设置确认按钮可点击
                                this@DriveSelectTeamDialog.setConfirmClickable()
                            }

                        }).apply {
                            dataList.clear()
                            // The adapter gets its own copy of the rows; later changes to
                            // orgDataList do not reach it.
                            dataList.addAll(orgDataList)
                        }
                }
                // Runs again after loading, because filterEffectiveOrgList may have preselected
                // the first row and set selectOrgId.
                setConfirmClickable()
            }
        }
    }

    /**
     * 获取当前的有效组织的组织Code
     */
    private fun filterEffectiveOrgId(effectiveOrgIdList: MutableList<String>) {
        // filterEffectiveOrgList reads effectiveOrgIdList right after this method returns, so only
        // codes added by then can match.
        OrgInfoProvider.getInstance().getBusinessConfigList {
            it?.forEach { bean ->
                val purview = PurviewEffectiveData(
                    bean.orgCode,
                    OrgInfoProvider.getInstance().getOrgShortName(bean.orgCode),
                    bean.status,
                    bean.saleType
                )
                if (purview.isEffective()) {
                    // A null oid is stored as an empty string.
                    effectiveOrgIdList.add(purview.oid ?: "")
                }
            }
        }
    }

    /**
     * 将组织数据转换为 ShimoSelectTeam
     */
    private fun filterEffectiveOrgList(
        effectiveOrgIdList: MutableList<String>,
        orgDataList: MutableList<ShimoSelectTeam>,
        dialog: DriveSelectTeamDialog
    ) {
        // Keeps the order of getMyOrgList. If it returns null, nothing is added and the dialog
        // shows an empty list.
        OrgInfoProvider.getInstance().getMyOrgList()?.forEachIndexed { index, item ->
            if (effectiveOrgIdList.contains(item.orgCode)) {
                // Example: the orgs are A (not effective), B and C, and isCheckFirst is true. A is
                // skipped, B is added while the list is empty and gets true, and C gets false.
                val isFirstShown = orgDataList.isEmpty() && dialog.isCheckFirst
                orgDataList.add(
                    ShimoSelectTeam(
                        item.orgCode,
                        item.orgName,
                        item.logoUrl,
                        isFirstShown
                    )
                )
                // The first row counts over the filtered list, so the preselected
                // code is the first effective org shown.
                if (isFirstShown) {
                    dialog.selectOrgId = item.orgCode
                }
            }
        }
    }


    /**
     * 关闭弹窗
     * @param isTeamSelect 是否选择了组织
     */
    fun onDialogDismiss(isTeamSelect: Boolean) {
        // Dismisses first, then tells the caller whether a team was chosen.
        dismiss()
        dismissCallback?.invoke(isTeamSelect)
    }

    private fun setButton() {
        binding.tvCancel.setOnClickListener {
            onDialogDismiss(false)
        }

        binding.tvConfirm.setOnClickListener {
            // The view model gets the current selection and calls onDialogDismiss when it
            // finishes.
            viewModel.selectSavePath(selectOrgId, ::onDialogDismiss)
        }
        setConfirmClickable()
    }

    /**
     * 设置确认按钮可点击状态
     */
    fun setConfirmClickable() {
        // An empty selectOrgId means nothing is chosen. The button then ignores clicks and is
        // dimmed to 30% opacity.
        val isClickable = selectOrgId.isNotEmpty()
        binding.tvConfirm.apply {
            this.isClickable = isClickable
            if (isClickable)
                alpha = 1f
            else
                alpha = 0.3f
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any list load that is still running, so its main-thread step never touches a
        // destroyed view.
        lifecycleScope.cancel()
    }
}
