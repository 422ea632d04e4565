/*
 * Shows an organization's external contacts in a list with swipe actions, search, add and remove.
 * The activity-scoped view model delivers the full list through getResult into onContactsLoaded,
 * which sorts it, starts a one-time org info sync and shows it unless a search is active. Search
 * replies arrive separately in onSearchResult and are dropped once the keyword is cleared. The add
 * bus event opens the selection UI with an ExternalContactsCallback, which returns through
 * callAddExternalContacts, and a successful removal reloads the whole list. initViews uses the
 * adapter that initData creates, so initData has to run first.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.request.AddExternalContactsResult;
import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;
import com.qualatec.contact.core.model.response.AddExternalContactSuccessInfo;
import com.qualatec.contact.core.model.response.RemoveExternalContactsResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.BaseAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ExternalContactsAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ViewHolder;
import com.qualatec.contact.kit.contactbook.viewmodule.ExternalContactsViewModel;
import com.qualatec.imkit.widget.BeemItemTouchCallBack;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import app.contact.ui.ContactManagerServiceImpl;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.util5.DensityUtils;
import util.ResourceUtils;

import account.AccountManager2;

import bus.LiveDataBus;

import dialog.AlertDialogBuilder;

public class ExternalContactsFragment extends BaseFragment implements OnLoadMoreListener {
    public final String tag = ExternalContactsFragment.class.getSimpleName();
    /**
     * A display name that starts with this marker sorts after all ordinary names.
     */
    public final String separator = "#";
    /**
     * Holds the full sorted list. It stays null until the first load, so isContactExists reports
     * false before then and clearing the search leaves the view untouched.
     */
    public List<ExternalContactInfoEntity> contacts;
    public RecyclerView recyclerView;
    public ExternalContactsAdapter adapter;
    public ContactSearchBar searchBar;
    public View emptyView;
    public ExternalContactsViewModel viewModel;
    public String orgCode;
    public BeemItemTouchCallBack touchCallback;
    public ImageView emptyIcon;
    public TextView emptyTip;
    /**
     * True while the search keyword is non-empty. It keeps full-list reloads off screen and lets
     * search replies through.
     */
    public boolean searching;

    /**
     * After each load this is the same list object as contacts.
     */
    public List<ExternalContactInfoEntity> results = new ArrayList<>();
    /**
     * Makes syncOrgInfo run at most once per fragment instance.
     */
    public boolean orgInfoSynced = false;

    /**
     * initData reads the "org_code" argument back with requireArguments, so a fragment created
     * without this method fails there.
     */
    public static ExternalContactsFragment newInstance(String orgCode) {
        ExternalContactsFragment fragment = new ExternalContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("org_code", orgCode);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initSearchBar() {
        searchBar = findView(R.id.search_bar);
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String keyword) {
                // An empty keyword leaves search mode and restores the full list, if one has
                // loaded.
                if (keyword.length() == 0) {
                    searching = false;
                    adapter.setKeyword(null);
                    if (contacts != null) {
                        updateView(contacts, false);
                    }
                } else {
                    searching = true;
                    adapter.setKeyword(keyword);
                    // Each non-empty change starts a new view model search and observes a new
                    // result.
                    searchExternalContacts(keyword);
                }
            }
        });
    }

    @SensorsDataInstrumented
    public static void onCancelClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void searchExternalContacts(String keyword) {
        AccountManager2 accountManager = AccountManager2.getInstance();
        // The search is scoped by org code and the current user id. Because the fragment is the
        // lifecycle owner, delivery stops once the fragment is destroyed.
        viewModel.searchExternalContacts(orgCode, accountManager.getCurrentUser().getCurrentUserId(), keyword).observe(this, result -> onSearchResult(result));
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_fragment_external_contacts;
    }

    @Override
    public void onViewClicked(View v, int viewId) {

    }

    @Override
    public void initData(Bundle rootArgs, Intent intent) {
        orgCode = requireArguments().getString("org_code");
        emptyView = findView(R.id.external_contacts_empty_view);
        emptyIcon = emptyView.findViewById(R.id.iv_status_icon);
        emptyTip = emptyView.findViewById(R.id.tv_status_tip);
        initRecyclerView();
        initSearchBar();

    }

    @Override
    public void initViews() {
        // The view model is scoped to the activity, so it survives fragment recreation and is
        // shared with anything else in that activity that asks for it.
        viewModel = new ViewModelProvider(requireActivity()).get(ExternalContactsViewModel.class);
        adapter.setDeleteListener(new ExternalContactsAdapter.OnDeleteClickListener<ExternalContactInfoEntity>() {
            @Override
            public void onDeleteClick(View view, ExternalContactInfoEntity item, int po) {
                showRemoveDialog(item);
            }
        });
        // The observer is attached before the load starts, so the result reaches onContactsLoaded.
        viewModel.getResult().observe(this, result -> onContactsLoaded(result));
        viewModel.getExternalContacts(orgCode);
        // The host activity's title bar posts this event when the add button is tapped.
        LiveDataBus.get().with("event_add_external_contacts", String.class).observe(this, msg -> onAddExternalClick(msg));
    }

    public final void initRecyclerView() {
        recyclerView = findView(R.id.external_contacts_list);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(requireActivity()));
        adapter = new ExternalContactsAdapter(requireActivity());
        // The swipe distance is 88dp converted to pixels. The callback and the adapter are linked
        // both ways, so moves reach the adapter and the adapter can reach the callback.
        touchCallback = new BeemItemTouchCallBack(DensityUtils.dp2px(88.0F));
        //创建ItemTouchHelper并设置回调
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
        //关联ItemTouchHelper和RecyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView);
        touchCallback.setOnItemMoveListener(adapter);
        adapter.setTouchCallback(touchCallback);
        adapter.setItemClickListener(new BaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, ViewHolder holder, int position) {
                // The position indexes the adapter's current data, which is the search result list
                // while a search is active.
                ExternalContactInfoEntity info = adapter.getData().get(position);

                ProfileCardActivity.launchNormalProfileCard(getActivity(), orgCode, orgCode, info.getExternalUserId(), info.getExternalOrgId(), "");
            }

            @Override
            public boolean onItemLongClick(View itemView, ViewHolder holder, int position) {

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Checks the full loaded list, not the current search results. Before the first
     * onContactsLoaded no contact counts as existing.
     */
    public final boolean isContactExists(String externalUserId) {
        if (contacts == null) {
            return false;
        }
        for (ExternalContactInfoEntity contact : contacts) {
            if (contact.getExternalUserId().equals(externalUserId)) {
                return true;
            }
        }

        return false;
    }

    public final void onContactsLoaded(List<ExternalContactInfoEntity> result) {
        // A null result is treated as an empty list, so the empty view appears instead of a crash.
        if (result == null) {
            result = new ArrayList<>();
        }
        results = result;

        // The sort happens in place, so the list object received from the view model is itself
        // reordered.
        sortContacts(results);
        syncOrgInfo(results);

        contacts = results;
        // During a search the new list is only stored. It becomes visible once the keyword is
        // cleared.
        if (!searching) {
            updateView(contacts, false);
        }
    }

    public final void onAddExternalClick(String msg) {
        // Selection is delegated to the UI provider from the SDK config, and its callback wraps
        // this fragment.
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                .selectContacts(requireActivity(), orgCode, new ExternalContactsCallback(ExternalContactsFragment.this));
    }

    public final void callAddExternalContacts(Activity activity, List<ExternalContactRequestEntity> externalContacts) {
        //添加EXTERNAL
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        viewModel.addExternalContacts(orgCode, externalContacts, 0)
                .observe(this, new Observer<Resource<AddExternalContactsResult>>() {
                    @Override
                    public void onChanged(Resource<AddExternalContactsResult> result) {
                        // A loading status shows the dialog. Every other status hides it before
                        // the outcome is handled.
                        if (result.status == Status.LOADING) {
                            showLoadingDialog("");
                        } else {
                            hideLoadingDialog();
                            if (result.status == Status.SUCCESS) {
                                if (result.data != null && result.data.isOperateSuccess() && activityRef.get() != null) {
                                    List<AddExternalContactSuccessInfo> successList = result.data.getSuccessList();
                                    // Counts as full success when the success list is null or at
                                    // least as long as the request. For example, 3 contacts sent
                                    // with 3 returned finishes the activity, while 3 sent with 2
                                    // returned shows the dialog reporting 2.
                                    if (successList == null || successList.size() >= externalContacts.size()) {
                                        //完全添加成功
                                        Activity act = activityRef.get();
                                        // The reference is cleared so any later emission finds
                                        // null and falls to the failure branch instead of
                                        // finishing the activity twice.
                                        activityRef.clear();

                                        if (act != null && !act.isFinishing() && !act.isDestroyed()) {
                                            act.finish();
                                        }


                                    } else {
                                        //部分添加成功,显示dialog
                                        String msg = ResourceUtils.getFormattedString(R.string.beem_contact_kit_add_external_result_remind, successList.size());
                                        new AlertDialogBuilder(activityRef.get())
                                                .setMessageGravity(Gravity.CENTER)
                                                .setMessage(msg)
                                                .setConfirmText(R.string.baselib_confirm)
                                                .show();

                                    }
                                } else {
                                    // This branch is reached when the data is null, the operation
                                    // is not marked successful, or the activity is no longer
                                    // reachable.
                                    showToast(getString(R.string.add_external_failed_tip));
                                }
                            } else {
                                // For any status other than success or loading, the message
                                // carried by the resource is shown.
                                showToast(result.message);
                            }
                        }
                    }
                });
    }

    public final void removeContact(ExternalContactInfoEntity contact) {
        // On success the whole list is reloaded instead of the row being dropped locally, so
        // onContactsLoaded sorts it again and refreshes the view unless a search is active.
        viewModel.removeExternalContact(orgCode, contact.getExternalUserId(), contact.getExternalOrgId(),0)
                .observe(this, new Observer<Resource<com.qualatec.baselib.net.resultBean.Result<RemoveExternalContactsResponse>>>() {
                    @Override
                    public void onChanged(Resource<Result<RemoveExternalContactsResponse>> resource) {
                        if (resource.status == Status.LOADING) {
                            showLoadingDialog("");
                        } else {
                            hideLoadingDialog();
                            if (resource.status == Status.SUCCESS) {
                                viewModel.getExternalContacts(orgCode);
                            } else {
                                showToast(resource.message);
                            }
                        }
                    }
                });
    }

    /**
     * Removal starts only from the confirm button. Cancel just records the click.
     */
    public final void showRemoveDialog(ExternalContactInfoEntity contact) {
        new AlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.beem_contact_kit_tip))
                .setMessage(getString(R.string.remove_external_tip))
                .setMessageGravity(Gravity.CENTER)
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text))
                .setCancelListener(v -> onCancelClick(v))
                .setConfirmListener(v -> onRemoveClick(contact, v))
                .show();
    }

    @SensorsDataInstrumented
    public final void onRemoveClick(ExternalContactInfoEntity contact, View v) {
        removeContact(contact);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Names that are non-empty and do not start with "#" come first, in case-sensitive
     * String.compareTo order. Empty and "#"-prefixed names compare equal to each other and go
     * last. For example, "Bob", "#x", "", "Amy" sorts to Amy, Bob, "#x", "", because
     * Collections.sort is stable and keeps the last two in their input order.
     */
    public final int compareContacts(ExternalContactInfoEntity lhs, ExternalContactInfoEntity rhs) {
        String lPinyin = lhs.getDisplayName();
        String rPinyin = rhs.getDisplayName();
        // names that are empty or start with the separator go last
        boolean rLast = TextUtils.isEmpty(rPinyin) || rPinyin.startsWith(separator);

        if (TextUtils.isEmpty(lPinyin)) {
            // When the left name belongs at the end, it ties with another end name and otherwise
            // sorts after the right one.
            return rLast ? 0 : +1;
        } else if (lPinyin.startsWith(separator)) {
            return rLast ? 0 : +1;
        }

        // Reached only when the left name is ordinary, so it sorts before a right name that
        // belongs at the end.
        if (rLast) {
            return -1;
        }

        return lPinyin.compareTo(rPinyin);
    }

    public final void sortContacts(List<ExternalContactInfoEntity> list) {
        Collections.sort(list, (l, r) -> compareContacts(l, r));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void syncOrgInfo(List<ExternalContactInfoEntity> contacts) {
        // An empty list returns before the flag is set, so a later non-empty load still triggers
        // the sync.
        if (CollectionUtils.isEmpty(contacts)) {
            return;
        }

        if (orgInfoSynced) {
            return;
        }

        orgInfoSynced = true;
        // Collects distinct non-empty org ids in first-seen order. For example, contacts with ids
        // A, B, A and an empty id yield [A, B].
        ArrayList<String> orgIds = new ArrayList<>();
        for (ExternalContactInfoEntity info : contacts) {
            if (info != null && !TextUtils.isEmpty(info.getExternalOrgId())) {
                if (!orgIds.contains(info.getExternalOrgId())) {
                    orgIds.add(info.getExternalOrgId());
                }
            }
        }

        viewModel.syncOrgInfo(orgIds);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Loading more fetches the whole list again through the same getResult path, not a next
        // page.
        viewModel.getExternalContacts(orgCode);
    }

    public final void onSearchResult(List<ExternalContactInfoEntity> result) {
        // A reply that arrives after the keyword has been cleared is ignored.
        if (!searching) {
            return;
        }
        sortContacts(result);
        updateView(result, true);
    }

    /**
     * remind picks the "no result" visuals for searches and the "empty" visuals for the full list.
     * A non-empty list replaces the adapter data and redraws every row.
     */
    public final void updateView(List<ExternalContactInfoEntity> list, boolean remind) {
        if (list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyIcon.setImageResource(remind ? R.drawable.baselib_img_no_result_found : R.drawable.baselib_img_content_is_empty);
            emptyTip.setText(remind ? R.string.beem_contact_no_result : R.string.beem_contact_kit_contact_is_empty);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }
}
