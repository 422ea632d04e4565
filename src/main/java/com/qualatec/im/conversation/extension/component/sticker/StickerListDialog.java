/*
 * Bottom sheet with two tabs, browse and create, each backed by a page object built from the
 * inflated root view. onCreateView builds both pages, checks the read and write external-storage
 * permissions, and loads the create page's data at once if they are held. Otherwise it requests
 * them with code 100. onViewCreated selects the browse tab. Tapping the create tab switches to it
 * only when the permissions are held, and otherwise requests them again. A granted result loads
 * the creator's data, a refusal shows a denial tip, and onDestroyView releases the browse page.
 */
package com.qualatec.im.conversation.extension.component.sticker;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.sticker.viewmodel.StickerBrowseViewModel;
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import stickerpage.StickerBrowsePage;
import stickerpage.StickerCreatePage;
import util.ResourceUtils;
import app.util5.PermissionUtils;

public class StickerListDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {
    public StickerBrowsePage browser;
    public StickerCreatePage creator;
    public TextView browseText;
    public TextView createText;
    public View rootView;
    public TextView powerText;
    /**
     * Both storage permissions are always checked and requested together as one array.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Returns null before onCreateView has built the browse page, or when that page returns no
     * view model.
     */
    public StickerBrowseViewModel getViewModel() {
        StickerBrowseViewModel viewModel = null;
        if (browser != null) {
            viewModel = browser.getViewModel();
        }
        return viewModel;
    }

    /**
     * true selects browse: the power text is shown, the browse label gets the highlight colour and
     * underline, and only the browse page is visible. false mirrors this for create and hides the
     * power text. This relies on the fields assigned in onCreateView, so it must not be called
     * before that method has run.
     */
    public final void switchTab(boolean b) {
        if (b) {
            powerText.setVisibility(View.VISIBLE);
            browseText.setTextColor(getContext().getResources().getColor(R.color.kit_gif_search_cancel_color));
            createText.setTextColor(getContext().getResources().getColor(R.color.kit_reference_link_title));
            browseText.setBackgroundResource(R.drawable.kit_sticker_under_line_shape);
            createText.setBackgroundResource(R.color.baselib_transparent);
            browser.setVisible(true);
            creator.setVisible(false);
        } else {
            powerText.setVisibility(View.GONE);
            browseText.setTextColor(getContext().getResources().getColor(R.color.kit_reference_link_title));
            createText.setTextColor(getContext().getResources().getColor(R.color.kit_gif_search_cancel_color));
            createText.setBackgroundResource(R.drawable.kit_sticker_under_line_shape);
            browseText.setBackgroundResource(R.color.baselib_transparent);
            browser.setVisible(false);
            creator.setVisible(true);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tv_browse) {
            switchTab(true);
        } else if (id == R.id.tv_create) {
            // When the permissions are missing, the tab does not switch, even after they are
            // granted. onRequestPermissionsResult only loads the creator's data, so the user has
            // to tap create again.
            if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
                switchTab(false);
            } else {
                // Code 100 is the value onRequestPermissionsResult checks for.
                PermissionUtils.requestPermissions(this, permissions, 100);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kit_layout_sticker_dialog, container);
        browseText = rootView.findViewById(R.id.tv_browse);
        createText = rootView.findViewById(R.id.tv_create);
        powerText = rootView.findViewById(R.id.sticker_power_text);
        // Both pages receive the same root view and this fragment, so they work on views inside
        // the one shared layout.
        browser = new StickerBrowsePage(rootView, this);
        creator = new StickerCreatePage(rootView, this);
        // The create page loads its data here only when permission is already held at creation
        // time; otherwise it loads once request 100 is granted.
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            creator.loadData();
        } else {
            PermissionUtils.requestPermissions(this, permissions, 100);
        }
        browseText.setOnClickListener(this);
        createText.setOnClickListener(this);
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the sheet even after the host's state has been
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Lets back presses and touches outside the sheet cancel it.
        setCancelable(true);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // browser stays null if the view was never created, so it is released only when it exists.
        if (browser != null) {
            browser.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permissions parameter hides the field, so this check uses the array returned with
        // the result, not the field.
        if (!PermissionUtils.hasPermissions(getActivity(), permissions)) {
            if (requestCode == 100) {
                // The denial tip appears only for request code 100; refusals with any other code
                // are silent.
                PermissionUtils.showPermissionDeniedTip(getActivity(), permissions, grantResults, ResourceUtils.getString(R.string.kit_permission_storage_required_toast, "Acme"));
            }
        } else if (requestCode == 100 && creator != null) {
            creator.loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        browser.setVisible(true);
        // Every time the view is created, it opens on the browse tab.
        switchTab(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
