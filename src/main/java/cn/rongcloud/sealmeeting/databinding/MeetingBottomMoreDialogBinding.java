/*
 * Holds typed references to the twelve id-bearing views of the meeting_bottom_more_dialog layout,
 * so callers reach the cancel text, chat room row, recording rows and lock-meeting switch without
 * lookups. MeetingBottomMoreDialogBindingImpl fills the final fields through the constructor. The
 * static inflate and bind methods are the entry points, and each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind against that one layout resource.
 * Overloads without a binding component pass DataBindingUtil.getDefaultComponent(), so the plain
 * forms act like the deprecated forms given that default.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import com.qualatec.rtc.meetingkit.widget.switchbutton.ListItemSwitchButton;

public abstract class MeetingBottomMoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout chatRoomLayout;

  @NonNull
  public final ImageView meetingBottomChatRoomImg;

  @NonNull
  public final ImageView meetingBottomMessageUnRead;

  @NonNull
  public final ImageView otherRecordingStatusImg;

  @NonNull
  public final RelativeLayout otherRecordingStatusLayout;

  @NonNull
  public final View recodingBottomLine;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final ListItemSwitchButton settingLockMeeting;

  @NonNull
  public final ImageView startOrStopRecordingImg;

  @NonNull
  public final RelativeLayout startOrStopRecordingLayout;

  /**
   * The view arguments are assigned by position to the same-named fields, so a caller must keep
   * this parameter order. The _localFieldCount value goes to ViewDataBinding unchanged.
   */
  public MeetingBottomMoreDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, RelativeLayout chatRoomLayout, ImageView meetingBottomChatRoomImg,
      ImageView meetingBottomMessageUnRead, ImageView otherRecordingStatusImg,
      RelativeLayout otherRecordingStatusLayout, View recodingBottomLine,
      RelativeLayout recordLayout, TextView recordTitle, ListItemSwitchButton settingLockMeeting,
      ImageView startOrStopRecordingImg, RelativeLayout startOrStopRecordingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.chatRoomLayout = chatRoomLayout;
    this.meetingBottomChatRoomImg = meetingBottomChatRoomImg;
    this.meetingBottomMessageUnRead = meetingBottomMessageUnRead;
    this.otherRecordingStatusImg = otherRecordingStatusImg;
    this.otherRecordingStatusLayout = otherRecordingStatusLayout;
    this.recodingBottomLine = recodingBottomLine;
    this.recordLayout = recordLayout;
    this.recordTitle = recordTitle;
    this.settingLockMeeting = settingLockMeeting;
    this.startOrStopRecordingImg = startOrStopRecordingImg;
    this.startOrStopRecordingLayout = startOrStopRecordingLayout;
  }

  @NonNull
  public static MeetingBottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is passed on, and the overload it reaches inflates with no parent, so
    // the root gets no parent layout params until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingBottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false makes this the detached form used by the one-argument
    // inflate.
    return ViewDataBinding.<MeetingBottomMoreDialogBinding>inflateInternal(inflater, R.layout.meeting_bottom_more_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static MeetingBottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated root, and attachToRoot decides whether the tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeetingBottomMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeetingBottomMoreDialogBinding>inflateInternal(inflater, R.layout.meeting_bottom_more_dialog, root, attachToRoot, bindingComponent);
  }

  public static MeetingBottomMoreDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from meeting_bottom_more_dialog, using the default binding
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeetingBottomMoreDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from meeting_bottom_more_dialog, the layout id passed
    // here.
    return (MeetingBottomMoreDialogBinding)bind(bindingComponent, view, R.layout.meeting_bottom_more_dialog);
  }
}
