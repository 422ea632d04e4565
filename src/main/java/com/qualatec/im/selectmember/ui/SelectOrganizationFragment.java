/*
 * Shows the contacts of one organization department for selection, sharing the activity-wide
 * viewModel with sibling fragments. setSelectOptions supplies the mode and listener. initData2
 * then chooses which header views show for that mode and wires the select-all boxes and row taps.
 * initViews subscribes to the viewModel's select-all flag and contact list, then asks it to load
 * targetId and subTargetId. Results flow from the viewModel into the adapter and both boxes, and
 * user taps flow back to the viewModel or, in secret-chat mode, to selectListener.
 */
package com.qualatec.im.selectmember.ui;

import selectmode.SelectMode;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.model.SelectModel;
import com.qualatec.im.selectmember.adapter.GroupMemberAdapter;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SelectOrganizationFragment extends SelectBaseAbstractFragment {
    public RecyclerView personRecyclerView;
    public CheckBox selectAllCheckBox;
    /**
     * A second select-all box, kept in step with the first by the select-all observer.
     */
    public CheckBox selectAllStopCheckBox;
    public TextView orgPersonText;
    public TextView preOrgText;
    public TextView currentOrgText;
    public GroupMemberAdapter memberAdapter;
    public LinearLayout orgContactLayout;
    /**
     * Read by initData2 for header visibility and adapter setup, and by the row handler at each
     * tap. It is null until setSelectOptions is called.
     */
    public SelectMode selectMode;
    public String targetId;
    public String subTargetId;
    public SelectBaseAbstractFragment.SelectListener selectListener;
    public SelectBaseAbstractFragment.SelectCallback selectCallback;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_member_organization_dept;
    }

    @Override
    public void initData2(Bundle savedInstanceState, Intent intent) {
        preOrgText = (TextView) findViewAndBind(R.id.tv_contact_organization_pre, true);
        currentOrgText = (TextView) findView(R.id.tv_contact_organization_current);
        orgContactLayout = (LinearLayout) findView(R.id.rl_org_contact);
        orgPersonText = (TextView) findView(R.id.tv_org_person);
        selectAllCheckBox = (CheckBox) findView(R.id.iv_group_select_all);
        selectAllStopCheckBox = (CheckBox) findView(R.id.iv_group_select_all_stop);
        // The constant is on the left of equals, so a null selectMode falls into the last branch.
        // The secret-chat branch and the last branch set the same visibility. Only
        // SELECT_MODE_ORG_DELETE_MEMBERS shows orgContactLayout and hides the two department
        // texts.
        if (SelectMode.SELECT_MODE_SECRET_CHAT.equals(selectMode)){
            orgContactLayout.setVisibility(View.GONE);
            preOrgText.setVisibility(View.VISIBLE);
            currentOrgText.setVisibility(View.VISIBLE);
        }else if (SelectMode.SELECT_MODE_ORG_DELETE_MEMBERS.equals(selectMode)){
            preOrgText.setVisibility(View.GONE);
            currentOrgText.setVisibility(View.GONE);
            orgContactLayout.setVisibility(View.VISIBLE);
        }else {
            orgContactLayout.setVisibility(View.GONE);
            preOrgText.setVisibility(View.VISIBLE);
            currentOrgText.setVisibility(View.VISIBLE);
        }
        // Checked after the click selects everything in the viewModel, unchecked clears it. The
        // observer in initViews then mirrors the result onto both boxes.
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
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Same logic as the first box, so either box drives the one shared selection.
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
        // The list stays hidden until the contact-list observer receives a non-empty list.
        personRecyclerView.setVisibility(View.GONE);
        LinearLayoutManagerWrapper linearLayoutLayout = new LinearLayoutManagerWrapper(requireActivity(), LinearLayoutManager.VERTICAL, false);
        // selectMode is captured here, so setSelectOptions has to come before initData2.
        memberAdapter = new GroupMemberAdapter(requireActivity(),selectMode);
        personRecyclerView.setLayoutManager(linearLayoutLayout);
        personRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setItemClickListener(new GroupMemberAdapter.GroupMemberItemClickListener() {
            @Override
            public void onItemClick(View view, int position, GroupMemberContacts.SelectSatus selectSatus) {
                // Secret chat is single-pick: the tapped item goes straight to selectListener, and
                // the viewModel selection is untouched.
                if (selectMode == SelectMode.SELECT_MODE_SECRET_CHAT){
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    if (selectListener!=null){
                        selectListener.onSelect(item);
                    }
                    return;
                }
                // Depending on the adapter's status, the tapped item is added to the selection
                // (TYPE__SELECTED) or removed from it (TYPE_UN_SELECTED). For example, a tap at
                // position 0 reported as TYPE__SELECTED adds items[0].
                if (selectSatus == GroupMemberContacts.SelectSatus.TYPE__SELECTED){
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    viewModel.addSelectContact(item);
                }else if (selectSatus==GroupMemberContacts.SelectSatus.TYPE_UN_SELECTED){
                    SelectModel item = (SelectModel) memberAdapter.getItems().get(position);
                    viewModel.removeSelectContact(item);
                }else {
                    // Any other status shows a toast and leaves the selection unchanged.
                    showToast(R.string.group_selected_members_existed);
                }
            }
        });
        // This section is hidden in every mode.
        findView(R.id.rl_contact_organization).setVisibility(View.GONE);
    }

    @Override
    public void onViewClick(View v, int viewId) {
        super.onViewClick(v, viewId);
    }

    @Override
    public void initViews() {
        super.initViews();
        // The observer is tied to this fragment's lifecycle, so it stops when the fragment is
        // destroyed. setChecked does not fire the boxes' OnClickListeners, so mirroring the flag
        // cannot loop back into selectAll or unSelectAll.
        viewModel.getSelectAll().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean selectAll) {
                selectAllCheckBox.setChecked(selectAll);
                selectAllStopCheckBox.setChecked(selectAll);
            }
        });
        /**
         * 监听本部门以及子部门的列表更新
         */
        viewModel.getOriginContactList().observe(this, new Observer<List<SelectModel<?>>>() {
            @Override
            public void onChanged(List<SelectModel<?>> list) {
                // An empty list disables select-all and empties the adapter; the list keeps its
                // visibility.
                if (list.size() > 0) {
                    selectAllCheckBox.setEnabled(true);
                    selectAllStopCheckBox.setEnabled(true);
                    // The first non-empty list reveals the list, and it stays visible for later
                    // updates.
                    personRecyclerView.setVisibility(View.VISIBLE);
                    Logger.get().d("getContactUserInfoUpdateData", "外抛全部数据fragment页面接收到 ------------ ");
                    memberAdapter.setItems(list);
                }else {
                    selectAllCheckBox.setEnabled(false);
                    selectAllStopCheckBox.setEnabled(false);
                    // Passing the empty list still replaces the adapter's items, so stale rows
                    // from a previous department are cleared.
                    memberAdapter.setItems(list);
                }
            }
        });
        if (viewModel!=null){
            // The load is issued after both observers are attached, so this fragment reacts to its
            // result. It uses whatever ids were stored before this point, which may be null.
            viewModel.loadContacts(targetId,subTargetId);
        }
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public void refreshAdapter() {
        // memberAdapter is null until initData2 has run.
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTargetId(String targetId) {
        // Only stores the id and does not reload.
        this.targetId = targetId;
    }

    @Override
    public void setTargetAndLoad(String targetId,String subTargetId) {
        this.targetId = targetId;
        this.subTargetId = subTargetId;
        // A null viewModel means onCreate has not run yet, so only the ids are stored. initViews
        // will load them later.
        if (viewModel!=null){
            viewModel.loadContacts(targetId,subTargetId);
        }
    }

    /**
     * Must be called before initData2, because that method reads selectMode to set header
     * visibility and to build the adapter.
     */
    public void setSelectOptions(SelectBaseAbstractFragment.SelectListener selectListener, SelectBaseAbstractFragment.SelectCallback selectCallback, SelectMode selectMode) {
        this.selectListener = selectListener;
        this.selectCallback= selectCallback;
        this.selectMode = selectMode;
    }
}
