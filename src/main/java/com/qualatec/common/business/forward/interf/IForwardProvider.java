/*
 * Declares the ARouter provider contract that FrowardProvider delegates to, taking the activity,
 * messages, forward type and meeting-jump flag.
 */
package com.qualatec.common.business.forward.interf;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.rong.imlib.model.Message;

import java.util.ArrayList;

public interface IForwardProvider extends IProvider {
    void forwardMeetingInviteMessage(Activity activity, ArrayList<Message> messages, int forwardType, boolean jumpToMeeting);
}
