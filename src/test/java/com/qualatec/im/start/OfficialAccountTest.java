package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.officialaccount.ui.OfficialAccountProfileActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;

import io.rong.imlib.service.ImService;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * An official account's profile, opened as the app opens it (its route's activity with the org and
 * account ids): the account comes from the backend, the follow button follows it at the IM service,
 * and what the account posts then reaches the user in the account's chat.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class OfficialAccountTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        IMCenter.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openProfileFollowAndReceiveItsPost() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addOfficialAccount("org-oa", "oa-news", "Daily News", "News of the day");
        String ann = SignedInUser.logIn(server, "1", "2015550171").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));

        OfficialAccountProfileActivity profile = Robolectric.buildActivity(OfficialAccountProfileActivity.class,
                new Intent().putExtra("oid", "org-oa").putExtra("id", "oa-news")).setup().get();
        TextView name = profile.findViewById(R.id.tvName);
        for (int i = 0; i < 150 && !"Daily News".contentEquals(name.getText()); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("Daily News", name.getText().toString());

        profile.findViewById(R.id.tvFollow).performClick();
        for (int i = 0; i < 150 && im.officialAccountFollowers("org-oa", "oa-news").isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(java.util.Arrays.asList(ann), im.officialAccountFollowers("org-oa", "oa-news"));

        server.publishOfficialMessage("org-oa", "oa-news", "Rain tomorrow");
        ImService.Entry post = im.latest(ann, 13, "oa-news", "org-oa");
        assertTrue(post != null && "RC:TxtMsg".equals(post.objectName));
        assertEquals("Rain tomorrow", new TextMessage(post.content).getContent());
    }
}
