/*
 * Draws section headers over a RecyclerView. The label of the topmost visible group stays pinned
 * at the top edge, and the next group's header pushes it upward as it arrives. For each adapter
 * position, the SelectionProvider supplies a label and whether the item starts a group
 * (isSelectable). getItemOffsets reserves headerHeight above group-starting items and a 1px gap
 * below every item. onDraw fills a 1px line above each child. onDrawOver paints each header's
 * background and label. Text direction is fixed at construction from the primary locale, and
 * labels align to the right edge in RTL.
 */
package com.qualatec.ultrameeting.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.selection.SelectionProvider;

import com.qualatec.ultrameeting.R;

import java.util.Locale;

public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint backgroundPaint;
    public final Paint dividerPaint;
    public final Paint textPaint;
    /**
     * Same value as smallPadding: 8dp converted to pixels and truncated to a whole number.
     */
    public final float halfPadding;
    public final float smallPadding;
    /**
     * Text size plus 8dp above and below the text. For example, at density 2.0 and font scale 1
     * this is 28 + 16 + 16 = 60 px.
     */
    public final float headerHeight;
    public final SelectionProvider stickyAdapter;
    public final float textMarginStart;
    public final boolean isRtl;

    public StickyItemDecoration(Context context, SelectionProvider stickyAdapter) {
        this.stickyAdapter = stickyAdapter;

        Configuration configuration = context.getResources().getConfiguration();
        int layoutDirection;
        // Configuration.locale is deprecated from API 24, so on newer versions the first entry of
        // the locale list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale locale = configuration.getLocales().get(0);
            layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        } else {
            Locale locale = configuration.locale;
            layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        }
        isRtl = layoutDirection == ViewCompat.LAYOUT_DIRECTION_RTL;

        // The int cast truncates to whole pixels before the value is stored as a float.
        textMarginStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics());

        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.getResources().getDisplayMetrics());
        smallPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());
        halfPadding = smallPadding;
        headerHeight = textSize + halfPadding + halfPadding;

        textPaint = new Paint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setColor(ContextCompat.getColor(context, R.color.bu_common_detail_text_1));
        textPaint.setTextSize(textSize);


        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.base_lib_meeting_fragment_meeting_item_decoration_background_color));


        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.base_lib_meeting_fragment_meeting_item_decoration_background_color));
    }

    /**
     * True when the next position is at or past count, or has a different label. equals needs a
     * non-null label at position. For example, with labels A, A, B and count 3, position 0 gives
     * false, 1 gives true and 2 gives true.
     */
    public final boolean isLastOfGroup(SelectionProvider adapter, int position, int count) {
        int next = position + 1;
        if (next >= count) {
            return true;
        } else {
            String label = adapter.getLabel(position);
            String nextLabel = adapter.getLabel(next);
            return !label.equals(nextLabel);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildLayoutPosition(view);

        // Only group-starting items get header space; other items keep a top offset of 0.
        if (stickyAdapter.isSelectable(position)) {
            outRect.top = (int) (headerHeight);
        }

        // This 1px gap is where onDraw paints the divider line.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {

            View child = parent.getChildAt(i);

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // The line runs just above the child, inside the previous item's 1px bottom offset.
            float top = child.getTop() - 1;
            float bottom = child.getTop();

            c.drawRect(left, top, right, bottom, dividerPaint);
        }

    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Holds the label of the previous child, so a header is drawn only where the label changes
        // between neighbouring children.
        String prevLabel = "";

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);

            // A child without a layout position ends the whole pass, not just this child, so later
            // headers are skipped for this frame.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            float groupStart;

            // A group start that is not the first child draws its header in the space reserved
            // above it. The first visible child's header is pinned to the top padding.
            if (stickyAdapter.isSelectable(position) && i != 0) {
                groupStart = (child.getTop() - headerHeight);
            } else {
                groupStart = (parent.getPaddingTop());
            }

            // Push-up: when a group's last item is within headerHeight of the top, the header
            // moves up with it. For example, with top padding 0, headerHeight 60 and child bottom
            // 40, pushedTop is -20, so the header is drawn 20 px above the edge.
            if (isLastOfGroup(stickyAdapter, position, itemCount)) {
                float pushedTop = child.getBottom() - headerHeight;
                System.out.println("StickyItemDecoration" +  child.getBottom() + ":" + pushedTop);
                if (pushedTop < parent.getPaddingTop()) {
                    groupStart = pushedTop;
                }
            }

            String nextTitle = stickyAdapter.getLabel(position);

            // Only the first child in each run of equal labels draws, so a pinned header is not
            // repeated by later children of the same group.
            if (!nextTitle.equals(prevLabel)) {
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

                float textHeight = fontMetrics.bottom - fontMetrics.top;
                // Centres the text box vertically in the header (fontMetrics.top is negative). For
                // example, with headerHeight 60, top -30 and bottom 8, textHeight is 38 and the
                // baseline is groupStart + 41.
                float textBottom = groupStart + ((headerHeight + textHeight) / 2) - fontMetrics.bottom;

                String label = stickyAdapter.getLabel(position);
                c.drawRect(left, groupStart, right, groupStart + headerHeight, backgroundPaint);

                // In RTL the measured label width and textMarginStart are subtracted from the
                // right edge. In LTR, x is textMarginStart from the canvas's left edge, not from
                // the left padding.
                if (isRtl) {
                    Rect bounds = new Rect();
                    textPaint.getTextBounds(nextTitle, 0, nextTitle.length(), bounds);

                    c.drawText(label, right - bounds.width() - textMarginStart, textBottom, textPaint);
                } else {
                    c.drawText(label, textMarginStart, textBottom, textPaint);
                }
            }
            prevLabel = nextTitle;
        }
    }
}
