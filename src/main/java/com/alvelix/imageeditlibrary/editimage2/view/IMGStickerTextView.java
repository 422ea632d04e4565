package com.alvelix.imageeditlibrary.editimage2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import imageedit.StickerText;

/** A text sticker: its text and colour shown in a TextView. */
public class IMGStickerTextView extends IMGStickerView {

    private TextView textView;
    private StickerText text;

    public IMGStickerTextView(@NonNull Context context) {
        super(context);
    }

    public IMGStickerTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateContentView(Context context) {
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    public TextView getTextView() {
        return textView;
    }

    public StickerText getText() {
        return text;
    }

    public void setText(StickerText text) {
        this.text = text;
        if (text != null) {
            textView.setText(text.getText());
            textView.setTextColor(text.getColor());
        } else {
            textView.setText(null);
        }
    }
}
