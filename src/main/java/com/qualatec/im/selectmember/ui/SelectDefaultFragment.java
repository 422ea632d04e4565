/*
 * Shows a plain list of selectable contacts, backed by the activity-shared viewModel. initData2
 * binds the views and hides the container, both select-all boxes and the list. It then wires the
 * boxes and row taps into the viewModel. setTargetAndLoad stores the ids and asks the viewModel to
 * load contacts. The class itself never observes viewModel data, never fills the adapter and never
 * makes the list visible.
 */
package com.qualatec.im.selectmember.ui;

import selectmode.SelectMode;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.selectmember.adapter.GroupMemberAdapter;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 查询默认的联系人
 */
public class SelectDefaultFragment extends SelectBaseAbstractFragment {
    public RecyclerView personRecyclerView;
    public CheckBox selectAllCheckBox;
    /**
     * A second select-all box whose click handler matches the first one.
     */
    public CheckBox selectAllStopCheckBox;
    public String targetId;
    public String subTargetId;
    public GroupMemberAdapter memberAdapter;
    public ConstraintLayout layoutGroupOrg;
    public ConstraintLayout layoutGroupContainer;
    /**
     * Decides how a row tap is handled. It is null until setSelectOptions is called.
     */
    public SelectMode selectMode;
    public SelectListener selectListener;
    public SelectCallback selectCallback;

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        layoutGroupOrg = (ConstraintLayout) findViewAndBind(R.id.layout_group_org, true);
        layoutGroupContainer = (ConstraintLayout) findView(R.id.layout_group_container);
        selectAllCheckBox = (CheckBox) findView(R.id.iv_group_select_all);
        selectAllStopCheckBox = (CheckBox) findView(R.id.iv_group_select_all_stop);
        // The container, both select-all boxes and the list all start GONE.
        layoutGroupContainer.setVisibility(View.GONE);
        selectAllCheckBox.setVisibility(View.GONE);
        selectAllStopCheckBox.setVisibility(View.GONE);
        // The box's checked state after the click decides the action: checked selects everything
        // in the viewModel, unchecked clears the selection.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    //全选
                    viewModel.selectAll();
                } else {
                    //全不选
                    viewModel.unSelectAll();
                }
                // Reports the click to the Sensors Data analytics SDK after the selection has been
                // changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Same logic as the first box, so either box toggles the one shared selection.
        selectAllStopCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    //全选
                    viewModel.selectAll();
                } else {
                    //全不选
                    viewModel.unSelectAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //初始化列表
        personRecyclerView = (RecyclerView) findView(R.id.lv_group_persons);
        personRecyclerView.setVisibility(View.GONE);
        LinearLayoutManagerWrapper linearLayoutLayout = new LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // The adapter receives selectMode once, here. setSelectOptions must therefore run before
        // initData2, or the adapter is built with a null mode.
        memberAdapter = new GroupMemberAdapter(requireActivity(), selectMode);
        personRecyclerView.setLayoutManager(linearLayoutLayout);
        personRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setItemClickListener(new GroupMemberAdapter.GroupMemberItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GroupMemberContacts.SelectSatus selectSatus) {
                // In secret-chat mode a tap picks exactly one contact and passes it to
                // selectListener, bypassing the viewModel selection. With no listener set, the tap
                // does nothing.
                if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT){
                    // position indexes the adapter's current items, which are cast to SelectModel.
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    if (selectListener!=null){
                        selectListener.onSelect(item);
                    }
                    return;
                }
                // The status reported by the adapter picks the action: TYPE__SELECTED adds the
                // tapped item to the viewModel selection, and TYPE_UN_SELECTED removes it. For
                // example, a tap at position 2 reported as TYPE_UN_SELECTED removes items[2].
                if (selectSatus == GroupMemberContacts.SelectSatus.TYPE__SELECTED){
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    viewModel.addSelectContact(item);
                }else if (selectSatus==GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED){
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    viewModel.removeSelectContact(item);
                }else {
                    // Any other status leaves the selection unchanged and only shows the
                    // group_selected_members_existed toast.
                    showToast(R.string.group_selected_members_existed);
                }
            }
        });
    }

    @Override
    public void onViewClick(View v, int viewId) {
        super.onViewClick(v, viewId);

    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_member_default;
    }
    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public void refreshAdapter() {
        // Rebinds every row. memberAdapter is null until initData2 has run.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTargetId(String targetId) {
        // Only stores the id. No load is triggered, unlike setTargetAndLoad.
        this.targetId = targetId;
    }

    @Override
    public void setTargetAndLoad(String targetId,String subTargetId) {
        this.targetId = targetId;
        this.subTargetId = subTargetId;
        // Before onCreate the viewModel is null, so only the ids are kept and nothing is loaded.
        if (viewModel!=null){
            viewModel.loadContacts(targetId,subTargetId);
        }
    }

    /**
     * Stores the tap listener, callback and mode. The mode is read by the adapter when initData2
     * builds it, and by the row handler at each tap.
     */
    public void setSelectOptions(SelectListener selectListener, SelectCallback selectCallback, SelectMode selectMode) {
        this.selectListener = selectListener;
        this.selectCallback= selectCallback;
        this.selectMode = selectMode;
    }
}
