/*
 * Shows an app-update prompt built from the fragment arguments (two download addresses, a version
 * string and a release note) and opens the store or a link when the user accepts. Callers
 * configure the public setters and listeners before the view is created, because onCreateView
 * reads closeVisible, laterButtonText, upgradeFrom and upgradeType once while wiring the buttons.
 * Every button press and each view creation sends an analytics event tagged with upgradeFrom and
 * upgradeType. onStart then makes the window full width with a transparent background. onDismiss
 * reports every way the dialog closes to the optional dismiss listener.
 */
package com.qualatec.im.setting.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import app.common.AppStoreLauncher;
import app.util5.EmptyPlaceholder;
import util.ResourceUtils;

import app.analytics.AnalyticsTracker;

import com.qualatec.im.main.R;

public class DownloadAppDialog extends DialogFragment {

    public ConstraintLayout outerContentLayout;
    public ConstraintLayout contentLayout;
    public Button updateNowButton;
    public TextView updateLaterButton;
    public TextView versionView;
    public TextView contentView;
    public ImageView logoView;
    public ImageView closeButton;
    public EmptyPlaceholder helper = new EmptyPlaceholder();
    public DismissListener dismissListener;
    public UpdateClickListener updateClickListener;
    public UpdateLaterClickListener laterClickListener;
    /**
     * When this is empty, the layout's own label stays and the later listener is never called;
     * when it equals the app_exit string, a click is logged as "Exit" instead of "Later".
     */
    public String laterButtonText;
    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; the default false
     * hides the close button.
     */
    public boolean closeVisible;

    /**
     * Puts three keys into a small map and tracks it as "updateClick"; null arguments are stored
     * as null values, not skipped.
     */
    private void sendUpdateClickEvent(String from, String type, String button) {
        ArrayMap<String, Object> kv = new ArrayMap<>(3);
        kv.put("upgrade_from", from);
        kv.put("upgrade_type", type);
        kv.put("update_button", button);
        AnalyticsTracker.getInstance().getTracker().track("updateClick", kv);
    }

    private void sendUpgradePopupShowEvent(String from, String type) {
        ArrayMap<String, Object> kv = new ArrayMap<>(2);
        kv.put("upgrade_from", from);
        kv.put("upgrade_type", type);
        AnalyticsTracker.getInstance().getTracker().track("upgradeNotificationPopupShow", kv);
    }

    /**
     * Both values tag every event this dialog sends and stay null until their setters run.
     */
    public String upgradeFrom;
    public String upgradeType;

    /**
     * Only 2 maps to "force"; any other value, such as 0 or 1, gives "suggest".
     */
    private String toUpgradeTypeName(int type) {
        if (type == 2) {
            return "force";
        }
        return "suggest";
    }

    public void setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public void setUpgradeFrom(String upgradeFrom) {
        this.upgradeFrom = upgradeFrom;
    }

    public void setLaterButtonText(String laterButtonText) {
        this.laterButtonText = laterButtonText;
    }

    /**
     * Stores the event name, not the raw int, so later events send "force" or "suggest".
     */
    public void setUpgradeType(int type) {
        this.upgradeType = toUpgradeTypeName(type);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments bundle and its "download_note" entry must be present, since both are
        // dereferenced below; other missing keys simply yield null strings.
        Bundle bundle = getArguments();
        String downLoadUrl = bundle.getString("download_url");
        String dUrl = bundle.getString("d_url");
        String downloadVersion = bundle.getString("download_version");
        String downloadContent = bundle.getString("download_note");
        String remark = downloadContent;
        // Inflated without a parent, so the window size comes from onStart rather than from
        // container layout params.
        View view = inflater.inflate(R.layout.dialog_download_app, null);
        outerContentLayout = view.findViewById(R.id.dialog_content_out);
        contentLayout = view.findViewById(R.id.dialog_content);
        updateNowButton = view.findViewById(R.id.btn_update_now);
        versionView = view.findViewById(R.id.tv_version);
        contentView = view.findViewById(R.id.tv_content);
        logoView = view.findViewById(R.id.logo);
        TextView new_version = view.findViewById(R.id.new_version);
        String desc = ResourceUtils.getFormattedString(R.string.app_beemwork_has_new_version, "Quillo");
        new_version.setText(desc);
        String abnormalContent = remark;
        // Both "<br>" and "<br/>" become a line break.
        remark = abnormalContent.replace("<br>", "\n").replace("<br/>", "\n");
        contentView.setText(remark);
        versionView.setText(downloadVersion);
        logoView.setImageResource(R.mipmap.app_ic_setting_logo);
        updateLaterButton = view.findViewById(R.id.btn_update_later);
        closeButton = view.findViewById(R.id.close);
        // The close button is shown only when closeVisible was set beforehand; otherwise it is
        // removed from layout with GONE.
        if (closeVisible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(laterButtonText)) {
            updateLaterButton.setText(laterButtonText);
        }
        // Only taps outside the dialog are blocked from cancelling; nothing here changes whether
        // the back key cancels.
        getDialog().setCanceledOnTouchOutside(false);
        // The callback runs first, then the store or link opens, then the click is logged; this
        // button does not dismiss the dialog.
        updateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateClickListener != null) {
                    updateClickListener.onUpdateNow();
                }
                AppStoreLauncher.openStoreOrUrl(getActivity(), downLoadUrl, dUrl);
                sendUpdateClickEvent(upgradeFrom, upgradeType, "Now");
            }
        });
        updateLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The later callback fires only when a custom label was supplied and a listener is
                // set, but the click is still logged and the dialog still closes.
                if (!TextUtils.isEmpty(laterButtonText) && laterClickListener != null) {
                    laterClickListener.onUpdateLater();
                }
                String actionName;
                if (TextUtils.equals(laterButtonText, getString(R.string.app_exit))) {
                    actionName = "Exit";
                } else {
                    actionName = "Later";
                }
                sendUpdateClickEvent(upgradeFrom, upgradeType, actionName);
                // Allowing state loss keeps a late click, after the activity saved its state, from
                // throwing.
                dismissAllowingStateLoss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon is always logged as "Exit", whatever the later button's label.
                sendUpdateClickEvent(upgradeFrom, upgradeType, "Exit");
                dismissAllowingStateLoss();
            }
        });
        // Logged on every view creation, so a recreated fragment logs the popup again.
        sendUpgradePopupShowEvent(upgradeFrom, upgradeType);
        return view;
    }

    /**
     * Runs for every dismissal, whether from the buttons, the close icon or a cancel.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();

        //改变宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dim comes from an integer resource scaled by a tenth; for example, a value of 4
        // gives a dim amount of 0.4.
        float alpha = ResourceUtils.getIntegerValue(getContext(), R.integer.baseLib_bg_alpha_40_night_60) / 10f;
        params.dimAmount = alpha;
        window.setAttributes(params);
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnUpdateClickListener(UpdateClickListener listener) {
        this.updateClickListener = listener;
    }

    public void setOnUpdateLaterClickListener(UpdateLaterClickListener listener) {
        this.laterClickListener = listener;
    }

    public interface DismissListener {
        void onDismissed(DownloadAppDialog dialog);
    }

    public interface UpdateClickListener {
        void onUpdateNow();
    }

    public interface UpdateLaterClickListener {
        void onUpdateLater();
    }
}
