/*
 * Turns the group-settings activity layout into one object that holds a typed reference to the
 * root and to each of its required child views. The inflate overloads build the view tree from
 * R.layout.activity_group_setting, optionally add it to a parent, and hand the root to bind. bind
 * looks up every required id in a fixed order, stops at the first one it cannot find, and throws
 * an exception naming that id. Only when every lookup succeeds does it call the private
 * constructor, which stores each reference once in a final field. Callers then use getRoot for the
 * content view and the public fields to configure individual widgets.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Each public field is assigned exactly once in the constructor, so a binding always refers to one
 * inflated tree. Inflating again gives a new binding rather than updating this one.
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ConstraintLayout before
   * it stores it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupMembers;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final FrameLayout flTopLayout;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn widget, but bind finds it by id in
   * the hierarchy just like the other fields. Changing its visibility affects the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupSeeAll;

  /**
   * Despite their prefixes, this field and ivGroupCall, ivSingleTalk and ivVideoTalk are typed
   * TextView, because bind looks them up as TextView.
   */
  @NonNull
  public final TextView icMediaMore;

  @NonNull
  public final TextView ivGroupCall;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final TextView ivSingleTalk;

  @NonNull
  public final CircleImageView ivUserImage;

  @NonNull
  public final TextView ivVideoTalk;

  @NonNull
  public final ConstraintLayout layoutActionContainer;

  @NonNull
  public final LinearLayout llFunctionLayout;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final TextView profileTvFirstLevel;

  @NonNull
  public final TextView profileTvSecondLevel;

  /**
   * Nothing in this class sets an adapter or a layout manager on this list or on rvMembers. The
   * code that owns the binding has to supply both before either list can show items.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingItemView sivAlias;

  @NonNull
  public final SettingItemView sivAnnouncement;

  @NonNull
  public final SettingItemView sivClearChatHistory;

  @NonNull
  public final SettingItemView sivGroupCustomNotification;

  @NonNull
  public final SettingItemView sivMuteNotifications;

  @NonNull
  public final SettingItemView sivPinToTop;

  @NonNull
  public final SettingItemView sivSearch;

  @NonNull
  public final SettingItemView sivSetDisappearTimeItem;

  @NonNull
  public final SettingItemView sivStarredMessages;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Typed as plain View, so whatever view carries this id in the layout is accepted without a
   * narrower cast.
   */
  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDisbandGroup;

  @NonNull
  public final TextView tvGroupCreateBy;

  @NonNull
  public final TextView tvGroupCreateTime;

  /**
   * Typed SettingItemView even though its prefix matches the TextView fields. bind fetches it as a
   * SettingItemView.
   */
  @NonNull
  public final SettingItemView tvLeaveGroup;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvPrivateChatSettingMedia;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSeeAll;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null. The
   * positional argument order must match that call exactly, because several adjacent parameters
   * share a type and a swap would still compile.
   */
  private ActivityGroupSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupMembers, @NonNull FrameLayout collapsingViewContainer,
      @NonNull FrameLayout flTopLayout, @NonNull Group groupSeeAll, @NonNull TextView icMediaMore,
      @NonNull TextView ivGroupCall, @NonNull ImageView ivSeeAll, @NonNull TextView ivSingleTalk,
      @NonNull CircleImageView ivUserImage, @NonNull TextView ivVideoTalk,
      @NonNull ConstraintLayout layoutActionContainer, @NonNull LinearLayout llFunctionLayout,
      @NonNull RelativeLayout mediaLayout, @NonNull TextView profileTvFirstLevel,
      @NonNull TextView profileTvSecondLevel, @NonNull RecyclerView rvMedia,
      @NonNull RecyclerView rvMembers, @NonNull NestedScrollView scrollView,
      @NonNull SettingItemView sivAlias, @NonNull SettingItemView sivAnnouncement,
      @NonNull SettingItemView sivClearChatHistory,
      @NonNull SettingItemView sivGroupCustomNotification,
      @NonNull SettingItemView sivMuteNotifications, @NonNull SettingItemView sivPinToTop,
      @NonNull SettingItemView sivSearch, @NonNull SettingItemView sivSetDisappearTimeItem,
      @NonNull SettingItemView sivStarredMessages, @NonNull BaseTitleBar titleBar,
      @NonNull View titleBarDivider, @NonNull Toolbar toolbar, @NonNull TextView tvDisbandGroup,
      @NonNull TextView tvGroupCreateBy, @NonNull TextView tvGroupCreateTime,
      @NonNull SettingItemView tvLeaveGroup, @NonNull TextView tvMemberCount,
      @NonNull TextView tvPrivateChatSettingMedia, @NonNull TextView tvSearch,
      @NonNull TextView tvSeeAll) {
    // References are stored as given, with no checks; non-null values are guaranteed by bind, not
    // enforced here.
    this.rootView = rootView;
    this.clGroupMembers = clGroupMembers;
    this.collapsingViewContainer = collapsingViewContainer;
    this.flTopLayout = flTopLayout;
    this.groupSeeAll = groupSeeAll;
    this.icMediaMore = icMediaMore;
    this.ivGroupCall = ivGroupCall;
    this.ivSeeAll = ivSeeAll;
    this.ivSingleTalk = ivSingleTalk;
    this.ivUserImage = ivUserImage;
    this.ivVideoTalk = ivVideoTalk;
    this.layoutActionContainer = layoutActionContainer;
    this.llFunctionLayout = llFunctionLayout;
    this.mediaLayout = mediaLayout;
    this.profileTvFirstLevel = profileTvFirstLevel;
    this.profileTvSecondLevel = profileTvSecondLevel;
    this.rvMedia = rvMedia;
    this.rvMembers = rvMembers;
    this.scrollView = scrollView;
    this.sivAlias = sivAlias;
    this.sivAnnouncement = sivAnnouncement;
    this.sivClearChatHistory = sivClearChatHistory;
    this.sivGroupCustomNotification = sivGroupCustomNotification;
    this.sivMuteNotifications = sivMuteNotifications;
    this.sivPinToTop = sivPinToTop;
    this.sivSearch = sivSearch;
    this.sivSetDisappearTimeItem = sivSetDisappearTimeItem;
    this.sivStarredMessages = sivStarredMessages;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.toolbar = toolbar;
    this.tvDisbandGroup = tvDisbandGroup;
    this.tvGroupCreateBy = tvGroupCreateBy;
    this.tvGroupCreateTime = tvGroupCreateTime;
    this.tvLeaveGroup = tvLeaveGroup;
    this.tvMemberCount = tvMemberCount;
    this.tvPrivateChatSettingMedia = tvPrivateChatSettingMedia;
    this.tvSearch = tvSearch;
    this.tvSeeAll = tvSeeAll;
  }

  /**
   * Returns the same root instance on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. The inflated root therefore gets no
   * LayoutParams from a parent, which suits passing it to an activity's setContentView.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the tree, attaches it to parent only on request, then binds it. If attachToParent is
   * true while parent is null, the addView call fails with a NullPointerException.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build LayoutParams suited to
    // the parent, while the returned view stays the inflated root rather than the parent itself.
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws, the tree remains attached to
      // parent even though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that has already been inflated, for example one created by inflate. Every
   * listed id must be present and of the expected type, or no binding is created.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block serves as a single exit: any break jumps past the return statement to the
    // exception code, so one failure path covers every lookup.
    missingId: {
      id = R.id.cl_group_members;
      // findChildViewById searches only beneath rootView, so an id carried by the root view itself
      // is not found this way.
      ConstraintLayout clGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (clGroupMembers == null) {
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

      // Lookup order follows the alphabetical order of the field names, not their position in the
      // layout, and it decides which id is reported when several are missing.
      id = R.id.group_see_all;
      Group groupSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSeeAll == null) {
        break missingId;
      }

      id = R.id.ic_media_more;
      TextView icMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore == null) {
        break missingId;
      }

      id = R.id.iv_group_call;
      TextView ivGroupCall = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupCall == null) {
        break missingId;
      }

      id = R.id.iv_see_all;
      ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.iv_single_talk;
      TextView ivSingleTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTalk == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_video_talk;
      TextView ivVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTalk == null) {
        break missingId;
      }

      id = R.id.layout_action_container;
      ConstraintLayout layoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionContainer == null) {
        break missingId;
      }

      id = R.id.ll_function_layout;
      LinearLayout llFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionLayout == null) {
        break missingId;
      }

      id = R.id.media_layout;
      RelativeLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.profile_tv_first_level;
      TextView profileTvFirstLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileTvFirstLevel == null) {
        break missingId;
      }

      id = R.id.profile_tv_second_level;
      TextView profileTvSecondLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileTvSecondLevel == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      // This lookup uses the id exactly as declared in the layout, written in camelCase as
      // R.id.scrollView unlike the snake_case ids around it.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.siv_alias;
      SettingItemView sivAlias = ViewBindings.findChildViewById(rootView, id);
      if (sivAlias == null) {
        break missingId;
      }

      id = R.id.siv_announcement;
      SettingItemView sivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (sivAnnouncement == null) {
        break missingId;
      }

      id = R.id.siv_clear_chat_history;
      SettingItemView sivClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (sivClearChatHistory == null) {
        break missingId;
      }

      id = R.id.siv_group_custom_notification;
      SettingItemView sivGroupCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivGroupCustomNotification == null) {
        break missingId;
      }

      id = R.id.siv_mute_notifications;
      SettingItemView sivMuteNotifications = ViewBindings.findChildViewById(rootView, id);
      if (sivMuteNotifications == null) {
        break missingId;
      }

      id = R.id.siv_pin_to_top;
      SettingItemView sivPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (sivPinToTop == null) {
        break missingId;
      }

      id = R.id.siv_search;
      SettingItemView sivSearch = ViewBindings.findChildViewById(rootView, id);
      if (sivSearch == null) {
        break missingId;
      }

      id = R.id.siv_set_disappear_time_item;
      SettingItemView sivSetDisappearTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (sivSetDisappearTimeItem == null) {
        break missingId;
      }

      id = R.id.siv_starred_messages;
      SettingItemView sivStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (sivStarredMessages == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // With the target type View, this lookup can only fail when the id is absent, never because
      // of a type mismatch.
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

      id = R.id.tv_disband_group;
      TextView tvDisbandGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandGroup == null) {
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

      // The generic lookup casts the result to SettingItemView when it is assigned. If the layout
      // put a different widget type under this id, a ClassCastException would be thrown here
      // instead of the missing-view exception.
      id = R.id.tv_leave_group;
      SettingItemView tvLeaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveGroup == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_private_chat_setting_media;
      TextView tvPrivateChatSettingMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatSettingMedia == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // This is the last required id; passing this check means every lookup above has succeeded.
      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only after every lookup succeeds. A root of any
      // other type would fail here with a ClassCastException.
      return new ActivityGroupSettingBinding((ConstraintLayout) rootView, clGroupMembers,
          collapsingViewContainer, flTopLayout, groupSeeAll, icMediaMore, ivGroupCall, ivSeeAll,
          ivSingleTalk, ivUserImage, ivVideoTalk, layoutActionContainer, llFunctionLayout,
          mediaLayout, profileTvFirstLevel, profileTvSecondLevel, rvMedia, rvMembers, scrollView,
          sivAlias, sivAnnouncement, sivClearChatHistory, sivGroupCustomNotification,
          sivMuteNotifications, sivPinToTop, sivSearch, sivSetDisappearTimeItem, sivStarredMessages,
          titleBar, titleBarDivider, toolbar, tvDisbandGroup, tvGroupCreateBy, tvGroupCreateTime,
          tvLeaveGroup, tvMemberCount, tvPrivateChatSettingMedia, tvSearch, tvSeeAll);
    }
    // The resource name is resolved only on the failure path, so successful binds do no resource
    // lookups. getResourceName itself throws Resources.NotFoundException for an id it cannot
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException carrying the missing id's name, so it
    // surfaces at bind time rather than as a later null dereference on a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
