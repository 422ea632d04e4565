/*
 * EditText that keeps one BackSpaceInputConnection for its whole life. Each time the framework
 * asks for an input connection, that wrapper is re-pointed at the connection AppCompatEditText
 * creates and is returned. A backspace listener set once therefore survives every time the
 * connection is created again.
 */
package com.qualatec.im.feature.poll.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class KeerEditText extends AppCompatEditText {
    //监听删除键，
    public BackSpaceInputConnection inputConnection;

    public KeerEditText(Context context) {
        super(context);
        initInputConnection();
    }

    public KeerEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initInputConnection();
    }

    public KeerEditText(Context context, AttributeSet attributeSet, int id) {
        super(context, attributeSet, id);
        initInputConnection();
    }

    private void initInputConnection() {
        // Starts with a null target; onCreateInputConnection supplies the real one before any
        // input method uses it.
        inputConnection = new BackSpaceInputConnection(null, true);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttr) {
        // The target must be refreshed on every call, because the framework may create a new
        // connection for each input session.
        inputConnection.setTarget(super.onCreateInputConnection(outAttr));
        return inputConnection;
    }

    /**
     * Stores the listener in the shared wrapper, so it works whether called before or after input
     * starts.
     */
    public void setBackSpaceLisetener(BackSpaceInputConnection.OnBackSpaceListener listener) {
        inputConnection.setBackSpaceListener(listener);
    }
}
