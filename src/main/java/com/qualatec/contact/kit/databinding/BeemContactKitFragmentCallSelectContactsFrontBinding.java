/*
 * Declares the typed view fields and the three bindable counts for the front variant of the call
 * contact selection layout, and offers static inflate and bind entry points that return its
 * binding. The fields are final and are filled once by the constructor with views found in the
 * inflated layout. The count setters are abstract so that the subclass can mark dirty bits and
 * schedule a rebind, while the getters simply return the stored values.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactLoadStateView;
import com.qualatec.protocol.widget.SideBar;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.skeletonview.SkeletonView;

public abstract class BeemContactKitFragmentCallSelectContactsFrontBinding extends ViewDataBinding {
  /**
   * This is the binding of the included bottom-bar layout rather than a view; it receives the
   * selected and total counts.
   */
  @NonNull
  public final BeemContactKitLayoutCallSelectContactBottomBarBinding bottomBar;

  @NonNull
  public final ContactLoadStateView clsLoadState;

  @NonNull
  public final View interceptClickView;

  @NonNull
  public final LottieAnimationView lavLoading;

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
  public final SkeletonView svFrontSelectSkeleton;

  /**
   * Proxy for the ViewStub that holds the search layout; its binding is null until the stub is
   * inflated.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  /**
   * These stored counts are written by the subclass setters and read in executeBindings; each
   * starts at 0.
   */
  @Bindable
  protected int mSearchResultCount;

  @Bindable
  protected int mSelectedCount;

  @Bindable
  protected int mTotalCount;

  /**
   * _localFieldCount tells the base class how many local observable fields to track; the subclass
   * passes 1, for the bottom bar.
   */
  public BeemContactKitFragmentCallSelectContactsFrontBinding(Object _bindingComponent,
      View _root, int _localFieldCount, BeemContactKitLayoutCallSelectContactBottomBarBinding bottomBar,
      ContactLoadStateView clsLoadState, View interceptClickView, LottieAnimationView lavLoading,
      View line1, RecyclerView rvDataList, RecyclerView rvSelectedMembers,
      ContactSearchBar searchBar, SideBar sideBarLetter, SkeletonView svFrontSelectSkeleton,
      ViewStubProxy vsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.clsLoadState = clsLoadState;
    this.interceptClickView = interceptClickView;
    this.lavLoading = lavLoading;
    this.line1 = line1;
    this.rvDataList = rvDataList;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.sideBarLetter = sideBarLetter;
    this.svFrontSelectSkeleton = svFrontSelectSkeleton;
    this.vsSearch = vsSearch;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so views change on
   * the next binding pass and not at once.
   */
  public abstract void setSearchResultCount(int SearchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  public abstract void setSelectedCount(int SelectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setTotalCount(int TotalCount);

  public int getTotalCount() {
    return mTotalCount;
  }

  /**
   * Uses the default component registered through DataBindingUtil, which may be null.
   */
  @NonNull
  public static BeemContactKitFragmentCallSelectContactsFrontBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactKitFragmentCallSelectContactsFrontBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static BeemContactKitFragmentCallSelectContactsFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BeemContactKitFragmentCallSelectContactsFrontBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout by resource id and returns the binding created for it;
    // with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<BeemContactKitFragmentCallSelectContactsFrontBinding>inflateInternal(inflater, R.layout.beem_contact_kit_fragment_call_select_contacts_front, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BeemContactKitFragmentCallSelectContactsFrontBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<BeemContactKitFragmentCallSelectContactsFrontBinding>inflateInternal(inflater, R.layout.beem_contact_kit_fragment_call_select_contacts_front, null, false, component);
  }

  @Deprecated
  public static BeemContactKitFragmentCallSelectContactsFrontBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout, since the base bind picks the binding by
    // the layout id given.
    return (BeemContactKitFragmentCallSelectContactsFrontBinding)bind(component, view, R.layout.beem_contact_kit_fragment_call_select_contacts_front);
  }
}
