/*
 * Keeps one static lookup table that maps integer codes to ErrorCode objects. The static
 * initializer fills the table once, when the class loads, and both register methods can add to it
 * later. fromCode reads this shared table and maps any code it does not hold to
 * ErrorCode.UNKNOWN_ERROR, so a register call made before a lookup changes what that lookup
 * returns. Every insertion is a Map.put keyed by a code, so a later entry with the same code
 * replaces an earlier one, whether it comes from the initializer or from register.
 */
package com.qualatec.baselib.net.code;

import androidx.collection.ArrayMap;

public class ErrorCodeMap {
    /**
     * The key is the integer code and the value is the ErrorCode handed back for it; keys are
     * boxed Integers matched by hash and equals, so any int with the same value finds the entry.
     */
    private static ArrayMap<Integer, ErrorCode> valuesMap;

    static {
        // Runs once, on first use of the class, so the table is already filled before fromCode or
        // register can read or change it.
        valuesMap = new ArrayMap<>();
        // Each line stores one constant under its own getCode(); the order of these lines matters
        // only if two constants report the same code, and then the one put last wins.
        valuesMap.put(ErrorCode.API_COMMON_ERROR.getCode(), ErrorCode.API_COMMON_ERROR);
        valuesMap.put(ErrorCode.STARRED_REPEATED_OPERATION.getCode(), ErrorCode.STARRED_REPEATED_OPERATION);
        valuesMap.put(ErrorCode.INVALID_PARAMETERS.getCode(), ErrorCode.INVALID_PARAMETERS);
        valuesMap.put(ErrorCode.OPERATION_NOT_PERMITTED.getCode(), ErrorCode.OPERATION_NOT_PERMITTED);
        valuesMap.put(ErrorCode.USER_NOT_IN_GROUP.getCode(), ErrorCode.USER_NOT_IN_GROUP);
        valuesMap.put(ErrorCode.MISSING_PARAMETERS.getCode(), ErrorCode.MISSING_PARAMETERS);
        valuesMap.put(ErrorCode.USER_DISABLED.getCode(), ErrorCode.USER_DISABLED);
        valuesMap.put(ErrorCode.INVALID_VERIFY_CODE.getCode(), ErrorCode.INVALID_VERIFY_CODE);
        valuesMap.put(ErrorCode.MOBILE_SHOULD_BETWEEN.getCode(), ErrorCode.MOBILE_SHOULD_BETWEEN);
        valuesMap.put(ErrorCode.LENGTH_OF_REGION_SHOULD_BETWEEN.getCode(), ErrorCode.LENGTH_OF_REGION_SHOULD_BETWEEN);
        valuesMap.put(ErrorCode.LENGTH_OF_VERIFY_CODE.getCode(), ErrorCode.LENGTH_OF_VERIFY_CODE);
        valuesMap.put(ErrorCode.DEVICE_TYPE_SHOULD_BETWEEN.getCode(), ErrorCode.DEVICE_TYPE_SHOULD_BETWEEN);
        valuesMap.put(ErrorCode.THE_LENGTH_OF_UID.getCode(), ErrorCode.THE_LENGTH_OF_UID);
        valuesMap.put(ErrorCode.NAME_AND_LOGO.getCode(), ErrorCode.NAME_AND_LOGO);
        valuesMap.put(ErrorCode.VERIFY_CODE_WAS_EXPIRED.getCode(), ErrorCode.VERIFY_CODE_WAS_EXPIRED);
        valuesMap.put(ErrorCode.REGISTER_AFTER_FIFTEEN_MINUTE.getCode(), ErrorCode.REGISTER_AFTER_FIFTEEN_MINUTE);
        valuesMap.put(ErrorCode.INVALID_PHONE_NUMBER_TRY_LATER.getCode(), ErrorCode.INVALID_PHONE_NUMBER_TRY_LATER);
        valuesMap.put(ErrorCode.THE_LENGTH_OF_NAME_SHOULD_BETWEEN.getCode(), ErrorCode.THE_LENGTH_OF_NAME_SHOULD_BETWEEN);
        valuesMap.put(ErrorCode.FAIL_TO_CREATE_TOKEN.getCode(), ErrorCode.FAIL_TO_CREATE_TOKEN);
        valuesMap.put(ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE.getCode(), ErrorCode.CAN_NOT_SEND_SHORT_MESSAGE);
        valuesMap.put(ErrorCode.CAN_NOT_RESOLVE_TOKEN.getCode(), ErrorCode.CAN_NOT_RESOLVE_TOKEN);
        valuesMap.put(ErrorCode.NEED_LOGIN.getCode(), ErrorCode.NEED_LOGIN);
        valuesMap.put(ErrorCode.INVALID_SIGNATURE.getCode(), ErrorCode.INVALID_SIGNATURE);
        valuesMap.put(ErrorCode.INVALID_VERSION.getCode(), ErrorCode.INVALID_VERSION);
        valuesMap.put(ErrorCode.WRONG_DEVICE_TYPE.getCode(), ErrorCode.WRONG_DEVICE_TYPE);
        valuesMap.put(ErrorCode.SYSTEM_ERROR.getCode(), ErrorCode.SYSTEM_ERROR);
        valuesMap.put(ErrorCode.ORGANIZATION_DOES_NOT_EXIST.getCode(), ErrorCode.ORGANIZATION_DOES_NOT_EXIST);
        valuesMap.put(ErrorCode.ORGANIZATION_NAME_EMPTY.getCode(), ErrorCode.ORGANIZATION_NAME_EMPTY);
        valuesMap.put(ErrorCode.ORGANIZATION_CODE_EMPTY.getCode(), ErrorCode.ORGANIZATION_CODE_EMPTY);
        valuesMap.put(ErrorCode.ORGANIZATION_OWNER_CAN_OPERATE.getCode(), ErrorCode.ORGANIZATION_OWNER_CAN_OPERATE);
        valuesMap.put(ErrorCode.INVALID_ORGANIZATION_CODE.getCode(), ErrorCode.INVALID_ORGANIZATION_CODE);
        valuesMap.put(ErrorCode.REPEAT_TO_JOIN_THE_ORGANIZATION.getCode(), ErrorCode.REPEAT_TO_JOIN_THE_ORGANIZATION);
        valuesMap.put(ErrorCode.REPEAT_JOIN_DEFAULT_ORG.getCode(), ErrorCode.REPEAT_JOIN_DEFAULT_ORG);
        valuesMap.put(ErrorCode.PLEASE_USER_NOT_IN_ORGANIZATION.getCode(), ErrorCode.PLEASE_USER_NOT_IN_ORGANIZATION);
        valuesMap.put(ErrorCode.YOU_HAVE_SENT_JOIN_ORG_REQUEST.getCode(), ErrorCode.YOU_HAVE_SENT_JOIN_ORG_REQUEST);
        valuesMap.put(ErrorCode.INVALID_QR_CODE.getCode(), ErrorCode.INVALID_QR_CODE);
        valuesMap.put(ErrorCode.ALREADY_IN.getCode(), ErrorCode.ALREADY_IN);
        valuesMap.put(ErrorCode.ORG_MAX_COUNT_LIMIT.getCode(), ErrorCode.ORG_MAX_COUNT_LIMIT);
        valuesMap.put(ErrorCode.PLEASE_INVALID_QR_CODE.getCode(), ErrorCode.PLEASE_INVALID_QR_CODE);
        valuesMap.put(ErrorCode.PLEASE_WAIT_FOR_ACCEPT.getCode(), ErrorCode.PLEASE_WAIT_FOR_ACCEPT);
        valuesMap.put(ErrorCode.GROUP_ALREADY_DISMISS.getCode(), ErrorCode.GROUP_ALREADY_DISMISS);
        valuesMap.put(ErrorCode.API_ERR_OTHER.getCode(), ErrorCode.API_ERR_OTHER);
        valuesMap.put(ErrorCode.NETWORK_ERROR.getCode(), ErrorCode.NETWORK_ERROR);

        valuesMap.put(ErrorCode.IM_ERROR.getCode(), ErrorCode.IM_ERROR);

        valuesMap.put(ErrorCode.RTC_ERROR.getCode(), ErrorCode.RTC_ERROR);
        valuesMap.put(ErrorCode.IM_TOKEN_ERROR.getCode(), ErrorCode.IM_TOKEN_ERROR);
        valuesMap.put(ErrorCode.QRCODE_ERROR.getCode(), ErrorCode.QRCODE_ERROR);
        // UNKNOWN_ERROR is stored as well, so looking up its own code returns it through the map
        // rather than through the fallback branch in fromCode; both paths give the same constant.
        valuesMap.put(ErrorCode.UNKNOWN_ERROR.getCode(), ErrorCode.UNKNOWN_ERROR);
        // NONE_ERROR is registered like the others, so its code resolves to NONE_ERROR and not to
        // the UNKNOWN_ERROR fallback.
        valuesMap.put(ErrorCode.NONE_ERROR.getCode(), ErrorCode.NONE_ERROR);

        valuesMap.put(ErrorCode.ORGANIZATION_NAME_EXIST.getCode(), ErrorCode.ORGANIZATION_NAME_EXIST);

        valuesMap.put(ErrorCode.ERR_MEETING_NUMBER_IS_OCCUPIED.getCode(), ErrorCode.ERR_MEETING_NUMBER_IS_OCCUPIED);
        valuesMap.put(ErrorCode.ERR_MEETING_IS_NOT_EXISTED.getCode(), ErrorCode.ERR_MEETING_IS_NOT_EXISTED);
        valuesMap.put(ErrorCode.ERR_MEETING_IS_LOCKED.getCode(), ErrorCode.ERR_MEETING_IS_LOCKED);
        valuesMap.put(ErrorCode.ERR_MEETING_USER_IS_NOT_IN.getCode(), ErrorCode.ERR_MEETING_USER_IS_NOT_IN);
        valuesMap.put(ErrorCode.ERR_MEETING_CREATE_WHITEBOARD_ERROR.getCode(), ErrorCode.ERR_MEETING_CREATE_WHITEBOARD_ERROR);
        valuesMap.put(ErrorCode.ERR_MEETING_PASSWORD_ERROR.getCode(), ErrorCode.ERR_MEETING_PASSWORD_ERROR);
        valuesMap.put(ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY.getCode(), ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY);
        valuesMap.put(ErrorCode.ERR_MEETING_START_RECORD_FAILED.getCode(), ErrorCode.ERR_MEETING_START_RECORD_FAILED);
        valuesMap.put(ErrorCode.ERR_MEETING_END_RECORD_FAILED.getCode(), ErrorCode.ERR_MEETING_END_RECORD_FAILED);
        valuesMap.put(ErrorCode.ERR_MEETING_JOIN_ON_OTHER_PLATFORM.getCode(), ErrorCode.ERR_MEETING_JOIN_ON_OTHER_PLATFORM);
        valuesMap.put(ErrorCode.ERR_MEETING_IS_END.getCode(), ErrorCode.ERR_MEETING_IS_END);

        valuesMap.put(ErrorCode.ERR_POLL_HAVE_VOTED.getCode(), ErrorCode.ERR_POLL_HAVE_VOTED);
        valuesMap.put(ErrorCode.ERR_POLL_HAVE_EXPIRED.getCode(), ErrorCode.ERR_POLL_HAVE_EXPIRED);
        valuesMap.put(ErrorCode.ERR_POLL_TO_VOTE_BEFORE_VIEW_RESULT.getCode(), ErrorCode.ERR_POLL_TO_VOTE_BEFORE_VIEW_RESULT);

        valuesMap.put(ErrorCode.LOCK_BY_PIN_CODE.getCode(), ErrorCode.LOCK_BY_PIN_CODE);
        valuesMap.put(ErrorCode.SAME_PHONE_DAY_SEND_CODE_LIMIT.getCode(), ErrorCode.SAME_PHONE_DAY_SEND_CODE_LIMIT);
        valuesMap.put(ErrorCode.SAME_DEVICE_DAY_SEND_CODE_LIMIT.getCode(), ErrorCode.SAME_DEVICE_DAY_SEND_CODE_LIMIT);
        valuesMap.put(ErrorCode.WRONG_PIN_CODE.getCode(), ErrorCode.WRONG_PIN_CODE);
        valuesMap.put(ErrorCode.WRONG_OLD_PIN_CODE.getCode(), ErrorCode.WRONG_OLD_PIN_CODE);
        valuesMap.put(ErrorCode.ERR_MEETS_IN_PROGRESS.getCode(), ErrorCode.ERR_MEETS_IN_PROGRESS);
        valuesMap.put(ErrorCode.FEEDBACK_REACH_LIMIT.getCode(), ErrorCode.FEEDBACK_REACH_LIMIT);

        valuesMap.put(ErrorCode.STICKER_ALREADY_ADD.getCode(), ErrorCode.STICKER_ALREADY_ADD);
        valuesMap.put(ErrorCode.STICKER_OVER_ADD.getCode(), ErrorCode.STICKER_OVER_ADD);
        valuesMap.put(ErrorCode.INVALID_ORG_INVITE_CODE.getCode(), ErrorCode.INVALID_ORG_INVITE_CODE);
        valuesMap.put(ErrorCode.JOIN_ORG_NEED_APPROVAL.getCode(), ErrorCode.JOIN_ORG_NEED_APPROVAL);
        valuesMap.put(ErrorCode.USER_SELF_ORG_COUNT_LIMIT.getCode(), ErrorCode.USER_SELF_ORG_COUNT_LIMIT);
        valuesMap.put(ErrorCode.USER_ORG_COUNT_LIMIT.getCode(), ErrorCode.USER_ORG_COUNT_LIMIT);
        valuesMap.put(ErrorCode.USER_ALREADY_IN_ORG.getCode(), ErrorCode.USER_ALREADY_IN_ORG);
        valuesMap.put(ErrorCode.INVALID_ORG_QR_CODE.getCode(), ErrorCode.INVALID_ORG_QR_CODE);
        valuesMap.put(ErrorCode.JOIN_ORG_EXIST_REQUEST.getCode(), ErrorCode.JOIN_ORG_EXIST_REQUEST);
        // A constant missing from this block can still be used by direct reference, but fromCode
        // returns UNKNOWN_ERROR for its code until a register call adds it.
        valuesMap.put(ErrorCode.TEAM_CONT_QUIT_TEAM.getCode(), ErrorCode.TEAM_CONT_QUIT_TEAM);


    }

    /**
     * Returns the entry stored for code, or UNKNOWN_ERROR when there is none; for example, a code
     * that was never put into the table fails containsKey and takes the else branch.
     */
    public static ErrorCode fromCode(int code){
        // The int is boxed to Integer for both containsKey and get; checking first keeps an absent
        // key on the explicit fallback path instead of relying on get's result.
        if (valuesMap.containsKey(code)){
            return valuesMap.get(code);
        } else {
            return ErrorCode.UNKNOWN_ERROR;
        }
    }

    /**
     * Builds a new ErrorCode from the two ints as given and stores it under code, replacing any
     * existing entry, including one from the static initializer. For example, after register(c, v)
     * for a c already in the table, fromCode(c) returns this new object and not the original
     * constant.
     */
    public static void register(int code, int value) {
        valuesMap.put(code, new ErrorCode(code, value));
    }

    /**
     * Stores the given instance under its own getCode(), replacing any entry that already has that
     * code; a null argument fails on the getCode() call before anything is stored.
     */
    public static void register(ErrorCode code) {
        valuesMap.put(code.getCode(), code);
    }
}
