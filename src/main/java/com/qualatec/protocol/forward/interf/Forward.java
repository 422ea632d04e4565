/*
 * Groups int and String constants for forwarding: where a share came from, the result key, and how
 * messages are forwarded.
 */
package com.qualatec.protocol.forward.interf;

public interface Forward {

    interface ShareFrom {

        int NoShare = 0;
        int Normal = 1;
        int WhatsApp = 2;

        int MeetingInvite = 3;
    }

    interface Key {
        String FORWARD_RESULT = "forward_result";
    }

    interface Type {
        int MULTI_MESSAGE_ONE_BY_ONE = 0;
        int MULTI_MESSAGE_COMBINE = 1;
        int SINGLE_MESSAGE_ONE_BY_ONE = 2;
    }


}
