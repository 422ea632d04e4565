package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.qualatec.im.BeemApp;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A signed-in user's main screen: the bottom tabs are shown and the messages tab shows the conversation list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BeemApp.class, shadows = ShadowBeemApp.class)
public class MainScreenTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer(0).start();
        System.setProperty("beem.server.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void signedInUserSeesTheBottomTabs() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800006666");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(200);

        assertFalse(main.isFinishing());
        // a user in no organisation is in chat mode: calls, messages, contacts, settings and more
        assertEquals(5, main.bottomTabGroup.getTabCount());
        assertSame(main.messagesTab, main.bottomTabGroup.getSelectedTab());
        assertSame(main.conversationFragment, main.fragments.get(main.fragmentPager.getCurrentItem()));
    }
}
