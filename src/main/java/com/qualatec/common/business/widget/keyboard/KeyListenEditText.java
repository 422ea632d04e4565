/*
 * Edit text that reports deletions and keyboard-committed images to an OnDelKeyEventListener, and
 * selection moves to a selection listener. Both listeners are kept in fields set from outside.
 * When the IME asks for a connection, onCreateInputConnection advertises image MIME types and
 * wraps the default connection in two layers: first a commit-content callback, then
 * SafeInputConnection. SafeInputConnection intercepts the delete key and non-empty
 * surrounding-text deletions, hands them to the listener, and does not pass them on to the editor.
 */
package com.qualatec.common.business.widget.keyboard;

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

/**
 * 监听删除按钮和 选区变化
 */
public class KeyListenEditText extends AppCompatEditText {

    /**
     * Receives both the delete intercepts from SafeInputConnection and the image commits from the
     * IME. Every call site checks it for null, so while it is unset those events are simply
     * dropped.
     */
    private OnDelKeyEventListener delKeyEventListener;
    private SelectionChangedListener selectionChangedListener;

    // 图片
    private static final String IMAGE_TYPE_ALL = "image/*";
    /**
     * Besides the wildcard, these are the specific types the commit callback tests, in this order.
     */
    private static final String IMAGE_TYPE_GIF = "image/gif";
    private static final String IMAGE_TYPE_PNG = "image/png";
    private static final String IMAGE_TYPE_JPG = "image/jpg";
    private static final String IMAGE_TYPE_WEBP = "image/webp";

    public KeyListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KeyListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyListenEditText(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {

        // Called before setContentMimeTypes so the MIME list is written onto the EditorInfo after
        // the base class has filled it in.
        InputConnection ic = super.onCreateInputConnection(editorInfo);

        // 监听软键盘提交了内容
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{
                IMAGE_TYPE_ALL,
                IMAGE_TYPE_GIF,
                IMAGE_TYPE_PNG,
                IMAGE_TYPE_JPG,
                IMAGE_TYPE_WEBP});

        final InputConnectionCompat.OnCommitContentListener callback =
                (inputContentInfo, flags, opts) -> {
                    // On API 25 and later, when the IME grants temporary read access, the
                    // permission is requested before the URI is used. If that request throws,
                    // returning false tells the IME the commit was rejected.
                    if (BuildCompat.isAtLeastNMR1() && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                        try {
                            inputContentInfo.requestPermission();
                        } catch (Exception e) {
                            return false; // return false if failed
                        }
                    }
                    // Types are tested as GIF, PNG, JPG, then WEBP, and the first match wins. Both
                    // image/jpg and image/jpeg are reported as IMAGE_TYPE_JPG. Content matching
                    // none of them is still accepted with true, but no listener is called.
                    ClipDescription description = inputContentInfo.getDescription();
                    if (description.hasMimeType(IMAGE_TYPE_GIF)) {
                        if (delKeyEventListener != null) {
                            delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), IMAGE_TYPE_GIF);
                        }
                    } else if (description.hasMimeType(IMAGE_TYPE_PNG)) {
                        if (delKeyEventListener != null) {
                            delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), IMAGE_TYPE_PNG);
                        }
                    } else if (description.hasMimeType(IMAGE_TYPE_JPG) || description.hasMimeType("image/jpeg")) {
                        if (delKeyEventListener != null) {
                            delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), IMAGE_TYPE_JPG);
                        }
                    } else if (description.hasMimeType(IMAGE_TYPE_WEBP)) {
                        if (delKeyEventListener != null) {
                            delKeyEventListener.onIMEGifClick(inputContentInfo.getContentUri(), IMAGE_TYPE_WEBP);
                        }
                    }
                    return true;  // return true if succeeded
                };

        // Order matters: the compat wrapper routes commitContent to the callback, and
        // SafeInputConnection wraps that result so delete interception sits outermost.
        ic = InputConnectionCompat.createWrapper(ic, editorInfo, callback);
        return new SafeInputConnection(ic, true, this);
    }


    public static OnDelKeyEventListener getDelKeyEventListener(KeyListenEditText editText) {
        return editText.delKeyEventListener;
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    public void setSelectionChangedListener(SelectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        return super.onTextContextMenuItem(id);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        if (selectionChangedListener != null) {
            // The listener runs before the base handling and receives the new selection bounds
            // together with the whole current text as a string.
            selectionChangedListener.onSelectionChanged(selStart, selEnd, this.getText().toString());
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public interface OnDelKeyEventListener {
        /**
         * 删除键回调
         *
         * @param keyListenEditText 当前输入框
         * @param deleteOnceLength  此次删除的文本长度
         */
        void onDeleteClick(KeyListenEditText keyListenEditText, int deleteOnceLength);

        /**
         * 软键盘键入的内容
         *
         * @param uri  内容地址
         * @param type 内容类型
         */
        void onIMEGifClick(Uri uri, String type);
    }

    public class SafeInputConnection extends InputConnectionWrapper {

        public KeyListenEditText editText;

        public SafeInputConnection(InputConnection target, boolean mutable, KeyListenEditText editText) {
            super(target, mutable);
            this.editText = editText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A (0,0) request deletes nothing and is forwarded unchanged. Any other request is
            // reported with beforeLength only, e.g. (1,0) gives onDeleteClick(editText, 1). It
            // then returns false without reaching the target connection, so no text is removed
            // here.
            if (beforeLength == 0 && afterLength == 0) {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
            if (delKeyEventListener != null) {
                delKeyEventListener.onDeleteClick(editText, beforeLength);
            }
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL key-down is swallowed and reported with length 0. Its key-up and all
            // other keys still reach the target connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (delKeyEventListener != null) {
                    delKeyEventListener.onDeleteClick(editText,0);
                }
                return false;
            }
            return super.sendKeyEvent(event);
        }
    }
}
