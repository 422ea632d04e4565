package cn.rongcloud.sealmeeting.util;

import com.qualatec.baselib.sentry.SentryUtils;

import io.sentry.SentryLevel;

/**
 * Reports the meeting screens' failures (a failed or timed-out request, a null answer) to Sentry
 * through SentryUtils: one event per report, tagged with the failure's code, the detail as the
 * message.
 */
public final class SentryExceptionUtils {

    /** The meeting failures, by their code. */
    public enum ExceptionEnum {
        EXCEPTION_CODE_11001(11001),
        EXCEPTION_CODE_11002(11002),
        EXCEPTION_CODE_11003(11003),
        EXCEPTION_CODE_11004(11004),
        EXCEPTION_CODE_11005(11005),
        EXCEPTION_CODE_11006(11006),
        EXCEPTION_CODE_11007(11007),
        EXCEPTION_CODE_11008(11008),
        EXCEPTION_CODE_11015(11015),
        EXCEPTION_CODE_11016(11016),
        EXCEPTION_CODE_11017(11017),
        EXCEPTION_CODE_11018(11018),
        EXCEPTION_CODE_11019(11019),
        EXCEPTION_CODE_11020(11020),
        EXCEPTION_CODE_11023(11023),
        EXCEPTION_CODE_11035(11035),
        EXCEPTION_CODE_11040(11040),
        EXCEPTION_CODE_11042(11042),
        EXCEPTION_CODE_11043(11043),
        EXCEPTION_CODE_11044(11044),
        EXCEPTION_CODE_11045(11045),
        EXCEPTION_CODE_11046(11046),
        EXCEPTION_CODE_11047(11047),
        EXCEPTION_CODE_11048(11048),
        EXCEPTION_CODE_11049(11049),
        EXCEPTION_CODE_11050(11050),
        EXCEPTION_CODE_11052(11052),
        EXCEPTION_CODE_11053(11053),
        EXCEPTION_CODE_11054(11054),
        EXCEPTION_CODE_11055(11055),
        EXCEPTION_CODE_11056(11056),
        EXCEPTION_CODE_11057(11057),
        EXCEPTION_CODE_12002(12002),
        EXCEPTION_CODE_12007(12007),
        EXCEPTION_CODE_12008(12008),
        EXCEPTION_CODE_12009(12009),
        EXCEPTION_CODE_12010(12010),
        EXCEPTION_CODE_12011(12011),
        EXCEPTION_CODE_12012(12012),
        EXCEPTION_CODE_12019(12019),
        EXCEPTION_CODE_12024(12024),
        EXCEPTION_CODE_12025(12025),
        EXCEPTION_CODE_12027(12027),
        EXCEPTION_CODE_12028(12028),
        EXCEPTION_CODE_12029(12029),
        EXCEPTION_CODE_12030(12030),
        EXCEPTION_CODE_12031(12031),
        EXCEPTION_CODE_12032(12032),
        EXCEPTION_CODE_12033(12033),
        EXCEPTION_CODE_12034(12034),
        EXCEPTION_CODE_12035(12035),
        EXCEPTION_CODE_12036(12036),
        EXCEPTION_CODE_12037(12037),
        EXCEPTION_CODE_12038(12038),
        EXCEPTION_CODE_12039(12039),
        EXCEPTION_CODE_12040(12040),
        EXCEPTION_CODE_12041(12041),
        EXCEPTION_CODE_12042(12042),
        EXCEPTION_CODE_12043(12043),
        EXCEPTION_CODE_12044(12044),
        EXCEPTION_CODE_12045(12045),
        EXCEPTION_CODE_12046(12046),
        EXCEPTION_CODE_12047(12047),
        EXCEPTION_CODE_12049(12049),
        EXCEPTION_CODE_12050(12050),
        EXCEPTION_CODE_12052(12052),
        EXCEPTION_CODE_12053(12053),
        EXCEPTION_CODE_12054(12054),
        EXCEPTION_CODE_12055(12055),
        EXCEPTION_CODE_12056(12056);

        public final int code;

        ExceptionEnum(int code) {
            this.code = code;
        }
    }

    private SentryExceptionUtils() {
    }

    public static void report(ExceptionEnum exception, String detail) {
        SentryUtils.sendSentryEvent(exception.code + ": " + detail, String.valueOf(exception.code), SentryLevel.ERROR, null, null);
    }
}
