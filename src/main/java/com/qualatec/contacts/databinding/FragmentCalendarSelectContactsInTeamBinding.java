/*
 * Declares the data-binding class for fragment_calendar_select_contacts_in_team, holding the
 * layout's views plus three bindable variables: a CalendarSelectContactModel and two counts. The
 * static inflate and bind methods give the layout id to ViewDataBinding and cast the returned
 * binding to this type. The setters are abstract, while the getters read the public m-prefixed
 * fields directly. vsSearch wraps a ViewStub, so its contents exist only after the stub is
 * inflated.
 */
package com.qualatec.contacts.databinding;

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

import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.selectcontact2b.viewmodel.CalendarSelectContactModel;

public abstract class FragmentCalendarSelectContactsInTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerFragment;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvTitleMiddle;

  /**
   * This wraps a stub whose view is created on demand. Check isInflated before using the proxy's
   * root or binding.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  /**
   * mModel starts as null until assigned, and getModel returns it as is, so callers must handle
   * null.
   */
  @Bindable
  public CalendarSelectContactModel mModel;

  /**
   * Both counts are 0 before any setter or direct assignment.
   */
  @Bindable
  public int mSearchResultCount;

  @Bindable
  public int mSelectedCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks. The view arguments are stored without lookups or null checks.
   */
  public FragmentCalendarSelectContactsInTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerFragment, View line1,
      RecyclerView rvDepartment, RecyclerView rvSelectedMembers, ContactSearchBar searchBar,
      TextView tvCancel, TextView tvConfirm, TextView tvReminder, TextView tvTitleMiddle,
      ViewStubProxy vsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerFragment = clContainerFragment;
    this.line1 = line1;
    this.rvDepartment = rvDepartment;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReminder = tvReminder;
    this.tvTitleMiddle = tvTitleMiddle;
    this.vsSearch = vsSearch;
  }

  /**
   * Declared abstract, so getModel sees a new value only if the subclass implementation writes
   * mModel.
   */
  public abstract void setModel(@Nullable CalendarSelectContactModel model);

  @Nullable
  public CalendarSelectContactModel getModel() {
    return mModel;
  }

  /**
   * As with the model, getSearchResultCount reflects a new value only if the implementation stores
   * it in mSearchResultCount.
   */
  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  /**
   * getSelectedCount reads mSelectedCount, so the implementation must write that field for the
   * getter to see the new count.
   */
  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static FragmentCalendarSelectContactsInTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarSelectContactsInTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates by layout id and returns a ViewDataBinding. The cast assumes this
    // layout maps to this binding class.
    return (FragmentCalendarSelectContactsInTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar_select_contacts_in_team, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarSelectContactsInTeamBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarSelectContactsInTeamBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is inflated with no parent and no attachment, so it carries no parent-derived
    // LayoutParams.
    return (FragmentCalendarSelectContactsInTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_calendar_select_contacts_in_team, null, false, component);
  }

  public static FragmentCalendarSelectContactsInTeamBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarSelectContactsInTeamBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (FragmentCalendarSelectContactsInTeamBinding)ViewDataBinding.bind(component, view, R.layout.fragment_calendar_select_contacts_in_team);
  }
}
