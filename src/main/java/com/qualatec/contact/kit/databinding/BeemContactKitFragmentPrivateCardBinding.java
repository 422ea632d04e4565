/*
 * Holds typed references to every view the private card fragment layout needs, so callers can
 * reach each one without repeated id lookups. An instance comes only from inflate or bind. inflate
 * builds R.layout.beem_contact_kit_fragment_private_card, optionally adds it to a parent, and
 * hands the root to bind. bind resolves all thirty-four child ids in a fixed order, wraps the
 * included recommend item in its own binding, and passes everything to the private constructor, or
 * throws naming the first id it could not find. Every field is final and set once, so views later
 * swapped into the tree are not picked up.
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

public final class BeemContactKitFragmentPrivateCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final FrameLayout flTopLayout;

  @NonNull
  public final TextView icMediaMore;

  /**
   * This is a nested binding, not a View, so the included row's own child views are reached
   * through it, for example itemRecommend.getRoot().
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
  public final SettingItemView sivStarredMessages;

  @NonNull
  public final SettingItemView sivUserContactName;

  @NonNull
  public final SettingItemView sivUserNotification;

  @NonNull
  public final SettingItemView sivUserPrivateCustomNotification;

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
   * The arguments are positional and many share a type (TextView, SettingItemView).
   * Swapping two of them still compiles but silently binds the wrong views.
   */
  private BeemContactKitFragmentPrivateCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collapsingViewContainer, @NonNull View dividerOne,
      @NonNull FrameLayout flTopLayout, @NonNull TextView icMediaMore,
      @NonNull BeemContactKitItemSettingRecommendBinding itemRecommend,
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
      @NonNull SettingItemView sivStarredMessages,
      @NonNull SettingItemView sivUserContactName,
      @NonNull SettingItemView sivUserNotification,
      @NonNull SettingItemView sivUserPrivateCustomNotification,
      @NonNull BaseTitleBar titleBar, @NonNull View titleBarDivider, @NonNull Toolbar toolbar,
      @NonNull TextView tvAdd, @NonNull TextView tvPrivateChatSettingMedia,
      @NonNull TextView tvSearch, @NonNull TextView userIsOnTheJob) {
    this.rootView = rootView;
    this.collapsingViewContainer = collapsingViewContainer;
    this.dividerOne = dividerOne;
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
    this.sivStarredMessages = sivStarredMessages;
    this.sivUserContactName = sivUserContactName;
    this.sivUserNotification = sivUserNotification;
    this.sivUserPrivateCustomNotification = sivUserPrivateCustomNotification;
    this.titleBar = titleBar;
    this.titleBarDivider = titleBarDivider;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvPrivateChatSettingMedia = tvPrivateChatSettingMedia;
    this.tvSearch = tvSearch;
    this.userIsOnTheJob = userIsOnTheJob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, so a caller that inflated without attaching must add this
    // view to a parent itself.
    return rootView;
  }

  @NonNull
  public static BeemContactKitFragmentPrivateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no LayoutParams from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeemContactKitFragmentPrivateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so LayoutInflater uses it only to build the root's
    // LayoutParams. Attaching through inflate would return the parent rather than the new root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.beem_contact_kit_fragment_private_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeemContactKitFragmentPrivateCardBinding bind(@NonNull View rootView) {
    // Leaving the labeled block reports the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only after a break. Because id is
    // reassigned before each lookup, it still holds the failing id at that point. The label and
    // the String declared after the block share the name missingId legally, since labels have
    // their own namespace.
    missingId: {
      id = R.id.collapsing_view_container;
      // A null from the lookup means the id is absent below rootView, which aborts the whole bind;
      // no partial binding is ever built.
      FrameLayout collapsingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewContainer == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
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

      // The included layout is found as a plain View first; only after the null check is it handed
      // to the nested binding's bind, which resolves that row's children against its own subtree.
      id = R.id.item_recommend;
      View itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }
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

      // This id is written in camel case, unlike the snake_case ids around it, so a rename in the
      // layout must keep exactly R.id.scrollView.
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

      id = R.id.siv_starred_messages;
      SettingItemView sivStarredMessages = ViewBindings.findChildViewById(rootView, id);
      if (sivStarredMessages == null) {
        break missingId;
      }

      id = R.id.siv_user_contact_name;
      SettingItemView sivUserContactName = ViewBindings.findChildViewById(rootView, id);
      if (sivUserContactName == null) {
        break missingId;
      }

      id = R.id.siv_user_notification;
      SettingItemView sivUserNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivUserNotification == null) {
        break missingId;
      }

      id = R.id.siv_user_private_custom_notification;
      SettingItemView sivUserPrivateCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (sivUserPrivateCustomNotification == null) {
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

      // The cast to ConstraintLayout runs only after every lookup succeeds, so a root of another
      // type fails with ClassCastException only when all ids are present. The arguments must
      // follow the constructor's positional order.
      return new BeemContactKitFragmentPrivateCardBinding((ConstraintLayout) rootView,
          collapsingViewContainer, dividerOne, flTopLayout, icMediaMore, binditemRecommend,
          ivCallBusyStatus, ivCallTalk, ivSingleTalk, ivUserImage, ivVideoTalk,
          layoutActionContainer, llFunctionLayout, mediaLayout, profileTvFirstLevel,
          profileTvSecondLevel, registerTime, rvBusinessCardMedia, rvCustomItem, scrollView,
          sivBlockContact, sivCleanChatMessage, sivConversationTop, sivPrivateSearch,
          sivStarredMessages, sivUserContactName, sivUserNotification, sivUserPrivateCustomNotification,
          titleBar, titleBarDivider, toolbar, tvAdd, tvPrivateChatSettingMedia, tvSearch,
          userIsOnTheJob);
    }
    // Example: if both divider_one and tv_add are absent, the break happens at divider_one because
    // its check comes first. The message then names that id's full resource name, in
    // package:id/divider_one form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is NullPointerException even though nothing was dereferenced. Callers that
    // catch it are reacting to a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
