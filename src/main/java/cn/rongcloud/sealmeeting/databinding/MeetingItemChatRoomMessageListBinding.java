/*
 * Binds one row of the meeting_item_chat_room_message_list layout: a LinearLayout root with
 * content areas, progress and warning indicators, read-receipt views, sender and receiver titles,
 * and text and time labels. inflate creates the row and passes it to bind. bind looks up twelve
 * children by id in a fixed order and throws an exception naming the first one it can't find. The
 * root itself doubles as rcClContent, so the same LinearLayout is reachable through getRoot and
 * through that field.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;

public final class MeetingItemChatRoomMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first in bind, so ll_content is the id reported whenever it is missing, whatever
   * else is missing too.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rcClContent;

  @NonNull
  public final FrameLayout rcContent;

  @NonNull
  public final LinearLayout rcLayout;

  @NonNull
  public final ProgressBar rcProgress;

  @NonNull
  public final ImageView rcReadReceipt;

  @NonNull
  public final ImageView rcReadReceiptRequest;

  @NonNull
  public final TextView rcReadReceiptStatus;

  @NonNull
  public final TextView rcReceiverTitle;

  @NonNull
  public final TextView rcSenderTitle;

  @NonNull
  public final TextView rcText;

  @NonNull
  public final TextView rcTime;

  @NonNull
  public final ImageView rcWarning;

  /**
   * Arguments are stored without checks. bind is the only caller and has already rejected missing
   * views.
   */
  private MeetingItemChatRoomMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout rcClContent,
      @NonNull FrameLayout rcContent, @NonNull LinearLayout rcLayout,
      @NonNull ProgressBar rcProgress, @NonNull ImageView rcReadReceipt,
      @NonNull ImageView rcReadReceiptRequest, @NonNull TextView rcReadReceiptStatus,
      @NonNull TextView rcReceiverTitle, @NonNull TextView rcSenderTitle, @NonNull TextView rcText,
      @NonNull TextView rcTime, @NonNull ImageView rcWarning) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rcClContent = rcClContent;
    this.rcContent = rcContent;
    this.rcLayout = rcLayout;
    this.rcProgress = rcProgress;
    this.rcReadReceipt = rcReadReceipt;
    this.rcReadReceiptRequest = rcReadReceiptRequest;
    this.rcReadReceiptStatus = rcReadReceiptStatus;
    this.rcReceiverTitle = rcReceiverTitle;
    this.rcSenderTitle = rcSenderTitle;
    this.rcText = rcText;
    this.rcTime = rcTime;
    this.rcWarning = rcWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object held in rcClContent.
    return rootView;
  }

  @NonNull
  public static MeetingItemChatRoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingItemChatRoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and addView attaches the row afterwards when
    // asked, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.meeting_item_chat_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemChatRoomMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // No id lookup happens here, because rcClContent is the row root itself, so it can't be
      // missing and has no null check. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rcClContent = (LinearLayout) rootView;

      // Worked case: a row lacking both rc_content and rc_time stops at this check, so the
      // exception names rc_content and rc_time is never looked up.
      id = R.id.rc_content;
      FrameLayout rcContent = ViewBindings.findChildViewById(rootView, id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rc_layout;
      LinearLayout rcLayout = ViewBindings.findChildViewById(rootView, id);
      if (rcLayout == null) {
        break missingId;
      }

      id = R.id.rc_progress;
      ProgressBar rcProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcProgress == null) {
        break missingId;
      }

      // Read-receipt views are checked in the order receipt, request, status, and each must exist
      // even if a row never shows it.
      id = R.id.rc_read_receipt;
      ImageView rcReadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceipt == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_request;
      ImageView rcReadReceiptRequest = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptRequest == null) {
        break missingId;
      }

      id = R.id.rc_read_receipt_status;
      TextView rcReadReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (rcReadReceiptStatus == null) {
        break missingId;
      }

      id = R.id.rc_receiver_title;
      TextView rcReceiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcReceiverTitle == null) {
        break missingId;
      }

      // Both title views are required, the receiver title checked before the sender title.
      id = R.id.rc_sender_title;
      TextView rcSenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcSenderTitle == null) {
        break missingId;
      }

      id = R.id.rc_text;
      TextView rcText = ViewBindings.findChildViewById(rootView, id);
      if (rcText == null) {
        break missingId;
      }

      id = R.id.rc_time;
      TextView rcTime = ViewBindings.findChildViewById(rootView, id);
      if (rcTime == null) {
        break missingId;
      }

      id = R.id.rc_warning;
      ImageView rcWarning = ViewBindings.findChildViewById(rootView, id);
      if (rcWarning == null) {
        break missingId;
      }

      // rootView is passed twice after the LinearLayout cast, once as the root and once as
      // rcClContent.
      return new MeetingItemChatRoomMessageListBinding((LinearLayout) rootView, llContent,
          rcClContent, rcContent, rcLayout, rcProgress, rcReadReceipt, rcReadReceiptRequest,
          rcReadReceiptStatus, rcReceiverTitle, rcSenderTitle, rcText, rcTime, rcWarning);
    }
    // getResourceName gives the package-qualified form package:type/entry, for example one ending
    // in id/rc_text, which reads better in the message than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
