/*
 * RecyclerView subclass that SearchCardLayout looks up in its inflated layout as the result list.
 * Its constructors pass straight to RecyclerView.
 */
package com.qualatec.im.widget.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SearchRecyclerView extends RecyclerView {
    public SearchRecyclerView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean performClick() {
        // Delegates to RecyclerView, so clicks behave exactly as in the base class.
        return super.performClick();
    }

    public SearchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPerformClick(OnPerformClickListener onPerformClick) {

    }

    public interface OnPerformClickListener {
    }
}
