package com.qualatec.contact.kit.contactbook.ui.menu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import option.OnOptionSelectListener;
import option.OptionItem;
import util.ResourceUtils;

import com.qualatec.baselib.utils.NoScrollLinearLayoutManager;
import com.qualatec.contact.kit.R;

import java.util.ArrayList;

/**
 * A bottom-anchored menu dialog that lists OptionItem choices above a cancel button. Items, the
 * cancel listener and the selection listener are set through chained setters before the dialog is
 * shown. onCreate inflates the layout and wires a MenuAdapter whose row taps call the selection
 * listener. show() pushes the current items into that adapter, and onStart styles the window as a
 * full-width sheet over a dimmed background each time the dialog starts.
 */
@SuppressWarnings("all")
public class MenuDialog<T extends OptionItem> extends Dialog {

    public MenuAdapter<T> adapter;
    public View.OnClickListener cancelListener;
    public ArrayList<T> items = new ArrayList<>();
    public OnOptionSelectListener itemClickListener;

    public MenuDialog(Context context) {
        super(context);
    }

    /**
     * Read only in onCreate, so it must be set before the first show() to reach the button.
     */
    public MenuDialog<T> setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * Read in show(), so a new list takes effect on the next show() call.
     */
    public MenuDialog<T> setItems(ArrayList<T> data) {
        this.items = data;
        return this;
    }

    /**
     * Read at tap time, so it can be set or changed while the dialog is open.
     */
    public MenuDialog<T> setOnOptionSelectListener(OnOptionSelectListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beem_contact_kit_business_card_menu_dialog);
        ConstraintLayout container = findViewById(R.id.dialog_content_container);
        RecyclerView menuRecyclerView = findViewById(R.id.rv_menu);
        TextView cancelButton = findViewById(R.id.bt_cancel);
        NoScrollLinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(getContext());
        menuRecyclerView.setLayoutManager(layoutManager);
        // Built here, and Dialog.show() runs onCreate before the dialog is displayed for the first
        // time, so the adapter exists by the time show() calls setItems.
        adapter = new MenuAdapter<>(getContext());
        adapter.setItemClickListener(new MenuAdapter.OnItemClickListener<T>() {
            @Override
            public void onItemClick(T data, int position) {
                // Selecting an option does not dismiss the dialog. The listener is given only the
                // item, not its position.
                if (itemClickListener == null) return;
                itemClickListener.onOptionSelect(data);
            }
        });
        menuRecyclerView.setAdapter(adapter);
        cancelButton.setOnClickListener(cancelListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window background transparent, so only the inflated layout is drawn. Bottom
        // gravity, full width and wrap-content height then place the content as a sheet along the
        // bottom edge.
        getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColorOrDefault(getContext(), com.qualatec.baselib.R.color.baselib_transparent)));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        float alpha = ResourceUtils.getIntegerValue(getContext(), R.integer.baseLib_bg_alpha_40_night_60);
        // The integer resource is scaled down by ten to get the dim amount. For example, a value
        // of 4 gives 4 / 10 = 0.4.
        layoutParams.dimAmount = Float.parseFloat(alpha / 10 + "");
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the adapter has been created by onCreate. The full item list
        // is re-bound on every show.
        adapter.setItems(items);
    }


}
