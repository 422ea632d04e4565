/*
 * Binds the activity_select_member layout, whose root is a ConstraintLayout, to ten typed
 * children. These include a FrameLayout, a RecyclerView, a ContactSearchBar, a SearchLayout, a
 * BaseTitleBar, three TextViews and a plain View. inflate produces the tree and hands its root to
 * bind. bind looks the children up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. When all ten are found, bind calls the private constructor, so a
 * binding exists only when every field is non-null.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SearchLayout;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivitySelectMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout layoutGroupCreate;

  @NonNull
  public final RecyclerView rvSelectMembers;

  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final SearchLayout searchLayout;

  /**
   * Typed as plain View, so this id may sit on any view class.
   */
  @NonNull
  public final View selectMemberLine;

  @NonNull
  public final BaseTitleBar selectMemberTitleBar;

  @NonNull
  public final TextView tvCreateGroupForward;

  @NonNull
  public final TextView tvGroupSelectedCreate;

  @NonNull
  public final TextView tvGroupSelectedNum;

  /**
   * Private constructor: bind is the only caller, and it passes views already checked non-null, in
   * this parameter order.
   */
  private ActivitySelectMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout layoutGroupCreate,
      @NonNull RecyclerView rvSelectMembers, @NonNull ContactSearchBar searchBar,
      @NonNull SearchLayout searchLayout, @NonNull View selectMemberLine,
      @NonNull BaseTitleBar selectMemberTitleBar, @NonNull TextView tvCreateGroupForward,
      @NonNull TextView tvGroupSelectedCreate, @NonNull TextView tvGroupSelectedNum) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutGroupCreate = layoutGroupCreate;
    this.rvSelectMembers = rvSelectMembers;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.selectMemberLine = selectMemberLine;
    this.selectMemberTitleBar = selectMemberTitleBar;
    this.tvCreateGroupForward = tvCreateGroupForward;
    this.tvGroupSelectedCreate = tvGroupSelectedCreate;
    this.tvGroupSelectedNum = tvGroupSelectedNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root while attachToRoot stays false;
    // attaching happens through addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so that breaking out of this block leaves it on the view
    // that was missing.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_group_create;
      ConstraintLayout layoutGroupCreate = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupCreate == null) {
        break missingId;
      }

      id = R.id.rv_select_members;
      // The generic result is cast on assignment, so a view with this id that is not a
      // RecyclerView throws ClassCastException here rather than being reported as missing.
      RecyclerView rvSelectMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMembers == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_layout;
      SearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      // SearchLayout and ContactSearchBar above are separate ids, each resolved and checked on its
      // own.
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.select_member_line;
      View selectMemberLine = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberLine == null) {
        break missingId;
      }

      id = R.id.select_member_title_bar;
      BaseTitleBar selectMemberTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_create_group_forward;
      TextView tvCreateGroupForward = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateGroupForward == null) {
        break missingId;
      }

      id = R.id.tv_group_selected_create;
      TextView tvGroupSelectedCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelectedCreate == null) {
        break missingId;
      }

      id = R.id.tv_group_selected_num;
      TextView tvGroupSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelectedNum == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; the child arguments follow
      // the constructor's parameter order.
      return new ActivitySelectMemberBinding((ConstraintLayout) rootView, fragmentContainer,
          layoutGroupCreate, rvSelectMembers, searchBar, searchLayout, selectMemberLine,
          selectMemberTitleBar, tvCreateGroupForward, tvGroupSelectedCreate, tvGroupSelectedNum);
    }
    // Example: if search_bar is absent, id is R.id.search_bar and the message ends with
    // id/search_bar; the later six lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
