/*
 * Extends IProvider so an implementation can be fetched by route path; FrowardProvider gets one
 * this way and delegates to it.
 */
package com.qualatec.protocol.forward.interf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public interface IForwardProvider extends IProvider {
    void forwardMeetingInviteMessage(Activity activity, ArrayList<Message> messages, int forwardType, boolean
            isForwardToMeetingParticipant);
}
