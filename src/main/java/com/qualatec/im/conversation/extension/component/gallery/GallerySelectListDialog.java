/*
 * Runs a bottom-sheet gallery picker that keeps the current media selection and hands the view
 * work to a GallerySelectListPresenter, which is built in onCreateView from the config and
 * callback. The Builder splits its settings into two paths: counts, times, tags and modes become a
 * PictureSelectionConfig passed to the constructor, while the target id, the exit-confirmation
 * flag and the initial selection travel in the arguments Bundle and are read back in onCreate.
 * Broadcasts registered in onCreate carry picker results into the presenter or close the dialog,
 * and onDestroy unregisters them. Closing through the close icon or the back key can be routed
 * through a confirmation prompt when a selection exists.
 */
package com.qualatec.im.conversation.extension.component.gallery;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import broadcast.BroadcastManager;

import com.qualatec.common.business.widget.interf.IGallerySelectListCompleteCallback;
import com.qualatec.im.conversation.R;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.contact.kit.contactbook.ui.dialog.BaseBottomSheetDialogFragment;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import gallerylist.GallerySelectListPresenter;

import selection.SelectionConfigFactory;

import util.ResourceUtils;
import app.util5.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as its own key listener so the back key can be intercepted before the dialog cancels
 * itself.
 */
public class GallerySelectListDialog extends BaseBottomSheetDialogFragment implements DialogInterface.OnKeyListener {

    public String targetId;
    /**
     * Starts empty but onCreate replaces it with the "selectList" argument, which may be null when
     * no arguments carry it; onCreateView then puts an empty list back.
     */
    public ArrayList<LocalMedia> selectList = new ArrayList<>();
    public GallerySelectListPresenter presenter;
    public PictureSelectionConfig config;
    public IGallerySelectListCompleteCallback callback;
    /**
     * When true, closing by the close icon or the back key goes through requestExit, so a
     * non-empty selection asks for confirmation first.
     */
    public boolean exitWithoutSelectedMedias;
    public View rootView;
    /**
     * Non-null only while the confirmation prompt is showing; requestExit uses it to avoid
     * stacking a second prompt.
     */
    public CommonDialog remindDialog;

    /**
     * Routes picker broadcasts by action string; each action handled here must also be in the
     * filter built in onCreate, or it never arrives.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            switch (intent.getAction()) {
                case "com.luck.picture.lib.action.selected.data":
                    // 多图选择回调
                    Bundle extras = intent.getExtras();
                    if (presenter != null) {
                        presenter.onSelectedData(extras);
                    }
                    break;
                case "com.luck.picture.lib.action.preview.compression":
                    // 图片压缩回调
                    dismissAllowingStateLoss();
                    break;
                // The config check repeats the condition used when registering, so a delivery of
                // this action is acted on only for the calendar source key, but the dialog is
                // closed in either case.
                case "select_calendar_media_attachments":
                    if (callback != null && config != null &&
                            TextUtils.equals(config.sourceKey,
                                    "select_calendar_media_attachments")) {
                        Bundle bundle = intent.getExtras();
                        if (bundle != null) {
                            ArrayList<LocalMedia> localMedias = bundle
                                    .getParcelableArrayList("selectImages");
                            // An empty or missing list skips the presenter, so nothing is reported
                            // as selected.
                            if (localMedias != null && localMedias.size() > 0) {
                                // 本地的媒体文件选择回调
                                presenter.onMediasSelected(localMedias);
                            }
                        }
                    }
                    // Runs even when the extras held no media, so this broadcast always closes the
                    // dialog.
                    dismissAllowingStateLoss();
                    break;
            }
        }
    };

    public GallerySelectListDialog() {
    }

    /**
     * Copies only selected fields onto a fresh dialog config from SelectionConfigFactory rather
     * than keeping the caller's object.
     */
    public GallerySelectListDialog(IGallerySelectListCompleteCallback callback, PictureSelectionConfig config) {
        this.config = SelectionConfigFactory.createDialogConfig();
        this.config.minSelectNum = config.minSelectNum;
        this.config.maxSelectNum = config.maxSelectNum;
        this.config.previewEnabled = config.previewEnabled;
        this.config.selectionMode = config.selectionMode;

        // Both times zero means no time range; sourceKey is then not copied either, so, for
        // example, a calendar source key with zero times does not register the calendar action in
        // onCreate.
        if (config.startTime == 0 && config.endTime == 0) {
            this.config.timeRangeEnabled = false;
            this.config.customTag = null;
        } else {
            this.config.sourceKey = config.sourceKey;
            this.config.timeRangeEnabled = true;
            this.config.startTime = config.startTime;
            this.config.endTime = config.endTime;
            this.config.customTag = config.customTag;
        }

        // A null callback leaves the field at its default null instead of overwriting it.
        if (callback != null) {
            this.callback = callback;
        }
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetId() {
        return this.targetId;
    }

    public ArrayList<LocalMedia> getSelectList() {
        return selectList;
    }

    /**
     * An empty selection dismisses at once; otherwise a non-cancelable prompt is shown whose
     * positive button dismisses this dialog and whose negative button only closes the prompt.
     */
    public final void requestExit() {
        if (selectList == null || selectList.size() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        // A prompt is already showing, so a second tap or back press does nothing.
        if (remindDialog != null) {
            return;
        }

        final GallerySelectListDialog dialog = this;
        remindDialog = new CommonDialog.Builder()
                .setCancelable(false)
                .setTitle(R.string.tip)
                .setCanceledOnTouchOutside(false)
                .setContent(ResourceUtils.getString(R.string.beem_conversation_remind_select_media_exit))
                .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v, Bundle args) {
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onNegativeClick(View v, Bundle args) {
                    }
                })
                .setOnDismissListener(di -> onRemindDismissed(di))
                .build();
        // Uses the child fragment manager so the prompt belongs to this dialog fragment.
        remindDialog.show(dialog.getChildFragmentManager(), "remindDialog");
    }

    private void onRemindDismissed(DialogInterface dialog) {
        remindDialog = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created here, after onCreate has applied the arguments, so it sees the
        // initial selection and config; onActivityCreated relies on it already existing.
        rootView = inflater.inflate(R.layout.kit_layout_gallery_select_dialog, container);
        // Guards against a missing "selectList" argument, which onCreate assigns as null.
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        presenter = new GallerySelectListPresenter(this, rootView, config, callback);
        View closeImg = rootView.findViewById(R.id.iv_close);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (exitWithoutSelectedMedias) {
                    requestExit();
                } else {
                    dismissAllowingStateLoss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The dialog may be absent when the fragment is not shown as a dialog, so the key listener
        // is attached only when it exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
        setCancelable(true);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the selection saved by onSaveInstanceState, copying into the existing list
        // rather than replacing the reference, then asks the presenter to redraw.
        if (savedInstanceState != null) {
            ArrayList<LocalMedia> source = savedInstanceState.getParcelableArrayList("curSelectList");
            if (source != null && source.size() > 0) {
                this.selectList.clear();
                this.selectList.addAll(source);
                if (getPresenter() != null) {
                    getPresenter().refreshSelectList();
                }
            }
        }
    }

    public GallerySelectListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty list is not saved, so restoring it leaves whatever onCreate and onCreateView
        // set up.
        if (this.selectList != null && this.selectList.size() > 0) {
            outState.putParcelableArrayList("curSelectList", this.selectList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Returns early when every requested permission is now held; only a denial reaches the
        // switch.
        if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
            return;
        }

        // Request code 1000 is the storage request; other codes are ignored here.
        switch (requestCode) {
            // storage permission request
            case 1000:
                PermissionUtils.handleDeniedPermissions(getActivity(), permissions,
                        grantResults,
                        ResourceUtils.formatString(R.string.kit_permission_storage_required_toast,
                                "Nimbus")
                );
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Unregisters with the full set of three actions even if the calendar one was never added
        // in onCreate.
        if (receiver != null) {
            BroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver,
                    new String[]{
                            "com.luck.picture.lib.action.selected.data",
                            "com.luck.picture.lib.action.preview.compression",
                            "select_calendar_media_attachments"
                    });
            // Nulling the receiver makes a repeated onDestroy skip the unregister call.
            receiver = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the target id, the exit flag and the selection list come through arguments; an
        // empty target id keeps the current one.
        Bundle args = getArguments();
        if (args != null) {
            String targetId = args.getString("targetId");
            if (!TextUtils.isEmpty(targetId)) {
                setTargetId(targetId);
            }
            exitWithoutSelectedMedias = args.getBoolean("ExitWithoutSelectedMedias", false);
            selectList = args.getParcelableArrayList("selectList");
        }
        List<String> filter = new ArrayList<>();
        filter.add("com.luck.picture.lib.action.selected.data");
        filter.add("com.luck.picture.lib.action.preview.compression");
        // The calendar action is listened for only when the config carries that source key, which
        // the constructor copies only when a time range is set.
        if (config != null && TextUtils.equals(config.sourceKey,
                "select_calendar_media_attachments")) {
            filter.add("select_calendar_media_attachments");
        }
        // Registration happens on every onCreate and is balanced by the unregister in onDestroy.
        BroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Lets the presenter react to every dismissal, whichever path closed the dialog.
        super.onDismiss(dialog);
        if (presenter != null) {
            presenter.onDismiss();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes the back key only when confirmation is enabled; returning false otherwise keeps
        // the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && exitWithoutSelectedMedias) {
            requestExit();
            return true;
        }

        return false;
    }

    /**
     * Collects settings with defaults of 0 to 9 items, preview on, selection mode 2 and original
     * mode off, then produces the dialog through build.
     */
    public static class Builder {

        public boolean previewEnabled;
        public int minSelectNum;
        public int maxSelectNum;
        public int selectMode;
        public boolean originalMode;
        public String sourceKey;
        public String customTag;
        public long startTime;
        public long endTime;
        public Bundle arguments;
        public IGallerySelectListCompleteCallback callback;

        public Builder() {
            minSelectNum = 0;
            maxSelectNum = 9;
            previewEnabled = true;
            selectMode = 2;
            originalMode = false;
        }

        public Builder setCallback(IGallerySelectListCompleteCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Copies the builder fields into a factory config and passes it to the constructor, which
         * keeps only some of them; arguments are attached only if a Bundle-backed setter was
         * called.
         */
        public GallerySelectListDialog build() {
            PictureSelectionConfig config = SelectionConfigFactory.createBuilderConfig();
            config.minSelectNum = minSelectNum;
            config.maxSelectNum = maxSelectNum;
            config.startTime = startTime;
            config.endTime = endTime;
            config.customTag = customTag;
            config.sourceKey = sourceKey;
            config.previewEnabled = previewEnabled;
            config.selectionMode = selectMode;
            config.originalEnabled = originalMode;

            GallerySelectListDialog galleryVideoSelectListDialog =
                    new GallerySelectListDialog(callback,
                            config);
            if (arguments != null) {
                galleryVideoSelectListDialog.setArguments(arguments);
            }
            return galleryVideoSelectListDialog;
        }

        /**
         * Lazily creates the shared arguments Bundle, which setSelectList and setTargetId reuse.
         */
        public Builder setExitWithoutSelectedMedias(boolean exitWithoutSelectedMedias) {
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putBoolean("ExitWithoutSelectedMedias", exitWithoutSelectedMedias);
            return this;
        }

        /**
         * A null list is ignored, leaving any earlier selection in the Bundle.
         */
        public Builder setSelectList(ArrayList<? extends Parcelable> parcelableArrayList) {
            if (parcelableArrayList == null) {
                return this;
            }
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putParcelableArrayList("selectList", parcelableArrayList);
            return this;
        }

        /**
         * An empty or null id is ignored, matching onCreate, which also skips empty ids.
         */
        public Builder setTargetId(String targetId) {
            if (TextUtils.isEmpty(targetId)) {
                return this;
            }
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putString("targetId", targetId);
            return this;
        }

        /**
         * Matters only together with a non-zero start or end time, because the constructor drops
         * sourceKey when both are zero.
         */
        public Builder setSourceKey(String sourceKey) {
            this.sourceKey = sourceKey;
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        public Builder setCustomTag(String customTag) {
            this.customTag = customTag;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            this.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setMinSelectNum(int minSelectNum) {
            this.minSelectNum = minSelectNum;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            this.selectMode = selectMode;
            return this;
        }
    }

}
