package com.qualatec.contact.kit.contactbook.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.contactbook.viewmodel.ContactsViewModel;
import com.qualatec.contact.core.model.SearchContactResult;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.ContactOrgListAdapter;
import com.qualatec.contact.kit.contactbook.adapter.ContactsSearchAdapter;
import com.qualatec.contact.kit.widget.ContactItemLayoutView;
import com.qualatec.contact.kit.widget.SearchCardLayout;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.contact.kit.widget.SmoothScrollListView;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.interf.ContactUserMarker;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.contacts.analysis.InviteContactsTrackApi;
import com.qualatec.protocol.model.event.ContactDataEvent;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import account.AccountManager2;
import contact.adapter.ContactBookAdapter;
import app.analytics.AnalyticsTracker;
import app.contactbook.ContactBookServiceImpl;
import executor.BackgroundExecutor;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.contact.ui.ContactManagerServiceImpl;
import app.util5.DensityUtils;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnLoadMoreListener so the search results refresh layout calls onLoadMore when the
 * user pulls up for the next page; auto load-more is turned off in initSearchBar.
 */
public class MainContactsChatFragment extends BaseMainContactFragment implements OnLoadMoreListener {
    public final String logTag = MainContactsChatFragment.class.getSimpleName();
    public final String sectionSymbol = "#";
    /**
     * Scoped to the host activity, so the saved scroll offset and the search key and offset
     * outlive this fragment's view; it stays null until initViews runs, which reloadIfEmpty
     * checks.
     */
    public ContactsViewModel viewModel;
    /**
     * Created in initContactsList; most handlers below read it without a null check and rely on
     * initData having run.
     */
    public ContactBookAdapter contactsAdapter;
    public ContactsSearchAdapter searchAdapter;
    public ContactOrgListAdapter orgListAdapter;
    public SideBar sideBar;
    public CustomLayoutTitleBar titleBar;
    public View fabView;
    public View headerView;
    public ContactSearchBar searchBar;
    public SearchCardLayout searchCardLayout;

    public SelectContactLoadMoreFooterView loadMoreFooter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView orgListView;
    public ContactItemLayoutView inviteContactsItem;
    public ContactItemLayoutView groupsItem;
    public ContactItemLayoutView broadcastItem;
    public ContactItemLayoutView externalContactsItem;
    public TextView phoneContactView;
    public SmoothScrollListView listView;
    /**
     * Permission state taken when the adapter is built and again in every onPause; onResume
     * compares it with the live state to catch a grant or revocation made while the screen was
     * away.
     */
    public boolean hasContactPermission;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.get().d(logTag, "MainContactsFragment  onAttach;hash=" + hashCode());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.get().d(logTag, "MainContactsFragment  onCreate;hash=" + hashCode());
        // Registered here and unregistered in onDestroy, so ContactDataEvent reaches
        // onMessageEvent for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.get().d(logTag, "MainContactsFragment  onDestroyView;hash=" + hashCode());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.get().d(logTag, "MainContactsFragment  onDetach;hash=" + hashCode());
    }


    /**
     * Spins the view one full turn in 500 ms about its centre; the shift by one halves the size,
     * e.g. a 48 px wide icon pivots at x = 24.
     */
    public final void rotateView(View v) {
        v.setPivotX(v.getWidth() >> 1);
        v.setPivotY(v.getHeight() >> 1);
        ObjectAnimator.ofFloat(v, View.ROTATION, 0, 360)
                .setDuration(500)
                .start();
    }

    @Override
    public void onViewClicked(View view, int id) {
        // The search title button only clears the UI provider cache; the actual search is driven
        // by the search bar text listener.
        if (id == R.id.tv_main_search) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().clearCache();
        } else if (id == R.id.contact_refresh_contact) {
            // Spins the refresh icon as feedback, then reloadContacts, which first asks for the
            // contacts permission when it is missing.
            rotateView(view);
            Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainContactsFragment  onRequestPermissionsResult");
            reloadContacts();
        }
    }

    private void initContactsList() {
        // Snapshot of the sync permissions passed to the adapter; onResume later compares the live
        // state with this value.
        hasContactPermission = PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions());
        contactsAdapter = new ContactBookAdapter(hasContactPermission);
        contactsAdapter.setOnItemClickListener((contactUserInfo, adapterPosition, holderType) -> {
            onContactItemClick(contactUserInfo, adapterPosition, holderType);
        });
        listView.setAdapter(contactsAdapter);
        initScrollListener();
        // The touch listener returns false so the list still handles scrolling and item clicks
        // after focus is cleared and the keyboard hidden.
        listView.setOnTouchListener((v, event) -> {
            onListTouch(v, event);
            return false;
        });
    }

    public final void onContactItemClick(ContactBookUserInfo contactUserInfo, int adapterPosition, int holderType) {
        // Holder type 0 opens the group info page for the row's user id; type 1 reruns
        // reloadContacts, which goes through the permission request when needed; other holder
        // types are ignored.
        if (holderType == 0) {
            if (contactUserInfo == null) {
                return;
            }
            // Passes the same fixed source string that onSearchItemClick uses for contacts found
            // through search.
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openGroupInfo(getActivity(), contactUserInfo.getUserId(), "RAUC9MVR");
        } else if (holderType == 1) {
            reloadContacts();
        }
    }

    private void initSideBar() {
        // Highlights the first letter initially; each touch on a letter then scrolls the list to
        // that section.
        sideBar.setSelectPosition(0);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getPositionForSection returns -1 when no contact starts with the letter, so the
                // touch is ignored.
                int position = contactsAdapter.getPositionForSection(s.charAt(0));
                if (position == -1) {
                    return;
                }
                // Header rows occupy list positions, so the adapter position is shifted by their
                // count, e.g. section at adapter position 5 with one header becomes list position
                // 6.
                int finalPosition = position + listView.getHeaderViewsCount();
                postScrollTo(finalPosition, false);
            }
        });
    }

    /**
     * Animated scrolls go through SmoothScrollListView.scrollToPosition; otherwise setSelection
     * jumps straight to the row.
     */
    public final void scrollToPositionNow(boolean animation, int position) {
        listView.requestFocusFromTouch();
        if (animation) {
            listView.scrollToPosition(position, true);
        } else {
            listView.setSelection(position);
        }
    }

    public View getContactListView() {
        return listView;
    }


    /**
     * Returns the first visible child's top minus the list's top padding, e.g. top 10 with padding
     * 16 gives -6, and 0 when no child is laid out; onResume pairs it with getFirstVisiblePosition
     * to restore the offset.
     */
    public final int getListScrollY() {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int top = c.getTop() - listView.getListPaddingTop();
        return top;
    }

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_fragment_contacts_chat;
    }

    @Override
    public void initData(Bundle savedInstance, Intent intent) {
        Logger.get().d(logTag, "MainContactsFragment  onInitView;hash=" + hashCode());
        // Inflated with no parent because the header is handed to the list through addHeaderView
        // rather than added to a layout.
        headerView = LayoutInflater.from(requireActivity()).inflate(R.layout.beem_contact_kit_layout_new_contact_list_header, null);
        phoneContactView = headerView.findViewById(R.id.tv_phone_contact);
        orgListView = headerView.findViewById(R.id.rc_org_list);

        inviteContactsItem = headerView.findViewById(R.id.tv_invite_contacts);
        groupsItem = headerView.findViewById(R.id.tv_groups);
        broadcastItem = headerView.findViewById(R.id.tv_broadcast);
        titleBar = findView(R.id.custom_title_bar);

        // 添加悬浮按钮点击事件
        fabView = findView(R.id.fab_contacts);
        fabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInviteContactsClick();
            }
        });

        orgListAdapter = new ContactOrgListAdapter(requireActivity());
        orgListView.setAdapter(orgListAdapter);
        NoScrollLinearLayoutManager noScrollLinearLayoutManager = new NoScrollLinearLayoutManager(requireActivity());
        orgListView.setLayoutManager(noScrollLinearLayoutManager);
        orgListAdapter.setItemClickListener(orgInfoWithCurrentUserJoinTimeRole -> {
            onOrgItemClick(orgInfoWithCurrentUserJoinTimeRole);
        });

        //init contact list
        listView = findView(R.id.lv_select_country);
        // The header is attached before initContactsList sets the adapter, and from here
        // getHeaderViewsCount includes it, which the side bar offset relies on.
        listView.addHeaderView(headerView);
        sideBar = findView(R.id.sidrbar);

        // Passes the fragment itself as click listener; the id handling lives in onViewClicked.
        titleBar.findViewById(R.id.tv_main_search).setOnClickListener(this);
        titleBar.findViewById(R.id.contact_refresh_contact).setOnClickListener(this);

        // Runs before initContactsList, so contactsAdapter is still null and the invite item is
        // shown whenever the sync permissions are granted.
        updateInviteVisibility();

        groupsItem.setOnCommonItemClickListener(clickArea -> {
            onGroupsItemClick(clickArea);
        });
        broadcastItem.setOnCommonItemClickListener(MainContactsChatFragment::openBroadcastList);
        externalContactsItem = findView(R.id.tv_external_contacts);


        // initSideBar may run before the adapter exists because its listener reads contactsAdapter
        // only when a letter is touched.
        initSideBar();
        initContactsList();
        initSearchBar();


        // Another part of the app can post true on this bus key to bring the list to the top;
        // false values are ignored, and observing with this fragment as owner ends the
        // subscription with its lifecycle.
        bus.LiveDataBus.get().with("contact_scroll_to_top", Boolean.class).observe(this, state -> {
            if (state) {
                scrollToTopIfNeeded();
            }
        });

    }

    /**
     * Static so it can be passed as a method reference; the clicked area is not used.
     */
    public static void openBroadcastList(ContactItemLayoutView.ClickArea clickArea) {
        RouterUtils.routerActivity("/broadcast/my_org_broadcast_list");
    }

    @Override
    public void initViews() {
        super.initViews();
        Logger.get().d(logTag, "MainContactsFragment  onInitViewModel");
        // Uses the activity's view model store, so every fragment of the same activity shares this
        // instance and its state.
        viewModel = new ViewModelProvider(requireActivity(), requireActivity().getDefaultViewModelProviderFactory()).get(ContactsViewModel.class);
        observeSyncState();

        phoneContactView.setVisibility(View.VISIBLE);
        orgListView.setVisibility(View.VISIBLE);

        observeViewModel();
        // Starts the first load of server-db contacts; results arrive through the observers
        // registered just above.
        viewModel.reloadContactsInServerDbSource();
        Logger.get().d(logTag, "reloadContactsInServerDbSource contact list");
    }

    /**
     * 监听同步状态
     */
    public final void observeSyncState() {
        // Reloads on every value other than FALSE, including null, since
        // Boolean.FALSE.equals(null) is false.
        ContactBookServiceImpl.getInstance().getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (Boolean.FALSE.equals(aBoolean)) {
                    return;
                }
                viewModel.reloadContactsInServerDbSource();
            }
        });

    }

    /**
     * 重新加载联系人
     */
    public final void reloadContacts() {
        // Without permission, asks for it and hides the invite item; when all permissions are
        // granted the callback reruns this method, which then takes the loading path, while a
        // denial leaves the list as it is.
        if (!PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions())) {
            PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainContactsFragment  onRequestPermissionsResult");
                    reloadContacts();
                }
            });
            inviteContactsItem.setVisibility(View.GONE);
            return;
        }

        // Reloads the view model's contacts and then tells the sync manager the page was opened to
        // start a contact sync.
        viewModel.reloadContacts();
        Logger.get().d("用户联系人监听  ");
        startContactSync();
    }

    public final void startContactSync() {
        SyncContactManager.getInstance().onPageOpened();
    }

    /**
     * 更新“邀请联系人”模块的显示状态
     */
    public final void updateInviteVisibility() {
        // Shows the invite item only with permission and either no adapter yet or at least one
        // contact in it, e.g. granted with 0 contacts loaded hides it.
        if (PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions())) {
            if (contactsAdapter == null || contactsAdapter.getContactCount() >= 1) {
                inviteContactsItem.setVisibility(View.VISIBLE);
            } else {
                inviteContactsItem.setVisibility(View.GONE);
            }
        } else {
            inviteContactsItem.setVisibility(View.GONE);
        }
        // 通讯录邀请联系人点击事件处理
        inviteContactsItem.setOnCommonItemClickListener(clickArea -> {
            onInviteItemClick(clickArea);
        });
    }

    /**
     * 初始化搜索栏
     */
    public final void initSearchBar() {
        //init search bar
        searchBar = findView(R.id.search_bar);
        // Every text change clears the old results first; non-empty text shows the card and starts
        // a fresh search at offset "0", empty text hides the card.
        searchBar.setSearchTextChangedListener(s -> {
            // searchAdapter is assigned later in this method, but the listener reads the field
            // only when text changes, by which time it exists.
            searchAdapter.setResults(null, null);
            if (!TextUtils.isEmpty(s)) {
                searchCardLayout.setVisibility(View.VISIBLE);
                viewModel.searchAllContacts(s, "0");
            } else {
                searchCardLayout.setVisibility(View.GONE);
            }
        });
        searchBar.setSearchButtonClickedListener(s -> {
            onSearchButtonClick(s);
        });
        //init search result list
        searchCardLayout = findView(R.id.search_layout);
        // Returning false keeps the result list scrollable while a touch clears the search focus
        // and hides the keyboard.
        searchCardLayout.getRvGroupPersons().setOnTouchListener((v, event) -> {
            onSearchCardTouch(v, event);
            return false;
        });

        // The empty state starts hidden; onSearchContacts shows it only when a finished search for
        // non-empty text found nothing.
        searchCardLayout.setEmptyVisible(false);

        searchAdapter = new ContactsSearchAdapter(getActivity(), o -> {
            onSearchItemClick(o);
        });
        searchCardLayout.setAdapter(searchAdapter);

        refreshLayout = searchCardLayout.getSmartRefresh();

        // Only pulling up is enabled, for paging; onSearchContacts later turns it on or off from
        // viewModel.isContactHasMore().
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);

        loadMoreFooter = new SelectContactLoadMoreFooterView(getContext());
        // The footer's retry button reruns the same load-more request that a pull-up triggers.
        loadMoreFooter.setOnRetryClickListener(this::loadMoreContacts);
        loadMoreFooter.showRetry(false);
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        // Auto load-more is off, so the next page is fetched only when the user pulls the list up
        // or taps retry.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(this);

    }

    /**
     * Tracks the click, then tries the privacy dialog; when it shows, the invite page opens on
     * dismissal through onDialogDismiss, otherwise it opens directly.
     */
    public final void onInviteContactsClick() {
        InviteContactsTrackApi.track("contacts_list", "floating_window_click");
        boolean success = showContactPicker(this::onDialogDismiss);
        if (success) {
            return;
        }
        openInviteMoreContacts();
    }

    /**
     * Order-sensitive comparison by equals; two nulls match, but a null or an empty list on either
     * side counts as different, so [] against [] returns false and onContactsLoaded still posts
     * the empty list.
     */
    public final boolean isSameContactList(List<ContactBookUserInfo> contactList, List<ContactBookUserInfo> newContactList) {
        if (contactList == null && newContactList == null) {
            return true;
        }
        if (contactList == null || newContactList == null || contactList.isEmpty() || newContactList.isEmpty()) {
            return false;
        }
        // Copies are taken so the size check and element reads each work on one snapshot of the
        // lists.
        List<ContactBookUserInfo> contactListCopy = new ArrayList<>(contactList);
        List<ContactBookUserInfo> newContactListCopy = new ArrayList<>(newContactList);
        if (contactListCopy.size() != newContactListCopy.size()) {
            Logger.get().d("联系人 数据比对 -- " + contactListCopy.size() + "  ---  " + newContactListCopy.size());
            return false;
        }
        for (int i = 0; i < contactListCopy.size(); i++) {
            // Objects.equals lets null entries compare without throwing; the log prints "#" in
            // place of a null element's hash.
            if (!Objects.equals(contactListCopy.get(i), newContactListCopy.get(i))) {
                Logger.get().d("联系人 数据比对 hash-- " + (contactListCopy.get(i) == null ? "#" : contactListCopy.get(i).hashCode()) + "  ---  " + (newContactListCopy.get(i) == null ? "#" : newContactListCopy.get(i).hashCode()));
                return false;
            }
        }
        return true;
    }

    /**
     * Forces the footer to 59 dp high and full screen width; nothing happens when the view has no
     * layout params yet.
     */
    public final void updateHeaderLayout(LinearLayout llHeaderLayout) {
        ViewGroup.LayoutParams lp = llHeaderLayout.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = DensityUtils.dp2px(59);
        lp.width = DensityUtils.getScreenWidth(getActivity());
        llHeaderLayout.setLayoutParams(lp);
    }

    @NonNull
    public final LinearLayout createFooterView() {

        LinearLayout llHeaderLayout = new LinearLayout(getActivity());
        llHeaderLayout.setOrientation(LinearLayout.HORIZONTAL);
        llHeaderLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        llHeaderLayout.setBackgroundResource(R.color.app_contact_item_bg_color);
        llHeaderLayout.setMinimumWidth(DensityUtils.getScreenWidth(getActivity()));
        llHeaderLayout.setMinimumHeight(DensityUtils.dp2px(59));


        TextView textView = new TextView(getActivity());
        textView.setTextSize(17);
        textView.setHeight(DensityUtils.dp2px(44));
        textView.setTextColor(getResources().getColor(R.color.beem_contact_kit_color_8c959e_night_99ffffff));

        textView.setGravity(Gravity.CENTER);

        // Deferred by 200 ms so updateHeaderLayout runs after addFooterView has given the
        // container layout params; before that the null check would skip it.
        llHeaderLayout.postDelayed(() -> {
            updateHeaderLayout(llHeaderLayout);
        }, 200);


        llHeaderLayout.addView(textView, 0);
        return llHeaderLayout;
    }

    /**
     * Adds the footer only once, stores its TextView as a list tag under R.id.fl_content, and
     * writes the count into it, e.g. 12 gives the plural-aware string with 12 and 0 hides the
     * text.
     */
    public final void updateContactCountFooter(int contactCount) {
        // The footer count check stops repeated calls from stacking more footers.
        if (listView.getFooterViewsCount() == 0) {
            LinearLayout footerView = createFooterView();
            listView.addFooterView(footerView);
            listView.setTag(R.id.fl_content, footerView.getChildAt(0));
        }
        if (listView.getTag(R.id.fl_content) instanceof TextView) {
            TextView countTextView = (TextView) listView.getTag(R.id.fl_content);
            //不显示底部的联系人个数
            if (contactCount == 0) {
                countTextView.setVisibility(View.GONE);
            } else {
                countTextView.setVisibility(View.VISIBLE);
                countTextView.setText(getString(R.string.beem_contact_kit_count_contact_private, contactCount));
            }
        }

    }

    /**
     * Shows the invite item only with permission and a non-empty list of local contacts missing
     * from the server db; a null list counts as empty.
     */
    public final void onContactsNotInServerDb(List localContactList) {
        if (PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions())) {
            boolean needShowInviteContact = localContactList != null && !localContactList.isEmpty();
            if (needShowInviteContact) {
                inviteContactsItem.setVisibility(View.VISIBLE);
            } else {
                inviteContactsItem.setVisibility(View.GONE);
            }
        } else {
            inviteContactsItem.setVisibility(View.GONE);
        }
    }

    public final void onInviteItemClick(ContactItemLayoutView.ClickArea clickArea) {
        onInviteContactsClick();
    }

    public final void onSearchCardTouch(View v, MotionEvent event) {
        searchBar.getEtSearch().clearFocus();
        hideKeyboardOnTouch(v, event);
    }

    /**
     * Resets the side bar, turns a null list into an empty one, then hands the comparison and
     * posting to a background task.
     */
    public final void onContactsLoaded(List<ContactBookUserInfo> contactUserInfoEntityList) {
        sideBar.reset();
        if (contactUserInfoEntityList == null) {
            contactUserInfoEntityList = new ArrayList<>();
        }
        Logger.get().d(logTag, "首页默认加载数据 打印  当前的页面出现的  contactUserInfoEntities = " + contactUserInfoEntityList.size());
        // ContactListTask keeps the list in a mutable field because run reassigns it, which a
        // captured local in an anonymous class could not be.
        BackgroundExecutor.INSTANCE.execute(new ContactListTask(contactUserInfoEntityList) {
            @Override
            public void run() {
                List<ContactBookUserInfo> contactList = contactsAdapter.getContacts();
                if (finalContactUserInfoEntityList == null) {
                    finalContactUserInfoEntityList = new ArrayList<>();
                }
                // Skips the update when the adapter already shows an equal list, so identical
                // reloads do not rebuild the list.
                if (isSameContactList(contactList, finalContactUserInfoEntityList)) {
                    return;
                }
                Logger.get().d(logTag, "handleLocalContact function,contactUserInfoEntities.size = " + finalContactUserInfoEntityList.size());
                // postValue because this runs off the main thread; the observer in observeContacts
                // then fills the adapter on the main thread.
                viewModel.getContacts().postValue(finalContactUserInfoEntityList);
                if (finalContactUserInfoEntityList.isEmpty()) {
                    Logger.get().d(logTag, "删除新联系人列表" + "contactUserInfoEntityList.isEmpty()");
                    // An empty contact list also clears the stored new contacts, on a separate
                    // executor.
                    TaskExecutor.getInstance().execute(() -> viewModel.deleteNewContacts());
                }
            }
        });
    }

    /**
     * Opens the invite page once the privacy dialog closes, however it was closed.
     */
    public final void onDialogDismiss(DialogInterface dialog) {
        openInviteMoreContacts();
    }

    public final void openInviteMoreContacts() {
        RouterUtils.routerActivity("/contact_pub/InviteMoreContactActivity");
    }

    /**
     * 展示弹窗
     *
     * @param listener 弹窗关闭监听器
     * @return 是否成功展示弹窗
     */
    public final boolean showContactPicker(DialogInterface.OnDismissListener listener) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().showPrivacyDialog(activity, listener);
    }

    public final void onListTouch(View view, MotionEvent motionEvent) {
        searchBar.getEtSearch().clearFocus();
        hideKeyboardOnTouch(view, motionEvent);
    }

    /**
     * Server search hits open a profile card with the org code passed in three parameters; local
     * contact hits open the group info page; other result types are ignored.
     */
    public final void onSearchItemClick(ContactUserMarker o) {
        if (o instanceof SearchContactsResponse) {
            SearchContactsResponse response = (SearchContactsResponse) o;
            ProfileCardActivity.launchNormalProfileCard(getActivity(), response.getOrgCode(), response.getOrgCode(), response.getUserId(), response.getOrgCode(), "");
        } else if (o instanceof ContactAndOrgUserInfo) {
            ContactAndOrgUserInfo contactUserInfo = (ContactAndOrgUserInfo) o;

            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().openGroupInfo(getActivity(), contactUserInfo.getUserId(), "RAUC9MVR");
        }
    }

    /**
     * Only clears focus and hides the keyboard; the search itself already ran on each text change.
     */
    public final void onSearchButtonClick(String text) {
        searchBar.getEtSearch().clearFocus();
        SoftKeyboardHelper.INSTANCE.hideKeyboard(searchBar.getEtSearch());
    }

    public final void onGroupsItemClick(ContactItemLayoutView.ClickArea clickArea) {
        ContactGroupActivity.start(getActivity());
    }

    /**
     * Acts on ACTION_DOWN only, so the keyboard is hidden once per gesture rather than on every
     * move event.
     */
    public final void hideKeyboardOnTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {

            case MotionEvent.ACTION_DOWN:
                SoftKeyboardHelper.INSTANCE.hideKeyboard(view);
                break;
        }

    }

    public final void onOrgItemClick(OrgInfoWithCurrentUserJoinTimeRole orgInfoWithCurrentUserJoinTimeRole) {
        ContactOrgActivity.launch(getActivity(), orgInfoWithCurrentUserJoinTimeRole);
    }

    /**
     * Estimates speed in items per second from the time between changes of the first visible item
     * and uses it to pause image loads during fast flings.
     */
    public final void initScrollListener() {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // 定义一个变量来保存上次的 firstVisibleItem 值和时间戳
            public int lastFirstVisibleItem = 0;
            public long lastScrollTime = 0;
            // 计算出滚动速度的变量
            public double scrollSpeed = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 计算滚动速度
                if (lastFirstVisibleItem != firstVisibleItem) {
                    // The first change measures from a start time of 0, so the interval is huge
                    // and the speed near zero, which keeps images loading.
                    long currentTime = System.currentTimeMillis();
                    long timeInterval = currentTime - lastScrollTime;
                    // 这里假设每个项的高度是一样的
                    double distance = 1; // 设置为1以计算每个项的滚动速度
                    // Double divided by long gives a double, e.g. 40 ms between item changes gives
                    // 1 / 40 * 1000 = 25 items per second.
                    scrollSpeed = distance / timeInterval * 1000; // 单位：项/秒
                    lastFirstVisibleItem = firstVisibleItem;
                    lastScrollTime = currentTime;

                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Glide.with needs a live host, so scroll callbacks after the activity is
                // finishing or destroyed are dropped.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // Hides the keyboard as soon as a finger drag starts the scroll.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(listView);
                }
                // Idle always resumes image requests, undoing any pause taken during a fast fling.
                if (scrollState == SCROLL_STATE_IDLE) {
                    Glide.with(listView.getContext()).resumeRequests();
                } else {
                    // At most 20 items per second resumes loading, above pauses it, e.g. 25 pauses
                    // while 10, from a 100 ms gap, resumes.
                    if (Double.compare(scrollSpeed, 20) <= 0) {
                        // 如果是小速度滑动，就得开始加载图片，这样用户才会看到图片的存在，否则一直显示占位图
                        Glide.with(listView.getContext()).resumeRequests();
                    } else {
                        // 大速度滑动时不加载图片
                        Glide.with(listView.getContext()).pauseRequests();
                    }
                }
            }
        });
    }

    /**
     * Keeps the floating button at least 16 dp above the bottom, e.g. at density 3 the floor is 48
     * px, so 30 becomes 48 and 120 stays 120; the layout params must be MarginLayoutParams.
     */
    public void setFabBottomMargin(int bottomMargin) {
        if (fabView == null) {
            return;
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fabView.getLayoutParams();
        int fixBottomMargin = DensityUtils.dp2px(16);
        if (bottomMargin > fixBottomMargin) {
            layoutParams.bottomMargin = bottomMargin;
        } else {
            layoutParams.bottomMargin = fixBottomMargin;
        }
        fabView.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing before initViews has created the view model; otherwise reloads server-db
     * contacts only when the adapter has no rows.
     */
    public void reloadIfEmpty() {
        if (viewModel == null) {
            return;
        }
        if (contactsAdapter.getCount() == 0) {
            viewModel.reloadContactsInServerDbSource();
        }
    }

    /**
     * Counts as at top only when position 0 is first visible and its top is exactly 0; anything
     * else triggers an animated scroll to position 0.
     */
    public void scrollToTopIfNeeded() {
        boolean scrollYTop0 = listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0;
        boolean isAtTop = scrollYTop0 && listView.getFirstVisiblePosition() == 0;
        new StringBuilder().append("isAtTop = ").append(isAtTop).append(" , getFirstVisiblePosition = ")
                .append(listView.getFirstVisiblePosition()).append(" , scrollYTop0 = ").append(scrollYTop0);
        if (!isAtTop) {
            postScrollTo(0, true);
        }

    }

    /**
     * True gives a transparent background, false the no-data background colour.
     */
    public final void setListBackground(boolean background) {
        listView.setBackgroundResource(background ? R.color.transparent : R.color.base_lib_contact_no_data_background_color);

    }

    /**
     * Defers the scroll 50 ms on the list's message queue, so both side bar touches and
     * scroll-to-top requests run later on the UI thread.
     */
    public final void postScrollTo(int offset, boolean animation) {
        listView.postDelayed(() -> scrollToPositionNow(animation, offset), 50);
    }

    /**
     * Delivered on the main thread, so the adapter is updated on the UI thread even when the event
     * is posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ContactDataEvent event) {
        contactsAdapter.updateContactName(event.getUserId(), event.getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // A permission change since onPause re-runs onLocalContactSizeChanged with the adapter's
        // current count to update the invite item and the adapter's permission state.
        if (contactsAdapter != null && PermissionUtils.hasPermissions(getContext(), SyncContactManager.getInstance().getPermissions()) != hasContactPermission) {
            onLocalContactSizeChanged(contactsAdapter.getContactCount());
        }
        // Keeps the first visible row and re-applies the top offset saved in the view model when
        // the current offset differs.
        if (getListScrollY() != viewModel.getListScrollY()) {
            listView.setSelectionFromTop(listView.getFirstVisiblePosition(), viewModel.getListScrollY());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshot for onResume's permission comparison, plus the scroll offset saved into the
        // shared view model.
        hasContactPermission = PermissionUtils.hasPermissions(getContext(), SyncContactManager.getInstance().getPermissions());
        int currentScrollY = getListScrollY();
        viewModel.setListScrollY(currentScrollY);
    }

    /**
     * The search text at arrival time decides whether the card stays visible, so results for
     * cleared text stay hidden.
     */
    private void onSearchContacts(@NonNull Resource<List<SearchContactResult>> resource) {
        List<SearchContactResult> list = resource.data;
        if (list == null) {
            list = new ArrayList<>();
        }
        String searchKey = searchBar.getEtSearch().getTextString();
        if (searchKey.length() > 0) {
            //显示结果列表
            searchCardLayout.setVisibility(View.VISIBLE);
        } else {
            //取消输入框文字情况不显示结果列表
            searchCardLayout.setVisibility(View.GONE);
        }
        // On success any pending load-more is finished and paging stays enabled only while the
        // view model reports more results.
        if (resource.status == Status.SUCCESS) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }

            refreshLayout.setEnableLoadMore(viewModel.isContactHasMore());

            // Empty results leave the adapter alone, since the text listener has already cleared
            // it; the empty view shows only for non-empty search text.
            if (!list.isEmpty() && searchAdapter != null) {
                searchAdapter.setResults(list, searchKey);
            }
            searchCardLayout.setEmptyVisible(list.isEmpty() && searchKey.length() > 0);
        } else {
            // A failure at offset "0" is the first page and is handled like a result with whatever
            // data came back; a failure on a later page shows the footer's retry and keeps paging
            // enabled.
            if (TextUtils.equals(viewModel.getContactOffset(), "0")) {
                if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                }

                if (!list.isEmpty() && searchAdapter != null) {
                    searchAdapter.setResults(list, searchKey);
                }
                searchCardLayout.setEmptyVisible(list.isEmpty() && searchKey.length() > 0);
            } else {
                refreshLayout.setEnableLoadMore(true);
                loadMoreFooter.setLoadingVisible(false);
                loadMoreFooter.showRetry(true);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMoreFooter.setLoadingVisible(true);
        loadMoreFooter.showRetry(false);
        if (viewModel != null) {
            viewModel.searchAllContacts(viewModel.getContactSearchKey(), viewModel.getContactOffset());
        }
    }

    private void loadMoreContacts() {
        onLoadMore(refreshLayout);
    }

    /**
     * 本地通讯录监听与处理
     */
    public final void observeContacts() {
        // Three streams: local contact size drives the invite item and adapter state, the contact
        // list fills the adapter, and filtered results go to onSearchContacts.
        viewModel.getLocalContactSizeLiveData().observe(this, this::onLocalContactSizeChanged);
        viewModel.getContacts().observe(this, new Observer<List<ContactBookUserInfo>>() {
            @Override
            public void onChanged(List<ContactBookUserInfo> contactUserInfoEntities) {
                // Passing true hides the search and side bars, so they disappear when the list is
                // empty and reappear otherwise.
                if (contactUserInfoEntities.isEmpty()) {
                    // 本地通讯录没有用户数据时，隐藏搜索和索引栏
                    setSearchAndSideBarVisible(true);
                } else {
                    setSearchAndSideBarVisible(false);
                }
                // If the adapter already finished loading with no contacts and the new list is
                // also empty, nothing further changes, so the rest is skipped.
                if (contactsAdapter.isLoaded() && contactsAdapter.getContactCount() == 0) {
                    if (contactUserInfoEntities.isEmpty()) {
                        return;
                    }
                }
                Logger.get().d(logTag, "refresh contact list,contactUserInfoEntities.size = " + contactUserInfoEntities.size());
                setListBackground(!contactUserInfoEntities.isEmpty());
                contactsAdapter.addContacts(contactUserInfoEntities);

                updateContactCountFooter(contactsAdapter.getContactCount());
                // Counts the contacts off the main thread, excluding the current user once, e.g.
                // 10 entries including the user's own id gives 9; the count is reported to
                // analytics and sets the page mode.
                TaskExecutor.getInstance().execute(new Runnable() {

                    @Override
                    public void run() {
                        int count = contactUserInfoEntities.size();
                        String selfUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                        for (ContactBookUserInfo userInfo : contactUserInfoEntities) {
                            if (TextUtils.equals(userInfo.getUserId(), selfUserId)) {
                                count--;
                                break;
                            }
                        }


                        ArrayMap<String, Object> properties = new ArrayMap<>();
                        properties.put("contact_count", count);
                        AnalyticsTracker.getInstance().getTracker().reportProperties(properties);
                        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().setPageMode(count);
                    }
                });
            }
        });
        viewModel.getFilterContactsList().observe(this, new Observer<Resource<List<SearchContactResult>>>() {
            @Override
            public void onChanged(Resource<List<SearchContactResult>> listResource) {
                onSearchContacts(listResource);
            }
        });
    }

    /**
     * 监听联系人信息
     */
    public final void observeViewModel() {
        // Registers all the view model and service observers with this fragment as lifecycle
        // owner, so they stop with it.
        viewModel.getContactOrgList().observe(this, this::onContactOrgListChanged);
        viewModel.getContactsNotInServerDb().observe(this, this::onContactsNotInServerDb);
        viewModel.getNewContactsInServerDb().observe(this, this::dealNewContacts);
        viewModel.getContactsInServerDb().observe(this, this::onContactsLoaded);
        // Every non-empty collection emitted by the contact book service is removed from the list
        // through onCollectionChanged.
        ContactBookServiceImpl.getInstance().getContactUserInfos().observe(this, this::onCollectionChanged);
        observeContacts();
    }

    public final void dealNewContacts(List<ContactBookUserInfo> userInfos) {
        viewModel.dealNewContacts(userInfos);
    }

    /**
     * 本地通讯录个数（即实际联系人个数）变化
     *
     * @param localContactSize 本地通讯录列表大小
     */
    public final void onLocalContactSizeChanged(Integer localContactSize) {
        // Refreshes the invite item first; zero local contacts switch to the no-data background
        // and pass true as the adapter's second flag, otherwise the flag is whether the adapter
        // holds any contacts.
        updateInviteVisibility();
        if (contactsAdapter == null) {
            return;
        }
        if (localContactSize == 0) {
            setListBackground(false);
            contactsAdapter.setPermissionGranted(PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions()), true);
            return;
        }
        boolean hasContact = contactsAdapter.getContactCount() > 0;
        setListBackground(hasContact);
        contactsAdapter.setPermissionGranted(PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions()), hasContact);
    }

    /**
     * True hides both bars and false shows them; visibility is changed only when it differs from
     * the current state.
     */
    private void setSearchAndSideBarVisible(boolean show) {
        if (show) {
            if (searchBar.getVisibility() == View.VISIBLE) {
                searchBar.setVisibility(View.GONE);
            }
            if (sideBar.getVisibility() == View.VISIBLE) {
                sideBar.setVisibility(View.GONE);
            }
        } else {
            if (sideBar.getVisibility() != View.VISIBLE) {
                sideBar.setVisibility(View.VISIBLE);
            }
            if (searchBar.getVisibility() != View.VISIBLE) {
                searchBar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 从通讯录列表中移除给定的联系人
     *
     * @param collection 要移除的联系人
     */
    public final void onCollectionChanged(Collection collection) {
        // Null or empty collections are ignored; otherwise the contacts are removed and the footer
        // count is refreshed.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        contactsAdapter.removeContacts(collection);
        updateContactCountFooter(contactsAdapter.getContactCount());
    }

    /**
     * Emissions without data leave the current organisation list unchanged.
     */
    public final void onContactOrgListChanged(Resource<List<OrgInfoWithCurrentUserJoinTimeRole>> contactOrgList) {
        if (contactOrgList.data == null) {
            return;
        }
        List<OrgInfoWithCurrentUserJoinTimeRole> orgList = contactOrgList.data;
        orgListAdapter.updateOrgs(orgList);
    }

    /**
     * Runnable base that carries a contact list in a reassignable field; subclasses supply run and
     * may replace the list inside it.
     */
    public abstract static class ContactListTask implements Runnable {
        public List<ContactBookUserInfo> finalContactUserInfoEntityList;

        public ContactListTask(List<ContactBookUserInfo> finalContactUserInfoEntityList) {
            this.finalContactUserInfoEntityList = finalContactUserInfoEntityList;
        }
    }
}
