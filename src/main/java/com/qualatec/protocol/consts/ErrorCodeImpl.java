/*
 * Pairs numeric server codes with message string resources as ErrorCode constants. Fields of an
 * interface are implicitly public static final.
 */
package com.qualatec.protocol.consts;

import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.protocol.R;

public interface ErrorCodeImpl {


    /**
     * The 4030xx and 403100 package codes carry 0 in place of a string resource id.
     */
    ErrorCode NO_PACKAGE_WAS_PURCHASED = new ErrorCode(403001, 0);

    ErrorCode NO_FUNCTION_NEED_UPGRADE_PACKAGE = new ErrorCode(403002, 0);

    ErrorCode PACKAGE_INSUFFICIENT = new ErrorCode(403003, 0);

    ErrorCode PACKAGE_HAS_BEEN_USED_UP = new ErrorCode(403100, 0);

    /**
     * 群聊--repeat operation
     */
    ErrorCode ROBOT_REPEAT_OPERATION = new ErrorCode(23062, R.string.common_business_robot_repeat_operation);

    /**
     * 群聊--主动被解散
     */
    ErrorCode TEAM_HAS_DISBAND_ON_OTHER_CLIENT = new ErrorCode(23082, R.string.common_business_team_disband_on_other_client_need_refresh);

    /**
     * 群聊--被动被解散
     */
    ErrorCode TEAM_HAS_DISBAND = new ErrorCode(23084, R.string.common_business_team_has_disband_success);
}
