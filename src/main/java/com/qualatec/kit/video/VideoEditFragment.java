/*
 * Lets the user preview a local video and choose a trim range on a strip of nine thumbnails, then
 * posts the chosen range on the "cut_video" bus channel. initData in onCreate resolves the media
 * path and reads the duration. onCreateView binds the VideoView and cover image. onViewCreated
 * builds the thumbnail list and crop seek bar, and relies on the thumbWidth that initData
 * computed. trimStart and trimEnd are the shared state: the seek bar listener writes them, while
 * playback, the moving position marker, the labels and the saved instance state read them. While
 * playing, progressHandler polls every 500 ms and pauses at trimEnd; thumbnails arrive
 * asynchronously through ThumbnailHandler.
 */
package com.qualatec.kit.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvelix.imageeditlibrary.editimage2.view.IMGView;
import com.alvelix.imageeditlibrary.editvideo.EditSpacingItemDecoration;
import com.alvelix.imageeditlibrary.editvideo.VideoTimeCropSeekBar;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.VideoEditInfo;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.fragment.BaseEditPreviewFragment;
import com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xinlan.imageeditlibrary.R;

import app.imageedit.EditBitmapUtil;
import app.imageedit.VideoWatermarkUtil;
import app.listeners.Releasable;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.BitmapUtils;
import app.util5.DateUtils2;
import app.util5.DensityUtils;
import app.util5.MediaUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;
import media.picker.MediaLoader;
import editor.data.VideoEditViewData;
import bus.LiveDataBus;
import thumbnail.MediaItem;
import thumbnail.MetadataRetriever;
import thumbnail.ThumbnailTask;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * media, editView, bitmap and hasBitmap are not declared here and come from
 * BaseEditPreviewFragment; the overrides below plug this video screen into that base's edit flow.
 */
public class VideoEditFragment extends BaseEditPreviewFragment {
    public static final String TAG = "VideoEditFragment";
    /**
     * The only message code on progressHandler; startVideo and pauseVideo remove it before
     * changing the polling state.
     */
    private static final int MSG_UPDATE_POSITION = 1;

    public String localPath;
    public Uri thumbUri;
    public ImageView coverView;
    public TextView durationText;
    public RecyclerView thumbnailList;
    public VideoEditAdapter thumbnailAdapter;
    public VideoTimeCropSeekBar cropSeekBar;
    public ImageView positionIcon;
    public LinearLayout seekBarContainer;
    /**
     * Fixed height of each thumbnail, passed to ThumbnailTask together with thumbWidth.
     */
    public final int thumbHeight = DensityUtils.dp2px(32.0F);
    public final int horizontalPadding = DensityUtils.dp2px(24.0F);
    /**
     * Width of one of the nine thumbnails, rangeWidthPx / 9 with integer division, e.g. 936 / 9 =
     * 104; also the left offset of the position marker.
     */
    public int thumbWidth;
    /**
     * Screen width minus the padding on both sides; with 72 px padding on a 1080 px screen this is
     * 1080 - 144 = 936.
     */
    public int rangeWidthPx;
    public ImageView playButton;
    public ConstraintLayout editLayout;
    public long durationMs;
    /**
     * Selected range in milliseconds of video time; 0 and durationMs by default, or the values
     * saved under "left" and "right".
     */
    public long trimStart, trimEnd;
    /**
     * Pixels per millisecond of video, used to place the position marker; set in setupSeekBar.
     */
    public float pxPerMs;
    /**
     * Set when the user grabs a seek bar thumb, so the next startVideo seeks to trimStart before
     * playing.
     */
    public boolean seekPending;
    public VideoView videoView;
    public MetadataRetriever metadataRetriever;
    public ValueAnimator positionAnimator;
    public String cacheDir;
    public ThumbnailTask thumbnailTask;
    public final long baseOffset = 0;
    /**
     * True only on API 29 exactly; only then is a content: path used directly rather than the
     * resolved file path.
     */
    public final boolean isAndroid10 = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    public String mediaPath;
    /**
     * Receives thumbnails from ThumbnailTask; it holds the fragment weakly.
     */
    public final ThumbnailHandler thumbnailHandler = new ThumbnailHandler(this);

    /**
     * Size of the blank edit bitmap; 0 means not resolved yet, and ensureEditSize fills each one
     * once.
     */
    public int editWidth, editHeight;

    public static VideoEditFragment newInstance(LocalMedia media) {
        Bundle args = new Bundle();
        // The media travels as a Parcelable argument under the "intent_media" key.
        args.putParcelable("intent_media", media);
        VideoEditFragment fragment = new VideoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, because onCreateView and onViewCreated depend on localPath,
        // durationMs and thumbWidth.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.imageeditlibrary_activity_video_edit, container, false);
        View videoLayout = view.findViewById(R.id.fl_video);
        // Without a resolved file path, the cover, video and play button are never bound, and
        // videoView and playButton stay null.
        if(!TextUtils.isEmpty(localPath)) {
            bindVideoViews(view, videoLayout);
        }
        return view;
    }


    private void initData() {
        // Converts the media URI into a filesystem path. The raw path is kept in mediaPath,
        // because on Android 10 a content: path is used directly.
        String path = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(),
                Uri.parse(media.getPath()));
        this.localPath = path;
        this.thumbUri = media.getUri();
        this.mediaPath = media.getPath();
        try {
            if (isAndroid10 && mediaPath.startsWith("content:")) { //Android Q
                metadataRetriever = new MetadataRetriever(Uri.parse(mediaPath));
            } else {
                metadataRetriever = new MetadataRetriever(localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            UmbrellaLog.d(1, LogTag.COMMON_E,"ver|className|methodName|dec",
                    AppInfo.getAppVersionName(), VideoEditFragment.class.getSimpleName(),"initData",
                    "uri error-> path=" + path + "; thumUri=" + thumbUri + "; mUriPath="+ mediaPath);
            ToastUtils.showToast(com.qualatec.im.common.R.string.picture_video_error);
            return;
        }
        try {
            // extractDuration returns text. A parse failure only shows a toast: durationMs stays
            // 0, and the sizes below are still computed.
            this.durationMs = Long.parseLong(metadataRetriever.extractDuration());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(com.qualatec.im.common.R.string.picture_video_error);
        }
        // Writes the measured duration back only when it is positive and differs, e.g. media
        // reports 0 and the file 15000, so the media gets 15000.
        if (media.getDuration() != durationMs && durationMs > 0) {
            media.setDuration(durationMs);
        }
        rangeWidthPx = DensityUtils.getScreenWidth() - horizontalPadding * 2;
        // Nine thumbnails fill the range exactly, apart from the remainder of the integer
        // division.
        thumbWidth = rangeWidthPx / 9;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setupSeekBar uses thumbnailList and seekBarContainer, which bindViews
        // looks up first.
        bindViews(view, savedInstanceState);
        setupSeekBar(savedInstanceState);
        setupEditListener();

    }


    public final void bindViews(View view, Bundle savedInstanceState) {

        editView = view.findViewById(R.id.edit_video_view);

        editLayout = view.findViewById(R.id.layout_edit);
        seekBarContainer = view.findViewById(R.id.id_seekBarLayout);
        positionIcon = view.findViewById(R.id.positionIcon);
        thumbnailList = view.findViewById(R.id.id_rv_id);
        // Horizontal list with scrolling disabled, so the nine thumbnails stay as a fixed strip
        // under the seek bar.
        LinearLayoutManager layoutManager = new LinearLayoutManagerWrapper(requireActivity(),
                LinearLayoutManager.HORIZONTAL,
                false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(false);
        thumbnailList.setLayoutManager(layoutManager);
        thumbnailAdapter = new VideoEditAdapter(requireActivity(), thumbWidth);
        thumbnailList.setAdapter(thumbnailAdapter);
        durationText = view.findViewById(R.id.tv_video_duration);
        // Restores the range saved by onSaveInstanceState. Without saved state, the label shows
        // the full duration, e.g. 0..15000 gives 15 seconds.
        long left = savedInstanceState != null ? savedInstanceState.getLong("left", 0) : 0;
        long right = savedInstanceState != null ? savedInstanceState.getLong("right", durationMs) : durationMs;
        durationText.setText(DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(right - left)));
    }


    @Override
    public void onEditFinished() {
        if (requireActivity() == null) {
            return;
        }
        // The reported length is the range rounded to whole seconds and turned back into
        // milliseconds. Start and end keep their exact millisecond values.
        postCutEvent(new VideoEditInfo(trimStart, trimEnd, (1000L * DateUtils2.millisToSecondsRounded((trimEnd - trimStart)))));
    }

    public final void trimVideo() {
        if (getActivity() == null) {
            return;
        }
        // Pauses first and hides the marker (notifyRange false), so playback does not run on past
        // the range being committed.
        pauseVideo(false);
        Logger.get().e(TAG, "trimVideo...startSecond:" + trimStart + ", endSecond:" + trimEnd);
        postCutEvent(new VideoEditInfo(trimStart, trimEnd, (1000L * DateUtils2.millisToSecondsRounded((trimEnd - trimStart)))));
    }

    /**
     * 显示剪切时间段
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public final String formatRange(long start, long end) {

        return DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(start)) +
                " - " +
                DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(end));
    }


    public final void setupSeekBar(Bundle savedInstanceState) {
        final long videoDuration = durationMs;
        // thumbWidth * 9 can be up to 8 px less than rangeWidthPx; this value only feeds the
        // logged averageMsPx.
        final int rangeWidth = thumbWidth * 9;
        final int thumbnailsCount = 9;
        thumbnailList.addItemDecoration(new EditSpacingItemDecoration(horizontalPadding, thumbnailsCount));
        cropSeekBar = new VideoTimeCropSeekBar(requireActivity());
        cropSeekBar.setTimeRange(0L, videoDuration);
        // The selection cannot be shorter than one second.
        cropSeekBar.setMinShootTime(1000L);
        cropSeekBar.setOnRangeSeekBarChangeListener(rangeChangeListener);
        // Without saved state, the thumbs start at the full range 0..videoDuration.
        cropSeekBar.setSelectedMinValue(savedInstanceState == null ? 0 : savedInstanceState.getLong("left"));
        cropSeekBar.setSelectedMaxValue(savedInstanceState == null ? videoDuration : savedInstanceState.getLong("right"));
        seekBarContainer.addView(cropSeekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Logger.get().d(TAG, "-------thumbnailsCount--->>>>" + thumbnailsCount);
        float averageMsPx = videoDuration * 1.0f / rangeWidth;
        Logger.get().d(TAG, "-------rangeWidth--->>>>" + rangeWidth);
        Logger.get().d(TAG, "-------localMedia.getDuration()--->>>>" + videoDuration);
        Logger.get().d(TAG, "-------averageMsPx--->>>>" + averageMsPx);
        if (getContext() != null) {
            // Directory handed to ThumbnailTask; onDestroy deletes it recursively. It stays null
            // without a context.
            cacheDir = BitmapUtils.getCacheDirectory(getContext(), "EditVideo");
        }
        // Same path choice as initData: the content: URI on Android 10, the resolved file path
        // otherwise.
        String bitmapPath = (isAndroid10 && mediaPath.startsWith("content:")) ? mediaPath : localPath;

        // Asks for nine thumbnails of thumbWidth by thumbHeight over the span from baseOffset to
        // videoDuration. Results come back through thumbnailHandler, which adds them to the
        // adapter.
        thumbnailTask = new ThumbnailTask(thumbWidth, thumbHeight, thumbnailHandler,
                bitmapPath, cacheDir,
                baseOffset, videoDuration, thumbnailsCount);
        thumbnailTask.start();
        // Uses the same saved keys as the seek bar above, so the fields and the thumbs start out
        // in agreement.
        trimStart = savedInstanceState == null ? 0 : savedInstanceState.getLong("left");
        trimEnd = savedInstanceState == null ? videoDuration : savedInstanceState.getLong("right");
        // Based on rangeWidthPx, not rangeWidth, e.g. 936 px over 15000 ms gives 0.0624 px per ms.
        pxPerMs = rangeWidthPx * 1.0f / videoDuration;
        Logger.get().d(TAG, "------averagePxMs----:>>>>>" + pxPerMs);
    }

    /**
     * Mirrors every seek bar change into trimStart and trimEnd, then reacts to the drag phase.
     */
    public final VideoTimeCropSeekBar.OnRangeSeekBarChangeListener rangeChangeListener = new VideoTimeCropSeekBar.OnRangeSeekBarChangeListener() {
        @Override
        public void onRangeChanged(VideoTimeCropSeekBar rangeSeekBar, long minValue, long maxValue, int leftThumbState, boolean isMin, VideoTimeCropSeekBar.Thumb Thumb) {
            Logger.get().d(TAG,"-----minValue----->>>>>>"+minValue);
            Logger.get().d(TAG,"-----maxValue----->>>>>>"+maxValue);
            trimStart = minValue;
            trimEnd = maxValue;
            Logger.get().d(TAG,"-----leftProgress----->>>>>>"+trimStart);
            Logger.get().d(TAG,"-----rightProgress----->>>>>>"+trimEnd);
            // leftThumbState carries the MotionEvent action of the drag: down pauses, move scrubs
            // the preview, up commits the range.
            switch (leftThumbState) {
                case MotionEvent.ACTION_DOWN:
                    Logger.get().d(TAG, "-----ACTION_DOWN---->>>>>>");
                    // Makes the next play start from the new trimStart instead of the old
                    // position.
                    seekPending = true;
                    pauseVideo(false);
                    notifyRangeChanged(true);
                    break;
                case MotionEvent.ACTION_UP:
                    Logger.get().d(TAG,"-----ACTION_UP--leftProgress--->>>>>>"+trimStart);
                    // On release, the preview rests on the range start, the clip label is hidden
                    // and trimVideo posts the cut event.
                    if (videoView != null) videoView.seekTo((int) trimStart);
                    notifyRangeChanged(false);
                    trimVideo();
                    break;
                case MotionEvent.ACTION_MOVE:
                    Logger.get().d(TAG, "-----ACTION_MOVE---->>>>>>");
                    // Scrubs to whichever edge is being dragged, so the frame under that thumb is
                    // shown.
                    if (videoView != null) videoView.seekTo((int) (Thumb == VideoTimeCropSeekBar.Thumb.MIN ? trimStart : trimEnd));
                    notifyRangeChanged(true);
                    break;
            }
        }
        @Override
        public void onRangeClicked(VideoTimeCropSeekBar rangeSeekBar, long minValue, long maxValue) {
            //点击
            trimStart = minValue;
            // A tap updates the range and shows the clip label, but neither seeks nor posts a cut
            // event.
            trimEnd = maxValue;
            notifyRangeChanged(true);
        }
    };


    @Override
    public void onEditModeChanged(boolean isEnableEdit) {
        super.onEditModeChanged(isEnableEdit);
        // The duration label is removed from layout when editing is off, while the edit area only
        // turns invisible and keeps its space.
        durationText.setVisibility(isEnableEdit ? View.VISIBLE : View.GONE);
        editLayout.setVisibility(isEnableEdit ? View.VISIBLE : View.INVISIBLE);
        // The play button is offered only when editing is on and the video is not playing. A null
        // videoView also hides it.
        if(videoView != null && !videoView.isPlaying()) {
            playButton.setVisibility(isEnableEdit ? View.VISIBLE : View.GONE);
        } else {
            playButton.setVisibility(View.GONE);
        }
    }

    public final void notifyRangeChanged(boolean isEnableEdit) {
        // The clip-time label belongs to the host activity, so it is updated only under
        // GalleryPicturePreviewActivity. The duration label is updated under any host.
        if (getActivity() instanceof GalleryPicturePreviewActivity) {
            ((GalleryPicturePreviewActivity) getActivity()).setClipTimeVisible(isEnableEdit, formatRange(trimStart, trimEnd));
        }
        durationText.setText(DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(trimEnd - trimStart)));
    }

    public final void resolveVideoUri() {
        Uri uri;
        if (isAndroid10 && mediaPath.startsWith("content:")) { //Android Q
            uri = Uri.parse(mediaPath);
        } else {
            Context context = AppContext.getInstance().getApplication();
            try {
                // Non-content paths are wrapped through FileProvider with the authority
                // "<package>.fileprovider". getUriForFile throws IllegalArgumentException for a
                // file outside the configured roots; then a toast is shown and no URI is set, so
                // the video never loads.
                uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider",
                        new File(localPath));
            } catch (IllegalArgumentException e) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    ToastUtils.showText(activity, "please check your path include invalid char");
                }
                return;
            }
        }
        setVideoUri(uri);
    }
    public final void bindVideoViews(View view, View videoLayout) {
        coverView = view.findViewById(R.id.iv_bg);
        videoView = view.findViewById(R.id.uVideoView);
        // Tapping the video surface pauses playback.
        videoView.setOnClickListener(this::onVideoClicked);
        coverView.setVisibility(View.VISIBLE);
        // Glide's frame() takes microseconds, so the cover is the frame at 10 ms; the video is
        // loaded only from the callbacks below.
        Glide.with(coverView)
                .load(thumbUri)
                .frame(10000L)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure the video is still shown and loaded, just without resizing
                        // its container.
                        videoView.setVisibility(View.VISIBLE);
                        resolveVideoUri();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Measured height of the cover view, compared below against the frame's
                        // intrinsic height.
                        int coverViewHeight = coverView.getMeasuredHeight();
                        int drawableHeight = resource.getIntrinsicHeight();
                        int drawableWidth = resource.getIntrinsicWidth();

                        // Snap the video frame to the cover height when they differ only slightly
                        int difference = Math.abs(drawableHeight - coverViewHeight);
                        // Example: a 1080x1800 frame and a 1900 px cover differ by 100, so the
                        // container becomes 1080*1900/1800 = 1140 by 1900. A gap over 120 px, or
                        // none at all, keeps the frame's own size.
                        if (difference > 0 && difference <= 120) {
                            drawableWidth = drawableWidth * coverViewHeight / drawableHeight;
                            drawableHeight = coverViewHeight;
                        }
                        // The container takes the frame's size, so the VideoView inside matches
                        // the cover frame.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoLayout.getLayoutParams();
                        layoutParams.width = drawableWidth;
                        layoutParams.height = drawableHeight;
                        videoLayout.setLayoutParams(layoutParams);
                        // Shows and loads the video on a later pass of the UI loop rather than
                        // inside the Glide callback.
                        videoLayout.post(() -> {
                            videoView.setVisibility(View.VISIBLE);
                            resolveVideoUri();
                        });
                        // Returning false lets Glide still put the drawable into coverView.
                        return false;
                    }
                })
                .into(coverView);
        playButton = view.findViewById(R.id.iv_play);
        // The play button is bound only here, so it exists only when a local path was resolved.
        playButton.setOnClickListener(this::onPlayClicked);
    }

    public final void setVideoUri(Uri uri) {
        videoView.setVideoURI(uri);
        // onVideoPrepared seeks to trimStart and fades the cover; onVideoCompleted shows the play
        // button again.
        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnCompletionListener(this::onVideoCompleted);
    }

    @SensorsDataInstrumented
    public final void onVideoClicked(View v) {
        // Pausing from a tap keeps the position marker visible but stopped.
        pauseVideo(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onPlayClicked(View v) {
        startVideo();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void generateEditBitmap(Releasable releasable) {
        // Runs the size lookup and bitmap creation off the UI thread, then shows the result on it.
        TaskExecutor.getInstance().runInBackground(()-> {
            ensureEditSize();
            // Records the media's size and the edit view under the media id for
            // VideoWatermarkUtil.
            VideoWatermarkUtil.INSTANCE.putEditViewData(media.getId(), new VideoEditViewData(media.getWidth(), media.getHeight(), editView));
            // A blank bitmap of the edit size serves as the canvas for the overlay.
            bitmap = EditBitmapUtil.INSTANCE.createBlankBitmap(editWidth, editHeight);
            TaskExecutor.getInstance().runOnUiThread(() -> {
                if(hasBitmap()) {
                    editView.setVisibility(View.VISIBLE);
                    editView.setImageBitmap(bitmap);
                    // Release waits 100 ms after the bitmap is set; if no bitmap was produced,
                    // releasable is never released.
                    editView.postDelayed(() -> {
                        if (releasable != null) {
                            releasable.release();
                        }
                    }, 100);
                }
            });

        });
    }

    @Override
    public void setImageEditData(Releasable releasable) {
        // A bitmap that already exists is reused and released at once; otherwise it is generated
        // first, and release happens later.
        if(hasBitmap()) {
            if (!isImageVisible()) {
                editView.setVisibility(View.VISIBLE);
            }
            // Sets the bitmap only when the edit view holds no image, so an image already in the
            // view is kept.
            if(editView.getIMGImage().isEmpty()) {
                editView.setImageBitmap(bitmap);
            }
            if (releasable != null) {
                releasable.release();
            }
        } else {
            generateEditBitmap(releasable);
        }
    }

    public final void ensureEditSize() {
        // 修正 media 宽高为 0 的情况：根据 media.getPath() 解析真实尺寸后再设置给 media
        if (media.getWidth() <= 0 || media.getHeight() <= 0) {
            Uri contentUri = Uri.parse(media.getPath());
            if(contentUri == null) {
                contentUri = media.getUri();
            }
            if (TextUtils.isEmpty(contentUri.getScheme())) {
                contentUri = Uri.parse("file://" + media.getPath());
            }
            int[] size = MediaLoader.INSTANCE.extractImageSize(requireActivity(), contentUri);
            // Accepted only when both dimensions are positive; otherwise the media keeps its bad
            // size.
            if (size.length > 1 && size[0] > 0 && size[1] > 0) {
                media.setWidth(size[0]);
                media.setHeight(size[1]);
            }
        }
        if (editWidth == 0) {
            // Prefers the laid-out VideoView width and falls back to the media's size before
            // layout; the value is then kept for later calls.
            editWidth = videoView.getWidth() > 0 ? videoView.getWidth() : media.getWidth();
        }
        if (editHeight == 0) {
            editHeight = videoView.getHeight() > 0 ? videoView.getHeight() : media.getHeight();
        }
    }

    public final void fadeOutCover() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(400);
        // Without fillAfter, the view returns to full opacity after the animation, so the listener
        // hides it when the fade ends.
        alphaAnimation.setAnimationListener(new CoverFadeListener(this));
        coverView.startAnimation(alphaAnimation);
    }

    public final void onVideoPrepared(MediaPlayer mediaPlayer) {
        Logger.get().i(TAG,"onPrepared---");
        // Starts the player at trimStart, so a restored or chosen range applies from the first
        // frame.
        videoView.seekTo((int) trimStart);
        if (coverView.getVisibility() == View.VISIBLE) {
            // The fade is posted so it starts from the UI loop after preparation completes.
            coverView.post(this::fadeOutCover);
        }
    }

    /**
     * Pauses the video.
     */
    public final void pauseVideo(boolean notifyRange) {
        if (videoView != null) {
            videoView.pause();
            Logger.get().i(TAG,"removeMessages  MSG_UPDATE_POSITION");
            // Stops polling, so no later tick can pause again or act on the old state.
            progressHandler.removeMessages(MSG_UPDATE_POSITION);
        }
        if (playButton != null) playButton.setVisibility(View.VISIBLE);
        // Uses notifyRange as the marker's visibility and stops its animation where it is.
        updatePositionView(notifyRange, false, false);
        Logger.get().d(TAG, "----videoPause----->>>>>>>");
    }

    public final void startVideo() {
        Logger.get().d(TAG, "----videoStart----->>>>>>>");
        // After a thumb drag, playback always restarts from trimStart.
        if (seekPending) {
            seekPending = false;
            videoView.seekTo((int) trimStart);
            updatePositionView(true, true, true);
        } else if ((videoView.getCurrentPosition() >= trimEnd - 500L)) {
            videoView.seekTo((int) trimStart);
            updatePositionView(true, true, true);
        } else {
            // Otherwise it resumes in place; the marker restarts from the range start only when
            // the position is at or before trimStart.
            updatePositionView(true, true, videoView.getCurrentPosition() <= trimStart);
        }
        videoView.start();
        playButton.setVisibility(View.INVISIBLE);
        progressHandler.removeMessages(MSG_UPDATE_POSITION);
        // Removing before sending keeps a single polling loop, even if startVideo runs twice.
        progressHandler.sendEmptyMessage(MSG_UPDATE_POSITION);
    }
    public Handler progressHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_UPDATE_POSITION) {
                long millis = 500;
                // Reschedules before checking. When onProgressTick pauses, pauseVideo removes the
                // message just queued and the loop ends.
                progressHandler.sendEmptyMessageDelayed(MSG_UPDATE_POSITION, millis);
                onProgressTick();
            }
            return false;
        }
    });

    public final void updatePositionView(boolean show, boolean move, boolean fromStart) {
        Logger.get().i(TAG, "setPositionViewState " + "show=" + show + "," + "move=" + move + "," + "resetPosition=" + fromStart);
        // Visibility is applied first, even when there is no animation to stop below.
        positionIcon.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!move) {
            if (positionAnimator == null) {
                return;
            }
            // Cancels and drops the animator so the next move builds a fresh one from the current
            // margin.
            positionAnimator.pause();
            positionAnimator.cancel();
            positionIcon.clearAnimation();
            positionAnimator = null;
        } else {
            FrameLayout.LayoutParams positionParams = (FrameLayout.LayoutParams) positionIcon.getLayoutParams();
            // Marker positions are offset by one thumbnail width. With thumbWidth 104 and pxPerMs
            // 0.0624, a range of 3000..12000 ms maps to 291..852 px.
            int adjust = thumbWidth;
            int start = (int) (adjust + (trimStart * pxPerMs));
            int end = (int) (adjust + (trimEnd * pxPerMs));
            int x;
            long bias;
            if (fromStart) {
                x = start;
                bias = trimStart;
            } else {
                // If playback is already at or past trimEnd, the marker restarts from the range
                // start.
                if (trimEnd <= videoView.getCurrentPosition()) {
                    bias = trimStart;
                    x = start;
                } else {
                    // Otherwise it continues from its current margin, never left of the range
                    // start, and timing counts from the real playback position.
                    x = Math.max(start, positionParams.leftMargin);
                    bias = videoView.getCurrentPosition();
                }
            }
            // The duration equals the video time left before trimEnd, e.g. 12000 - 8000 = 4000 ms,
            // so the marker moves at playback speed; a negative value becomes 0.
            long left = trimEnd - bias;
            positionAnimator = ValueAnimator.ofInt(x, end).setDuration(Math.max(0, left));
            positionAnimator.setInterpolator(new LinearInterpolator());
            positionAnimator.addUpdateListener(animation -> onPositionAnimated(positionParams, animation));
            positionAnimator.start();
        }

    }

    public final void onPositionAnimated(FrameLayout.LayoutParams positionParams, ValueAnimator animation) {
        // Moves the marker by rewriting its left margin on each animation frame.
        positionParams.leftMargin = (int) animation.getAnimatedValue();
        positionIcon.setLayoutParams(positionParams);
    }

    public final void onVideoCompleted(MediaPlayer mediaPlayer) {
        // Playback that reaches the file's end also brings the play button back.
        playButton.setVisibility(View.VISIBLE);
    }

    public final void onProgressTick() {
        long currentPosition = videoView.getCurrentPosition();
        Logger.get().d(TAG,"----onProgressUpdate-cp---->>>>>>>"+currentPosition);
        // A position at or past trimEnd pauses, so with 500 ms polling playback can run past
        // trimEnd by up to about one interval.
        if (currentPosition >= trimEnd) {
            pauseVideo(false);
        }
    }

    /**
     * Receives thumbnails produced by {@link ThumbnailTask} and hands them to the adapter.
     */
    public static class ThumbnailHandler extends Handler {
        /**
         * A weak reference keeps queued thumbnail messages from holding the fragment in memory.
         */
        public final WeakReference<VideoEditFragment> fragmentRef;

        public ThumbnailHandler(VideoEditFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            VideoEditFragment fragment = fragmentRef.get();
            // Only what 0 carries a MediaItem; messages after the fragment or its adapter are gone
            // are dropped.
            if (fragment != null && msg.what == 0 && fragment.thumbnailAdapter != null) {
                fragment.thumbnailAdapter.addItem((MediaItem) msg.obj);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops every source of later callbacks, then clears both handlers' queues so none run
        // against a destroyed fragment.
        if (cropSeekBar != null) {
            cropSeekBar.recycleBitmaps();
        }
        if (positionAnimator != null) {
            positionAnimator.cancel();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        if (metadataRetriever != null) {
            metadataRetriever.release();
        }
        if (thumbnailTask != null) {
            thumbnailTask.cancel();
        }
        if (thumbnailHandler != null) {
            thumbnailHandler.removeCallbacksAndMessages(null);
        }
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
        }

        // Deletes the thumbnail directory recursively; skipped when no context was available in
        // setupSeekBar.
        if (!TextUtils.isEmpty(cacheDir)) {
            MediaUtils.deleteDirectory(cacheDir, true);
        }
    }

    public final void postCutEvent(VideoEditInfo editInfo) {
        // trimVideo and onEditFinished both send their range through this channel.
        LiveDataBus.get().channel("cut_video").post(editInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and keeps the marker visible.
        if (videoView != null) {
            pauseVideo(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            // On return, the preview shows the range start; playback does not resume.
            videoView.seekTo((int) trimStart);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // bindViews and setupSeekBar read these same keys when the fragment is recreated.
        outState.putLong("left", trimStart);
        outState.putLong("right", trimEnd);
    }

    /**
     * Hides the cover once its fade finishes.
     */
    public static class CoverFadeListener implements Animation.AnimationListener {

        public final VideoEditFragment fragment;

        public CoverFadeListener(VideoEditFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            fragment.coverView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
