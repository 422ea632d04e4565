/*
 * Builds a Toolbar-based conversation header by inflating rc_conversation_title_bar into itself
 * and applying TitleBar XML attributes. Those attributes cover the title, left and right texts and
 * colors, a right icon, and whether the back and middle views show. Each getter finds its child
 * with findViewById on first call and caches it in a public field, so lookups work only after
 * initAttributes has added the layout. Clicks reach optional listener fields set by the
 * setOn...ClickListener methods; back falls back to the hosting Activity, and title-area taps
 * route through this class's onClick.
 */
package com.qualatec.kit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;

import io.rong.imlib.model.Conversation;

/**
 * 会话页面标题的头布局，提供了一些响应事件的处理函数和便捷接口。
 */
public class ConversationTitleBar extends Toolbar implements View.OnClickListener {
    /**
     * Context given to the constructor. initAttributes uses it for attributes and inflation, and
     * the mark setters read colors from it. The back click calls onBackPressed on it only when it
     * is an Activity.
     */
    public Context context;
    /**
     * Child-view caches, each null until its getter first runs findViewById and stores the result.
     * They are public, so code that assigns one directly changes what its getter returns from then
     * on.
     */
    public View middleRootView;
    public TextView centerTitleView;
    public ImageView callView;
    public ImageView videoCallView;
    public LinearLayout callContainer;
    /**
     * Drawable from the right_icon attribute, with bounds set to its minimum size. It stays null
     * when the attribute is absent, which makes setRightIconDrawableVisibility(true) return
     * without changing anything.
     */
    public Drawable rightIconDrawable;
    public TextView countView;
    public ImageView countIconView;
    public TextView rightView;
    public TextView botView;
    public View rightRootView;
    public ImageView avatarView;
    public ImageView callRedTipView;
    public TextView leftView;
    public TextView teamMarkView;
    public TextView middleView;

    /**
     * Receives taps on the middle content and the member-count views through onClick; while null,
     * those taps are only tracked.
     */
    public TitleClickListener titleClickListener;


    /**
     * Optional handlers, each a single slot replaced by its setOn...ClickListener method. A null
     * slot turns the matching click into a no-op, except back, which then falls back to the
     * Activity.
     */
    public BackClickListener backClickListener;
    public RightIconClickListener rightIconClickListener;
    public VideoCallIconClickListener videoCallIconClickListener;
    public CallIconClickListener callIconClickListener;

    /////////////////////////////////////// 构造函数 ///////////////////////////////////////

    /**
     * 构造函数。
     *
     * @param context {@link Context}
     * @param attrs   {@link AttributeSet}
     */
    public ConversationTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before initAttributes, which reads attributes and inflates through this
        // field; the other two constructors keep the same order.
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 构造函数。
     *
     * @param context      {@link Context}
     * @param attrs        {@link AttributeSet}
     * @param defStyleAttr defStyleAttr
     */
    public ConversationTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 构造函数。
     *
     * @param context {@link Context}
     */
    public ConversationTitleBar(Context context) {
        super(context);
        this.context = context;
        // No AttributeSet here, so the TitleBar reads in initAttributes find nothing in XML and
        // use their defaults: no title or texts, black colors, back and middle views shown, no
        // right icon.
        initAttributes(null);
    }

    /**
     * Like every getter here, this returns null until the layout is inflated. A null result is not
     * cached, so a later call searches again.
     */
    public ImageView getAvatarView() {
        if (avatarView == null) {
            avatarView = findViewById(R.id.iv_avatar);
        }
        return avatarView;
    }

    public TextView getBotView() {

        if (botView == null) {
            botView = findViewById(R.id.tool_bar_bot);
        }
        return botView;
    }

    public ImageView getCall() {
        if (callView == null) {
            callView = findViewById(R.id.tool_bar_call);
        }
        return callView;
    }

    public LinearLayout getCallContainer() {
        if (callContainer == null) {
            callContainer = findViewById(R.id.tool_bar_call_container);
        }
        return callContainer;
    }

    public ImageView getCallRedTip() {
        if (callRedTipView == null) {
            callRedTipView = findViewById(R.id.iv_red);
        }
        return callRedTipView;
    }

    public TextView getCenterTitleView() {
        if (centerTitleView == null) {
            centerTitleView = findViewById(R.id.center_title_text);
        }
        return centerTitleView;
    }

    public ImageView getCountIconView() {
        if (countIconView == null) {
            countIconView = findViewById(R.id.member_count_icon);
        }
        return countIconView;
    }

    public TextView getCountView() {
        if (countView == null) {
            countView = findViewById(R.id.tool_bar_count);
        }
        return countView;
    }

    public TextView getLastSeen() {
        if (lastSeenView == null) {
            lastSeenView = findViewById(R.id.tv_lastseen);
        }
        return lastSeenView;
    }

    public TextView getLeftView() {

        if (leftView == null) {
            leftView = findViewById(R.id.tool_bar_left);
        }
        return leftView;
    }

    /**
     * Reads the count only while the count view is VISIBLE; INVISIBLE or GONE yields an empty
     * string. For example, after setConversationType(GROUP) and setCount("12") it returns "12",
     * and for any other type it returns "".
     */
    public String getMemberCount() {
        TextView textView = getCountView();
        if (textView.getVisibility() == VISIBLE) {
            return textView.getText().toString();
        }
        return "";
    }

    public View getMiddleRootView() {
        if (middleRootView == null) {
            middleRootView = findViewById(R.id.title_middle_content);
        }
        return middleRootView;
    }

    public TextView getMiddleView() {
        if (middleView == null) {
            middleView = findViewById(R.id.tool_bar_middle);
        }
        return middleView;
    }

    public View getRightRootView() {
        if (rightRootView == null) {
            rightRootView = findViewById(R.id.layout_right);
        }
        return rightRootView;
    }

    public TextView getRightView() {

        if (rightView == null) {
            rightView = findViewById(R.id.tool_bar_right);
        }
        return rightView;
    }

    public ConstraintLayout getSecondTextContainerView() {
        if (secondTextContainerView == null) {
            secondTextContainerView = findViewById(R.id.second_text_container);
        }
        return secondTextContainerView;
    }

    public TextView getTeamMarkView() {
        if (teamMarkView == null) {
            teamMarkView = findViewById(R.id.tool_bar_team);
        }
        return teamMarkView;
    }

    public TextView getTypingActionView() {
        if (typingActionView == null) {
            typingActionView = findViewById(R.id.tool_bar_middle_typing_action);
        }
        return typingActionView;
    }

    public TextView getTypingView() {
        if (typingView == null) {
            typingView = findViewById(R.id.tool_bar_middle_typing);
        }
        return typingView;
    }

    public ImageView getVideoCall() {
        if (videoCallView == null) {
            videoCallView = findViewById(R.id.tool_bar_video_call);
        }
        return videoCallView;
    }

    /**
     * More lazily filled caches, for the second-line views used by the typing and last-seen
     * setters.
     */
    public ConstraintLayout secondTextContainerView;
    public TextView lastSeenView;
    public TextView typingActionView;
    public TextView typingView;

    public final void initAttributes(AttributeSet attrs) {
        // Clears the Toolbar's start and end content insets so the inflated layout starts at the
        // edge instead of after the default inset.
        setContentInsetsRelative(0, 0);

        // Every attribute is read before recycle(), since the TypedArray must not be used
        // afterwards; views are touched only after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        String title = a.getString(R.styleable.TitleBar_title);
        String rightText = a.getString(R.styleable.TitleBar_right_text);
        int rightColor = a.getColor(R.styleable.TitleBar_right_text_color, Color.BLACK);
        int leftColor = a.getColor(R.styleable.TitleBar_left_text_color, Color.BLACK);
        String leftText = a.getString(R.styleable.TitleBar_left_text);
        boolean showBackIcon = a.getBoolean(R.styleable.TitleBar_show_back_icon, true);
        boolean showMiddle = a.getBoolean(R.styleable.TitleBar_show_middle, true);
        // -1 marks a missing attribute, and the resId > 0 check below then skips the icon.
        int resId = a.getResourceId(R.styleable.TitleBar_right_icon, -1);
        a.recycle();

        // Inflated without attaching, then added as this Toolbar's child. Every findViewById below
        // depends on this step coming first; otherwise the getters return null and the setup calls
        // that dereference them throw.
        addView(LayoutInflater.from(context).inflate(R.layout.rc_conversation_title_bar, this, false));

        if (resId > 0) {
            rightIconDrawable = getResources().getDrawable(resId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; without bounds the icon would have no size.
            rightIconDrawable.setBounds(
                    0,
                    0,
                    rightIconDrawable.getMinimumWidth(),
                    rightIconDrawable.getMinimumHeight());
            // A configured icon makes the right view visible even when no right text is set.
            TextView rightTextView = getRightView();
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setCompoundDrawables(null, null, rightIconDrawable, null);
        }

        // 设置标题文本
        if (title != null) {
            setTitle(title);
        }

        // 设置右侧文本
        if (rightText != null) {
            // setRightText also makes the right view visible.
            setRightText(rightText);
        }

        // Applied unconditionally, so an unset color attribute yields black text on both sides.
        setRightTextColor(rightColor);
        getLeftView().setTextColor(leftColor);

        // 设置左侧文本
        if (!TextUtils.isEmpty(leftText)) {
            setLeftText(leftText);
        }

        // Hidden only when the attribute is explicitly false; the default true keeps the back
        // view.
        if (!showBackIcon) {
            hideLeftView();
        }

        if (!showMiddle) {
            hideMiddleView();
        }

        // 返回按钮点击事件
        getLeftView()
                .setOnClickListener(
                        new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // A registered back listener replaces the default. Otherwise the
                                // back press goes to the context only if it is an Activity, and
                                // nothing happens for other contexts.
                                if (backClickListener != null) {
                                    backClickListener.onBackClick();
                                } else if (context instanceof Activity) {
                                    Activity activity = (Activity) context;
                                    activity.onBackPressed();
                                }
                                // Each click handler in this class ends by reporting the view to
                                // the SensorsData auto-track helper, after its own work.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });


        // 右侧按钮点击事件
        getRightView()
                .setOnClickListener(
                        new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                if (rightIconClickListener != null) {
                                    rightIconClickListener.onRightIconClick(v);
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

        // 语音通话图标点击事件
        getCall()
                .setOnClickListener(
                        new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Logs through both loggers whether a voice-call listener is
                                // registered, before dispatching, so a tap with no listener still
                                // leaves a log line.
                                Logger.get()
                                        .d(
                                                "ConversationTitleBar",
                                                "onCallIconClickListener is null="
                                                        + (callIconClickListener == null));
                                UmbrellaLog.d(
                                        3,
                                        LogTag.VoIP_R,
                                        "click|onVoiceListener is null",
                                        "voice call click",
                                        callIconClickListener == null);
                                // Without a listener the tap does nothing beyond logging and
                                // tracking.
                                if (callIconClickListener != null) {
                                    callIconClickListener.onCallIconClick();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

        // Same flow as the voice-call icon, using the video-call listener and its own log
        // messages.
        getVideoCall()
                .setOnClickListener(
                        new OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                Logger.get()
                                        .d(
                                                "ConversationTitleBar",
                                                "onVideoCallIconClickListener is null="
                                                        + (videoCallIconClickListener == null));
                                UmbrellaLog.d(
                                        3,
                                        LogTag.VoIP_R,
                                        "click|onVideoListener is null",
                                        "video call click",
                                        videoCallIconClickListener == null);
                                if (videoCallIconClickListener != null) {
                                    videoCallIconClickListener.onVideoCallIconClick();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });

        // These four title-area views share this class's onClick, which sends all of them to
        // titleClickListener. The other clickable views above have their own anonymous listeners.
        View middleContent = findViewById(R.id.title_middle_content);
        middleContent.setOnClickListener(this);
        ImageView memberCountIcon = findViewById(R.id.member_count_icon);
        memberCountIcon.setOnClickListener(this);
        View layoutMemberCount = findViewById(R.id.layout_member_count);
        layoutMemberCount.setOnClickListener(this);
        TextView toolBarCount = findViewById(R.id.tool_bar_count);
        toolBarCount.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the four title-area ids reach the title listener; any other view that uses this
        // listener is just tracked.
        int id = v.getId();
        if (id == R.id.title_middle_content
                || id == R.id.member_count_icon
                || id == R.id.tool_bar_count
                || id == R.id.layout_member_count) {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 隐藏左侧布局
    public void hideLeftView() {
        getLeftView().setVisibility(GONE);
    }

    public final void hideMiddleView() {
        // Hides only the middle title text; the middle root container and the second-line views
        // keep their state.
        getMiddleView().setVisibility(GONE);
    }

    public void setBotBackground(int resId) {
        getBotView().setBackgroundResource(resId);
    }

    public void setBotClickListener(OnClickListener listener) {
        getBotView().setOnClickListener(listener);
    }

    public void setBotText(String text) {
        getBotView().setText(text);
    }

    public void setBotTextColor(int color) {
        // The value goes through ResourceUtils.getColor with the view's context, unlike
        // setRightTextColor, which applies its value directly.
        getBotView().setTextColor(ResourceUtils.getColor(getBotView().getContext(), color));
    }

    /**
     * The boolean visibility setters use GONE rather than INVISIBLE for false, so hidden views
     * also free their layout space.
     */
    public void setBotVisible(boolean botVisible) {
        if (botVisible) {
            getBotView().setVisibility(VISIBLE);
        } else {
            getBotView().setVisibility(GONE);
        }
    }

    public void setCallContainerVisible(boolean visible) {
        if (visible) {
            getCallContainer().setVisibility(VISIBLE);
        } else {
            getCallContainer().setVisibility(GONE);
        }
    }

    public void setCallIcon(Drawable drawable) {
        getCall().setImageDrawable(drawable);
    }

    public void setCallRedTipVisible(boolean visible) {
        if (visible) {
            getCallRedTip().setVisibility(VISIBLE);
        } else {
            getCallRedTip().setVisibility(GONE);
        }
    }

    public void setCallVisible(boolean visible) {
        if (visible) {
            getCall().setVisibility(VISIBLE);
        } else {
            getCall().setVisibility(GONE);
        }
    }

    /**
     * type must be non-null, since getValue() is called on it. Only GROUP, matched by value, shows
     * the member count and its icon; any other type hides both.
     */
    public void setConversationType(Conversation.ConversationType type) {
        TextView countView = getCountView();
        ImageView countIconView = getCountIconView();
        if (Conversation.ConversationType.GROUP.getValue() == type.getValue()) {
            countView.setVisibility(View.VISIBLE);
            countIconView.setVisibility(View.VISIBLE);
        } else {
            countView.setVisibility(View.GONE);
            countIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets text only. Whether it shows is decided by setConversationType or setGroupCountVisible,
     * and getMemberCount reads it back only while visible.
     */
    public void setCount(String text) {
        getCountView().setText(text);
    }

    /**
     * Restyles the shared team-mark view as an external mark. setTeamText and
     * setTextOrgOrDeptGroupText restyle the same view, so the last call decides its size, color,
     * background and text. Null or empty input hides it.
     */
    public void setExternalText(String external) {
        TextView tv = getTeamMarkView();
        tv.setTextSize(10);
        tv.setTextColor(context.getResources().getColor(R.color.congversation_activity_titlrbar_external_text_color));
        tv.setBackgroundResource(R.drawable.bg_conversation_external_mark);
        if (TextUtils.isEmpty(external)) {
            tv.setVisibility(GONE);
        } else {
            tv.setVisibility(VISIBLE);
            tv.setText(external);
        }
    }

    /**
     * Same show/hide pair as setConversationType, chosen by a flag instead of the conversation
     * type.
     */
    public void setGroupCountVisible(boolean visible) {
        TextView toolBarCount = getCountView();
        ImageView countIconView = getCountIconView();
        if (visible) {
            toolBarCount.setVisibility(View.VISIBLE);
            countIconView.setVisibility(View.VISIBLE);
        } else {
            toolBarCount.setVisibility(View.GONE);
            countIconView.setVisibility(View.GONE);
        }
    }

    /**
     * Does its own lookup like getLastSeen and sets only the text; visibility and the container
     * are handled by setLastSeenVisible.
     */
    public void setLastSeenText(String text) {
        if (lastSeenView == null) {
            lastSeenView = findViewById(R.id.tv_lastseen);
        }
        lastSeenView.setText(text);
    }

    /**
     * Accepts any View visibility constant. After applying it, the second-line container is hidden
     * only when neither the typing view nor the last-seen view is VISIBLE. For example, typing
     * GONE with last seen VISIBLE keeps it shown, while both GONE or INVISIBLE hides it.
     */
    public void setLastSeenVisible(int visibility) {
        if (lastSeenView == null) {
            lastSeenView = findViewById(R.id.tv_lastseen);
        }
        lastSeenView.setVisibility(visibility);
        int lastSeenStatuVisisble = getTypingView().getVisibility();
        if (lastSeenStatuVisisble != VISIBLE && getLastSeen().getVisibility() != VISIBLE) {
            getSecondTextContainerView().setVisibility(GONE);
        } else {
            getSecondTextContainerView().setVisibility(VISIBLE);
        }
    }

    public void setLeftText(CharSequence left) {
        getLeftView().setText(left);
    }

    /**
     * 设置右侧按钮是否展示图标
     *
     * @param visible 是否展示图标
     */
    public void setRightIconDrawableVisibility(boolean visible) {
        // True restores the icon from the right_icon attribute, or returns early and leaves the
        // current drawables when there is none. False clears all four compound drawables of the
        // right view, not only the end one.
        if (visible) {
            if (rightIconDrawable == null) {
                return;
            }
            getRightView().setCompoundDrawables(null, null, rightIconDrawable, null);
        } else {
            getRightView().setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Setting text always makes the right view visible, even for an empty string.
     */
    public void setRightText(CharSequence text) {
        TextView textView = getRightView();
        if (textView.getVisibility() != VISIBLE) {
            textView.setVisibility(VISIBLE);
        }
        textView.setText(text);
    }

    /**
     * Applies the value as a color int directly, with no resource lookup.
     */
    public void setRightTextColor(int color) {
        getRightView().setTextColor(color);
    }

    public void setRightVisible(boolean visible) {
        if (visible) {
            getRightView().setVisibility(VISIBLE);
        } else {
            getRightView().setVisibility(GONE);
        }
    }

    public void setTeamText(String team) {

        TextView tv = getTeamMarkView();
        tv.setBackground(null);
        tv.setTextSize(12);
        tv.setTextColor(context.getResources().getColor(R.color.app_team_mark_text_color));
        if (TextUtils.isEmpty(team)) {
            tv.setVisibility(GONE);
        } else {
            tv.setVisibility(VISIBLE);
            tv.setText("@" + team);
        }
    }

    /**
     * Same pattern as setExternalText with the org/dept color and background. The text is shown
     * without a prefix.
     */
    public void setTextOrgOrDeptGroupText(String team) {
        TextView tv = getTeamMarkView();
        tv.setTextSize(10);
        tv.setTextColor(context.getResources().getColor(R.color.congversation_activity_titlrbar_org_or_dept_group_text_color));
        tv.setBackgroundResource(R.drawable.bg_conversation_org_or_dept_mark);
        if (TextUtils.isEmpty(team)) {
            tv.setVisibility(GONE);
        } else {
            tv.setVisibility(VISIBLE);
            tv.setText(team);
        }
    }

    /**
     * 设置中心标题文字
     *
     * @param title 文字内容
     */
    public void setTitle(String title) {
        // A String overload, separate from Toolbar's setTitle(CharSequence). It writes to the
        // middle text view, and initAttributes uses it for the title attribute.
        getMiddleView().setText(title);
    }

    @Override
    public void setTitle(@StringRes int titleId) {
        getMiddleView().setText(titleId);
    }

    public void setTypingActionText(@StringRes int text) {
        if (typingActionView == null) {
            typingActionView = findViewById(R.id.tool_bar_middle_typing_action);
        }
        typingActionView.setText(text);
    }

    /**
     * The container check looks at the typing and last-seen views only. The typing action view's
     * own visibility does not decide whether the second line shows.
     */
    public void setTypingActionVisible(int visibility) {
        if (typingActionView == null) {
            typingActionView = findViewById(R.id.tool_bar_middle_typing_action);
        }
        typingActionView.setVisibility(visibility);
        int lastSeenStatuVisisble = getTypingView().getVisibility();
        if (lastSeenStatuVisisble != VISIBLE && getLastSeen().getVisibility() != VISIBLE) {
            getSecondTextContainerView().setVisibility(GONE);
        } else {
            getSecondTextContainerView().setVisibility(VISIBLE);
        }
    }

    public void setTypingText(@StringRes int text) {
        if (typingView == null) {
            typingView = findViewById(R.id.tool_bar_middle_typing);
        }
        typingView.setText(text);
    }

    /**
     * Same container rule as setLastSeenVisible, run after the new typing visibility is applied.
     */
    public void setTypingVisible(int visibility) {
        if (typingView == null) {
            typingView = findViewById(R.id.tool_bar_middle_typing);
        }
        typingView.setVisibility(visibility);
        int lastSeenStatuVisisble = getTypingView().getVisibility();
        if (lastSeenStatuVisisble != VISIBLE && getLastSeen().getVisibility() != VISIBLE) {
            getSecondTextContainerView().setVisibility(GONE);
        } else {
            getSecondTextContainerView().setVisibility(VISIBLE);
        }
    }

    public void setVideoCallIcon(Drawable drawable) {
        getVideoCall().setImageDrawable(drawable);
    }

    public void setVideoCallVisible(boolean visible) {
        if (visible) {
            getVideoCall().setVisibility(VISIBLE);
        } else {
            getVideoCall().setVisibility(GONE);
        }
    }

    // 注册返回按钮点击监听器
    public void setOnBackClickListener(BackClickListener listener) {
        // Single slot: a new listener replaces the previous one, and null restores the Activity
        // back-press fallback.
        this.backClickListener = listener;
    }

    public void setOnCallIconClickListener(CallIconClickListener listener) {
        this.callIconClickListener = listener;
    }

    public void setOnRightIconClickListener(RightIconClickListener listener) {
        this.rightIconClickListener = listener;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setOnVideoCallIconClickListener(VideoCallIconClickListener listener) {
        this.videoCallIconClickListener = listener;
    }

    /**
     * Callback interfaces for the listener slots. Each is invoked from the matching view's click
     * handler on the UI thread.
     */
    public interface VideoCallIconClickListener {
        void onVideoCallIconClick();
    }

    public interface CallIconClickListener {
        void onCallIconClick();
    }

    public interface TitleClickListener {
        void onTitleClick(View view);
    }

    public interface RightIconClickListener {
        void onRightIconClick(View rightView);
    }

    public interface BackClickListener {
        void onBackClick();
    }
}
