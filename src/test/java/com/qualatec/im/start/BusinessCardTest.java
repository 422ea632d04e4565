package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.businesscard.BusinessCardActivity;
import com.qualatec.im.businesscard.view.BusinessCardSnapshotView;
import com.qualatec.im.conversation.R;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My business card: the card screen shows the signed-in user's private card with the QR code the backend issued. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class BusinessCardTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCardShowsTheIssuedQrCode() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800007771");
        BusinessCardActivity card = Robolectric.buildActivity(BusinessCardActivity.class).setup().get();
        BusinessCardSnapshotView shown = card.findViewById(R.id.snapshot_view);
        String issued = null;
        for (int i = 0; i < 50 && issued == null; i++) {
            SignedInUser.idle(100);
            issued = server.contacts.cardUrlOf(me.getUserId(), ContactRoutes.PRIVATE_ORG);
        }
        SignedInUser.idle(300);
        assertNotNull("no card QR code was asked for", issued);
        assertEquals(issued, shown.getCardInfo().getRcCodeUrl());
        assertEquals(ContactRoutes.PRIVATE_ORG, shown.getCardInfo().getOCode());
    }

}
