/*
 * Fixed ErrorCode instances, each pairing a numeric code with a second argument. The four package
 * codes pass 0, and only ROBOT_REPEAT_OPERATION passes a named string field.
 */
package com.qualatec.common.business.consts;

import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.common.business.R;

public interface ErrorCodeImpl {

    ErrorCode NO_PACKAGE_WAS_PURCHASED = new ErrorCode(403001, 0);

    ErrorCode NO_FUNCTION_NEED_UPGRADE_PACKAGE = new ErrorCode(403002, 0);

    ErrorCode PACKAGE_INSUFFICIENT = new ErrorCode(403003, 0);

    ErrorCode PACKAGE_HAS_BEEN_USED_UP = new ErrorCode(403100, 0);

    ErrorCode ROBOT_REPEAT_OPERATION = new ErrorCode(23062, R.string.common_business_robot_repeat_operation);
}
