package com.qualatec.protocol.utils;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.MutableContextWrapper;
import android.view.View;
import android.widget.CheckedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewPreloaderTest {

    @Test
    public void eachPreloadedLayoutIsTakenBackAsItsOwnView() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ViewPreloader preloader = new ViewPreloader();
        preloader.preloadItems.add(new ViewPreloader.PreloadItem("0", android.R.layout.simple_list_item_1, null, false));
        preloader.preloadItems.add(new ViewPreloader.PreloadItem("0", android.R.layout.simple_list_item_checked, null, false));
        preloader.inflateViews(preloader.getUiMode(activity), new MutableContextWrapper(activity));

        View view = preloader.takeView(activity, android.R.layout.simple_list_item_checked, "0");

        assertTrue(view instanceof CheckedTextView);
    }
}
