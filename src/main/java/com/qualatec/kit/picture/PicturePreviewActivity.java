/*
 * Shows a full-screen, swipeable preview of a media list and lets the user check or uncheck items,
 * add captions, open the image editor and queue video cuts before sending the result back to the
 * previous screen through local broadcasts. The list comes from the saved state, or on a fresh
 * start from a shared picture cache. Each page change stores currentPosition, which
 * confirmSelection, applyComment, onActivityResult and onVideoCut read to find the media they act
 * on. selectedList holds the chosen items, and each item's num is its 1-based order in that list.
 * Sending first checks GIF sizes, then returns the list directly or waits for the view model to
 * cut the queued videos.
 */
package com.qualatec.kit.picture;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alvelix.imageeditlibrary.editimage2.IMGEditActivity;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.VideoEditBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.dialog.CommonDialog;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.adapter.ViewPagerAdapter;
import com.qualatec.kit.picture.adapter.ViewPagerFragmentAdapter;
import com.qualatec.kit.picture.viewmodel.MediaPreviewEditModel;
import com.qualatec.kit.picture.widget.edit.InputMediaCommentDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import h1.AppInfoHelper;
import h1.ClickDebounceUtils;
import h1.DisplayUtils;
import h1.FileHelper;
import h1.LanguageUtils;
import h1.PermissionUtils;
import h1.StatusBarUtils;
import h1.ToastUtils;
import h1.VersionUtils;

import ia.FileSizeUtils;

import io.rong.imlib.RongIMClient;

import j6.EmoticonBoard;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import kb.AnimationHelper;
import mb.MimeTypeUtils;
import mc.BroadcastHelper;
import nc.PictureCache;
import sc.OnCommentListener;
import w0.EventBusHub;

/**
 * 图片预览界面
 */
public class PicturePreviewActivity extends PictureBaseActivity implements View.OnClickListener, ViewPagerAdapter.TapListener {

    private final static String TAG = "PicturePreviewActivity";
    public ImageView backView, sendView;
    public ViewPager2 previewPager;
    public TextView selectedCountView, checkView, originalCheckView, editView;
    private TextView commentView;
    /**
     * Index of the first page shown, read from the "position" intent extra with 0 as the default.
     */
    public int startPosition;
    public boolean bottomPreview;
    /**
     * images backs the pager and selectedList holds the picks; initWidgets replaces both from the
     * saved state, intent or cache, so these empty lists only exist until then.
     */
    public ArrayList<LocalMedia> images = new ArrayList<>(), selectedList = new ArrayList<>();
    /**
     * Holds the last animator flag passed to updateSelectedCount, which also decides whether that
     * call broadcasts.
     */
    public boolean selectBarShown;
    public Animation checkAnimation;
    public ViewPagerFragmentAdapter pagerAdapter;
    public RelativeLayout selectBarLayout;
    public FrameLayout topBarLayout;
    public Handler uiHandler;
    public int statusBarHeight;
    public String targetId;
    /**
     * Read from the "ExitWithoutSelectedMedias" extra; when true, leaving with a non-empty
     * selection first asks the user to confirm.
     */
    public boolean exitWithoutSelected;
    /**
     * Set true in onCreate and false in onSaveInstanceState, so the shared picture cache is kept
     * when the activity is being recreated from a bundle.
     */
    public boolean clearCacheOnDestroy;
    public MediaPreviewEditModel editModel;
    public View checkButton;
    /**
     * Sentinel for "not in the selection", equal to what indexOfSelected returns for a miss.
     */
    public final int defaultPosition = -1;
    /**
     * Pager index of the page on screen, written only by onPageSelected and used by the caption,
     * edit and cut handlers to find their target.
     */
    private int currentPosition;

    /**
     * 当前预览媒体在相册中的位置
     */
    public int mediaPosition;
    /**
     * 待剪切的视频及其剪切参数
     */
    public ArrayMap<LocalMedia, VideoEditBean> cutVideoMap;

    /**
     * 0 for pages with the edit button, 1 for the rest; stored so the margin can be restored after
     * the keyboard closes, while the keyboard mode 2 is never stored.
     */
    private int commentLayoutMode = 0;

    /**
     * Caption of the current page, reloaded from the media on every page change and rewritten on
     * each keystroke in the comment dialog.
     */
    private String commentText = null;
    public InputMediaCommentDialog commentDialog;
    /**
     * Shared with the comment dialog for its emoticon panel and released in onDestroy.
     */
    public EmoticonBoard releaseHelper = new EmoticonBoard();
    /**
     * Request code for the image editor, matched in onActivityResult.
     */
    public int editRequestCode = 10;

    /**
     * 关闭预览
     */
    public BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Analytics hook for the received broadcast; it does not change the handling below.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            switch (action) {
                case "com.luck.picture.lib.action.close.preview":
                    // 关闭外部预览图片
                    dismissLoadingDialog2();
                    // Finishing waits 150 ms after the loading dialog is dismissed; it is posted
                    // on uiHandler, so onDestroy's removeCallbacksAndMessages drops it if the
                    // activity is destroyed first.
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishAndRemoveTask();
                        }
                    }, 150);
                    break;
            }
        }
    };

    /**
     * Bridges the view model's loading LiveData to the base class loading dialog.
     */
    private void setLoadingVisible(Boolean visible) {
        if (visible) {
            showLoadingDialog("");
        } else {
            dismissLoadingDialog();
        }

    }

    /**
     * Code 1 shows the all-videos-failed toast; any other value shows the some-videos-failed
     * toast.
     */
    public static void showCutResult(Integer code) {
        if (code == 1) {
            ToastUtils.showToast(R.string.beem_conversation_cut_all_videos_failed);
        } else {
            ToastUtils.showToast(R.string.beem_conversation_cut_some_videos_failed);
        }
    }

    /**
     * 完成选中 视频则发送
     */
    public void confirmSelection() {
        // With an empty selection the current page alone is sent; e.g. viewing page 3 with nothing
        // checked sends a list holding only images[3].
        LocalMedia media = getMediaAt(currentPosition, images);
        if (media == null) {
            Logger.get().e(TAG, "onComplete  localMedia is null!");
            return;
        }
        if (selectedList.size() == 0) {
            selectedList.add(media);
        }
        // An oversized GIF stops the send here; validateGifSizes has already shown the toast.
        if (!validateGifSizes()) {
            return;
        }

        cutVideosAndSend();
    }

    /**
     * The parameter shadows the field; checkView is selected only when the media at that index is
     * found in selectedList, and an empty images list leaves it unselected.
     */
    public void updateCheckState(int currentPosition) {
        // 同步选中的下标
        if (images != null && images.size() > 0) {
            LocalMedia media = getMediaAt(currentPosition, images);
            int position = indexOfSelected(media);
            checkView.setSelected(position != defaultPosition);
            return;
        }

        checkView.setSelected(false);
    }

    /**
     * Passing false, as setupViewPager does at start-up, refreshes the counter without
     * broadcasting the selection.
     */
    public void updateSelectedCount(boolean animator) {
        this.selectBarShown = animator;
        if (selectedList.size() > 0) {
            selectedCountView.setVisibility(View.VISIBLE);
            selectedCountView.setText(String.valueOf(selectedList.size()));
        } else {
            selectedCountView.setVisibility(View.GONE);
        }
        broadcastSelectedOnChange(this.selectBarShown);
    }

    /**
     * 图片编辑、视频剪切
     */
    private void cutVideosAndSend() {
        // Without queued cuts the list is returned at once; otherwise the observers are attached
        // before cutVideos starts, so the loading state, failures and the final list all reach
        // this activity.
        if (cutVideoMap == null || cutVideoMap.size() == 0) {
            returnResult(selectedList);
        } else {
            observeCutResults();
            editModel.cutVideos(selectedList, cutVideoMap);
        }
    }


    /**
     * Sets the bottom margin of selectedCountView: 128dp in mode 0, 178dp in mode 1, and in mode 2
     * 96dp plus targetMargin minus the navigation bar height, e.g. at 3x density 288 + 800 − 130 =
     * 958px; any other mode value reapplies the params unchanged.
     */
    private void adjustCommentBarMargin(int mode, int targetMargin) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) selectedCountView.getLayoutParams();

        switch (mode) {
            case 0:
                commentLayoutMode = mode;
                params.bottomMargin = DisplayUtils.dpToPx(getActivityContext(), 128);
                break;
            case 1:
                commentLayoutMode = mode;
                params.bottomMargin = DisplayUtils.dpToPx(getActivityContext(), 178);

                break;
            case 2:
                params.bottomMargin = DisplayUtils.dpToPx(getActivityContext(), 96)
                        + targetMargin - DisplayUtils.getNavigationBarHeight(getActivityContext());
                break;
        }
        selectedCountView.setLayoutParams(params);
    }

    private void showCommentDialog() {
        // The edit button is hidden while the dialog is open only on pages where it is shown (tag
        // true); onDismiss brings it back.
        if (editView.getTag() instanceof Boolean && (Boolean) editView.getTag()) {
            editView.setVisibility(View.GONE);
        }
        commentDialog = new InputMediaCommentDialog().withInitialText(commentText)
                .withConversation(releaseHelper, "VIEW_TAG_PIC_PREVIEW")
                .withCanceledOnTouchOutside(true)
                .withFinishButton(true)
                .withCommentListener(new OnCommentListener() {

                    @Override
                    public void onCommentChanged(String comment) {
                        commentText = comment;
                        // Each text change is applied at once, so typing on an unselected page can
                        // add that page to the selection (see applyComment).
                        applyComment(commentText);

                    }

                    @Override
                    public void onKeyboardStateChanged(boolean isShow, int inputHeight) {
                        if (isShow) {
                            // The keyboard margin (mode 2) is not stored, so hiding the keyboard
                            // returns to the remembered page mode.
                            adjustCommentBarMargin(2, inputHeight);
                        } else {
                            adjustCommentBarMargin(commentLayoutMode, 0);
                        }
                    }

                    /**
                     * 发送编辑的文本
                     */
                    @Override
                    public void send() {
                        // Sending from the dialog takes the same path as the send button.
                        confirmSelection();
                    }

                    @Override
                    public void onDismiss() {
                        if (editView.getTag() instanceof Boolean
                                && (Boolean) editView.getTag()) {
                            // The 200 ms delay shows the edit button again only after the dialog
                            // has gone.
                            editView.postDelayed(this::showEditButton, 200);
                        }
                        // An empty caption shows the add-a-caption placeholder instead.
                        commentView.setText(TextUtils.isEmpty(commentText) ?
                                getString(R.string.add_a_caption)
                                : commentText);
                        commentView.setVisibility(View.VISIBLE);
                        applyComment(commentText);
                        adjustCommentBarMargin(commentLayoutMode, 0);

                    }


                    private void showEditButton() {
                        editView.setVisibility(View.VISIBLE);
                    }
                });
        commentDialog.show(getSupportFragmentManager(), "input_comment");
    }


    /**
     * 单选时，把已选中的媒体回传给上一个页面并清空选中集合
     */
    private void broadcastSelectedData() {
        LocalMedia media = null;
        if (selectedList != null && selectedList.size() > 0) {
            media = getMediaAt(0, selectedList);
        }
        if (media == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", media.getPosition());

        //传递选择的集合
        bundle.putParcelableArrayList("selectImages", selectedList);
        BroadcastHelper.from(this)
                .action("com.luck.picture.lib.action.selected.data")
                .extras(bundle)
                .send();
        selectedList.clear();
    }

    /**
     * Rewrites num as 1..n in list order after a removal; e.g. removing the second of three items
     * gives the former third item num 2.
     */
    private void renumberSelected() {
        for (int index = 0, size = selectedList.size(); index < size; index++) {
            LocalMedia localMedia = getMediaAt(index, selectedList);
            if (localMedia != null) {
                localMedia.setNum(index + 1);
            }
        }
    }

    /**
     * 把当前选中的媒体广播给上一个页面
     */
    public void broadcastSelectedOnChange(boolean animator) {
        //当animator 为false不做任何操作
        if (!animator) {
            return;
        }
        // 把当前选中的图片回调给上一个页面
        Bundle bundle = new Bundle();
        bundle.putInt("position", mediaPosition);
        //传递选择的集合
        bundle.putParcelableArrayList("selectImages", selectedList);
        BroadcastHelper.from(this)
                .action("com.luck.picture.lib.action.selected.data")
                .extras(bundle)
                .send();
    }

    @Override
    public int getLayoutId() {
        return R.layout.picture_preview;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initWidgets(Bundle savedInstanceState) {
        // Views are looked up before setupViewPager, and the lists are loaded before it, because
        // the adapter and the page callback read both.
        super.initWidgets(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.baselib_activity_stance_black_color));
        uiHandler = new Handler();
        statusBarHeight = DisplayUtils.getStatusBarHeight(this);
        checkAnimation = AnimationHelper.loadAnimation(this, R.anim.picture_anim_modal_in);
        backView = findViewById(R.id.picture_left_back);
        topBarLayout = findViewById(R.id.fl_top);
        commentView = findViewById(R.id.tv_comment);
        previewPager = findViewById(R.id.preview_pager);
        selectedCountView = findViewById(R.id.tv_selected_count);
        checkButton = findViewById(R.id.btnCheck);
        checkView = findViewById(R.id.check);
        editView = findViewById(R.id.tv_edit);
        backView.setOnClickListener(this);
        sendView = findViewById(R.id.iv_send);
        originalCheckView = findViewById(R.id.cb_original);
        originalCheckView.setSelected(false);
        selectBarLayout = findViewById(R.id.select_bar_layout);
        topBarLayout.setOnClickListener(this);
        commentView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        selectBarLayout.setOnClickListener(this);
        editView.setOnClickListener(this);
        startPosition = getIntent().getIntExtra("position", 0);
        // When the check view is hidden, the check button gets no click listener, so
        // toggleSelection cannot be reached from it.
        if (!selectionConfig.showCheckView) {
            checkView.setVisibility(View.GONE);
            checkButton.setVisibility(View.GONE);
        } else {
            checkButton.setOnClickListener(this);
        }

        // 预览界面的原图按钮需要根据选择界面的原图状态改变而改变
        selectionConfig.originalImage = getIntent().getBooleanExtra("OriginalImage", false);
        // Saved state takes precedence over the intent, so a recreated activity keeps the
        // selection changes made on this screen.
        selectedList = savedInstanceState != null ?
                savedInstanceState.getParcelableArrayList("selectList") :
                getIntent().getParcelableArrayListExtra("selectList");

        bottomPreview = savedInstanceState != null ?
                savedInstanceState.getBoolean("bottom_preview") :
                getIntent().getBooleanExtra("bottom_preview", false);
        // Restoring from the bundle is why onSaveInstanceState stops onDestroy from clearing the
        // shared cache.
        if (savedInstanceState != null) {
            images = savedInstanceState.getParcelableArrayList("images");
        } else {
            images = PictureCache.getInstance().getImages();
        }

        // type : select_calendar_media_attachments  添加日程的附件，需求不要文本框
        if (selectionConfig != null && TextUtils.equals(selectionConfig.type, "select_calendar_media_attachments")) {
            commentView.setVisibility(View.GONE);
        }
        setupViewPager();
        originalCheckView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The toggled state is stored in the config and posted on the
                // "gallery_original_image" channel so other screens show the same state.
                originalCheckView.setSelected(!originalCheckView.isSelected());
                selectionConfig.originalImage = originalCheckView.isSelected();
                /*原图按钮状态发生变化,通知其他Activity*/
                EventBusHub.get().channel("gallery_original_image").post(originalCheckView.isSelected());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 返回结果
     *
     * @param result
     */
    @Override
    public void returnResult(List<LocalMedia> result) {
        // Calendar-attachment mode broadcasts only the list; every other mode adds targetId and
        // the original-image flag under the compression action. The result is cast to ArrayList
        // for the bundle, so callers must pass an ArrayList.
        if (selectionConfig != null && TextUtils.equals(selectionConfig.type, "select_calendar_media_attachments")) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectImages", (ArrayList<LocalMedia>) result);
            BroadcastHelper.from(this)
                    .action("select_calendar_media_attachments")
                    .extras(bundle)
                    .send();
        } else {
            UmbrellaLog.d(4, LogTag.COMMON_S,
                    "ver|className|methodName|action",
                    AppInfoHelper.getVersion(),
                    PicturePreviewActivity.class.getSimpleName(),
                    "onResult", "com.luck.picture.lib.action.preview.compression");
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("selectImages", (ArrayList<LocalMedia>) result);
            bundle.putString("targetId", targetId);
            bundle.putBoolean("isOriginImage", selectionConfig.originalImage);
            BroadcastHelper.from(this)
                    .action("com.luck.picture.lib.action.preview.compression")
                    .extras(bundle)
                    .send();
        }
        // The activity always finishes after either broadcast.
        finishAndRemoveTask();
    }

    /**
     * 添加或移除评论
     *
     * @param comment 评论
     */
    public void applyComment(String comment) {
        // The target is the page on screen, not an entry of the selection.
        LocalMedia media = getMediaAt(currentPosition, images);
        if (media == null) {
            Logger.get().e(TAG, "addMediaComment media is null! ");
            return;
        }
        int position = indexOfSelected(media);
        /*选中列表中,直接评论并替换*/
        if (defaultPosition != position) {
            media.setComment(comment);
            LocalMedia mediaReal = getMediaAt(position, selectedList);
            if (mediaReal != null) {
                mediaReal.setComment(comment);
            }
        } else if (defaultPosition == indexOfSelected(media) && canAddMedia()) {
            /*非选中列表中,需要先添加再评论*/
            selectedList.add(media);
            media.setComment(comment);

            media.setNum(selectedList.size());
            // The path match finds at least the entry just added, so the check view shows its new
            // number.
            syncSelectedNumber(media);

            updateSelectedCount(true);
        }
    }

    /**
     * 能否添加当前图片到选中集合中
     * 1.选中的gif图检测
     * 2.选中数量是否超过限制
     *
     * @return true 可以添加；false 不能添加
     */
    private boolean canAddMedia() {
        boolean isAddNotGif = true;
        // gif 检测
        for (int index = 0, size = selectedList.size(); index < size; index++) {
            LocalMedia mediaReal = getMediaAt(index, this.selectedList);
            if (mediaReal == null) {
                continue;
            }
            if (MimeTypeUtils.isGif(mediaReal.getMimeType())) {
                File gifFile = new File(mediaReal.getPath());
                long gifSizeKb = gifFile.length() / 1024;
                if (gifSizeKb > RongIMClient.getInstance().getGIFLimitSize()) {
                    // gif文件大小不能发送
                    isAddNotGif = false;
                }
            }
        }

        if (!isAddNotGif) {
            ToastUtils.showToast(this.getResources().getString(R.string.kit_gif_too_large));
            return false;
        }

        // 最大选中数检测
        int currentSelectedSize = selectedList.size();
        int maxSelectNum = selectionConfig.maxSelectNum;
        if (currentSelectedSize >= maxSelectNum) {
            ToastUtils.showToast(this, getString(R.string.picture_message_max_num_fir, maxSelectNum));
            return false;
        }

        return true;
    }

    /**
     * 检查选中的gif大小是否超出限制
     */
    private boolean validateGifSizes() {
        boolean isAddNotGif = true;
        for (int index = 0, size = selectedList.size(); index < size; index++) {
            LocalMedia mediaTemp = getMediaAt(index, this.selectedList);
            if (mediaTemp == null) {
                continue;
            }

            String path = mediaTemp.getPath();
            if (VersionUtils.isAndroidQ()) {
                // 如果是Android10 则返回的path为uri，需要转化为真实路径
                String realPath = FileHelper.getFilePath(this, Uri.parse(path));
                if (!TextUtils.isEmpty(realPath)) {
                    path = realPath;
                }
            }

            if (MimeTypeUtils.isGif(mediaTemp.getMimeType())) {
                File gifFile = new File(path);
                long gifSizeKb = gifFile.length() / 1024;
                if (gifSizeKb > RongIMClient.getInstance().getGIFLimitSize()) {
                    // gif文件大小不能发送
                    // 若当前只有一条gif消息，去掉
                    if (selectedList.size() == 1) {
                        selectedList.remove(index);
                    }
                    isAddNotGif = false;
                    break;
                }
            }
        }

        if (!isAddNotGif) {
            ToastUtils.showToast(this.getResources().getString(R.string.kit_gif_too_large));
        }
        return isAddNotGif;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The editor returns its output path in "extra_output"; the page object is marked edited
        // and its pager item redrawn.
        if (requestCode == editRequestCode && resultCode == RESULT_OK) {
            String path = data.getStringExtra("extra_output");
            LocalMedia media = getMediaAt(currentPosition, images);
            if (media == null) {
                Logger.get().e(TAG, "onActivityResult  media is null!");
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
            media.setEditInfo(path, true);
            pagerAdapter.notifyItemEdited(currentPosition);

            int position = indexOfSelected(media);
            // An unselected page is added only if canAddMedia allows it; if it is refused, the
            // edit stays on the page object alone.
            if (defaultPosition == position && canAddMedia()) {
                /*非选中列表中,先加入选中集合*/
                selectedList.add(media);
                media.setNum(selectedList.size());
                syncSelectedNumber(media);

                updateSelectedCount(true);

            } else if (selectedList != null && position >= 0 && position < selectedList.size()) {
                LocalMedia copyToSendMedia = selectedList.get(position);
                if (copyToSendMedia != null) {
                    copyToSendMedia.setEditInfo(path, true);
                }
            }
        }
        // super is called on every path, including the early return above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setNavigationBarColor(this, R.color.black);
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public boolean shouldApplyOrientation() {
        return false;
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // When the confirm dialog is shown, the back press ends here and the dialog decides
        // whether to finish.
        if (confirmExitIfNeeded()) {
            return;
        }

        exitActivity();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // A click within 800 ms of the previous one is ignored but still reported to analytics.
        if (ClickDebounceUtils.isFastClick(800)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.picture_left_back) {
            onBackPressed();
        } else if (id == R.id.iv_send) { // 完成
            UmbrellaLog.d(4, LogTag.COMMON_S,
                    "ver|className|methodName",
                    AppInfoHelper.getVersion(),
                    PicturePreviewActivity.class.getSimpleName(),
                    "onClick iv_send");
            confirmSelection();
        } else if (id == R.id.btnCheck) {
            toggleSelection();

        } else if (id == R.id.select_bar_layout || id == R.id.fl_top) {
            //选择栏和顶部栏
        } else if (id == R.id.tv_edit) {
                // The output file is named from the current milliseconds inside the app's external
                // "image" folder.
                File outFile = new File(getExternalFilesDir("image"), System.currentTimeMillis() + ".jpg");

                LocalMedia media = getMediaAt(currentPosition, images);
                if (media != null) {
                    // An already edited image opens from its edit path, so a second edit builds on
                    // the first.
                    IMGEditActivity.start(this,
                            Uri.parse(media.getIsEdit() ? media.getEditPath() : media.getPath()).toString(),
                            outFile.getPath(), editRequestCode);
                } else {
                    Logger.get().e(TAG, "IMGEditActivity.startActivity,media is null!!!");
                }

        } else if (id == R.id.tv_comment) {
            // INVISIBLE rather than GONE keeps the label's layout space while the dialog is open;
            // onDismiss shows it again.
            commentView.setVisibility(View.INVISIBLE);
            showCommentDialog();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * get LocalMedia s
     */
    public LocalMedia getMediaAt(int targetPosition, ArrayList<LocalMedia> mediaList) {

        if (mediaList == null) {
            return null;
        }

        if (targetPosition < mediaList.size()) {
            return mediaList.get(targetPosition);
        } else {
            return null;
        }
    }

    /**
     * Membership is tested with equals, and null entries are skipped.
     */
    private boolean isMediaSelected(LocalMedia media) {
        if (selectedList == null || selectedList.size() == 0) {
            return false;
        }
        for (LocalMedia itemMedia : selectedList) {
            if (itemMedia == null) {
                continue;
            }
            if (media.equals(itemMedia)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 媒体在选中集合中的下标，不在集合中返回 -1
     */
    public int indexOfSelected(LocalMedia media) {
        if (media == null) {
            return -1;
        }
        for (int i = 0; i < selectedList.size(); i++) {
            LocalMedia selected = getMediaAt(i, selectedList);
            if (selected != null && selected.equals(media)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 选中集合中有相同路径的媒体时，同步其编号到勾选框
     */
    private void syncSelectedNumber(LocalMedia media) {
        if (selectionConfig.showCheckView) {
            checkView.setText("");
            for (LocalMedia selected : selectedList) {
                if (selected.getPath().equals(media.getPath())) {
                    media.setNum(selected.getNum());
                    checkView.setSelected(true);
                    checkView.setText(String.valueOf(media.getNum()));
                    return;
                }
            }
        }
    }

    /**
     * 有选中媒体时弹窗确认是否退出
     *
     * @return true 已弹出确认框
     */
    private boolean confirmExitIfNeeded() {
        // The dialog cannot be cancelled by back or outside touch; confirm finishes the activity
        // and cancel leaves it open.
        if (exitWithoutSelected) {
            if (selectedList != null && selectedList.size() != 0) {
                new CommonDialog.Builder()
                        .setCancelable(false)
                        .setTitle(R.string.tip)
                        .setCanceledOnTouchOutside(false)
                        .setContent(LanguageUtils.getString(R.string.beem_conversation_remind_select_media_exit))
                        .setOnButtonClickListener(new CommonDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirm(View view, Bundle bundle) {
                                PicturePreviewActivity.this.finish();
                            }

                            @Override
                            public void onCancel(View view, Bundle bundle) {
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager(), "remindDialog");
                return true;
            }
        }
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so it survives recreation together with any
        // cut in progress.
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        editModel = viewModelProvider.get(MediaPreviewEditModel.class);

        Intent intent = getIntent();
        if (intent != null) {
            targetId = intent.getStringExtra("targetId");
            exitWithoutSelected = intent.getBooleanExtra("ExitWithoutSelectedMedias", false);
        }

        // The close receiver is registered here and unregistered once in onDestroy.
        BroadcastHelper.from(this)
                .register(closeReceiver,
                        "com.luck.picture.lib.action.close.preview");
        clearCacheOnDestroy = true;

        // A cut_video event queues a cut for the page on screen; the observer is bound to this
        // lifecycle.
        EventBusHub.get().event("cut_video", VideoEditBean.class)
                .observe(this, this::onVideoCut);

        // Any value on this channel finishes the activity.
        EventBusHub.get().event("GALLERY_DIALOG_NOTIFY_CLOSE", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PicturePreviewActivity.this.finish();
            }
        });

        // Without both storage permissions the activity shows a toast and closes its task.
        if (!PermissionUtils.hasPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                })) {
            ToastUtils.showToast(getActivityContext(), getString(R.string.picture_jurisdiction));
            finishAndRemoveTask();
        }
        enableKeyboardStateListener(true);
    }

    /**
     * The page on screen must already be selected or be allowed by canAddMedia. Putting into the
     * map replaces earlier cut parameters for the same media.
     */
    private void onVideoCut(VideoEditBean videoEditBean) {

        LocalMedia media = getMediaAt(currentPosition, images);
        if (media == null) {
            return;
        }
        boolean isSelected = isMediaSelected(media);
        if (!isSelected && !canAddMedia()) {
            return;
        }
        if (cutVideoMap == null) {
            cutVideoMap = new ArrayMap<>();
        }

        cutVideoMap.put(media, videoEditBean);

        Logger.get().d(TAG, "cutVideo size=" + cutVideoMap.size());

        boolean replaceInSelected = false;
        //把剪切后的视频更新到选中集合
        for (int i = 0; i < selectedList.size(); i++) {
            LocalMedia item = selectedList.get(i);
            // Equal entries in the selection are replaced with the page object, so the item that
            // is sent is the one keyed in cutVideoMap.
            if (media.equals(item)) {
                selectedList.set(i, media);
                replaceInSelected = true;
            }
        }

        //非选中状态则选中
        if (!replaceInSelected) {
            // An unselected page is appended, numbered with the new size, and the count is
            // broadcast.
            selectedList.add(media);
            media.setNum(selectedList.size());
            syncSelectedNumber(media);
            updateSelectedCount(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // 清理暂存的图片
        if (clearCacheOnDestroy) {
            PictureCache.getInstance().clear();
        }

        if (closeReceiver != null) {
            BroadcastHelper.from(this)
                    .unregister(closeReceiver, "com.luck.picture.lib.action.close.preview");
            closeReceiver = null;
        }

        // 释放清理资源 避免泄露
        if (uiHandler != null) {
            // Drops pending posts, including the delayed finish from closeReceiver.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }

        if (checkAnimation != null) {
            checkAnimation.cancel();
            checkAnimation = null;
        }

        if (releaseHelper != null) {
            releaseHelper.release();
        }
    }


    /*点击中间位置*/
    @Override
    public void onTap() {
        onBackPressed();
    }

    @Override
    public void onKeyboardStateChanged(boolean isShowing, int keyboardHeight) {
        int inputLayoutHeight = 0;
        if (isShowing) {
            if (commentDialog != null) {
                inputLayoutHeight = commentDialog.getRootHeight() - DisplayUtils.dpToPx(220f);
            }
            adjustCommentBarMargin(2, keyboardHeight + inputLayoutHeight);
        } else {
            // 如果键盘关闭，并且面板也关闭后了，就需要销毁对象
            if (commentDialog != null && commentDialog.isEmojiBoardHidden()) {
                commentDialog.dismissAllowingStateLoss();
                commentDialog = null;
            }
            adjustCommentBarMargin(commentLayoutMode, 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in initWidgets.
        outState.putParcelableArrayList("selectList", selectedList);
        outState.putBoolean("bottom_preview", bottomPreview);
        outState.putParcelableArrayList("images", images);
        // 临时存储的图片，销毁之前不清理
        clearCacheOnDestroy = false;
        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化viewpager
     */
    private void setupViewPager() {
        // The adapter shares the images list object, so edits to its items show up in both.
        pagerAdapter = new ViewPagerFragmentAdapter(this);
        pagerAdapter.setMediaList(images);


        previewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition is set before the null check, so it always follows the pager.
                currentPosition = position;

                LocalMedia mediaReal = getMediaAt(position, images);
                if (mediaReal == null) {
                    return;
                }

                mediaPosition = mediaReal.getPosition();

                if (selectionConfig.showCheckView) {
                    // The item's own num is shown first; syncSelectedNumber then clears it and
                    // shows the selected entry's number, or leaves it blank when the item is not
                    // selected.
                    checkView.setText(MessageFormat.format("{0}", mediaReal.getNum()));
                    syncSelectedNumber(mediaReal);
                }
                updateCheckState(position);

                // The original-image toggle is hidden for video pages.
                originalCheckView.setVisibility(MimeTypeUtils.isVideo(mediaReal.getMimeType())
                        ? View.GONE : View.VISIBLE);
                originalCheckView.setSelected(selectionConfig.originalImage);
                // 刷新原图大小的显示
                originalCheckView.setText(LanguageUtils.getFormattedString(R.string.picture_original_image_size,
                        FileSizeUtils.formatFileSize(mediaReal.getSize())));

                //if image type, can paint
                if (MimeTypeUtils.isImage(mediaReal.getMimeType())
                        && !MimeTypeUtils.isGif(mediaReal.getMimeType())) {
                    editView.setTag(true);
                    editView.setVisibility(View.VISIBLE);
                    adjustCommentBarMargin(0, 0);
                } else {
                    editView.setTag(false);
                    editView.setVisibility(View.GONE);
                    adjustCommentBarMargin(1, 0);
                }
                commentText = mediaReal.getComment();
                // type : select_calendar_media_attachments  添加日程的附件，需求不要文本框
                if (selectionConfig != null && TextUtils.equals(selectionConfig.type, "select_calendar_media_attachments")) {
                    commentView.setVisibility(View.GONE);
                } else if (mediaReal.getDuration() > 300000) {
                    commentView.setVisibility(View.GONE);
                } else {
                    commentView.setVisibility(View.VISIBLE);
                    commentView.setText(TextUtils.isEmpty(commentText) ?
                            getString(R.string.add_a_caption)
                            : commentText);
                }
            }
        });
        previewPager.setAdapter(pagerAdapter);
        previewPager.setCurrentItem(startPosition, false);
        // The pager does not save its own state; the start page always comes from startPosition.
        previewPager.setSaveEnabled(false);
        // Shows the count without broadcasting, so opening the screen does not notify the previous
        // page.
        updateSelectedCount(false);
        updateCheckState(startPosition);

        if (images.size() > 0) {
            LocalMedia media = getMediaAt(startPosition, images);

            // The size text falls back to 0 when the start index is past the end of images.
            originalCheckView.setText(LanguageUtils.getFormattedString(R.string.picture_original_image_size,
                    media == null ? 0 : FileSizeUtils.formatFileSize(media.getSize())));
            if (media != null) {
                mediaPosition = media.getPosition();
                if (selectionConfig.showCheckView) {
                    checkView.setText(String.valueOf(media.getNum()));
                    syncSelectedNumber(media);
                }
            } else {
                Logger.get().e(TAG, "media is null !" +
                        "images.size()=" + images.size() + ",position=" + startPosition);
            }
        }

    }

    private void observeCutResults() {
        // All three observers are tied to this lifecycle; the selected-list LiveData delivers the
        // cut list to returnResult.
        editModel.getShowLoadingLiveData().observe(this, this::setLoadingVisible);
        editModel.getCutResultLiveData().observe(this, PicturePreviewActivity::showCutResult);
        editModel.getSelectMediaListLiveData().observe(this, this::returnResult);
    }

    /**
     * 选中或移除
     */
    public void toggleSelection() {
        if (images == null || images.size() <= 0) {
            return;
        }
        // 刷新选中数量
        LocalMedia image = getMediaAt(previewPager.getCurrentItem(), images);
        if (image == null) {
            Logger.get().e(TAG, "onCheckedComplete image is null! ");
            return;
        }
        String path = image.getPath();
        // On Android 10 and later the path is resolved from the URI, falling back to the stored
        // path when it resolves to empty.
        if (VersionUtils.isAndroidQ()) {
            // 如果是Android10 则返回的path为uri，需要转化为真实路径
            path = FileHelper.getFilePath(this, Uri.parse(path));
        }
        if (TextUtils.isEmpty(path)) {
            path = image.getPath();
        }
        boolean eExists = new File(path).exists();
        if (!eExists) {
            ToastUtils.showToast(this, MimeTypeUtils.getNotFoundMessage(this, image.getMimeType()));
            return;
        }

        File gifFile = new File(path);
        // Size in whole kilobytes by integer division, checked only for GIFs against the IM client
        // limit.
        long gifSizeKb = gifFile.length() / 1024;
        if (MimeTypeUtils.isGif(image.getMimeType()) && gifSizeKb > RongIMClient.getInstance().getGIFLimitSize()) {
            ToastUtils.showToast(this.getResources().getString(R.string.kit_gif_too_large));
            return;
        }

        // 刷新选择状态
        boolean isChecked = false;

        // checkView is flipped before the limit checks, and a refused check turns it back off.
        if (!checkView.isSelected()) {
            checkView.setSelected(true);
            checkView.startAnimation(checkAnimation);
            isChecked = true;
        } else {
            checkView.setSelected(false);
        }

        // 判断是否还能继续加入选中数组
        if (selectedList.size() >= selectionConfig.maxSelectNum && isChecked) {
            ToastUtils.showToast(this, getString(R.string.picture_message_max_num_fir, selectionConfig.maxSelectNum));
            checkView.setSelected(false);
            return;
        }


        if (!selectionConfig.isSizeAllowed(image.getSize()) && isChecked) {
            if (!TextUtils.isEmpty(selectionConfig.maxSizeTip)) {
                ToastUtils.showToast(this, selectionConfig.maxSizeTip);
                checkView.setSelected(false);
            }
            return;
        }

        if (isChecked) {
            // 如果是单选，则清空已选中的(作单一选择)
            if (selectionConfig.selectionMode == 1) {
                broadcastSelectedData();
            }
            selectedList.add(image);
            image.setNum(selectedList.size());
            if (selectionConfig.showCheckView) {
                checkView.setText(String.valueOf(image.getNum()));
            }
        } else {
            // Unchecking also drops any cut queued for this media.
            if (cutVideoMap != null) {
                cutVideoMap.remove(image);
            }
            // 反选操作按后序如下：
            // 1、移除在选中集合中的媒体文件
            // 2、重新编号选中集合中的媒体文件
            // 3、同步移除媒体文件的编号
            for (LocalMedia media : selectedList) {
                if (media.getPath().equals(image.getPath())) {
                    selectedList.remove(media);
                    renumberSelected();
                    syncSelectedNumber(media);
                    break;
                }
            }

        }
        // Every accepted check or uncheck ends by refreshing the count and broadcasting the
        // selection.
        updateSelectedCount(true);
    }


}
