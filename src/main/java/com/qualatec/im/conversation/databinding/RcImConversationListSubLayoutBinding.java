/*
 * Binds the rc_im_conversation_list_sub_layout layout: a FrameLayout root holding a RecyclerView,
 * a SmartRefreshLayout and a second FrameLayout. Inflation routes through bind, which takes the
 * root as one of its fields and looks up the other three views by id. bind throws a
 * NullPointerException naming the first absent id.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RcImConversationListSubLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot, not a separate child. bind fills it from the root itself
   * rather than by a lookup.
   */
  @NonNull
  public final FrameLayout flFragmentParent;

  @NonNull
  public final RecyclerView rcConversationList;

  @NonNull
  public final SmartRefreshLayout rcConversationRefresh;

  @NonNull
  public final FrameLayout rcSubListStatusLayout;

  private RcImConversationListSubLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentParent, @NonNull RecyclerView rcConversationList,
      @NonNull SmartRefreshLayout rcConversationRefresh, @NonNull FrameLayout rcSubListStatusLayout) {
    this.rootView = rootView;
    this.flFragmentParent = flFragmentParent;
    this.rcConversationList = rcConversationList;
    this.rcConversationRefresh = rcConversationRefresh;
    this.rcSubListStatusLayout = rcSubListStatusLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImConversationListSubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImConversationListSubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rc_im_conversation_list_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImConversationListSubLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup and never null-checked. A root that is not a
      // FrameLayout throws ClassCastException here, before any child is searched.
      FrameLayout flFragmentParent = (FrameLayout) rootView;

      // id is only set from this point on, so a break always reports one of the three looked-up
      // children, never the root.
      id = R.id.rc_conversation_list;
      RecyclerView rcConversationList = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationList == null) {
        break missingId;
      }

      id = R.id.rc_conversation_refresh;
      // The refresh layout is found by id anywhere below the root, just like the list, so the
      // checks do not depend on which one nests inside the other.
      SmartRefreshLayout rcConversationRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationRefresh == null) {
        break missingId;
      }

      id = R.id.rc_sub_list_status_layout;
      // Last lookup. Reaching the return means all three children were found.
      FrameLayout rcSubListStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcSubListStatusLayout == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so rootView and flFragmentParent refer
      // to the same FrameLayout.
      return new RcImConversationListSubLayoutBinding((FrameLayout) rootView, flFragmentParent,
          rcConversationList, rcConversationRefresh, rcSubListStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
