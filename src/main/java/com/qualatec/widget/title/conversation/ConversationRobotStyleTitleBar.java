/*
 * Title bar for a conversation screen that styles a title TextView and a tag TextView from XML
 * attributes. After the base constructor runs, readAttributes stores each attribute that is
 * present in a field. initViews then finds the views with ids title_text and title_bot_tag and
 * applies the stored size, colour and visibility. Sizes and colours use -1 for unset, and for each
 * colour a separate flag records that the attribute was given.
 */
package com.qualatec.widget.title.conversation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.widget.R;
import com.qualatec.widget.title.base.BaseConversationTitleBar;

/**
 * 文件描述：聊天界面头部控件
 */
public class ConversationRobotStyleTitleBar extends BaseConversationTitleBar {
    public final String tag = ConversationRobotStyleTitleBar.class.getSimpleName();
    public float titleTextSize = -1;
    public int titleTextColor = -1;
    /**
     * True only after readAttributes has read the title colour attribute.
     */
    private boolean titleTextColorSet;
    /**
     * Passed straight to setVisibility; without the attribute it stays 0, View.VISIBLE.
     */
    public int titleVisibility;
    public float tagTextSize = -1;
    public int tagTextColor = -1;
    /**
     * True only after readAttributes has read the tag colour attribute.
     */
    private boolean tagTextColorSet;
    public int tagVisibility;

    public TextView titleTextView;
    public TextView botTagTextView;

    public ConversationRobotStyleTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public ConversationRobotStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationRobotStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ConversationRobotStyleTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
        // The argument is not used; initViews searches this view's whole tree by id.
        initViews(customContainer);
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_conversation_robot_style;
    }

    private void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // With no attribute set, sizes and colours stay -1 and both visibilities 0, so initViews
        // only makes both views visible.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ConversationRobotStyleTitleBar, defStyleAttr, defStyleRes);
        // getIndex only yields attributes that have a value, so absent ones leave the field
        // defaults alone.
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextColor) {
                titleTextColor = a.getColor(attr, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                titleTextColorSet = true;
            } else if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextSize) {
                // Stored as float pixels; a size attribute of 0dp reads as 0, which is not -1, so
                // it is still applied.
                titleTextSize = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextViewVisible) {
                // Read as an int and used directly as a View visibility constant.
                titleVisibility = a.getInt(attr, View.VISIBLE);
            } else if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTagTextColor) {
                tagTextColor = a.getColor(attr, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                tagTextColorSet = true;
            } else if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTagTextSize) {
                tagTextSize = a.getDimensionPixelSize(attr, -1);
            } else if (attr == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTagViewVisible) {
                tagVisibility = a.getInt(attr, View.VISIBLE);
            }
        }
        // The TypedArray must not be read after recycle.
        a.recycle();
    }

    public void initViews(ConstraintLayout customContainer) {
        titleTextView = findViewById(R.id.title_text);
        botTagTextView = findViewById(R.id.title_bot_tag);
        if (titleTextView != null) {
            // -1 means unset. As a colour int, -1 is 0xFFFFFFFF, opaque white, so a colour read
            // from an attribute is applied even when it is opaque white.
            if (titleTextSize != -1) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if (titleTextColor != -1 || titleTextColorSet) {
                titleTextView.setTextColor(titleTextColor);
            }
            // Set even without the attribute, so the layout file's visibility is then replaced by
            // VISIBLE.
            titleTextView.setVisibility(titleVisibility);
        }
        if (botTagTextView != null) {
            // Likewise set unconditionally, so the tag is visible unless the attribute says
            // otherwise.
            botTagTextView.setVisibility(tagVisibility);
            if (tagTextSize != -1) {
                botTagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            }
            if (tagTextColor != -1 || tagTextColorSet) {
                botTagTextView.setTextColor(tagTextColor);
            }
        }
    }
}
