/*
 * Declares the data-binding type for the call contact-selection layout. It exposes public fields
 * for the views, a nested bottom-bar binding, a ViewStubProxy for a search stub, and three
 * bindable counts. The count setters are abstract and left to a concrete subclass; the getters
 * here only read the protected fields. Static inflate and bind overloads delegate to
 * ViewDataBinding and use DataBindingUtil's default component unless the caller passes one.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualatec.contact.kit.widget.ContactLoadStateView;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.skeletonview.SkeletonView;

public abstract class BeemContactKitFragmentCallSelectContactsBinding extends ViewDataBinding {
  @NonNull
  public final BeemContactKitLayoutCallSelectContactBottomBarBinding bottomBar;

  @NonNull
  public final ConstraintLayout clContainerFragment;

  @NonNull
  public final ContactLoadStateView clsLoadState;

  @NonNull
  public final View interceptClickView;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SideBar sideBarLetter;

  @NonNull
  public final SkeletonView svSelectSkeleton;

  @NonNull
  public final TextView tvOptions;

  /**
   * Wraps a ViewStub, so the views inside it exist only after the stub has been inflated through
   * this proxy.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  @Bindable
  protected int mSearchResultCount;

  @Bindable
  protected int mSelectedCount;

  @Bindable
  protected int mTotalCount;

  /**
   * Public so the concrete implementation can call it. The first three arguments go straight to
   * ViewDataBinding, and the rest are stored as given.
   */
  public BeemContactKitFragmentCallSelectContactsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BeemContactKitLayoutCallSelectContactBottomBarBinding bottomBar,
      ConstraintLayout clContainerFragment, ContactLoadStateView clsLoadState,
      View interceptClickView, View line1, RecyclerView rvDataList, RecyclerView rvSelectedMembers,
      ContactSearchBar searchBar, SideBar sideBarLetter, SkeletonView svSelectSkeleton,
      TextView tvOptions, ViewStubProxy vsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.clContainerFragment = clContainerFragment;
    this.clsLoadState = clsLoadState;
    this.interceptClickView = interceptClickView;
    this.line1 = line1;
    this.rvDataList = rvDataList;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.sideBarLetter = sideBarLetter;
    this.svSelectSkeleton = svSelectSkeleton;
    this.tvOptions = tvOptions;
    this.vsSearch = vsSearch;
  }

  /**
   * Abstract, so whether layout expressions refresh on a change depends on the implementing
   * subclass.
   */
  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setTotalCount(int totalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  @NonNull
  public static BeemContactKitFragmentCallSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemContactKitFragmentCallSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back detached.
    return ViewDataBinding.<BeemContactKitFragmentCallSelectContactsBinding>inflateInternal(inflater, R.layout.beem_contact_kit_fragment_call_select_contacts, null, false, component);
  }

  @NonNull
  public static BeemContactKitFragmentCallSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemContactKitFragmentCallSelectContactsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BeemContactKitFragmentCallSelectContactsBinding>inflateInternal(inflater, R.layout.beem_contact_kit_fragment_call_select_contacts, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from this same layout, because the layout id is handed to
   * ViewDataBinding.bind below.
   */
  public static BeemContactKitFragmentCallSelectContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactKitFragmentCallSelectContactsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; the returned object comes from ViewDataBinding.bind for
    // this layout id.
    return (BeemContactKitFragmentCallSelectContactsBinding)bind(component, view, R.layout.beem_contact_kit_fragment_call_select_contacts);
  }
}
