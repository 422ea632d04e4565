/*
 * Shows one face-beauty row: a localized name and an icon for a resource, or a "none selected"
 * label when the resource has no AR resource. Two ovals rotate endlessly while the icon is
 * loading, and stopping them hides them. The click listener reports whichever resource was bound
 * last, so before the first bindViewHolder call it passes null. Selection state is applied to the
 * content parent on every bind.
 */
package io.rong.callkit.view.adapter.viewHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import di.k_2;

import language.LanguageUtils;

import io.rong.callkit.R;
import io.rong.callkit.databinding.BeemLayoutFaceBeautyItemBinding;
import io.rong.callkit.faceunity.datas.LocalFaceBeautyResource;
import io.rong.callkit.view.adapter.FaceUnityItemClickListener;

import mi.g_2;
import mi.h_2;

import ni.j_2;

import uh.a;

import wh.q_2;

public class FaceBeautyItemViewHolder extends RecyclerView.ViewHolder {


    private BeemLayoutFaceBeautyItemBinding mFaceBeautyItemBinding;

    /**
     * The click listener may be null; it is checked on each click rather than here.
     */
    public FaceBeautyItemViewHolder(BeemLayoutFaceBeautyItemBinding beemLayoutFaceBeautyItemBinding,
                                    FaceUnityItemClickListener faceUnityItemClickListener) {
        super(beemLayoutFaceBeautyItemBinding.getRoot());
        mFaceBeautyItemBinding = beemLayoutFaceBeautyItemBinding;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (faceUnityItemClickListener != null) {
                    // Sends the field rather than a captured value, so a recycled row always
                    // reports its current binding.
                    faceUnityItemClickListener.faceBeautyItemClick(mLocalFaceBeautyResource);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initAnimators();
    }

    /**
     * Both animators are created once per holder and reused across every bind of a recycled row.
     */
    private ObjectAnimator animationBig;
    private ObjectAnimator animationSmall;

    /**
     * Each oval turns 0 to 360 degrees in 3000 ms with linear timing and infinite repeats, so it
     * spins at one turn per 3 seconds at a steady speed. The start listener makes the oval visible
     * and the end listener hides it; cancel() also fires onAnimationEnd, which is how stopping
     * hides the ovals.
     */
    private void initAnimators() {
        animationBig = ObjectAnimator.ofFloat(mFaceBeautyItemBinding.downloadBigOval, "rotation", 0, 360);
        animationBig.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFaceBeautyItemBinding.downloadBigOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFaceBeautyItemBinding.downloadBigOval.setVisibility(View.VISIBLE);
            }
        });
        animationBig.setDuration(3000);
        animationBig.setRepeatCount(ObjectAnimator.INFINITE);
        animationBig.setInterpolator(new LinearInterpolator());

        animationSmall = ObjectAnimator.ofFloat(mFaceBeautyItemBinding.downloadSmallOval, "rotation", 0, 360);
        animationSmall.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mFaceBeautyItemBinding.downloadSmallOval.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mFaceBeautyItemBinding.downloadSmallOval.setVisibility(View.VISIBLE);
            }
        });
        animationSmall.setDuration(3000);
        animationSmall.setRepeatCount(ObjectAnimator.INFINITE);
        animationSmall.setInterpolator(new LinearInterpolator());
    }

    /**
     * The isStarted checks keep a rebind from restarting a spinner that is already turning, which
     * would make it jump back to 0 degrees.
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
     * Cancelling only a running animator triggers its end listener and so sets its oval GONE; an
     * animator that was never started leaves its oval's visibility unchanged.
     */
    private void stopDownloadAnimator() {
        if (animationSmall.isRunning()) {
            animationSmall.cancel();
        }
        if (animationBig.isRunning()) {
            animationBig.cancel();
        }
    }

    private LocalFaceBeautyResource mLocalFaceBeautyResource;

    public void bindViewHolder(LocalFaceBeautyResource localFaceBeautyResource) {
        mLocalFaceBeautyResource = localFaceBeautyResource;

        // A present AR resource means there is an icon to load; the spinner runs until that load
        // either fails or succeeds.
        if (localFaceBeautyResource.getArResource() != null) {
            // Arabic locales get the Arabic remind text and all others get the English one.
            mFaceBeautyItemBinding.itemName.setText(LanguageUtils.isArabic() ? localFaceBeautyResource.getArResource().getRemindAr() : localFaceBeautyResource.getArResource().getRemindEn());
            startDownloadAnimator();
            Glide.with(itemView).load(mLocalFaceBeautyResource.getArResource().getIconUrl())
                    .a(h_2.o0(new k_2())).g(wh.j_2.c).o0(new g_2<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable q_2 e, Object model, j_2<Drawable> target, boolean isFirstResource) {
                            // Both callbacks stop the spinner and return false, so a failed icon
                            // and a loaded icon end the same way.
                            stopDownloadAnimator();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, j_2<Drawable> target, a dataSource, boolean isFirstResource) {
                            stopDownloadAnimator();
                            return false;
                        }
                    }).into(mFaceBeautyItemBinding.itemContent);
        } else {
            // With no AR resource, the row shows a fixed string, and the spinner and icon are
            // cleared.
            mFaceBeautyItemBinding.itemName.setText(R.string.face_beauty_no_seleted);
            stopDownloadAnimator();
            // Loading a null model into the view replaces any request still pending from an
            // earlier binding of this reused row, so a late icon cannot land here; the bitmap is
            // then cleared as well.
            Glide.with(itemView).load((String) null).into(mFaceBeautyItemBinding.itemContent);
            mFaceBeautyItemBinding.itemContent.setImageBitmap(null);
        }
        mFaceBeautyItemBinding.itemContentParent.setSelected(mLocalFaceBeautyResource.isSelected());
    }

}
