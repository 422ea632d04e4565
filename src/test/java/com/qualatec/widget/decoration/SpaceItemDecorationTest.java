package com.qualatec.widget.decoration;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A vertical list laid out with the widget module's item spacing: the rows land where the gaps say. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpaceItemDecorationTest {

    @Test
    public void verticalListGetsGapAboveEveryRowAndBelowTheLast() {
        Context context = ApplicationProvider.getApplicationContext();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManagerWrapper(context));
        list.addItemDecoration(new SpaceItemDecoration(4, 8));
        list.setAdapter(new FixedRows(3, 100));

        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);

        assertEquals(3, list.getChildCount());
        // 8 above each row: tops at 8, 8+100+8, 116+100+8.
        assertEquals(8, list.getChildAt(0).getTop());
        assertEquals(116, list.getChildAt(1).getTop());
        assertEquals(224, list.getChildAt(2).getTop());
        // 4 on either side of each row.
        assertEquals(4, list.getChildAt(1).getLeft());
        assertEquals(496, list.getChildAt(1).getRight());
        // Only the last row gets the extra 8 below it.
        RecyclerView.LayoutManager lm = list.getLayoutManager();
        assertEquals(0, lm.getBottomDecorationHeight(list.getChildAt(1)));
        assertEquals(8, lm.getBottomDecorationHeight(list.getChildAt(2)));
    }

    private static final class FixedRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private final int height;

        FixedRows(int count, int height) {
            this.count = count;
            this.height = height;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
