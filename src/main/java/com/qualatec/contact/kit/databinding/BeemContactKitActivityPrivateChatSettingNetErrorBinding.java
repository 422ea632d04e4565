/*
 * Binds the views of the private chat settings layout to typed, non-null final fields, so callers
 * reach each child without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which hand the new root to bind, or passes an existing
 * root straight to bind. bind looks up every required child in a fixed order. It calls the private
 * constructor only once all of them are found, and the first missing one aborts with a
 * NullPointerException naming its resource. The root must be a CoordinatorLayout, and the included
 * recommend section is held as its own nested binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.contact.kit.R;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.widget.databinding.BeemContactKitItemSettingRecommendBinding;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Instances are immutable: every field is final and assigned once in the private constructor, so
 * inflate and bind are the only ways to obtain one.
 */
public final class BeemContactKitActivityPrivateChatSettingNetErrorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view that was passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBlockContact;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final FrameLayout collapsingViewContainer;

  @NonNull
  public final ImageView icMediaMore;

  /**
   * Holds a nested binding rather than a plain view: its root is the child found under
   * item_recommend, and its own fields reach that included section's children.
   */
  @NonNull
  public final BeemContactKitItemSettingRecommendBinding itemRecommend;

  @NonNull
  public final ImageView ivCallTalk;

  @NonNull
  public final ImageView ivPhoneCopy;

  @NonNull
  public final ImageView ivSingleTalk;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final ImageView ivVideoTalk;

  @NonNull
  public final LinearLayout layoutActionContainer;

  @NonNull
  public final LinearLayout layoutPhoneNum;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final View mediaBottomLine;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView profileTvUserName;

  @NonNull
  public final TextView registerTime;

  @NonNull
  public final RecyclerView rvBusinessCardMedia;

  @NonNull
  public final RecyclerView rvCustomItem;

  @NonNull
  public final SettingItemView sivCleanChatMessage;

  @NonNull
  public final SettingItemView sivConversationTop;

  @NonNull
  public final SettingItemView sivPrivateSearch;

  @NonNull
  public final SettingItemView sivUserNotification;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBlockContactPrivateChatSetting;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPrivateChatSettingMedia;

  @NonNull
  public final TextView userIsOnTheJob;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null here. The parameter order must match the argument list in bind's return statement; a
   * change to one has to be mirrored in the other.
   */
  private BeemContactKitActivityPrivateChatSettingNetErrorBinding(
      @NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull ConstraintLayout clBlockContact,
      @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull FrameLayout collapsingViewContainer, @NonNull ImageView icMediaMore,
      @NonNull BeemContactKitItemSettingRecommendBinding itemRecommend,
      @NonNull ImageView ivCallTalk, @NonNull ImageView ivPhoneCopy,
      @NonNull ImageView ivSingleTalk, @NonNull ImageView ivUserImage,
      @NonNull ImageView ivVideoTalk, @NonNull LinearLayout layoutActionContainer,
      @NonNull LinearLayout layoutPhoneNum, @NonNull LinearLayout llItems,
      @NonNull View mediaBottomLine, @NonNull ConstraintLayout mediaLayout,
      @NonNull TextView profileTvUserName, @NonNull TextView registerTime,
      @NonNull RecyclerView rvBusinessCardMedia, @NonNull RecyclerView rvCustomItem,
      @NonNull SettingItemView sivCleanChatMessage,
      @NonNull SettingItemView sivConversationTop,
      @NonNull SettingItemView sivPrivateSearch,
      @NonNull SettingItemView sivUserNotification, @NonNull BaseTitleBar titleBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvBlockContactPrivateChatSetting,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPrivateChatSettingMedia,
      @NonNull TextView userIsOnTheJob) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBlockContact = clBlockContact;
    this.collapsingLayout = collapsingLayout;
    this.collapsingViewContainer = collapsingViewContainer;
    this.icMediaMore = icMediaMore;
    this.itemRecommend = itemRecommend;
    this.ivCallTalk = ivCallTalk;
    this.ivPhoneCopy = ivPhoneCopy;
    this.ivSingleTalk = ivSingleTalk;
    this.ivUserImage = ivUserImage;
    this.ivVideoTalk = ivVideoTalk;
    this.layoutActionContainer = layoutActionContainer;
    this.layoutPhoneNum = layoutPhoneNum;
    this.llItems = llItems;
    this.mediaBottomLine = mediaBottomLine;
    this.mediaLayout = mediaLayout;
    this.profileTvUserName = profileTvUserName;
    this.registerTime = registerTime;
    this.rvBusinessCardMedia = rvBusinessCardMedia;
    this.rvCustomItem = rvCustomItem;
    this.sivCleanChatMessage = sivCleanChatMessage;
    this.sivConversationTop = sivConversationTop;
    this.sivPrivateSearch = sivPrivateSearch;
    this.sivUserNotification = sivUserNotification;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvBlockContactPrivateChatSetting = tvBlockContactPrivateChatSetting;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrivateChatSettingMedia = tvPrivateChatSettingMedia;
    this.userIsOnTheJob = userIsOnTheJob;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * not attached anywhere, so the caller must place the returned root itself.
   */
  @NonNull
  public static BeemContactKitActivityPrivateChatSettingNetErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent; with a null parent, the addView call below
   * throws NullPointerException.
   */
  @NonNull
  public static BeemContactKitActivityPrivateChatSettingNetErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated root. With true, it would return parent instead of
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.beem_contact_kit_activity_private_chat_setting_net_gardanex, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflation attaches it just as attaching during inflation
      // would, while root still points at the inflated layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout. ViewBindings.findChildViewById searches the
   * children of rootView, not rootView itself, so every id looked up here must belong to a
   * descendant.
   */
  @NonNull
  public static BeemContactKitActivityPrivateChatSettingNetErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup is what makes the break report the right view. Moving an
    // assignment after its lookup would make a failure report the previous view's id instead.
    missingId: {
      // First lookup: if the app bar is absent, no other view is checked, and the message names
      // appbar_layout.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_block_contact;
      ConstraintLayout clBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (clBlockContact == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_view_container;
      FrameLayout collapsingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collapsingViewContainer == null) {
        break missingId;
      }

      id = R.id.ic_media_more;
      ImageView icMediaMore = ViewBindings.findChildViewById(rootView, id);
      if (icMediaMore == null) {
        break missingId;
      }

      id = R.id.item_recommend;
      // Found as a plain View, because the concrete type of the included section's root is known
      // only to the nested binding.
      View itemRecommend = ViewBindings.findChildViewById(rootView, id);
      if (itemRecommend == null) {
        break missingId;
      }
      // Wraps the found view with the nested binding's own bind, so the recommend section's
      // children are resolved within that subtree. This runs before the remaining lookups, so it
      // happens even when a later view turns out to be missing.
      BeemContactKitItemSettingRecommendBinding binditemRecommend = BeemContactKitItemSettingRecommendBinding.bind(itemRecommend);

      id = R.id.iv_call_talk;
      ImageView ivCallTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivCallTalk == null) {
        break missingId;
      }

      id = R.id.iv_phone_copy;
      ImageView ivPhoneCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCopy == null) {
        break missingId;
      }

      id = R.id.iv_single_talk;
      ImageView ivSingleTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleTalk == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.iv_video_talk;
      ImageView ivVideoTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTalk == null) {
        break missingId;
      }

      id = R.id.layout_action_container;
      LinearLayout layoutActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionContainer == null) {
        break missingId;
      }

      id = R.id.layout_phone_num;
      LinearLayout layoutPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.media_bottom_line;
      View mediaBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (mediaBottomLine == null) {
        break missingId;
      }

      id = R.id.media_layout;
      ConstraintLayout mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.profile_tv_user_name;
      TextView profileTvUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileTvUserName == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_block_contact_private_chat_setting;
      TextView tvBlockContactPrivateChatSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockContactPrivateChatSetting == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_private_chat_setting_media;
      TextView tvPrivateChatSettingMedia = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatSettingMedia == null) {
        break missingId;
      }

      id = R.id.user_is_on_the_job;
      TextView userIsOnTheJob = ViewBindings.findChildViewById(rootView, id);
      if (userIsOnTheJob == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView is unchecked, so a root of
      // another type fails with ClassCastException rather than with the missing-view error below.
      return new BeemContactKitActivityPrivateChatSettingNetErrorBinding((CoordinatorLayout) rootView,
          appbarLayout, clBlockContact, collapsingLayout, collapsingViewContainer, icMediaMore,
          binditemRecommend, ivCallTalk, ivPhoneCopy, ivSingleTalk, ivUserImage, ivVideoTalk,
          layoutActionContainer, layoutPhoneNum, llItems, mediaBottomLine, mediaLayout,
          profileTvUserName, registerTime, rvBusinessCardMedia, rvCustomItem, sivCleanChatMessage,
          sivConversationTop, sivPrivateSearch, sivUserNotification, titleBar, toolbar,
          tvBlockContactPrivateChatSetting, tvPhoneNumber, tvPrivateChatSettingMedia,
          userIsOnTheJob);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, a
    // missing toolbar yields a name ending in id/toolbar, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a required view absent from the tree, so callers see the failure at binding time
    // rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
