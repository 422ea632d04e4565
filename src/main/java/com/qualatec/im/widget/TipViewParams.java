/*
 * Carries the content for a tip view: a raw resource, a text resource, a title, a subtitle and an
 * icon. Each setter returns the same instance, so calls can be chained.
 */
package com.qualatec.im.widget;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

public class TipViewParams {
    @RawRes
    public int rawResId;
    public int textResId;

    public String title;
    public String subtitle;
    @DrawableRes
    public int iconResId;

    /**
     * Only textResId and title have getters; the other fields are reachable only as public fields.
     */
    public int getTextResId() {
        return textResId;
    }

    public String getTitle() {
        return title;
    }

    public TipViewParams setRawResId(@RawRes int rawResId) {
        this.rawResId = rawResId;
        return this;
    }

    public TipViewParams setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public TipViewParams setTextResId(int textResId) {
        this.textResId = textResId;
        return this;
    }

    public TipViewParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipViewParams setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
