/*
 * Bottom dialog that previews one sticker and offers add or cancel. Add passes the sticker to
 * StickerAddListener. The sticker and listener come from the two-argument constructor or the
 * setter; the no-argument constructor leaves both null. onCreateView routes both buttons to this
 * dialog's onClick and loads the preview with Glide.
 */
package com.qualatec.im.conversation.emoticon.sticker;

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
import com.qualatec.im.conversation.emoticon.sticker.bean.StickerBean;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class StickerAddDialog extends BaseBottomDialog implements View.OnClickListener {

    //表情
    public StickerBean sticker;
    public StickerAddListener listener;

    public interface StickerAddListener {
        void onAddClick(StickerBean stickerItem);
    }

    public StickerAddDialog() {
    }

    public StickerAddDialog(StickerBean sticker, StickerAddListener listener) {
        this.listener = listener;
        this.sticker = sticker;
    }

    /**
     * 设置回调选择事件
     */
    public void setOnDialogButtonClickListener(StickerAddListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout params on the XML root are not applied.
        View v = inflater.inflate(R.layout.kit_dialog_sticker_add, null);
        ImageView iv = v.findViewById(R.id.iv_sticker);
        TextView tvAddTo = v.findViewById(R.id.tv_add_to);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);

        tvAddTo.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (sticker != null) {
            // The id "LocalGif", in any case, loads getImage as a GIF. Other stickers load the
            // remote path, as a GIF only if it ends in "gif" in any case, e.g. ".../a.GIF". An
            // empty path leaves the preview blank.
            if ("LocalGif".equalsIgnoreCase(sticker.getId()))//显示本地的gif
                Glide.with(iv).asGif().load(sticker.getImage()).into(iv);
            else {
                String path = sticker.getRemoteImage();
                if (!TextUtils.isEmpty(path)) {
                    if (path.toLowerCase().endsWith("gif")) {
                        Glide.with(iv).asGif().load(path).into(iv);
                    } else {
                        Glide.with(iv).load(path).into(iv);
                    }
                }
            }
        }
        return v;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog only when a listener is set; only add calls it.
        if (listener != null) {
            if (v.getId() == R.id.tv_add_to) {
                listener.onAddClick(sticker);
            }
            dismiss();
        }
        // The click is tracked whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
