/*
 * Holds one string resource id as an interface constant.
 */
package app.account;

import com.qualatec.protocol.R;

public interface DeleteAccountStrings {
    /**
     * 账号填写不一致
     */
    int deleteAccountNumMismatch = R.string.common_business_delete_account_num_dismatch;
}
