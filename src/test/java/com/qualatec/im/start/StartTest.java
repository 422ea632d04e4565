package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The start: the real BeemApp boots, and the launcher sends a user who is not logged in to the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class StartTest {

    @Test
    public void startShowsLoginWhenNotLoggedIn() {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(com.qualatec.im.login.R.id.fragment_container));
    }
}
