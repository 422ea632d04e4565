package com.qualatec.widget.title.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util5.DensityUtils;

public class CustomTitleMenuTitleBar  extends BaseTitleBar {

    public View menuView;

    public CustomTitleMenuTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * add menu view
     */
    public void addMenuView(View menu) {
        // Null is ignored. If a view with the same id is already in bodyContainer, only the passed
        // view is made visible; a view without an id is always added, and adding one that already
        // has a parent throws.
        if(menu == null)return;
        menuView = menu;
        int menuViewId = menu.getId();
        View contains = bodyContainer.findViewById(menuViewId);
        if(contains != null){
            menu.setVisibility(VISIBLE);
        }else {
            // Full width, 44dp tall.
            menu.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(44.0F)));
            bodyContainer.addView(menu);
        }
    }

    /**
     * remove menu view
     */
    public void removeMenuView(View menu) {
        if(menu == null)return;
        int menuViewId = menu.getId();
        View contains = bodyContainer.findViewById(menuViewId);
        if(contains != null){
            // Removes the passed instance, not the one found by id; menuView still refers to the
            // last added view.
            bodyContainer.removeView(menu);
        }
    }

    public void setNormalTitleVisible(int visibility) {
        getBarMainBody().setVisibility(visibility);
    }


    /** The running show/hide animation of the edit view, null when none runs. */
    @Nullable
    private android.animation.Animator editAnimator;

    /**
     * Adds the edit view (e.g. a selection bar) over the whole bar, transparent until
     * {@link #showEditView} fades it in. A view already in the bar is not added twice.
     */
    public void addEditView(@Nullable View editView) {
        if (editView == null) return;
        if (editView.getParent() == bodyContainer) return;
        if (editView.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) editView.getParent()).removeView(editView);
        }
        editView.setAlpha(0f);
        editView.setVisibility(VISIBLE);
        bodyContainer.addView(editView, new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void removeEditView(@Nullable View editView) {
        if (editView == null) return;
        if (editView.getParent() == bodyContainer) {
            bodyContainer.removeView(editView);
        }
        getBarMainBody().setAlpha(1f);
        getBarMainBody().setVisibility(VISIBLE);
    }

    /**
     * Fades the normal title content out and the edit view in. With immediate true the end state
     * is set at once; the listener then gets its end call right away as well.
     */
    public void showEditView(@NonNull View normalView, @NonNull View editView, boolean immediate,
                             @Nullable android.animation.Animator.AnimatorListener listener) {
        runEditAnimation(normalView, editView, true, immediate, listener);
    }

    /** The reverse of {@link #showEditView}: the edit view fades out, the normal content in. */
    public void hideEditView(@NonNull View normalView, @NonNull View editView, boolean immediate,
                             @Nullable android.animation.Animator.AnimatorListener listener) {
        runEditAnimation(normalView, editView, false, immediate, listener);
    }

    /** Called by the listener when the animation ended or was cancelled: forgets it. */
    public void finishEditAnimation() {
        editAnimator = null;
    }

    private void runEditAnimation(View normalView, View editView, boolean show, boolean immediate,
                                  @Nullable android.animation.Animator.AnimatorListener listener) {
        if (editAnimator != null) {
            editAnimator.cancel();
        }
        if (show) {
            // A cancelled hide may have removed the edit view through its listener.
            addEditView(editView);
        }
        float normalTo = show ? 0f : 1f;
        float editTo = show ? 1f : 0f;
        normalView.setVisibility(VISIBLE);
        editView.setVisibility(VISIBLE);
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.playTogether(
                android.animation.ObjectAnimator.ofFloat(normalView, View.ALPHA, normalTo),
                android.animation.ObjectAnimator.ofFloat(editView, View.ALPHA, editTo));
        set.setDuration(immediate ? 0 : 200);
        set.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The faded-out view stops taking touches.
                if (show) {
                    normalView.setVisibility(INVISIBLE);
                } else {
                    editView.setVisibility(INVISIBLE);
                }
            }
        });
        if (listener != null) set.addListener(listener);
        editAnimator = set;
        set.start();
    }
}
