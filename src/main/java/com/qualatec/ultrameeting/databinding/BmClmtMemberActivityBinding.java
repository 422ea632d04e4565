/*
 * Declares the view references for the member-list screen, namely a back icon, an app bar, a
 * RecyclerView and a title, plus the static helpers that inflate or bind layout
 * bm_clmt_member_activity. The short overloads add the default binding component and forward to
 * the deprecated forms. Those forms call the base class's inflateInternal or bind and cast the
 * result to this type.
 */
package com.qualatec.ultrameeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultrameeting.R;

/**
 * Each public field is final and non-null and is assigned once in the constructor, so callers read
 * views directly from the binding.
 */
public abstract class BmClmtMemberActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llAppbar;

  @NonNull
  public final RecyclerView rvMemberList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is ivBack, llAppbar, rvMemberList, tvTitle, and a subclass must supply
   * views in that order.
   */
  public BmClmtMemberActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayoutCompat llAppbar,
      RecyclerView rvMemberList, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llAppbar = llAppbar;
    this.rvMemberList = rvMemberList;
    this.tvTitle = tvTitle;
  }

  public static BmClmtMemberActivityBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BmClmtMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Funnels every parented inflation through the four-argument form and its fixed layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmClmtMemberActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind resolves a binding of this layout for the view.
    return (BmClmtMemberActivityBinding) bind(component, view, R.layout.bm_clmt_member_activity);
  }

  @Deprecated
  @NonNull
  public static BmClmtMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root, while false uses root only for layout
    // params.
    return (BmClmtMemberActivityBinding)inflateInternal(inflater, R.layout.bm_clmt_member_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BmClmtMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BmClmtMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root without parent layout params until the
    // caller adds it to a container.
    return (BmClmtMemberActivityBinding)inflateInternal(inflater, R.layout.bm_clmt_member_activity, null, false, component);
  }
}
