package com.qualatec.im.conversationlist;

import app.chat.util2.GlobalFlags;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.im.cache.TopNavigationBean;
import com.qualatec.im.conversation.databinding.RcImMainConversationFragmentLayoutBinding;
import com.qualatec.im.conversation.databinding.RcImTobConversationContentLayoutBinding;
import com.qualatec.im.conversationlist.adapter.ConversationFragmentListAdapter;
import com.qualatec.im.conversationlist.viewmodel.ConversationListViewModel;
import com.qualatec.im.group.viewmodel.BroadcastMemberViewModel;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;

import java.util.ArrayList;
import java.util.List;

import app.conversation2.ContactSelectCallback;
import app.conversationlist.ConversationListHeaderController;
import app.navigation.OrgDataCacheManager;
import com.qualatec.baselib.common.Status;
import com.qualatec.im.viewmodel.MainViewModel;
import com.qualatec.protocol.org.OrgInfoProvider;
import bus.LiveDataBus;
import notify.NewMessageNotifier;
import io.rong.imlib.model.Conversation;
import router.ConversationRouter;
import contactselect.SelectContactsLauncher;

/**
 * The conversation-list tab of the main screen. A title bar and notice header
 * (ConversationListHeaderController) over a pager with one ConversationListFragment per
 * organisation (the org tabs show in work mode only). The pages share this fragment's
 * ConversationListViewModel (they get it through getParentFragment()). The floating button starts
 * a new chat: the picked contact comes back through ContactSelectCallback to
 * onSelectContactResult.
 */
public class MainConversationFragment extends Fragment {

    public static final String ARG_FIRST_LOGIN = "first_login";

    public RcImMainConversationFragmentLayoutBinding binding;
    public RcImTobConversationContentLayoutBinding contentBinding;
    public ConversationListHeaderController headerController;
    public ConversationFragmentListAdapter pagerAdapter;
    public ConversationListViewModel conversationListViewModel;
    public BroadcastMemberViewModel broadcastMemberViewModel;
    public boolean isFirstLogin;
    /** An org asked for before the pages exist; shown once they do. */
    public String pendingOrgCode;

    public static MainConversationFragment newInstance(boolean firstLogin) {
        MainConversationFragment fragment = new MainConversationFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FIRST_LOGIN, firstLogin);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The contacts picked for a new chat: one contact opens the private chat with it.
     */
    public static void onSelectContactResult(MainConversationFragment fragment, AppCompatActivity activity, CallbackData data) {
        if (activity == null || data == null || data.getContacts() == null || data.getContacts().isEmpty()) {
            return;
        }
        BaseSelectContactInfo contact = data.getContacts().get(0);
        Bundle extras = new Bundle();
        ConversationRouter.openConversation(activity, Conversation.ConversationType.PRIVATE, contact.getUserId(),
                contact.getOrgCode(), extras, null, contact.getDisplayName());
        activity.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstLogin = getArguments() != null && getArguments().getBoolean(ARG_FIRST_LOGIN, false);
        conversationListViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        broadcastMemberViewModel = new ViewModelProvider(this).get(BroadcastMemberViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RcImMainConversationFragmentLayoutBinding.inflate(inflater, container, false);
        contentBinding = RcImTobConversationContentLayoutBinding.inflate(inflater, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerController = new ConversationListHeaderController(this, view);
        headerController.observeLiveData();
        conversationListViewModel.getTitleEditModeLiveData().observe(getViewLifecycleOwner(), editMode -> refreshHeader());
        conversationListViewModel.getSelectedCountLiveData().observe(getViewLifecycleOwner(), count -> {
            if (headerController != null) {
                headerController.updateUnreadBadge();
            }
        });
        setupPager();
        contentBinding.fabMessage.setOnClickListener(v -> startNewChat());
        // The list fragments post the hide event while this flag is set (the first list arrived).
        GlobalFlags.conversationShowLoading = contentBinding.conversationLoadingLayout.getVisibility() == View.VISIBLE;
        // The org pages follow the user's teams (the org list the main screen syncs) and the external tab.
        new ViewModelProvider(requireActivity()).get(MainViewModel.class).getOrgListData().observe(getViewLifecycleOwner(),
                orgs -> {
                    if (orgs != null && orgs.status == Status.SUCCESS) {
                        refreshPages();
                    }
                });
        LiveDataBus.get().with("main_conversation_tab_data_change").observe(getViewLifecycleOwner(), event -> refreshPages());
        LiveDataBus.get().with("main_conversation_hide_loading").observe(getViewLifecycleOwner(), hide -> {
            GlobalFlags.conversationShowLoading = false;
            contentBinding.conversationLoadingLayout.setVisibility(View.GONE);
            // The list has loaded: the Chats tab shows the unread total of its rows (messages that came before too),
            // counted after the layout pass this may come in (a count shown during it would be laid out with no size).
            view.post(NewMessageNotifier.getInstance()::onNewMessage);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHeader();
        // Back from a chat: its unread count was cleared, its newest message may be new.
        conversationListViewModel.refreshHeldLists();
    }

    @Override
    public void onDestroyView() {
        if (headerController != null) {
            headerController.onDestroy();
            headerController = null;
        }
        super.onDestroyView();
    }

    /** The edit bar shows while the list is in edit mode; otherwise only the unread badge follows. */
    private void refreshHeader() {
        if (headerController == null) {
            return;
        }
        if (conversationListViewModel.isTitleEditMode()) {
            headerController.refreshConversationList();
        } else {
            headerController.updateUnreadBadge();
        }
    }

    public final boolean isWorkMode() {
        return UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK;
    }

    /** One page per org in work mode; the private (default org) page alone otherwise. */
    public final List<TopNavigationBean> buildPages() {
        if (isWorkMode()) {
            OrgDataCacheManager.getInstance().setOrgs(OrgInfoProvider.getInstance().getMyOrgList());
            return OrgDataCacheManager.getInstance().getTopNavigationBeans();
        }
        List<TopNavigationBean> pages = new ArrayList<>(1);
        pages.add(new TopNavigationBean(Consts.DefaultOrgCode));
        return pages;
    }

    public final void setupPager() {
        pagerAdapter = new ConversationFragmentListAdapter(getChildFragmentManager(), getLifecycle(), isWorkMode());
        pagerAdapter.setDataList(buildPages());
        contentBinding.viewpagerConversation.setAdapter(pagerAdapter);
        contentBinding.viewpagerConversation.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = contentBinding.tablayoutHeader.getTabAt(position);
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                refreshHeader();
            }
        });
        buildTabs();
        contentBinding.tablayoutHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                contentBinding.viewpagerConversation.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                scrollToTop();
            }
        });
        if (!TextUtils.isEmpty(pendingOrgCode)) {
            String orgCode = pendingOrgCode;
            pendingOrgCode = null;
            changePageTab(orgCode);
        }
    }

    /** The pages again from the user's orgs, when the orgs changed. */
    public final void refreshPages() {
        if (pagerAdapter == null || contentBinding == null) {
            return;
        }
        List<TopNavigationBean> pages = buildPages();
        if (pages.equals(pagerAdapter.dataList)) {
            return;
        }
        pagerAdapter.setDataList(pages);
        pagerAdapter.notifyDataSetChanged();
        buildTabs();
    }

    public final void buildTabs() {
        TabLayout tabLayout = contentBinding.tablayoutHeader;
        tabLayout.removeAllTabs();
        for (TopNavigationBean bean : pagerAdapter.dataList) {
            tabLayout.addTab(tabLayout.newTab().setText(bean.getOrgName()), false);
        }
        // The org tabs only make sense with more than one page.
        boolean showTabs = pagerAdapter.getItemCount() > 1;
        tabLayout.setVisibility(showTabs ? View.VISIBLE : View.GONE);
        contentBinding.viewDividerSpace.setVisibility(showTabs ? View.VISIBLE : View.GONE);
    }

    /** Shows the page of orgCode (remembered until the pages exist). */
    public void changePageTab(String orgCode) {
        if (TextUtils.isEmpty(orgCode)) {
            return;
        }
        if (pagerAdapter == null || contentBinding == null) {
            pendingOrgCode = orgCode;
            return;
        }
        List<TopNavigationBean> pages = pagerAdapter.dataList;
        for (int i = 0; i < pages.size(); i++) {
            if (orgCode.equals(pages.get(i).getOrgCode())) {
                contentBinding.viewpagerConversation.setCurrentItem(i, false);
                return;
            }
        }
    }

    /** The org of the page shown; the default org before the pages exist. */
    public String getCurrentOrgCode() {
        if (pagerAdapter == null || contentBinding == null || pagerAdapter.getItemCount() == 0) {
            return Consts.DefaultOrgCode;
        }
        int position = contentBinding.viewpagerConversation.getCurrentItem();
        if (position < 0 || position >= pagerAdapter.dataList.size()) {
            return Consts.DefaultOrgCode;
        }
        return pagerAdapter.dataList.get(position).getOrgCode();
    }

    /** The page of the current org scrolls its list back to the first conversation. */
    public void scrollToTop() {
        LiveDataBus.get().with("key_conversation_list_scroll_top", String.class).post(getCurrentOrgCode());
    }

    /** The pager's bottom edge follows the soft keyboard. */
    public void onKeyboardHeightChanged(int keyboardHeight) {
        if (contentBinding != null) {
            contentBinding.keyboardGuideline.setGuidelineEnd(Math.max(keyboardHeight, 0));
        }
    }

    /** Leaves the list's edit (multi-select) mode and puts the title bar back. */
    public void exitEditModeOnBack() {
        if (conversationListViewModel != null && conversationListViewModel.isTitleEditMode()) {
            conversationListViewModel.exitConversationEditMode();
            if (headerController != null) {
                headerController.refreshStatusBar();
            }
        }
    }

    public final void startNewChat() {
        if (getActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        SelectContactsLauncher.launch(getActivity(), bundle, new ContactSelectCallback(this), null);
    }

    public ConversationListViewModel getConversationListViewModel() {
        return conversationListViewModel;
    }

    /** The header's notice and connection state come from the same list view model. */
    public ConversationListViewModel getHomeViewModel() {
        return conversationListViewModel;
    }

    public BroadcastMemberViewModel getBroadcastMemberViewModel() {
        return broadcastMemberViewModel;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }
}
