/*
 * Shows the upload or download status of an image or video message as an overlay of a state icon,
 * a looping Lottie animation and a white circular progress ring, each sized viewWidth by
 * viewHeight and centred on the others. Callers set loadType, optionally call setViewSize, set the
 * listener, and then call updateLoadState or setLoadState. Each call records the state, switches
 * between the animation and the ring, and then sets the icon image. Children are created on first
 * need, each added through a cloned ConstraintSet with a delayed transition. Taps on the icon
 * become start or cancel callbacks based on the last state and loadType.
 */
package com.qualatec.im.widget.media.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.kit.widget.CircularProgressView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import listener.ActionClickListener;

import app.util5.AppContext;
import app.util5.DensityUtils;

/**
 * 图片/视频加载状态界面
 */
public class ImgVideoLoadStateView extends ConstraintLayout implements View.OnClickListener {


    /**
     * Null until first needed; created by the ensure methods and skipped by the hide methods while
     * still null.
     */
    public ImageView stateImageView;//加载状态界面
    public LottieAnimationView loadingAnimView;
    public CircularProgressView progressView;


    public int loadType;//加载类型：0表示上传,1表示下载

    /**
     * Read by handleStateClick on a tap, so updateLoadState must set it before the user can act.
     */
    public int state;//上次状态

    /**
     * Each is 40 dp, converted through the application context for every instance; all three
     * children take these sizes at the moment they are created.
     */
    public int viewWidth = DensityUtils.dip2px(AppContext.getInstance().getApplication(), 40);
    public int viewHeight = DensityUtils.dip2px(AppContext.getInstance().getApplication(), 40);


    public ActionClickListener actionClickListener;


    //region init
    public ImgVideoLoadStateView(@NonNull Context context) {
        this(context, null);
    }

    public ImgVideoLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImgVideoLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets WRAP_CONTENT layout params on both axes, so the view has layout params as soon as
        // it is constructed.
        setDefaultLayoutParams();
    }
    //endregion


    public void updateLoadState(int state, int progressValue) {
        this.state = state;
        Logger.get()
                .d("ImgVideoLoadStateView",
                        "setLoadState state=" + state + ",progress=" + progressValue);
        // Shown first so that an earlier state 6, which hid the whole layout, does not keep later
        // states hidden.
        setViewVisible(true);
        switch (state) {
            case 0:
            case 1:
            case 3:
            case 4:
                hideLoadingAnim();
                hideProgress();
                break;
            case 2:
                // Example: progress 0 or -1 shows the animation; progress 75 hides it and sets the
                // ring to 75.
                if (progressValue <= 0) {
                    hideProgress();
                    showLoadingAnim();
                } else {
                    hideLoadingAnim();
                    showProgress(progressValue);
                }
                break;
            case 5://直接显示加载动画
                hideProgress();
                showLoadingAnim();
                break;
            // Hides the children and then the layout; setLoadViewState, which runs after the
            // switch, also hides the icon.
            case 6: {//加载/下载完成 隐藏所有view
                hideLoadingAnim();
                hideProgress();
                setViewVisible(false);
            }
            break;
        }
        // Always runs last, and creates the icon on the first update even for a state with no
        // branch.
        setLoadViewState(state);
    }

    private void ensureStateImage() {
        if (stateImageView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        //确保layoutParam 以及id 存在
        stateImageView = new ImageView(getContext());

        stateImageView.setId(R.id.iv_media_load_state);

        // FIT_XY stretches the image to fill the whole square.
        stateImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        constraintSet.constrainWidth(stateImageView.getId(), viewWidth);
        constraintSet.constrainHeight(stateImageView.getId(), viewHeight);

        applyConstraints(constraintSet, stateImageView.getId());
        // Added at index 0 so it draws below the animation and ring that are added later.
        addView(stateImageView, 0);

        stateImageView.setOnClickListener(this);
        TransitionManager.beginDelayedTransition(this);
        // beginDelayedTransition must come before applyTo so that the new layout is animated.
        constraintSet.applyTo(this);
    }


    private void ensureLoadingAnim() {
        if (loadingAnimView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        loadingAnimView = new LottieAnimationView(getContext());
        loadingAnimView.setId(R.id.lav_sight_loading);
        // FIT_CENTER keeps the animation's aspect ratio inside the square.
        loadingAnimView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        loadingAnimView.setAnimation(R.raw.beem_conversation_img_video_load);
        constraintSet.constrainWidth(loadingAnimView.getId(), viewWidth);
        constraintSet.constrainHeight(loadingAnimView.getId(), viewHeight);

        applyConstraints(constraintSet, loadingAnimView.getId());
        addView(loadingAnimView);
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
    }


    private void ensureProgressView() {
        if (progressView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        progressView = new CircularProgressView(getContext());
        progressView.setId(R.id.cpv_load_progress);
        // The elevation draws the ring above siblings that sit at zero elevation.
        progressView.setElevation(DensityUtils.dp2px(1f));
        progressView.setBackWidth(DensityUtils.dp2px(2f));
        progressView.setBackColor(R.color.transparent);
        progressView.setProgWidth(DensityUtils.dp2px(2f));
        progressView.setProgColor(R.color.baselib_white);
        // The same size as the icon, so the ring outlines the whole square.
        constraintSet.constrainWidth(progressView.getId(), viewWidth);
        constraintSet.constrainHeight(progressView.getId(), viewHeight);

        applyConstraints(constraintSet, progressView.getId());
        addView(progressView);
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
    }

    private void applyConstraints(ConstraintSet set, int viewID) {
        // Pinning both pairs of opposite edges to the parent centres the child, so all children
        // overlap.
        set.connect(viewID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(viewID, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(viewID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(viewID, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
    }


    private void handleStateClick() {
        if (actionClickListener == null) {
            return;
        }
        // States 0, 1, 3 and 4 start the transfer and 2 and 5 cancel it, while 6 and other values
        // do nothing; loadType 0 means upload and any other value means download.
        switch (state) {
            case 0:
            case 1:
                if (loadType == 0) {
                    actionClickListener.onStartUpload();
                } else {
                    actionClickListener.onStartDownload();
                }
                break;
            case 3:
            case 4:

                if (loadType == 0) {
                    actionClickListener.onStartUpload();
                } else {
                    actionClickListener.onStartDownload();
                }
                break;
            case 2:
            case 5:
                if (loadType == 0) {
                    actionClickListener.onCancelUpload();
                } else {
                    actionClickListener.onCancelDownload();
                }
                break;
        }
    }

    private ConstraintSet getConstraintSet() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the constraints of existing children, so applying the set keeps them in
        // place.
        constraintSet.clone(this);
        return constraintSet;
    }

    /**
     * 设置加载类型
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }


    public void setLoadState(int state) {
        // -1 stands for no progress, so state 2 shows the animation.
        updateLoadState(state, -1);
    }

    /**
     * Sets a square size; only children created after this call use it, because the ensure methods
     * read the sizes once.
     */
    public void setViewSize(int width) {
        this.viewWidth = width;
        this.viewHeight = width;
    }


    public void setViewVisible(boolean visible) {
        if (visible) {
            // Skips setVisibility when the view already has the wanted visibility.
            if (getVisibility() == View.VISIBLE) {
                return;
            }
            setVisibility(View.VISIBLE);
        } else {
            if (getVisibility() == View.GONE) {
                return;
            }
            setVisibility(View.GONE);
        }
    }


    /**
     * 停止动画
     */
    private void hideLoadingAnim() {
        if (loadingAnimView == null || loadingAnimView.getVisibility() == View.GONE) {
            return;
        }
        // Paused first so the infinite loop stops while the view is hidden.
        loadingAnimView.pauseAnimation();
        loadingAnimView.setVisibility(View.GONE);
    }

    /**
     * 显示加载动画
     */
    private void showLoadingAnim() {
        ensureLoadingAnim();
        // Returns early while the animation plays, so repeated updates do not restart the loop.
        if (loadingAnimView.isAnimating()) {
            return;
        }
        loadingAnimView.setVisibility(View.VISIBLE);
        loadingAnimView.setRepeatCount(LottieDrawable.INFINITE);
        // Playback is deferred to the view's message queue rather than started at once.
        loadingAnimView.post(this::playLoadingAnim);
    }

    private void playLoadingAnim() {
        loadingAnimView.playAnimation();
    }

    /**
     * 显示进度
     */
    private void showProgress(int progressValue) {
        ensureProgressView();
        if (progressView.getVisibility() != View.VISIBLE) {
            progressView.setVisibility(View.VISIBLE);
        }
        // The value goes to the ring unchanged; no range is checked here.
        progressView.setProgress(progressValue);
    }

    /**
     * 隐藏进度
     */
    private void hideProgress() {
        if (progressView == null || progressView.getVisibility() == View.GONE) {
            return;
        }
        // Cleared to 0 before hiding so that no old value remains.
        progressView.setProgress(0f);
        progressView.setVisibility(View.GONE);
    }


    private void setLoadViewState(int state) {
        ensureStateImage();
        stateImageView.setVisibility(View.VISIBLE);
        int imgId = 0;
        switch (state) {
            case 0:
            case 1:
            case 3:
            case 4:
                // loadType 1 picks the download image, and any other value picks the upload image.
                imgId = loadType == 1
                        ? R.drawable.beem_conversation_ic_imag_state_to_download
                        : R.drawable.beem_conversation_ic_imag_state_to_upload;
                stateImageView.setImageResource(imgId);
                break;
            case 2:
            case 5:
                // States 2 and 5 share the loading image, which lies beneath the animation or the
                // ring.
                stateImageView.setImageResource(R.drawable.beem_conversation_ic_imag_state_loading);
                break;
            case 6:
                stateImageView.setVisibility(GONE);
                break;
        }
    }


    /**
     * 设置默认的布局参数
     */
    private void setDefaultLayoutParams() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }


    /**
     * Only the icon registers this listener; taps with its id reach handleStateClick, and every
     * click is also reported to analytics tracking.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        //点击
        if (v.getId() == R.id.iv_media_load_state) {
            handleStateClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Null is allowed; handleStateClick then ignores taps.
     */
    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }
}
