/*
 * Camera screen that takes photos and records video, with a strip of local gallery media that can
 * be single- or multi-selected. onCreate registers the CameraViewModel state stream, reads a
 * GallerySelectPictureParam from the intent and then sets up the gallery, the close button and
 * CameraXView. Capture and record results go one of two ways: they join the gallery's
 * multi-selection, or routeToPreview opens the preview page with copies of the media plus comment
 * and mention text keyed by media path. The preview page reports back through a LiveDataBus event
 * matched by this activity's hashCode, and through onActivityResult for the original-image flag.
 * mClosing decides whether capture stops in onPause or in onDestroy.
 */
package com.qualatec.im.feature.sight.record;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.ui.RongBaseNoActionbarActivity;
import com.qualatec.im.feature.mention.MentionBlock;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.gallery.SimpleGalleryView;
import com.qualatec.imkit.widget.CameraRootLayout;
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam;
import com.qualatec.kit.picture.gallery.PictureGalleryHelper;
import com.qualatec.protocol.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mention.MentionEditor;
import app.mention.EditorManager;
import app.media.PictureCallbackEvent;
import app.analytics3.ConversationAnalytics;
import app.util5.DensityUtils;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.StatusBarUtils;
import util.ToastUtils;
import bus.LiveDataBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * 拍照与录像的相机页面
 */
@Route(path = "/plugin/gallery/take_picture_video")
public class SightRecordActivity extends RongBaseNoActionbarActivity {

    /**
     * Set by the close button and by back press; while true, onPause leaves capture running and
     * onDestroy stops it instead.
     */
    public boolean mClosing;
    public CameraXView mCameraView;
    public GallerySelectPictureParam mSelectParam;
    public View mCloseView;
    public SimpleGalleryView mGalleryView;
    public TextView mSelectedCountView;
    public View mSelectedCountContainer;
    public CameraViewModel mViewModel;
    /**
     * Written when each status animation ends: true only if that status was END_RECORD.
     * onRecordSuccess uses it to decide whether to open the preview at once or leave it to the
     * animation listener.
     */
    public boolean mSendOnRecordEnd = false;
    /**
     * Keeps scheduleReturn to one pending delayed enableCapture; onReturnDelayed clears it.
     */
    public boolean mReturnDelayed = false;
    /**
     * Recorded video waiting for the END_RECORD animation to finish; cleared once it has been
     * routed to preview.
     */
    public LocalMedia mWaitRecordEndVideoMedia;
    /**
     * Selection cap from the param; shouldInterceptCapture blocks capture once the gallery
     * selection reaches it.
     */
    public int mMaxSize;
    /**
     * Mention blocks keyed by media path, sent to the preview page; filled by saveLocalInfo or the
     * preview callback and emptied by clearLocalState.
     */
    public final HashMap<String, ArrayList<MentionBlock>> mMentionedBlockMap = new HashMap<>();
    public final HashMap<String, String> mCommentMap = new HashMap<>();
    public String mTargetId;
    public int mConversationType;
    /**
     * Original-image flag forwarded to preview; updated from the preview result and reset when
     * multi-selection is cancelled.
     */
    public boolean mIsOriginal = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.rc_activity_sight_record);
        // The state observer is registered before the intent is read, so the view model exists
        // before any view is bound to it.
        initViewModel();
        readIntentParams();
        // readIntentParams has already called finishAndRemoveTask in this case; the remaining
        // setup reads mSelectParam, so it is skipped.
        if (mSelectParam == null) {
            return;
        }
        initListener();
        // initGallery passes mMaxSize to the gallery, so it must run after readIntentParams.
        initGallery();
        initCloseButton();
        initCameraView();
        // Binding needs the preview view that initCameraView just looked up.
        mViewModel.bindPreview(mCameraView.getPreviewView(), this);

        CameraRootLayout cameraRootLayout = (CameraRootLayout) findViewById(R.id.camera_root_layout);
        // The root layout hands its touch events to the gallery view.
        cameraRootLayout.setHandleEventListener(mGalleryView);
    }

    @Override
    public void onDestroy() {
        // Capture was left running in onPause while closing, so it is stopped here.
        if (mClosing) {
            mCameraView.stopCapture();
        }
        // The observer was added with observeForever, which is not tied to the lifecycle, so it
        // must be removed by hand or the bus keeps this activity alive.
        LiveDataBus.get().with("select_picture_call_back", PictureCallbackEvent.class)
                .removeObserver(mPictureObserver);
        clearLocalState();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCameraView.startCapture();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!mClosing) {
            mCameraView.stopCapture();
        }
    }

    @Override
    public void onBackPressed() {
        if (mGalleryView.isSelectionMode()) {
            //相册处于多选模式，先取消多选
            mGalleryView.resetSelection();
            mIsOriginal = false;
        } else {
            super.onBackPressed();
            mClosing = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera and audio come first and the extra permissions are appended after them: with one
        // extra, the array is {CAMERA, RECORD_AUDIO, extra}, and the extra sits at index 2.
        String[] permissions1 = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        String[] permissions2 = PermissionUtils.getExtraPermissions();
        String[] permissions = Arrays.copyOf(permissions1, permissions1.length + permissions2.length);
        System.arraycopy(permissions2, 0,
                permissions, permissions.length - permissions2.length, permissions2.length);
        boolean havePermission = PermissionUtils.hasPermissions(this, permissions);
        // The permission check is repeated on every start, so the screen closes if permissions
        // were revoked while it was in the background.
        if (!havePermission) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code routeToPreview uses when it opens the preview page.
        if (requestCode == 10001 && data != null) {
            //预览页面原图状态回调
            mIsOriginal = data.getBooleanExtra("isOriginal", false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setSystemUiFlag(this, false);
        StatusBarUtils.setNavigationBarColor(this, R.color.black);
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        // Moves the close button below the display cutout; a height of zero or less leaves the
        // layout unchanged. The cast assumes the parent is a RelativeLayout.
        if (mCloseView != null && cutOutHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCloseView.getLayoutParams();
            layoutParams.topMargin = cutOutHeight;
            mCloseView.setLayoutParams(layoutParams);
        }
    }

    private void readIntentParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The same key is used when the param is passed on to the preview page.
        mSelectParam = intent.getParcelableExtra("key_select_param");
        if (mSelectParam == null) {
            finishAndRemoveTask();
            return;
        }
        mMaxSize = mSelectParam.getMaxSize();
        mTargetId = mSelectParam.getTargetId();
        mConversationType = mSelectParam.getConversationType();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(CameraViewModel.class);
        // Observed with this activity as lifecycle owner, so camera events reach onCameraEvent
        // only while the activity is active.
        mViewModel.getStateLiveData().observe(this, this::onCameraEvent);
    }

    public final void initCameraView() {
        mCameraView = findViewById(R.id.cameraView);
        mCameraView.setCameraViewModel(mViewModel);
        mCameraView.setSupportCapture(mSelectParam.getSupportPhotoTaking());
        int maxRecordDuration = mSelectParam.getVideoMaxDuration();
        Logger.get().d("Sight-SightRecordActivity", "getIntent().getIntExtra('maxRecordDuration') = " + maxRecordDuration);
        // A negative duration falls back to 60 * 5 = 300.
        if (maxRecordDuration < 0) {
            maxRecordDuration = 60 * 5;
        }
        mCameraView.setMaxRecordDuration(maxRecordDuration);
        mCameraView.setToastString(ResourceUtils.getStringRes(R.string.kit_sight_reminder));
        mCameraView.setCameraViewListener(new CameraXView.CameraViewListener() {
            @Override
            public void onTouchUp() {
                // Releasing the finger hands touch events back to the gallery.
                mGalleryView.setIntercept(false);
            }

            @Override
            public void onGalleryClick() {
                ConversationAnalytics.getInstance().trackPhotographOpenAlbumClick(mTargetId, mConversationType, "click_album");
                openAlbum();
            }

            @Override
            public void onRecordStart() {
                mSelectedCountContainer.setVisibility(View.GONE);
                ConversationAnalytics.getInstance().trackRecordVideoClick(mTargetId, mConversationType);
            }

            @Override
            public boolean shouldInterceptCapture() {
                // With mMaxSize 9 and 9 items selected, the press vibrates, shows the limit toast
                // and blocks capture.
                if (mGalleryView.getSelectedMediasSize() >= mMaxSize) {
                    mCameraView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                    ToastUtils.showToast(getString(com.qualatec.im.common.R.string.picture_select_max_num, mMaxSize));
                    return true;
                }
                return false;
            }

            @Override
            public void animateStatus(@NonNull RecordStatus partInfo, @NonNull List<Animator> list) {
                // The flag is false only for START_RECORD. With that status, the gallery and the
                // count badge fade with 200 ms animators and become unclickable; with any other
                // status they use 250 ms animators and become clickable again.
                boolean startRecord = partInfo != RecordStatus.START_RECORD;
                AlphaAnimatorFactory animatorFactory = new AlphaAnimatorFactory();
                list.add(animatorFactory.createAlphaAnimator(mGalleryView, startRecord, startRecord ? 250L : 200L));
                list.add(animatorFactory.createAlphaAnimator(mSelectedCountContainer, startRecord, startRecord ? 250L : 200L));
                mGalleryView.setClickable(startRecord);
                mSelectedCountContainer.setClickable(startRecord);
                AnimatorSet animatorSet = new AnimatorSet();
                // The caller's animators and the two alpha animators run together, so the end
                // listener fires after all of them finish.
                animatorSet.playTogether(list);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mSendOnRecordEnd = partInfo == RecordStatus.END_RECORD;
                        // When the video result arrived before this animation ended,
                        // onRecordSuccess parked it here; routing it now and clearing the field
                        // means it opens only once.
                        if (partInfo == RecordStatus.END_RECORD && mWaitRecordEndVideoMedia != null) {
                            routeToPreview(null, mWaitRecordEndVideoMedia);
                            scheduleReturn();
                            mWaitRecordEndVideoMedia = null;
                        }
                    }
                });
                animatorSet.start();
            }
        });
    }

    public final void initCloseButton() {
        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this::onCloseClick);
    }

    public final void initGallery() {
        mGalleryView = findViewById(R.id.gallery_view);
        mGalleryView.setMaxSelectCount(mMaxSize);
        mSelectedCountContainer = findViewById(R.id.selected_count_container);
        mSelectedCountView = (TextView) findViewById(R.id.tv_selected_count);
        mGalleryView.setItemClickListener(new SimpleGalleryView.OnItemClickListener() {
            @Override
            public void onItemClick(LocalMedia clickMedia, boolean isDirectlySelect, List<LocalMedia> selectedList, int clickPosition) {
                // Opens the preview with the entry of selectedList at clickPosition as a single
                // item.
                routeToPreview(null, selectedList.get(clickPosition));
            }

            @Override
            public void onSelectedCountChanged(int size) {
                updateSelectedCountView(size);
            }
        });
        // Shifts the count badge by the change in gallery height so it stays above the list.
        mGalleryView.setOnListScrollListener((oldHeight, height) -> adjustBottomMargin(oldHeight, height));
        // Tapping the badge previews the whole current selection.
        mSelectedCountContainer.setOnClickListener(this::onAlbumClick);
    }


    public final void updateSelectedCountView(int size) {
        mSelectedCountView.setText(String.valueOf(size));
        // A count of 1 to 9 fits a fixed 20dp circle; 10 or more, for example 12, gets a 20dp-high
        // rectangle whose width wraps the text.
        if (size < 10) {
            ViewGroup.LayoutParams layoutParams = mSelectedCountView.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(20.0f);
            layoutParams.width = DensityUtils.dp2px(20.0f);
            mSelectedCountView.setLayoutParams(layoutParams);
            mSelectedCountView.setBackgroundResource(R.drawable.kit_shape_8673fb_circle);
        } else {
            ViewGroup.LayoutParams layoutParams = mSelectedCountView.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(20.0f);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mSelectedCountView.setLayoutParams(layoutParams);
            mSelectedCountView.setBackgroundResource(R.drawable.kit_shape_8673fb_rectangle);
        }
        // A count of zero or less hides the badge.
        if (size <= 0) {
            mSelectedCountContainer.setVisibility(View.GONE);
        } else if (mSelectedCountContainer.getVisibility() != View.VISIBLE) {
            mSelectedCountContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void adjustBottomMargin(int oldHeight, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSelectedCountContainer.getLayoutParams();
        // With oldHeight 300 and height 500 px, the margin becomes 200 plus 140dp in pixels.
        layoutParams.bottomMargin = (height - oldHeight) + DensityUtils.dp2px(140.0f);
        mSelectedCountContainer.setLayoutParams(layoutParams);
    }

    @SensorsDataInstrumented
    public final void onCloseClick(View view) {
        // Set before finish so that the following onPause does not stop capture.
        mClosing = true;
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onAlbumClick(View view) {
        routeToPreview(mGalleryView.getSelectedMedias(), null);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onCameraEvent(CameraState cameraEvent) {
        // Dispatches on the event's name string; names not listed are ignored.
        String eventType = cameraEvent.getName();
        switch (eventType) {
            case "CaptureSuccess":
                CameraState.CaptureSuccess captureSuccessEvent = (CameraState.CaptureSuccess) cameraEvent;
                onCaptureSuccess(captureSuccessEvent.getLocalMedia());
                break;
            case "CaptureError":
                // Capture is re-enabled before the error is handled, so the shutter works again.
                mCameraView.enableCapture();
                CameraState.CaptureError captureErrorEvent = (CameraState.CaptureError) cameraEvent;
                onCaptureError(captureErrorEvent.getPause());
                break;
            case "RecordSuccess":
                mCameraView.setPause(false);
                CameraState.RecordSuccess recordSuccessEvent = (CameraState.RecordSuccess) cameraEvent;
                onRecordSuccess(recordSuccessEvent.getLocalMedia());
                break;
            case "ReRecord":
                mCameraView.startCapture();
                break;
            case "SaveLastFrame":
                mCameraView.captureSnapshot();

                break;
            case "DisplayLastFrame":
                mCameraView.showSnapshot();
                break;
            case "HideLastFrame":
                mCameraView.hidePlaceholderDelayed();
                break;
        }
    }

    private void initListener() {
        enableKeyboardStateListener(true);
        LiveDataBus.get()
                .with("select_picture_call_back", PictureCallbackEvent.class)
                .observeForever(mPictureObserver);
    }

    /**
     * After a photo is taken: in multi-select mode, the photo joins the selection and capture
     * resumes; otherwise the photo opens in the preview and capture is re-enabled after the delay.
     */
    public final void onCaptureSuccess(LocalMedia localVideoMedia) {
        mCameraView.setPause(false);
        if (mGalleryView.isSelectionMode()) {
            mGalleryView.syncMediaSelection(localVideoMedia);
            mCameraView.startCapture();
            mCameraView.enableCapture();
        } else {
            routeToPreview(null, localVideoMedia);
            scheduleReturn();
        }
    }

    public final void onCaptureError(boolean isPause) {
        mCameraView.setPause(isPause);
        // Rebinding the preview restarts the camera stream after the failure.
        mViewModel.bindPreview(mCameraView.getPreviewView(), this);
    }

    public final void onRecordSuccess(LocalMedia localVideoMedia) {
        mCameraView.setPause(false);
        if (mGalleryView.isSelectionMode()) {
            //相册处于多选模式，只更新相册选择状态，不进入预览
            mCameraView.enableCapture();
            mGalleryView.syncMediaSelection(localVideoMedia);
            mCameraView.startCapture();
            mSelectedCountContainer.setVisibility(View.VISIBLE);
        } else {
            // Parked first. If the END_RECORD animation has already ended, it is routed now and
            // the field cleared; otherwise the animation listener routes it. Either way it opens
            // exactly once.
            mWaitRecordEndVideoMedia = localVideoMedia;
            //相册处于单选模式，进入预览
            if (mSendOnRecordEnd) {
                mWaitRecordEndVideoMedia = null;
                routeToPreview(null, localVideoMedia);
                scheduleReturn();
            }
        }
    }

    /**
     * 延迟300毫秒重置CameraView状态，重复调用时只生效一次
     */
    public void scheduleReturn() {
        if (!mReturnDelayed) {
            mReturnDelayed = true;
            // Posted on the camera view, so it runs on the main thread after 300 ms.
            mCameraView.postDelayed(() -> onReturnDelayed(), 300);
        }
    }

    public final void onReturnDelayed() {
        mReturnDelayed = false;
        mCameraView.enableCapture();
    }

    /**
     * Initialized with the instance, so the observer exists before initListener and onDestroy use
     * it.
     */
    public final Observer<PictureCallbackEvent> mPictureObserver = this::handlePictureCallback;

    public final void handlePictureCallback(PictureCallbackEvent event) {
        // Type 0 clears stored edits and the selection, 1 merges edits and restores the returned
        // selection, 2 restores a selection without the page check, and 3 closes the screen.
        switch (event.getType()) {
            case 0:
                // Events carrying a fromPageCode other than the one routeToPreview set from
                // hashCode are ignored.
                if (mGalleryView == null || event.getFromPageCode() != hashCode() || event.getSelectedList() == null) {
                    return;
                }
                clearLocalState();
                mGalleryView.restoreSelection(new ArrayList<>(), false, mSelectParam.getIncludeEditInfo());
                break;
            case 1:
                if (mGalleryView == null || event.getFromPageCode() != hashCode() || event.getSelectedList() == null) {
                    return;
                }
                HashMap<String, ArrayList<MentionBlock>> mentionedBlockMap = event.getMentionedBlockMap();
                if (mentionedBlockMap != null) {
                    // putAll replaces entries for paths that are already stored.
                    mMentionedBlockMap.putAll(mentionedBlockMap);
                }
                HashMap<String, String> commentMap = event.getCommentMap();
                if (commentMap != null) {
                    mCommentMap.putAll(commentMap);
                }
                mGalleryView.restoreSelection(event.getSelectedList(), true, mSelectParam.getIncludeEditInfo());
                break;
            case 2:
                List<LocalMedia> selectedList = event.getSelectedList();
                if (selectedList == null) {
                    return;
                }
                mGalleryView.restoreSelection(selectedList, false, mSelectParam.getIncludeEditInfo());
                break;
            case 3:
                finishAndRemoveTask();
                break;
        }
    }

    private void clearLocalState() {
        mMentionedBlockMap.clear();
        mCommentMap.clear();
    }

    public final void openAlbum() {
        // The dialog gets a copy of the param and copyBasesInfo copies of the selected media, not
        // the gallery's own objects.
        GallerySelectPictureParam param = GallerySelectPictureParam.Companion.copy(mSelectParam);
        List<LocalMedia> selectedMedias = mGalleryView.getSelectedMedias();
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            ArrayList<LocalMedia> selectedList = new ArrayList<>(selectedMedias.size());
            for (LocalMedia originMedia : selectedMedias) {
                LocalMedia copy = originMedia.copyBasesInfo();
                selectedList.add(copy);
            }
            param.setSelectedList(selectedList);
        }
        PictureGalleryHelper.INSTANCE.showGalleryDialog(param, getSupportFragmentManager());
    }


    public final void routeToPreview(List<LocalMedia> selectedMedias, LocalMedia clickMedia) {
        // The current frame is captured before leaving, presumably for display on return.
        mCameraView.captureSnapshot();

        //打开相册点击
        ConversationAnalytics.getInstance().trackPhotographOpenAlbumClick(mTargetId, mConversationType, "quick_album");
        Bundle arguments = new Bundle();
        ArrayList<LocalMedia> previewSelectedList;
        // Single item: stored edits are cleared and the current input text is saved under this
        // item's path.
        if (clickMedia != null) {
            previewSelectedList = new ArrayList<>(1);
            previewSelectedList.add(clickMedia.copyBasesInfo());
            clearLocalState();
            saveLocalInfo(clickMedia.getPath());
        } else {
            // With no clicked item and an empty or null selection, nothing opens; the snapshot and
            // the analytics event have already happened.
            if (selectedMedias == null || selectedMedias.isEmpty()) {
                return;
            }
            previewSelectedList = new ArrayList<>(selectedMedias.size());
            for (LocalMedia selectedMedia : selectedMedias) {
                LocalMedia copy = selectedMedia.copyBasesInfo();
                previewSelectedList.add(copy);
            }
            // Stored edits are kept, and the current input is saved under the first item's path
            // only if none are stored.
            saveLocalInfo(previewSelectedList.get(0).getPath());

        }
        GallerySelectPictureParam param = GallerySelectPictureParam.Companion.copy(mSelectParam);
        param.setSelectedList(previewSelectedList);
        // The preview page sends this code back in its bus events, so handlePictureCallback can
        // match them to this activity.
        param.setFromPageCode(hashCode());
        param.setOriginal(mIsOriginal);
        arguments.putParcelable("key_select_param", param);
        Bundle mentionedBundle = buildMentionBundle();
        arguments.putBundle("key_mention_info", mentionedBundle);
        Bundle commentBundle = buildCommentBundle();
        arguments.putBundle("key_comment_info", commentBundle);
        // The result comes back to onActivityResult with request code 10001.
        RouterUtils.routerActivityForResult(this, "/plugin/gallery/picture_preview", arguments,
                10001);
    }

    /**
     * Flattens the mention map into a Bundle with one parcelable list per media path.
     */
    private Bundle buildMentionBundle() {
        Bundle result = new Bundle();
        Set<String> keys = mMentionedBlockMap.keySet();
        for (String key : keys) {
            ArrayList<MentionBlock> mentionBlocks = mMentionedBlockMap.get(key);
            result.putParcelableArrayList(key, mentionBlocks);
        }
        return result;
    }

    /**
     * Flattens the comment map into a Bundle with one string per media path.
     */
    private Bundle buildCommentBundle() {
        Bundle result = new Bundle();
        Set<String> keys = mCommentMap.keySet();
        for (String key : keys) {
            String comment = mCommentMap.get(key);
            result.putString(key, comment);
        }
        return result;
    }

    private void saveLocalInfo(String key) {
        //如果列表中已经保存中原有的编辑信息，则不需要将当前编辑信息写入列表
        if (!(mCommentMap.isEmpty() && mMentionedBlockMap.isEmpty())) {
            return;
        }
        //添加当前内容到列表
        Stack<MentionEditor> mentions =
                EditorManager.getInstance().getEditorStack();
        // Input text is taken only when exactly one editor is on the stack.
        if (mentions.size() != 1) {
            return;
        }
        MentionEditor mostTopMentions = mentions.peek();
        String commentText = mostTopMentions.editText.getText().toString();
        // Empty input text stores nothing, so both maps stay empty.
        if (!TextUtils.isEmpty(commentText)) {
            mMentionedBlockMap.put(key, new ArrayList<>(mostTopMentions.getMentions()));
            mCommentMap.put(key, commentText);
        }
    }
}
