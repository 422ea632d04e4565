/*
 * Gson type token used to deserialize each stored resend bean during recovery.
 */
package resend;

import com.qualatec.imkit.resend.bean.RRAndSRSResendBean;
import com.google.gson.reflect.TypeToken;

class ResendBeanTypeToken extends TypeToken<RRAndSRSResendBean> {
}
