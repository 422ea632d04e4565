/*
 * Contract each attribution backend implements. AttributionManager calls init from init2, then
 * forwards event logs, user-id linking and invite-link requests to it.
 */
package app.attribution;

import android.content.Context;

import java.util.Map;

public interface AttributionProvider {
    void init(Context application, String token, String secret);

    void logEvent(String eventCode, Map<String, Object> extra, AttributionCallback listener);

    void relationUid(String uid);

    void generateInviteLink(String channelId, String author, String language,
                            String title, String shortTitle, String desc, String thumbnailUrl, String targetPackageName,
                            String pid, InviteLinkCallback callback);
}
