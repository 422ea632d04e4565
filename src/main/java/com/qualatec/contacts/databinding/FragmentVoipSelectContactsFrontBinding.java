/*
 * Gives typed access to the views of the fragment_voip_select_contacts_front layout and stores
 * three bindable values: a VoipSelectContactsFrontModel, a search result count and a selected
 * count. The static inflate and bind methods pass this layout's id to ViewDataBinding, which
 * supplies a concrete subclass whose constructor hands the located views to the constructor here.
 * The setters are abstract and left to that subclass, while each getter returns the value last
 * stored in its field.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.widget.SideBar;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.selectcontact2b.viewmodel.VoipSelectContactsFrontModel;

public abstract class FragmentVoipSelectContactsFrontBinding extends ViewDataBinding {
  @NonNull
  public final View empty;

  @NonNull
  public final ImageView ivAudioStart;

  @NonNull
  public final ImageView ivVideoStart;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvContactsPrivate;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SideBar sideBarLetter;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMiddleCount;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitleMiddle;

  /**
   * A proxy because the underlying view is a ViewStub, so the views inside it exist only after
   * inflation.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  /**
   * May be null; getModel returns it exactly as stored.
   */
  @Bindable
  public VoipSelectContactsFrontModel mModel;

  @Bindable
  public int mSearchResultCount;

  @Bindable
  public int mSelectedCount;

  /**
   * ViewDataBinding records the component, root and local field count first; then each located
   * view is stored in its final field.
   */
  public FragmentVoipSelectContactsFrontBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View empty, ImageView ivAudioStart, ImageView ivVideoStart, View line1,
      RecyclerView rvContactsPrivate, RecyclerView rvDepartment, RecyclerView rvSelectedMembers,
      ContactSearchBar searchBar, SideBar sideBarLetter, TextView tvCancel, TextView tvMiddleCount,
      TextView tvReminder, TextView tvSelectAll, TextView tvTitleMiddle, ViewStubProxy vsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.ivAudioStart = ivAudioStart;
    this.ivVideoStart = ivVideoStart;
    this.line1 = line1;
    this.rvContactsPrivate = rvContactsPrivate;
    this.rvDepartment = rvDepartment;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.sideBarLetter = sideBarLetter;
    this.tvCancel = tvCancel;
    this.tvMiddleCount = tvMiddleCount;
    this.tvReminder = tvReminder;
    this.tvSelectAll = tvSelectAll;
    this.tvTitleMiddle = tvTitleMiddle;
    this.vsSearch = vsSearch;
  }

  /**
   * Each abstract setter is expected to store its value in the matching field that the getter
   * reads.
   */
  public abstract void setModel(@Nullable VoipSelectContactsFrontModel model);

  @Nullable
  public VoipSelectContactsFrontModel getModel() {
    return mModel;
  }

  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static FragmentVoipSelectContactsFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVoipSelectContactsFrontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoipSelectContactsFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoipSelectContactsFrontBinding>inflateInternal(inflater, R.layout.fragment_voip_select_contacts_front, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVoipSelectContactsFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, which passes a null root and
    // false.
    return ViewDataBinding.<FragmentVoipSelectContactsFrontBinding>inflateInternal(inflater, R.layout.fragment_voip_select_contacts_front, root, attachToRoot, component);
  }

  public static FragmentVoipSelectContactsFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoipSelectContactsFrontBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_voip_select_contacts_front layout; the result is
    // cast to this type.
    return (FragmentVoipSelectContactsFrontBinding)bind(component, view, R.layout.fragment_voip_select_contacts_front);
  }
}
