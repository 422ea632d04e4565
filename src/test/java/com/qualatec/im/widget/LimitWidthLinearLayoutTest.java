package com.qualatec.im.widget;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A message's content container is never wider than the maximum its item provider sets (robot
 * cards: 90% of a 1080 px screen = 972 px), and without a maximum it takes what its parent allows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LimitWidthLinearLayoutTest {

    @Test
    public void contentIsCappedAtTheProvidersMaximum() {
        Context context = ApplicationProvider.getApplicationContext();
        LimitWidthLinearLayout content = new LimitWidthLinearLayout(context);
        View card = new View(context);
        card.setMinimumWidth(2000);
        content.addView(card, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 10));
        int parentWidth = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.AT_MOST);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        content.measure(parentWidth, anyHeight);
        assertEquals(1080, content.getMeasuredWidth());

        content.setMaxWidth((int) (1080 * 0.9f));
        content.measure(parentWidth, anyHeight);
        assertEquals(972, content.getMeasuredWidth());

        // A list that measures its rows unbounded still gets the cap.
        content.measure(anyHeight, anyHeight);
        assertEquals(972, content.getMeasuredWidth());

        // A parent narrower than the cap wins.
        content.measure(MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST), anyHeight);
        assertEquals(600, content.getMeasuredWidth());
    }
}
