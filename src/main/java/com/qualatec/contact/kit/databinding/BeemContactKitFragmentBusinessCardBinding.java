/*
 * Holds a typed reference to each view in the business-card fragment layout, found once by id so
 * callers need no repeated lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind looks up each child in a fixed
 * order, wraps the nested recommend item in its own binding, and only then builds the object
 * through the private constructor. If any lookup fails, bind throws instead of returning a partly
 * filled binding, so each public field is non-null once an instance exists. The layout root must
 * be a ConstraintLayout, since bind casts it.
 */
package com.qualatec.contact.kit.databinding;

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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.contact.kit.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.databinding.BeemContactKitItemSettingRecommendBinding;
import com.qualatec.widget.title.custom.BaseTitleBar;

public final class BeemContactKitFragmentBusinessCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, unlike the child fields, so it is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final View customItemDivider;

  @NonNull
  public final FrameLayout flTopLayout;

  @NonNull
  public final TextView icMediaMore;

  /**
   * A nested binding rather than a view; the included layout's own children are reached through
   * it.
   */
  @NonNull
  public final BeemContactKitItemSettingRecommendBinding itemRecommend;

  @NonNull
  public final ImageView ivCallBusyStatus;

  @NonNull
  public final TextView ivCallTalk;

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
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView profileTvFirstLevel;

  @NonNull
  public final TextView profileTvSecondLevel;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final RecyclerView rvBusinessCardMedia;

  @NonNull
  public final RecyclerView rvCustomItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SettingItemView sivBlockContact;

  @NonNull
  public final SettingItemView sivCleanChatMessage;

  @NonNull
  public final SettingItemView sivConversationTop;

  @NonNull
  public final SettingItemView sivPrivateSearch;

  @NonNull
  public final SettingItemView sivSetDisappearTimeItem;

  @NonNull
  public final SettingItemView sivStarredMessages;

  @NonNull
  public final SettingItemView sivUserBusinessCustomNotification;

  @NonNull
  public final SettingItemView sivUserNotification;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final View titleBarDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPrivateChatSettingMedia;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView userIsOnTheJob;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor just stores the references.
   */
  private BeemContactKitFragmentBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout collapsingViewContainer,
      @NonNull View customItemDivider, @NonNull FrameLayout flTopLayout,
      @NonNull TextView icMediaMore, @NonNull BeemContactKitItemSettingRecommendBinding itemRecommend,
      @NonNull ImageView ivCallBusyStatus, @NonNull TextView ivCallTalk,
      @NonNull TextView ivSingleTalk, @NonNull CircleImageView ivUserImage,
      @NonNull TextView ivVideoTalk, @NonNull ConstraintLayout layoutActionContainer,
      @NonNull LinearLayout llFunctionLayout, @NonNull ConstraintLayout mediaLayout,
      @NonNull TextView profileTvFirstLevel, @NonNull TextView profileTvSecondLevel,
      @NonNull TextView registerTime, @NonNull RecyclerView rvBusinessCardMedia,
      @NonNull RecyclerView rvCustomItem, @NonNull NestedScrollView scrollView,
      @NonNull SettingItemView sivBlockContact,
      @NonNull SettingItemView sivCleanChatMessage,
      @NonNull SettingItemView sivConversationTop,
      @NonNull SettingItemView sivPrivateSearch,
      @NonNull SettingItemView sivSetDisappearTimeItem,
      @NonNull SettingItemView sivStarredMessages,
      @NonNull SettingItemView sivUserBusinessCustomNotification,
      @NonNull SettingItemView sivUserNotification, @NonNull BaseTitleBar titleBar,
      @NonNull View titleBarDivider, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvPrivateChatSettingMedia, @NonNull TextView tvSearch,
      @NonNull TextView userIsOnTheJob) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.collapsingViewContainer = collapsingViewContainer;
    this.customItemDivider = customItemDivider;
    this.flTopLayout = flTopLayout;
    this.icMediaMore = icMediaMore;
    this.itemRecommend = itemRecommend;
    this.ivCallBusyStatus = ivCallBusyStatus;
    this.ivCallTalk = ivCallTalk;
    this.ivSingleTalk = ivSingleTalk;
    this.ivUserImage = ivUserImage;
    this.ivVideoTalk = ivVideoTalk;
    this.layoutActionContainer = layoutActionContainer;
    this.llFunctionLayout = llFunctionLayout;
    this.mediaLayout = mediaLayout;
    this.profileTvFirstLevel = profileTvFirstLevel;
    this.profileTvSecondLevel = profileTvSecondLevel;
    this.registerTime = registerTime;
    this.rvBusinessCardMedia = rvBusinessCardMedia;
    this.rvCustomItem = rvCustomItem;
    this.scrollView = scrollView;
    this.sivBlockContact = sivBlockContact;
    this.sivCleanChatMessage = sivCleanChatMessage;
    this.sivConversationTop = sivConversationTop;
    this.sivPrivateSearch = sivPrivateSearch;
    this.sivSetDisappearTimeItem = sivSetDisappearTimeItem;
    this.sivStarredMessages = sivStarredMessages;
    this.sivUserBusinessCustomNotification = sivUserBusinessCustomNotification;
    this.sivUserNotification = sivUserNotification;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvPrivateChatSettingMedia = tvPrivateChatSettingMedia;
    this.tvSearch = tvSearch;
    this.userIsOnTheJob = userIsOnTheJob;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved against any
   * container. The view is left detached, and the caller must add it itself.
   */
  @NonNull
  public static BeemContactKitFragmentBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitFragmentBusinessCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent. The parent still supplies layout params, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.beem_contact_kit_fragment_business_card, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on root itself, so lookups search only the inflated subtree and not the rest of
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose tree holds the expected ids;
   * ViewBindings.findChildViewById searches rootView's descendants. The first missing id, in the
   * order checked below, is the one reported. For example, if both title_bar and toolbar were
   * absent, only title_bar would be named.
   */
  @NonNull
  public static BeemContactKitFragmentBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed check jump past the constructor call to the error path. At
    // that point id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.collapsing_view_container;
      FrameLayout collapsingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewContainer == null) {
        break missingId;
      }

      id = R.id.custom_item_divider;
      View customItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (customItemDivider == null) {
        break missingId;
      }

      id = R.id.fl_top_layout;
      FrameLayout flTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (flTopLayout == null) {
        break missingId;
      }

      id = R.id.ic_media_more;
      TextView icMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      // item_recommend is fetched as a plain View and then bound separately, because its children
      // belong to their own binding class.
      View itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly, not through the
      // missingId path below.
      BeemContactKitItemSettingRecommendBinding binditemRecommend = BeemContactKitItemSettingRecommendBinding.bind(itemRecommend);

      id = R.id.iv_call_busy_status;
      ImageView ivCallBusyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBusyStatus == null) {
        break missingId;
      }

      id = R.id.iv_call_talk;
      TextView ivCallTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTalk == null) {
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
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.register_time;
      TextView registerTime = ViewBindings.findChildViewById(rootView, id);
      if (registerTime == null) {
        break missingId;
      }

      id = R.id.rv_business_card_media;
      RecyclerView rvBusinessCardMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessCardMedia == null) {
        break missingId;
      }

      id = R.id.rv_custom_item;
      RecyclerView rvCustomItem = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomItem == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.siv_block_contact;
      SettingItemView sivBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (sivBlockContact == null) {
        break missingId;
      }

      id = R.id.siv_clean_chat_message;
      SettingItemView sivCleanChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (sivCleanChatMessage == null) {
        break missingId;
      }

      id = R.id.siv_conversation_top;
      SettingItemView sivConversationTop = ViewBindings.findChildViewById(rootView, id);
      if (sivConversationTop == null) {
        break missingId;
      }

      id = R.id.siv_private_search;
      SettingItemView sivPrivateSearch = ViewBindings.findChildViewById(rootView, id);
      if (sivPrivateSearch == null) {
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

      id = R.id.siv_user_business_custom_notification;
      SettingItemView sivUserBusinessCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivUserBusinessCustomNotification == null) {
        break missingId;
      }

      id = R.id.siv_user_notification;
      SettingItemView sivUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivUserNotification == null) {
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      id = R.id.user_is_on_the_job;
      TextView userIsOnTheJob = ViewBindings.findChildViewById(rootView, id);
      if (userIsOnTheJob == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // raises ClassCastException here, even after every lookup has passed.
      return new BeemContactKitFragmentBusinessCardBinding((ConstraintLayout) rootView, barrier,
          collapsingViewContainer, customItemDivider, flTopLayout, icMediaMore, binditemRecommend,
          ivCallBusyStatus, ivCallTalk, ivSingleTalk, ivUserImage, ivVideoTalk, layoutActionContainer,
          llFunctionLayout, mediaLayout, profileTvFirstLevel, profileTvSecondLevel, registerTime,
          rvBusinessCardMedia, rvCustomItem, scrollView, sivBlockContact, sivCleanChatMessage,
          sivConversationTop, sivPrivateSearch, sivSetDisappearTimeItem, sivStarredMessages,
          sivUserBusinessCustomNotification, sivUserNotification, titleBar, titleBarDivider, toolbar,
          tvAdd, tvPrivateChatSettingMedia, tvSearch, userIsOnTheJob);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
