/*
 * Binds one conversation-list row layout, whose root is a MessageConstraintLayout, and holds typed
 * references to nineteen child views found by id plus the root. Both inflate overloads funnel into
 * bind, which looks each child up in a fixed order beneath the same rootView and stops at the
 * first absent one, turning its id into a resource name for the exception message. The root is
 * held twice, as the private rootView returned by getRoot and as the public rcConversationItem.
 * Every reference is final and set once in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.widgets.MessageConstraintLayout;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.ProgressCircle;

public final class RcConversationlistItemBinding implements ViewBinding {
  @NonNull
  private final MessageConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivConversationDisappearTime;

  @NonNull
  public final ImageView ivConversationSelected;

  @NonNull
  public final ImageView ivPinToTop;

  @NonNull
  public final FrameLayout msgStateBarrier;

  @NonNull
  public final FrameLayout rcConversationCallStatus;

  @NonNull
  public final EmojiTextView rcConversationContent;

  @NonNull
  public final LinearLayout rcConversationContentContainerLayout;

  @NonNull
  public final AppCompatTextView rcConversationDate;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same MessageConstraintLayout.
   */
  @NonNull
  public final MessageConstraintLayout rcConversationItem;

  @NonNull
  public final ImageView rcConversationNoDisturb;

  @NonNull
  public final ImageFilterView rcConversationPortrait;

  @NonNull
  public final AppCompatTextView rcConversationTitle;

  @NonNull
  public final AppCompatTextView rcConversationTypingName;

  @NonNull
  public final AppCompatTextView rcConversationUnreadCount;

  @NonNull
  public final LottieAnimationView rcReadReceiptDefault;

  @NonNull
  public final ProgressCircle rcReadReceiptProgress;

  @NonNull
  public final AppCompatTextView tvAllStaffTag;

  @NonNull
  public final AppCompatTextView tvConversationOrgName;

  @NonNull
  public final TextView tvGroupTypeTag;

  @NonNull
  public final View viewBottomDivider;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null. Arguments are
   * matched by position, and several neighbours share a type (the AppCompatTextView title, typing
   * name and unread count, for example), so swapping two would still compile and bind the wrong
   * views.
   */
  private RcConversationlistItemBinding(@NonNull MessageConstraintLayout rootView,
      @NonNull AppCompatImageView ivConversationDisappearTime,
      @NonNull ImageView ivConversationSelected, @NonNull ImageView ivPinToTop,
      @NonNull FrameLayout msgStateBarrier, @NonNull FrameLayout rcConversationCallStatus,
      @NonNull EmojiTextView rcConversationContent,
      @NonNull LinearLayout rcConversationContentContainerLayout,
      @NonNull AppCompatTextView rcConversationDate,
      @NonNull MessageConstraintLayout rcConversationItem,
      @NonNull ImageView rcConversationNoDisturb,
      @NonNull ImageFilterView rcConversationPortrait, @NonNull AppCompatTextView rcConversationTitle,
      @NonNull AppCompatTextView rcConversationTypingName,
      @NonNull AppCompatTextView rcConversationUnreadCount,
      @NonNull LottieAnimationView rcReadReceiptDefault, @NonNull ProgressCircle rcReadReceiptProgress,
      @NonNull AppCompatTextView tvAllStaffTag, @NonNull AppCompatTextView tvConversationOrgName,
      @NonNull TextView tvGroupTypeTag, @NonNull View viewBottomDivider) {
    this.rootView = rootView;
    this.ivConversationDisappearTime = ivConversationDisappearTime;
    this.ivConversationSelected = ivConversationSelected;
    this.ivPinToTop = ivPinToTop;
    this.msgStateBarrier = msgStateBarrier;
    this.rcConversationCallStatus = rcConversationCallStatus;
    this.rcConversationContent = rcConversationContent;
    this.rcConversationContentContainerLayout = rcConversationContentContainerLayout;
    this.rcConversationDate = rcConversationDate;
    this.rcConversationItem = rcConversationItem;
    this.rcConversationNoDisturb = rcConversationNoDisturb;
    this.rcConversationPortrait = rcConversationPortrait;
    this.rcConversationTitle = rcConversationTitle;
    this.rcConversationTypingName = rcConversationTypingName;
    this.rcConversationUnreadCount = rcConversationUnreadCount;
    this.rcReadReceiptDefault = rcReadReceiptDefault;
    this.rcReadReceiptProgress = rcReadReceiptProgress;
    this.tvAllStaffTag = tvAllStaffTag;
    this.tvConversationOrgName = tvConversationOrgName;
    this.tvGroupTypeTag = tvGroupTypeTag;
    this.viewBottomDivider = viewBottomDivider;
  }

  @Override
  @NonNull
  public MessageConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcConversationlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root; attaching is done
    // explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_conversationlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even though the row has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static RcConversationlistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this fixed order and only the first failing id is reported; with both
      // rc_conversation_date and tv_group_type_tag absent, the message names rc_conversation_date,
      // and only once that is present does a later run report tv_group_type_tag.
      id = R.id.iv_conversation_disappear_time;
      // Each lookup result is cast implicitly to the declared type, so a view carrying the right
      // id but an unrelated class fails with a ClassCastException instead of the missing-view
      // error.
      AppCompatImageView ivConversationDisappearTime = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationDisappearTime == null) {
        break missingId;
      }

      id = R.id.iv_conversation_selected;
      ImageView ivConversationSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivConversationSelected == null) {
        break missingId;
      }

      id = R.id.iv_pin_to_top;
      ImageView ivPinToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPinToTop == null) {
        break missingId;
      }

      id = R.id.msg_state_barrier;
      FrameLayout msgStateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (msgStateBarrier == null) {
        break missingId;
      }

      id = R.id.rc_conversation_call_status;
      FrameLayout rcConversationCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationCallStatus == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content;
      EmojiTextView rcConversationContent = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContent == null) {
        break missingId;
      }

      id = R.id.rc_conversation_content_container_layout;
      LinearLayout rcConversationContentContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationContentContainerLayout == null) {
        break missingId;
      }

      id = R.id.rc_conversation_date;
      AppCompatTextView rcConversationDate = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationDate == null) {
        break missingId;
      }

      // The root is taken as the item container without an id check, so it can never be the
      // reported missing view; the cast fails if the layout root is not a MessageConstraintLayout.
      MessageConstraintLayout rcConversationItem = (MessageConstraintLayout) rootView;

      id = R.id.rc_conversation_no_disturb;
      ImageView rcConversationNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationNoDisturb == null) {
        break missingId;
      }

      id = R.id.rc_conversation_portrait;
      ImageFilterView rcConversationPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationPortrait == null) {
        break missingId;
      }

      id = R.id.rc_conversation_title;
      AppCompatTextView rcConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTitle == null) {
        break missingId;
      }

      id = R.id.rc_conversation_typing_name;
      AppCompatTextView rcConversationTypingName = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationTypingName == null) {
        break missingId;
      }

      id = R.id.rc_conversation_unread_count;
      AppCompatTextView rcConversationUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationUnreadCount == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_default;
      LottieAnimationView rcReadReceiptDefault = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptDefault == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_progress;
      ProgressCircle rcReadReceiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptProgress == null) {
        break missingId;
      }

      id = R.id.tv_all_staff_tag;
      AppCompatTextView tvAllStaffTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStaffTag == null) {
        break missingId;
      }

      id = R.id.tv_conversation_org_name;
      AppCompatTextView tvConversationOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvConversationOrgName == null) {
        break missingId;
      }

      id = R.id.tv_group_type_tag;
      TextView tvGroupTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTypeTag == null) {
        break missingId;
      }

      // This is the last of the nineteen lookups; reaching the return below means every child was
      // found.
      id = R.id.view_bottom_divider;
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same object already held in
      // rcConversationItem.
      return new RcConversationlistItemBinding((MessageConstraintLayout) rootView,
          ivConversationDisappearTime, ivConversationSelected, ivPinToTop, msgStateBarrier,
          rcConversationCallStatus, rcConversationContent, rcConversationContentContainerLayout,
          rcConversationDate, rcConversationItem, rcConversationNoDisturb, rcConversationPortrait,
          rcConversationTitle, rcConversationTypingName, rcConversationUnreadCount,
          rcReadReceiptDefault, rcReadReceiptProgress, tvAllStaffTag, tvConversationOrgName,
          tvGroupTypeTag, viewBottomDivider);
    }
    // Reached only through break, with id still holding the failing lookup's id; getResourceName
    // turns that number into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view always ends here; no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
