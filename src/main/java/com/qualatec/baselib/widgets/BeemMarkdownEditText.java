package com.qualatec.baselib.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import java.util.regex.Pattern;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Base of the message input fields (KeyListenEditText, SelectionListenEditText). The text is kept
 * as typed, markdown markers included; MarkdownRenderer styles it once the message is shown.
 */
public class BeemMarkdownEditText extends AppCompatEditText {

    /** A list or quote marker alone at the start of a line: "- ", "* ", "+ ", "> " or "1. ". */
    private static final Pattern LINE_MARKER = Pattern.compile("(?:[-*+>]|\\d+\\.) ");

    public BeemMarkdownEditText(Context context) {
        super(context);
    }

    public BeemMarkdownEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeemMarkdownEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Handles a DEL press that falls right after a list or quote marker with nothing behind it on
     * the line: the whole marker goes at once. Returns true when it did so, and the press must not
     * be handled again; false leaves the press to the caller.
     */
    public boolean interceptDelKeyEvent() {
        Editable text = getText();
        int start = getSelectionStart();
        if (text == null || start <= 0 || start != getSelectionEnd()) {
            return false;
        }
        int lineStart = start;
        while (lineStart > 0 && text.charAt(lineStart - 1) != '\n') {
            lineStart--;
        }
        if (!LINE_MARKER.matcher(text.subSequence(lineStart, start)).matches()) {
            return false;
        }
        text.delete(lineStart, start);
        return true;
    }
}
