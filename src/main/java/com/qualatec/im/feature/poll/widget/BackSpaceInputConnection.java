/*
 * Wraps an InputConnection so that both ways an input method can ask for a deletion reach a
 * listener first. These are a deleteSurroundingText call and a KEYCODE_DEL key-down event. The
 * wrapped connection gets the call only when no listener is set or the listener returns false. The
 * target may be supplied after construction through setTarget.
 */
package com.qualatec.im.feature.poll.widget;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

// Lets a listener consume backspace presses before they reach the target connection
public class BackSpaceInputConnection extends InputConnectionWrapper {
    public OnBackSpaceListener listener;

    public BackSpaceInputConnection(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (listener != null) {
            if (listener.onBackSpace()) {
                return true;
            }
        }

        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    public void setBackSpaceListener(OnBackSpaceListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        // Only the key-down event is offered to the listener; the matching ACTION_UP always goes
        // to the target.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (listener != null) {
                if (listener.onBackSpace()) {
                    return true;
                }
            }
        }
        return super.sendKeyEvent(event);
    }

    public interface OnBackSpaceListener {
        /**
         * Return true to consume the deletion; return false to let the wrapped connection perform
         * it.
         */
        boolean onBackSpace();
    }

}
