/*
 * Gives typed, ready-made access to the child views of the rc_message_item layout, so callers do
 * not have to look each one up by id. Callers get an instance from one of the inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view already
 * inflated from that layout. bind looks up every required child under the root and stops at the
 * first one it cannot find. If all are found, it passes the views to the private constructor,
 * which only stores them. Every field is final, so a binding keeps the same view references for
 * its whole life.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.MessageConstraintLayout;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.LimitWidthLinearLayout;
import com.qualatec.im.widget.ReferenceMessageHeaderView;
import com.qualatec.kit.widget.ProgressCircle;

public final class RcMessageItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object that bind received and
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageConstraintLayout baseRcClContent;

  @NonNull
  public final ConstraintLayout clTranslate;

  @NonNull
  public final ImageView ivQuickReference;

  @NonNull
  public final ImageView ivTranslateError;

  @NonNull
  public final ImageView ivTranslateMore;

  @NonNull
  public final TextView kitTvForward;

  @NonNull
  public final LottieAnimationView lavProgress;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTranslate;

  @NonNull
  public final LimitWidthLinearLayout rcContent;

  @NonNull
  public final TextView rcContentCommonReadMore;

  @NonNull
  public final TextView rcContentTime;

  @NonNull
  public final ConstraintLayout rcContentTimeLayout;

  @NonNull
  public final ImageView rcForwardIcon;

  @NonNull
  public final LinearLayout rcForwardLayout;

  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final CircleImageView rcLeftPortrait;

  /**
   * Declared as plain View, and bind stores it without a cast, so the layout may use any view
   * class for this id without a ClassCastException.
   */
  @NonNull
  public final View rcMessageExpansionPlaceholder;

  @NonNull
  public final RecyclerView rcMessageExpansionResult;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final ImageView rcReadReceiptDefault;

  @NonNull
  public final FrameLayout rcReadReceiptLayout;

  @NonNull
  public final ProgressCircle rcReadReceiptProgress;

  @NonNull
  public final FrameLayout rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final LinearLayout rcStatusLayout;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final ImageView rcWarning;

  @NonNull
  public final ReferenceMessageHeaderView referMsgHeaderView;

  /**
   * Like rcMessageExpansionPlaceholder, this is kept as plain View with no cast, so any view type
   * with this id is accepted.
   */
  @NonNull
  public final View statusSelectMask;

  @NonNull
  public final TextView transitionText;

  @NonNull
  public final FrameLayout translateLoading;

  @NonNull
  public final TextView tvTranslateTip;

  /**
   * Private, so bind is the only way to create an instance. Arguments are positional and many
   * share a type, such as the ImageView and TextView groups. Swapping two of them at the call in
   * bind would still compile, but each field would then point at the other view.
   */
  private RcMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MessageConstraintLayout baseRcClContent, @NonNull ConstraintLayout clTranslate,
      @NonNull ImageView ivQuickReference, @NonNull ImageView ivTranslateError,
      @NonNull ImageView ivTranslateMore, @NonNull TextView kitTvForward,
      @NonNull LottieAnimationView lavProgress, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTranslate, @NonNull LimitWidthLinearLayout rcContent,
      @NonNull TextView rcContentCommonReadMore, @NonNull TextView rcContentTime,
      @NonNull ConstraintLayout rcContentTimeLayout, @NonNull ImageView rcForwardIcon,
      @NonNull LinearLayout rcForwardLayout, @NonNull RelativeLayout rcLayout,
      @NonNull CircleImageView rcLeftPortrait, @NonNull View rcMessageExpansionPlaceholder,
      @NonNull RecyclerView rcMessageExpansionResult, @NonNull ImageView rcReadReceipt,
      @NonNull ImageView rcReadReceiptDefault, @NonNull FrameLayout rcReadReceiptLayout,
      @NonNull ProgressCircle rcReadReceiptProgress, @NonNull FrameLayout rcReadReceiptRequest,
      @NonNull TextView rcReadReceiptStatus, @NonNull LinearLayout rcStatusLayout,
      @NonNull TextView rcTime, @NonNull TextView rcTitle, @NonNull ImageView rcWarning,
      @NonNull ReferenceMessageHeaderView referMsgHeaderView, @NonNull View statusSelectMask,
      @NonNull TextView transitionText, @NonNull FrameLayout translateLoading,
      @NonNull TextView tvTranslateTip) {
    this.rootView = rootView;
    this.baseRcClContent = baseRcClContent;
    this.clTranslate = clTranslate;
    this.ivQuickReference = ivQuickReference;
    this.ivTranslateError = ivTranslateError;
    this.ivTranslateMore = ivTranslateMore;
    this.kitTvForward = kitTvForward;
    this.lavProgress = lavProgress;
    this.llContent = llContent;
    this.llTranslate = llTranslate;
    this.rcContent = rcContent;
    this.rcContentCommonReadMore = rcContentCommonReadMore;
    this.rcContentTime = rcContentTime;
    this.rcContentTimeLayout = rcContentTimeLayout;
    this.rcForwardIcon = rcForwardIcon;
    this.rcForwardLayout = rcForwardLayout;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcMessageExpansionPlaceholder = rcMessageExpansionPlaceholder;
    this.rcMessageExpansionResult = rcMessageExpansionResult;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptDefault = rcReadReceiptDefault;
    this.rcReadReceiptLayout = rcReadReceiptLayout;
    this.rcReadReceiptProgress = rcReadReceiptProgress;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcStatusLayout = rcStatusLayout;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcWarning = rcWarning;
    this.referMsgHeaderView = referMsgHeaderView;
    this.statusSelectMask = statusSelectMask;
    this.transitionText = transitionText;
    this.translateLoading = translateLoading;
    this.tvTranslateTip = tvTranslateTip;
  }

  /**
   * Satisfies ViewBinding: returns the layout's top-level view, which is what a caller adds to a
   * hierarchy or hands to a RecyclerView holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. Layout params declared on the layout's root are
   * therefore not resolved against any parent.
   */
  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build the root's layout params. It becomes the view's parent
   * only when attachToParent is true.
   */
  @NonNull
  public static RcMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the layout's own root rather
    // than the parent. That is the view bind needs.
    View root = inflater.inflate(R.layout.rc_message_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. The caller must supply a non-null parent
      // whenever attachToParent is true, because this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and keeps the id of the current lookup in id. A missing
   * view ends the labelled block early. Reaching the constructor call therefore means all 34 child
   * views were found.
   */
  @NonNull
  public static RcMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every step assigns id before its lookup, so when a break happens id still names the view
    // that failed. For example, if base_rc_cl_content is found but cl_translate is not, the break
    // at the second check leaves id equal to R.id.cl_translate. Only that first missing id is
    // reported, even when several are absent.
    missingId: {
      id = R.id.base_rc_cl_content;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // cast throws ClassCastException, not the NullPointerException below, when a view with this
      // id exists but is of another class.
      MessageConstraintLayout baseRcClContent = (MessageConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (baseRcClContent == null) {
        break missingId;
      }

      id = R.id.cl_translate;
      ConstraintLayout clTranslate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTranslate == null) {
        break missingId;
      }

      id = R.id.iv_quick_reference;
      ImageView ivQuickReference = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickReference == null) {
        break missingId;
      }

      id = R.id.iv_translate_error;
      ImageView ivTranslateError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateError == null) {
        break missingId;
      }

      id = R.id.iv_translate_more;
      ImageView ivTranslateMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateMore == null) {
        break missingId;
      }

      id = R.id.kit_tv_forward;
      TextView kitTvForward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kitTvForward == null) {
        break missingId;
      }

      id = R.id.lav_progress;
      LottieAnimationView lavProgress = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavProgress == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_translate;
      LinearLayout llTranslate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTranslate == null) {
        break missingId;
      }

      // The lookup must yield LimitWidthLinearLayout, not just a LinearLayout, or the cast fails.
      id = R.id.rc_content;
      LimitWidthLinearLayout rcContent = (LimitWidthLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_content_common_read_more;
      TextView rcContentCommonReadMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcContentCommonReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time;
      TextView rcContentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcContentTime == null) {
        break missingId;
      }

      id = R.id.rc_content_time_layout;
      ConstraintLayout rcContentTimeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeLayout == null) {
        break missingId;
      }

      id = R.id.rc_forward_icon;
      ImageView rcForwardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcForwardIcon == null) {
        break missingId;
      }

      id = R.id.rc_forward_layout;
      LinearLayout rcForwardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcForwardLayout == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      RelativeLayout rcLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      CircleImageView rcLeftPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_message_expansion_placeholder;
      // No cast here, which matches the View-typed field.
      View rcMessageExpansionPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rcMessageExpansionPlaceholder == null) {
        break missingId;
      }

      id = R.id.rc_message_expansion_result;
      RecyclerView rcMessageExpansionResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcMessageExpansionResult == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_default;
      ImageView rcReadReceiptDefault = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptDefault == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_layout;
      FrameLayout rcReadReceiptLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptLayout == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_progress;
      ProgressCircle rcReadReceiptProgress = (ProgressCircle) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      FrameLayout rcReadReceiptRequest = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_status_layout;
      LinearLayout rcStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rcStatusLayout == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // The lookup must yield ReferenceMessageHeaderView, or the cast fails.
      id = R.id.refer_msg_header_view;
      ReferenceMessageHeaderView referMsgHeaderView = (ReferenceMessageHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (referMsgHeaderView == null) {
        break missingId;
      }

      id = R.id.status_select_mask;
      View statusSelectMask = ViewBindings.findChildViewById(rootView, id);
      if (statusSelectMask == null) {
        break missingId;
      }

      id = R.id.transition_text;
      TextView transitionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transitionText == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      FrameLayout translateLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_translate_tip;
      TextView tvTranslateTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateTip == null) {
        break missingId;
      }

      // Reached only when no check broke out. The root is cast to LinearLayout, so inflating a
      // layout whose top-level view is another class fails here with ClassCastException.
      return new RcMessageItemBinding((LinearLayout) rootView, baseRcClContent, clTranslate,
          ivQuickReference, ivTranslateError, ivTranslateMore, kitTvForward, lavProgress,
          llContent, llTranslate, rcContent, rcContentCommonReadMore, rcContentTime,
          rcContentTimeLayout, rcForwardIcon, rcForwardLayout, rcLayout, rcLeftPortrait,
          rcMessageExpansionPlaceholder, rcMessageExpansionResult, rcReadReceipt,
          rcReadReceiptDefault, rcReadReceiptLayout, rcReadReceiptProgress, rcReadReceiptRequest,
          rcReadReceiptStatus, rcStatusLayout, rcTime, rcTitle, rcWarning, referMsgHeaderView,
          statusSelectMask, transitionText, translateLoading, tvTranslateTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. The String local shares its name with the label, which Java allows
    // because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails immediately rather than returning a binding with a null field. Every field can
    // therefore be used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
