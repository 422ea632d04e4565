/*
 * Lets the user pick a time window of a local video and return it, trimmed or unchanged, to the
 * calling activity, along with an optional caption. onCreate reads the path and duration, builds a
 * horizontal thumbnail strip with a RangeSeekBar laid over it, and prepares a VideoView, in that
 * order, because each step uses fields set by the one before. Scrolling the strip moves a time
 * offset (scrollTimeOffset), and the seek bar's thumbs select a window relative to it, and both
 * feed leftMs and rightMs. Playback, the moving cursor and the once-a-second end check all use
 * that window, and trimVideo either hands back the original file or runs VideoTrimmer over it.
 */
package com.alvelix.imageeditlibrary.editvideo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelix.imageeditlibrary.widget.edit.InputMediaCommentDialog;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.VideoEditBean;
import com.qualatec.im.base.BaseActivity;
import com.xinlan.imageeditlibrary.R;

import utils.AppInfoHelper;
import utils.CacheDirUtils;
import utils.TimeFormatUtils;
import app.util5.DensityUtils;
import utils.FileHelper;
import util.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import media.ThumbnailExtractor;
import media.VideoSource;
import media.ThumbnailResult;

import media.FileUtils2;

import comment.CommentCallback;

import trimmer.VideoTrimmer;

/**
 * 裁剪整个流程保持
 */

public class VideoEditActivity extends BaseActivity {
    private final static String TAG = VideoEditFragment.class.getSimpleName();

    /**
     * Converted once to pixels. It is the inset used by the item decoration, the start position
     * checked in onScrolled, and the cursor's starting margin.
     */
    private int edgePadding = DensityUtils.dp2px(16f);                   // 左右间距 (16dp)
    private String videoPath;
    private RecyclerView recyclerView;
    private VideoEditAdapter thumbnailAdapter;
    private LinearLayout seekBarLayout;
    private ImageView positionIcon;
    private ValueAnimator cursorAnimator;
    private int timelineWidth;
    private VideoView videoView;
    private TextView startTimeView, endTimeView;

    /**
     * Last scroll position that onScrolled accepted. Small moves are compared against it rather
     * than against the previous frame.
     */
    private int scrollX;
    // 后续计算中要使用 px/ms 这个比值。
    private float thumbnailMsPerPx;
    /**
     * Computed in setupTimeline as timelineWidth / duration, because the window is still
     * 0..duration at that point. For example, 1000 px over 60000 ms gives about 0.0167 px per ms.
     * Used only to place the cursor.
     */
    private float pxPerMs;          //每ms等于多少px

    private int touchSlop; // 是否拖拽的距离最小值
    /**
     * True once a scroll moved at least touchSlop from scrollX. onScrollStateChanged only pauses
     * playback while this is set.
     */
    private boolean isScrollDragging;

    /**
     * Set and cleared by the scroll listener, the seek bar actions and pauseVideo. Nothing in this
     * class reads it.
     */
    private boolean isScrolling; //用于区分拖拽和滚动

    private String editCacheDir;
    private long duration;  //原视频时长

    // 视频裁剪开始时间和结束时间（单位：毫秒）
    private long leftMs, rightMs;
    /**
     * Absolute positions in the source video, in ms. The seek bar values are relative to
     * scrollTimeOffset, so each update adds that offset back.
     */
    private ImageView playButton;

    // 视频播放位置滚动时间，也是RecyclerView横向滚动时间
    private long scrollTimeOffset = 0;

    /**
     * Created in initData and used there only for the duration. onDestroy releases it.
     */
    private VideoSource metadataRetriever;
    private Handler handler = new Handler();
    private RangeSeekBar rangeSeekBar;
    /**
     * Receives thumbnails from ThumbnailExtractor. It is a static class with a weak reference, so
     * pending messages do not keep the activity alive; onDestroy also clears its queue.
     */
    private final ActivityHandler mainHandler = new ActivityHandler(this);
    private ThumbnailExtractor thumbnailTask;
    /**
     * Captured once per activity instance and passed to FileUtils2 when the trimmed output path is
     * built.
     */
    private String editTimestamp;
    private ImageView sendView;//编辑截取
    private TextView commentView;

    /**
     * Text from the comment dialog. It is returned as "editContent" even when it was never set.
     */
    private String caption;
    // 弹窗设置文字
    private InputMediaCommentDialog commentDialog;

    /**
     * Callers must use startActivityForResult. The "path" extra is what initData reads, and the
     * result comes back through finishWithResult.
     */
    public static void start2(Activity activity, String path, int requestCode) {
        Intent intent = new Intent(activity, VideoEditActivity.class);
        intent.putExtra("path", path);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageeditlibrary_activity_video_edit2);
        //如果需要使用监听软键盘的隐藏事件，必须手动开启
        enableKeyboardStateListener(true);

        // Taken before the other setup so that every trim from this screen shares one name suffix.
        editTimestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());

        initData();
        initView();
        setupTimeline(savedInstanceState);
        setupVideoPlayer();
    }

    /**
     * Must run first: initView shows duration and setupTimeline uses timelineWidth. If VideoSource
     * throws, the error is logged, a toast is shown and finish is called.
     */
    private void initData() {
        videoPath = getIntent().getStringExtra("path");
        try {
            metadataRetriever = new VideoSource(videoPath);
        } catch (Exception e) {
            e.printStackTrace();
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfoHelper.getVersionName(),
                    VideoEditActivity.class.getSimpleName(), "initData", "uri error-> path=" + videoPath);
            ToastUtils.show(com.qualatec.im.common.R.string.picture_video_error);
            finish();
            return;
        }
        // The duration string from VideoSource is parsed as milliseconds. A non-numeric value
        // would throw here.
        duration = Long.parseLong(metadataRetriever.getDuration());
        // 32dp is edgePadding on both sides, so the timeline fills the space between the two
        // insets.
        timelineWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(32f); // 实际可用区域宽度 = 屏幕宽度减去padding;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    private void initView() {
        sendView = findViewById(R.id.iv_send);
        seekBarLayout = (LinearLayout) findViewById(R.id.id_seekBarLayout);
        videoView = (VideoView) findViewById(R.id.uVideoView);
        positionIcon = (ImageView) findViewById(R.id.positionIcon);
        commentView = findViewById(R.id.tv_comment);
        recyclerView = (RecyclerView) findViewById(R.id.id_rv_id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Each thumbnail gets one eighth of the timeline width, so eight thumbnails span exactly
        // one visible screen.
        thumbnailAdapter = new VideoEditAdapter(this, (DensityUtils.getScreenWidth() - DensityUtils.dp2px(32f)) / 8);
        recyclerView.setAdapter(thumbnailAdapter);
        recyclerView.addOnScrollListener(scrollListener);

        startTimeView = findViewById(R.id.tv_start);
        endTimeView = findViewById(R.id.tv_end);
        playButton = (ImageView) findViewById(R.id.iv_play);

        // Copied into a local from the field that initData has already filled. The end label
        // starts at the full length.
        final long duration = this.duration;
        startTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(0)));
        endTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(duration)));

        playButton.setOnClickListener(v -> startPlayback());
        videoView.setOnClickListener(v -> pauseVideo());
        sendView.setOnClickListener(v -> trimVideo());
        commentView.setOnClickListener(v -> showCommentDialog());
    }


    /**
     * Turns horizontal scrolling of the thumbnail strip into a shift of the time window, pausing
     * playback while the user drags.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Logger.get().d(TAG, "-------newState:>>>>>" + newState);
            // At rest, only the flag is cleared. The window itself is updated in onScrolled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isScrolling = false;
                return;
            }

            isScrolling = true;
            if (isScrollDragging && videoView != null && videoView.isPlaying()) {
                pauseVideo();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            isScrolling = false;

            // 如果滚动距离小于touchSlop，认为不是拖拽
            int scrollX = computeScrollX();  //左侧滑动距离
            // The stored scrollX only changes once a move reaches touchSlop, so small scrolls add
            // up against the last accepted position instead of being lost one by one. Reaching the
            // very start is never ignored, so the time window is reset there.
            if (scrollX != -edgePadding && Math.abs(VideoEditActivity.this.scrollX - scrollX) < touchSlop) {
                isScrollDragging = false;
                return;// 忽略微小滚动
            }

            isScrollDragging = true;

            Logger.get().d(TAG, "-------scrollX:>>>>>" + scrollX);
            // The list is back at its start, so the time window starts at 0 ms again, and the
            // selection is the seek bar's own values.
            if (scrollX == -edgePadding) {
                // Reset exactly to 0 rather than computed, so rounding in thumbnailMsPerPx cannot
                // leave a small offset at the start.
                scrollTimeOffset = 0;
                leftMs = rangeSeekBar.getSelectedMinValue();
                rightMs = rangeSeekBar.getSelectedMaxValue();
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    pauseVideo();
                }
                isScrolling = true;
                // Scroll pixels are measured from the start position -edgePadding, so edgePadding
                // is added back before scaling. Example: scrollX 200, edgePadding 48 px and 60
                // ms/px gives 60 × 248 = 14880 ms.
                scrollTimeOffset = (long) (thumbnailMsPerPx * (edgePadding + scrollX));
                Logger.get().d(TAG, "-------scrollPos:>>>>>" + scrollTimeOffset);

                leftMs = scrollTimeOffset + rangeSeekBar.getSelectedMinValue();
                rightMs = scrollTimeOffset + rangeSeekBar.getSelectedMaxValue();
                Logger.get().d(TAG, "-------leftProgress:>>>>>" + leftMs + "，rightProgress=" + rightMs);

                // Shows the frame at the new window start, so the preview follows the scroll.
                videoView.seekTo((int) leftMs);
            }

            VideoEditActivity.this.scrollX = scrollX;
        }
    };

    /**
     * Works out the horizontal scroll from the first visible child, assuming all items share its
     * width. With pos 0 and the child's left at edgePadding, the result is -edgePadding. That is
     * the value the listener treats as the list's start.
     */
    private int computeScrollX() {
        // 滑动距离 = （左滑的Item数量 * 每个Item宽度） - 左起第一个Item的偏移量
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItem = layoutManager.findViewByPosition(pos);
        return firstVisibleItem.getWidth() * pos - firstVisibleItem.getLeft();
    }

    private static class ActivityHandler extends Handler {
        private final WeakReference<VideoEditActivity> activityRef;

        ActivityHandler(VideoEditActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEditActivity activity = activityRef.get();
            // Only messages with what 0 carry a ThumbnailResult. Other messages, and messages that
            // arrive after the activity is collected, are dropped.
            if (activity != null && msg.what == 0 && activity.thumbnailAdapter != null) {
                ThumbnailResult result = (ThumbnailResult) msg.obj;
                activity.thumbnailAdapter.addThumbnail(result);
            }
        }
    }

    /**
     * minValue and maxValue are relative to the visible strip, so scrollTimeOffset is added to get
     * source positions. Example: an offset of 14880 ms and a thumb at 2000 ms gives leftMs 16880.
     */
    private final RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = (bar, minValue, maxValue, action, isMin, pressedThumb) -> {
        Logger.get().d(TAG, "-----minValue----->>>>>>" + minValue);
        Logger.get().d(TAG, "-----maxValue----->>>>>>" + maxValue);
        leftMs = scrollTimeOffset + minValue;
        rightMs = scrollTimeOffset + maxValue;
        Logger.get().d(TAG, "-----leftProgress----->>>>>>" + leftMs);
        Logger.get().d(TAG, "-----rightProgress----->>>>>>" + rightMs);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Logger.get().d(TAG, "-----ACTION_DOWN---->>>>>>");
                isScrolling = false;
                // Touching a thumb stops playback, so the cursor animation does not run on an
                // outdated window.
                pauseVideo();
                break;
            case MotionEvent.ACTION_UP:
                Logger.get().d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftMs);
                isScrolling = false;
                // On release, the preview goes back to the window start whichever thumb moved, and
                // the labels show the final window.
                videoView.seekTo((int) leftMs);
                startTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(leftMs)));
                endTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(rightMs)));
                break;
            case MotionEvent.ACTION_MOVE:
                Logger.get().d(TAG, "-----ACTION_MOVE---->>>>>>");
                isScrolling = true;
                // While dragging, the preview shows the frame under the moving thumb: leftMs for
                // the MIN thumb, and rightMs for the other.
                videoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftMs : rightMs));

                startTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(leftMs)));
                endTimeView.setText(TimeFormatUtils.formatTime(TimeFormatUtils.msToSeconds(rightMs)));
                break;
        }
    };

    /**
     * Sets up the seek bar, the scale factors and the thumbnail job. It must run after initView,
     * which created recyclerView and seekBarLayout.
     */
    private void setupTimeline(Bundle state) {
        final long duration = this.duration;
        final int thumbnailByDuration = 8;
        // rv使用addItemDecoration只会增加间距，所以要调整视频裁剪控制条的宽度
        int bottomWidth = timelineWidth / thumbnailByDuration * thumbnailByDuration;
        recyclerView.addItemDecoration(new EditSpacingItemDecoration(edgePadding, thumbnailByDuration));

        // The bar covers 0..duration and needs at least 1000 ms between its thumbs. After a
        // restore, the saved left and right values become its initial selection.
        RangeSeekBar rangeSeekBar = new RangeSeekBar(this, 0L, duration);
        rangeSeekBar.setMin_cut_time(1 * 1000);            //设置最小裁剪毫秒数
        rangeSeekBar.setNotifyWhileDragging(true);          //如果为true，则在操作seekBar时，视频会跟着滑动
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        rangeSeekBar.setSelectedMinValue(state == null ? 0 : state.getLong("left"));
        rangeSeekBar.setSelectedMaxValue(state == null ? duration : state.getLong("right"));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        seekBarLayout.addView(rangeSeekBar, lp);
        this.rangeSeekBar = rangeSeekBar;

        Logger.get().d(TAG, "-------thumbnailsCount--->>>>" + thumbnailByDuration);
        // Milliseconds per pixel of the strip. Example: 60000 ms over 1000 px gives 60 ms/px,
        // which onScrolled uses to turn scroll distance into time.
        this.thumbnailMsPerPx = 1f * duration / (1f * bottomWidth);
        Logger.get().d(TAG, "-------rangeWidth--->>>>" + bottomWidth);
        Logger.get().d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Logger.get().d(TAG, "-------averageMsPx--->>>>" + thumbnailMsPerPx);

        editCacheDir = CacheDirUtils.getCacheDirPath(this, "EditVideo");
        // Same cell size as the adapter's items. The 55dp height is passed along with it, so the
        // extracted images fit the cells.
        final int width = (DensityUtils.getScreenWidth() - edgePadding * 2) / thumbnailByDuration;
        final int height = DensityUtils.dp2px(55f);

        // ThumbnailResult只获取裁剪的部分
        leftMs = 0;
        rightMs = duration;
        // Extracts eight thumbnails across the whole video on its own thread. It writes into
        // editCacheDir and posts each result to mainHandler; onDestroy cancels it.
        ThumbnailExtractor task = new ThumbnailExtractor(width, height, mainHandler, videoPath, editCacheDir, leftMs, rightMs, thumbnailByDuration);
        task.start();
        thumbnailTask = task;

        pxPerMs = timelineWidth * 1f / (rightMs - leftMs);
        Logger.get().d(TAG, "------averagePxMs----:>>>>>" + pxPerMs);
    }

    private void setupVideoPlayer() {
        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(mp -> {
            // Once prepared, the player shows the window start instead of frame 0.
            videoView.seekTo((int) leftMs);
        });
        videoView.setOnCompletionListener(mp -> {
            // Shows the play button again when the video runs to the end of the file.
            playButton.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Starts playback, then jumps to leftMs. The old animator is cancelled before a new one is
     * built, and the progress callback is removed before it is posted, so only one polling chain
     * runs.
     */
    private void startPlayback() {
        Logger.get().d(TAG, "----videoStart----->>>>>>>");
        videoView.start();
        videoView.seekTo((int) leftMs);
        playButton.setVisibility(View.INVISIBLE);
        positionIcon.clearAnimation();
        if (cursorAnimator != null && cursorAnimator.isRunning()) {
            cursorAnimator.cancel();
        }
        startCursorAnimation();

        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    private void onPlaybackProgress() {
        long cp = videoView.getCurrentPosition();
        Logger.get().d(TAG, "----onProgressUpdate-cp---->>>>>>>" + cp);
        // Playback stops once the position reaches the window end. Because of the one-second
        // polling below, it may run past rightMs by up to that interval.
        if (cp >= rightMs) {
            pauseVideo(); // 暂停视频并取消进度更新
        }
    }

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            onPlaybackProgress();
            // Reposts itself, and keeps polling until pauseVideo or onDestroy removes it.
            handler.postDelayed(this, 1000); // 每秒更新
        }
    };

    /**
     * Used by taps, scrolls, seek bar touches, trimming and onPause. The button and cursor are
     * reset even if the video was not playing.
     */
    private void pauseVideo() {
        isScrolling = false;
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            // 在Activity销毁或页面不可见时取消更新
            handler.removeCallbacks(progressRunnable);
        }
        playButton.setVisibility(View.VISIBLE);
        Logger.get().d(TAG, "----videoPause----->>>>>>>");

        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
        positionIcon.clearAnimation();
        if (cursorAnimator != null && cursorAnimator.isRunning()) {
            cursorAnimator.cancel();
        }
    }

    private void startCursorAnimation() {
        long logPosition = videoView.getCurrentPosition();
        Logger.get().d(TAG, "--anim--onProgressUpdate---->>>>>>>" + logPosition);
        if (positionIcon.getVisibility() == View.GONE) {
            positionIcon.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        // Turns source times back into strip pixels. Example: leftMs 5000, offset 0, 0.0167 px/ms
        // and 48 px padding gives about 131 px.
        int start = (int) (edgePadding + (leftMs - scrollTimeOffset) * pxPerMs); //pos=pxPerMs*timeOffset
        int end = (int) (edgePadding + (rightMs - scrollTimeOffset) * pxPerMs); //pos=pxPerMs*timeOffset
        cursorAnimator = ValueAnimator.ofInt(start, end)  //timelinePosition px
                .setDuration(rightMs - scrollTimeOffset - (leftMs - scrollTimeOffset));
        cursorAnimator.setInterpolator(new LinearInterpolator());
        cursorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                params.leftMargin = (int) animation.getAnimatedValue();
                positionIcon.setLayoutParams(params);
            }
        });
        cursorAnimator.start();
    }

    private void trimVideo() {
        pauseVideo();
        Logger.get().d(TAG, "trimVideo...startSecond:" + leftMs + ", endSecond:" + rightMs + "，duration=" + duration);
        // The full video is selected with nothing scrolled off, so the original file is returned
        // without re-encoding.
        if (leftMs == scrollTimeOffset && rightMs - leftMs == duration) {
            Logger.get().d(TAG, "no cutting");
            // The length goes through msToSeconds and back to ms, so the returned duration is in
            // whole seconds.
            finishWithResult(new VideoEditBean(videoPath, TimeFormatUtils.msToSeconds(rightMs - leftMs) * 1000L));
            return;
        }
        showLoadingDialog("");
        String videoFileName = "trimmedVideo_";
        // Each trim from this activity uses the same timestamp, passed with the path and file-name
        // prefix.
        String outputPath = FileUtils2.getOutputPath(this, "small_video/trimmedVideo", videoFileName, editTimestamp);
        VideoTrimmer videoTrimmer = new VideoTrimmer(
                Uri.fromFile(new File(videoPath)), outputPath, this);
        videoTrimmer
                .setTimeRange(leftMs, rightMs)
                .setCallback(new VideoTrimmer.TrimCallback() {

                    @Override
                    public void onProgress(double v) {

                    }

                    @Override
                    public void onCurrentWrittenVideoTime(long l) {

                    }

                    @Override
                    public void onCompleted() {
                        // Runs when trimming finishes. The result points at outputPath, with the
                        // window length converted to seconds and back.
                        dismissLoadingDialog();
                        long duration = TimeFormatUtils.msToSeconds(rightMs - leftMs) * 1000L;
                        File outputFile = new File(outputPath);
                        VideoEditBean bean = new VideoEditBean(outputFile.getAbsolutePath(), duration);
                        finishWithResult(bean);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        // On failure or cancel, only the loading dialog is closed, and the user
                        // stays on the edit screen.
                        dismissLoadingDialog();
                        Logger.get().d(TAG, "onFailed e=" + e);
                    }

                    @Override
                    public void onCanceled() {
                        dismissLoadingDialog();
                        Logger.get().d(TAG, "onCanceled");
                    }
                })
                .start();
    }

    private void showCommentDialog() {
        // The caption label is hidden while the dialog is open and restored in onDismiss, with a
        // placeholder when the caption is empty.
        commentView.setVisibility(View.INVISIBLE);
        commentDialog = new InputMediaCommentDialog()
                .setInitialText(caption)
                .setCancelOnTouchOutside(true)
                .setShowFinishButton(true);
        commentDialog.setCallback(new CommentCallback() {
            @Override
            public void onDismiss() {
                commentView.setText(TextUtils.isEmpty(caption) ? VideoEditActivity.this.getString(R.string.add_a_caption) : caption);
                commentView.setVisibility(View.VISIBLE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }

            @Override
            public void onTextChanged(String text) {
                // Each edit is stored at once, so the caption is current when send or the trim
                // callback reads it.
                caption = text;
            }

            @Override
            public void send() {
                // Sending from the dialog trims directly, and the result then carries the caption.
                trimVideo();
            }
        });
        commentDialog.show(getSupportFragmentManager(), "input_comment");
    }

    private void finishWithResult(VideoEditBean bean) {
        Intent intent = new Intent();
        intent.putExtra("extra_output", bean.getEditPath());
        // The duration is returned in whole seconds as an int, together with the output path and
        // the caption.
        intent.putExtra("duration", (int) (bean.getDuration() / 1000));
        intent.putExtra("editContent", caption);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancels animation, playback, thumbnail extraction and queued callbacks before the cache
        // folder is deleted, so no pending work runs after cleanup.
        super.onDestroy();
        if (cursorAnimator != null) {
            cursorAnimator.cancel();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (metadataRetriever != null) {
            metadataRetriever.release();
        }
        recyclerView.removeOnScrollListener(scrollListener);
        if (thumbnailTask != null) {
            thumbnailTask.cancel();
        }
        mainHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        if (!TextUtils.isEmpty(editCacheDir)) {
            // 删除临时缩略图目录
            FileHelper.deleteFile(editCacheDir, true);
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean isVisible, int height) {
        // 隐藏栏也属于键盘变化，同时关闭评论弹窗
        if (!isVisible && commentDialog != null && commentDialog.isEmojiHidden()) {
            // The dialog is closed when the keyboard hides and the emoji panel is not showing.
            // This uses the state-loss variant because it can run during lifecycle changes.
            commentDialog.dismissAllowingStateLoss();
            commentDialog = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Pauses, which also stops the progress polling and the cursor. The dialog is closed
            // so it is not left behind.
            pauseVideo();
        }
        if (commentDialog != null) {
            commentDialog.dismissAllowingStateLoss();
            commentDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // On return, the preview shows the window start again.
            videoView.seekTo((int) leftMs);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the absolute window bounds. setupTimeline restores them as the seek bar's selected
        // values.
        outState.putLong("left", leftMs);
        outState.putLong("right", rightMs);
    }

}
