/*
 * Lets the user pick a time range of a video. The picked range is posted as a VideoEditBean on the
 * "cut_video" event channel. onCreate runs initData, which reads the arguments, opens a
 * VideoSource and reads the duration. onCreateView shows the cover image and loads the video only
 * after the cover resolves. onViewCreated builds the thumbnail strip and then the RangeSeekBar; a
 * ThumbnailExtractor fills the strip through FragmentHandler messages. Dragging the seek bar or
 * scrolling the strip updates leftProgress and rightProgress. Playback starts at leftProgress,
 * animates positionIcon and is stopped by a one-second poll once it reaches rightProgress.
 */
package com.alvelix.imageeditlibrary.editvideo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.VideoEditBean;
import com.bumptech.glide.Glide;
import com.xinlan.imageeditlibrary.R;

import h1.AppInfoHelper;
import h1.AppContextHolder;
import h1.CacheDirUtils;
import h1.TimeFormatUtils;
import h1.DisplayUtils;
import h1.FileHelper;
import h1.ToastUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mi.g_2;

import o0.ThumbnailExtractor;
import o0.VideoSource;
import o0.ThumbnailResult;

import wh.q_2;

import w0.EventBusHub;

/**
 * leftProgress and rightProgress are absolute positions in milliseconds. They are the seek bar
 * values plus scrollOffset, and every seek, label, animation and posted event reads them.
 */
public class VideoEditFragment extends Fragment {
    // 截图总数
    private static final int TOTAL_LIST_ITEMS = 8;
    // 日志标签
    public static final String TAG = VideoEditFragment.class.getSimpleName();
    // 当前被裁剪视频的本地路径
    public String filePath;
    // 当前被裁剪视频的Uri
    public String uriPath;
    /**
     * True only on API 29 exactly. There, together with a "content:" UriPath, the Uri is used
     * instead of filePath for the source, the thumbnails and playback.
     */
    public boolean isAndroid10 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    // 封面显示View
    public ImageView coverImage;
    // 视频裁剪滑动条
    public RangeSeekBar rangeSeekBar;
    // 从本地添加的视频源
    public VideoView videoView;
    // 视频播放和暂停的图标
    public ImageView playButton, positionIcon;
    // 裁剪完保存在本地的文件名
    public String fileName;
    // 裁剪的视频起始的时间和结束的时间
    public long leftProgress, rightProgress;
    // 裁剪View完整宽度及每像素对应毫秒数
    public int trackWidth;
    /**
     * Set in setupRangeSeekBar as duration over the strip width rounded down to a multiple of
     * TOTAL_LIST_ITEMS. The scroll listener uses it to turn scrolled pixels into milliseconds.
     */
    public float msPerPx;
    // 每毫秒对应的像素数
    public float pxPerMs;
    // 定时检查播放进度的Handler
    public Handler progressHandler = new Handler();
    // 视频裁剪的总时长
    public long duration;
    // 裁剪线条是否正在滑动中
    public boolean isScrolling, isSeeking;
    // 文件保存路径
    public String outputDir;
    // 截图线程
    public ThumbnailExtractor thumbnailLoader;
    // 消息Handler
    public final FragmentHandler messageHandler = new FragmentHandler(this);
    // 滑动改变的偏移
    public int lastScrollX;
    /**
     * Filled in initData from the system scaled touch slop. scrollX changes smaller than this are
     * not treated as a strip scroll.
     */
    public int touchSlop;
    /**
     * Milliseconds by which the thumbnail strip is scrolled past its resting position. It is added
     * to both seek bar values and subtracted again when placing the position icon.
     */
    public long scrollOffset = 0L;
    /**
     * Moves positionIcon's left margin across the strip during playback. It is rebuilt on every
     * startVideo and cancelled by pauseVideo and onDestroy.
     */
    public ValueAnimator progressAnimator;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            Logger.get().d(TAG, "-------newState:>>>>>" + newState);
            // Idle clears the seeking flag. Any other state marks seeking, and pauses playback if
            // the last onScrolled registered a real scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                isSeeking = false;
            } else {//开始滑动
                isSeeking = true;
                if (isScrolling && videoView != null && videoView.isPlaying()) {
                    pauseVideo();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Cleared first and set again at the bottom only when the move passes touchSlop, so
            // sub-slop moves leave isSeeking false.
            isSeeking = false;
            int scrollX = getScrollXPx();
            // lastScrollX is not updated on this early return. Several small moves therefore add
            // up until together they pass touchSlop.
            if (Math.abs(lastScrollX - scrollX) < touchSlop) {
                isScrolling = false;
                return;
            }
            isScrolling = true;
            Logger.get().d(TAG, "-------scrollX:>>>>>" + scrollX);
            // With item 0 first and its left edge 35dp in, getScrollXPx returns exactly -35dp.
            // That is the unscrolled strip, so the offset is reset.
            if (scrollX == -DisplayUtils.dpToPx(35.0F)) {
                scrollOffset = 0L;
            } else {
                if (videoView != null && videoView.isPlaying()) {
                    pauseVideo();
                }
                isSeeking = true;
                // Pixels scrolled past the resting position are turned into milliseconds. For
                // example, at 12.5 ms/px and 105px for 35dp, scrollX -65 gives 105-65=40px, which
                // is 500 ms.
                scrollOffset = (long) (msPerPx * (DisplayUtils.dpToPx(35.0F) + scrollX));
                Logger.get().d(TAG, "-------scrollPos:>>>>>" + scrollOffset);

                // The seek bar's own values stay the same, so both edges shift by the new offset,
                // and the preview frame jumps to the new left edge.
                leftProgress = rangeSeekBar.getSelectedMinValue() + scrollOffset;
                rightProgress = rangeSeekBar.getSelectedMaxValue() + scrollOffset;
                Logger.get().d(TAG, "-------leftProgress:>>>>>" + leftProgress);
                videoView.seekTo((int) leftProgress);
            }
            // Recorded only after a real scroll, so the next slop test compares against the last
            // accepted position.
            lastScrollX = scrollX;
        }
    };
    public final RangeSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new RangeSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long leftValue, long rightValue, int whatAction, boolean isMin, RangeSeekBar.Thumb pressedThumb) {
            Logger.get().d(TAG, "-----minValue----->>>>>>" + leftValue);
            Logger.get().d(TAG, "-----maxValue----->>>>>>" + rightValue);
            leftProgress = leftValue + scrollOffset;
            rightProgress = rightValue + scrollOffset;
            Logger.get().d(TAG, "-----leftProgress----->>>>>>" + leftProgress);
            Logger.get().d(TAG, "-----rightProgress----->>>>>>" + rightProgress);
            // DOWN pauses playback. MOVE previews the frame under whichever thumb is dragged and
            // updates the labels. UP returns the preview to the left edge, updates the labels and
            // posts the range through trimVideo.
            switch (whatAction) {
                case MotionEvent.ACTION_DOWN:
                    Logger.get().d(TAG, "-----ACTION_DOWN---->>>>>>");
                    isSeeking = false;
                    pauseVideo();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Logger.get().d(TAG, "-----ACTION_MOVE---->>>>>>");
                    isSeeking = true;
                    // The video follows the dragged thumb, so the user sees the exact start or end
                    // frame while moving it.
                    if (videoView != null) videoView.seekTo((int) (pressedThumb == RangeSeekBar.Thumb.MIN ? leftProgress : rightProgress));
                    // 显示视频起始和结束的倒计时
                    startTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(leftProgress)));
                    endTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(rightProgress)));
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.get().d(TAG, "-----ACTION_UP--leftProgress--->>>>>>" + leftProgress);
                    isSeeking = false;
                    if (videoView != null) videoView.seekTo((int) leftProgress);
                    // 显示视频起始和结束的倒计时
                    startTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(leftProgress)));
                    endTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(rightProgress)));
                    // The range is published only on release. MOVE events change the fields but
                    // post nothing.
                    trimVideo();
                    break;
            }
        }
    };
    // Handler每隔1秒检查一次播放进度
    public Runnable progressRunnable = new Runnable() {
        // The poll re-posts itself every 1000 ms until pauseVideo removes it or onDestroy clears
        // the handler. The stop at rightProgress is checked at that interval.
        @Override
        public void run() {
            checkPlaybackEnd();
            progressHandler.postDelayed(progressRunnable, 1000L);
        }
    };
    // 视频截图加载及播放预览图标行
    public RecyclerView thumbnailList;
    // 视频起始、结束的倒计时View及裁剪线条的容器View
    public TextView startTimeText, endTimeText;
    public LinearLayout seekBarContainer;
    public VideoEditAdapter thumbnailAdapter;
    public VideoSource videoSource;
    public Uri thumbnailUri;

    /**
     * The keys "FilePath", "UriPath" and "thumbnail" must match the ones initData reads back from
     * the arguments.
     */
    public static VideoEditFragment newInstance(String uriPath, String filePath, Uri thumUri) {
        Bundle args = new Bundle();
        args.putString("FilePath", filePath);
        args.putString("UriPath", uriPath);
        args.putParcelable("thumbnail", thumUri);
        VideoEditFragment fragment = new VideoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The icon's margin runs linearly from the left edge to the right edge over the range length.
     * For example, at 105px for 35dp, pxPerMs 0.08, left 2000 and right 6000 with no offset, it
     * moves from 265 to 585 over 4000 ms.
     */
    public final void startProgressAnimation() {
        Logger.get().d(TAG, "--anim--onProgressUpdate---->>>>>>>" + videoView.getCurrentPosition());
        if (positionIcon.getVisibility() == View.GONE) {
            positionIcon.setVisibility(View.VISIBLE);
        }
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
        int start = (int) (DisplayUtils.dpToPx(35.0F) + (leftProgress - scrollOffset) * pxPerMs);
        int end = (int) (DisplayUtils.dpToPx(35.0F) + (rightProgress - scrollOffset) * pxPerMs);
        // scrollOffset cancels out of the duration, which is simply rightProgress - leftProgress
        // in milliseconds.
        progressAnimator = ValueAnimator.ofInt(start, end)
                .setDuration((rightProgress - scrollOffset) - (leftProgress - scrollOffset));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(valueAnimator -> {
            params.leftMargin = (int) valueAnimator.getAnimatedValue();
            positionIcon.setLayoutParams(params);
        });
        progressAnimator.start();
    }

    /**
     * 裁剪视频时间
     */
    public final void trimVideo() {
        // Playback is paused before the event is posted. The third bean value is the span passed
        // through TimeFormatUtils.toSeconds and scaled back by 1000, not the raw millisecond
        // difference.
        if (getActivity() == null) {
            // 如果Activity都为空就不要继续任务了
            return;
        }
        pauseVideo();
        Logger.get().e(TAG, "trimVideo...startSecond:" + leftProgress + ", endSecond:" + rightProgress);
        sendCutVideoEvent(new VideoEditBean(leftProgress, rightProgress,
                1000L * TimeFormatUtils.toSeconds(rightProgress - leftProgress)));
    }

    /**
     * 获取列表滚动到的位置
     * 每次滑动时记录视频全部截图列表已经滚动到的位置,距离最左侧的像素请求
     */
    public final int getScrollXPx() {
        // Gives the strip's horizontal offset as first visible position times item width minus
        // that item's left edge. For example, position 3 at 100px wide with left -30 gives 330. It
        // assumes at least one item is laid out.
        LinearLayoutManager layoutManager = (LinearLayoutManager) thumbnailList.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = layoutManager.findViewByPosition(firstPosition);
        //当前可见的第一个item的位置*每一个Item的宽度-Item左边缘超出屏幕的宽度
        int itemWidth = firstVisibleChildView.getWidth();
        return firstPosition * itemWidth - firstVisibleChildView.getLeft();
    }

    /**
     * 数据初始化
     */
    public final void initData() {
        filePath = getArguments().getString("FilePath");
        thumbnailUri = getArguments().getParcelable("thumbnail");
        uriPath =  getArguments().getString("UriPath");
        try {
            // The Uri-based VideoSource is used only for a content Uri on API 29; every other case
            // opens the file path.
            if (isAndroid10 && uriPath.startsWith("content:")) {
                videoSource = new VideoSource(Uri.parse(uriPath));
            } else {
                videoSource = new VideoSource(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the method returns before duration, trackWidth and touchSlop are set, so
            // they stay 0 for the later setup.
            UmbrellaLog.d(1, LogTag.COMMON_E, "ver|className|methodName|dec", AppInfoHelper.getVersion(), VideoEditFragment.class.getSimpleName(),
                    "initData", "uri error-> path=" + filePath + "; thumUri=" + thumbnailUri  + "; mUriPath=" + uriPath);
            ToastUtils.show(com.qualatec.im.common.R.string.picture_video_error);
            return;
        }
        try {
            // The duration comes back as a string in milliseconds. If parsing fails, a toast is
            // shown, duration stays 0 and setup continues.
            duration = Long.parseLong(videoSource.getDuration());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(com.qualatec.im.common.R.string.picture_video_error);
        }
        // The strip width is the screen minus 70dp, which is twice the 35dp inset used by the item
        // decoration and the scroll math.
        trackWidth = DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(70.0F);
        touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();
    }

    /**
     * 初始化裁剪滑动条
     */
    public final void setupRangeSeekBar(final Bundle savedInstanceState) {
        long maxValue = duration;
        // 计算可用的截图宽度
        int rangeWidth = trackWidth / TOTAL_LIST_ITEMS * TOTAL_LIST_ITEMS;
        // Adds the 35dp inset at the strip's edges that getScrollXPx and the -35dp resting check
        // depend on.
        thumbnailList.addItemDecoration(new EditSpacingItemDecoration(DisplayUtils.dpToPx(35.0F), TOTAL_LIST_ITEMS));
        // The seek bar spans 0 to the full duration in milliseconds. Its values stay relative to
        // the unscrolled strip.
        rangeSeekBar = new RangeSeekBar(requireActivity(), 0L, maxValue);
        rangeSeekBar.setMin_cut_time(1000L);                                          //设置最小裁剪时间
        // Without this flag only the final values would arrive, and the ACTION_MOVE preview would
        // not run.
        rangeSeekBar.setNotifyWhileDragging(true);
        rangeSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        // Restores the values saved under "left" and "right" in onSaveInstanceState; a fresh start
        // selects the whole video.
        rangeSeekBar.setSelectedMinValue(savedInstanceState == null ? 0L : savedInstanceState.getLong("left"));
        rangeSeekBar.setSelectedMaxValue(savedInstanceState == null ? maxValue : savedInstanceState.getLong("right"));
        //高度一般存在问题，这里直接设置为充满父布局
        seekBarContainer.addView(rangeSeekBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // 计算滑动条中每像素的毫秒数 ms
        Logger.get().d(TAG, "-------thumbnailsCount--->>>>" + TOTAL_LIST_ITEMS);
        // rangeWidth is trackWidth rounded down to a multiple of 8. For example, 803px becomes
        // 800, so a 10000 ms video gives 12.5 ms per pixel.
        msPerPx = duration * 1f / rangeWidth * 1f;
        Logger.get().d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Logger.get().d(TAG, "-------localMedia.getDuration()--->>>>" + duration);
        Logger.get().d(TAG, "-------averageMsPx--->>>>" + msPerPx);
        // Extracted frames are written here, and onDestroy deletes this directory.
        outputDir = CacheDirUtils.getDir(getContext(), "EditVideo");
        // Each thumbnail is one eighth of the strip width, the same item width the adapter gets in
        // initViews.
        int thumbWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(70.0F)) / TOTAL_LIST_ITEMS;
        int thumbHeight = DisplayUtils.dpToPx(55.0F);
        String path = isAndroid10 && uriPath.startsWith("content:") ? uriPath : filePath;
        // Extracts 8 frames spread over 0 to maxValue on its own thread. Results return through
        // messageHandler, which passes what==0 messages to the adapter.
        thumbnailLoader = new ThumbnailExtractor(thumbWidth, thumbHeight, messageHandler, path, outputDir, 0L, maxValue, TOTAL_LIST_ITEMS);
        thumbnailLoader.start();
        // 初始化左右裁剪线预览播放的位置
        leftProgress = savedInstanceState == null ? 0L : savedInstanceState.getLong("left");
        rightProgress = savedInstanceState == null ? maxValue : savedInstanceState.getLong("right");
        // Pixels per millisecond over the unrounded trackWidth, while msPerPx uses rangeWidth.
        // The denominator is the full duration.
        pxPerMs = (trackWidth * 1.0f / maxValue);
        Logger.get().d(TAG, "------averagePxMs----:>>>>>" + pxPerMs);
    }

    /**
     * 加载视频源
     */
    public final void loadVideoUri() {
        Uri videoUri;
        // A content Uri on API 29 is played directly. Otherwise the file is wrapped by
        // FileProvider under the "<package>.fileprovider" authority of the app context.
        if (isAndroid10 && uriPath.startsWith("content:")) {
            videoUri = Uri.parse(uriPath);
        } else {
            Context hostContext = AppContextHolder.getInstance().getContext();
            videoUri = FileProvider.getUriForFile(hostContext,
                    hostContext.getPackageName() + ".fileprovider", new File(filePath));
        }
        setVideoSource(videoUri);
    }

    /**
     * 初始化Video显示
     */
    public final void initVideoViews(View view, final View videoContainer) {
        coverImage = view.findViewById(R.id.iv_bg);
        videoView = view.findViewById(R.id.uVideoView);
        // Tapping the video only pauses it; playing again goes through playButton.
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
            }
        });
        // The cover stays visible until onPrepared fades it out, which hides the blank VideoView
        // while the player loads.
        coverImage.setVisibility(View.VISIBLE);
        // 通过wrap_content和计算的cover首图,根据height校准width
        Glide.with(coverImage)
                .load(thumbnailUri)
                .o0(new g_2<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, ni.j_2<Drawable> target, uh.a dataSource, boolean isFirstResource) {
                        int parentHeight = coverImage.getMeasuredHeight();
                        int pHeight = resource.getIntrinsicHeight();
                        int pWidth = resource.getIntrinsicWidth();
                        // The cover is scaled to the container height only when the heights differ
                        // by 1 to 120px. For example, 1080x660 in a 600px container becomes
                        // 981x600 with integer division; larger gaps keep the intrinsic size.
                        if (Math.abs(pHeight - parentHeight) > 0 && Math.abs(pHeight - parentHeight) <= 120) {//预防错误
                            // 宽度拉伸匹配屏幕,高度裁剪开始和结束
                            pWidth = (pWidth * parentHeight) / pHeight;
                            pHeight = parentHeight;
                        }
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
                        layoutParams.width = pWidth;
                        layoutParams.height = pHeight;
                        videoContainer.setLayoutParams(layoutParams);
                        // Posting lets the new container size apply before the video is bound, so
                        // the VideoView measures against it.
                        videoContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                videoView.setVisibility(View.VISIBLE);
                                loadVideoUri();
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable q_2 e, Object model, ni.j_2<Drawable> target, boolean isFirstResource) {
                        // 绑定视频源
                        videoView.setVisibility(View.VISIBLE);
                        // On failure the video is still bound, with the container left at its
                        // layout size.
                        loadVideoUri();
                        return false;
                    }
                })
                .into(coverImage);

        playButton = view.findViewById(R.id.iv_play);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVideo();
            }
        });
    }

    public final void initViews(View view, final Bundle savedInstanceState) {
        // 初始化裁剪滑动条
        seekBarContainer = view.findViewById(R.id.id_seekBarLayout);
        positionIcon = view.findViewById(R.id.positionIcon);
        // 初始化视频截图显示列表
        thumbnailList = view.findViewById(R.id.id_rv_id);
        // Horizontal LinearLayoutManager is required, because getScrollXPx casts to it and reads
        // item offsets.
        thumbnailList.setLayoutManager(new LinearLayoutManager(requireActivity(),
                RecyclerView.HORIZONTAL, false));
        // 初始化视频截图适配器
        int thumbnailViewWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(70.0F)) / TOTAL_LIST_ITEMS;
        // Every item is one eighth of the strip width, matching the extractor's thumbnail width.
        thumbnailAdapter = new VideoEditAdapter(requireActivity(), thumbnailViewWidth);
        thumbnailList.setAdapter(thumbnailAdapter);
        thumbnailList.addOnScrollListener(scrollListener);
        // 显示视频时长倒计时布局
        startTimeText = view.findViewById(R.id.tv_start);
        endTimeText = view.findViewById(R.id.tv_end);
        // duration is already set here because initData ran in onCreate. Saved values override it
        // so the labels match the restored range.
        long startDuration = savedInstanceState == null ? 0L : savedInstanceState.getLong("left", 0L);
        long endDuration = savedInstanceState == null ? duration : savedInstanceState.getLong("right", duration);
        startTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(startDuration)));
        endTimeText.setText(TimeFormatUtils.format(TimeFormatUtils.toSeconds(endDuration)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.ENGLISH);
        fileName = sdf.format(new Date());
        // Must run before onCreateView and onViewCreated, which need filePath, duration,
        // trackWidth and touchSlop.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.imageeditlibrary_activity_video_edit, container, false);
        // 声明布局文件中的View
        View videoContainer = view.findViewById(R.id.fl_video);
        // Without a file path the video views are never bound, and videoView stays null.
        if (!TextUtils.isEmpty(filePath)) {
            initVideoViews(view, videoContainer);
        }
        return view;
    }

    /**
     * Tears down in order: animation, player, source, scroll listener, extractor, then both
     * handlers. Pending thumbnail messages and the one-second poll do not reach torn-down views,
     * and the extracted frames are deleted last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if(videoView != null) {
            videoView.stopPlayback();
        }
        if (videoSource != null) {
            videoSource.release();
        }
        if (thumbnailList != null) {
            thumbnailList.removeOnScrollListener(scrollListener);
        }
        if (thumbnailLoader != null) {
            thumbnailLoader.cancel();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }
        if (!TextUtils.isEmpty(outputDir)) {
            FileHelper.delete(outputDir, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            pauseVideo();
        }
    }

    /**
     * Returning to the fragment shows the frame at the left edge again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo((int) leftProgress);
        }
    }

    /**
     * These keys are the ones read by initViews and setupRangeSeekBar on recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("left", leftProgress);
        outState.putLong("right", rightProgress);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews must come first, because setupRangeSeekBar uses thumbnailList and
        // seekBarContainer.
        initViews(view, savedInstanceState);
        setupRangeSeekBar(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public final void setVideoSource(Uri videoUri) {
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Logger.get().i(TAG, "onPrepared---");
                // Once the player is ready, the frame at the current left edge is shown.
                videoView.seekTo((int) leftProgress);
                if (coverImage.getVisibility() == View.VISIBLE) {
                    coverImage.post(new Runnable() {
                        @Override
                        public void run() {
                            // Fades the cover from opaque to clear over 400 ms and then removes
                            // it, revealing the video underneath.
                            AlphaAnimation alp = new AlphaAnimation(1, 0);
                            alp.setDuration(400);
                            alp.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    coverImage.setVisibility(View.GONE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            coverImage.startAnimation(alp);
                        }
                    });
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Playback that ends naturally brings back the play button so the user can start
                // again.
                playButton.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 触发暂停
     */
    public final void pauseVideo() {
        // The poll is removed only if the video was playing. The icon is hidden and the animator
        // cancelled in every case, and positionIcon must already be bound by initViews.
        isSeeking = false;
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
            progressHandler.removeCallbacks(progressRunnable);
        }
        if (playButton != null) playButton.setVisibility(View.VISIBLE);
        Logger.get().d(TAG, "----videoPause----->>>>>>>");
        if (positionIcon.getVisibility() == View.VISIBLE) {
            positionIcon.setVisibility(View.GONE);
        }
        positionIcon.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * 检查视频播放结束状态
     */
    public final void checkPlaybackEnd() {
        // 播放进度到达右侧裁剪线时暂停
        long current = videoView.getCurrentPosition();
        Logger.get().d(TAG, "----onProgressUpdate-cp---->>>>>>>" + current);
        // Stops playback once the position reaches or passes the right edge of the range.
        if (current >= rightProgress) {
            pauseVideo();
        }
    }

    /**
     * 触发播放
     */
    public final void startVideo() {
        Logger.get().d(TAG, "----videoStart----->>>>>>>");
        // Playback always restarts from leftProgress, not from where it was paused.
        videoView.start();
        videoView.seekTo((int) leftProgress);
        playButton.setVisibility(View.INVISIBLE);
        positionIcon.clearAnimation();
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        startProgressAnimation();
        // Removing before posting keeps a single one-second poll chain, even after repeated
        // starts.
        progressHandler.removeCallbacks(progressRunnable);
        progressHandler.post(progressRunnable);
    }

    /**
     * The fragment is held through a WeakReference, so queued thumbnail messages do not keep it
     * alive. Messages that arrive after it is gone are dropped.
     */
    public static class FragmentHandler extends Handler {
        public final WeakReference<VideoEditFragment> fragmentRef;

        public FragmentHandler(VideoEditFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoEditFragment ref = fragmentRef.get();
            if (ref == null) {
                return;
            }
            // Only what==0 is handled; each message adds one ThumbnailResult to the strip adapter.
            if (msg.what == 0 && ref.thumbnailAdapter != null) {
                ref.thumbnailAdapter.addThumbnail(
                        (ThumbnailResult) msg.obj
                );
            }
        }
    }

    /**
     * 发送裁剪结果事件
     */
    public final void sendCutVideoEvent(VideoEditBean trimEvent) {
        // Listeners on the "cut_video" channel receive the range each time a seek bar thumb is
        // released.
        EventBusHub.getInstance().channel("cut_video")
                .post(trimEvent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
