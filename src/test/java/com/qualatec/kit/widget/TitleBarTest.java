package com.qualatec.kit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.qualatec.im.conversation.databinding.RcPluginGoogleLocationActivityBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The location screen's title bar: "Cancel" on the left closes the screen, "Send" on the right reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TitleBarTest {

    @Test
    public void rightClickReachesListenerAndLeftClickCloses() {
        // the layout holds the map fragment, which a FragmentActivity hosts
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        RcPluginGoogleLocationActivityBinding binding = RcPluginGoogleLocationActivityBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        TitleBar titleBar = binding.rcNewTitleBar;

        titleBar.setRightIconDrawableVisibility(false);
        titleBar.resetStyle();
        titleBar.setLeftText("Cancel", 0);
        TextView send = titleBar.getRightView();
        send.setText("Send");
        send.setVisibility(View.VISIBLE);
        titleBar.setTitle("Location");
        final View[] clicked = new View[1];
        titleBar.setOnRightIconClickListener(v -> clicked[0] = v);

        assertEquals("Location", titleBar.getTitle().toString());
        assertNull(send.getCompoundDrawables()[2]);
        send.performClick();
        assertSame(send, clicked[0]);

        titleBar.findViewById(com.qualatec.im.conversation.R.id.tool_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }
}
