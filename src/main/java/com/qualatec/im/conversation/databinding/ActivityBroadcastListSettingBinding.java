/*
 * Binds the views of the activity_broadcast_list_setting layout, whose root is a ConstraintLayout,
 * to typed fields. inflate builds the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up nineteen child views by id and passes them to the private constructor
 * only if every one is found. A missing view stops the lookup and throws a NullPointerException
 * naming that resource, so a returned binding never holds a null field.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class ActivityBroadcastListSettingBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; it is private, while the child views are
   * public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBroadcastMembers;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final FrameLayout flTopLayout;

  /**
   * A ConstraintLayout helper that sets the visibility of the views it references, so changing it
   * shows or hides them together.
   */
  @NonNull
  public final Group groupSeeAll;

  @NonNull
  public final ImageView ivMemberSearch;

  @NonNull
  public final ImageView ivSeeAll;

  /**
   * The value from bind is assigned to this declared class, so the view under this id must
   * actually be a CircleImageView.
   */
  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final LinearLayout llFunctionLayout;

  @NonNull
  public final TextView profileTvFirstLevel;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingItemView sivDeleteBroadcastList;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGroupCreateBy;

  @NonNull
  public final TextView tvGroupCreateTime;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityBroadcastListSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBroadcastMembers, @NonNull FrameLayout collapsingViewContainer,
      @NonNull FrameLayout flTopLayout, @NonNull Group groupSeeAll,
      @NonNull ImageView ivMemberSearch, @NonNull ImageView ivSeeAll,
      @NonNull CircleImageView ivUserImage, @NonNull LinearLayout llFunctionLayout,
      @NonNull TextView profileTvFirstLevel, @NonNull RecyclerView rvMembers,
      @NonNull NestedScrollView scrollView, @NonNull SettingItemView sivDeleteBroadcastList,
      @NonNull BaseTitleBar titleBar, @NonNull View titleBarDivider, @NonNull Toolbar toolbar,
      @NonNull TextView tvGroupCreateBy, @NonNull TextView tvGroupCreateTime,
      @NonNull TextView tvMemberCount, @NonNull TextView tvSeeAll) {
    this.rootView = rootView;
    this.clBroadcastMembers = clBroadcastMembers;
    this.collapsingViewContainer = collapsingViewContainer;
    this.flTopLayout = flTopLayout;
    this.groupSeeAll = groupSeeAll;
    this.ivMemberSearch = ivMemberSearch;
    this.ivSeeAll = ivSeeAll;
    this.ivUserImage = ivUserImage;
    this.llFunctionLayout = llFunctionLayout;
    this.profileTvFirstLevel = profileTvFirstLevel;
    this.rvMembers = rvMembers;
    this.scrollView = scrollView;
    this.sivDeleteBroadcastList = sivDeleteBroadcastList;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.toolbar = toolbar;
    this.tvGroupCreateBy = tvGroupCreateBy;
    this.tvGroupCreateTime = tvGroupCreateTime;
    this.tvMemberCount = tvMemberCount;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container.
   */
  @NonNull
  public static ActivityBroadcastListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root view itself is returned, then adds it by hand.
    // Passing attachToParent true with a null parent throws on parent.addView.
    View root = inflater.inflate(R.layout.activity_broadcast_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so it works the same whether or not the view was added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastListSettingBinding bind(@NonNull View rootView) {
    // Each step sets id before its search, so after a break it names the view that was not found.
    int id;
    // Labelled block: any break skips the constructor call and falls through to the error below.
    // Because lookups run in this order, only the first missing view is reported, even if several
    // are absent.
    missingId: {
      id = R.id.cl_broadcast_members;
      // findChildViewById searches the root's descendants. Its generic result is assigned to the
      // declared type, so a view of another class under this id fails with ClassCastException
      // rather than taking the null path.
      ConstraintLayout clBroadcastMembers = ViewBindings.findChildViewById(rootView, id);
      if (clBroadcastMembers == null) {
        break missingId;
      }

      id = R.id.collapsing_view_container;
      FrameLayout collapsingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_layout;
      FrameLayout flTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTopLayout == null) {
        break missingId;
      }

      id = R.id.group_see_all;
      Group groupSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_member_search;
      ImageView ivMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberSearch == null) {
        break missingId;
      }

      id = R.id.iv_see_all;
      ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.ll_function_layout;
      LinearLayout llFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionLayout == null) {
        break missingId;
      }

      id = R.id.profile_tv_first_level;
      TextView profileTvFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileTvFirstLevel == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.siv_delete_broadcast_list;
      SettingItemView sivDeleteBroadcastList = ViewBindings.findChildViewById(rootView, id);
      if (sivDeleteBroadcastList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_divider;
      View titleBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleBarDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_group_create_by;
      TextView tvGroupCreateBy = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreateBy == null) {
        break missingId;
      }

      id = R.id.tv_group_create_time;
      TextView tvGroupCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException after all the lookups have succeeded.
      return new ActivityBroadcastListSettingBinding((ConstraintLayout) rootView,
          clBroadcastMembers, collapsingViewContainer, flTopLayout, groupSeeAll, ivMemberSearch,
          ivSeeAll, ivUserImage, llFunctionLayout, profileTvFirstLevel, rvMembers, scrollView,
          sivDeleteBroadcastList, titleBar, titleBarDivider, toolbar, tvGroupCreateBy,
          tvGroupCreateTime, tvMemberCount, tvSeeAll);
    }
    // Example: if rv_members is absent, id still holds R.id.rv_members, getResourceName turns it
    // into its package:type/name string, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
