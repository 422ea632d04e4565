/*
 * Offers one shared FrowardProvider that passes meeting invite forwards on to an IForwardProvider
 * found by route path. Holder builds the instance on the first getInstance call, and the
 * constructor asks RouteNavigator to inject mForwardService before returning.
 */
package com.qualatec.protocol.forward;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.forward.interf.IForwardProvider;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

import router.RouteNavigator;

public class FrowardProvider {

    public static class Holder{
        final static FrowardProvider manager = new FrowardProvider();

        private Holder() {}
    }

    public static FrowardProvider getInstance() {
        return Holder.manager;
    }

    private FrowardProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    @Autowired(name = "/forward/forward_provider/")
    IForwardProvider mForwardService;

    public void forwardMeetingInviteMessage(Activity activity, ArrayList<Message> messages, int forwardType, boolean
            isForwardToMeetingParticipant) {
        // There is no null check here: if injection left mForwardService null, this call throws
        // NullPointerException.
        mForwardService.forwardMeetingInviteMessage(activity, messages, forwardType, isForwardToMeetingParticipant);
    }
}
