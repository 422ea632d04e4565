/*
 * A conversation-screen title bar that adds a back button, avatar, title, typing and last-seen
 * lines, team or external marks, member count, bot label, call buttons and a right-hand text/icon
 * to a base title bar. The four-argument constructor reads the XML attributes into fields first,
 * then setupListeners applies them and wires every click handler. Child views are found lazily by
 * id and cached in public fields, and the other setters work through those cached views. Back,
 * call and video-call taps go to their own listener fields. Avatar, title and member-count taps
 * share onClick and reach one TitleClickListener, and every handler also reports the tap to the
 * analytics auto-track helper.
 */
package com.qualatec.kit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.R;
import com.qualatec.widget.title.base.BaseConversationTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Conversation;

import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * 会话界面标题栏公共样式
 */

public class    ConversationCommonStyleTitleBar extends BaseConversationTitleBar implements View.OnClickListener {
    /**
     * Used only as the log tag in the call and video-call click handlers.
     */
    public final String tag = ConversationCommonStyleTitleBar.class.getSimpleName();
    /**
     * The view fields below start null and are filled on first use by their getter or setter with
     * findViewById, so later calls skip the lookup.
     */
    public View rightRootView;
    public View middleRootView;
    public TextView rightView;
    public ImageView callRedTipView;
    public ImageView officialStatusView;
    public TextView officialOrgNameView;
    public LinearLayout callContainer;
    public ImageView callView;
    public ImageView videoCallView;
    public TextView typingView;
    public TextView typingActionView;
    public TextView middleView;
    public TextView lastSeenView;
    public TextView teamMarkView;
    public TextView teamDisbandMarkView;
    public ImageView countIconView;
    public TextView countView;
    public ConstraintLayout memberCountContainer;
    public ConstraintLayout secondTextContainer;
    public TextView botView;
    /**
     * Fields filled by readAttributes2 and applied once by setupListeners; changing them
     * afterwards has no effect on the views.
     */
    public String title;
    public String rightText;
    /**
     * The one stored icon drawable. setupListeners, applySecretStyle and
     * setRightIconDrawableVisibility all read or replace it.
     */
    public Drawable rightIconDrawable;
    /**
     * -1 means no icon was given; setupListeners only loads it when the id is greater than zero.
     */
    public int rightIconResId;
    public int rightTextColor;
    public boolean showBackIcon;
    public boolean showMiddle;
    /**
     * These listeners stay null until their setter is called. The click handlers check for null on
     * every tap, so a listener can be set or replaced at any time.
     */
    public BackClickListener backClickListener;
    public CallClickListener callClickListener;
    public VideoCallClickListener videoCallClickListener;
    public TitleClickListener titleClickListener;
    public View extraRootView;

    /**
     * Each shorter constructor passes 0 or null for the missing arguments, so all of them end in
     * the four-argument constructor.
     */
    public ConversationCommonStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public ConversationCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConversationCommonStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read before setupListeners because setupListeners applies title,
        // rightText, rightTextColor, showBackIcon, showMiddle and rightIconResId. When attrs is
        // null those fields get the same defaults as the XML attributes.
        readAttributes2(attrs, defStyleAttr, defStyleRes);
        this.setupListeners(customContainer);
    }

    /**
     * With no attrs, title and rightText stay null and setupListeners skips them. The other fields
     * get the same defaults as the getColor, getBoolean and getResourceId fallbacks below.
     */
    private void readAttributes2(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            rightTextColor = Color.BLACK;
            showBackIcon = true;
            showMiddle = true;
            rightIconResId = -1;
            return;
        }

        // Only attrs is used here; defStyleAttr and defStyleRes are not passed on, so theme or
        // style defaults do not fill these values.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ConversationCommonStyleTitleBar);
        title = ta.getString(R.styleable.ConversationCommonStyleTitleBar_title);
        rightText = ta.getString(R.styleable.ConversationCommonStyleTitleBar_right_text);
        rightTextColor = ta.getColor(R.styleable.ConversationCommonStyleTitleBar_right_text_color, Color.BLACK);
        showBackIcon = ta.getBoolean(R.styleable.ConversationCommonStyleTitleBar_show_back_icon, true);
        showMiddle = ta.getBoolean(R.styleable.ConversationCommonStyleTitleBar_show_middle, true);
        rightIconResId = ta.getResourceId(R.styleable.ConversationCommonStyleTitleBar_right_icon, -1);

        // The TypedArray is recycled only after every value has been copied into a field, because
        // it cannot be read once it is recycled.
        ta.recycle();

    }

    /**
     * The customContainer argument is not read here; the method works only through the getters and
     * fields.
     */
    public void setupListeners(ConstraintLayout customContainer) {
        // The -1 default fails this test, so a bar with no right_icon attribute leaves the right
        // view's visibility as it is.
        if (rightIconResId > 0) {
            rightIconDrawable = getResources().getDrawable(rightIconResId);
            // setCompoundDrawables draws only within the bounds already set, so the bounds are set
            // to the drawable's minimum size first.
            rightIconDrawable.setBounds(0, 0, rightIconDrawable.getMinimumWidth(), rightIconDrawable.getMinimumHeight());
            TextView textView = getRightView();
            textView.setVisibility(VISIBLE);
            textView.setCompoundDrawables(null, null, rightIconDrawable, null);
        }

        if (title != null) {
            setTitle(title);
        }

        if (rightText != null) {
            setRightText(rightText);
        }

        // This runs even when no color attribute was given; the default is Color.BLACK, with or
        // without attrs.
        setRightTextColor(rightTextColor);

        if (!showBackIcon) {
            hideLeftView();
        }

        if (!showMiddle) {
            hideMiddleView();
        }

        // With no backClickListener, the tap falls back to Activity.onBackPressed, and only when
        // the view's context is an Activity; with any other context the tap does nothing beyond
        // tracking.
        getLeftView().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                } else {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).onBackPressed();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getRightView().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Right icon clicks are not dispatched to any listener
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getCall().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Both log lines record whether a listener was set, so a tap that was dropped
                // because callClickListener is null still shows up in the logs.
                Logger.get().d(tag, "onCallIconClickListener is null="+(callClickListener == null));
                UmbrellaLog.d(Log.DEBUG, LogTag.VoIP_R, "click|onVoiceListener is null", "voice call click", callClickListener == null);
                if (callClickListener != null) {
                    callClickListener.onCallClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        getVideoCall().setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Logger.get().d(tag, "onVideoCallIconClickListener is null="+(videoCallClickListener == null));
                UmbrellaLog.d(Log.DEBUG, LogTag.VoIP_R, "click|onVideoListener is null", "video call click",videoCallClickListener == null);
                if(videoCallClickListener != null){
                    videoCallClickListener.onVideoCallClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // These five views share this class's onClick, which sends all of them to
        // titleClickListener.
        titleLogo.setOnClickListener(this);
        findViewById(R.id.title_middle_content).setOnClickListener(this);
        findViewById(R.id.member_count_icon).setOnClickListener(this);
        findViewById(R.id.layout_member_count).setOnClickListener(this);
        findViewById(R.id.tool_bar_count).setOnClickListener(this);
    }

    @Override
    public int getCustomLayoutId() {
        // Overrides the base class hook with this bar's layout resource; every R.id looked up in
        // the getters must exist in that layout.
        return R.layout.common_business_conversation_common_style;
    }

    /**
     * Unlike the cached getters below, these two return the fields inherited from the base class
     * directly.
     */
    public ImageView getLeftView() {
        return backButton;
    }

    public CircleImageView getAvatarView() {
        return titleLogo;
    }

    /**
     * Lazy getter: findViewById gives null when the id is missing, and the null is not cached, so
     * the lookup runs again on the next call.
     */
    public View getMiddleRootView() {
        if (middleRootView == null) {
            middleRootView = findViewById(R.id.title_middle_content);
        }
        return middleRootView;
    }

    public View getRightRootView() {
        if (rightRootView == null) {
            rightRootView = findViewById(R.id.layout_right);
        }
        return rightRootView;
    }

    /**
     * The cast makes a layout element of the wrong type fail with ClassCastException on first
     * access; the other typed getters behave the same way.
     */
    public TextView getRightView() {
        if (rightView == null) {
            rightView = (TextView) findViewById(R.id.tool_bar_right);
        }
        return rightView;
    }

    public ImageView getCall() {
        if (callView == null) {
            callView = (ImageView) findViewById(R.id.tool_bar_call);
        }
        return callView;
    }

    public ImageView getVideoCall() {
        if (videoCallView == null) {
            videoCallView = (ImageView) findViewById(R.id.tool_bar_video_call);
        }
        return videoCallView;
    }

    public LinearLayout getCallContainer() {
        if (callContainer == null) {
            callContainer = (LinearLayout) findViewById(R.id.tool_bar_call_container);
        }
        return callContainer;
    }

    public ImageView getCallRedTip() {
        if (callRedTipView == null) {
            callRedTipView = (ImageView) findViewById(R.id.iv_red);
        }
        return callRedTipView;
    }

    public TextView getTypingView() {
        if (typingView == null) {
            typingView = (TextView) findViewById(R.id.tool_bar_middle_typing);
        }
        return typingView;
    }

    public TextView getTypingActionView() {
        if (typingActionView == null) {
            typingActionView = (TextView) findViewById(R.id.tool_bar_middle_typing_action);
        }
        return typingActionView;
    }

    public TextView getMiddleView() {
        if (middleView == null) {
            middleView = (TextView) findViewById(R.id.tool_bar_middle);
        }
        return middleView;
    }

    public TextView getLastSeen() {
        if (lastSeenView == null) {
            lastSeenView = (TextView) findViewById(R.id.tv_lastseen);
        }
        return lastSeenView;
    }

    public ConstraintLayout getSecondTextContainerView() {
        if (secondTextContainer == null) {
            secondTextContainer = (ConstraintLayout) findViewById(R.id.second_text_container);
        }
        return secondTextContainer;
    }


    public TextView getTeamMarkView() {
        if (teamMarkView == null) {
            teamMarkView = (TextView) findViewById(R.id.tool_bar_team);
        }
        return teamMarkView;
    }

    public TextView getTeamDisbandMarkView() {
        if (teamDisbandMarkView == null) {
            teamDisbandMarkView = (TextView) findViewById(R.id.tool_bar_team_disband);
        }
        return teamDisbandMarkView;
    }

    public TextView getOfficialOrgName() {
        if (officialOrgNameView == null) {
            officialOrgNameView = (TextView) findViewById(R.id.official_org_name);
        }
        return officialOrgNameView;
    }

    public ImageView getOfficialStatusView() {
        if (officialStatusView == null) {
            officialStatusView = (ImageView) findViewById(R.id.official_status);
        }
        return officialStatusView;
    }

    public ImageView getCountIconView() {
        if (countIconView == null) {
            countIconView = (ImageView) findViewById(R.id.member_count_icon);
        }
        return countIconView;
    }

    public TextView getCountView() {
        if (countView == null) {
            countView = (TextView) findViewById(R.id.tool_bar_count);
        }
        return countView;
    }

    /**
     * Returns the count text only while the count view is VISIBLE. For example, after
     * setCount("12") it returns "12", but after setGroupCountVisible(false) it returns "".
     */
    public String getMemberCount() {
        TextView textView = getCountView();
        if (textView.getVisibility() == VISIBLE) {
            return textView.getText().toString();
        }
        return "";
    }

    public TextView getBotView() {
        if (botView == null) {
            botView = (TextView) findViewById(R.id.tool_bar_bot);
        }
        return botView;
    }

    public ConstraintLayout getMemberCountContainer() {
        if (memberCountContainer == null) {
            memberCountContainer = (ConstraintLayout) findViewById(R.id.layout_member_count);
        }
        return memberCountContainer;
    }

    public void setTitle(String title) {
        TextView textView = getMiddleView();
        textView.setText(title);
    }

    /**
     * Puts a lock-style icon beside the title text and replaces rightIconDrawable with it. A later
     * setRightIconDrawableVisibility(true) then shows this icon on the right view too.
     */
    public void applySecretStyle(boolean isSecret) {
        int iconHeight, iconWidth;
        if (isSecret) {
            rightIconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.conversation_title_secret_icon);
            // Secret conversations get a 12x16 dp icon; otherwise a 14x14 dp square icon is used.
            // These sizes become the bounds below.
            iconWidth = DensityUtils.dp2px(12f);
            iconHeight = DensityUtils.dp2px(16f);
        } else {
            rightIconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.common_business_ic_title_secret_mention);
            iconWidth = iconHeight = DensityUtils.dp2px(14f);
        }
        // If the drawable cannot be loaded, the method stops before touching the title, so any
        // earlier drawables remain.
        if (rightIconDrawable == null) {
            return;
        }

        rightIconDrawable.setBounds(0, 0, iconWidth, iconHeight);
        TextView textView = getMiddleView();
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(4f));
        // The icon goes on the end side in right-to-left layouts and on the start side otherwise,
        // so it always sits before the title in reading order.
        if (ResourceUtils.isRtlLayout()) {
            textView.setCompoundDrawables(null, null, rightIconDrawable, null);
        } else {
            textView.setCompoundDrawables(rightIconDrawable, null, null, null);
        }
    }

    /**
     * Removes all four compound drawables from the title, including any placed by
     * applySecretStyle.
     */
    public void clearMiddleDrawables() {
        TextView textView = getMiddleView();
        if (textView != null) {
            if (textView.getCompoundDrawables() != null) {
                textView.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    public void setTitle(@StringRes int titleId) {
        TextView textView = getMiddleView();
        textView.setText(titleId);
    }

    /**
     * Makes the right view visible before setting the text, since the layout may start with it
     * hidden, as setupListeners suggests by setting it VISIBLE for an icon.
     */
    public void setRightText(CharSequence rightText) {
        TextView textView = getRightView();
        if (textView.getVisibility() != VISIBLE) {
            textView.setVisibility(VISIBLE);
        }
        textView.setText(rightText);
    }

    /**
     * Like the other setTypingText and setTypingActionText overloads, this uses the same lazy
     * lookup as getTypingView but writes the field directly.
     */
    public void setTypingText(@StringRes int resId) {
        if (typingView == null) {
            typingView = (TextView) findViewById(R.id.tool_bar_middle_typing);
        }
        typingView.setText(resId);
    }


    public void setTypingText(String text) {
        if (typingView == null) {
            typingView = (TextView) findViewById(R.id.tool_bar_middle_typing);
        }
        typingView.setText(text);
    }

    public void setTypingActionText(String text) {
        if (typingActionView == null) {
            typingActionView = (TextView) findViewById(R.id.tool_bar_middle_typing_action);
        }
        typingActionView.setText(text);
    }


    public void setTypingActionText(@StringRes int resId) {
        if (typingActionView == null) {
            typingActionView = (TextView) findViewById(R.id.tool_bar_middle_typing_action);
        }
        typingActionView.setText(resId);
    }

    /**
     * After changing the typing view, the second line's container is shown when either the typing
     * view or the last-seen view is VISIBLE, and set GONE otherwise.
     */
    public void setTypingVisible(int visible) {
        if (typingView == null) {
            typingView = (TextView) findViewById(R.id.tool_bar_middle_typing);
        }
        typingView.setVisibility(visible);

        if (getTypingView().getVisibility() == VISIBLE || getLastSeen().getVisibility() == VISIBLE) {
            getSecondTextContainerView().setVisibility(VISIBLE);
        } else {
            getSecondTextContainerView().setVisibility(GONE);
        }
    }

    /**
     * The same container rule as setTypingVisible is applied here; it checks only the typing and
     * last-seen views, so the action view's own visibility does not affect the container.
     */
    public void setTypingActionVisible(int visible) {
        if (typingActionView == null) {
            typingActionView = (TextView) findViewById(R.id.tool_bar_middle_typing_action);
        }
        typingActionView.setVisibility(visible);

        if (getTypingView().getVisibility() == VISIBLE || getLastSeen().getVisibility() == VISIBLE) {
            getSecondTextContainerView().setVisibility(VISIBLE);
        } else {
            getSecondTextContainerView().setVisibility(GONE);
        }
    }

    /**
     * Takes a resolved color int, not a resource id.
     */
    public void setRightTextColor(int rightTextColor) {
        getRightView().setTextColor(rightTextColor);
    }

    public void setVideoCallVisible(boolean visible) {
        if (visible) {
            getVideoCall().setVisibility(VISIBLE);
        } else {
            getVideoCall().setVisibility(GONE);
        }
    }

    public void setCallContainerVisible(boolean visible) {
        if (visible) {
            getCallContainer().setVisibility(VISIBLE);
        } else {
            getCallContainer().setVisibility(GONE);
        }
    }

    public void setCallVisible(boolean visible) {
        if (visible) {
            getCall().setVisibility(VISIBLE);
        } else {
            getCall().setVisibility(GONE);
        }
    }

    public void setCallRedTipVisible(boolean visible) {
        if (visible) {
            getCallRedTip().setVisibility(VISIBLE);
        } else {
            getCallRedTip().setVisibility(GONE);
        }
    }

    public void setCount(String count) {
        getCountView().setText(count);
    }

    public void setTeamText(String teamText) {
        TextView textView = getTeamMarkView();
        textView.setBackground(null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(getContext().getResources().getColor(R.color.app_team_mark_text_color));
        if (TextUtils.isEmpty(teamText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("@" + teamText);
        }
    }

    /**
     * Shows the text as given, with no "@" prefix, at 10 dip on the external-mark background.
     */
    public void setExternalText(String externalMarkText) {
        TextView textView = getTeamMarkView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        textView.setTextColor(getContext().getResources().getColor(R.color.congversation_list_fragment_tag_external_text_color));
        textView.setBackgroundResource(R.drawable.bg_conversation_external_mark);
        if (TextUtils.isEmpty(externalMarkText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(externalMarkText);
        }
    }

    public void setTextOrgOrDeptGroupText(String externalMarkText) {
        TextView textView = getTeamMarkView();
        // The one-argument setTextSize uses scaled pixels, so this 10 follows the user's font
        // scale, unlike the dip sizes in the two setters above.
        textView.setTextSize(10);
        textView.setTextColor(getContext().getResources().getColor(R.color.congversation_activity_titlrbar_org_or_dept_group_text_color));
        textView.setBackgroundResource(R.drawable.bg_conversation_org_or_dept_mark);
        if (TextUtils.isEmpty(externalMarkText)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(externalMarkText);
        }
    }

    public void setTeamDisbandMarkVisible(boolean visible) {
        if (visible) {
            getTeamDisbandMarkView().setVisibility(VISIBLE);
        } else {
            getTeamDisbandMarkView().setVisibility(GONE);
        }
    }

    public void setGroupMemberCountContainerVisible(boolean visible) {
        if (visible) {
            getMemberCountContainer().setVisibility(VISIBLE);
        } else {
            getMemberCountContainer().setVisibility(GONE);
        }
    }

    /**
     * The count text and its icon are always switched together; the container around them is
     * controlled separately by setGroupMemberCountContainerVisible.
     */
    public void setGroupCountVisible(boolean visible) {
        TextView countText = getCountView();
        ImageView countIcon = getCountIconView();
        if (visible) {
            countText.setVisibility(VISIBLE);
            countIcon.setVisibility(VISIBLE);
        } else {
            countText.setVisibility(GONE);
            countIcon.setVisibility(GONE);
        }
    }

    public void setBotVisible(boolean visible) {
        if (visible) {
            getBotView().setVisibility(VISIBLE);
        } else {
            getBotView().setVisibility(GONE);
        }
    }

    public void setBotText(String text) {
        getBotView().setText(text);
    }

    public void setBotClickListener(OnClickListener listener) {
        getBotView().setOnClickListener(listener);
    }

    /**
     * The argument is a color resource id, resolved against the bot view's context, unlike
     * setRightTextColor, which takes a color int.
     */
    public void setBotTextColor(int colorResourceId) {
        getBotView().setTextColor(
                ResourceUtils
                        .getColorOrDefault(getBotView().getContext(), colorResourceId));
    }

    public void setBotBackground(int drawableId) {
        getBotView().setBackgroundResource(drawableId);
    }

    /**
     * type must be non-null because its value is read directly. Only GROUP shows the member count
     * and its icon; every other type hides both.
     */
    public void setConversationType(Conversation.ConversationType type) {
        TextView textView = getCountView();
        ImageView iconView = getCountIconView();
        if (Conversation.ConversationType.GROUP.getValue() == (type.getValue())) {
            textView.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
        } else {
            textView.setVisibility(GONE);
            iconView.setVisibility(GONE);
        }
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE) and applies it to the whole
     * title layout inherited from the base class.
     */
    public void setConversationTitleVisible(int visible) {
        conversationTitleLayout.setVisibility(visible);
    }

    private void hideMiddleView() {
        getMiddleView().setVisibility(GONE);
    }

    public void hideLeftView() {
        getLeftView().setVisibility(GONE);
    }

    public void setLastSeenText(String lastSeen) {
        if(lastSeenView == null){
            lastSeenView = (TextView) findViewById(R.id.tv_lastseen);
        }
        lastSeenView.setText(lastSeen);
    }

    /**
     * After updating the last-seen view, this recomputes the second-line container with the same
     * typing-or-last-seen rule as setTypingVisible.
     */
    public void setLastSeenVisible(int visible) {
        if(lastSeenView == null){
            lastSeenView = (TextView) findViewById(R.id.tv_lastseen);
        }

        lastSeenView.setVisibility(visible);

        if (getTypingView().getVisibility() == VISIBLE || getLastSeen().getVisibility() == VISIBLE) {
            getSecondTextContainerView().setVisibility(VISIBLE);
        } else {
            getSecondTextContainerView().setVisibility(GONE);
        }
    }

    public void setVideoCallIcon(Drawable drawable) {
        getVideoCall().setImageDrawable(drawable);
    }

    public void setCallIcon(Drawable drawable) {
        getCall().setImageDrawable(drawable);
    }

    /**
     * true puts the stored rightIconDrawable back at the end of the right view and does nothing if
     * none is stored; false removes every compound drawable from the right view.
     */
    public void setRightIconDrawableVisibility(boolean visibility) {
        if (visibility) {
            if (rightIconDrawable == null)
                return;
            getRightView().setCompoundDrawables(null, null, rightIconDrawable, null);
        } else {
            getRightView().setCompoundDrawables(null, null, null, null);
        }
    }

    public void setRightVisible(boolean visible) {
        if (visible) {
            getRightView().setVisibility(VISIBLE);
        } else {
            getRightView().setVisibility(GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if ((v.getId() == R.id.title_logo)
                || (v.getId() == R.id.title_middle_content)
                || (v.getId() == R.id.member_count_icon)
                || (v.getId() == R.id.tool_bar_count)
                || (v.getId() == R.id.layout_member_count)) {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick(v);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnBackClickListener(BackClickListener listener) {
        this.backClickListener = listener;
    }

    public void setOnRightIconClickListener(RightIconClickListener listener) {
    }

    public void setOnCallIconClickListener(CallClickListener listener) {
        this.callClickListener = listener;
    }

    public void setOnVideoCallIconClickListener(VideoCallClickListener listener) {
        this.videoCallClickListener = listener;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }

    /**
     * Remembers the view in extraRootView before anything else, so resetRightView can later detach
     * it even when it was already attached.
     */
    public void attachRightView(View view) {
        if (view == null) {
            return;
        }

        extraRootView = view;

        int viewId = view.getId();
        // A view without an id (NO_ID) is never found by id, so its parent is checked as well.
        View existView = this.bodyContainer.findViewById(viewId);
        if (existView != null || view.getParent() == this.bodyContainer) {
            view.setVisibility(VISIBLE);
            return;
        }
        // A newly added view fills the container's width at a fixed 44 dp height.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(44f)
        ));
        this.bodyContainer.addView(view);
    }

    /**
     * Detaches the last view given to attachRightView and makes the title layout VISIBLE again. A
     * null extraRootView makes the detach step a no-op.
     */
    public void resetRightView() {
        detachRightView(extraRootView);
        setConversationTitleVisible(VISIBLE);
    }

    /**
     * The view is removed only when bodyContainer finds a view with the same id; otherwise the
     * call does nothing.
     */
    public void detachRightView(View view) {
        if (view == null) {
            return;
        }

        int viewId = view.getId();
        View existView = this.bodyContainer.findViewById(viewId);
        if (existView != null) {
            bodyContainer.removeView(view);
        }
    }


    /**
     * Set through setOnBackClickListener; when set, it replaces the default onBackPressed
     * behaviour.
     */
    public interface BackClickListener {
        void onBackClick();
    }

    public interface RightIconClickListener {
    }

    public interface CallClickListener {
        void onCallClick();
    }

    public interface VideoCallClickListener {
        void onVideoCallClick();
    }

    /**
     * Receives the tapped view, which is the avatar, the title area, the member-count icon, the
     * count text or the member-count container.
     */
    public interface TitleClickListener {
        void onTitleClick(View view);
    }
}
