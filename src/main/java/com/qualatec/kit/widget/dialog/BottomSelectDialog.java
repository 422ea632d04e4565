package com.qualatec.kit.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;

/**
 * Bottom sheet that lists the builder's items one per row, with a cancel row below. Tapping an
 * item reports its index to the listener and closes the sheet.
 */
public class BottomSelectDialog extends BaseBottomDialog {

    private String[] items = new String[0];

    /** Color resource ids, one per item; a missing entry keeps the default text color. */
    private int[] itemTextColors;

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_dialog_bottom_select, container, false);
        LinearLayout itemContainer = view.findViewById(R.id.item_container);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            TextView itemView = new TextView(inflater.getContext());
            itemView.setText(items[i]);
            itemView.setGravity(Gravity.CENTER);
            int padding = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
            itemView.setPadding(padding, padding, padding, padding);
            if (itemTextColors != null && i < itemTextColors.length && itemTextColors[i] != 0) {
                itemView.setTextColor(ContextCompat.getColor(inflater.getContext(), itemTextColors[i]));
            }
            itemView.setOnClickListener(v -> {
                if (onSelectListener != null) {
                    onSelectListener.onSelect(index);
                }
                dismiss();
            });
            itemContainer.addView(itemView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.findViewById(R.id.rc_dialog_bottom_item_cancel).setOnClickListener(v -> dismiss());
        return view;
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

        public BottomSelectDialogBuilder setItemTextColors(int[] itemTextColors) {
            this.itemTextColors = itemTextColors;
            return this;
        }

        public BottomSelectDialog build() {
            BottomSelectDialog dialog = new BottomSelectDialog();
            if (items != null) {
                dialog.items = items;
            }
            dialog.itemTextColors = itemTextColors;
            return dialog;
        }
    }
}
