/*
 * Wraps the list of team admins read from the managers key.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TeamAdminListResponseEntity {
    /**
     * This is null if the reply has no managers key.
     */
    List<TeamAdminInfo> managers;

    public List<TeamAdminInfo> getManagers() {
        return managers;
    }
}
