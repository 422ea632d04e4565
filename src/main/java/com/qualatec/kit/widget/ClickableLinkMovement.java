package com.qualatec.kit.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Movement method for linkified text: a tap on a link goes to the click listener, a press held
 * for the long-press time to the long-click listener, each with the link's URL. When no listener
 * is set or it returns false, a tap falls back to the span's own onClick. One shared instance
 * (getInstance); each setup sets its listeners again before it sets the movement method.
 */
public class ClickableLinkMovement extends LinkMovementMethod {

    public interface OnLinkClickListener {
        /**
         * @return true when the click was handled
         */
        boolean onClick(TextView textView, String url);
    }

    public interface OnLinkLongClickListener {
        /**
         * @return true when the long click was handled
         */
        boolean onLongClick(TextView textView, String url);
    }

    private static ClickableLinkMovement instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLinkClickListener onLinkClickListener;
    private OnLinkLongClickListener onLinkLongClickListener;
    private ClickableSpan pressedSpan;
    private boolean longPressed;
    private Runnable pendingLongPress;

    public static synchronized ClickableLinkMovement getInstance() {
        if (instance == null) {
            instance = new ClickableLinkMovement();
        }
        return instance;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.onLinkClickListener = listener;
    }

    public void setOnLinkLongClickListener(OnLinkLongClickListener listener) {
        this.onLinkLongClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final ClickableSpan span = findSpan(widget, buffer, event);
                cancelLongPress();
                longPressed = false;
                pressedSpan = span;
                if (span == null) {
                    Selection.removeSelection(buffer);
                    // Held off the links, the press is the text's: the nearest enclosing view that takes long presses
                    // (the message bubble) gets it, unless the text view has its own long-click listener.
                    if (!widget.hasOnLongClickListeners()) {
                        widget.cancelLongPress();
                        pendingLongPress = () -> {
                            longPressed = true;
                            for (ViewParent up = widget.getParent(); up instanceof View; up = up.getParent()) {
                                if (((View) up).isLongClickable()) {
                                    ((View) up).performLongClick();
                                    break;
                                }
                            }
                        };
                        handler.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
                    }
                    return super.onTouchEvent(widget, buffer, event);
                }
                Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                if (onLinkLongClickListener != null) {
                    final OnLinkLongClickListener listener = onLinkLongClickListener;
                    pendingLongPress = () -> {
                        longPressed = true;
                        widget.performHapticFeedback(android.view.HapticFeedbackConstants.LONG_PRESS);
                        listener.onLongClick(widget, urlOf(widget, buffer, span));
                    };
                    handler.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                ClickableSpan span = pressedSpan;
                boolean wasLong = longPressed;
                cancelLongPress();
                pressedSpan = null;
                Selection.removeSelection(buffer);
                if (span == null) {
                    return super.onTouchEvent(widget, buffer, event);
                }
                if (!wasLong && span == findSpan(widget, buffer, event)) {
                    boolean handled = onLinkClickListener != null
                            && onLinkClickListener.onClick(widget, urlOf(widget, buffer, span));
                    if (!handled) {
                        span.onClick(widget);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (pressedSpan != null && pressedSpan != findSpan(widget, buffer, event)) {
                    cancelLongPress();
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }
                return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
            }
            case MotionEvent.ACTION_CANCEL: {
                cancelLongPress();
                pressedSpan = null;
                Selection.removeSelection(buffer);
                return false;
            }
            default:
                return super.onTouchEvent(widget, buffer, event);
        }
    }

    private void cancelLongPress() {
        if (pendingLongPress != null) {
            handler.removeCallbacks(pendingLongPress);
            pendingLongPress = null;
        }
    }

    private static String urlOf(TextView widget, Spannable buffer, ClickableSpan span) {
        if (span instanceof URLSpan) {
            return ((URLSpan) span).getURL();
        }
        return buffer.subSequence(buffer.getSpanStart(span), buffer.getSpanEnd(span)).toString();
    }

    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
