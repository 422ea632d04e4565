/*
 * Shows the upload or download status of a file or voice message as up to three overlapping
 * children: a state icon, a looping Lottie animation and a circular progress ring. Callers set
 * loadType and the listener, then push states through updateLoadState or setLoadState. Each call
 * records the state, switches the animation and ring on or off, and then sets the icon. Children
 * are created on first need by the ensure methods, which clone the current constraints, pin the
 * new view to all four parent edges and apply the set with a delayed transition. A tap on the icon
 * becomes a start or cancel callback, chosen from the last recorded state and loadType.
 */
package com.qualatec.im.widget.media.loadstate;

import android.content.Context;
import android.content.res.TypedArray;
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
 * 语音/音频加载状态界面
 */
public class FileVoiceLoadStateView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Each child stays null until first needed; the hide methods return early on null, while the
     * show paths create it through the ensure methods.
     */
    public ImageView stateImageView;//加载状态界面
    public LottieAnimationView loadingAnimView;
    public CircularProgressView progressView;//加载进度界面


    /**
     * Read by handleStateClick, setLoadViewState and isDownload.
     */
    public int loadType;//加载类型：0表示上传,1表示下载

    /**
     * Stored before any view work, so a later tap acts on the state last shown; only values 0 to 6
     * have a branch, and any other value still shows the icon with its current image.
     */
    public int state;//上次状态

    /**
     * Applied as equal padding on all four sides of the state icon only, and only when positive.
     */
    public int childPadding;//子view的间距


    /**
     * Computed once when the class loads, from 24 dp against the application context, and shared
     * by every instance; used for the animation size and as the fallback size of the icon.
     */
    public static final  int defaultWidth     = DensityUtils.dip2px(AppContext.getInstance().getApplication(), 24);
    public static final  int defaultHeight     = DensityUtils.dip2px(AppContext.getInstance().getApplication(), 24);
    /**
     * Filled from XML attributes; they stay 0 when the view is built in code without attributes,
     * and ensureStateImage then falls back to the defaults.
     */
    public int rootViewWidth = 0;
    public int rootViewHeight = 0;



    /**
     * Null is allowed; taps are then ignored.
     */
    public ActionClickListener actionClickListener;


    //region init
    public FileVoiceLoadStateView(@NonNull Context context) {
        this(context, null);
    }

    public FileVoiceLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FileVoiceLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read in the constructor, so the sizes are known before any child is
        // created on the first state update.
        readAttributes(attrs);
    }
    //endregion

    public void updateLoadState(int state, int progressValue) {
        this.state = state;
        Logger.get()
                .d("FileVoiceLoadStateView",
                        "setLoadState state=" + state + ",progress=" + progressValue);
        // Made visible first so that an earlier state 6, which hid the whole view, does not keep
        // the new state hidden.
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
                // Example: setLoadState(2) passes -1, so it shows the looping animation;
                // updateLoadState(2, 40) hides the animation and sets the ring to 40.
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
            // Hides the children and then the whole layout; setLoadViewState still runs afterwards
            // and hides the icon too.
            case 6: {//加载/下载完成 隐藏所有view
                hideLoadingAnim();
                hideProgress();
                setViewVisible(false);
            }
            break;
        }
        // Runs after the switch for every state, so the icon is created on the first call even for
        // a state with no branch.
        setLoadViewState(state);
    }

    /**
     * 读取自定义属性
     **/
    public final void readAttributes(@Nullable AttributeSet attrs) {
        // Without attributes, childPadding and both root sizes keep their initial value of 0.
        if (attrs == null) {
            return;
        }
        TypedArray a = getContext()
                .obtainStyledAttributes(attrs, R.styleable.FileVoiceLoadStateView);
        childPadding = a
                .getDimensionPixelSize(R.styleable.FileVoiceLoadStateView_child_padding, 0);
        // A missing attribute gives 0 padding and the 24 dp default sizes.
        rootViewWidth = a.getDimensionPixelSize(R.styleable.FileVoiceLoadStateView_root_view_width, defaultWidth);
        rootViewHeight = a
                .getDimensionPixelSize(R.styleable.FileVoiceLoadStateView_root_view_height, defaultHeight);

        // Recycled once reading is done; the TypedArray must not be used after this.
        a.recycle();
    }

    /**
     * 加载状态图标点击事件
     */
    public final void handleStateClick() {
        if (actionClickListener == null) {
            return;
        }
        // States 0, 1, 3 and 4 lead to a start call and 2 and 5 to a cancel call; 6 and any other
        // value do nothing.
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
        // Cloning copies the constraints of the children already added, so applying the set later
        // keeps their layout while it adds the new one.
        constraintSet.clone(this);
        return constraintSet;
    }

    public final void ensureStateImage() {
        if (stateImageView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        //确保layoutParam 以及id 存在
        stateImageView = new ImageView(getContext());

        // The id must be set before the constrain calls because ConstraintSet keys its entries by
        // view id, and onClick matches this id.
        stateImageView.setId(R.id.iv_media_load_state);

        // A size of 0 counts as unset; for example, rootViewWidth 0 gives defaultWidth.
        constraintSet.constrainWidth(stateImageView.getId(), rootViewWidth == 0 ? defaultWidth : rootViewWidth);
        constraintSet.constrainHeight(stateImageView.getId(), rootViewHeight == 0 ? defaultHeight : rootViewHeight);

        if (childPadding > 0) {
            stateImageView.setPadding(childPadding, childPadding, childPadding, childPadding);
        }

        applyConstraints(constraintSet, stateImageView.getId());
        // Index 0 puts the icon first in drawing order, under the animation and ring that are
        // added later at the end.
        addView(stateImageView, 0);

        stateImageView.setOnClickListener(this);
        // The transition must begin before applyTo so that the constraint change is animated.
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
    }

    /**
     * 确保 加载动画view 存在
     */
    public final void ensureLoadingAnim() {
        if (loadingAnimView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        loadingAnimView = new LottieAnimationView(getContext());
        loadingAnimView.setId(R.id.lav_sight_loading);
        loadingAnimView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        loadingAnimView.setAnimation(R.raw.beem_file_load_anim);
        // Sized with the fixed defaults whatever the attribute sizes are.
        constraintSet.constrainWidth(loadingAnimView.getId(), defaultWidth);
        constraintSet.constrainHeight(loadingAnimView.getId(), defaultHeight);

        applyConstraints(constraintSet, loadingAnimView.getId());
        addView(loadingAnimView);
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
    }

    /**
     * 确保 进度view 存在
     */
    public final void ensureProgressView() {
        if (progressView != null) {
            return;
        }
        ConstraintSet constraintSet = getConstraintSet();
        progressView = new CircularProgressView(getContext());
        progressView.setId(R.id.cpv_load_progress);
        progressView.setBackWidth(DensityUtils.dp2px(1.5f));
        progressView.setBackColor(R.color.transparent);
        progressView.setProgWidth(DensityUtils.dp2px(1.5f));
        progressView.setProgColor(R.color.color_7565D0_night_FFFFFF);
        // The ring is fixed at 23 dp, independent of the attribute sizes.
        constraintSet.constrainWidth(progressView.getId(), DensityUtils.dip2px(getContext(), 23));
        constraintSet.constrainHeight(progressView.getId(), DensityUtils.dip2px(getContext(), 23));

        applyConstraints(constraintSet, progressView.getId());
        addView(progressView);
        TransitionManager.beginDelayedTransition(this);
        constraintSet.applyTo(this);
    }

    public final void applyConstraints(ConstraintSet set, int viewID) {
        // Connecting both pairs of opposite edges to the parent centres the child on both axes, so
        // all children overlap in the middle.
        set.connect(viewID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(viewID, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.connect(viewID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(viewID, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);
    }

    /**
     * 设置加载类型
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }


    public void setLoadState(int state) {
        // -1 stands for no progress, so state 2 shows the animation rather than the ring.
        updateLoadState(state, -1);
    }

    /**
     * 是否下载
     */
    public boolean isDownload() {
        return loadType == 1;
    }


    public void setViewVisible(boolean visible) {
        if (visible) {
            // These checks skip setVisibility when the view already has the wanted visibility.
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
        // Paused before hiding so the infinite loop does not keep running while the view is gone.
        loadingAnimView.pauseAnimation();
        loadingAnimView.setVisibility(View.GONE);
    }

    /**
     * 显示加载动画
     */
    private void showLoadingAnim() {
        ensureLoadingAnim();
        // If the animation is already playing, the view is left as it is, so repeated updates
        // without progress do not restart it.
        if (loadingAnimView.isAnimating()) {
            return;
        }
        loadingAnimView.setVisibility(View.VISIBLE);
        loadingAnimView.setRepeatCount(LottieDrawable.INFINITE);
        // Playback is posted to the view's message queue and runs only if the animation is still
        // visible then, so a hide that comes first stops the start.
        loadingAnimView.post(() -> {
            if (loadingAnimView.getVisibility() == View.VISIBLE) {
                playLoadingAnim();
            }
        });
    }

    public final void playLoadingAnim() {
        loadingAnimView.playAnimation();
    }

    /**
     * 显示进度
     */
    public final void showProgress(int progressValue) {
        ensureProgressView();
        // The value is passed straight to the ring; no range is enforced here.
        if (progressView.getVisibility() != View.VISIBLE) {
            progressView.setVisibility(View.VISIBLE);
        }
        progressView.setProgress(progressValue);
    }

    /**
     * 隐藏进度
     */
    public final void hideProgress() {
        if (progressView == null || progressView.getVisibility() == View.GONE) {
            return;
        }
        // Reset to 0 before hiding so that the hidden ring holds no old value.
        progressView.setProgress(0f);
        progressView.setVisibility(View.GONE);
    }


    private void setLoadViewState(int state) {
        // The icon is visible for every state except 6.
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
                        ? R.drawable.ic_kit_file_message_pause_download
                        : R.drawable.ic_kit_file_message_pause_upload;
                stateImageView.setImageResource(imgId);
                break;
            case 2:
            case 5:
                stateImageView.setImageResource(R.drawable.beem_conversation_file_load_state_pause);
                break;
            case 6:
                stateImageView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Only the state icon registers this listener, and the id check routes its taps; the analytics
     * tracking call runs for every click.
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

    public void setActionClickListener(ActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;

    }
}
