/*
 * Lists the current user's external contacts for one organization, with search, removal, and
 * adding through the contact picker. initView reads the organization code and builds the list and
 * search bar. initData uses the adapter that initView created, takes the shared view model and
 * starts observing the full list and the add event. Full loads and search results are each sorted
 * by name before display, and the searching flag decides which of them controls the list and its
 * empty view. The picker is filtered so the user, existing contacts and organization members can't
 * be chosen, and removal goes through a confirmation dialog.
 */
package com.qualatec.external.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.DeduplicationRule;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.interf.ContactFilter;
import com.qualatec.common.business.contacts.interf.SelectContactsCallback;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.ISelectContact;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.router.RouterUtils;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.external.adapter.ExternalContactsAdapter;
import com.qualatec.external.model.AddExternalContactsResult;
import com.qualatec.external.model.ExternalContactRequestEntity;
import com.qualatec.external.model.RemoveExternalContactsResponse;
import com.qualatec.external.viewmodel.ExternalContactsViewModel;
import com.qualatec.im.base.BaseFragment;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import h1.DisplayUtils;

import io.rong.imlib.model.Conversation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import w0.EventBusHub;

import x1.AlertDialogBuilder;

public class ExternalContactsFragment extends BaseFragment {

    /**
     * Key for the organization code argument; requireArguments in initView throws if the fragment
     * has no arguments.
     */
    private static final String KEY_ARG_ORG_CODE = "org_code";

    public final String tag = ExternalContactsFragment.class.getSimpleName();

    public RecyclerView recyclerView;

    public ExternalContactsAdapter adapter;

    public BeemItemTouchCallBack touchCallBack;

    public String orgCode;

    /**
     * Obtained with the activity as owner, so fragments of the same activity share one instance.
     */
    public ExternalContactsViewModel viewModel;

    /**
     * Latest full list, sorted by name; null until the first load, which isContactAdded treats as
     * nobody added.
     */
    public List<ExternalContactInfoEntity> contacts;

    public View emptyView;

    public ContactSearchBar searchBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewClick(View view, int savedInstanceState) {

    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(requireActivity()).get(ExternalContactsViewModel.class);
        // A delete click on any row asks for confirmation before anything is removed.
        adapter.setActionListener(new ExternalContactsAdapter.ItemActionListener<ExternalContactInfoEntity>() {
            @Override
            public void onItemAction(View view, ExternalContactInfoEntity externalContactInfoEntity, int position) {
                showRemoveDialog(externalContactInfoEntity);
            }
        });
        String userId = UserCacheInfoManager.getInstance(getActivity()).getCurrentUserId();
        // Each emission of the full list goes to onContactsLoaded while this fragment's lifecycle
        // is at least started.
        viewModel.getExternalContacts(orgCode, userId)
                .observe(this, r->onContactsLoaded(r));
        // Each "event_add_external_contacts" emission opens the contact picker; the event's string
        // value is not read.
        EventBusHub.getDefault().with("event_add_external_contacts",String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String event) {
                        Bundle bundle = new Bundle();
                        // The picker shows private contacts but not external ones and allows no
                        // whole-department or whole-external selection. It deduplicates by user id
                        // and excludes this fragment's organization.
                        SelectContactsParams selectContactsParams = new SelectContactsParams.Builder()
                                .setFrom(From.AddExternal)
                                .setIncludePrivateContacts(true)
                                .setCanSelectDepartmentAllMembers(false)
                                .setCanSelectExternalAllMembers(false)
                                .setIncludeExternal(false)
                                .setDeduplicationRule(DeduplicationRule.UserId)
                                .setExcludeOrgCode(orgCode)
                                .build();
                        bundle.putParcelable(ContactExtras.SelectContactParam, selectContactsParams);
                        RouterUtils.routerSelectUsersActivity(ExternalContactsFragment.this.requireActivity(), bundle, new SelectContactsCallback() {
                            @Override
                            public void selectedContacts(AppCompatActivity activity, ArrayList<ISelectContact> iSelectContacts) {
                                // Example: picking A (no organization code), B (already in the
                                // list) and C (empty user id) yields one request, A with
                                // Consts.DefaultOrgCode.
                                List<ExternalContactRequestEntity> selectedIds = new ArrayList<>(iSelectContacts.size());
                                for (ISelectContact iSelectContact :
                                        iSelectContacts) {
                                    if (TextUtils.isEmpty(iSelectContact.getUserId())) {
                                        continue;
                                    }
                                    //过滤已有联系人
                                    if (isContactAdded(iSelectContact.getUserId())) {
                                        continue;
                                    }
                                    ExternalContactRequestEntity entity = new ExternalContactRequestEntity();
                                    // This local orgCode is the picked contact's organization and
                                    // hides the fragment field inside the loop.
                                    String orgCode = iSelectContact.getOrgCode();
                                    orgCode = TextUtils.isEmpty(orgCode) ? Consts.DefaultOrgCode : orgCode;
                                    entity.setExternalOid(orgCode);
                                    entity.setExternalUid(iSelectContact.getUserId());
                                    selectedIds.add(entity);
                                }
                                // With nothing new to add, the picker closes without sending a
                                // request.
                                if (selectedIds.size() == 0) {
                                    activity.finish();
                                    return;
                                }
                                addExternalContacts(activity, selectedIds);
                            }

                            @Override
                            public void onSelectedCallback(AppCompatActivity activity, CallbackResult callbackResult) {
                                SelectContactsCallback.super.onSelectedCallback(activity, callbackResult);
                            }
                        }, new ContactFilter() {
                            @Override
                            public SelectSate contactSelectSate(String orgCode, String departmentId, String userId) {
                                // The current user, contacts already in the list and members of
                                // this organization are all shown as already present and cannot be
                                // picked.
                                if (UserCacheInfoManager.getInstance(getActivity()).getCurrentUserId().equals(userId)) {
                                    return SelectSate.CanNotSelectOfHad;
                                }
                                if (isContactAdded(userId)) {
                                    return SelectSate.CanNotSelectOfHad;
                                }
                                // The outer class name is needed because the parameter orgCode
                                // hides the field here.
                                if (viewModel.isOrgMember(ExternalContactsFragment.this.orgCode, userId)) {
                                    return SelectSate.CanNotSelectOfHad;
                                }
                                return SelectSate.CanSelect;
                            }

                            @Override
                            public boolean canSelectedOfConversation(String userId, String orgCode) {
                                return ContactFilter.super.canSelectedOfConversation(userId, orgCode);
                            }

                            @Override
                            public boolean onContactClicked(AppCompatActivity activity, String orgCode, String departmentId, String userId) {
                                return ContactFilter.super.onContactClicked(activity, orgCode, departmentId, userId);
                            }

                            @Override
                            public void onMemberFullCallBack(AppCompatActivity activity) {
                                ContactFilter.super.onMemberFullCallBack(activity);
                            }
                        });
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_external_contacts;
    }

    @Override
    public void initView(Bundle savedInstanceState, Intent data) {
        // Read before anything else because the loads, the picker filter and the add and remove
        // requests all use it.
        this.orgCode = requireArguments().getString(KEY_ARG_ORG_CODE);
        this.emptyView = findView(R.id.external_contacts_empty_view);
        initRecyclerView();
        initSearchBar();
    }

    public final void initRecyclerView() {
        recyclerView = (RecyclerView) findView(R.id.external_contacts_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        adapter = new ExternalContactsAdapter(requireActivity());
        // 88dp is converted to pixels before it is passed to the callback.
        touchCallBack = new BeemItemTouchCallBack(DisplayUtils.dp2px(88f));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallBack);
        // The callback and adapter refer to each other: the adapter closes swipes and forwards
        // touch-downs through the callback, and the callback reports item moves to the adapter.
        itemTouchHelper.attachToRecyclerView(recyclerView);
        touchCallBack.setOnItemMoveListener(adapter);
        adapter.setTouchCallBack(touchCallBack);
        adapter.setItemClickListener(new BaseAdapter.OnItemClickListener() {

            @Override
            public boolean onItemLongClick(View view, ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                // The position indexes the adapter's current data, which holds the search results
                // while searching and the full list otherwise.
                ExternalContactInfoEntity item = adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Opens the private chat settings for the contact, with its user id as the target
                // and its organization code as the channel.
                bundle.putString("target_id", item.getExternalUserId());
                bundle.putString("channel_id", item.getOrgCode());
                bundle.putInt("from_value", 8);
                bundle.putSerializable("conversation_type", Conversation.ConversationType.PRIVATE);
                RouterUtils.routerActivity("/beem_conversation/private_chat_setting", bundle);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public final void initSearchBar() {
        searchBar = (ContactSearchBar) findView(R.id.search_bar);
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Clearing the text ends the search and redisplays the full list once it has
                // loaded. When that list is empty, only visibility changes and the adapter keeps
                // its last data.
                if (text.length() == 0) {
                    searching = false;
                    adapter.setSearchKeyword(null);
                    if (contacts != null) {
                        updateEmptyState(contacts);
                    }
                } else {
                    searching = true;
                    // The keyword is set before searching so the rows bound from the results are
                    // highlighted.
                    adapter.setSearchKeyword(text);
                    searchContacts(text);
                }
            }
        });
    }

    /**
     * Linear scan by external user id; returns false before the first load.
     */
    public final boolean isContactAdded(String userId) {
        if (contacts == null) {
            return false;
        }
        for (ExternalContactInfoEntity entity : contacts) {
            if (entity.getExternalUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private void onContactsLoaded(List<ExternalContactInfoEntity> data) {
        // Sorts the received list in place before it is stored or shown.
        sortByName(data);

        // Organization info is requested at most once per fragment instance.
        syncOrgInfo(data);

        contacts = data;
        //its searching now, empty state will be handled in searching process
        if (searching) {
            return;
        }
        updateEmptyState(contacts);
    }

    /**
     * Set on the first non-empty load so later reloads skip the organization sync.
     */
    public boolean orgSynced = false;

    public final void syncOrgInfo(List<ExternalContactInfoEntity> data) {
        // Empty or null data returns before the flag is set, so a later non-empty load still
        // triggers the sync.
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        if (orgSynced) {
            return;
        }
        orgSynced = true;
        ArrayList<String> orgIds = new ArrayList<>();
        // Collects distinct non-empty external organization ids in first-seen order; for
        // organizations [X, X, empty, Y] it sends [X, Y].
        for (ExternalContactInfoEntity entity : data) {
            if (entity == null || TextUtils.isEmpty(entity.getExternalOrgId())) {
                continue;
            }
            if (orgIds.contains(entity.getExternalOrgId())) {
                continue;
            }
            orgIds.add(entity.getExternalOrgId());
        }
        viewModel.syncOrgInfo(orgIds);
    }

    public final void updateEmptyState(List<ExternalContactInfoEntity> contactInfoEntities) {
        // An empty list only swaps visibility and leaves the adapter's data unchanged.
        if (contactInfoEntities.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(contactInfoEntities);
            // A full rebind also reapplies the current search highlighting to every row.
            adapter.notifyDataSetChanged();
        }
    }

    public final void searchContacts(String keyword) {
        String userId = UserCacheInfoManager.getInstance(getActivity()).getCurrentUserId();
        // The previous query's observers are removed so its late results cannot replace those for
        // a newer keyword.
        if (searchResults != null) {
            searchResults.removeObservers(this);
        }
        searchResults = viewModel.searchExternalContacts(orgCode, userId, keyword);
        searchResults.observe(this, r-> onSearchResultsLoaded(r));
    }

    /**
     * LiveData of the latest query; null until the first search.
     */
    private LiveData<List<ExternalContactInfoEntity>> searchResults;

    private void onSearchResultsLoaded(List<ExternalContactInfoEntity> contactInfoEntities) {
        // The last query's LiveData stays observed after the text is cleared, so this check keeps
        // a late emission from replacing the full list.
        if (!searching) {
            return;
        }
        sortByName(contactInfoEntities);
        updateEmptyState(contactInfoEntities);
    }

    public final void addExternalContacts(AppCompatActivity activity, List<ExternalContactRequestEntity> externals) {
        // Held weakly so the observer does not keep the picker alive; if the picker is gone when
        // the result arrives, a failure toast is shown.
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        viewModel.addExternalContacts(orgCode, externals, 0).observe(this,
                new Observer<Resource<AddExternalContactsResult>>() {
                    @Override
                    public void onChanged(Resource<AddExternalContactsResult> addExternalContactsResultResource) {
                        // Any status other than LOADING hides the spinner.
                        if (addExternalContactsResultResource.status == Status.LOADING) {
                            showLoading("");
                        } else {
                            hideLoading();
                            if (addExternalContactsResultResource.status == Status.SUCCESS) {
                                AddExternalContactsResult result = addExternalContactsResultResource.data;
                                // A null result, a false operateSuccess or a missing picker all
                                // count as failure.
                                if (result == null || !result.isOperateSuccess() || activityRef.get() == null) {
                                    String info = getString(R.string.add_external_failed_tip);
                                    showToast(info);
                                    return;
                                }
                                // On success the picker is finished and the reference dropped.
                                activityRef.get().finish();
                                activityRef.clear();
                            } else {
                                // Other statuses show the resource's own message.
                                showToast(addExternalContactsResultResource.message);
                            }
                        }
                    }
                });
    }

    /**
     * Removes the external contact.
     */
    public final void removeExternalContact(ExternalContactInfoEntity item) {
        // Toggles the loading indicator, logs and shows the message on failure; the displayed
        // list is not changed here.
        viewModel.removeExternalContact(orgCode, item.getExternalUserId(), item.getExternalOrgId(), 0)
                .observe(this, new Observer<Resource<Result<RemoveExternalContactsResponse>>>() {
                    @Override
                    public void onChanged(Resource<Result<RemoveExternalContactsResponse>> resultResource) {
                        // Logs every emission, including the loading one.
                        Log.d(tag, "removeExternalContact  version:" + resultResource);
                        if (resultResource.status == Status.LOADING) {
                            showLoading("");
                        } else {
                            hideLoading();
                            if (resultResource.status != Status.SUCCESS) {
                                showToast(resultResource.message);
                            }
                        }
                    }
                });
    }

    public final void showRemoveDialog(ExternalContactInfoEntity item) {
        // A new dialog is built for each request. Only the confirm button removes the item, and
        // both buttons report the click to analytics.
        new AlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.tip))
                .setMessage(getString(R.string.remove_external_tip))
                .setMessageGravity(Gravity.CENTER)
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text))
                .setCancelListener(ExternalContactsFragment::onCancelClicked)
                .setConfirmListener(v->onRemoveClicked(item,v))
                .show();
    }

    @SensorsDataInstrumented
    private void onRemoveClicked(ExternalContactInfoEntity item, View view) {
        removeExternalContact(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public static void onCancelClicked(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Names that are empty or start with "#" are pushed toward the end and are equal among
     * themselves. Otherwise it uses case-sensitive String.compareTo, so "Bob" sorts before
     * "alice".
     */
    public static int compareByName(ExternalContactInfoEntity left, ExternalContactInfoEntity right) {
        String l = left.getName();
        String r = right.getName();

        boolean lLast = TextUtils.isEmpty(l) || l.startsWith("#");
        boolean rLast = TextUtils.isEmpty(r) || r.startsWith("#");
        if (lLast || rLast) {
            // Example: left "#1" and right "Ann" give lLast true and rLast false, so the result is
            // 1 and left sorts after right; two "#" names give 0.
            return lLast == rLast ? 0 : (lLast ? 1 : -1);
        }
        return l.compareTo(r);
    }

    public final void sortByName(List<ExternalContactInfoEntity> list) {
        // Collections.sort is stable, so names that compare equal, including all empty or "#"
        // names, keep their incoming order.
        Collections.sort(list, (lhs, rhs) -> compareByName(lhs, rhs));
    }

    /**
     * True while the search text is non-empty; it decides whether full-list loads or search
     * results drive the display.
     */
    public boolean searching;
}
