/*
 * Posted by dispatchMessage when the current user is kicked from an organization group. When run,
 * it passes channelId in a one-element list to AvailableOrgListManger.kickedOrg.
 */
package com.qualatec.imkit.manager;

import com.qualatec.protocol.org.AvailableOrgListManger;

import java.util.ArrayList;
import java.util.List;

public class KickOrgRunnable implements Runnable {
    public final ImManager imManager;
    public final String channelId;

    public KickOrgRunnable(ImManager imManager, String channelId) {

        this.imManager = imManager;
        this.channelId = channelId;
    }

    @Override
    public void run() {
        List<String> strings = new ArrayList<>();
        strings.add(channelId);
        //踢出组织的群成员
        AvailableOrgListManger.getInstance().kickedOrg(strings);
    }
}
