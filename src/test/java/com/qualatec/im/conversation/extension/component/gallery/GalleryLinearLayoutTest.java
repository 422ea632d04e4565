package com.qualatec.im.conversation.extension.component.gallery;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An upward drag made of small steps counts as a slide once it passes 30px in all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GalleryLinearLayoutTest {

    @Test
    public void dragOfSmallStepsFiresOnRelease() {
        GalleryLinearLayout layout = new GalleryLinearLayout(ApplicationProvider.getApplicationContext());
        int[] fired = {0};
        layout.setSlideTouchListener(() -> fired[0]++);

        touch(layout, MotionEvent.ACTION_DOWN, 200);
        for (int y = 190; y >= 150; y -= 10) {
            touch(layout, MotionEvent.ACTION_MOVE, y);
        }
        touch(layout, MotionEvent.ACTION_UP, 150);

        assertEquals(1, fired[0]);
    }

    private static void touch(GalleryLinearLayout layout, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 100, y, 0);
        layout.onTouchEvent(event);
        event.recycle();
    }
}
