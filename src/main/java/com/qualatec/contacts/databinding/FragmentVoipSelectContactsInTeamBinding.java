/*
 * Declares the typed view fields and the three bindable values of the team contact-selection
 * fragment layout. How value changes reach the views is left to a concrete subclass through the
 * abstract setters. The views arrive already resolved through the constructor and stay fixed for
 * the binding's lifetime, while the getters return the backing fields directly. The static inflate
 * and bind factories all pass the same layout resource to ViewDataBinding, and the shorter forms
 * use the default binding component.
 */
package com.qualatec.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.selectcontact2b.viewmodel.VoipSelectContactModel;

public abstract class FragmentVoipSelectContactsInTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerFragment;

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
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvMiddleCount;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitleMiddle;

  @NonNull
  public final ViewStubProxy vsSearch;

  /**
   * The subclass setters write these fields and also mark them dirty and request a rebind.
   * Assigning a field directly changes what its getter returns but schedules no view update.
   */
  @Bindable
  public VoipSelectContactModel mModel;

  @Bindable
  public int mSearchResultCount;

  @Bindable
  public int mSelectedCount;

  public FragmentVoipSelectContactsInTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerFragment, View empty, ImageView ivAudioStart,
      ImageView ivVideoStart, View line1, RecyclerView rvContactsPrivate,
      RecyclerView rvDepartment, RecyclerView rvSelectedMembers, ContactSearchBar searchBar,
      ImageView tvCancel, TextView tvMiddleCount, TextView tvReminder, TextView tvTitleMiddle,
      ViewStubProxy vsSearch) {
    // _localFieldCount sizes the base class's table of observed fields; the concrete binding
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerFragment = clContainerFragment;
    this.empty = empty;
    this.ivAudioStart = ivAudioStart;
    this.ivVideoStart = ivVideoStart;
    this.line1 = line1;
    this.rvContactsPrivate = rvContactsPrivate;
    this.rvDepartment = rvDepartment;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.tvCancel = tvCancel;
    this.tvMiddleCount = tvMiddleCount;
    this.tvReminder = tvReminder;
    this.tvTitleMiddle = tvTitleMiddle;
    this.vsSearch = vsSearch;
  }

  /**
   * Abstract so the concrete binding can record the change and schedule a rebind as well as store
   * the value.
   */
  public abstract void setModel(@Nullable VoipSelectContactModel model);

  @Nullable
  public VoipSelectContactModel getModel() {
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
  public static FragmentVoipSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; without a parent, LayoutInflater does not apply the
    // root's XML layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoipSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoipSelectContactsInTeamBinding>inflateInternal(inflater, R.layout.fragment_voip_select_contacts_in_team, null, false, component);
  }

  @NonNull
  public static FragmentVoipSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets the root's layout parameters be built from it even when attachToRoot
    // is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoipSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoipSelectContactsInTeamBinding>inflateInternal(inflater, R.layout.fragment_voip_select_contacts_in_team, root, attachToRoot, component);
  }

  public static FragmentVoipSelectContactsInTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoipSelectContactsInTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_voip_select_contacts_in_team, and the cast assumes the
    // binding found for that layout is of this type.
    return (FragmentVoipSelectContactsInTeamBinding)bind(component, view, R.layout.fragment_voip_select_contacts_in_team);
  }
}
