/*
 * Binds the rc_starred_message_item layout, whose root is a MessageConstraintLayout, to one object
 * that exposes the root and twenty-four descendant views as final fields. inflate builds the tree
 * from XML and passes its root to bind, which can also be called on a root inflated elsewhere.
 * bind checks the children one at a time in a fixed order. It either returns a binding with every
 * field set or throws, naming the first ID it could not find, so callers need no null checks on
 * these fields.
 */
package com.qualatec.im.conversation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.MessageConstraintLayout;
import com.qualatec.im.conversation.R;
import com.qualatec.im.widget.LimitWidthLinearLayout;
import com.qualatec.im.widget.ReferenceMessageHeaderView;
import com.qualatec.kit.widget.ProgressCircle;

public final class RcVeldaTorItemBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as MessageConstraintLayout, so callers get that type without
   * casting.
   */
  @NonNull
  private final MessageConstraintLayout rootView;

  @NonNull
  public final TextView kitTvForward;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The same object as rootView; bind fills it by casting the root, so it is not looked up by ID.
   */
  @NonNull
  public final MessageConstraintLayout rcClContent;

  @NonNull
  public final LimitWidthLinearLayout rcContent;

  @NonNull
  public final TextView rcContentCommonReadMore;

  @NonNull
  public final TextView rcContentTime;

  /**
   * Declared as a plain View, so any view class carrying the rc_content_time_bc ID satisfies the
   * lookup.
   */
  @NonNull
  public final View rcContentTimeBc;

  @NonNull
  public final ImageView rcForwardIcon;

  @NonNull
  public final LinearLayout rcForwardLayout;

  @NonNull
  public final TextView rcGroupName;

  @NonNull
  public final RelativeLayout rcLayout;

  @NonNull
  public final CircleImageView rcLeftPortrait;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final ImageView rcReadReceiptDefault;

  @NonNull
  public final ProgressCircle rcReadReceiptProgress;

  @NonNull
  public final FrameLayout rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final ImageView rcSeeDetail;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final TextView rcTitle;

  @NonNull
  public final ImageView rcWarning;

  @NonNull
  public final ReferenceMessageHeaderView referMsgHeaderView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView transitionText;

  /**
   * Only bind calls this, after every argument has been checked for null. The argument order must
   * match the field assignments, because many parameters share a type and a swapped pair of
   * TextViews would still compile.
   */
  private RcVeldaTorItemBinding(@NonNull MessageConstraintLayout rootView,
      @NonNull TextView kitTvForward, @NonNull LinearLayout llContent,
      @NonNull MessageConstraintLayout rcClContent, @NonNull LimitWidthLinearLayout rcContent,
      @NonNull TextView rcContentCommonReadMore, @NonNull TextView rcContentTime,
      @NonNull View rcContentTimeBc, @NonNull ImageView rcForwardIcon,
      @NonNull LinearLayout rcForwardLayout, @NonNull TextView rcGroupName,
      @NonNull RelativeLayout rcLayout, @NonNull CircleImageView rcLeftPortrait,
      @NonNull ProgressBar rcProgress, @NonNull ImageView rcReadReceipt,
      @NonNull ImageView rcReadReceiptDefault, @NonNull ProgressCircle rcReadReceiptProgress,
      @NonNull FrameLayout rcReadReceiptRequest, @NonNull TextView rcReadReceiptStatus,
      @NonNull ImageView rcSeeDetail, @NonNull TextView rcTime, @NonNull TextView rcTitle,
      @NonNull ImageView rcWarning, @NonNull ReferenceMessageHeaderView referMsgHeaderView,
      @NonNull RelativeLayout topLayout, @NonNull TextView transitionText) {
    this.rootView = rootView;
    this.kitTvForward = kitTvForward;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcContentCommonReadMore = rcContentCommonReadMore;
    this.rcContentTime = rcContentTime;
    this.rcContentTimeBc = rcContentTimeBc;
    this.rcForwardIcon = rcForwardIcon;
    this.rcForwardLayout = rcForwardLayout;
    this.rcGroupName = rcGroupName;
    this.rcLayout = rcLayout;
    this.rcLeftPortrait = rcLeftPortrait;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptDefault = rcReadReceiptDefault;
    this.rcReadReceiptProgress = rcReadReceiptProgress;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcSeeDetail = rcSeeDetail;
    this.rcTime = rcTime;
    this.rcTitle = rcTitle;
    this.rcWarning = rcWarning;
    this.referMsgHeaderView = referMsgHeaderView;
    this.topLayout = topLayout;
    this.transitionText = transitionText;
  }

  @Override
  @NonNull
  public MessageConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcVeldaTorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and its root layout_
    // attributes have no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcVeldaTorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, and attaching happens only through parent.addView. That
    // call throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.rc_starred_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, bind runs after the root is already in the parent, so a missing
    // child throws with the root still attached.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView and assigns to a typed local, so the cast
   * happens at assignment. A view with the right ID but a different class throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static RcVeldaTorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported after the block.
    int id;
    // Every failed lookup breaks out of this block with id still set to the ID just tried, so
    // control skips the return and reaches the throw. Later IDs are never checked, so a layout
    // missing several views reports only the earliest one in this order.
    missingId: {
      id = R.id.kit_tv_forward;
      TextView kitTvForward = ViewBindings.findChildViewById(rootView, id);
      if (kitTvForward == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast sits between the ll_content and rc_content lookups. If kit_tv_forward and
      // ll_content are found but the root is not a MessageConstraintLayout, ClassCastException is
      // thrown here and the remaining twenty-two IDs are never checked.
      MessageConstraintLayout rcClContent = (MessageConstraintLayout) rootView;

      id = R.id.rc_content;
      LimitWidthLinearLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_content_common_read_more;
      TextView rcContentCommonReadMore = ViewBindings.findChildViewById(rootView, id);
      if (rcContentCommonReadMore == null) {
        break missingId;
      }

      id = R.id.rc_content_time;
      TextView rcContentTime = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTime == null) {
        break missingId;
      }

      id = R.id.rc_content_time_bc;
      View rcContentTimeBc = ViewBindings.findChildViewById(rootView, id);
      if (rcContentTimeBc == null) {
        break missingId;
      }

      id = R.id.rc_forward_icon;
      ImageView rcForwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rcForwardIcon == null) {
        break missingId;
      }

      id = R.id.rc_forward_layout;
      LinearLayout rcForwardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcForwardLayout == null) {
        break missingId;
      }

      id = R.id.rc_group_name;
      TextView rcGroupName = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupName == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      RelativeLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_left_portrait;
      CircleImageView rcLeftPortrait = ViewBindings.findChildViewById(rootView, id);
      if (rcLeftPortrait == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_default;
      ImageView rcReadReceiptDefault = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptDefault == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_progress;
      ProgressCircle rcReadReceiptProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptProgress == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      FrameLayout rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_see_detail;
      ImageView rcSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (rcSeeDetail == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_title;
      TextView rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // Found by ID like the plain views, so the node with this ID must be a
      // ReferenceMessageHeaderView at runtime or the assignment throws ClassCastException.
      id = R.id.refer_msg_header_view;
      ReferenceMessageHeaderView referMsgHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (referMsgHeaderView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-four IDs were found.
      id = R.id.transition_text;
      TextView transitionText = ViewBindings.findChildViewById(rootView, id);
      if (transitionText == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held as rcClContent, so the root is
      // stored in two fields.
      return new RcVeldaTorItemBinding((MessageConstraintLayout) rootView, kitTvForward,
          llContent, rcClContent, rcContent, rcContentCommonReadMore, rcContentTime,
          rcContentTimeBc, rcForwardIcon, rcForwardLayout, rcGroupName, rcLayout, rcLeftPortrait,
          rcProgress, rcReadReceipt, rcReadReceiptDefault, rcReadReceiptProgress,
          rcReadReceiptRequest, rcReadReceiptStatus, rcSeeDetail, rcTime, rcTitle, rcWarning,
          referMsgHeaderView, topLayout, transitionText);
    }
    // Worked case: if every view up to rc_read_receipt_progress is present but
    // rc_read_receipt_request is missing, the break runs with id equal to
    // R.id.rc_read_receipt_request. getResourceName then gives a
    // package:id/rc_read_receipt_request string, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
