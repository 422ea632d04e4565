/*
 * Bottom sheet with two tabs: browsing stickers, driven by StickerBrowseView, and creating one
 * from the photo album, driven by StickerAlbumPicker, both built on the inflated root view. The
 * album picker is set up only once PermissionUtils reports the required permissions held. It is
 * set up at once when they are already granted; otherwise they are requested, both in onCreateView
 * and when the create tab is tapped. updateTabState swaps tab colors and underline, shows the
 * power text on browse only, and switches which controller's content is visible. The sheet opens
 * on the browse tab, passes dismissal on to an outside listener, and releases the browse
 * controller when its view is destroyed.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.emoticon.sticker.viewmodel.StickerBrowseViewModel;
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.sticker.browse.StickerAlbumPicker;
import app.sticker.browse.StickerBrowseView;

import app.util5.PermissionUtils;

public class StickerListDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    public StickerBrowseView browseController;
    public View rootView;
    public StickerAlbumPicker createController;
    public TextView browseTab;
    public TextView createTab;
    public TextView powerText;

    /**
     * The permission list is read once, when the fragment is constructed, and used for every check
     * and request.
     */
    public final String[] permissions = PermissionUtils.getRequiredPermissions();

    /**
     * Returns null until onCreateView has built the browse controller.
     */
    public StickerBrowseViewModel getBrowseViewModel() {
        if (browseController != null) {
            return browseController.getViewModel();
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kit_layout_sticker_dialog, container);
        browseTab = rootView.findViewById(R.id.tv_browse);
        createTab = rootView.findViewById(R.id.tv_create);
        powerText = rootView.findViewById(R.id.sticker_power_text);
        browseController = new StickerBrowseView(rootView, this);
        createController = new StickerAlbumPicker(rootView, this);
        // Without the permissions the picker's setupView waits for the grant callback; a denial
        // leaves it not set up.
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            createController.setupView();
        } else {
            PermissionUtils.requestPermissions(this, PermissionUtils.getAlbumRationale(getContext()), permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    createController.setupView();
                }
            });
        }
        browseTab.setOnClickListener(this);
        createTab.setOnClickListener(this);
        // dismissAllowingStateLoss lets the close button work even after state is saved, where
        // dismiss would throw.
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Back press and touches outside the sheet can dismiss it.
        setCancelable(true);
        return rootView;
    }

    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The outside listener runs after the base class has handled dismissal, and receives the
        // same dialog.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (browseController != null) {
            // The controller is released with its view; onCreateView builds a new one next time.
            browseController.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_browse) {
            updateTabState(true);
        } else if (v.getId() == R.id.tv_create) {
            // With permissions held only the tab switches. Otherwise the grant callback sets up
            // the picker before showing it, and the tab stays unchanged until all are granted.
            if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
                updateTabState(false);
            } else {
                PermissionUtils.requestPermissions(this, PermissionUtils.getAlbumRationale(getContext()), permissions, new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        createController.setupView();
                        updateTabState(false);
                    }
                });
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The active tab gets kit_gif_search_cancel_color and the underline shape; the other gets
     * kit_reference_link_title and a transparent background.
     */
    public final void updateTabState(boolean isBrowse) {
        if (isBrowse) {
            powerText.setVisibility(View.VISIBLE);
            browseTab.setTextColor(getContext().getResources().getColor(R.color.kit_gif_search_cancel_color));
            createTab.setTextColor(getContext().getResources().getColor(R.color.kit_reference_link_title));
            browseTab.setBackgroundResource(R.drawable.kit_sticker_under_line_shape);
            createTab.setBackgroundResource(R.color.baselib_transparent);
            browseController.setContentVisible(true);
            createController.setContentVisible(false);
        } else {
            powerText.setVisibility(View.GONE);
            browseTab.setTextColor(getContext().getResources().getColor(R.color.kit_reference_link_title));
            createTab.setTextColor(getContext().getResources().getColor(R.color.kit_gif_search_cancel_color));
            createTab.setBackgroundResource(R.drawable.kit_sticker_under_line_shape);
            browseTab.setBackgroundResource(R.color.baselib_transparent);
            browseController.setContentVisible(false);
            createController.setContentVisible(true);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so both controllers exist; the sheet always opens on the browse
        // tab.
        browseController.setContentVisible(true);
        updateTabState(true);
    }
}
