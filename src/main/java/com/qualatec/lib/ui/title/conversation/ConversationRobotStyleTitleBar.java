/*
 * A conversation title bar for robot chats whose custom area holds a title text and a bot tag
 * text. The four-argument constructor builds the base bar, then readAttributes copies colors,
 * pixel sizes and visibilities from XML into fields. setupViews then finds both TextViews by id
 * and applies those fields, so readAttributes must run first. Each text color is paired with a
 * private flag recording that XML supplied it, because the color field also uses -1 for unset.
 */
package com.qualatec.lib.ui.title.conversation;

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

import com.qualatec.baselib.R;
import com.qualatec.lib.ui.title.base.BaseConversationTitleBar;

/**
 * 对应会话机器人界面
 */
public class ConversationRobotStyleTitleBar extends BaseConversationTitleBar {

    public final String tag8 = ConversationRobotStyleTitleBar.class.getSimpleName();

    public TextView titleTextView;
    /**
     * -1 marks size and color as not set, unless the color was read from an attribute, and
     * setupViews then keeps the layout's values.
     */
    public float titleTextSize = -1f;
    public int titleTextColor = -1;
    /**
     * -1 as an int is 0xFFFFFFFF, opaque white, so this flag lets an XML white still reach the
     * view.
     */
    private boolean titleTextColorSet;
    /**
     * Stays 0, which is View.VISIBLE, when XML gives no value.
     */
    public int titleTextVisibility;

    public TextView botTagView;
    public float tagTextSize = -1f;
    public int tagTextColor = -1;
    private boolean tagTextColorSet;
    public int tagVisibility;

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
        // setupViews reads the fields filled here, so this order must stay.
        setupViews(customContainer);
    }

    public final void readAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs == null) {
            // 直接这样，后续的方法会去获取默认值
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ConversationRobotStyleTitleBar, defStyleAttr, defStyleRes);
        // 获取定义的属性个数
        int indexCount = typedArray.getIndexCount();
        // Only attributes that have a value are visited; the others keep their initial fields,
        // such as -1 for sizes.
        for (int i = 0; i < indexCount; i++) {
            // 获取定义的属性的资源id,在获取属性赋值时，使用该id
            int index = typedArray.getIndex(i);
            if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextColor) {
                titleTextColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                titleTextColorSet = true;
            } else if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextSize) {
                // Pixel size stored as float; setupViews applies it as pixels, so no second
                // scaling happens.
                titleTextSize = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTextViewVisible) {
                titleTextVisibility = typedArray.getInt(index, View.VISIBLE);
            } else if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTagTextColor) {
                tagTextColor = typedArray.getColor(index, ContextCompat.getColor(getContext(), R.color.baselib_main_theme_color));
                tagTextColorSet = true;
            } else if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTagTextSize) {
                tagTextSize = typedArray.getDimensionPixelSize(index, -1);
            } else if (index == R.styleable.ConversationRobotStyleTitleBar_conversationRobotStyleTitleTagViewVisible) {
                tagVisibility = typedArray.getInt(index, View.VISIBLE);
            }
        }
        typedArray.recycle();
    }

    public void setupViews(ConstraintLayout customContainer) {
        titleTextView = findViewById(R.id.title_text);
        botTagView = findViewById(R.id.title_bot_tag);
        if (titleTextView != null) {
            // Only -1 means unset, so a size of 0 from XML is applied.
            if (titleTextSize != -1) {
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            // XML white gives -1 with the flag true, so it is applied; with no XML the color is -1
            // with the flag false and the layout's color stays.
            if (titleTextColor != -1 || titleTextColorSet) {
                titleTextView.setTextColor(titleTextColor);
            }
            // Applied unconditionally, so without XML the title becomes VISIBLE whatever the
            // layout declared.
            titleTextView.setVisibility(titleTextVisibility);
        }
        if (botTagView != null) {
            // Also unconditional: the tag shows unless XML sets another visibility.
            botTagView.setVisibility(tagVisibility);
            if (tagTextSize != -1) {
                botTagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
            }
            if (tagTextColor != -1 || tagTextColorSet) {
                botTagView.setTextColor(tagTextColor);
            }
        }
    }

    @Override
    public int getCustomLayoutId() {
        return R.layout.common_business_conversation_robot_style;
    }
}
