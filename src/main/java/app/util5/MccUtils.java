package app.util5;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The mobile country code (MCC) of the network or SIM, and the country calling code that belongs
 * to each MCC (ITU-T E.212 / E.164), so a sign-in screen can preselect the user's country.
 */
public final class MccUtils {

    /** Pairs of MCC and calling code. MCCs of one country (310-316, 404-406 ...) share a code. */
    private static final Object[] MCC_CALLING_CODES = {
            "202", 30, "204", 31, "206", 32, "208", 33, "212", 377, "213", 376,
            "214", 34, "216", 36, "218", 387, "219", 385, "220", 381, "221", 383,
            "222", 39, "225", 379, "226", 40, "228", 41, "230", 420, "231", 421,
            "232", 43, "234", 44, "235", 44, "238", 45, "240", 46, "242", 47,
            "244", 358, "246", 370, "247", 371, "248", 372, "250", 7, "255", 380,
            "257", 375, "259", 373, "260", 48, "262", 49, "266", 350, "268", 351,
            "270", 352, "272", 353, "274", 354, "276", 355, "278", 356, "280", 357,
            "282", 995, "283", 374, "284", 359, "286", 90, "288", 298, "290", 299,
            "292", 378, "293", 386, "294", 389, "295", 423, "297", 382, "302", 1,
            "308", 508, "310", 1, "311", 1, "312", 1, "313", 1, "314", 1,
            "315", 1, "316", 1, "330", 1, "334", 52, "338", 1, "340", 590,
            "342", 1, "344", 1, "346", 1, "348", 1, "350", 1, "352", 1,
            "354", 1, "356", 1, "358", 1, "360", 1, "362", 599, "363", 297,
            "364", 1, "365", 1, "366", 1, "368", 53, "370", 1, "372", 509,
            "374", 1, "376", 1, "400", 994, "401", 7, "402", 975, "404", 91,
            "405", 91, "406", 91, "410", 92, "412", 93, "413", 94, "414", 95,
            "415", 961, "416", 962, "417", 963, "418", 964, "419", 965, "420", 966,
            "421", 967, "422", 968, "424", 971, "425", 972, "426", 973, "427", 974,
            "428", 976, "429", 977, "430", 971, "431", 971, "432", 98, "434", 998,
            "436", 992, "437", 996, "438", 993, "440", 81, "441", 81, "450", 82,
            "452", 84, "454", 852, "455", 853, "456", 855, "457", 856, "460", 86,
            "461", 86, "466", 886, "467", 850, "470", 880, "472", 960, "502", 60,
            "505", 61, "510", 62, "514", 670, "515", 63, "520", 66, "525", 65,
            "528", 673, "530", 64, "536", 674, "537", 675, "539", 676, "540", 677,
            "541", 678, "542", 679, "543", 681, "544", 1, "545", 686, "546", 687,
            "547", 689, "548", 682, "549", 685, "550", 691, "551", 692, "552", 680,
            "553", 688, "555", 683, "602", 20, "603", 213, "604", 212, "605", 216,
            "606", 218, "607", 220, "608", 221, "609", 222, "610", 223, "611", 224,
            "612", 225, "613", 226, "614", 227, "615", 228, "616", 229, "617", 230,
            "618", 231, "619", 232, "620", 233, "621", 234, "622", 235, "623", 236,
            "624", 237, "625", 238, "626", 239, "627", 240, "628", 241, "629", 242,
            "630", 243, "631", 244, "632", 245, "633", 248, "634", 249, "635", 250,
            "636", 251, "637", 252, "638", 253, "639", 254, "640", 255, "641", 256,
            "642", 257, "643", 258, "645", 260, "646", 261, "647", 262, "648", 263,
            "649", 264, "650", 265, "651", 266, "652", 267, "653", 268, "654", 269,
            "655", 27, "657", 291, "659", 211, "702", 501, "704", 502, "706", 503,
            "708", 504, "710", 505, "712", 506, "714", 507, "716", 51, "722", 54,
            "724", 55, "730", 56, "732", 57, "734", 58, "736", 591, "738", 592,
            "740", 593, "742", 594, "744", 595, "746", 597, "748", 598, "750", 500
    };

    private static Map<String, Integer> mccToCallingCode;

    private MccUtils() {
    }

    /**
     * The MCC: the first three digits of the registered network's operator, else of the SIM's
     * operator; "" when neither is known (no telephony, no SIM, airplane mode).
     */
    public static String getMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String operator = tm.getNetworkOperator();
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            operator = tm.getSimOperator();
        }
        if (TextUtils.isEmpty(operator) || operator.length() < 3) {
            return "";
        }
        return operator.substring(0, 3);
    }

    /** MCC to calling code (without "+"); an MCC not in the table maps to nothing. */
    public static synchronized Map<String, Integer> getMccToCallingCodeMap(Context context) {
        if (mccToCallingCode == null) {
            Map<String, Integer> map = new HashMap<>();
            for (int i = 0; i < MCC_CALLING_CODES.length; i += 2) {
                map.put((String) MCC_CALLING_CODES[i], (Integer) MCC_CALLING_CODES[i + 1]);
            }
            mccToCallingCode = Collections.unmodifiableMap(map);
        }
        return mccToCallingCode;
    }
}
