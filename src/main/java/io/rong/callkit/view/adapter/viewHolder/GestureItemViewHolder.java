/*
 * Shows one gesture row: an icon, a selection mark, a blue-point badge and, while the resource is
 * not downloaded, a background with two spinning ovals. Unlike the icon loads in the other rows,
 * the icon here has no load callbacks. The spinner depends only on isDownloaded. The owner must
 * call onAttachedToWindow after a bind to resume the spinner, and onDetachedFromWindow to stop it.
 */
package io.rong.callkit.view.adapter.viewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.callkit.databinding.BeemLayoutGestureItemBinding;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.view.adapter.FaceUnityItemClickListener;

public class GestureItemViewHolder extends RecyclerView.ViewHolder {

    private final FaceUnityItemClickListener mFaceUnityItemClickListener;
    private final BeemLayoutGestureItemBinding mBeemLayoutGestureItemBinding;

    public GestureItemViewHolder(BeemLayoutGestureItemBinding beemLayoutGestureItemBinding,
                                 FaceUnityItemClickListener faceUnityItemClickListener) {
        super(beemLayoutGestureItemBinding.getRoot());
        this.mFaceUnityItemClickListener = faceUnityItemClickListener;
        mBeemLayoutGestureItemBinding = beemLayoutGestureItemBinding;
        // Both animators are final and built once per holder. Each turns 360 degrees per 3000 ms,
        // linear and repeating forever, showing its oval on start and hiding it on end, including
        // on cancel.
        animationBig = ObjectAnimator.ofFloat(mBeemLayoutGestureItemBinding.downloadBigOval, "rotation", 0, 360);
        animationBig.setDuration(3000);
        animationBig.setRepeatCount(ObjectAnimator.INFINITE);
        animationBig.setInterpolator(new LinearInterpolator());
        animationBig.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBeemLayoutGestureItemBinding.downloadBigOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBeemLayoutGestureItemBinding.downloadBigOval.setVisibility(View.VISIBLE);
            }
        });
        animationSmall = ObjectAnimator.ofFloat(mBeemLayoutGestureItemBinding.downloadSmallOval, "rotation", 0, 360);
        animationSmall.setDuration(3000);
        animationSmall.setRepeatCount(ObjectAnimator.INFINITE);
        animationSmall.setInterpolator(new LinearInterpolator());
        animationSmall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mBeemLayoutGestureItemBinding.downloadSmallOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBeemLayoutGestureItemBinding.downloadSmallOval.setVisibility(View.VISIBLE);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (mFaceUnityItemClickListener != null) {
                    // Passes the last bound resource, which is null before the first bind.
                    mFaceUnityItemClickListener.gestureItemClick(mLocalArResource);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    private final ObjectAnimator animationBig;
    private final ObjectAnimator animationSmall;

    /**
     * The isStarted checks keep a rebind from restarting a spinner that is already turning.
     */
    private void startDownloadAnimator() {
        if (!animationSmall.isStarted()) {
            animationSmall.start();
        }

        if (!animationBig.isStarted()) {
            animationBig.start();
        }
    }

    /**
     * Only running animators are cancelled, and the cancel fires the end listener that hides each
     * oval.
     */
    private void stopDownloadAnimation() {
        if (animationSmall.isRunning()) {
            animationSmall.cancel();
        }
        if (animationBig.isRunning()) {
            animationBig.cancel();
        }
    }

    private LocalArResource mLocalArResource;

    public void bindViewHolder(LocalArResource localArResource) {
        mLocalArResource = localArResource;
        // The badge flag goes to the data binding, and its visibility is also set directly below.
        mBeemLayoutGestureItemBinding.setShowBluePoint(localArResource.getShowBluePoint());
        // INVISIBLE rather than GONE keeps the mark's layout space, so the row does not shift when
        // the selection changes.
        mBeemLayoutGestureItemBinding.ivGestureSelected.setVisibility(localArResource.isSelected() ? View.VISIBLE : View.INVISIBLE);
        mBeemLayoutGestureItemBinding.viewBluePoint.setVisibility(localArResource.getShowBluePoint() ? View.VISIBLE : View.INVISIBLE);
        Glide.with(itemView.getContext()).load(localArResource.getArResource().getIconUrl()).into(mBeemLayoutGestureItemBinding.ivGestureIcon);
        // A resource that is not downloaded shows the downloading background and the spinner; a
        // downloaded one hides both.
        if (!localArResource.isDownloaded()) {
            mBeemLayoutGestureItemBinding.downloadingBackground.setVisibility(View.VISIBLE);
            startDownloadAnimator();
        } else {
            mBeemLayoutGestureItemBinding.downloadingBackground.setVisibility(View.GONE);
            stopDownloadAnimation();
        }
    }

    /**
     * Repeats the spinner choice from the bind for the last resource, which must already be set.
     */
    public void onAttachedToWindow() {
        if (!mLocalArResource.isDownloaded()) {
            startDownloadAnimator();
        } else {
            stopDownloadAnimation();
        }
    }

    /**
     * Stops the spinner when the row leaves the window.
     */
    public void onDetachedFromWindow() {
        stopDownloadAnimation();
    }
}
