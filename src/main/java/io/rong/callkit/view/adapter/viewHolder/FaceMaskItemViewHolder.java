/*
 * Shows one face-mask row. A resource whose AR resource has a non-empty bundle id gets a badge,
 * download-state flags on the data binding and a spinner. The spinner stops once the icon load
 * ends, but only when the resource is already downloaded or has failed. A resource without a
 * bundle id is shown as downloaded, with no icon and no badge. The owner must call
 * onAttachedToWindow and onDetachedFromWindow; the first of these needs a prior bindViewHolder
 * call.
 */
package io.rong.callkit.view.adapter.viewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import di.k_2;

import io.rong.callkit.databinding.BeemLayoutFaceMaskItemBinding;
import io.rong.callkit.faceunity.datas.LocalArResource;
import io.rong.callkit.view.adapter.FaceUnityItemClickListener;

import mi.g_2;
import mi.h_2;

import ni.j_2;

import uh.a;

import wh.q_2;

public class FaceMaskItemViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "FaceMaskItemViewHolder";

    private final BeemLayoutFaceMaskItemBinding mFaceMaskItemBinding;

    public FaceMaskItemViewHolder(BeemLayoutFaceMaskItemBinding faceMaskItemBinding, FaceUnityItemClickListener faceUnityItemClick) {
        super(faceMaskItemBinding.getRoot());
        mFaceMaskItemBinding = faceMaskItemBinding;
        // The listener is stored before the click handler is installed, although the handler reads
        // it only when a click happens.
        mFaceUnityItemClick = faceUnityItemClick;
        initAnimators();
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A click before the first bind reaches only the tracking call.
                if (mLocalArResource != null) {
                    if (mFaceUnityItemClick != null) {
                        mFaceUnityItemClick.faceMaskItemClick(mLocalArResource);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private FaceUnityItemClickListener mFaceUnityItemClick;

    private ObjectAnimator animationBig;
    private ObjectAnimator animationSmall;

    /**
     * Each oval spins at one linear turn per 3000 ms with infinite repeats. Its listener shows the
     * oval on start and hides it on end, and cancel() also triggers the end callback.
     */
    private void initAnimators() {
        animationBig = ObjectAnimator.ofFloat(mFaceMaskItemBinding.downloadBigOval, "rotation", 0, 360);
        animationBig.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFaceMaskItemBinding.downloadBigOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFaceMaskItemBinding.downloadBigOval.setVisibility(View.VISIBLE);
            }
        });
        animationBig.setDuration(3000);
        animationBig.setRepeatCount(ObjectAnimator.INFINITE);
        animationBig.setInterpolator(new LinearInterpolator());

        animationSmall = ObjectAnimator.ofFloat(mFaceMaskItemBinding.downloadSmallOval, "rotation", 0, 360);
        animationSmall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFaceMaskItemBinding.downloadSmallOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFaceMaskItemBinding.downloadSmallOval.setVisibility(View.VISIBLE);
            }
        });
        animationSmall.setDuration(3000);
        animationSmall.setRepeatCount(ObjectAnimator.INFINITE);
        animationSmall.setInterpolator(new LinearInterpolator());
    }

    private void startDownloadAnimator() {
        // Reads the bound resource's bundle name, so this method may run only after
        // mLocalArResource is set, as bindViewHolder does first.
        Logger.get().i(TAG, "startDownloadAnimator" +mLocalArResource.getArResource().getBundleName());
        if (!animationSmall.isStarted()) {
            animationSmall.start();
        }

        if (!animationBig.isStarted()) {
            animationBig.start();
        }
    }

    private void stopDownloadAnimator() {
        if (animationSmall.isRunning()) {
            animationSmall.cancel();
        }
        if (animationBig.isRunning()) {
            animationBig.cancel();
        }
    }

    private LocalArResource mLocalArResource;

    public void bindViewHolder(LocalArResource localArResource) {

        this.mLocalArResource = localArResource;
        // A non-empty bundle id marks a resource that may still need downloading.
        if (!TextUtils.isEmpty(localArResource.getArResource().getBundleId())) {
            ///////////////////  有bundleID 可能是需要下载的  //////////////////////////
            mFaceMaskItemBinding.itemContent.setShowRedPoint(localArResource.getShowBluePoint());
            // The spinner starts on every such bind, including already-downloaded resources; the
            // icon callbacks below stop it.
            startDownloadAnimator();
            // Downloading is true only while the resource is neither downloaded nor failed:
            // false/false gives true, and downloaded=true or fail=true gives false.
            mFaceMaskItemBinding.setIsDownloading(!(localArResource.isDownloaded() || localArResource.isDownloadFail()));
            mFaceMaskItemBinding.setIsDownloaded(localArResource.isDownloaded());
            // The failure flag is reset here and set again only once the icon load finishes.
            mFaceMaskItemBinding.setIsDownloadFailed(false);

            Glide.with(itemView).load(localArResource.getArResource().getIconUrl()).a(h_2.o0(new k_2())).g(wh.j_2.c).o0(new g_2<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable q_2 e, Object model, j_2<Drawable> target, boolean isFirstResource) {
                    // While the resource is still downloading, the spinner keeps turning after the
                    // icon arrives; a later bind with the downloaded or failed state stops it.
                    if (localArResource.isDownloaded() || localArResource.isDownloadFail()) {
                        stopDownloadAnimator();
                        mFaceMaskItemBinding.setIsDownloadFailed(localArResource.isDownloadFail());
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, j_2<Drawable> target, a dataSource, boolean isFirstResource) {
                    if (localArResource.isDownloaded() || localArResource.isDownloadFail()) {
                        stopDownloadAnimator();
                        mFaceMaskItemBinding.setIsDownloadFailed(localArResource.isDownloadFail());
                    }
                    return false;
                }
            }).into(mFaceMaskItemBinding.itemContent);
        } else {
            ///////////////////  不操作展示 //////////////////////////
            stopDownloadAnimator();
            mFaceMaskItemBinding.setIsDownloading(false);
            mFaceMaskItemBinding.setIsDownloadFailed(false);
            mFaceMaskItemBinding.setIsDownloaded(true);
            // Clearing cancels any icon request left from this reused row's previous binding
            // before the bitmap is emptied.
            Glide.with(itemView).clear(mFaceMaskItemBinding.itemContent);
            mFaceMaskItemBinding.itemContent.setImageBitmap(null);
            mFaceMaskItemBinding.itemContent.setShowRedPoint(false);
        }
        mFaceMaskItemBinding.itemContentParent.setSelected(localArResource.isSelected());
    }

    /**
     * Rebinds the last resource so a spinner cancelled on detach resumes; it dereferences that
     * resource, so a bind must come first.
     */
    public void onAttachedToWindow() {
        bindViewHolder(mLocalArResource);
    }


    /**
     * Cancelling hides both ovals through their end listeners.
     */
    public void onDetachedFromWindow() {
        stopDownloadAnimator();
    }
}
