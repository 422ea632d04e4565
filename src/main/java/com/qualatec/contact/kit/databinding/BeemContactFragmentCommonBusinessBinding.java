/*
 * Declares the data-binding class for the beem_contact_fragment_common_business layout: final
 * fields for its views, a nested binding for the bottom bar, a ViewStubProxy for the search stub,
 * and five bindable counts and flags. Getters read the protected @Bindable fields, but the setters
 * are abstract, so storing a value and refreshing the layout belong to the concrete subclass.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id. When no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.AddressBookPermissionStateView;
import com.qualatec.contact.kit.widget.ContactLoadStateView;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.skeletonview.SkeletonView;

public abstract class BeemContactFragmentCommonBusinessBinding extends ViewDataBinding {
  @NonNull
  public final AddressBookPermissionStateView beemContactAddressBookPermission;

  /**
   * A binding object for an included layout rather than a view; the bottom bar's own views are
   * reached through it.
   */
  @NonNull
  public final BeemContactLayoutSelectContactBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clContainerFragment;

  @NonNull
  public final ContactLoadStateView clsLoadState;

  @NonNull
  public final View interceptClickView;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SideBar sideBarLetter;

  @NonNull
  public final SkeletonView svSkeleton;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvRecipientsTips;

  /**
   * Wraps a ViewStub, so the search views it stands for are created only once the stub is
   * inflated, and its binding is available only after that.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  @NonNull
  public final RelativeLayout wrapRvTvGroup;

  /**
   * The bindable fields start at 0 or false, so the getters return those defaults on a freshly
   * inflated binding until the matching setter has run.
   */
  @Bindable
  protected int mSearchResultCount;

  @Bindable
  protected int mSelectedCount;

  @Bindable
  protected boolean mShowRecipientsTips;

  @Bindable
  protected boolean mShowSelectList;

  @Bindable
  protected int mTotalCount;

  public BeemContactFragmentCommonBusinessBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      AddressBookPermissionStateView beemContactAddressBookPermission,
      BeemContactLayoutSelectContactBottomBarBinding bottomBar,
      ConstraintLayout clContainerFragment, ContactLoadStateView clsLoadState,
      View interceptClickView, RecyclerView rvDataList, RecyclerView rvSelectedMembers,
      ContactSearchBar searchBar, SideBar sideBarLetter, SkeletonView svSkeleton, TextView tvOptions,
      TextView tvRecipientsTips, ViewStubProxy vsSearch, RelativeLayout wrapRvTvGroup) {
    // _localFieldCount is handed to ViewDataBinding together with the component and root. The view
    // fields are assigned as given, with no null checks here.
    super(_bindingComponent, _root, _localFieldCount);
    this.beemContactAddressBookPermission = beemContactAddressBookPermission;
    this.bottomBar = bottomBar;
    this.clContainerFragment = clContainerFragment;
    this.clsLoadState = clsLoadState;
    this.interceptClickView = interceptClickView;
    this.rvDataList = rvDataList;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.sideBarLetter = sideBarLetter;
    this.svSkeleton = svSkeleton;
    this.tvOptions = tvOptions;
    this.tvRecipientsTips = tvRecipientsTips;
    this.vsSearch = vsSearch;
    this.wrapRvTvGroup = wrapRvTvGroup;
  }

  /**
   * Abstract setters pair with the getters below. Each getter returns only what has been written
   * to its protected field, so a value shows up there only once the subclass has stored it.
   */
  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setShowRecipientsTips(boolean showRecipientsTips);

  public boolean getShowRecipientsTips() {
    return mShowRecipientsTips;
  }

  public abstract void setShowSelectList(boolean showSelectList);

  public boolean getShowSelectList() {
    return mShowSelectList;
  }

  public abstract void setTotalCount(int totalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  @NonNull
  public static BeemContactFragmentCommonBusinessBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactFragmentCommonBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemContactFragmentCommonBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component. inflateInternal inflates this layout
    // and returns the binding typed to this class.
    return ViewDataBinding.<BeemContactFragmentCommonBusinessBinding>inflateInternal(inflater, R.layout.beem_contact_fragment_common_business, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeemContactFragmentCommonBusinessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BeemContactFragmentCommonBusinessBinding>inflateInternal(inflater, R.layout.beem_contact_fragment_common_business, null, false, component);
  }

  public static BeemContactFragmentCommonBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactFragmentCommonBusinessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind creating the binding registered for this layout id.
    // Unlike the inflate methods, bind(view) carries no @NonNull.
    return (BeemContactFragmentCommonBusinessBinding)bind(component, view, R.layout.beem_contact_fragment_common_business);
  }
}
