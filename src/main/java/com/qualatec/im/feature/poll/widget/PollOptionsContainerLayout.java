/*
 * Vertical list of editable poll options that always ends with an "add" row. Tapping that row
 * inserts a new option just before it, up to ten options. Pressing backspace in an empty option
 * deletes that option. Both actions report the new option count, which is the child count minus
 * the add row, to the NewPollUIChangeListener, and any text change calls onDataChanged.
 * hasFilledOptions and hasEnoughOptions scan every child except the last one, the add row. A
 * LayoutTransition animates insertions and removals.
 */
package com.qualatec.im.feature.poll.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.ui.NewPollActivity;

public class PollOptionsContainerLayout extends LinearLayout {
    /**
     * Kept so that addOptionAt can inflate rows later.
     */
    public Context context;
    /**
     * May be null; every use checks it first.
     */
    public NewPollActivity.NewPollUIChangeListener uiChangeListener;

    public PollOptionsContainerLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public PollOptionsContainerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PollOptionsContainerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The add row is added before any option, so it starts as child 0 and options are inserted at
     * its index.
     */
    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);

        addAddButton(context);
        // Set after the add row is added, so that first insertion is not animated.
        setLayoutTransition(new LayoutTransition());
    }

    // The "add option" button is always the last child
    public final void addAddButton(Context context) {
        View addView = LayoutInflater.from(context).inflate(R.layout.layout_options_add_container, this, false);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Eleven children means ten options plus the add row; further taps are ignored and
                // no count is reported.
                if (getChildCount() >= 11) {
                    return;
                }

                // getChildCount() - 1 is the add row's index, so inserting there pushes the add
                // row down and keeps it last. For example, with 2 options there are 3 children,
                // the new option goes in at index 2 and the add row moves to index 3.
                addOptionAt(getChildCount() - 1);

                if (uiChangeListener != null) {
                    uiChangeListener.onOptionsCountChanged(getChildCount() - 1);
                }
            }
        });

        this.addView(addView);
    }

    public final void addOptionAt(int i) {

        // Inflated with attachToRoot false so that addView can place the row at index i.
        View view = LayoutInflater.from(context).inflate(R.layout.new_poll_option_item, this, false);

        TextView textViewSurplus = view.findViewById(R.id.option_surplus_tx);
        // The remaining-character counter is hidden until the text reaches 70 characters.
        textViewSurplus.setVisibility(GONE);

        final KeerEditText editText = view.findViewById(R.id.new_poll_item_option_et);
        // The tag records the insertion index only; nothing in this class reads or renumbers it.
        editText.setTag(i);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Below 70 characters the counter stays hidden. From 70 on it shows 100 minus the
                // length, so 85 characters shows 15.
                if (null != s && s.length() < 70) {
                    textViewSurplus.setVisibility(GONE);

                } else if (null != s) {
                    int num = 100 - s.length();
                    textViewSurplus.setText(String.valueOf(num));
                    textViewSurplus.setVisibility(VISIBLE);
                }
                //检测输入数据，一旦输入，及时检查用户输入
                if (uiChangeListener != null) {
                    // Fires on every change, whether or not the counter is visible.
                    uiChangeListener.onDataChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Backspace on an empty option removes it and moves focus to the previous one
        editText.setBackSpaceLisetener(new BackSpaceInputConnection.OnBackSpaceListener() {
            @Override
            public boolean onBackSpace() {
                // Only an empty field consumes the backspace; otherwise false lets the normal
                // deletion happen.
                if (editText.getText().toString().length() == 0) {
                    // The index must be read before removeView, because afterwards the row has no
                    // parent.
                    int index = ((ViewGroup) view.getParent()).indexOfChild(view);
                    removeView(view);
                    // Removing the first option (index 0) moves no focus; otherwise the row before
                    // it is asked to take focus.
                    if (index - 1 >= 0) {
                        View child = getChildAt(index - 1);
                        child.requestFocus();
                    }
                    if (uiChangeListener != null) {
                        // Reported after removal and can reach zero; the add row has no such
                        // listener, so it is never removed here.
                        uiChangeListener.onOptionsCountChanged(getChildCount() - 1);
                    }
                    return true;
                }
                return false;
            }
        });
        this.addView(view, i);
    }

    // True if any option other than the add button has text
    public boolean hasFilledOptions() {
        boolean isFilled = false;
        int lastIndex = getChildCount() - 1;
        // The loop stops before lastIndex, which excludes the add row. Text is not trimmed, so a
        // whitespace-only option counts as filled, unlike in hasEnoughOptions.
        for (int i = 0; i < lastIndex; i++) {
            View v = getChildAt(i);
            EditText editText = v.findViewById(R.id.new_poll_item_option_et);
            String content = editText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                isFilled = true;
                break;
            }
        }
        return isFilled;
    }

    /**
     * Replaces any earlier listener; passing null stops all callbacks.
     */
    public void setNewPollUIChangeListener(NewPollActivity.NewPollUIChangeListener newPollUIChangeListener) {
        uiChangeListener = newPollUIChangeListener;
    }

    /**
     * Requires at least two option rows whose trimmed text is non-empty. For example, rows "A", "
     * ", "B" give a count of 2, which is enough; rows "A", " " give 1, which is not.
     */
    public boolean hasEnoughOptions() {
        boolean hasEnoughOptions = true;
        int lastIndex = getChildCount() - 1;
        //如果选项不够2个
        if (lastIndex < 2) {
            hasEnoughOptions = false;
        } else {
            //如果至少入2个，但是他们的名称为空，那么也视为非法
            int count = 0;
            for (int i = 0; i < lastIndex; i++) {
                View view = getChildAt(i);
                EditText editText = view.findViewById(R.id.new_poll_item_option_et);
                String content = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    count++;
                }
            }
            if (count < 2) {
                hasEnoughOptions = false;
            }
        }
        return hasEnoughOptions;
    }
}
