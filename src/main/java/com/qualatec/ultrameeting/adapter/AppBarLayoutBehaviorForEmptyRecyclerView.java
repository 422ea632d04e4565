/*
 * Stops the app bar from reacting to touches, flings and nested scrolls while the linked
 * RecyclerView has no adapter or no items. The bar can collapse or expand only when the list has
 * content. Each overridden hook first refreshes hasItems from the adapter's current item count. It
 * calls the standard AppBarLayout behavior only when that flag is true.
 */
package com.qualatec.ultrameeting.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutBehaviorForEmptyRecyclerView extends AppBarLayout.Behavior {
    /**
     * Cached result of updateHasItems, recomputed at the start of every overridden hook before it
     * is read.
     */
    public boolean hasItems = false;
    public final RecyclerView recyclerView;


    public AppBarLayoutBehaviorForEmptyRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull MotionEvent ev) {
        updateHasItems();
        // When the list is empty, super is not called at all, so the base behavior never sees the
        // event and returns false.
        return hasItems && super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        updateHasItems();
        return hasItems && super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    public final void updateHasItems() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A null adapter counts as empty, the same as zero items.
        hasItems = adapter != null && adapter.getItemCount() > 0;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout child, @NonNull View directTargetChild, View target, int nestedScrollAxes, int type) {
        updateHasItems();
        return hasItems && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
