/*
 * Shows a bottom sheet for choosing one of three map display modes. Selecting a tab posts its
 * index on the LiveDataBus channel "ADD_ORTHER_STICKER" and stores it in the MMKV store
 * "location_model", keyed by the current user id. onCreate opens the store, onCreateDialog builds
 * and caches the sheet with its listeners, and onStart sets the tab titles and then restores the
 * saved tab. The close icon cancels the dialog.
 */
package com.qualatec.im.conversation.plugin.location;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import util.ResourceUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.manager.IMCenter;
import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.mmkv.MMKV;

import bus.LiveDataBus;

import com.flyco.tablayout.listener.OnTabSelectListener;

/*
 * 选择地图类型
 */
public class LocationModelDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Cached so the inflated view and its listeners are created only once per fragment instance.
     */
    private BottomSheetDialog bottomSheetDialog;
    private ImageView iv_close;
    private SegmentTabLayout tablayout_model;
    private MMKV modelStore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
        modelStore = MMKV.mmkvWithID("location_model");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            getDialog().cancel();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Later calls return the same dialog without inflating again.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            View view = View.inflate(getContext(), R.layout.kit_layout_location_model, null);
            tablayout_model = view.findViewById(R.id.tablayout_model);
            iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(this);
            tablayout_model.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int pos) {
                    // Index order follows the tab data set in onStart: 0 map, 1 hybrid, 2
                    // satellite.
                    LiveDataBus.getInstance().channel("ADD_ORTHER_STICKER").post(pos);
                    // Keyed by user id, so each signed-in account keeps its own choice.
                    modelStore.putInt(IMCenter.getInstance().getCurrentUserId(), pos);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            bottomSheetDialog.setContentView(view);
        }
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Titles are set before restoring the selection so that the saved index has a tab to
        // select.
        tablayout_model.setTabData(new String[]{
                ResourceUtils.getStringRes(R.string.kit_location_model_map),
                ResourceUtils.getStringRes(R.string.kit_location_model_hybrid),
                ResourceUtils.getStringRes(R.string.kit_location_model_satellite)
        });
        // A result of -1 means this user has saved nothing, so the default tab is left as it is.
        int model = modelStore.getInt(IMCenter.getInstance().getCurrentUserId(), -1);
        if (model != -1) tablayout_model.setCurrentTab(model);
    }
}
