/*
 * Extends AppCompatEditText so soft keyboards can commit images, and so delete requests go to a
 * listener instead of editing the text. onCreateInputConnection advertises image MIME types and
 * wraps the framework connection with a commit-content callback. It then wraps that result in
 * KeyListenInputConnection. Both wrappers report to the one DelKeyEventListener set through
 * setDelKeyEventListener; when none is set, committed images go nowhere and deletes are swallowed.
 */
package com.qualatec.kit.widget;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.os.BuildCompat;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class KeyListenEditText extends AppCompatEditText {

    public KeyListenEditText(Context context) {
        super(context);
    }

    public KeyListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface DelKeyEventListener {
        void onDelKey(KeyListenEditText editText, int length);

        void onIMEGifClick(Uri uri, String mimeType);
    }

    /**
     * Shared by the commit-content callback and the inner connection; while null, both accept
     * their events without further effect.
     */
    public DelKeyEventListener delKeyEventListener;

    // 通过 KeyListenInputConnection 监听按键
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection conn = super.onCreateInputConnection(outAttrs);
        EditorInfoCompat.setContentMimeTypes(
                outAttrs,
                new String[] {
                    "image/*",
                    "image/gif",
                    "image/png",
                    "image/jpg",
                    "image/webp"
                });
        final InputConnectionCompat.OnCommitContentListener callback =
                new InputConnectionCompat.OnCommitContentListener() {
                    @Override
                    public boolean onCommitContent(
                            InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
                        // On API 25 and later, content granted with the read flag needs
                        // requestPermission before its URI can be read; if that throws, returning
                        // false rejects the content.
                        if (BuildCompat.isAtLeastNMR1()
                                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                            try {
                                inputContentInfo.requestPermission();
                            } catch (Exception e) {
                                return false;
                            }
                        }
                        // Types are tried in order GIF, PNG, JPEG, WebP, and image/jpeg is
                        // reported as "image/jpg". Any other type is accepted but reaches no
                        // callback. True is returned in every case that gets this far.
                        ClipDescription clipDescription = inputContentInfo.getDescription();
                        if (clipDescription.hasMimeType("image/gif")) {
                            if (delKeyEventListener != null) {
                                delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), "image/gif");
                            }
                        } else if (clipDescription.hasMimeType("image/png")) {
                            if (delKeyEventListener != null) {
                                delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), "image/png");
                            }
                        } else if (clipDescription.hasMimeType("image/jpg") || clipDescription.hasMimeType("image/jpeg")) {
                            if (delKeyEventListener != null) {
                                delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), "image/jpg");
                            }
                        } else if (clipDescription.hasMimeType("image/webp")) {
                            if (delKeyEventListener != null) {
                                delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), "image/webp");
                            }
                        }
                        return true;
                    }
                };
        // The compat wrapper handles content commits, and KeyListenInputConnection sits outside it
        // to intercept deletes before they reach it.
        conn = InputConnectionCompat.createWrapper(conn, outAttrs, callback);
        return new KeyListenInputConnection(conn, true, this);
    }
    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    public class KeyListenInputConnection extends InputConnectionWrapper {
        public KeyListenEditText editText;

        public KeyListenInputConnection(
                InputConnection target, boolean mutable, KeyListenEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A (0, 0) request passes through. Any other size is reported with beforeLength and
            // nothing is deleted. For example, a keyboard deleting one character sends (1, 0); the
            // listener gets 1, and false is returned with the text unchanged.
            if (beforeLength == 0 && afterLength == 0) {
                return super.deleteSurroundingText(beforeLength, afterLength);
            } else {
                if (delKeyEventListener != null) {
                    delKeyEventListener.onDelKey(editText, beforeLength);
                }
                return false;
            }
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            boolean ret;
            // Only the DEL key-down is intercepted and reported with length 0; DEL key-up and all
            // other keys are forwarded.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (delKeyEventListener != null) {
                    delKeyEventListener.onDelKey(editText, 0);
                }
                ret = false;
            } else {
                ret = super.sendKeyEvent(event);
            }
            return ret;
        }
    }

    public void setDelKeyEventListener(DelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }
}
