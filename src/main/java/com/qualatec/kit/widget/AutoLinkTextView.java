package com.qualatec.kit.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.emoji2.widget.EmojiTextView;

public class AutoLinkTextView extends EmojiTextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the theme's default text look, as for a plain TextView
        // inflated from XML.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the two- and three-argument constructors set this mask; the one-argument
        // constructor leaves links off.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }
}
