package com.qualatec.im.conversation.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Choosing a new row clears the old one, also after the list has scrolled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseSingleChoiceListAdapterTest {

    @Test
    public void selectingAfterScrollClearsPreviousRow() {
        Application app = ApplicationProvider.getApplicationContext();
        BaseSingleChoiceListAdapter<String> adapter = new BaseSingleChoiceListAdapter<String>(app) {
            @Override
            public int getItemLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void bindItemView(@NonNull View root, String data, int position) {
                ((TextView) root).setText(data);
                ((TextView) root).setMinHeight(100);
                ((TextView) root).setMaxHeight(100);
            }
        };
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            rows.add("row " + i);
        }
        adapter.setData(rows);
        RecyclerView list = new RecyclerView(app);
        LinearLayoutManager layoutManager = new LinearLayoutManager(app);
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        layout(list);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        layoutManager.scrollToPositionWithOffset(1, 0);
        layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        layout(list);

        assertFalse(list.findViewHolderForAdapterPosition(2).itemView.isSelected());
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isSelected());
    }

    private static void layout(RecyclerView list) {
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 300, 300);
    }
}
