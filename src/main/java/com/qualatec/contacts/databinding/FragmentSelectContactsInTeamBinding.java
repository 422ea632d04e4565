/*
 * Gives typed access to the views of the fragment_select_contacts_in_team layout and holds five
 * bindable values: a SelectTeamContactsModel, three counts and a title. The static inflate and
 * bind methods are the entry points; each passes this layout's id to ViewDataBinding, which
 * returns the concrete subclass, FragmentSelectContactsInTeamBindingImpl, whose constructor fills
 * the view fields here. Callers then push values through the abstract setters, which the subclass
 * turns into view updates on its next binding pass. The getters do no work and only return the
 * value last stored.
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
import com.qualatec.lib.ui.statusbar.StatusBarStanceView;
import com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel;

public abstract class FragmentSelectContactsInTeamBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainerFragment;

  @NonNull
  public final ConstraintLayout clSelectBar;

  /**
   * Wrapped in a ViewStubProxy because the underlying view is a ViewStub, so its layout and any
   * binding of that layout exist only once the stub has been inflated.
   */
  @NonNull
  public final ViewStubProxy conversationViewEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final RecyclerView rvRecentConversation;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final StatusBarStanceView statusBar;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCreateGroup;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvRecentChat;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvSelectedCount;

  /**
   * Also a stub proxy; the subclass forwards the search result count to the binding inside it only
   * after inflation.
   */
  @NonNull
  public final ViewStubProxy vsSearch;

  /**
   * Holds the last value passed to setModel, which may be null; the subclass reads it both when
   * binding and at click time.
   */
  @Bindable
  public SelectTeamContactsModel mModel;

  @Bindable
  public int mRecentConversationCount;

  @Bindable
  public int mSearchResultCount;

  @Bindable
  public int mSelectedCount;

  @Bindable
  public String mTitle;

  /**
   * Receives views already located by the subclass and stores each in its final field; the
   * component, root view and local field count go to ViewDataBinding.
   */
  public FragmentSelectContactsInTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContainerFragment, ConstraintLayout clSelectBar,
      ViewStubProxy conversationViewEmpty, ImageView ivBack, View line1, RecyclerView rvDepartment,
      RecyclerView rvRecentConversation, RecyclerView rvSelectedMembers, ContactSearchBar searchBar,
      StatusBarStanceView statusBar, ConstraintLayout titleBar, View topLine,
      TextView tvCreateGroup, TextView tvOk, TextView tvOptions, TextView tvRecentChat,
      TextView tvReminder, TextView tvSelectedCount, ViewStubProxy vsSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainerFragment = clContainerFragment;
    this.clSelectBar = clSelectBar;
    this.conversationViewEmpty = conversationViewEmpty;
    this.ivBack = ivBack;
    this.line1 = line1;
    this.rvDepartment = rvDepartment;
    this.rvRecentConversation = rvRecentConversation;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.topLine = topLine;
    this.tvCreateGroup = tvCreateGroup;
    this.tvOk = tvOk;
    this.tvOptions = tvOptions;
    this.tvRecentChat = tvRecentChat;
    this.tvReminder = tvReminder;
    this.tvSelectedCount = tvSelectedCount;
    this.vsSearch = vsSearch;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it changed and schedules a rebind;
   * the same holds for the other abstract setters.
   */
  public abstract void setModel(@Nullable SelectTeamContactsModel model);

  @Nullable
  public SelectTeamContactsModel getModel() {
    return mModel;
  }

  public abstract void setRecentConversationCount(int recentConversationCount);

  public int getRecentConversationCount() {
    return mRecentConversationCount;
  }

  public abstract void setSearchResultCount(int searchResultCount);

  public int getSearchResultCount() {
    return mSearchResultCount;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectContactsInTeamBinding>inflateInternal(inflater, R.layout.fragment_select_contacts_in_team, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSelectContactsInTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, which passes a null root and
    // false.
    return ViewDataBinding.<FragmentSelectContactsInTeamBinding>inflateInternal(inflater, R.layout.fragment_select_contacts_in_team, root, attachToRoot, component);
  }

  public static FragmentSelectContactsInTeamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectContactsInTeamBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_select_contacts_in_team layout; the result is cast
    // to this type.
    return (FragmentSelectContactsInTeamBinding)bind(component, view, R.layout.fragment_select_contacts_in_team);
  }
}
