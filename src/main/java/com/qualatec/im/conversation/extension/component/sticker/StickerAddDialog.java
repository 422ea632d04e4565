/*
 * Bottom dialog that previews one sticker and offers add and cancel buttons. onCreateView inflates
 * the layout, routes both buttons to onClick and loads the preview with Glide. A local GIF is
 * loaded by its image; any other sticker is loaded by its remote URI. In onClick, the add button
 * passes the stored sticker to the listener, and either button then dismisses the dialog. Both
 * steps happen only when a listener is set, so with no listener neither button closes the dialog.
 */
package com.qualatec.im.conversation.extension.component.sticker;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.sticker.bean.StickerBean;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StickerAddDialog extends BaseBottomDialog implements View.OnClickListener {
    public OnStickerAddListener listener;

    public StickerBean sticker;

    /**
     * Leaves sticker and listener null. There is no setter for the sticker, so a dialog built this
     * way shows no preview; the listener can still be supplied through
     * setOnDialogButtonClickListener.
     */
    public StickerAddDialog() {

    }

    public StickerAddDialog(StickerBean sticker, OnStickerAddListener listener) {
        this.listener = listener;
        this.sticker = sticker;
    }

    public void setOnDialogButtonClickListener(OnStickerAddListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (listener != null) {
            int id = view.getId();
            if (id == R.id.tv_add_to) {
                listener.onStickerAdded(sticker);
            }
            // Runs for both the add and the cancel button, but only inside the listener check.
            dismiss();
        }
        // The tracking call runs on every click, whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the root element's XML layout params are not resolved
        // against a parent.
        View view = inflater.inflate(R.layout.kit_dialog_sticker_add, null);
        ImageView imageView = view.findViewById(R.id.iv_sticker);
        TextView addTo = view.findViewById(R.id.tv_add_to);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        addTo.setOnClickListener(this);
        cancel.setOnClickListener(this);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (sticker != null) {
            String uid = sticker.getId();
            // The id is compared ignoring case, so "localgif" also takes this branch and its image
            // is loaded as a GIF directly.
            if (null != uid && uid.equalsIgnoreCase("LocalGif")) {
                Glide.with(imageView).asGif().load(sticker.getImage()).into(imageView);
            } else {
                String uri = sticker.getRemoteImage(getContext());
                // With a null or empty URI nothing is loaded and the preview stays blank.
                if (!TextUtils.isEmpty(uri)) {
                    // The URI is lower-cased first, so "a.GIF" counts as a GIF. Any URI ending in
                    // the letters "gif" matches, with or without a dot.
                    if (uri.toLowerCase().endsWith("gif")) {
                        Glide.with(imageView).asGif().load(uri).into(imageView);
                    } else {
                        Glide.with(imageView).load(uri).into(imageView);
                    }
                }
            }
        }
        return view;
    }

    public interface OnStickerAddListener {
        void onStickerAdded(StickerBean sticker);
    }
}
