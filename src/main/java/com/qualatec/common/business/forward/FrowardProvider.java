/*
 * Gives callers one shared entry point for forwarding meeting invite messages. The single instance
 * is created on the first getInstance call and asks ARouter to inject its provider field; each
 * forward call is then passed straight to that provider.
 */
package com.qualatec.common.business.forward;

import android.app.Activity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualatec.common.business.forward.interf.IForwardProvider;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class FrowardProvider {
    //依赖注入
    @Autowired(name = "/forward/forward_provider/")
    public IForwardProvider mForwardService;

    public static FrowardProvider getInstance() {
        return FrowardProvider.Holder.manager;
    }

    /**
     * Private, so the Holder field is the only instance; injection here runs once, before any
     * forward call can reach mForwardService.
     */
    private FrowardProvider() {
        ARouter.getInstance().inject(this);
    }

    public void forwardMeetingInviteMessage(Activity activity, ArrayList<Message> messages, int forwardType, boolean jumpToMeeting) {
        mForwardService.forwardMeetingInviteMessage(activity, messages, forwardType, jumpToMeeting);
    }

    public static class Holder {
        public static final FrowardProvider manager = new FrowardProvider();

        private Holder() {}
    }


}
