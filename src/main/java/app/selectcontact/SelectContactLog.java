/*
 * Writes debug entries about contact selection to `UmbrellaLog` under the "select_contact" tag.
 * Each entry pairs a pipe-separated list of keys with values in the same order, starting with the
 * app version name. Every method checks `LOG_ENABLED` first, and catches and prints any exception
 * so that a logging failure does not disturb the caller.
 */
package app.selectcontact;

import app.call2.CallData;
import app.call2.CallResult;
import app.util5.AppInfo;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;

import java.util.List;

public class SelectContactLog {
    /**
     * Public and non-final, so it can be switched at runtime. When false, every method here
     * returns without logging.
     */
    public static boolean LOG_ENABLED = true;

    public static void logCallResult(CallResult<CallData> callResult, String className) {
        if (LOG_ENABLED) {
            try {
                // The keys map in order to version, the passed class name, the literal method name
                // "callResult" and the result object.
                UmbrellaLog.d(1,
                        "select_contact",
                        "ver|className|method|data",
                        AppInfo.getAppVersionName(),
                        className,
                        "callResult",
                        callResult);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void logParams(SelectContactsParams params, String className) {
        if (LOG_ENABLED) {
            try {
                UmbrellaLog.d(1,
                        "select_contact",
                        "ver|className|params",
                        AppInfo.getAppVersionName(),
                        className, params);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void logFinalCallback(CallbackData data) {
        if (LOG_ENABLED) {
            try {
                // A null `data`, or a null contact list, logs size 0 and null members instead of
                // throwing.
                int selectedSize = (data == null || data.getContacts() == null) ? 0 : data.getContacts().size();
                List selectedResult = (data == null || data.getContacts() == null) ? null : data.getContacts();

                UmbrellaLog.d(1,
                        "select_contact",
                        "ver|className|method|size|members",
                        AppInfo.getAppVersionName(),
                        "ContactCommonBusinessFragment",
                        "finalCallback",
                        selectedSize,
                        selectedResult);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void logSelectedMemberData(BaseSelectContactInfo itemInfo,
                                             boolean needToClear,
                                             int selectedCount) {
        if (LOG_ENABLED) {
            try {
                // The values follow the key order, so "selected" holds `needToClear`, "data" holds
                // `itemInfo` and "selectedMembers" holds `selectedCount`.
                UmbrellaLog.d(1,
                        "select_contact",
                        "ver|method|selected|data|selectedMembers",
                        AppInfo.getAppVersionName(),
                        "dealSelectedMemberData",
                        needToClear,
                        itemInfo,
                        selectedCount);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
