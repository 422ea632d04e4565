/*
 * An emoji-capable text view that turns web URLs, email addresses and phone numbers in its text
 * into clickable links.
 */
package com.qualatec.kit.widget;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;

import androidx.emoji2.widget.EmojiTextView;

public class AutoLinkTextView extends EmojiTextView {

    public AutoLinkTextView(Context context) {
        super(context);
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style as the default, so an inflated view keeps normal
        // TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one-argument constructor sets this same mask, so links are on for every
        // constructor.
        setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }
}
