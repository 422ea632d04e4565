package com.qualatec.im.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import com.qualatec.im.common.R;

/**
 * The main screen's bottom bar: a tapped tab is told to the click listener and becomes the
 * selected one (TabGroupView keeps the selection), and a tab shows its title and unread count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainBottomTabGroupViewTest {

    @Test
    public void tappingATabSelectsItAndShowsItsBadge() {
        Context context = ApplicationProvider.getApplicationContext();
        MainBottomTabGroupView bar = new MainBottomTabGroupView(context);
        TipViewParams messages = new TipViewParams().setSubtitle("Messages");
        TipViewParams calls = new TipViewParams().setSubtitle("Calls");
        bar.addTab(messages);
        bar.addTab(calls);
        bar.setSelected(messages.getTextResId());

        List<TipViewParams> clicked = new ArrayList<>();
        bar.setOnTabClickListener((tab, view) -> clicked.add(tab));
        View callsView = bar.getTabView(calls.getTextResId());
        callsView.performClick();

        assertEquals(1, clicked.size());
        assertSame(calls, clicked.get(0));
        assertEquals(1, bar.getSelectedPosition());
        assertSame(calls, bar.getSelectedTab());

        MainBottomTabItem item = bar.getTabView(calls.getTextResId());
        assertEquals("Calls", ((TextView) item.findViewById(R.id.tv_tab_text)).getText().toString());
        assertEquals(View.GONE, item.getNumVisibility());
        item.setNumVisibility(View.VISIBLE);
        item.setNum(120);
        assertEquals("99+", ((TextView) item.findViewById(R.id.dpv_num)).getText().toString());
    }
}
