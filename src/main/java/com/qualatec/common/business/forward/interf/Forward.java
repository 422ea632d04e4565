/*
 * Groups integer and string constants for forwarding: forward type codes, a result key, and the
 * share-source codes that ForwardParams.Builder.setShareFrom takes.
 */
package com.qualatec.common.business.forward.interf;

public interface Forward {
    //全部转发、分条转发、合并转发的字段类型
    interface Type {
        int MULTI_MESSAGE_ONE_BY_ONE = 0;
        int MULTI_MESSAGE_COMBINE = 1;
        int SINGLE_MESSAGE_ONE_BY_ONE = 2;
    }

    interface  Key{
        String FORWARD_RESULT = "forward_result";
    }

    interface ShareFrom {
        int NoShare = 0;
        int Normal = 1;
        int WhatsApp = 2;
        int MeetingInvite = 3;
    }
}
