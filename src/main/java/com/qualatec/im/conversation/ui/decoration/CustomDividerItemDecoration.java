/*
 * Draws a thin colored bar between the rows of a RecyclerView. getItemOffsets reserves
 * dividerHeight pixels below every item, and onDraw paints a rectangle into that gap that spans
 * the list's width inside its horizontal padding.
 */
package com.qualatec.im.conversation.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int dividerHeight = 2;
    public final Paint dividerPaint;

    public CustomDividerItemDecoration(@ColorInt int color) {
        dividerPaint = new Paint();
        dividerPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set, so every item, including the last, gets a 2-pixel
        // gap below it, even though onDraw never paints a bar there.
        outRect.set(0, 0, 0, dividerHeight);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stops one short of childCount, so with 5 attached children, bars appear under children 0
        // to 3 and none under the last visible one; the index counts attached views, not adapter
        // positions.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            // The bar starts at the child's bottom edge and fills the gap reserved by
            // getItemOffsets.
            final int top = child.getBottom();
            final int bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
