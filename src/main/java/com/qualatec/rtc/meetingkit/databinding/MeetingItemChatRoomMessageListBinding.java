/*
 * Gives typed, non-null references to the views of the meeting_item_chat_room_message_list layout
 * so callers avoid repeated id lookups. Callers either inflate the layout through one of the
 * inflate overloads, which hand the new view to bind, or pass an already inflated view straight to
 * bind. bind resolves every required child by id and fails with a NullPointerException naming the
 * first id it cannot find. Otherwise it passes all views to the private constructor. The resulting
 * object only stores final references and holds no other state.
 */
package com.qualatec.rtc.meetingkit.databinding;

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

import com.qualatec.rtc.meetingkit.R;

public final class MeetingItemChatRoomMessageListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated view to LinearLayout, so the layout's top element
   * must be one or a ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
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
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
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
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller attaches getRoot itself.
   */
  @NonNull
  public static MeetingItemChatRoomMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate lets the parent supply LayoutParams for the root while
   * attaching stays under this method's control; when attachToParent is true, parent must not be
   * null or addView throws a NullPointerException.
   */
  @NonNull
  public static MeetingItemChatRoomMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meeting_item_chat_room_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingItemChatRoomMessageListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its resource id into id before the lookup, so breaking out of this block
    // leaves id holding the id of the view that was missing.
    missingId: {
      id = R.id.ll_content;
      // Lookups run in a fixed order and stop at the first miss; if both rc_layout and rc_time
      // were absent, the error names rc_layout only.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast sits after the ll_content lookup, so a missing ll_content is reported as a
      // NullPointerException before a wrong root type can raise a ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      // rootView2 fills the rcClContent slot, and the first argument is the same root cast again,
      // so two references point at one view.
      return new MeetingItemChatRoomMessageListBinding((LinearLayout) rootView, llContent, rootView2,
          rcContent, rcLayout, rcProgress, rcReadReceipt, rcReadReceiptRequest, rcReadReceiptStatus,
          rcReceiverTitle, rcSenderTitle, rcText, rcTime, rcWarning);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
