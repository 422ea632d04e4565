package com.qualatec.baselib.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A text view that shows its text cut to a few lines (ending in an ellipsis) until tapped open:
 * {@link #toggle()} switches between the collapsed and the full text. The text is given with
 * {@link #setOriginalText}; after every time the view sets it, the set-text callback runs, so the
 * owner can add spans such as links to what is shown.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int DEFAULT_LIMITED_LINES = 3;

    private CharSequence originalText = "";
    private int limitedMaxLines = DEFAULT_LIMITED_LINES;
    private boolean expanded;
    @Nullable
    private Function0<Unit> setTextCallback;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The full text; shown collapsed or in full as the view currently is. */
    public void setOriginalText(CharSequence text) {
        originalText = text != null ? text : "";
        applyState();
    }

    public CharSequence getOriginalText() {
        return originalText;
    }

    /** How many lines the collapsed text shows (at least 1). */
    public void setLimitedMaxLines(int lines) {
        limitedMaxLines = Math.max(1, lines);
        applyState();
    }

    public int getLimitedMaxLines() {
        return limitedMaxLines;
    }

    /** Runs after each time the view puts the text in place. */
    public void setSetTextCallback(@Nullable Function0<Unit> callback) {
        setTextCallback = callback;
    }

    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            applyState();
        }
    }

    /** Collapsed -> full text, full text -> collapsed. */
    public void toggle() {
        setExpanded(!expanded);
    }

    private void applyState() {
        if (expanded) {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        } else {
            setMaxLines(limitedMaxLines);
            setEllipsize(TextUtils.TruncateAt.END);
        }
        setText(originalText);
        if (setTextCallback != null) {
            setTextCallback.invoke();
        }
    }
}
