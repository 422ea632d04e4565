/*
 * Declares the views of a layout, a load-state view, a FrameLayout, a plain View, two
 * RecyclerViews, a refresh container and a view stub, as public final fields of an abstract data
 * binding. Its static inflate and bind methods all end in ViewDataBinding helpers given this
 * class's layout id, and the result is typed as this class. The non-deprecated overloads supply
 * the default binding component, and the deprecated ones take it from the caller.
 */
package com.qualatec.contact.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.widget.ContactLoadStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 团队联系人 Fragment 的布局绑定
 */
public abstract class BeemContactFragmentTeamContactBinding extends ViewDataBinding {
  @NonNull
  public final ContactLoadStateView clsLoadState;

  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvHierarchy;

  @NonNull
  public final SmartRefreshLayout srlView;

  /**
   * Wraps a ViewStub; its inner binding exists only after the stub is inflated.
   */
  @NonNull
  public final ViewStubProxy vsGroupsTab;

  /**
   * The views come from a subclass that maps them from the inflated root; _localFieldCount tells
   * ViewDataBinding how many observed fields to track.
   */
  public BeemContactFragmentTeamContactBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContactLoadStateView clsLoadState, FrameLayout flTab, View line1,
      RecyclerView rvContacts, RecyclerView rvHierarchy, SmartRefreshLayout srlView,
      ViewStubProxy vsGroupsTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clsLoadState = clsLoadState;
    this.flTab = flTab;
    this.line1 = line1;
    this.rvContacts = rvContacts;
    this.rvHierarchy = rvHierarchy;
    this.srlView = srlView;
    this.vsGroupsTab = vsGroupsTab;
  }

  @NonNull
  public static BeemContactFragmentTeamContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BeemContactFragmentTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BeemContactFragmentTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<BeemContactFragmentTeamContactBinding>inflateInternal(inflater, R.layout.beem_contact_fragment_team_contact, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BeemContactFragmentTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeemContactFragmentTeamContactBinding>inflateInternal(inflater, R.layout.beem_contact_fragment_team_contact, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static BeemContactFragmentTeamContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeemContactFragmentTeamContactBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BeemContactFragmentTeamContactBinding)bind(component, view, R.layout.beem_contact_fragment_team_contact);
  }
}
