/*
 * Binds the views of the activity_display_group_members layout to typed fields, with a
 * LinearLayout as the root. The inflate overloads inflate the layout and hand its root to bind.
 * bind, which can also be called directly on an existing tree, looks up five child views by id and
 * either builds the object or throws, naming the first one that is missing.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityDisplayGroupMembersBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the cast in bind requires it to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchCardLayout searchCardLayout;

  @NonNull
  public final CommonDefaultStyleTitleBar titleBar;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ActivityDisplayGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupMembers, @NonNull RecyclerView rvMenu,
      @NonNull ContactSearchBar searchBar, @NonNull SearchCardLayout searchCardLayout,
      @NonNull CommonDefaultStyleTitleBar titleBar) {
    this.rootView = rootView;
    this.rvGroupMembers = rvGroupMembers;
    this.rvMenu = rvMenu;
    this.searchBar = searchBar;
    this.searchCardLayout = searchCardLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value rather than the parent; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_display_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayGroupMembersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block; success leaves only through the return
    // inside it.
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

      // Example: with rv_menu present and search_bar missing, the first two lookups pass, id is
      // set to R.id.search_bar, and the message names that entry.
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

      id = R.id.title_bar;
      CommonDefaultStyleTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDisplayGroupMembersBinding((LinearLayout) rootView, rvGroupMembers, rvMenu,
          searchBar, searchCardLayout, titleBar);
    }
    // id still holds the lookup that broke out, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
