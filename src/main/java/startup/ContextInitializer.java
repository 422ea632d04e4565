package startup;

import android.content.Context;

import cn.rongcloud.sealmeetinglib.util.LibRequestMsgUtil;

/**
 * Context-dependent set-up of the meeting library, run by SealMeetingApp in the main process:
 * loads the request error messages that LibRequestMsgUtil shows.
 */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void init(Context context) {
        LibRequestMsgUtil.init(context);
    }
}
