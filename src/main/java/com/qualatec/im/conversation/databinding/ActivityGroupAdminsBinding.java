/*
 * Gives typed access to the eleven named views of the group admins screen: title bar, selection
 * area, member lists, search views and confirm button. inflate inflates the layout without
 * attaching it, adds it to the parent only on request, and passes the root to bind. bind checks
 * the views one at a time in declaration order and stops at the first one that is absent,
 * reporting that id in a NullPointerException. Only a root where all eleven lookups succeed
 * produces an instance, so every public field is non-null once built.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;

public final class ActivityGroupAdminsBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout file's root must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleBar groupAdminsToolbar;

  @NonNull
  public final ConstraintLayout layoutGroupSelect;

  @NonNull
  public final FrameLayout memberLayout;

  /**
   * This list and rvSelectMembers are separate RecyclerViews; callers must tell them apart by
   * field name, since both have the same type.
   */
  @NonNull
  public final RecyclerView rvGroupMembers;

  @NonNull
  public final RecyclerView rvSelectMembers;

  /**
   * Typed as the project's ContactSearchBar, so findChildViewById's generic return is cast to it
   * on assignment and a view of another class at this id throws ClassCastException.
   */
  @NonNull
  public final ContactSearchBar searchBar;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final SearchCardLayout searchLayout;

  /**
   * Kept as a plain View because nothing more specific is needed for it.
   */
  @NonNull
  public final View selectMemberLine;

  @NonNull
  public final TextView tvGroupSelectedNum;

  @NonNull
  public final TextView tvSureBtn;

  private ActivityGroupAdminsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleBar groupAdminsToolbar, @NonNull ConstraintLayout layoutGroupSelect,
      @NonNull FrameLayout memberLayout, @NonNull RecyclerView rvGroupMembers,
      @NonNull RecyclerView rvSelectMembers, @NonNull ContactSearchBar searchBar,
      @NonNull RelativeLayout searchBarLayout, @NonNull SearchCardLayout searchLayout,
      @NonNull View selectMemberLine, @NonNull TextView tvGroupSelectedNum,
      @NonNull TextView tvSureBtn) {
    this.rootView = rootView;
    this.groupAdminsToolbar = groupAdminsToolbar;
    this.layoutGroupSelect = layoutGroupSelect;
    this.memberLayout = memberLayout;
    this.rvGroupMembers = rvGroupMembers;
    this.rvSelectMembers = rvSelectMembers;
    this.searchBar = searchBar;
    this.searchBarLayout = searchBarLayout;
    this.searchLayout = searchLayout;
    this.selectMemberLine = selectMemberLine;
    this.tvGroupSelectedNum = tvGroupSelectedNum;
    this.tvSureBtn = tvSureBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAdminsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; passing attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_admins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. For example, if the toolbar and the selection layout are found
    // but member_layout is absent, the block breaks at the third step and the error names
    // member_layout, even if later views are also absent.
    missingId: {
      id = R.id.group_admins_toolbar;
      BaseTitleBar groupAdminsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (groupAdminsToolbar == null) {
        break missingId;
      }

      id = R.id.layout_group_select;
      ConstraintLayout layoutGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSelect == null) {
        break missingId;
      }

      id = R.id.member_layout;
      FrameLayout memberLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberLayout == null) {
        break missingId;
      }

      id = R.id.rv_group_members;
      RecyclerView rvGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupMembers == null) {
        break missingId;
      }

      id = R.id.rv_select_members;
      RecyclerView rvSelectMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectMembers == null) {
        break missingId;
      }

      id = R.id.search_bar;
      ContactSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      SearchCardLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The divider is looked up like the others, so it is required even though it is typed as a
      // plain View.
      id = R.id.select_member_line;
      View selectMemberLine = ViewBindings.findChildViewById(rootView, id);
      if (selectMemberLine == null) {
        break missingId;
      }

      id = R.id.tv_group_selected_num;
      TextView tvGroupSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_sure_btn;
      TextView tvSureBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSureBtn == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, which is what lets the constructor's arguments
      // all be non-null.
      return new ActivityGroupAdminsBinding((ConstraintLayout) rootView, groupAdminsToolbar,
          layoutGroupSelect, memberLayout, rvGroupMembers, rvSelectMembers, searchBar,
          searchBarLayout, searchLayout, selectMemberLine, tvGroupSelectedNum, tvSureBtn);
    }
    // getResourceName gives the id's full package, type and name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
