package input;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView;

import imageedit.StickerText;

/**
 * The sticker editor's text entry: the user types a text sticker's text; on done a non-blank text goes to the
 * callback (in the colour of the text being edited, white for a new one), with the sticker being edited if any.
 */
public class TextInputDialog extends Dialog {

    public interface Callback {
        void onText(StickerText text, boolean editable, IMGStickerTextView view);
    }

    private final boolean editable;
    private final IMGStickerTextView view;
    private final Callback callback;
    private final EditText editText;
    private int color = Color.WHITE;

    public TextInputDialog(Context context, boolean editable, IMGStickerTextView view, Callback callback) {
        super(context);
        this.editable = editable;
        this.view = view;
        this.callback = callback;
        editText = new EditText(context);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setSingleLine(true);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            done();
            return true;
        });
        setContentView(editText);
    }

    public void setInitialText(StickerText text) {
        if (text == null) {
            return;
        }
        color = text.getColor();
        editText.setText(text.getText());
        editText.setSelection(editText.length());
    }

    private void done() {
        String text = editText.getText().toString();
        if (!TextUtils.isEmpty(text.trim()) && callback != null) {
            callback.onText(new StickerText(text, color), editable, view);
        }
        dismiss();
    }
}
