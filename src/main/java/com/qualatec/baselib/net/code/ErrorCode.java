/*
 * Pairs a numeric result code with an Android string resource id, and lists the known server and
 * client codes as public static instances grouped loosely by number range. A raw integer is turned
 * into an instance through fromCode, which hands the work to ErrorCodeMap. The text for an
 * instance is looked up only when getMessage is called, using one Context that every instance
 * shares and that init stores. init has to run before getMessage can return text; until then
 * getMessage logs a line and returns an empty string. An instance whose resource id is zero or
 * negative always gives empty text, so callers must supply their own wording for those codes.
 */
package com.qualatec.baselib.net.code;

import android.content.Context;
import android.content.res.Resources;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;

import app.util5.AppInfo;

/**
 * 返回码的定义。
 */
public class ErrorCode {
    ////////////////////////////////////////////////////////////////////////////
    // Server error code
    ////////////////////////////////////////////////////////////////////////////

    public static ErrorCode API_COMMON_ERROR = new ErrorCode(400,0);
    /**
     * Declaration order does not follow the numbers: 1000 sits here beside the 400 entry, outside
     * the five-digit blocks below. The 400 entry uses resource id 0, so its getMessage is always
     * empty.
     */
    public static ErrorCode STARRED_REPEATED_OPERATION = new ErrorCode(1000,R.string.baselib_repeated_operation);

    /**
     * 参数无效.
     */
    public static ErrorCode INVALID_PARAMETERS = new ErrorCode(10001, R.string.baselib_invalid_parameters);

    /**
     * 操作没有权限.
     */
    public static ErrorCode OPERATION_NOT_PERMITTED = new ErrorCode(10003, R.string.baselib_operation_not_permitted);

    /**
     * 不是该群的成员.
     */
    public static ErrorCode USER_NOT_IN_GROUP = new ErrorCode(14017, R.string.baselib_user_not_in_group);

    /**
     * missing_parameters缺少参数.
     */
    public static ErrorCode MISSING_PARAMETERS = new ErrorCode(10002, R.string.baselib_missing_parameters);

    ////////////////////////////////////////////////////////////////////////////
    // 15XXX
    ////////////////////////////////////////////////////////////////////////////
    /**
     * 用户被禁用.
     */
    public static ErrorCode USER_DISABLED = new ErrorCode(15001, R.string.baselib_user_disabled);

    /**
     * 验证码无效.
     */
    public static ErrorCode INVALID_VERIFY_CODE = new ErrorCode(15002, R.string.baselib_invalid_verify_code);

    /**
     * 手机号码长度不在允许范围内.
     */
    public static ErrorCode MOBILE_SHOULD_BETWEEN = new ErrorCode(15003, R.string.baselib_mobile_should_between);

    /**
     * 手机地区长度不在允许范围内.
     */
    public static ErrorCode LENGTH_OF_REGION_SHOULD_BETWEEN = new ErrorCode(15004, R.string.baselib_length_of_region_should_between);

    /**
     * 验证码长度错误
     */
    public static ErrorCode LENGTH_OF_VERIFY_CODE = new ErrorCode(15005, R.string.baselib_length_of_region_should_between);

    /**
     * 设备类型不在允许范围内.
     */
    public static ErrorCode DEVICE_TYPE_SHOULD_BETWEEN = new ErrorCode(15006, R.string.baselib_device_type_should_between);

    /**
     * 用户id长度不在允许范围内.
     */
    public static ErrorCode THE_LENGTH_OF_UID = new ErrorCode(15007, R.string.baselib_the_length_of_uid);

    /**
     * 头像按钮和名称只能二选一.
     */
    public static ErrorCode NAME_AND_LOGO = new ErrorCode(15008, R.string.baselib_name_and_logo);

    /**
     * 验证码已过期.
     */
    public static ErrorCode VERIFY_CODE_WAS_EXPIRED = new ErrorCode(15009, R.string.baselib_verify_code_was_expired);

    /**
     * 注册行为超出15分钟有效性.
     */
    public static ErrorCode REGISTER_AFTER_FIFTEEN_MINUTE = new ErrorCode(15010, R.string.baselib_register_after_fifteen_minute);

    /**
     * 无效的手机号码, 请稍后再试.
     */
    public static ErrorCode INVALID_PHONE_NUMBER_TRY_LATER = new ErrorCode(15011, R.string.baselib_invalid_phone_number_try_later);

    /**
     * 名称长度不在允许范围内.
     */
    public static ErrorCode THE_LENGTH_OF_NAME_SHOULD_BETWEEN = new ErrorCode(15012, R.string.baselib_the_length_of_name_should_between);

    ////////////////////////////////////////////////////////////////////////////
    // 12XXX
    ////////////////////////////////////////////////////////////////////////////
    /**
     * 生成token失败.
     */
    public static ErrorCode FAIL_TO_CREATE_TOKEN = new ErrorCode(12001, R.string.baselib_fail_to_create_token);

    /**
     * 无法发送短信.
     */
    public static ErrorCode CAN_NOT_SEND_SHORT_MESSAGE = new ErrorCode(12002, R.string.baselib_canot_send_short_message);

    /**
     * 无法解析的token, 请检查签名是否匹配.
     */
    public static ErrorCode CAN_NOT_RESOLVE_TOKEN = new ErrorCode(12003, R.string.baselib_canot_resolve_token);

    /**
     * 12017 reuses the same string resource as 12003. getMessage therefore returns identical text
     * for both, and a caller that must tell them apart has to compare getCode.
     */
    public static ErrorCode DEVICE_ID_TOKEN_NOT_MATCH = new ErrorCode(12017, R.string.baselib_canot_resolve_token);

    /**
     * 12018 shares that same resource too, so three codes (12003, 12017, 12018) produce one
     * message. It is also declared before 12004, so this block is not sorted by code.
     */
    public static ErrorCode DEVICE_ERASE = new ErrorCode(12018, R.string.baselib_canot_resolve_token);

    /**
     * 需要登录.
     */
    public static ErrorCode NEED_LOGIN = new ErrorCode(12004, R.string.baselib_need_login);

    /**
     * 解析签名错误.
     */
    public static ErrorCode INVALID_SIGNATURE = new ErrorCode(12005, R.string.baselib_invalid_signature);

    /**
     * 无效的版本信息.
     */
    public static ErrorCode INVALID_VERSION = new ErrorCode(18001, R.string.baselib_invalid_version);

    /**
     * 设备类型不匹配.
     */
    public static ErrorCode WRONG_DEVICE_TYPE = new ErrorCode(18002, R.string.baselib_wrong_device_type);

    ////////////////////////////////////////////////////////////////////////////
    // 13XXX
    ////////////////////////////////////////////////////////////////////////////
    /**
     * 系统错误.
     */
    public static ErrorCode SYSTEM_ERROR = new ErrorCode(13999, R.string.baselib_system_error);

    /**
     * 机构不存在.
     */
    public static ErrorCode ORGANIZATION_DOES_NOT_EXIST = new ErrorCode(13001, R.string.baselib_organization_does_not_exist);

    /**
     * 机构名称不能为空.
     */
    public static ErrorCode ORGANIZATION_NAME_EMPTY = new ErrorCode(13002, R.string.baselib_organization_name_empty);

    /**
     * 团队码不能为空.
     */
    public static ErrorCode ORGANIZATION_CODE_EMPTY = new ErrorCode(13003, R.string.baselib_organization_code_empty);

    /**
     * 你不是组织的管理员.
     */
    public static ErrorCode ORGANIZATION_OWNER_CAN_OPERATE = new ErrorCode(13004, R.string.baselib_organization_owner_can_operate);

    /**
     * 团队码无效.
     */
    public static ErrorCode INVALID_ORGANIZATION_CODE = new ErrorCode(13005, R.string.baselib_invalid_organization_code);

    /**
     * 你已在团队.
     */
    public static ErrorCode REPEAT_TO_JOIN_THE_ORGANIZATION = new ErrorCode(13006, R.string.baselib_repeat_to_join_the_organization);

    /**
     * 不能加入默认企业.
     */
    public static ErrorCode REPEAT_JOIN_DEFAULT_ORG = new ErrorCode(13007, R.string.baselib_repeat_to_join_the_default_organization);

    /**
     * 用户不在该机构内.
     */
    public static ErrorCode PLEASE_USER_NOT_IN_ORGANIZATION = new ErrorCode(13012, R.string.baselib_user_not_in_organization);

    /**
     * 你已经发送了机构申请.
     */
    public static ErrorCode YOU_HAVE_SENT_JOIN_ORG_REQUEST = new ErrorCode(13013, R.string.baselib_you_have_sent_join_org_request);

    /**
     * 空间码无效.
     */
    public static ErrorCode INVALID_QR_CODE = new ErrorCode(13014, R.string.baselib_organization_qr_code_invalid);

    /**
     * 13015 has its own resource, separate from the similar 13006 and 23017 entries. Nothing in
     * this class maps one code onto another, so each related number needs its own instance.
     */
    public static ErrorCode ALREADY_IN = new ErrorCode(13015, R.string.baselib_already_in_the_team);

    /**
     * 达到组织加入上限.
     */
    public static ErrorCode ORG_MAX_COUNT_LIMIT = new ErrorCode(13017, R.string.baselib_count_of_organization_limit);

    ////////////////////////////////////////////////////////////////////////////
    // 14XXX
    ////////////////////////////////////////////////////////////////////////////
    /**
     * 二维码无效，请重新验证.
     */
    public static ErrorCode PLEASE_INVALID_QR_CODE = new ErrorCode(14014,R.string.baselib_invalid_qr_code);

    /**
     * 请等待对方同意添加你为好友.
     */
    public static ErrorCode PLEASE_WAIT_FOR_ACCEPT = new ErrorCode(14020, R.string.baselib_failed_to_join_group);

    /**
     * 群组不存在.
     */
    public static ErrorCode GROUP_ALREADY_DISMISS = new ErrorCode(14005,R.string.baselib_failed_to_join_group);

    ////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 请求服务器失败.
     */
    public static ErrorCode API_ERR_OTHER = new ErrorCode(-2, R.string.baselib_common_network_unavailable);

    /**
     * 网络错误.
     */
    public static ErrorCode NETWORK_ERROR = new ErrorCode(-3, R.string.baselib_common_network_unavailable);

    /**
     * IM SDK 错误
     */
    public static ErrorCode IM_ERROR = new ErrorCode(-4, 0);

    /**
     * RTC SDK 错误
     */
    public static ErrorCode RTC_ERROR = new ErrorCode(-5, 0);

    /**
     * IM token 错误
     */
    public static ErrorCode IM_TOKEN_ERROR = new ErrorCode(-6, 0);

    /**
     * -7 has resource id 0, so getMessage returns an empty string and the caller provides any text
     * shown for this case.
     */
    public static ErrorCode QRCODE_ERROR = new ErrorCode(-7, 0);

    /**
     * The catch-all value 999999 also carries resource id 0, so its message is empty as well.
     */
    public static ErrorCode UNKNOWN_ERROR = new ErrorCode(999999, 0);

    /**
     * -1 is the lowest of the negative values (-1 through -7). Per their own comments, these label
     * local states such as network or SDK failures rather than server replies, so their numbers
     * must not clash with server codes.
     */
    public static ErrorCode NONE_ERROR = new ErrorCode(-1, 0);

    ////////////////////////////////////////////////////////////////////////////
    // 14XXX
    ////////////////////////////////////////////////////////////////////////////
    /**
     * 组织名称已经存在
     */
    public static ErrorCode ORGANIZATION_NAME_EXIST = new ErrorCode(14022, R.string.baselib_organization_name_exits);

    /////////////////////////////////////////////////////////////////////////////
    // Meets code : 17XXX
    /////////////////////////////////////////////////////////////////////////////

    // 会议号码已存在
    public static ErrorCode ERR_MEETING_NUMBER_IS_OCCUPIED = new ErrorCode(17001, R.string.baselib_meeting_number_is_occupied);
    // 会议不存在
    public static ErrorCode ERR_MEETING_IS_NOT_EXISTED = new ErrorCode(17002, R.string.baselib_meeting_is_not_existed);

    // 会议已经被锁
    public static ErrorCode ERR_MEETING_IS_LOCKED = new ErrorCode(17003, R.string.baselib_meeting_is_locked);
    // 该用户不在会议中
    public static ErrorCode ERR_MEETING_USER_IS_NOT_IN = new ErrorCode(17004, R.string.baselib_user_is_not_in_the_meeting);
    // 创建白板失败
    public static ErrorCode ERR_MEETING_CREATE_WHITEBOARD_ERROR = new ErrorCode(17005, R.string.baselib_create_whiteboard_error);
    // 会议密码错误
    public static ErrorCode ERR_MEETING_PASSWORD_ERROR = new ErrorCode(17006, R.string.baselib_meeting_password_error);
    // 加入会议需要密码
    public static ErrorCode ERR_MEETING_PASSWORD_IS_EMPTY = new ErrorCode(17007, R.string.baselib_need_password);
    // 开始录制失败
    public static ErrorCode ERR_MEETING_START_RECORD_FAILED = new ErrorCode(17008, R.string.baselib_start_meeting_record_error);
    // 停止录制失败
    public static ErrorCode ERR_MEETING_END_RECORD_FAILED = new ErrorCode(17009, R.string.baselib_end_meeting_record_error);
    // 加入会议失败-同一账号，只可以在一个平台加入会议
    public static ErrorCode ERR_MEETING_JOIN_ON_OTHER_PLATFORM = new ErrorCode(17010,R.string.baselib_already_join_the_meeting);

    // 会议已经结束
    public static ErrorCode ERR_MEETING_IS_END = new ErrorCode(17016,R.string.baselib_meeting_is_end);

    // 用户已经投票过了
    public static ErrorCode ERR_POLL_HAVE_VOTED = new ErrorCode(21005, R.string.baselib_poll_have_voted);
    // 投票已经过期
    public static ErrorCode ERR_POLL_HAVE_EXPIRED = new ErrorCode(21006, R.string.baselib_poll_have_expired);
    // 查看结果，却不是已投票，或者没关闭投票
    public static ErrorCode ERR_POLL_TO_VOTE_BEFORE_VIEW_RESULT = new ErrorCode(21007, R.string.baselib_need_vote_before_view_result);

    /**
     * 15026 is declared after the 21xxx poll codes. Finding an entry by number here means scanning
     * the whole file rather than one block.
     */
    public static ErrorCode LOCK_BY_PIN_CODE = new ErrorCode(15026, R.string.baselib_lock_by_pin_code);

    /**
     * 12011 and 12013 point to the same day-limit string. The per-phone and per-device limits are
     * told apart only by their code.
     */
    public static ErrorCode SAME_PHONE_DAY_SEND_CODE_LIMIT = new ErrorCode(12011, R.string.baselib_phone_send_code_day_limit);
    public static ErrorCode SAME_DEVICE_DAY_SEND_CODE_LIMIT = new ErrorCode(12013, R.string.baselib_phone_send_code_day_limit);

    /**
     * 15027 and 15028 use separate resources, so a wrong new PIN and a wrong old PIN show
     * different text.
     */
    public static ErrorCode WRONG_PIN_CODE = new ErrorCode(15027, R.string.baselib_wrong_pin_code);
    public static ErrorCode WRONG_OLD_PIN_CODE = new ErrorCode(15028, R.string.baselib_wrong_old_pin_code);
    /**
     *RTC错误码，正在进行中
     */
    public static ErrorCode ERR_MEETS_IN_PROGRESS = new ErrorCode(15031, R.string.baselib_rtc_is_process);

    /**
     * 15030 is declared after 15031, another place where file order differs from numeric order.
     */
    public static ErrorCode FEEDBACK_REACH_LIMIT = new ErrorCode(15030, R.string.baselib_feedback_limit);

    ////////////////////////////////////////////////////////////////////////////
    // 表情商店相关错误码 sticker
    // Sticker : 22XXX
    ////////////////////////////////////////////////////////////////////////////

    public static ErrorCode STICKER_ALREADY_ADD = new ErrorCode(22002, R.string.baselib_sticker_already_add_tip);
    /**
     * 22011 has its own resource, separate from 22002.
     */
    public static ErrorCode STICKER_OVER_ADD = new ErrorCode(22011, R.string.baselib_sticker_over_onehundre_tip);


    ////////////////////////////////////////////////////////////////////////////
    // 团队相关错误码
    // Team : 23XXX
    ////////////////////////////////////////////////////////////////////////////
    // 组织邀请码无效
    public static ErrorCode INVALID_ORG_INVITE_CODE = new ErrorCode(23008, R.string.baselib_invalid_org_invite_code);
    // 需要请求加入组织
    public static ErrorCode JOIN_ORG_NEED_APPROVAL = new ErrorCode(23012, R.string.baselib_join_org_need_approval);
    // 用户所加入的组织已达到最大数量
    public static ErrorCode USER_SELF_ORG_COUNT_LIMIT = new ErrorCode(23003, R.string.baselib_user_self_org_count_limit);
    // 用户创建组织数量已达到上限
    public static ErrorCode USER_ORG_COUNT_LIMIT = new ErrorCode(23004, R.string.baselib_user_org_count_limit);
    // 用户已加如该组织
    public static ErrorCode USER_ALREADY_IN_ORG = new ErrorCode(23017, R.string.baselib_join_org_already_in);
    // 组织二维码无效
    public static ErrorCode INVALID_ORG_QR_CODE = new ErrorCode(23009, R.string.baselib_invalid_org_qr_code);
    // 你已经发送了加入请求
    public static ErrorCode JOIN_ORG_EXIST_REQUEST = new ErrorCode(23061, R.string.baselib_exist_request_join_org);
    //组织所有者不能退出
    public static ErrorCode TEAM_CONT_QUIT_TEAM = new ErrorCode(23016, R.string.baselib_team_owner_cant_quit_owner);

    ////////////////////////////////////////////////////////////////////////////
    // iChat错误码
    // IChat : 48XXX
    ////////////////////////////////////////////////////////////////////////////
    public static ErrorCode REQUEST_OFFICIAL_ACCOUNT_NOT_IN_TEAM = new ErrorCode(48011, -1);

    /**
     * Numeric value compared with what the server or client code reports. It is set only in the
     * constructor, and no setter exists.
     */
    private int code;
    /**
     * String resource id used by getMessage. Zero, and the -1 used by the 48011 entry, both mean
     * no text, because only ids above zero are looked up.
     */
    private int messageResId;

    /**
     * Stores both values without checking them. Any int is accepted for either field, and two
     * instances may share a resource id (for example 12011 and 12013).
     */
    public ErrorCode(int code, int messageResId) {
        this.code = code;
        this.messageResId = messageResId;
    }

    /**
     * Only forwards to ErrorCodeMap.fromCode; which instance comes back for a given number,
     * including one not declared here, is decided there.
     */
    public static ErrorCode fromCode(int code) {
        return ErrorCodeMap.fromCode(code);
    }

    /**
     * Resolves the text lazily on each call through the shared Context, so a change of locale is
     * picked up the next time it is called. The result is either the resolved string or an empty
     * string.
     */
    public String getMessage() {
        // Guard for calls made before init: it logs the app version with a hint and returns an
        // empty string instead of dereferencing a null Context.
        if (application == null) {
            UmbrellaLog.i(1, LogTag.COMMON_S, "ver|desc", AppInfo.getAppVersionName(), "ErrorCode getMessage need init first.");
            return "";
        }
        // An empty string is the default, so every path that skips or fails the lookup still
        // returns a non-null value.
        String message = "";
        // Skips the lookup for ids 0 and -1. For example, IM_ERROR (-4, 0) and
        // REQUEST_OFFICIAL_ACCOUNT_NOT_IN_TEAM (48011, -1) both return an empty string.
        if (messageResId > 0) {
            // The id may be above zero yet missing from the running app's resources. In that case
            // NotFoundException is swallowed and the empty default is returned.
            try {
                message = application.getResources().getString(messageResId);
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Returns the looked-up text, or the empty default when the id was zero or below or the
        // resource was not found.
        return message;
    }

    /**
     * One Context shared by all instances and written only by init. It stays null until init runs,
     * which is what the guard in getMessage checks.
     */
    private static Context application;

    /**
     * Each call replaces the stored Context for every instance. There is no null check, so
     * init(null) puts getMessage back on the log-and-empty path.
     */
    public static void init(Context context) {
        application = context;

    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the raw id, which may be 0 or -1 for entries that have no text; check that it is
     * above zero before passing it to resource APIs.
     */
    public int getMessageResId() {
        return messageResId;
    }

}
