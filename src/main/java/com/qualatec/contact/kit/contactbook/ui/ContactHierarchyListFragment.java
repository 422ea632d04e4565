/*
 * Shows one level of an organization's contact hierarchy as a single scrolling list: a header with
 * department rows and a "top" list of sorted users, followed by normal users loaded page by page
 * through SmartRefreshLayout load-more. initData builds the views and adapters that initViews and
 * the observers rely on, so initViews needs initData to have run first. Each successful resource
 * from ContactHierarchyListFragmentViewModel is split by handleDepartments, handleSorted and
 * handleGeneral, and only then does handleRefresh store the next offset. An offset of "0"
 * therefore means the page just received is the first one. A side bar jumps to letter sections,
 * and an empty view with its own invite and external-contacts rows replaces the list when there is
 * no data or a request fails.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.core.model.CdhDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.contact.core.model.response.SortedUserResponse;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.OrgContactListAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactHierarchyListFragmentViewModel;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactOrgViewModel;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;
import app.util5.DensityUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.model.EmptyType;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;

import app.contacts3.SidebarLetters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ContactHierarchyListFragment extends BaseAbsContactHierarchyListFragment
        implements OnLoadMoreListener {

  /**
   * Created on first use by getLetterList and then reused, so letter order comes from one
   * SidebarLetters instance.
   */
  public SidebarLetters sidebarLetters;

  @Override
  public int getLayoutId() {
    return R.layout.beem_contact_kit_fragment_org_hierarchy_list;
  }

  public RecyclerView generalListView;
  public SelectContactLoadMoreFooterView loadMoreFooterView;
  public SmartRefreshLayout refreshLayout;
  public SideBar sideBar;
  public OrgContactListAdapter generalAdapter;
  public OrgContactListAdapter emptyAdapter;
  public LinearLayoutManager generalLayoutManager;
  public View headerView;
  public AppCompatTextView topTitleView;
  public AppCompatTextView generalTitleView;
  /**
   * Read from the arguments in readArguments. Whenever this equals departmentInfoCode, the invite
   * and external-contacts rows are added in buildTopEntries and handleDepartments.
   */
  public String orgInfoCode;
  public String departmentInfoCode;

  /**
   * Section for users with no first letter, and for every user on a page after the first, which
   * handleGeneral relabels.
   */
  public final String defaultSection = "#";

  public final String otherSection = "#";

  /**
   * Stays null until the first SUCCESS. The ERROR branch uses that null to choose between the full
   * empty state and a retry button in the load-more footer.
   */
  public SubListFilterByUserResponse currentResponse;

  public OrgContactListAdapter departmentAdapter;

  @Override
  public void initData(Bundle savedInstanceState, Intent intent) {

    readArguments();
    // Inflated with a null parent, so it has no layout params yet; new ones are created, and the
    // width is forced to match the list.
    headerView =
        LayoutInflater.from(getActivity())
            .inflate(R.layout.beem_contact_layout_org_hierarchy_list_header, null);
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
    if (lp == null) {
      lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    headerView.setLayoutParams(lp);
    topTitleView = headerView.findViewById(R.id.tv_top);
    generalTitleView = headerView.findViewById(R.id.tv_gerenal);
    // Both section titles start hidden; handleSorted and handleGeneral show them only once their
    // lists hold rows.
    topTitleView.setVisibility(View.GONE);
    generalTitleView.setVisibility(View.GONE);
    RecyclerView listView =
        headerView.findViewById(R.id.rl_organization_contact_department_list);
    listView.setLayoutManager(new NoScrollLinearLayoutManager(getActivity()));
    departmentAdapter = new OrgContactListAdapter(getActivity());
    departmentAdapter.setRightMargin(DensityUtils.dp2px(12.0f));
    listView.setAdapter(departmentAdapter);
    // Clicks from this adapter and from the top, general and empty adapters all go to the same
    // item click listener, which may be null and is then skipped.
    departmentAdapter.setOnItemClickListener(
        new OrgContactListAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, CdhDataEntity<?> entity) {
            if (getItemClickListener() != null) {
              getItemClickListener().onItemClick(entity);
            }
          }
        });
    LinearLayoutManager topLayoutManager = new NoScrollLinearLayoutManager(getActivity());
    RecyclerView topListView = headerView.findViewById(R.id.rl_organization_contact_top_list);
    topListView.setLayoutManager(topLayoutManager);
    topAdapter = new OrgContactListAdapter(getActivity());
    topListView.setAdapter(topAdapter);
    topAdapter.setOnItemClickListener(
        new OrgContactListAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, CdhDataEntity<?> entity) {
            if (getItemClickListener() != null) {
              getItemClickListener().onItemClick(entity);
            }
          }
        });
    // Must run before any showEmptyState call, since it looks up emptyView and its text and image
    // views.
    initEmptyList();
    sideBar = (SideBar) findView(R.id.sb_side_bar);
    initSideBar();
    refreshLayout = (SmartRefreshLayout) this.findView(R.id.rc_contacts_refresh);

    // Pull-to-refresh is off, so paging happens only through load-more. With auto load-more
    // disabled, SmartRefreshLayout waits for the user to pull past the footer before calling
    // onLoadMore.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(true);
    loadMoreFooterView = new SelectContactLoadMoreFooterView(getContext());
    // The footer's retry button goes through retryLoad, which repeats the same request as
    // onLoadMore.
    loadMoreFooterView.setOnRetryClickListener(this::retryLoad);
    loadMoreFooterView.showRetry(false);
    refreshLayout.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooterView));
    refreshLayout.setEnableAutoLoadMore(false);

    // This fragment implements OnLoadMoreListener and supplies onLoadMore below.
    refreshLayout.setOnLoadMoreListener(this);

    generalListView = (RecyclerView) findView(R.id.rl_organization_contact_gerenal_list);
    generalLayoutManager = new LinearLayoutManagerWrapper(getActivity());
    generalListView.setLayoutManager(generalLayoutManager);
    generalAdapter = new OrgContactListAdapter(getActivity());
    generalListView.setAdapter(generalAdapter);
    generalAdapter.setOnItemClickListener(
        new OrgContactListAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, CdhDataEntity<?> entity) {
            if (getItemClickListener() != null) {
              getItemClickListener().onItemClick(entity);
            }
          }
        });

    // The header becomes the general adapter's header, so departments and top users scroll
    // together with normal users. initSideBar adds the header count when it scrolls.
    generalAdapter.addHeaderView(headerView);
  }

  /**
   * Returns early when the empty view is already gone. The side bar is not restored here;
   * handleGeneral does that on a first page.
   */
  private void showList() {
    generalListView.setVisibility(View.VISIBLE);
    if (emptyView.getVisibility() == View.GONE) {
      return ;
    }
    emptyView.setVisibility(View.GONE);
  }

  /**
   * Expects the fragment to have arguments. The role falls back to TYPE_NORMAL when ARG_ORG_ROLE
   * is absent.
   */
  private void readArguments() {
    Bundle arguments = getArguments();
    orgInfoCode = arguments.getString(ARG_ORG_KEY);
    departmentInfoCode = arguments.getString(ARG_DEPARTMENT_KEY);
    orgRole = arguments.getInt(ARG_ORG_ROLE, OrgMemberRoleType.TYPE_NORMAL.value);
  }

  public ConstraintLayout emptyView;
  public TextView noResultText;
  public ImageView emptyImageView;
  public TextView reloadView;
  public RecyclerView emptyListView;

  /**
   * Hides the list and side bar for every type. Only a request failure shows the reload link. A
   * type other than the three checked here leaves the previous text and image in place.
   */
  private void showEmptyState(EmptyType emptyTypeRequest) {
    emptyView.setVisibility(View.VISIBLE);
    generalListView.setVisibility(View.GONE);
    sideBar.setVisibility(View.GONE);
    if (emptyTypeRequest == EmptyType.EMPTY_TYPE_REQUEST) {
      noResultText.setText(getString(R.string.beem_contact_kit_loading_error));
      emptyImageView.setImageResource(R.drawable.baselib_img_failed_to_load);
      reloadView.setVisibility(View.VISIBLE);
    }
    if (emptyTypeRequest == EmptyType.EMPTY_TYPE_DATA) {
      noResultText.setText(getString(R.string.beem_contact_kit_contact_is_empty));
      emptyImageView.setImageResource(R.drawable.baselib_img_content_is_empty);
      reloadView.setVisibility(View.GONE);
    }
    if (emptyTypeRequest == EmptyType.EMPTY_TYPE_NET) {
      noResultText.setText(getString(R.string.beem_contact_kit_no_net_work));
      emptyImageView.setImageResource(R.drawable.baselib_img_img_no_network);
      reloadView.setVisibility(View.GONE);
    }
  }

  /**
   * The empty view holds its own list, filled by buildTopEntries, so its invite and external rows
   * can be clicked even when the hierarchy has no data.
   */
  public final void initEmptyList() {

    emptyListView = (RecyclerView) findView(R.id.rv_empty_list);
    NoScrollLinearLayoutManager layoutManager =
        new NoScrollLinearLayoutManager(getActivity());
    emptyListView.setLayoutManager(layoutManager);
    emptyAdapter = new OrgContactListAdapter(getActivity());
    emptyListView.setAdapter(emptyAdapter);
    emptyAdapter.setOnItemClickListener(
        new OrgContactListAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position, CdhDataEntity<?> entity) {
            if (getItemClickListener() != null) {
              getItemClickListener().onItemClick(entity);
            }
          }
        });

    emptyView = (ConstraintLayout) findView(R.id.empty_view);
    noResultText = (TextView) findView(R.id.tv_no_result);
    emptyImageView = (ImageView) findView(R.id.iv_empty);
    reloadView = (TextView) findView(R.id.tv_reload);
    noResultText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
    noResultText.setGravity(Gravity.CENTER);

    reloadView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
    reloadView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View view) {
            // Repeats the hierarchy request with the same codes. The response then reaches the
            // department-data observer in initViews like any other load.
            hierarchyViewModel.getContactHierarchyList(orgInfoCode, departmentInfoCode);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
          }
        });
  }

  /**
   * orgViewModel is scoped to the activity, so other fragments there can share it;
   * hierarchyViewModel belongs to this fragment alone. The request is issued before the observers
   * are added. LiveData gives an active observer its latest value, so a result posted early is
   * still handled.
   */
  @Override
  public void initViews() {
    super.initViews();
    orgViewModel = new ViewModelProvider(getActivity()).get(ContactOrgViewModel.class);
    hierarchyViewModel =
        new ViewModelProvider(this).get(ContactHierarchyListFragmentViewModel.class);
    hierarchyViewModel.initOrgHierarchyListData(orgInfoCode, departmentInfoCode, fragmentType, orgRole);
    hierarchyViewModel.getContactHierarchyList(orgInfoCode, departmentInfoCode);
    buildTopEntries();

    // Saves the external-contact count in the view model, so a later first-page handleDepartments
    // builds its external row with it. It also patches any external row already shown in the
    // department and empty adapters.
    hierarchyViewModel
        .getExternalContactCount()
            .observe(this, new Observer<Integer>() {
              @Override
              public void onChanged(Integer externalCount) {
                hierarchyViewModel.setDepartmentExternalContactCount(externalCount);
                updateExternalCount(departmentAdapter, externalCount);
                updateExternalCount(emptyAdapter, externalCount);
              }
            });
    hierarchyViewModel
        .getContactDepartmentData()
            .observe(this, new Observer<Resource<SubListFilterByUserResponse>>() {
              @Override
              public void onChanged(Resource<SubListFilterByUserResponse> response) {
                // LOADING only swaps in the skeleton; every other status hides it before the
                // result is handled.
                if (response.status == Status.LOADING) {
                  showSkeleton();
                  return;
                }
                hideSkeleton();
                if (response.status == Status.SUCCESS) {
                  if (refreshLayout.isLoading()) {
                    refreshLayout.finishLoadMore();
                  }
                  // A SUCCESS with no body is treated as an empty response, so the handlers below
                  // never see null.
                  currentResponse = response.data;
                  if (currentResponse == null) {
                    currentResponse = new SubListFilterByUserResponse();
                  }
                  // The list is shown when at least one of the three lists has rows; otherwise the
                  // empty-data state is shown. Only the latest page is checked here, not rows kept
                  // from earlier pages.
                  if ((currentResponse.getDepartmentResponseList() != null
                          && !currentResponse.getDepartmentResponseList().isEmpty())
                      || (currentResponse.getNormalUsers() != null
                          && !currentResponse.getNormalUsers().isEmpty())
                      || (currentResponse.getSortedUsers() != null
                          && !currentResponse.getSortedUsers().isEmpty())) {
                    showList();
                  } else {
                    showEmptyState(EmptyType.EMPTY_TYPE_DATA);
                  }
                  // Order matters: the three handlers read the offset still held by the view
                  // model, meaning the one used for this request, to decide whether to restart
                  // their lists. handleRefresh must come last, because it replaces that offset
                  // with the next one.
                  handleDepartments(currentResponse);
                  handleSorted(currentResponse);
                  handleGeneral(currentResponse);
                  handleRefresh(currentResponse);
                  return;
                } else if (response.status == Status.ERROR) {
                  // A failure before any success fills the screen with a network or request error
                  // and turns load-more off. After data exists, the footer offers a retry only
                  // while the last page said more users remain.
                  if (currentResponse == null) {
                    if (response.code == ErrorCode.NETWORK_ERROR.getCode()) {
                      showEmptyState(EmptyType.EMPTY_TYPE_NET);
                    } else {
                      showEmptyState(EmptyType.EMPTY_TYPE_REQUEST);
                    }
                    refreshLayout.finishLoadMore();
                    refreshLayout.setEnableLoadMore(false);
                    loadMoreFooterView.showRetry(false);

                  } else if (currentResponse.isUserHasMore()) {
                    refreshLayout.setEnableLoadMore(true);
                    loadMoreFooterView.showRetry(true);
                  } else {
                    refreshLayout.setEnableLoadMore(false);
                    refreshLayout.finishLoadMore();
                    loadMoreFooterView.showRetry(false);
                  }
                }
              }
            });
  }

  /**
   * Fills the empty view's list. At the level where the org and department codes are equal, it
   * adds an invite row when canShowInvite allows and always adds an external-contacts row starting
   * at 0, which the count observer updates later. At other levels the empty list stays empty.
   */
  public final void buildTopEntries() {
    ArrayList<CdhDataEntity<?>> data = new ArrayList<>();
    if (TextUtils.equals(orgInfoCode, departmentInfoCode)) {
      boolean canShowInvite = hierarchyViewModel.canShowInvite(orgRole, orgInfoCode);
      if (canShowInvite) {
        CdhDataEntity<ContactHierarchyDataEntity> invite = new CdhDataEntity<>();
        invite.setEntity(
            new ContactHierarchyDataEntity(getActivity().getString(R.string.beem_contacts_invite_more), departmentInfoCode));
        invite.setDataType(CdhDataEntity.DataType.DATA_TYPE_INVITE);
        data.add(invite);
      }
    }
    if (TextUtils.equals(orgInfoCode, departmentInfoCode)) {
      CdhDataEntity<ContactHierarchyDataEntity> externalEntity = new CdhDataEntity<>();
      ContactHierarchyDataEntity contactHierarchyDataEntity =
          new ContactHierarchyDataEntity(getActivity()
                  .getString(R.string.external_contacts), departmentInfoCode);
      contactHierarchyDataEntity.setMemberCount(0);
      externalEntity.setEntity(contactHierarchyDataEntity);
      externalEntity.setDataType(CdhDataEntity.DataType.DATA_TYPE_EXTERNAL);
      data.add(externalEntity);
    }
    emptyAdapter.setDataWithKeyword(data, "");
  }

  /**
   * Updates only the first external row it finds, then redraws just that position. For data
   * [invite, external], index 1 is changed and notified. With no external row, nothing changes.
   * The cast holds for external rows built in this class, which all carry a
   * ContactHierarchyDataEntity.
   */
  public final void updateExternalCount(OrgContactListAdapter adapter, int validCount) {
    if (adapter == null) {
      return;
    }
    List<CdhDataEntity<?>> data = adapter.getData();
    int changeIndex = -1;
    for (int i = 0; i < data.size(); i++) {
      CdhDataEntity<?> item = data.get(i);
      if (item.getType() == CdhDataEntity.DataType.DATA_TYPE_EXTERNAL.getValue()) {
        ((ContactHierarchyDataEntity) item.getEntity()).setMemberCount(validCount);
        changeIndex = i;
        break;
      }
    }
    if (changeIndex == -1) {
      return;
    }
    adapter.notifyItemChanged(changeIndex);
  }

  /**
   * Maps a touched letter to the adapter's section position and scrolls there after a 50 ms delay,
   * or does nothing when the adapter reports -1.
   */
  public final void initSideBar() {
    sideBar.reset();
    sideBar.setSelectPosition(0);
    sideBar.setOnTouchingLetterChangedListener(
        new SideBar.OnTouchingLetterChangedListener() {
          @Override
          public void onTouchingLetterChanged(String letter) {
            int position = generalAdapter.getPositionForSection(letter.charAt(0));
            if (position == -1) {
              return;
            }
            // Shift past the header rows of the general list
            int i = position + generalAdapter.getHeaderViewCount();

            generalListView.postDelayed(
                new Runnable() {
                  @Override
                  public void run() {
                    generalLayoutManager.scrollToPositionWithOffset(i, 0);
                  }
                },
                50);
          }
        });
  }

  /**
   * Bundle keys read by readArguments; the callers must use the same keys to pass the codes and
   * role.
   */
  private static final String ARG_DEPARTMENT_KEY = "DEPARTMENT_INFO_CODE";

  private static final String ARG_ORG_KEY = "ORG_INFO_CODE";
  private static final String ARG_ORG_ROLE = "ORG_ROLE";
  public int orgRole;
  public ContactOrgViewModel orgViewModel;
  public ContactHierarchyListFragmentViewModel hierarchyViewModel;
  public OrgContactListAdapter topAdapter;
  /**
   * Set only by the two-argument constructor and null after the no-argument one; it is passed to
   * initOrgHierarchyListData.
   */
  public FragmentType fragmentType;

  /**
   * The title is the department code and the subtitle is the org code, as stored, with no lookup
   * of display names.
   */
  @Override
  public String getTitle() {
    return departmentInfoCode;
  }

  @Override
  public String getSubtitle() {
    return orgInfoCode;
  }
  @Override
  public String getOrgCode() {
    return orgInfoCode;
  }

  @Override
  public String getDepartmentCode() {
    return departmentInfoCode;
  }


  /**
   * Sends the same request as the first load. Which page comes back depends on state kept in the
   * view model, such as the offset stored by handleRefresh.
   */
  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    loadMoreFooterView.setLoadingVisible(true);
    loadMoreFooterView.showRetry(false);
    hierarchyViewModel.getContactHierarchyList(orgInfoCode, departmentInfoCode);
  }

  /**
   * Shows the footer's loading indicator before onLoadMore, which sets it again and hides the
   * retry button.
   */
  private void retryLoad() {
    loadMoreFooterView.setLoadingVisible(true);
    onLoadMore(refreshLayout);
  }

  /**
   * Orders two letters by their index in the sidebar letter list. For example, with "A" at index 0
   * and "C" at index 2, ("C", "A") gives 2. A letter missing from the list sorts after all listed
   * letters.
   */
  public final int compareLetters(@NonNull String letter, @NonNull String otherLetter) {
    List<String> letters = getLetterList();

    int index = letters.contains(letter) ? letters.indexOf(letter) : letters.size();
    int otherIndex = letters.contains(otherLetter) ? letters.indexOf(otherLetter) : letters.size();
    return index - otherIndex;
  }

  /**
   * Sorts in place in side bar letter order. Collections.sort is stable, so users sharing a letter
   * keep the order the server sent.
   */
  public void sortUsers(List<NormalUserResponse> users) {
    Collections.sort(users, (user, otherUser) -> compareNormalUsers(user, otherUser));
  }

  /**
   * A null user or an empty first letter becomes "#". Other letters are upper-cased, so "b" sorts
   * as "B". Under compareLetters, a letter missing from the list sorts after all listed ones.
   */
  public final int compareNormalUsers(NormalUserResponse user, NormalUserResponse otherUser) {
    String letter = (Objects.nonNull(user) && !TextUtils.isEmpty(user.getFirstLetterNikeName()))
            ? user.getFirstLetterNikeName().toUpperCase() : defaultSection;
    String otherLetter = (Objects.nonNull(otherUser) && !TextUtils.isEmpty(otherUser.getFirstLetterNikeName()))
            ? otherUser.getFirstLetterNikeName().toUpperCase() : defaultSection;


    return compareLetters(letter, otherLetter);
  }

  public final List<String> getLetterList() {
    if (sidebarLetters == null) {
      sidebarLetters = new SidebarLetters();
    }
    return sidebarLetters.getLetters();
  }

  /**
   * These three lists build up across pages and are replaced by new lists only when the stored
   * offset is "0". The adapters receive the same list objects each time.
   */
  public ArrayList<CdhDataEntity<?>> departmentEntities = new ArrayList<>();
  public ArrayList<CdhDataEntity<?>> topEntities = new ArrayList<>();
  public ArrayList<CdhDataEntity<?>> generalEntities = new ArrayList<>();

  /**
   * On a first page the rows are ordered invite (at the matching org and department level, for
   * owners and admins, when the business config has not expired), then departments, then the
   * external-contacts row. Later pages append their departments after that external row.
   */
  public final void handleDepartments(SubListFilterByUserResponse data) {
    List<DepartmentResponse> departmentList = data.getDepartmentResponseList();
    if (departmentList == null) {
      departmentList = new ArrayList<>();
    }
    String offset = hierarchyViewModel.getNextOffset();
    if (TextUtils.equals(offset, "0")) {
      departmentEntities = new ArrayList<>();
    }
    if (TextUtils.equals(orgInfoCode, departmentInfoCode)
        && (orgRole == OrgMemberRoleType.TYPE_OWNER.value
            || orgRole == OrgMemberRoleType.TYPE_ADMIN.value)
        && TextUtils.equals(offset, "0")) {
      boolean businessConfigExpires = hierarchyViewModel.isBusinessConfigExpires(orgInfoCode);
      if (!businessConfigExpires) {
        CdhDataEntity<ContactHierarchyDataEntity> invite = new CdhDataEntity<>();
        invite.setEntity(
            new ContactHierarchyDataEntity(getActivity().getString(R.string.beem_contacts_invite_more), departmentInfoCode));
        invite.setDataType(CdhDataEntity.DataType.DATA_TYPE_INVITE);
        departmentEntities.add(invite);
      }
    }
    for (DepartmentResponse r : departmentList) {
      CdhDataEntity<DepartmentResponse> entity = new CdhDataEntity<>();
      entity.setEntity(r);
      entity.setDataType(CdhDataEntity.DataType.DATA_TYPE_DEPARTMENT);
      departmentEntities.add(entity);
    }
    if (TextUtils.equals(orgInfoCode, departmentInfoCode) && TextUtils.equals(offset, "0")) {
      CdhDataEntity<ContactHierarchyDataEntity> external = new CdhDataEntity<>();
      ContactHierarchyDataEntity hierarchyDataEntity =
          new ContactHierarchyDataEntity(getActivity().getString(R.string.external_contacts), departmentInfoCode);
      // Uses the count saved by the external-count observer. If that has not arrived yet, the
      // observer patches this row when it does.
      hierarchyDataEntity.setMemberCount(hierarchyViewModel.getDepartmentExternalContactCount());
      external.setEntity(hierarchyDataEntity);
      external.setDataType(CdhDataEntity.DataType.DATA_TYPE_EXTERNAL);
      departmentEntities.add(external);
    }

    departmentAdapter.setDataWithKeyword(departmentEntities, "");
  }

  /**
   * Only the first page is sorted by letter. Later pages are appended in server order, each user
   * relabelled "#", so they fall into the default section instead of breaking the letter order.
   */
  public final void handleGeneral(SubListFilterByUserResponse data) {
    List<NormalUserResponse> normalUsers = data.getNormalUsers();
    if (normalUsers == null) {
      normalUsers = new ArrayList<>();
    }
    String offset = hierarchyViewModel.getNextOffset();
    Logger.get().i("handleGerenalData", "nextOffset=" + offset);
    // On the first page the list restarts, the sidebar is shown again unless the empty view is
    // showing, and the department rows get a 12 dp right margin. Later pages set that margin to 0.
    boolean firstPage = TextUtils.equals(offset, "0");
    if (firstPage) {
      generalEntities = new ArrayList<>();
      sideBar.setVisibility(emptyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
      sideBar.reset();
      departmentAdapter.setRightMargin(DensityUtils.dp2px(12.0f));
    } else {
      departmentAdapter.setRightMargin(DensityUtils.dp2px(0.0f));
    }
    if (firstPage) {
      sortUsers(normalUsers);
    }
    for (NormalUserResponse r : normalUsers) {
      CdhDataEntity<NormalUserResponse> entity = new CdhDataEntity<>();
      if (!firstPage) {
        // This changes the response object itself, so the adapter and any other holder of it see
        // "#".
        r.setFirstLetterNikeName(defaultSection);
      }

      entity.setEntity(r);
      entity.setDataType(CdhDataEntity.DataType.DATA_TYPE_NORMAL);
      generalEntities.add(entity);
    }
    // The general title follows the accumulated rows, not only the current page, so it stays
    // visible when a later page is empty.
    if (generalEntities.isEmpty()) {
      generalTitleView.setVisibility(View.GONE);
    } else {
      generalTitleView.setVisibility(View.VISIBLE);
    }
    generalAdapter.setDataWithKeyword(generalEntities, "");
  }

  /**
   * Runs after the other handlers so they still saw the previous offset. Load-more stays on only
   * while the response reports more users.
   */
  public final void handleRefresh(SubListFilterByUserResponse data) {
    String nextOffset = data.getNextOffset();
    hierarchyViewModel.setNextOffset(nextOffset);
    boolean hasMore = data.isUserHasMore();
    refreshLayout.finishLoadMore();
    refreshLayout.setEnableLoadMore(hasMore);
  }

  /**
   * Sorted users use the normal row type too, so the top adapter draws them like general users.
   * Unlike the general list, they keep server order.
   */
  public final void handleSorted(SubListFilterByUserResponse data) {
    List<SortedUserResponse> sortedUsers = data.getSortedUsers();
    if (sortedUsers == null) {
      sortedUsers = new ArrayList<>();
    }
    String offset = hierarchyViewModel.getNextOffset();
    if (TextUtils.equals(offset, "0")) {
      topEntities = new ArrayList<>();
    }
    for (SortedUserResponse r : sortedUsers) {
      CdhDataEntity<SortedUserResponse> entity = new CdhDataEntity<>();
      entity.setEntity(r);
      entity.setDataType(CdhDataEntity.DataType.DATA_TYPE_NORMAL);
      topEntities.add(entity);
    }
    topAdapter.setDataWithKeyword(topEntities, "");
    if (topEntities.isEmpty()) {
      topTitleView.setVisibility(View.GONE);
    } else {
      topTitleView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides the whole refresh layout and posts true on the "contact_kit_show_org_skeleton" bus
   * channel; hideSkeleton reverses both steps with false.
   */
  private void showSkeleton() {
    refreshLayout.setVisibility(View.GONE);
    LiveDataBus.get()
        .with("contact_kit_show_org_skeleton")
        .post(true);
  }

  private void hideSkeleton() {
    refreshLayout.setVisibility(View.VISIBLE);
    LiveDataBus.get()
        .with("contact_kit_show_org_skeleton")
        .post(false);
  }

  /**
   * Leaves fragmentType null and passes no click listener, so clicks are forwarded only if the
   * base class gets a listener some other way.
   */
  public ContactHierarchyListFragment() {
    super();
  }

  /**
   * Keeps the click listener in the base class and the fragment type for initOrgHierarchyListData
   * in initViews.
   */
  public ContactHierarchyListFragment(
      ItemClickListener<CdhDataEntity<?>> selectClickListener,
      FragmentType fragmentType) {
    super(selectClickListener);
    this.fragmentType = fragmentType;
  }
}
