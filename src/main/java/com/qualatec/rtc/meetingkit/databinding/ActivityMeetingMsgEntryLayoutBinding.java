/*
 * Binds the message entry bar of a meeting screen: a RelativeLayout root with three ImageView
 * children that bind looks up by id. The root itself also fills meetingBarrageControllerLayout, so
 * that field and getRoot return the same view. A missing child stops bind with a
 * NullPointerException that names the first id not found.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.rtc.meetingkit.R;

public final class ActivityMeetingMsgEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView meetingBarrageClose;

  /**
   * Holds the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout meetingBarrageControllerLayout;

  @NonNull
  public final ImageView meetingBarrageEmoji;

  @NonNull
  public final ImageView meetingMessageImg;

  /**
   * Private; bind is the only caller and passes it only views that were all found.
   */
  private ActivityMeetingMsgEntryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView meetingBarrageClose,
      @NonNull RelativeLayout meetingBarrageControllerLayout, @NonNull ImageView meetingBarrageEmoji,
      @NonNull ImageView meetingMessageImg) {
    this.rootView = rootView;
    this.meetingBarrageClose = meetingBarrageClose;
    this.meetingBarrageControllerLayout = meetingBarrageControllerLayout;
    this.meetingBarrageEmoji = meetingBarrageEmoji;
    this.meetingMessageImg = meetingMessageImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeetingMsgEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeetingMsgEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root. A parent, when given, only shapes the
    // layout params until addView attaches the root by hand.
    View root = inflater.inflate(R.layout.activity_meeting_msg_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeetingMsgEntryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first null. id is set before each search so
    // the code after the block can name the failed view.
    missingId: {
      id = R.id.meeting_barrage_close;
      ImageView meetingBarrageClose = ViewBindings.findChildViewById(rootView, id);
      if (meetingBarrageClose == null) {
        break missingId;
      }

      // Taken from the root without a search, so id is unchanged here and still names
      // meeting_barrage_close.
      RelativeLayout meetingBarrageControllerLayout = (RelativeLayout) rootView;

      id = R.id.meeting_barrage_emoji;
      ImageView meetingBarrageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (meetingBarrageEmoji == null) {
        break missingId;
      }

      id = R.id.meeting_message_img;
      ImageView meetingMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageImg == null) {
        break missingId;
      }

      return new ActivityMeetingMsgEntryLayoutBinding((RelativeLayout) rootView,
          meetingBarrageClose, meetingBarrageControllerLayout, meetingBarrageEmoji,
          meetingMessageImg);
    }
    // Reached only through a break. The resource name of the id that failed is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
