/*
 * Collects the views of one inflated meeting-screen layout into a single object of typed, final
 * references, so callers can reach each control without their own findViewById calls. Instances
 * are built through inflate, which inflates R.layout.activity_beem_meeting_acitivty and passes the
 * root to bind, or through bind directly on a view tree that already exists. bind looks up every
 * required id in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming it. Only when all are found does it call the private constructor,
 * which just stores them. One entry, rtc_stream_layout, is wrapped in its own
 * RtcStreamInfoLayoutBinding instead of being kept as a bare view, and the root must be a
 * FrameLayout.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;
import cn.rongcloud.sealmeeting.ui.widget.MeetingMoveRelativeLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityBeemMeetingAcitivtyBinding implements ViewBinding {
  /**
   * The view that bind received, cast to FrameLayout; it is exposed only through getRoot. The
   * child fields below are all found somewhere inside this view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is filled from the view whose id matches its name in snake case, for
   * example audioControlButton from R.id.audio_control_button. The declared type is the type that
   * bind casts the found view to.
   */
  @NonNull
  public final ImageView audioControlButton;

  @NonNull
  public final LinearLayout bottomLabel;

  @NonNull
  public final RelativeLayout callBottomView;

  @NonNull
  public final TextView cameraControlButton;

  @NonNull
  public final FrameLayout flReminder;

  @NonNull
  public final TextView hostInfo;

  @NonNull
  public final ImageView ivMeetingMore;

  /**
   * Typed as the Lottie animation view rather than a plain ImageView, so callers can drive its
   * animation directly; bind casts the found view to this type.
   */
  @NonNull
  public final LottieAnimationView ivRecordingMark;

  @NonNull
  public final ImageView ivRemindBg;

  @NonNull
  public final ImageView ivReminder;

  @NonNull
  public final ImageView linkCopy;

  @NonNull
  public final TextView linkInfo;

  @NonNull
  public final ImageView meetingBarrageClose;

  @NonNull
  public final RelativeLayout meetingBarrageControllerLayout;

  @NonNull
  public final ImageView meetingBarrageEmoji;

  @NonNull
  public final TextView meetingBottomChatRoomImg;

  @NonNull
  public final LinearLayout meetingBottomLayout;

  @NonNull
  public final ImageView meetingBottomMessageUnRead;

  @NonNull
  public final RelativeLayout meetingChatButton;

  @NonNull
  public final RecyclerView meetingChatMessageListChat;

  @NonNull
  public final TextView meetingConnectingText;

  @NonNull
  public final LinearLayout meetingControlLayoutOne;

  @NonNull
  public final ImageView meetingEndButton;

  @NonNull
  public final ImageView meetingIdCopy;

  @NonNull
  public final TextView meetingIdInfo;

  @NonNull
  public final LinearLayout meetingInfoLayout;

  /**
   * Typed as the app's ChatRoomExtension view class, so callers get its own methods without a
   * cast; a view with this id but another class would fail in bind.
   */
  @NonNull
  public final ChatRoomExtension meetingInputKeyboard;

  @NonNull
  public final ImageView meetingMessageImg;

  @NonNull
  public final RelativeLayout meetingMessageList;

  @NonNull
  public final ImageView meetingMic;

  @NonNull
  public final RelativeLayout meetingMicRadio;

  @NonNull
  public final RelativeLayout meetingMore;

  @NonNull
  public final ImageView meetingMoreMessageUnRead;

  @NonNull
  public final TextView meetingNumber;

  @NonNull
  public final TextView meetingParticipantsButton;

  @NonNull
  public final ImageView meetingPipButtom;

  /**
   * A GridView, not a RecyclerView, so any adapter set on it must be a ListAdapter.
   */
  @NonNull
  public final GridView meetingQuickEmojiGv;

  @NonNull
  public final RelativeLayout meetingQuickEmojiLayout;

  /**
   * The five radio buttons and the RadioGroup at meetingRadioGroup are each looked up by their own
   * id. bind checks only that each exists under the root, not where it sits, so nesting is left to
   * the layout.
   */
  @NonNull
  public final RadioButton meetingRadioButtonFive;

  @NonNull
  public final RadioButton meetingRadioButtonFour;

  @NonNull
  public final RadioButton meetingRadioButtonOne;

  @NonNull
  public final RadioButton meetingRadioButtonThree;

  @NonNull
  public final RadioButton meetingRadioButtonTwo;

  @NonNull
  public final RadioGroup meetingRadioGroup;

  /**
   * A ViewPager2, so callers page through it with a RecyclerView adapter and not with a plain View
   * API.
   */
  @NonNull
  public final ViewPager2 meetingScreenList;

  @NonNull
  public final RelativeLayout meetingSetting;

  @NonNull
  public final TextView meetingSpeakingTv;

  @NonNull
  public final TextView meetingStartTime;

  @NonNull
  public final TextView meetingSubject;

  @NonNull
  public final ImageView meetingSwitchCameraButton;

  @NonNull
  public final LinearLayout meetingTimeNetStateLayout;

  @NonNull
  public final TextView meetingTitleInfo;

  @NonNull
  public final ImageView meetingTopNetState;

  @NonNull
  public final TextView meetingTopTime;

  @NonNull
  public final TextView meetingTopTitle;

  @NonNull
  public final RelativeLayout meetingTopView;

  @NonNull
  public final TextView micControlButton;

  @NonNull
  public final RelativeLayout normalScreenView;

  @NonNull
  public final TextView passcodeInfo;

  @NonNull
  public final RelativeLayout pipScreenView;

  @NonNull
  public final ImageView pipUserPortrait;

  @NonNull
  public final LinearLayout recordingMarkLayout;

  /**
   * Unlike the other fields this is a nested binding, not a view. bind finds the view with id
   * rtc_stream_layout and builds this object from it with RtcStreamInfoLayoutBinding.bind, so
   * callers reach that sub-layout's children through this field. Its root view is not kept
   * separately here.
   */
  @NonNull
  public final RtcStreamInfoLayoutBinding rtcStreamLayout;

  @NonNull
  public final TextView screenShareControlButton;

  /**
   * Typed as MeetingMoveRelativeLayout, a custom view from the app's widget package; bind casts
   * the found view to that class.
   */
  @NonNull
  public final MeetingMoveRelativeLayout selfWindow;

  @NonNull
  public final TextView tmpHost;

  @NonNull
  public final TextView tmpLink;

  @NonNull
  public final TextView tmpMeetingId;

  @NonNull
  public final TextView tmpPasscode;

  /**
   * Private, so bind is the only way an instance is made, and bind calls this only after every
   * lookup has succeeded. The argument order must match the call in bind exactly. Many arguments
   * share a type, such as TextView or ImageView, so swapping two of them would still compile but
   * would wire the wrong views to the fields.
   */
  private ActivityBeemMeetingAcitivtyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioControlButton, @NonNull LinearLayout bottomLabel,
      @NonNull RelativeLayout callBottomView, @NonNull TextView cameraControlButton,
      @NonNull FrameLayout flReminder, @NonNull TextView hostInfo, @NonNull ImageView ivMeetingMore,
      @NonNull LottieAnimationView ivRecordingMark, @NonNull ImageView ivRemindBg,
      @NonNull ImageView ivReminder, @NonNull ImageView linkCopy, @NonNull TextView linkInfo,
      @NonNull ImageView meetingBarrageClose,
      @NonNull RelativeLayout meetingBarrageControllerLayout,
      @NonNull ImageView meetingBarrageEmoji, @NonNull TextView meetingBottomChatRoomImg,
      @NonNull LinearLayout meetingBottomLayout, @NonNull ImageView meetingBottomMessageUnRead,
      @NonNull RelativeLayout meetingChatButton, @NonNull RecyclerView meetingChatMessageListChat,
      @NonNull TextView meetingConnectingText, @NonNull LinearLayout meetingControlLayoutOne,
      @NonNull ImageView meetingEndButton, @NonNull ImageView meetingIdCopy,
      @NonNull TextView meetingIdInfo, @NonNull LinearLayout meetingInfoLayout,
      @NonNull ChatRoomExtension meetingInputKeyboard, @NonNull ImageView meetingMessageImg,
      @NonNull RelativeLayout meetingMessageList, @NonNull ImageView meetingMic,
      @NonNull RelativeLayout meetingMicRadio, @NonNull RelativeLayout meetingMore,
      @NonNull ImageView meetingMoreMessageUnRead, @NonNull TextView meetingNumber,
      @NonNull TextView meetingParticipantsButton, @NonNull ImageView meetingPipButtom,
      @NonNull GridView meetingQuickEmojiGv, @NonNull RelativeLayout meetingQuickEmojiLayout,
      @NonNull RadioButton meetingRadioButtonFive, @NonNull RadioButton meetingRadioButtonFour,
      @NonNull RadioButton meetingRadioButtonOne, @NonNull RadioButton meetingRadioButtonThree,
      @NonNull RadioButton meetingRadioButtonTwo, @NonNull RadioGroup meetingRadioGroup,
      @NonNull ViewPager2 meetingScreenList, @NonNull RelativeLayout meetingSetting,
      @NonNull TextView meetingSpeakingTv, @NonNull TextView meetingStartTime,
      @NonNull TextView meetingSubject, @NonNull ImageView meetingSwitchCameraButton,
      @NonNull LinearLayout meetingTimeNetStateLayout, @NonNull TextView meetingTitleInfo,
      @NonNull ImageView meetingTopNetState, @NonNull TextView meetingTopTime,
      @NonNull TextView meetingTopTitle, @NonNull RelativeLayout meetingTopView,
      @NonNull TextView micControlButton, @NonNull RelativeLayout normalScreenView,
      @NonNull TextView passcodeInfo, @NonNull RelativeLayout pipScreenView,
      @NonNull ImageView pipUserPortrait, @NonNull LinearLayout recordingMarkLayout,
      @NonNull RtcStreamInfoLayoutBinding rtcStreamLayout,
      @NonNull TextView screenShareControlButton, @NonNull MeetingMoveRelativeLayout selfWindow,
      @NonNull TextView tmpHost, @NonNull TextView tmpLink, @NonNull TextView tmpMeetingId,
      @NonNull TextView tmpPasscode) {
    // Every assignment is a plain store with no checks; non-null values are guaranteed by bind and
    // not tested again here.
    this.rootView = rootView;
    this.audioControlButton = audioControlButton;
    this.bottomLabel = bottomLabel;
    this.callBottomView = callBottomView;
    this.cameraControlButton = cameraControlButton;
    this.flReminder = flReminder;
    this.hostInfo = hostInfo;
    this.ivMeetingMore = ivMeetingMore;
    this.ivRecordingMark = ivRecordingMark;
    this.ivRemindBg = ivRemindBg;
    this.ivReminder = ivReminder;
    this.linkCopy = linkCopy;
    this.linkInfo = linkInfo;
    this.meetingBarrageClose = meetingBarrageClose;
    this.meetingBarrageControllerLayout = meetingBarrageControllerLayout;
    this.meetingBarrageEmoji = meetingBarrageEmoji;
    this.meetingBottomChatRoomImg = meetingBottomChatRoomImg;
    this.meetingBottomLayout = meetingBottomLayout;
    this.meetingBottomMessageUnRead = meetingBottomMessageUnRead;
    this.meetingChatButton = meetingChatButton;
    this.meetingChatMessageListChat = meetingChatMessageListChat;
    this.meetingConnectingText = meetingConnectingText;
    this.meetingControlLayoutOne = meetingControlLayoutOne;
    this.meetingEndButton = meetingEndButton;
    this.meetingIdCopy = meetingIdCopy;
    this.meetingIdInfo = meetingIdInfo;
    this.meetingInfoLayout = meetingInfoLayout;
    this.meetingInputKeyboard = meetingInputKeyboard;
    this.meetingMessageImg = meetingMessageImg;
    this.meetingMessageList = meetingMessageList;
    this.meetingMic = meetingMic;
    this.meetingMicRadio = meetingMicRadio;
    this.meetingMore = meetingMore;
    this.meetingMoreMessageUnRead = meetingMoreMessageUnRead;
    this.meetingNumber = meetingNumber;
    this.meetingParticipantsButton = meetingParticipantsButton;
    this.meetingPipButtom = meetingPipButtom;
    this.meetingQuickEmojiGv = meetingQuickEmojiGv;
    this.meetingQuickEmojiLayout = meetingQuickEmojiLayout;
    this.meetingRadioButtonFive = meetingRadioButtonFive;
    this.meetingRadioButtonFour = meetingRadioButtonFour;
    this.meetingRadioButtonOne = meetingRadioButtonOne;
    this.meetingRadioButtonThree = meetingRadioButtonThree;
    this.meetingRadioButtonTwo = meetingRadioButtonTwo;
    this.meetingRadioGroup = meetingRadioGroup;
    this.meetingScreenList = meetingScreenList;
    this.meetingSetting = meetingSetting;
    this.meetingSpeakingTv = meetingSpeakingTv;
    this.meetingStartTime = meetingStartTime;
    this.meetingSubject = meetingSubject;
    this.meetingSwitchCameraButton = meetingSwitchCameraButton;
    this.meetingTimeNetStateLayout = meetingTimeNetStateLayout;
    this.meetingTitleInfo = meetingTitleInfo;
    this.meetingTopNetState = meetingTopNetState;
    this.meetingTopTime = meetingTopTime;
    this.meetingTopTitle = meetingTopTitle;
    this.meetingTopView = meetingTopView;
    this.micControlButton = micControlButton;
    this.normalScreenView = normalScreenView;
    this.passcodeInfo = passcodeInfo;
    this.pipScreenView = pipScreenView;
    this.pipUserPortrait = pipUserPortrait;
    this.recordingMarkLayout = recordingMarkLayout;
    this.rtcStreamLayout = rtcStreamLayout;
    this.screenShareControlButton = screenShareControlButton;
    this.selfWindow = selfWindow;
    this.tmpHost = tmpHost;
    this.tmpLink = tmpLink;
    this.tmpMeetingId = tmpMeetingId;
    this.tmpPasscode = tmpPasscode;
  }

  /**
   * Returns the stored FrameLayout itself, the same view passed to bind or created by inflate, so
   * callers can hand it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * cannot build layout params for the root, so the root's layout_* attributes are not applied
   * until the caller adds the view to a container.
   */
  @NonNull
  public static ActivityBeemMeetingAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent and binds the result. The parent supplies
   * layout params for the root even when attachToParent is false. If attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static ActivityBeemMeetingAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachment is wanted. LayoutInflater.inflate
    // returns the parent instead of the new view when it attaches. Passing false keeps root
    // pointing at the inflated layout, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_beem_meeting_acitivty, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true and parent null,
    // parent.addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout goes through the same required-view
    // checks as a view tree passed straight to bind.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists. Each required id is looked up in turn;
   * the first one not found ends the search and is reported by name in the thrown exception.
   * rootView must be a FrameLayout, and every id must resolve to a view of the expected class.
   */
  @NonNull
  public static ActivityBeemMeetingAcitivtyBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the id that was not found and
    // the code after the labeled block can name it.
    int id;
    // A labeled block used as a single exit for failure: every break missingId jumps past the
    // return to the exception code. The block ends normally only through the return statement, so
    // falling out of it always means an id was not found.
    missingId: {
      id = R.id.audio_control_button;
      // findChildViewById returns the matching view below rootView or null. The result is cast to
      // the local's declared type, so a view with this id but an unrelated class fails with
      // ClassCastException, not through the null check.
      ImageView audioControlButton = ViewBindings.findChildViewById(rootView, id);
      if (audioControlButton == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, and that order decides which id is
      // reported. If bottom_label and tmp_host were both absent, the search would stop here and
      // the message would name bottom_label; tmp_host would never be checked.
      id = R.id.bottom_label;
      LinearLayout bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.call_bottom_view;
      RelativeLayout callBottomView = ViewBindings.findChildViewById(rootView, id);
      if (callBottomView == null) {
        break missingId;
      }

      id = R.id.camera_control_button;
      TextView cameraControlButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraControlButton == null) {
        break missingId;
      }

      id = R.id.fl_reminder;
      FrameLayout flReminder = ViewBindings.findChildViewById(rootView, id);
      if (flReminder == null) {
        break missingId;
      }

      id = R.id.host_info;
      TextView hostInfo = ViewBindings.findChildViewById(rootView, id);
      if (hostInfo == null) {
        break missingId;
      }

      id = R.id.iv_meeting_more;
      ImageView ivMeetingMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMeetingMore == null) {
        break missingId;
      }

      id = R.id.iv_recording_mark;
      // Found as a LottieAnimationView; the cast succeeds only if the layout declares that class
      // or a subclass for this id.
      LottieAnimationView ivRecordingMark = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingMark == null) {
        break missingId;
      }

      id = R.id.iv_remind_bg;
      ImageView ivRemindBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindBg == null) {
        break missingId;
      }

      id = R.id.iv_reminder;
      ImageView ivReminder = ViewBindings.findChildViewById(rootView, id);
      if (ivReminder == null) {
        break missingId;
      }

      id = R.id.link_copy;
      ImageView linkCopy = ViewBindings.findChildViewById(rootView, id);
      if (linkCopy == null) {
        break missingId;
      }

      id = R.id.link_info;
      TextView linkInfo = ViewBindings.findChildViewById(rootView, id);
      if (linkInfo == null) {
        break missingId;
      }

      id = R.id.meeting_barrage_close;
      ImageView meetingBarrageClose = ViewBindings.findChildViewById(rootView, id);
      if (meetingBarrageClose == null) {
        break missingId;
      }

      id = R.id.meeting_barrage_controller_layout;
      // Like every other lookup, a null here skips all remaining lookups, so the later views are
      // never searched on a failing tree.
      RelativeLayout meetingBarrageControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingBarrageControllerLayout == null) {
        break missingId;
      }

      id = R.id.meeting_barrage_emoji;
      ImageView meetingBarrageEmoji = ViewBindings.findChildViewById(rootView, id);
      if (meetingBarrageEmoji == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_chat_room_img;
      TextView meetingBottomChatRoomImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomChatRoomImg == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_layout;
      LinearLayout meetingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomLayout == null) {
        break missingId;
      }

      id = R.id.meeting_bottom_message_un_read;
      ImageView meetingBottomMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (meetingBottomMessageUnRead == null) {
        break missingId;
      }

      id = R.id.meeting_chat_button;
      RelativeLayout meetingChatButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingChatButton == null) {
        break missingId;
      }

      id = R.id.meeting_chat_message_list_chat;
      RecyclerView meetingChatMessageListChat = ViewBindings.findChildViewById(rootView, id);
      if (meetingChatMessageListChat == null) {
        break missingId;
      }

      id = R.id.meeting_connecting_text;
      TextView meetingConnectingText = ViewBindings.findChildViewById(rootView, id);
      if (meetingConnectingText == null) {
        break missingId;
      }

      id = R.id.meeting_control_layout_one;
      LinearLayout meetingControlLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (meetingControlLayoutOne == null) {
        break missingId;
      }

      id = R.id.meeting_end_button;
      ImageView meetingEndButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingEndButton == null) {
        break missingId;
      }

      id = R.id.meeting_id_copy;
      ImageView meetingIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdCopy == null) {
        break missingId;
      }

      id = R.id.meeting_id_info;
      TextView meetingIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetingIdInfo == null) {
        break missingId;
      }

      id = R.id.meeting_info_layout;
      LinearLayout meetingInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingInfoLayout == null) {
        break missingId;
      }

      id = R.id.meeting_input_keyboard;
      // The view must be a ChatRoomExtension or subclass; a plain layout with this id would fail
      // the implicit cast, not the null check.
      ChatRoomExtension meetingInputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (meetingInputKeyboard == null) {
        break missingId;
      }

      id = R.id.meeting_message_img;
      ImageView meetingMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageImg == null) {
        break missingId;
      }

      id = R.id.meeting_message_list;
      RelativeLayout meetingMessageList = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageList == null) {
        break missingId;
      }

      id = R.id.meeting_mic;
      ImageView meetingMic = ViewBindings.findChildViewById(rootView, id);
      if (meetingMic == null) {
        break missingId;
      }

      id = R.id.meeting_mic_radio;
      RelativeLayout meetingMicRadio = ViewBindings.findChildViewById(rootView, id);
      if (meetingMicRadio == null) {
        break missingId;
      }

      id = R.id.meeting_more;
      RelativeLayout meetingMore = ViewBindings.findChildViewById(rootView, id);
      if (meetingMore == null) {
        break missingId;
      }

      id = R.id.meeting_more_message_un_read;
      ImageView meetingMoreMessageUnRead = ViewBindings.findChildViewById(rootView, id);
      if (meetingMoreMessageUnRead == null) {
        break missingId;
      }

      id = R.id.meeting_number;
      TextView meetingNumber = ViewBindings.findChildViewById(rootView, id);
      if (meetingNumber == null) {
        break missingId;
      }

      id = R.id.meeting_participants_button;
      TextView meetingParticipantsButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingParticipantsButton == null) {
        break missingId;
      }

      id = R.id.meeting_pip_buttom;
      ImageView meetingPipButtom = ViewBindings.findChildViewById(rootView, id);
      if (meetingPipButtom == null) {
        break missingId;
      }

      id = R.id.meeting_quick_emoji_gv;
      // Found as a GridView; this field and meetingQuickEmojiLayout below are checked separately,
      // so each must exist under the root on its own.
      GridView meetingQuickEmojiGv = ViewBindings.findChildViewById(rootView, id);
      if (meetingQuickEmojiGv == null) {
        break missingId;
      }

      id = R.id.meeting_quick_emoji_layout;
      RelativeLayout meetingQuickEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingQuickEmojiLayout == null) {
        break missingId;
      }

      id = R.id.meeting_radio_button_five;
      RadioButton meetingRadioButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioButtonFive == null) {
        break missingId;
      }

      id = R.id.meeting_radio_button_four;
      RadioButton meetingRadioButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioButtonFour == null) {
        break missingId;
      }

      id = R.id.meeting_radio_button_one;
      RadioButton meetingRadioButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioButtonOne == null) {
        break missingId;
      }

      id = R.id.meeting_radio_button_three;
      RadioButton meetingRadioButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioButtonThree == null) {
        break missingId;
      }

      id = R.id.meeting_radio_button_two;
      RadioButton meetingRadioButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioButtonTwo == null) {
        break missingId;
      }

      id = R.id.meeting_radio_group;
      RadioGroup meetingRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (meetingRadioGroup == null) {
        break missingId;
      }

      id = R.id.meeting_screen_list;
      // The ViewPager2 is only located here; no adapter or page state is set, so callers must
      // configure it after binding.
      ViewPager2 meetingScreenList = ViewBindings.findChildViewById(rootView, id);
      if (meetingScreenList == null) {
        break missingId;
      }

      id = R.id.meeting_setting;
      RelativeLayout meetingSetting = ViewBindings.findChildViewById(rootView, id);
      if (meetingSetting == null) {
        break missingId;
      }

      id = R.id.meeting_speaking_tv;
      TextView meetingSpeakingTv = ViewBindings.findChildViewById(rootView, id);
      if (meetingSpeakingTv == null) {
        break missingId;
      }

      id = R.id.meeting_start_time;
      TextView meetingStartTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingStartTime == null) {
        break missingId;
      }

      id = R.id.meeting_subject;
      TextView meetingSubject = ViewBindings.findChildViewById(rootView, id);
      if (meetingSubject == null) {
        break missingId;
      }

      id = R.id.meeting_switch_camera_button;
      ImageView meetingSwitchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingSwitchCameraButton == null) {
        break missingId;
      }

      id = R.id.meeting_time_net_state_layout;
      LinearLayout meetingTimeNetStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingTimeNetStateLayout == null) {
        break missingId;
      }

      id = R.id.meeting_title_info;
      TextView meetingTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (meetingTitleInfo == null) {
        break missingId;
      }

      id = R.id.meeting_top_net_state;
      ImageView meetingTopNetState = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopNetState == null) {
        break missingId;
      }

      id = R.id.meeting_top_time;
      TextView meetingTopTime = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopTime == null) {
        break missingId;
      }

      id = R.id.meeting_top_title;
      TextView meetingTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopTitle == null) {
        break missingId;
      }

      id = R.id.meeting_top_view;
      RelativeLayout meetingTopView = ViewBindings.findChildViewById(rootView, id);
      if (meetingTopView == null) {
        break missingId;
      }

      id = R.id.mic_control_button;
      TextView micControlButton = ViewBindings.findChildViewById(rootView, id);
      if (micControlButton == null) {
        break missingId;
      }

      id = R.id.normal_screen_view;
      RelativeLayout normalScreenView = ViewBindings.findChildViewById(rootView, id);
      if (normalScreenView == null) {
        break missingId;
      }

      id = R.id.passcode_info;
      TextView passcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (passcodeInfo == null) {
        break missingId;
      }

      id = R.id.pip_screen_view;
      RelativeLayout pipScreenView = ViewBindings.findChildViewById(rootView, id);
      if (pipScreenView == null) {
        break missingId;
      }

      id = R.id.pip_user_portrait;
      ImageView pipUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (pipUserPortrait == null) {
        break missingId;
      }

      id = R.id.recording_mark_layout;
      LinearLayout recordingMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingMarkLayout == null) {
        break missingId;
      }

      // Kept as a plain View because it is handed to another binding's bind method, not stored
      // directly. Only its presence is checked here.
      id = R.id.rtc_stream_layout;
      View rtcStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (rtcStreamLayout == null) {
        break missingId;
      }
      // Builds the nested binding straight away, before the remaining lookups. Any exception
      // thrown by that call passes straight out of this method, because it is not a null check
      // that can break to the missing-id message.
      RtcStreamInfoLayoutBinding binding_rtcStreamLayout = RtcStreamInfoLayoutBinding.bind(rtcStreamLayout);

      id = R.id.screen_share_control_button;
      TextView screenShareControlButton = ViewBindings.findChildViewById(rootView, id);
      if (screenShareControlButton == null) {
        break missingId;
      }

      id = R.id.self_window;
      // Cast to MeetingMoveRelativeLayout; the layout must declare that custom class for
      // self_window.
      MeetingMoveRelativeLayout selfWindow = ViewBindings.findChildViewById(rootView, id);
      if (selfWindow == null) {
        break missingId;
      }

      id = R.id.tmp_host;
      TextView tmpHost = ViewBindings.findChildViewById(rootView, id);
      if (tmpHost == null) {
        break missingId;
      }

      id = R.id.tmp_link;
      TextView tmpLink = ViewBindings.findChildViewById(rootView, id);
      if (tmpLink == null) {
        break missingId;
      }

      id = R.id.tmp_meeting_id;
      TextView tmpMeetingId = ViewBindings.findChildViewById(rootView, id);
      if (tmpMeetingId == null) {
        break missingId;
      }

      // The last required id; if it is found, control reaches the return below and the labeled
      // block is left without throwing.
      id = R.id.tmp_passcode;
      TextView tmpPasscode = ViewBindings.findChildViewById(rootView, id);
      if (tmpPasscode == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast of rootView to FrameLayout happens
      // only now, so a tree whose root is another type, but which has all the ids, fails here with
      // ClassCastException. The arguments follow the constructor's parameter order, with
      // binding_rtcStreamLayout passed in place of the raw view.
      return new ActivityBeemMeetingAcitivtyBinding((FrameLayout) rootView, audioControlButton,
          bottomLabel, callBottomView, cameraControlButton, flReminder, hostInfo, ivMeetingMore,
          ivRecordingMark, ivRemindBg, ivReminder, linkCopy, linkInfo, meetingBarrageClose,
          meetingBarrageControllerLayout, meetingBarrageEmoji, meetingBottomChatRoomImg,
          meetingBottomLayout, meetingBottomMessageUnRead, meetingChatButton,
          meetingChatMessageListChat, meetingConnectingText, meetingControlLayoutOne,
          meetingEndButton, meetingIdCopy, meetingIdInfo, meetingInfoLayout, meetingInputKeyboard,
          meetingMessageImg, meetingMessageList, meetingMic, meetingMicRadio, meetingMore,
          meetingMoreMessageUnRead, meetingNumber, meetingParticipantsButton, meetingPipButtom,
          meetingQuickEmojiGv, meetingQuickEmojiLayout, meetingRadioButtonFive,
          meetingRadioButtonFour, meetingRadioButtonOne, meetingRadioButtonThree,
          meetingRadioButtonTwo, meetingRadioGroup, meetingScreenList, meetingSetting,
          meetingSpeakingTv, meetingStartTime, meetingSubject, meetingSwitchCameraButton,
          meetingTimeNetStateLayout, meetingTitleInfo, meetingTopNetState, meetingTopTime,
          meetingTopTitle, meetingTopView, micControlButton, normalScreenView, passcodeInfo,
          pipScreenView, pipUserPortrait, recordingMarkLayout, binding_rtcStreamLayout,
          screenShareControlButton, selfWindow, tmpHost, tmpLink, tmpMeetingId, tmpPasscode);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // the integer into its full resource name, in the form package:id/entry, so the message names
    // the view, for example ending in id/meeting_top_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with empty fields, so callers never see a partly
    // filled object. The exception type is NullPointerException, so code that catches missing
    // views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
