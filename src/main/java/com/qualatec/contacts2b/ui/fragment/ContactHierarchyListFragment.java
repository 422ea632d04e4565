/*
 * Shows one level of a contact hierarchy in a RecyclerView and passes tapped rows to the inherited
 * listener. initViews builds the list and adapter. initData reads the organisation code,
 * department id and role from the arguments, asks a fragment-scoped view model to load departments
 * and members, and observes its row list. Each new list is diffed against the adapter's current
 * rows with HierarchyDiffCallback, so only changed rows are redrawn. For organisation views it
 * also watches an activity-scoped join result and shows a toast on success.
 */
package com.qualatec.contacts2b.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.adapter.OrgContactListAdapter;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contacts2b.viewmodel.ContactHierarchyListFragmentViewModel;
import com.qualatec.contacts2b.viewmodel.ContactOrgViewModel;
import com.qualatec.im.db.model.type.OrgMemberRoleType;

import util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContactHierarchyListFragment extends BaseAbsContactHierarchyListFragment {

    public ContactHierarchyListFragmentViewModel hierarchyViewModel;// 用于 层级列表UI绘制
    public ContactOrgViewModel orgViewModel;
    /**
     * Must be assigned before initData runs: it is passed to the view model and decides whether
     * the join-result observer is registered.
     */
    public FragmentType fragmentType;

    public RecyclerView recyclerView;
    public OrgContactListAdapter adapter;


    @Override
    public void initViews(Bundle savedInstanceState, Intent intent) {
        recyclerView = (RecyclerView) findViewById(R.id.rl_organization_contact_hierarchy_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new OrgContactListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Removes the default item animator so rows changed by the diff updates in initData are
        // redrawn without animation.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.setItemAnimator(null);
        }

        adapter.setOnItemClickListener(new OrgContactListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CDHDataEntity<?> data) {

                // The listener is a public field with no setter here and may be null; until a host
                // assigns it, clicks are dropped.
                if (getListener() != null) {
                     getListener().onItemSelected (data);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment must be created with an arguments bundle. A missing role key falls back to
        // the normal member role, while missing code keys come back null.
        Bundle arguments = getArguments();
        String orgCode = arguments.getString("ORG_INFO_CODE");
        String departmentId = arguments.getString("DEPARTMENT_INFO_CODE");
        int orgRole = arguments.getInt("ORG_ROLE", OrgMemberRoleType.TYPE_NORMAL.value);


        // Scoped to the activity, so fragments of that activity share this instance and its join
        // result; the hierarchy view model is scoped to this fragment and is discarded with it.
        orgViewModel = new ViewModelProvider(getActivity()).get(ContactOrgViewModel.class);
        hierarchyViewModel = new ViewModelProvider(this).get(ContactHierarchyListFragmentViewModel.class);
        // Called before the two loads, which take only the department id; the organisation code,
        // view type and role reach the view model only through this call.
        hierarchyViewModel.initOrgHierarchyListData(orgCode,departmentId,fragmentType,orgRole);
        hierarchyViewModel.getDepartmentList(departmentId);
        hierarchyViewModel.getDepartmentMemberList(departmentId);

        // Observed with the fragment as lifecycle owner, so delivery stops when it is destroyed.
        // The callback uses adapter, so initViews must have created it before the first value
        // arrives.
        hierarchyViewModel.getContactDepartmentHierarchyDataList().observe(this, new Observer<ArrayList<CDHDataEntity<?>>>() {
            @Override
            public void onChanged(ArrayList<CDHDataEntity<?>> data) {
                // A null list is treated as empty, so the diff removes every row instead of
                // failing.
                if (data == null) {
                    data = new ArrayList<>();
                }
                Logger.get().d("头像 + 数据刷新" + data);
                List<CDHDataEntity<?>> oldList = adapter.getData();
                // Diffs the adapter's current rows against the new list on the calling thread.
                // Move detection is off, so a reordered row appears as a removal plus an
                // insertion.
                DiffUtil.Callback callback = new HierarchyDiffCallback(oldList, data);
                DiffUtil.DiffResult hierarchyResult = DiffUtil.calculateDiff(callback, false);
                hierarchyResult.dispatchUpdatesTo(adapter);
                // The adapter's backing list is replaced right after the change notifications are
                // sent.
                adapter.updateData(data,"");
            }
        });

        // Only organisation-level views show the join toast; department views never observe join
        // results.
        if (fragmentType == FragmentType.FRAGMENT_TYPE_ORG) {
            // 加入组织成功时土司提醒
            orgViewModel.getJoinOrgResult().observe(this, new Observer<Resource<Result<Void>>>() {
                @Override
                public void onChanged(Resource<Result<Void>> resultResource) {
                    if (resultResource.status == Status.SUCCESS) {
                        ToastUtils.show("添加成功 ");
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_org_hierarchy_list;
    }

    // 条目类型 -100：成员，-300：部门
    public static class HierarchyDiffCallback extends DiffUtil.Callback {
        /**
         * Type -100 rows are matched by member user id and type -300 rows by department id. For
         * any other type, an equal tag alone counts as the same item with unchanged content. The
         * casts assume every -100 row holds a DepartmentMemberListInfoEntity and every -300 row a
         * DepartmentEntity; any other entity throws ClassCastException.
         */
        public List<CDHDataEntity<?>> oldData;
        public List<CDHDataEntity<?>> newData;

        public HierarchyDiffCallback(List<CDHDataEntity<?>> oldData, List<CDHDataEntity<?>> newData) {
            this.oldData = oldData;
            this.newData = newData;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Rows with different tags never match, so a member row replaced by a department row
            // at one position is redrawn.
            if (oldData.get(oldItemPosition).getType() != newData.get(newItemPosition).getType()) {
                return false;
            }
            if (oldData.get(oldItemPosition).getType() == -100&&
                    newData.get(newItemPosition).getType() == -100){
                CDHDataEntity<?> oldEntity = oldData.get(oldItemPosition);
                CDHDataEntity<?> newEntity = newData.get(newItemPosition);
                DepartmentMemberListInfoEntity oldItemEntity = (DepartmentMemberListInfoEntity) oldEntity.getEntity();
                DepartmentMemberListInfoEntity newItemEntity = (DepartmentMemberListInfoEntity) newEntity.getEntity();
                // TextUtils.equals treats two null ids as equal, so two members without ids are
                // compared by avatar and display name.
                if (TextUtils.equals(oldItemEntity.getUserId(), newItemEntity.getUserId())) {
                    // 同一成员，比较头像与显示名
                    String oldName = CommonUserInfoUtils.userDisplayName(oldItemEntity.getUserId(), oldItemEntity.getUserName(), oldItemEntity.getLocalName());
                    String newName = CommonUserInfoUtils.userDisplayName(newItemEntity.getUserId(),newItemEntity.getUserName(),  newItemEntity.getLocalName());
                    // The same member counts as unchanged only when both the avatar value and the
                    // userDisplayName result match; a change in either rebinds the row.
                    return TextUtils.equals(oldItemEntity.getUserLogo(), newItemEntity.getUserLogo())
                            && TextUtils.equals(oldName, newName);
                } else {
                    return false;
                }

            } else if (oldData.get(oldItemPosition).getType() == -300&&
                    newData.get(newItemPosition).getType() == -300) {

                CDHDataEntity<?> oldEntity = oldData.get(oldItemPosition);
                CDHDataEntity<?> newEntity = newData.get(newItemPosition);


                DepartmentEntity oldDepartmentEntity = (DepartmentEntity) oldEntity.getEntity();
                DepartmentEntity newDepartmentEntity = (DepartmentEntity) newEntity.getEntity();

                // The same department id with a new name counts as changed; no other department
                // field is compared.
                if (TextUtils.equals(oldDepartmentEntity.getDepartmentId(), newDepartmentEntity.getDepartmentId())) {
                    // 同一部门，比较部门名称
                    return TextUtils.equals(oldDepartmentEntity.getDepartmentName(), newDepartmentEntity.getDepartmentName());
                } else {
                    return false;
                }
            } else {
                // Rows of any other type with matching tags are reported unchanged, so the diff
                // never rebinds them.
                return true;
            }
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            if (oldData.get(oldItemPosition).getType() != newData.get(newItemPosition).getType()) {
                return false;
            }
            if (oldData.get(oldItemPosition).getType() == -100&&
                    newData.get(newItemPosition).getType() == -100){
                CDHDataEntity<?> oldEntity = oldData.get(oldItemPosition);
                CDHDataEntity<?> newEntity = newData.get(newItemPosition);

                DepartmentMemberListInfoEntity oldItemEntity = (DepartmentMemberListInfoEntity) oldEntity.getEntity();
                DepartmentMemberListInfoEntity newItemEntity = (DepartmentMemberListInfoEntity) newEntity.getEntity();
                // A member row's identity is its user id alone; avatar and name differences are
                // left to areContentsTheSame.
                if (TextUtils.equals(oldItemEntity.getUserId(), newItemEntity.getUserId())) {
                    return true;
                } else {
                    return false;
                }

            } else if (oldData.get(oldItemPosition).getType() == -300&&
                    newData.get(newItemPosition).getType() == -300) {

                CDHDataEntity<?> oldEntity = oldData.get(oldItemPosition);
                CDHDataEntity<?> newEntity = newData.get(newItemPosition);
                DepartmentEntity oldDepartmentEntity = (DepartmentEntity) oldEntity.getEntity();
                DepartmentEntity newDepartmentEntity = (DepartmentEntity) newEntity.getEntity();
                if (TextUtils.equals(oldDepartmentEntity.getDepartmentId(), newDepartmentEntity.getDepartmentId())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                // Any two rows sharing a tag other than -100 or -300 count as the same item, e.g.
                // two type-4 rows at different positions.
                return true;
            }

        }

        @Override
        public int getNewListSize() {
            // newData is never null on this fragment's path, because the observer replaces a null
            // list with an empty one.
            return newData.size();
        }

        @Override
        public int getOldListSize() {
            return oldData.size();
        }
    }
}
