package com.qualatec.kit.widget.dialog;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.RcDialogBottomSelectBinding;

/**
 * Bottom sheet with a column of text items and a cancel row. A tap on an item closes the sheet and
 * reports the item's index to the OnSelectListener. Items and their colours come from the builder
 * and are kept in the arguments; a sheet recreated without a listener closes itself.
 */
public class BottomSelectDialog extends BaseBottomDialog {

    private static final String ARG_ITEMS = "items";
    private static final String ARG_TEXT_COLORS = "item_text_colors";

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.rc_dialog_bottom_select;
    }

    @Override
    public void bindViews(View view) {
        RcDialogBottomSelectBinding binding = RcDialogBottomSelectBinding.bind(view);
        Bundle args = getArguments();
        String[] items = args != null ? args.getStringArray(ARG_ITEMS) : null;
        int[] textColors = args != null ? args.getIntArray(ARG_TEXT_COLORS) : null;
        if (onSelectListener == null) {
            // Recreated by the system: the caller's listener is gone, so nothing could act on a tap.
            dismissAllowingStateLoss();
            return;
        }
        LinearLayout itemContainer = binding.itemContainer;
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.removeAllViews();
        if (items != null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    view.getResources().getDisplayMetrics());
            for (int i = 0; i < items.length; i++) {
                TextView itemView = new TextView(view.getContext());
                itemView.setText(items[i]);
                itemView.setGravity(Gravity.CENTER);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setPadding(padding, padding, padding, padding);
                if (textColors != null && i < textColors.length && textColors[i] != 0) {
                    itemView.setTextColor(ContextCompat.getColor(view.getContext(), textColors[i]));
                }
                final int index = i;
                itemView.setOnClickListener(v -> {
                    dismiss();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(index);
                    }
                });
                itemContainer.addView(itemView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        binding.rcDialogBottomItemCancel.setOnClickListener(v -> dismiss());
    }

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public static class BottomSelectDialogBuilder {
        private String[] items;
        private int[] itemTextColors;

        public BottomSelectDialogBuilder setItems(String[] items) {
            this.items = items;
            return this;
        }

        /** Colour resource ids, one per item; 0 keeps the default text colour. */
        public BottomSelectDialogBuilder setItemTextColors(int[] itemTextColors) {
            this.itemTextColors = itemTextColors;
            return this;
        }

        @NonNull
        public BottomSelectDialog build() {
            BottomSelectDialog dialog = new BottomSelectDialog();
            Bundle args = new Bundle();
            args.putStringArray(ARG_ITEMS, items);
            args.putIntArray(ARG_TEXT_COLORS, itemTextColors);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
