/*
 * Server error codes sit in Code and Android string resource ids sit in Message, under matching
 * field names, so a caller pairs a numeric code with its message text by using the same name in
 * both. Nothing links the two interfaces except the field names, so a new code needs a field of
 * the same name in each.
 */
package com.qualatec.baselib.net.error;

import com.qualatec.im.common.R;

/*
 * 常量
 * */
public class CommonErrorCode {
    /**
     * Values here are the numbers found in server responses; those in Message are resource ids, so
     * the two must never be compared with each other.
     */
    public interface Code {

        // 注册帐号数量上限
        int RegisterNumberReachMax = 15003;
        // 登录：密码字符型错误
        int PasswordCharacterWrong = 15041;
        // 登录：两次输入的密码不一致
        int TwiceInputPasswordNotEqual = 15042;
        // 登录：密码错误
        int PasswordError = 15043;
        // 登录：密码未被解密
        int PasswordNoBeDecrypted = 15044;
        // 登录：密码与原密码一致
        int NewPasswordSameToOld = 15045;
        // 登录：密码错误输入次数达上限
        int PasswordInputErrorLimit = 15046;
        // 交流字保存：群名称重复
        int TeamNameExists = 23014;
        // 无权限新建讨论组
        int CanNotCreateTeam = 23020;
    }

    // 错误码对应的错误信息
    public interface Message {

        // 注册帐号数量上限
        int RegisterNumberReachMax = R.string.beem_register_number_reach_max;

        // 登录：密码字符型错误
        int PasswordCharacterWrong = R.string.beem_login_pwd_filter_tip;
        // 登录：两次输入的密码不一致
        int TwiceInputPasswordNotEqual = R.string.beem_login_pwd_input_not_match_tip;
        // 登录：密码错误
        int PasswordError = R.string.beem_password_error_text;
        // 登录：密码未被解密
        int PasswordNoBeDecrypted = R.string.beem_password_no_be_decrypted;
        // 登录：密码与原密码一致
        int NewPasswordSameToOld = R.string.beem_password_new_same_to_old;
        // 登录：密码错误输入次数达上限
        int PasswordInputErrorLimit = R.string.beem_password_input_error_limit;
        // 交流字保存：群名称重复
        int TeamNameExists = R.string.create_team_error_name_exists_txt;
        // 创建讨论组 无权限
        int CanNotCreateTeam = R.string.create_team_error_can_not_create_txt;

    }


}
