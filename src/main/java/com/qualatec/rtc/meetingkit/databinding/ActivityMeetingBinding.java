/*
 * Holds typed references to the views of the meeting screen layout, so callers reach each one
 * without repeated id lookups. Callers get an instance through inflate, which builds the view tree
 * from the layout resource, or through bind, which wraps a tree that is already inflated; the
 * private constructor is reached only from bind. bind looks up each required descendant by id,
 * wraps several of them in their own binding objects, and throws an exception naming the first id
 * it cannot find. After that the instance only holds final references and never looks views up
 * again, so it reflects the hierarchy as it was when bind ran.
 */
package com.qualatec.rtc.meetingkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.rtc.meetingkit.R;
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.ChatRoomExtensionPanel;
import com.qualatec.rtc.meetingkit.pool.video.impl.pip.MeetingPipMainView;
import com.qualatec.rtc.meetingkit.pool.video.impl.tiny.MeetingTinyVideoItem;
import com.qualatec.rtc.meetingkit.widget.guide.IntroTipsLayout;
import com.qualatec.rtc.meetingkit.widget.indicator.IndefinitePagerIndicator;

/**
 * Every field is final and set once in the constructor, so an instance never changes which views
 * it refers to; all fields except rootView are public.
 */
public final class ActivityMeetingBinding implements ViewBinding {
    /**
     * Outermost view of the layout, the same object as meetingRoot, and what getRoot returns; bind
     * casts the given root to FrameLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button addMemberBtn;

    /**
     * A binding object built from the child view with this id, not the view itself; the same holds
     * for every other field typed as a binding class.
     */
    @NonNull
    public final MeetingBottomMeetingInfoLayoutBinding bottomLabelLayout;

    @NonNull
    public final RelativeLayout controlScreenLayout;

    @NonNull
    public final Button delMemberBtn;

    @NonNull
    public final Button delMembersBtn;

    @NonNull
    public final FrameLayout flReminder;

    @NonNull
    public final IntroTipsLayout introGuideView;

    @NonNull
    public final ImageView ivRemindBg;

    @NonNull
    public final ImageView ivReminder;

    @NonNull
    public final Button jumpFirstBtn;

    @NonNull
    public final LinearLayout meetingBottomView;

    @NonNull
    public final TextView meetingConnectingText;

    @NonNull
    public final ActivityMeetingBottomLayoutBinding meetingControlLayout;

    @NonNull
    public final ChatRoomExtensionPanel meetingInputKeyboard;

    @NonNull
    public final ImageView meetingMic;

    @NonNull
    public final ActivityMeetingMsgEntryLayoutBinding meetingMsgLayout;

    @NonNull
    public final ActivityMeetingMsgListLayoutBinding meetingMsgListLayout;

    @NonNull
    public final TextView meetingOptText;

    @NonNull
    public final LottieAnimationView meetingRaiseHandAnim;

    /**
     * Not a separate child: bind assigns the root view itself here, so this field and getRoot()
     * refer to one object.
     */
    @NonNull
    public final FrameLayout meetingRoot;

    @NonNull
    public final TextView meetingSpeakingTips;

    @NonNull
    public final MeetingTinyVideoItem meetingTinyScreen;

    @NonNull
    public final ActivityMeetingTopLayoutBinding meetingTopLayout;

    @NonNull
    public final ViewPager2 meetingViewPager;

    @NonNull
    public final TextView meetingWaitRoomText;

    @NonNull
    public final FrameLayout normalScreenLayout;

    @NonNull
    public final IndefinitePagerIndicator pagerIndicator;

    @NonNull
    public final Button pipModeBtn;

    @NonNull
    public final RelativeLayout pipScreenLayout;

    @NonNull
    public final MeetingPipMainView pipVideoView;

    /**
     * Reference to the stub as found at bind time. A ViewStub removes itself from its parent once
     * it is inflated, so this field then points to a detached view, and calling bind on a tree
     * whose stub was already inflated fails the lookup for this id.
     */
    @NonNull
    public final ViewStub raiseHandTipsStub;

    @NonNull
    public final MeetingTopRecordTipLayoutBinding recordingMarkLayout;

    @NonNull
    public final Button testMembersBtn;

    @NonNull
    public final LinearLayout testPanelLayout;

    @NonNull
    public final ActivityMeetingWaitingLayoutBinding waitingRoot;

    /**
     * Private so instances come only from bind, which has already checked every argument for null;
     * the parameters follow the same order as the lookups there.
     */
    private ActivityMeetingBinding(@NonNull FrameLayout rootView, @NonNull Button addMemberBtn,
            @NonNull MeetingBottomMeetingInfoLayoutBinding bottomLabelLayout,
            @NonNull RelativeLayout controlScreenLayout, @NonNull Button delMemberBtn,
            @NonNull Button delMembersBtn, @NonNull FrameLayout flReminder,
            @NonNull IntroTipsLayout introGuideView, @NonNull ImageView ivRemindBg,
            @NonNull ImageView ivReminder, @NonNull Button jumpFirstBtn,
            @NonNull LinearLayout meetingBottomView, @NonNull TextView meetingConnectingText,
            @NonNull ActivityMeetingBottomLayoutBinding meetingControlLayout,
            @NonNull ChatRoomExtensionPanel meetingInputKeyboard, @NonNull ImageView meetingMic,
            @NonNull ActivityMeetingMsgEntryLayoutBinding meetingMsgLayout,
            @NonNull ActivityMeetingMsgListLayoutBinding meetingMsgListLayout,
            @NonNull TextView meetingOptText, @NonNull LottieAnimationView meetingRaiseHandAnim,
            @NonNull FrameLayout meetingRoot, @NonNull TextView meetingSpeakingTips,
            @NonNull MeetingTinyVideoItem meetingTinyScreen,
            @NonNull ActivityMeetingTopLayoutBinding meetingTopLayout,
            @NonNull ViewPager2 meetingViewPager, @NonNull TextView meetingWaitRoomText,
            @NonNull FrameLayout normalScreenLayout, @NonNull IndefinitePagerIndicator pagerIndicator,
            @NonNull Button pipModeBtn, @NonNull RelativeLayout pipScreenLayout,
            @NonNull MeetingPipMainView pipVideoView, @NonNull ViewStub raiseHandTipsStub,
            @NonNull MeetingTopRecordTipLayoutBinding recordingMarkLayout,
            @NonNull Button testMembersBtn, @NonNull LinearLayout testPanelLayout,
            @NonNull ActivityMeetingWaitingLayoutBinding waitingRoot) {
        // Only stores references; no view is looked up or changed here.
        this.rootView = rootView;
        this.addMemberBtn = addMemberBtn;
        this.bottomLabelLayout = bottomLabelLayout;
        this.controlScreenLayout = controlScreenLayout;
        this.delMemberBtn = delMemberBtn;
        this.delMembersBtn = delMembersBtn;
        this.flReminder = flReminder;
        this.introGuideView = introGuideView;
        this.ivRemindBg = ivRemindBg;
        this.ivReminder = ivReminder;
        this.jumpFirstBtn = jumpFirstBtn;
        this.meetingBottomView = meetingBottomView;
        this.meetingConnectingText = meetingConnectingText;
        this.meetingControlLayout = meetingControlLayout;
        this.meetingInputKeyboard = meetingInputKeyboard;
        this.meetingMic = meetingMic;
        this.meetingMsgLayout = meetingMsgLayout;
        this.meetingMsgListLayout = meetingMsgListLayout;
        this.meetingOptText = meetingOptText;
        this.meetingRaiseHandAnim = meetingRaiseHandAnim;
        this.meetingRoot = meetingRoot;
        this.meetingSpeakingTips = meetingSpeakingTips;
        this.meetingTinyScreen = meetingTinyScreen;
        this.meetingTopLayout = meetingTopLayout;
        this.meetingViewPager = meetingViewPager;
        this.meetingWaitRoomText = meetingWaitRoomText;
        this.normalScreenLayout = normalScreenLayout;
        this.pagerIndicator = pagerIndicator;
        this.pipModeBtn = pipModeBtn;
        this.pipScreenLayout = pipScreenLayout;
        this.pipVideoView = pipVideoView;
        this.raiseHandTipsStub = raiseHandTipsStub;
        this.recordingMarkLayout = recordingMarkLayout;
        this.testMembersBtn = testMembersBtn;
        this.testPanelLayout = testPanelLayout;
        this.waitingRoot = waitingRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root passed to bind, which for inflate is the newly inflated layout whether
        // or not it was added to a parent.
        return rootView;
    }

    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater cannot build layout params for the root, so the root's own
        // layout_ attributes are dropped; the caller adds the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off even when attachToParent is true, because inflating with
        // attachment returns the parent instead of the new root, and bind needs the root. Passing
        // parent still lets the inflater build layout params of the parent's type.
        View root = inflater.inflate(R.layout.activity_meeting, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView is called
        // on null. Example: inflate(inflater, container, true) adds the root as the container's
        // last child and then binds it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so if a required view is missing the exception is
        // thrown while the root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMeetingBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block gives every failed lookup one shared exit: a break jumps to the throw
        // below, and only the final statement inside returns. id is reassigned before each lookup,
        // so after a break it still holds the id that failed.
        missingId: {
            id = R.id.add_member_btn;
            // findChildViewById searches the root's descendants and returns null when none has the
            // id. The assignment to Button casts the result, so a view of another class under this
            // id throws ClassCastException instead of reaching the missing-view message.
            Button addMemberBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMemberBtn == null) {
                break missingId;
            }

            id = R.id.bottom_label_layout;
            View bottomLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLabelLayout == null) {
                break missingId;
            }
            // The child is handed to its own binding's bind as soon as it is found, before later
            // ids are checked, so this wrapping runs even if a later lookup fails.
            MeetingBottomMeetingInfoLayoutBinding bottomLabelLayoutBinding = MeetingBottomMeetingInfoLayoutBinding.bind(bottomLabelLayout);

            id = R.id.control_screen_layout;
            RelativeLayout controlScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlScreenLayout == null) {
                break missingId;
            }

            id = R.id.del_member_btn;
            Button delMemberBtn = ViewBindings.findChildViewById(rootView, id);
            if (delMemberBtn == null) {
                break missingId;
            }

            id = R.id.del_members_btn;
            Button delMembersBtn = ViewBindings.findChildViewById(rootView, id);
            if (delMembersBtn == null) {
                break missingId;
            }

            id = R.id.fl_reminder;
            FrameLayout flReminder = ViewBindings.findChildViewById(rootView, id);
            if (flReminder == null) {
                break missingId;
            }

            id = R.id.intro_guide_view;
            IntroTipsLayout introGuideView = ViewBindings.findChildViewById(rootView, id);
            if (introGuideView == null) {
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

            id = R.id.jump_first_btn;
            Button jumpFirstBtn = ViewBindings.findChildViewById(rootView, id);
            if (jumpFirstBtn == null) {
                break missingId;
            }

            id = R.id.meeting_bottom_view;
            LinearLayout meetingBottomView = ViewBindings.findChildViewById(rootView, id);
            if (meetingBottomView == null) {
                break missingId;
            }

            id = R.id.meeting_connecting_text;
            TextView meetingConnectingText = ViewBindings.findChildViewById(rootView, id);
            if (meetingConnectingText == null) {
                break missingId;
            }

            id = R.id.meeting_control_layout;
            View meetingControlLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingControlLayout == null) {
                break missingId;
            }
            ActivityMeetingBottomLayoutBinding meetingControlLayoutBinding = ActivityMeetingBottomLayoutBinding.bind(meetingControlLayout);

            id = R.id.meeting_input_keyboard;
            ChatRoomExtensionPanel meetingInputKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (meetingInputKeyboard == null) {
                break missingId;
            }

            id = R.id.meeting_mic;
            ImageView meetingMic = ViewBindings.findChildViewById(rootView, id);
            if (meetingMic == null) {
                break missingId;
            }

            id = R.id.meeting_msg_layout;
            View meetingMsgLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingMsgLayout == null) {
                break missingId;
            }
            ActivityMeetingMsgEntryLayoutBinding meetingMsgLayoutBinding = ActivityMeetingMsgEntryLayoutBinding.bind(meetingMsgLayout);

            id = R.id.meeting_msg_list_layout;
            View meetingMsgListLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingMsgListLayout == null) {
                break missingId;
            }
            ActivityMeetingMsgListLayoutBinding meetingMsgListLayoutBinding = ActivityMeetingMsgListLayoutBinding.bind(meetingMsgListLayout);

            id = R.id.meeting_opt_text;
            TextView meetingOptText = ViewBindings.findChildViewById(rootView, id);
            if (meetingOptText == null) {
                break missingId;
            }

            id = R.id.meeting_raise_hand_anim;
            LottieAnimationView meetingRaiseHandAnim = ViewBindings.findChildViewById(rootView, id);
            if (meetingRaiseHandAnim == null) {
                break missingId;
            }

            // No lookup here: findChildViewById searches only the root's children and their
            // descendants, never the root itself, so the root is used directly. The cast requires
            // rootView to be a FrameLayout.
            FrameLayout meetingRoot = (FrameLayout) rootView;

            id = R.id.meeting_speaking_tips;
            TextView meetingSpeakingTips = ViewBindings.findChildViewById(rootView, id);
            if (meetingSpeakingTips == null) {
                break missingId;
            }

            id = R.id.meeting_tiny_screen;
            MeetingTinyVideoItem meetingTinyScreen = ViewBindings.findChildViewById(rootView, id);
            if (meetingTinyScreen == null) {
                break missingId;
            }

            id = R.id.meeting_top_layout;
            View meetingTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (meetingTopLayout == null) {
                break missingId;
            }
            ActivityMeetingTopLayoutBinding meetingTopLayoutBinding = ActivityMeetingTopLayoutBinding.bind(meetingTopLayout);

            id = R.id.meeting_view_pager;
            ViewPager2 meetingViewPager = ViewBindings.findChildViewById(rootView, id);
            if (meetingViewPager == null) {
                break missingId;
            }

            id = R.id.meeting_wait_room_text;
            TextView meetingWaitRoomText = ViewBindings.findChildViewById(rootView, id);
            if (meetingWaitRoomText == null) {
                break missingId;
            }

            id = R.id.normal_screen_layout;
            FrameLayout normalScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalScreenLayout == null) {
                break missingId;
            }

            id = R.id.pager_indicator;
            IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.pip_mode_btn;
            Button pipModeBtn = ViewBindings.findChildViewById(rootView, id);
            if (pipModeBtn == null) {
                break missingId;
            }

            id = R.id.pip_screen_layout;
            RelativeLayout pipScreenLayout = ViewBindings.findChildViewById(rootView, id);
            if (pipScreenLayout == null) {
                break missingId;
            }

            id = R.id.pip_video_view;
            MeetingPipMainView pipVideoView = ViewBindings.findChildViewById(rootView, id);
            if (pipVideoView == null) {
                break missingId;
            }

            // Succeeds only while the stub is still in the tree; after the stub is inflated this
            // lookup returns null and the block breaks out with this id.
            id = R.id.raise_hand_tips_stub;
            ViewStub raiseHandTipsStub = ViewBindings.findChildViewById(rootView, id);
            if (raiseHandTipsStub == null) {
                break missingId;
            }

            id = R.id.recording_mark_layout;
            View recordingMarkLayout = ViewBindings.findChildViewById(rootView, id);
            if (recordingMarkLayout == null) {
                break missingId;
            }
            MeetingTopRecordTipLayoutBinding recordingMarkLayoutBinding = MeetingTopRecordTipLayoutBinding.bind(recordingMarkLayout);

            id = R.id.test_members_btn;
            Button testMembersBtn = ViewBindings.findChildViewById(rootView, id);
            if (testMembersBtn == null) {
                break missingId;
            }

            id = R.id.test_panel_layout;
            LinearLayout testPanelLayout = ViewBindings.findChildViewById(rootView, id);
            if (testPanelLayout == null) {
                break missingId;
            }

            // Last lookup; reaching the statements after it means every required view was found
            // and cast.
            id = R.id.waiting_root;
            View waitingRoot = ViewBindings.findChildViewById(rootView, id);
            if (waitingRoot == null) {
                break missingId;
            }
            ActivityMeetingWaitingLayoutBinding waitingRootBinding = ActivityMeetingWaitingLayoutBinding.bind(waitingRoot);

            // Arguments go in constructor order. The root is cast a second time here, and
            // meetingRoot is that same reference, so both fields end up holding one object.
            return new ActivityMeetingBinding((FrameLayout) rootView, addMemberBtn,
                    bottomLabelLayoutBinding, controlScreenLayout, delMemberBtn, delMembersBtn,
                    flReminder, introGuideView, ivRemindBg, ivReminder, jumpFirstBtn,
                    meetingBottomView, meetingConnectingText, meetingControlLayoutBinding,
                    meetingInputKeyboard, meetingMic, meetingMsgLayoutBinding,
                    meetingMsgListLayoutBinding, meetingOptText, meetingRaiseHandAnim, meetingRoot,
                    meetingSpeakingTips, meetingTinyScreen, meetingTopLayoutBinding, meetingViewPager,
                    meetingWaitRoomText, normalScreenLayout, pagerIndicator, pipModeBtn,
                    pipScreenLayout, pipVideoView, raiseHandTipsStub, recordingMarkLayoutBinding,
                    testMembersBtn, testPanelLayout, waitingRootBinding);
        }
        // Reached only through a break, so id is the first id in lookup order that had no matching
        // view. Example: if every view exists except the one with pip_mode_btn, all earlier
        // lookups succeed, id is R.id.pip_mode_btn, and the message ends with its full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // bind returns nothing on this path, so callers get either a binding with every field
        // filled or this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
