/*
 * Changes the paste action of an EditText so a paste replaces the whole field with the clipboard
 * text. When number mode is set through setEnterNumber, only the digits of the pasted text are
 * kept. All other context-menu actions go to the normal AppCompatEditText handling.
 */
package cn.rongcloud.sealmeeting.ui.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomPasteEditText extends AppCompatEditText {

    /**
     * Off by default, so pastes keep all characters until setEnterNumber(true) is called.
     */
    private boolean isEnterNumber = false;

    public CustomPasteEditText(Context context) {
        super(context);
    }

    public CustomPasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                if (cmb.getPrimaryClip() != null) {
                    // The emptiness check below tests the raw clipboard text, not the filtered
                    // result.
                    String clip = cmb.getText().toString();
                    if (!TextUtils.isEmpty(clip)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (isEnterNumber) {
                            // Keeps only characters that Character.isDigit accepts. In number
                            // mode, "12a-3" becomes "123". A clip with no digits, such as "abc",
                            // still reaches setText and leaves the field empty.
                            for (int i = 0; i < clip.length(); i++) {
                                char charAt = clip.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    stringBuilder.append(charAt);
                                }
                            }
                        } else {
                            stringBuilder.append(clip);
                        }
                        // Replaces the whole field rather than inserting at the cursor, then moves
                        // the cursor to the end of the new text.
                        setText(stringBuilder);
                        setSelection(stringBuilder.length());
                    }
                }
            }
            // Paste is always consumed here, even with no clip or empty text, so the default paste
            // never runs.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    public void setEnterNumber(boolean enterNumber) {
        isEnterNumber = enterNumber;
    }
}
