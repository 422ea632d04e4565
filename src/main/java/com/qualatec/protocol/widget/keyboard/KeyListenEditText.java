/*
 * Extends a markdown edit text so that deletions and keyboard-committed images are reported to a
 * listener instead of being handled directly. onCreateInputConnection tells the input method which
 * image types are accepted, requests read access to committed content, forwards its URI with a
 * normalized type, then wraps the connection in SafeInputConnection. That wrapper swallows every
 * non-empty delete request and DEL key press and passes them to
 * OnDelKeyEventListener.onDeleteClick, so the listener is responsible for actually removing text.
 * Selection changes fan out to one directly set listener and then to a set of added listeners,
 * before the superclass is notified.
 */
package com.qualatec.protocol.widget.keyboard;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.qualatec.baselib.widgets.BeemMarkdownEditText;

import java.util.HashSet;
import java.util.Set;

/**
 * 监听删除按钮事件
 */
public class KeyListenEditText extends BeemMarkdownEditText {

    /**
     * MIME types offered to the input method; a keyboard committing image/jpeg is also accepted
     * and is reported as IMAGE_TYPE_JPG.
     */
    private static final String IMAGE_TYPE_ALL = "image/*";
    private static final String IMAGE_TYPE_GIF = "image/gif";
    private static final String IMAGE_TYPE_PNG = "image/png";
    private static final String IMAGE_TYPE_JPG = "image/jpg";
    private static final String IMAGE_TYPE_WEBP = "image/webp";

    /**
     * Receives both deletion requests and committed image content; when it is null, deletes are
     * still swallowed by SafeInputConnection but nobody is told.
     */
    private OnDelKeyEventListener delKeyEventListener;

    private SelectionChangedListener selectionChangedListener;

    /**
     * Listeners added through addSelectionChangedListener; being a HashSet, adding the same
     * listener twice keeps one copy, and the order in which they are notified is unspecified.
     */
    private Set<SelectionChangedListener> selectionChangedListenerSet = new HashSet<>();


    public KeyListenEditText(Context context) {
        super(context);
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }

    /**
     * Replaces the single direct listener, which is kept apart from the set, so
     * remoteSelectionChangedListener never clears it.
     */
    public void setSelectionChangedListener(SelectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }


    public void addSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListenerSet.add(listener);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        String[] MIME_TYPES = new String[]{IMAGE_TYPE_ALL, IMAGE_TYPE_GIF, IMAGE_TYPE_PNG, IMAGE_TYPE_JPG, IMAGE_TYPE_WEBP};//可以设置其他支持的ContentMimeType
        // Telling EditorInfoCompat which types are accepted is what lets a keyboard commit images
        // into this field rather than only text.
        EditorInfoCompat.setContentMimeTypes(editorInfo, MIME_TYPES);//设置支持的ContentMimeType
        InputConnectionCompat.OnCommitContentListener callback = (inputContentInfoCompat, i, bundle) -> {
            // From API 25 the keyboard may grant temporary read access to the content URI; if
            // requesting that grant throws, returning false rejects the commit and no listener is
            // called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfoCompat.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
            if (KeyListenEditText.this.delKeyEventListener != null) {
                ClipDescription clipDescription = inputContentInfoCompat.getDescription();
                // The branches are tried in the order GIF, PNG, JPEG, WEBP, so a description
                // listing several types is reported as the first match; every image type goes to
                // onIMEGifClick, not only GIFs.
                if (clipDescription.hasMimeType(IMAGE_TYPE_GIF)) {
                    KeyListenEditText.this.delKeyEventListener.onIMEGifClick(inputContentInfoCompat.getContentUri(), IMAGE_TYPE_GIF);
                } else if (clipDescription.hasMimeType(IMAGE_TYPE_PNG)) {
                    KeyListenEditText.this.delKeyEventListener.onIMEGifClick(inputContentInfoCompat.getContentUri(), IMAGE_TYPE_PNG);
                } else if (clipDescription.hasMimeType(IMAGE_TYPE_JPG) || clipDescription.hasMimeType("image/jpeg")) {
                    KeyListenEditText.this.delKeyEventListener.onIMEGifClick(inputContentInfoCompat.getContentUri(), IMAGE_TYPE_JPG);
                } else if (clipDescription.hasMimeType(IMAGE_TYPE_WEBP)) {
                    KeyListenEditText.this.delKeyEventListener.onIMEGifClick(inputContentInfoCompat.getContentUri(), IMAGE_TYPE_WEBP);
                }
            }
            return true;
        };
        // The compat wrapper routes committed content to the callback above, and
        // SafeInputConnection sits outside it to intercept deletions.
        return new SafeInputConnection(InputConnectionCompat.createWrapper(inputConnection, editorInfo, callback), true, this);
    }

    /**
     * onDeleteClick gets the count of characters before the cursor that the keyboard asked to
     * delete, or 0 when the request arrived as a DEL key event.
     */
    public interface OnDelKeyEventListener {
        void onDeleteClick(KeyListenEditText editText, int length);

        void onIMEGifClick(Uri uri, String type);
    }

    public class SafeInputConnection extends InputConnectionWrapper {
        /**
         * In the shown code this is always the same edit text, since onCreateInputConnection
         * passes this.
         */
        KeyListenEditText editText;

        public SafeInputConnection(InputConnection target, boolean mutable, KeyListenEditText keyListenEditText) {
            super(target, mutable);
            this.editText = keyListenEditText;
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A zero-length request deletes nothing and is passed through; any other request
            // returns false without deleting, leaving removal to the listener. For example, a
            // keyboard deleting one character sends (1, 0) and the listener receives length 1.
            if ((beforeLength == 0) && (afterLength == 0)) {
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
            // When interceptDelKeyEvent() returns true no listener is told, but the delete is
            // still blocked.
            if (!editText.interceptDelKeyEvent() && KeyListenEditText.this.delKeyEventListener != null) {
                KeyListenEditText.this.delKeyEventListener.onDeleteClick(editText, beforeLength);
            }
            return false;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the DEL key-down is consumed; the matching key-up and every other key fall
            // through to the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    if (!editText.interceptDelKeyEvent() && KeyListenEditText.this.delKeyEventListener != null) {
                        KeyListenEditText.this.delKeyEventListener.onDeleteClick(editText, 0);
                    }
                    return false;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        // The direct listener runs first, then each added one; every call receives the full
        // current text.
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart, selEnd, getText().toString());
        }
        // The null check matters because the superclass constructor can trigger onSelectionChanged
        // before this class's field initializers have created the set. A listener must not add or
        // remove listeners from inside its callback, since changing the HashSet during this loop
        // throws ConcurrentModificationException.
        if (this.selectionChangedListenerSet != null) {
            for (SelectionChangedListener listener : this.selectionChangedListenerSet) {
                listener.onSelectionChanged(selStart, selEnd, getText().toString());
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    /**
     * Removes only from the added-listener set; removing a listener that was never added does
     * nothing.
     */
    public void remoteSelectionChangedListener(SelectionChangedListener listener) {
        this.selectionChangedListenerSet.remove(listener);
    }


    public KeyListenEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyListenEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
