/*
 * Exposes forwarding of meeting-invite messages as an ARouter service. The call packs the
 * messages, forward type and joining-meeting flag into ForwardParams, stores them in a Bundle
 * under the "params" key and routes to the new-forward page.
 */
package app.forward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.protocol.forward.interf.IForwardProvider;
import com.qualatec.protocol.forward.model.ForwardParams;
import com.qualatec.protocol.router.RouterUtils;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

@Route(path = "/forward/forward_provider/")
public class ForwardProvider implements IForwardProvider {
    @Override
    public void forwardMeetingInviteMessage(Activity activity, ArrayList<Message> messages, int forwardType, boolean isJoiningMeeting) {
        Bundle bundle = new Bundle();
        ForwardParams params = new ForwardParams.Builder()
                .setMessages(messages)
                .setForwardType(forwardType)
                .setJumpingToMeeting(isJoiningMeeting)
                .build();
        bundle.putParcelable("params", params);
        RouterUtils.routerActivity("/beem_conversation/forward/forward_new", bundle);
    }

    @Override
    public void init(Context context) {

    }

}
