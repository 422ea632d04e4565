/*
 * Routes touches on a TextView so that a press and release on a clickable span fires that span,
 * while every other touch falls through to ordinary touch scrolling. For ACTION_DOWN and ACTION_UP
 * it maps the touch point into layout coordinates and looks for a ClickableSpan at the character
 * under it. A DOWN on a link stamps lastClickTime, and the following UP is measured against that
 * stamp, so the two events must arrive in that order for a click to count. The listener gets the
 * first chance to handle the click and receives the URL when the span is a URLSpan.
 */
package com.qualatec.kit.widget;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

public class LinkMovementHandler extends LinkMovementMethod {
    /**
     * Wall-clock time of the last DOWN on a link. It stays 0 until one arrives, so an UP with no
     * earlier DOWN looks like an endless press and is swallowed.
     */
    public long lastClickTime;
    public AutoLinkListener listener;
    public LinkMovementHandler(AutoLinkListener linkListener){
        this.listener = linkListener;
    }
    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Subtracting padding and adding scroll turns view coordinates into layout
            // coordinates. For example, a touch at x=50 with 16px total left padding and no scroll
            // lands at layout x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            // Width stays 0 when the line bounds fall outside the buffer, so any positive x then
            // counts as past the text.
            int width = 0;
            if (lineStart >= 0 && lineEnd <= buffer.length()){
                String s = buffer.subSequence(lineStart, lineEnd).toString();
                width = (int) widget.getPaint().measureText(s);
            }
            // a touch to the right of the line's text is not a link touch
            if (width < x) {
                return  Touch.onTouchEvent(widget, buffer, event);
            }

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    // a press held past the long-press timeout is swallowed, not clicked
                    long timeout = System.currentTimeMillis() - lastClickTime;
                    if (timeout > ViewConfiguration.getLongPressTimeout()) {
                        return true;
                    }
                    String url = null;
                    if (link[0] instanceof URLSpan) {
                        url = ((URLSpan) link[0]).getURL();
                    }
                    // A listener that returns true consumes the click, and the span's own onClick
                    // does not run. The url is null for spans that are not URLSpans.
                    if (this.listener != null && listener.onLinkClick(url)){
                        return true;
                    }
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
