package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.ui.ProfileCardActivity;
import com.qualatec.im.conversation.ConversationActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A team member's profile: the profile card of another member of the user's team shows the member's card from the
 * backend, and its message button starts a chat with that member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class ProfileCardTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMembersCardStartsAChat() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800009992", "Carol", "secret");
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800009991");
        ContactRoutes contacts = server.contacts;
        String acme = contacts.addOrganisation("Acme", me.getUserId());
        String carol = contacts.uidOf("86", "13800009992");
        contacts.addMember(acme, null, carol, ContactRoutes.ROLE_NORMAL);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileCardActivity.launchNormalProfileCard(from, acme, acme, carol, acme, "");
        Intent open = shadowOf(from).getNextStartedActivity();
        ProfileCardActivity card = Robolectric.buildActivity(ProfileCardActivity.class, open).setup().get();
        TextView heading = card.findViewById(R.id.profile_tv_first_level);
        for (int i = 0; i < 50 && (heading == null || heading.getText().length() == 0); i++) {
            SignedInUser.idle(100);
            heading = card.findViewById(R.id.profile_tv_first_level);
        }
        assertNotNull("the member's card was not shown", heading);
        assertEquals("Carol", heading.getText().toString());

        card.findViewById(R.id.tv_search).performClick();
        SignedInUser.idle(300);
        Intent chat = shadowOf(card).getNextStartedActivity();
        assertNotNull("no chat was started", chat);
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(String.valueOf(chat.getExtras()), String.valueOf(chat.getExtras()).contains(carol));
    }
}
