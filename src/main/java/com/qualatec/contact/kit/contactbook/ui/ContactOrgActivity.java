/*
 * Shows an organization's contact tree as a stack of hierarchy-list fragments, one per opened
 * level, with a breadcrumb bar above them and a keyword search overlay. initView pushes the
 * fragment for the organization. Each department click pushes another fragment tagged with the
 * department code and appends a breadcrumb entry whose path extends its parent's. The fragment
 * back stack and the breadcrumb list held in ContactOrgViewModel are kept in step: back presses,
 * breadcrumb clicks and the back-stack listener all pop to a tag and trim the list to match.
 * Searches and load-more pages run against whichever fragment is on top, and one observer on the
 * view model's result LiveData collects the pages, picks the empty state and drives the load-more
 * footer.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.contact.core.model.CdhDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.contact.core.model.response.SearchOrgResultResponse;
import com.qualatec.contact.core.model.response.SortedUserResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.OrgContactHierarchyAdapter;
import com.qualatec.contact.kit.contactbook.adapter.OrgContactListAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactOrgViewModel;
import com.qualatec.contacts2b.OrgHierarchyDetailLayout;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.EmptyType;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.skeletonview.SkeletonView;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;
import app.contact.ui.ContactManagerServiceImpl;
import com.qualatec.widget.utils.ScreenLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import app.hook.SafeInvoker;

import bus.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * Receives item clicks from its hierarchy fragments and load-more callbacks from the refresh
 * layout that wraps the search result list.
 */
public class ContactOrgActivity extends BaseActivity
        implements BaseAbsContactHierarchyListFragment.ItemClickListener<CdhDataEntity<?>>,
        OnLoadMoreListener {

    private CommonDefaultStyleTitleBar titleBar;
    private ContactSearchBar searchBar;
    private RecyclerView recyclerView;
    private OrgContactListAdapter contactListAdapter;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout searchLayout;
    /**
     * Fragment currently on top of the back stack. Searches and load-more read its org and
     * department codes, so it has to be reassigned on every push and every pop.
     */
    private BaseAbsContactHierarchyListFragment hierarchyFragment;
    private FragmentManager fragmentManager;
    private ContactOrgViewModel contactViewModel;
    private OrgContactHierarchyAdapter hierarchyAdapter;
    private OrgHierarchyDetailLayout hierarchyDetailLayout;
    /**
     * Org code from the intent, set in initViewModel. Department fragments and the profile cards
     * opened from hierarchy rows use it.
     */
    private String orgCode;
    private SelectContactLoadMoreFooterView loadMoreFooter;
    /**
     * Last successful search page for the current query. searchContacts resets it to null, so an
     * error before any page has arrived shows the full empty state instead of a footer retry.
     */
    private SearchOrgResultResponse searchResponse;
    private View emptyView;

    private TextView reloadText;
    private TextView noResultText;
    private ImageView emptyImage;
    private OrgInfoWithCurrentUserJoinTimeRole orgInfo;
    
    private SkeletonView skeletonView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_activity_contact_org);
        initView();
        setTitleFromIntent();
        initViewModel();
    }

    @Override
    public int padViewColor() {
        return R.color.base_lib_contact_activity_title_background_color;
    }

    private void initView() {
        refreshLayout = findViewById(R.id.srl_search_contacts_refresh);
        titleBar = findViewById(R.id.contact_org_toolbar);
        titleBar.setBackBtnClickListener(v -> onBackPressed());

        searchBar = findViewById(R.id.search_bar);
        recyclerView = findViewById(R.id.rv_search_list);
        searchLayout = findViewById(R.id.rl_search);
        hierarchyDetailLayout = findViewById(R.id.orl_contact_organization);
        // The empty click listener makes the search overlay take taps, so they do not fall through
        // to the list underneath it.
        searchLayout.setOnClickListener(v -> {
        });
        
        initAdapters();
        initEmptyView();
        
        fragmentManager = getSupportFragmentManager();
        // 添加返回监听
        fragmentManager.addOnBackStackChangedListener(
                () -> {
                    // An empty back stack means no level is left to show, so the activity closes.
                    if (fragmentManager.getBackStackEntryCount() == 0) {
                        finish();
                    } else {
                        // The breadcrumb has one more entry than there are fragments, because
                        // entry 0 is the contacts root. If the stack is now shorter, it pops to
                        // the entry at that index and trims the list. Example: after backing out
                        // of a department, the count is 1 and the list still has 3 entries (1 <
                        // 2), so it pops to the org tag at index 1 and keeps the first 2 entries.
                        if (fragmentManager.getBackStackEntryCount()  < hierarchyAdapter.getData().size()-1) {
                            int index = fragmentManager.getBackStackEntryCount();
                            ContactHierarchyEntity hierarchyEntity = hierarchyAdapter.getData().get(index);
                            fragmentManager.popBackStack(hierarchyEntity.getCode(), 0);
                            List<ContactHierarchyEntity> itemList1 = hierarchyAdapter.getData().subList(0, index+1);
                            ArrayList<ContactHierarchyEntity> newDataList1 = new ArrayList<>(itemList1);
                            contactViewModel.getOrgHierarchyList().setValue(newDataList1);
                        }
                        // Back-stack names equal fragment tags (see addFragment), so the name of
                        // the top entry finds the fragment now shown.
                        String topTag = fragmentManager.getBackStackEntryAt(
                                fragmentManager.getBackStackEntryCount() - 1).getName();
                        hierarchyFragment =
                                (BaseAbsContactHierarchyListFragment) fragmentManager.findFragmentByTag(topTag);
                    }
                });
        // The first level shows the whole organization. Its tag and back-stack name are the org
        // code, which matches the code of breadcrumb entry 1.
        ContactHierarchyListFragment fragment =
                new ContactHierarchyListFragment(
                        ContactOrgActivity.this,
                        BaseAbsContactHierarchyListFragment.FragmentType.FRAGMENT_TYPE_ORG);
        String orgInfoCode = getIntent().getStringExtra("ORG_INFO_CODE");
        String orgInfoName = getIntent().getStringExtra("ORG_INFO_NAME");
        orgInfo = (OrgInfoWithCurrentUserJoinTimeRole) getIntent().getSerializableExtra("ORG_INFO");
        // The org code is passed as both the org code and the department code, so searches from
        // this level send the org code as the department too.
        Bundle arguments = buildArguments(orgInfoCode, orgInfoCode, orgInfoName,
                getIntent().getIntExtra("ORG_ROLE", OrgMemberRoleType.TYPE_NORMAL.value));
        arguments.putSerializable("ORG_INFO", orgInfo);
        fragment.setArguments(arguments);
        addFragment(fragment, orgInfoCode);
        skeletonView = findViewById(R.id.sv_org_skeleton);
        // Skeleton visibility follows events posted on the bus under this key, and the observer is
        // tied to this activity's lifecycle.
        LiveDataBus.get()
                .with("contact_kit_show_org_skeleton", Boolean.class)
                .observe(
                        this,
                        visibility -> {
                            setSkeletonVisible(visibility);
                        });
    }

    private void initViewModel() {
        contactViewModel = new ViewModelProvider(this).get(ContactOrgViewModel.class);
        orgCode = getIntent().getStringExtra("ORG_INFO_CODE");
        int orgRole = getIntent().getIntExtra("ORG_ROLE", OrgMemberRoleType.TYPE_NORMAL.value);
        // Seeds the view model with the org and role. initHierarchy then fills the breadcrumb
        // list, which must be non-empty before openDepartment runs.
        contactViewModel.initOrgHierarchyListData(orgCode, orgRole);
        initHierarchy();
        contactViewModel
                .getContactSearchResultList()
                .observe(
                        this,
                        event -> {
                            // Errors split on whether any page of the current query has succeeded.
                            // With none, the whole area shows a network or request error and
                            // load-more is switched off. With at least one, the loaded rows stay,
                            // and the footer offers a retry only if more pages remain.
                            if (event.status == Status.ERROR) {
                                if (searchResponse == null) {
                                    if (event.code == ErrorCode.NETWORK_ERROR.getCode()) {
                                        showEmptyState(EmptyType.EMPTY_TYPE_NET);
                                    } else {
                                        showEmptyState(EmptyType.EMPTY_TYPE_REQUEST);
                                    }
                                    refreshLayout.finishLoadMore();
                                    refreshLayout.setEnableLoadMore(false);
                                    loadMoreFooter.showRetry(false);
                                } else {
                                    if (searchResponse.isHasMore()) {
                                        refreshLayout.setEnableLoadMore(true);
                                        loadMoreFooter.showRetry(true);
                                    } else {
                                        refreshLayout.setEnableLoadMore(false);
                                        refreshLayout.finishLoadMore();
                                        loadMoreFooter.showRetry(false);
                                    }
                                }
                            }
                            if (event.status == Status.SUCCESS) {

                                if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMore();
                                }
                                // A null payload is treated as an empty page, so the code below
                                // never has to check for it.
                                SearchOrgResultResponse result =
                                        event.data == null
                                                ? new SearchOrgResultResponse()
                                                : event.data;
                                searchResponse = result;
                                // The offset still holds the value sent with this request, because
                                // it is updated only at the end. "0" marks a first page, so
                                // earlier results are dropped. Example: a new search sends "0",
                                // clears the rows, appends the page and stores the returned
                                // offset, say "20". The next load-more sends "20" and that page is
                                // appended.
                                if (TextUtils.equals(contactViewModel.getOffset(), "0")) {
                                    contactViewModel.setSearchResult(new ArrayList<>());
                                }
                                List<CdhDataEntity<?>> orgMembers = result.getMembers();
                                if (orgMembers == null) {
                                    orgMembers = new ArrayList<>();
                                }
                                contactViewModel.getSearchResult().addAll(orgMembers);
                                // Emptiness is judged on all the accumulated rows, not just on
                                // this page.
                                if (contactViewModel.getSearchResult() == null
                                        || contactViewModel.getSearchResult().isEmpty()) {
                                    showEmptyState(EmptyType.EMPTY_TYPE_DATA);
                                } else {
                                    showSearchList();
                                }
                                contactListAdapter.setDataWithKeyword(
                                        contactViewModel.getSearchResult(), contactViewModel.getSearchKey());
                                contactViewModel.setOffset(result.getOffset());
                                refreshLayout.finishLoadMore();
                                // The footer stays enabled only while the response reports more
                                // rows.
                                refreshLayout.setEnableLoadMore(result.isHasMore());
                            }
                        });

    }

    private void initAdapters() {
        searchBar.setSearchTextChangedListener(
                new ContactSearchBar.SearchTextChangedListener() {
                    @Override
                    public void onSearchTextChanged(String s) {
                        // The overlay shows for any non-empty text. Every change, including
                        // clearing to an empty string, starts a fresh first-page search.
                        searchLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                        searchContacts(s);
                    }
                });
        searchBar.setOnSearchClearTextClickedListener(
                new ContactSearchBar.OnSearchClearTextClickedListener() {
                    @Override
                    public void onClearTextClicked() {
                        hideInputKeyboard();
                    }
                });
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this);
        contactListAdapter = new OrgContactListAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(contactListAdapter);
        contactListAdapter.setOnItemClickListener(
                new OrgContactListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int i, CdhDataEntity<?> cdhDataEntity) {
                        // Only search-contact rows open a profile card. The external org code is
                        // used when it is present, otherwise the row's org code.
                        if (cdhDataEntity.getItemType()
                                == CdhDataEntity.DataType.DATA_TYPE_SEARCH_CONTACT.getValue()) {
                            SearchContactsResponse contactsResponse =
                                    (SearchContactsResponse) cdhDataEntity.getEntity();
                            ProfileCardActivity.launchNormalProfileCard(
                                    ContactOrgActivity.this,
                                    contactsResponse.getOrgCode(),
                                    contactsResponse.getOrgCode(),
                                    contactsResponse.getUserId(),
                                    TextUtils.isEmpty(contactsResponse.getExternalOrgCode()) ? contactsResponse.getOrgCode()
                                            : contactsResponse.getExternalOrgCode(),
                                    "");
                        }
                    }
                });

        hierarchyAdapter = new OrgContactHierarchyAdapter(this);
        hierarchyDetailLayout.setAdapter(hierarchyAdapter);
        hierarchyAdapter.setOnItemClickListener(
                new OrgContactHierarchyAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, ContactHierarchyEntity item) {
                        // Position 0 is the contacts root, which lies outside this activity, so
                        // clicking it closes the screen.
                        if (position == 0) {
                            finish();
                            return;
                        }
                        ContactHierarchyEntity hierarchyEntity = hierarchyAdapter.getData().get(position);
                        // Flag 0 keeps the clicked level's entry and pops only the entries above
                        // it, and the breadcrumb is cut to the same depth. Example: clicking
                        // position 1 with 4 entries pops two department fragments and leaves
                        // entries 0 and 1.
                        fragmentManager.popBackStack(hierarchyEntity.getCode(), 0);
                        List<ContactHierarchyEntity> itemList1 = hierarchyAdapter.getData().subList(0, position + 1);
                        ArrayList<ContactHierarchyEntity> newDataList1 = new ArrayList<>(itemList1);
                        contactViewModel.getOrgHierarchyList().setValue(newDataList1);
                        String code = newDataList1.get(newDataList1.size() - 1).getCode();
                        // The fragment is found by the code of the new last entry, which is its
                        // tag.
                        hierarchyFragment =
                                (BaseAbsContactHierarchyListFragment) fragmentManager.findFragmentByTag(code);
                    }
                });
        // Pull-to-refresh is off. The layout is used only for paged loading, which starts
        // automatically near the end of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnLoadMoreListener(this);
        loadMoreFooter = new SelectContactLoadMoreFooterView(this);
        // Retry reuses the normal load-more path with the stored offset and keyword.
        loadMoreFooter.setOnRetryClickListener(ContactOrgActivity.this::retryLoad);
        loadMoreFooter.showRetry(false);
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
    }

    private void retryLoad() {
        loadMoreFooter.setLoadingVisible(true);
        onLoadMore(refreshLayout);
    }

    private void initHierarchy() {
        contactViewModel
                .getOrgHierarchyList()
                .observe(
                        this,
                        event -> {
                            // An empty list leaves the title as it is. Otherwise the name of the
                            // deepest level becomes the title.
                            if (!event.isEmpty()) {
                                String name = event.get(event.size() - 1).getName();
                                titleBar.setTitleName(name);
                            }
                            hierarchyAdapter.updateData(event);
                            hierarchyDetailLayout.refresh();
                        });
        String orgInfoCode = getIntent().getStringExtra("ORG_INFO_CODE");
        String orgInfoName = getIntent().getStringExtra("ORG_INFO_NAME");
        ArrayList<ContactHierarchyEntity> entities = new ArrayList<>();
        // Entry 0 is the contacts root with path "/" and entry 1 is the organization, and both
        // carry the org code. The org path is the root title, a slash and the code.
        entities.add(new ContactHierarchyEntity(orgInfoCode, getString(R.string.beem_contacts_title), "/"));
        entities.add(
                new ContactHierarchyEntity(
                        orgInfoCode, orgInfoName, getString(R.string.beem_contacts_title) + "/" + orgInfoCode));
        contactViewModel.getOrgHierarchyList().setValue(entities);
    }

    private void setTitleFromIntent() {
        String orgInfoName = getIntent().getStringExtra("ORG_INFO_NAME");
        titleBar.setTitleName(orgInfoName);
    }

    /**
     * The code, name and role of the org info go into separate extras that the activity reads
     * back, and the whole object is passed as well. Outside an embedded layout, single-top reuses
     * an instance that is already on top instead of stacking a second one.
     */
    public static void launch(Activity activity, OrgInfoWithCurrentUserJoinTimeRole orgInfo) {
        Intent intent = new Intent(activity, ContactOrgActivity.class);
        intent.putExtra("ORG_INFO_CODE", orgInfo.getOrgCode());
        intent.putExtra("ORG_INFO_NAME", orgInfo.getOrgName());
        intent.putExtra("ORG_ROLE", orgInfo.getRole());
        intent.putExtra("ORG_INFO", orgInfo);
        if (!ScreenLayoutHelper.INSTANCE.isActivityEmbedded(activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        SafeInvoker.safeStartActivity(activity, intent);
    }


    private void setSkeletonVisible(Boolean visibility) {
        if(skeletonView != null){
            skeletonView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Reads orgCode and the breadcrumb LiveData, so it needs initViewModel to have run. The new
     * path extends the current last entry's path: a parent path "<root title>/ORG" and the code
     * "D1" give "<root title>/ORG/D1". The list held by the LiveData is changed in place and then
     * set again, so observers see the added entry.
     */
    public void openDepartment(String departmentCode, String departmentName) {
        ContactHierarchyListFragment fragment =
                new ContactHierarchyListFragment(
                        ContactOrgActivity.this,
                        BaseAbsContactHierarchyListFragment.FragmentType.FRAGMENT_TYPE_DEPARTMENT);
        int orgRole = getIntent().getIntExtra("ORG_ROLE", OrgMemberRoleType.TYPE_NORMAL.value);
        fragment.setArguments(buildArguments(orgCode, departmentCode, departmentName, orgRole));
        ArrayList<ContactHierarchyEntity> value = contactViewModel.getOrgHierarchyList().getValue();
        String parentPath = value.get(value.size() - 1).getPath();
        String path = parentPath + "/" + departmentCode;
        value.add(new ContactHierarchyEntity(departmentCode, departmentName,path));
        contactViewModel.getOrgHierarchyList().setValue(value);
        addFragment(fragment, departmentCode);
    }

    /**
     * Dispatch depends on the entity's type. Departments open a new level, invite rows go to the
     * SDK's UI provider, and external rows open the external contacts list for the org in the
     * intent. Any other type opens a profile card when the entity is one of the two user response
     * classes, using the activity's org code throughout.
     */
    @Override
    public void onItemClick(CdhDataEntity<?> dataEntity) {
        if (dataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_DEPARTMENT.getValue()) {
            if (dataEntity.getEntity() instanceof DepartmentResponse) {
                DepartmentResponse departmentResponse = (DepartmentResponse) dataEntity.getEntity();
                openDepartment(departmentResponse.getDepartmentId(), departmentResponse.getDepartmentName());
            }
        } else if (dataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_INVITE.getValue()) {
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider()
                    .showContactHierarchy((ContactHierarchyDataEntity) dataEntity.getEntity());
        }else if (dataEntity.getType() == CdhDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
            if (dataEntity.getEntity() instanceof ContactHierarchyDataEntity) {
                ExternalContactsActivity.start(
                        this, getIntent().getStringExtra("ORG_INFO_CODE"));
            }
        } else {

            if (dataEntity.getEntity() instanceof SortedUserResponse) {
                SortedUserResponse response = (SortedUserResponse) dataEntity.getEntity();
                ProfileCardActivity.launchNormalProfileCard(
                        this, orgCode, orgCode, response.getUserId(), orgCode, "");
            }

            if (dataEntity.getEntity() instanceof NormalUserResponse) {
                NormalUserResponse response = (NormalUserResponse) dataEntity.getEntity();
                ProfileCardActivity.launchNormalProfileCard(
                        this, orgCode, orgCode, response.getUserId(), orgCode, "");
            }
        }
    }

    /**
     * The same string serves as the fragment tag and the back-stack name, which lets popBackStack
     * and findFragmentByTag find a level by its code. hierarchyFragment is set before the commit,
     * so searches target the new level at once. Fragments are added rather than replaced, so lower
     * levels stay in the container beneath the new one. The state-loss commit does not throw if
     * the activity state has already been saved.
     */
    private void addFragment(BaseAbsContactHierarchyListFragment fragment, String tag) {
        hierarchyFragment = fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fl_contact_fragment, fragment, tag);
        // 添加到回退栈
        transaction.addToBackStack(tag);
        // 提交事务
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With only the organization level left, the activity finishes directly instead of popping
        // that last level.
        if (fragmentManager.getBackStackEntryCount() == 1) {
            finish();
            return;
        }
        super.onBackPressed();
        // Leaving a level also closes an open search, because its results were scoped to that
        // level.
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchBar.clearText();
            searchLayout.setVisibility(View.GONE);
        }
        skeletonView.setVisibility(View.GONE);
    }

    /**
     * Puts the org code, department code, org name and role under the same keys the activity reads
     * from its own intent.
     */
    private Bundle buildArguments(
            String orgInfoCode, String drcode, String orgInfoName, int orgRole) {
        Bundle arguments = new Bundle();
        arguments.putString("ORG_INFO_CODE", orgInfoCode);
        arguments.putString("DEPARTMENT_INFO_CODE", drcode);
        arguments.putString("ORG_INFO_NAME", orgInfoName);
        arguments.putInt("ORG_ROLE", orgRole);
        return arguments;
    }

    /**
     * Each call starts a new query from offset "0" within the top fragment's org and department.
     * It clears the stored page so that an error is judged for this query alone.
     */
    private void searchContacts(String keyword) {
        searchResponse = null;
        String currentOrgCode = hierarchyFragment.getOrgCode();
        String departmentCode = hierarchyFragment.getDepartmentCode();
        contactViewModel.setOffset("0");
        contactViewModel.searchContact(
                currentOrgCode, departmentCode, keyword, "0");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Continues the current query from the offset stored after the last successful page. It
        // uses the keyword saved in the view model, not the text now in the search bar.
        String orgCode = hierarchyFragment.getOrgCode();
        String deptCodeOrOrgCode = hierarchyFragment.getDepartmentCode();
        String offset = contactViewModel.getOffset();
        String key = contactViewModel.getSearchKey();
        loadMoreFooter.setLoadingVisible(true);
        contactViewModel.searchContact(orgCode, deptCodeOrOrgCode, key, offset);
    }

    private void showSearchList() {
        recyclerView.setVisibility(View.VISIBLE);
        if (emptyView.getVisibility() == View.GONE) {
            return;
        }
        emptyView.setVisibility(View.GONE);
    }

    private void initEmptyView() {
        emptyView = findViewById(R.id.empty_view);
        noResultText = findViewById(R.id.tv_no_result);
        noResultText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        noResultText.setGravity(Gravity.CENTER);
        emptyImage = findViewById(R.id.iv_empty);
        reloadText = findViewById(R.id.tv_reload);
        reloadText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        // Reload reruns the query in the search bar from the first page.
        reloadText.setOnClickListener(v -> searchContacts(searchBar.getEtSearch().getTextString()));
    }

    /**
     * Each type sets its own text and image. Only a request failure shows the reload link; the
     * network and no-data states hide it.
     */
    private void showEmptyState(EmptyType type) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        if (type == EmptyType.EMPTY_TYPE_REQUEST) {
            noResultText.setText(getString(R.string.beem_contact_kit_loading_error));
            emptyImage.setImageResource(R.drawable.baselib_img_failed_to_load);
            reloadText.setVisibility(View.VISIBLE);
        }
        if (type == EmptyType.EMPTY_TYPE_DATA) {
            noResultText.setText(getString(R.string.beem_contact_no_result));
            emptyImage.setImageResource(R.drawable.baselib_img_content_is_empty);
            reloadText.setVisibility(View.GONE);
        }
        if (type == EmptyType.EMPTY_TYPE_NET) {
            noResultText.setText(getString(R.string.beem_contact_kit_no_net_work));
            emptyImage.setImageResource(R.drawable.baselib_img_img_no_network);
            reloadText.setVisibility(View.GONE);
        }
    }
}
