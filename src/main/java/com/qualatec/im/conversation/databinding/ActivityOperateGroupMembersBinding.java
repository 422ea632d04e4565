/*
 * Binds the group-member operation layout to typed references for its three lists, search bar,
 * search card, title and two text views. inflate turns the layout resource into a view tree and
 * passes the root to bind. bind resolves each child by ID and, only when all eight are found,
 * passes them to the private constructor, so every public field is non-null once an instance
 * exists. Callers put getRoot on screen. A layout lacking any required ID fails with a
 * NullPointerException naming that ID instead of returning a partial binding.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.BaseTitleBar;

/**
 * Holds one final reference per required child view, set only by the constructor, so a binding
 * reflects the view tree as it was when bind ran.
 */
public final class ActivityOperateGroupMembersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvSelectedMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchCardLayout searchCardLayout;

  @NonNull
  public final BaseTitleBar title;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvSelectedCount;

  private ActivityOperateGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupMembers, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvSelectedMembers, @NonNull ContactSearchBar searchBar,
      @NonNull SearchCardLayout searchCardLayout, @NonNull BaseTitleBar title,
      @NonNull TextView tvOperation, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.rvGroupMembers = rvGroupMembers;
    this.rvMenu = rvMenu;
    this.rvSelectedMembers = rvSelectedMembers;
    this.searchBar = searchBar;
    this.searchCardLayout = searchCardLayout;
    this.title = title;
    this.tvOperation = tvOperation;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperateGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is never attached, so the
    // caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperateGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, even when attaching is requested, so the returned
    // view is the inflated layout itself rather than the parent. The parent only supplies layout
    // params here, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_operate_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperateGroupMembersBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_group_members;
      RecyclerView rvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_selected_members;
      RecyclerView rvSelectedMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedMembers == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_card_layout;
      SearchCardLayout searchCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchCardLayout == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type would
      // throw ClassCastException here, after every ID had been found.
      return new ActivityOperateGroupMembersBinding((LinearLayout) rootView, rvGroupMembers, rvMenu,
          rvSelectedMembers, searchBar, searchCardLayout, title, tvOperation, tvSelectedCount);
    }
    // Turns the numeric ID back into its resource name, of the form package:id/rv_menu, so the
    // message names the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
