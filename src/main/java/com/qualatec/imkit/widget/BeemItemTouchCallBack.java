/*
 * Swipe-to-reveal for RecyclerView items: onChildDraw calls scrollTo on the item view instead of
 * letting ItemTouchHelper translate or dismiss it. The scroll runs up to defaultScrollX pixels:
 * positive in left-to-right layouts, negative in right-to-left ones. While the finger is down, the
 * scroll follows the drag within that range. On release the item snaps fully open if at least half
 * is revealed, or else its scroll shrinks in step with the dx the helper reports. swipedViewHolder
 * remembers the open item so closePreviousItem can animate it shut. The gesture fields are shared
 * by all items, so they describe one gesture at a time.
 */
package com.qualatec.imkit.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.widget.adapter.BaseAdapter;

import util.ResourceUtils;

public class BeemItemTouchCallBack extends ItemTouchHelper.Callback {

    /**
     * Width in pixels of the revealed area; the scroll is clamped to it, and half of it is the
     * snap threshold.
     */
    public final int defaultScrollX;
    public int startScrollX;
    /**
     * initialDx and inactiveScrollX are recorded once at release, and their ratio maps later dx
     * values to a shrinking scroll.
     */
    public float initialDx;
    public ViewHolder swipedViewHolder;
    public OnItemMoveListener moveListener;
    public int inactiveScrollX;
    /**
     * Set when a gesture starts and cleared once the release values are recorded, so they are
     * recorded only once per gesture.
     */
    public boolean dragStarted;
    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType,
                                     float animateDx, float animateDy) {
        return 0;
    }

    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        // Escape velocity and swipe threshold are both Integer.MAX_VALUE, so neither a fling nor a
        // long drag counts as a completed swipe.
        return Integer.MAX_VALUE;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return Integer.MAX_VALUE;
    }

    public BeemItemTouchCallBack(int scrollX) {
        defaultScrollX = scrollX;
    }

    public boolean closePreviousItem(ViewHolder currentItem){
        // Closes the open item only when it is not the one now being touched, and returns true
        // only when it closed one.
        if (swipedViewHolder != null
            && swipedViewHolder.getAbsoluteAdapterPosition() != currentItem.getAbsoluteAdapterPosition()){
            animateScrollBack(swipedViewHolder.itemView, swipedViewHolder.itemView.getScrollX());
            swipedViewHolder = null;
            return true;
        }
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // After a gesture, any leftover scroll is clamped into the revealed range: -defaultScrollX
        // to 0 in right-to-left layouts, 0 to defaultScrollX otherwise.
        if(ResourceUtils.isRtl()) {
            if (viewHolder.itemView.getScrollX() < -defaultScrollX){
                viewHolder.itemView.scrollTo(-defaultScrollX, 0);
            }else if (viewHolder.itemView.getScrollX() > 0){
                viewHolder.itemView.scrollTo(0,0);
            }
        } else {
            if(viewHolder.itemView.getScrollX() > defaultScrollX) {
                viewHolder.itemView.scrollTo(defaultScrollX, 0);
            } else if(viewHolder.itemView.getScrollX() < 0){
                viewHolder.itemView.scrollTo(0, 0);
            }
        }
        viewHolder.itemView.setAlpha(1.0f);
    }

    public final void animateScrollBack(View itemView, int currentScrollX) {
        // Animates a multiplier from 1 to 0 over 500 ms. With currentScrollX 300, a value of 0.5
        // scrolls the view to 150, and the final 0 closes it.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f)
                .setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                itemView.scrollTo((int)(value*currentScrollX), 0);
            }
        });

        valueAnimator.start();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getAdapter() instanceof BaseAdapter){
            BaseAdapter baseAdapter = (BaseAdapter)recyclerView.getAdapter();
            // Fixed items and adapters with swiping off get no movement flags, so the helper
            // ignores gestures on them.
            if(baseAdapter.isFixedItem(viewHolder.getLayoutPosition()) || baseAdapter.isSwipeDisabled()) {
                return makeMovementFlags(0, 0);
            } else {
                return getDefaultMovementFlags();
            }
        } else {
            return getDefaultMovementFlags();
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
                            @NonNull ViewHolder viewHolder, float dx, float dy, int actionState,
                            boolean isCurrentlyActive) {
        if(ResourceUtils.isRtl()) {
            handleRtlSwipe(viewHolder, dx, isCurrentlyActive);
        } else {
            handleNormalSwipe(viewHolder, dx, isCurrentlyActive);
        }
    }

    public final void handleNormalSwipe(@NonNull ViewHolder viewHolder, float dx, boolean isCurrentlyActive) {
        // A dx of 0 marks the start of a gesture, and the current scroll becomes the base for the
        // drag.
        if(dx == 0) {
            startScrollX = viewHolder.itemView.getScrollX();
            dragStarted = true;
        }

        if(isCurrentlyActive) {
            // A left swipe gives a negative dx, so dx is negated. With defaultScrollX 300, base 0
            // and dx -120, the item scrolls to 120; dx -400 would give 400, which is clamped to
            // 300.
            int distance = startScrollX + (int) (-dx);
            if (distance > defaultScrollX){
                distance = defaultScrollX;
            }
            if (distance < 0){
                distance = 0;
            }

            viewHolder.itemView.scrollTo(distance, 0);
        } else {
            if(dragStarted) {
                dragStarted = false;
                inactiveScrollX = viewHolder.itemView.getScrollX();
                initialDx = dx;
            }
            // On release, a scroll of 150 or more (with width 300) snaps fully open and becomes
            // the open item.
            if (viewHolder.itemView.getScrollX() >= defaultScrollX / 2){
                swipedViewHolder = viewHolder;
                viewHolder.itemView.scrollTo(defaultScrollX, 0);
            } else {
                // Otherwise the scroll shrinks with dx: released at scroll 120 with dx -120, a
                // later dx of -60 gives 60, and dx 0 gives 0.
                viewHolder.itemView.scrollTo((int)((inactiveScrollX * dx)/initialDx), 0);
                swipedViewHolder = null;
            }
        }
    }

    public final void handleRtlSwipe(@NonNull ViewHolder viewHolder, float dx, boolean isCurrentlyActive){
        if (dx == 0){
            startScrollX = viewHolder.itemView.getScrollX();
            Logger.get().d("mCurrentScrollX :" + startScrollX);
            dragStarted = true;
        }

        if (isCurrentlyActive){
            // Mirror of the left-to-right case: a rightward drag gives a positive dx, and the
            // clamped distance is applied as a negative scroll. For example, dx 120 from base 0
            // scrolls to -120.
            int distance = startScrollX + (int)dx;
            Logger.get().d("distance : " + distance);
            if (distance > defaultScrollX){
                distance = defaultScrollX;
            }
            if (distance < 0){
                distance = 0;
            }

            viewHolder.itemView.scrollTo(-distance, 0);
        } else {
            if (dragStarted){
                dragStarted = false;
                //移动完成后松开时，记录下此时位置距离
                inactiveScrollX = viewHolder.itemView.getScrollX();
                Logger.get().d("mCurrentScrollXWhenInactive : " + inactiveScrollX);
                initialDx = dx;
                Logger.get().d("dX : " + dx);
            }
            // A scroll at or below -150 (with width 300) snaps to -defaultScrollX; otherwise the
            // same proportional shrink as left-to-right applies.
            if (viewHolder.itemView.getScrollX() <= -defaultScrollX /2 ){
                Logger.get().d("getScrollX" +
                        viewHolder.itemView.getScrollX() + " mDefaultScrollX / 2 : " + (-defaultScrollX) / 2);
                swipedViewHolder = viewHolder;
                viewHolder.itemView.scrollTo(-defaultScrollX, 0);
                Logger.get().d("-mDefaultScrollX" + defaultScrollX);
            } else {
                viewHolder.itemView.scrollTo((int)((inactiveScrollX * dx)/initialDx), 0);
                Logger.get().d("(mCurrentScrollXWhenInactive * dX / mInitXWhenInactive)" + (inactiveScrollX * dx)/initialDx);
                swipedViewHolder = null;
            }
        }
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder, @NonNull ViewHolder target) {
        // Reports the move by adapter positions and always accepts it; this callback changes no
        // data itself.
        if(moveListener != null) {
            moveListener.onItemMove(viewHolder.getAbsoluteAdapterPosition(), target.getAbsoluteAdapterPosition());
        }
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setAlpha(0.5f);
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
            if (viewHolder.itemView.isHapticFeedbackEnabled()) {
                // The feedback ignores the system-wide haptic setting.
                viewHolder.itemView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }
        }
    }

    public final int getDefaultMovementFlags(){
        return makeMovementFlags(0, ItemTouchHelper.LEFT |
                ItemTouchHelper.RIGHT);
    }

    public void resetScroll(@NonNull RecyclerView.ViewHolder viewHolder){
        // Closes the item at once without animation, and leaves swipedViewHolder unchanged.
        viewHolder.itemView.scrollTo(0,0);
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    public interface OnItemMoveListener {
        void onItemMove(int fromPos, int toPos);
    }
}
