package com.qualatec.im.start;

import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class SealProbeTest {
    @Test
    public void probe() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo me = SignedInUser.logIn(server, "86", "13800005555");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInUser.idle(500);
        try {
            Object h = app.history.HistoryServiceHolder.get();
            System.out.println("PROBE history=" + h);
            app.history.HistoryServiceHolder.get().refreshMeetingData();
            SignedInUser.idle(2000);
            System.out.println("PROBE page=" + app.history.HistoryServiceHolder.get().observePageData().getValue());
        } catch (Throwable t) {
            System.out.println("PROBE fail");
            t.printStackTrace(System.out);
        }
        System.out.println("PROBE meetsFragment=" + main.meetsFragment);
    }
}
