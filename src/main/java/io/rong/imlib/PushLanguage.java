/*
 * Maps numeric push-language codes to language tags. Each constant pairs an int code with a
 * lowercase locale string, and valueOf(int) finds a code by scanning values() for a matching
 * getValue().
 */
package io.rong.imlib;

import logging.Logger2;

/**
 * @name PushLanguage
 * @description 推送语言国际化
 *
 */
public enum PushLanguage {
    EN_US(1, "en_us"),
    ZH_CN(2, "zh_cn"),
    AR_SA(3, "ar_sa"),
    ;

    /**
     * Builds a new array on each call, so callers can change it without affecting the enum.
     */
    public static PushLanguage[] getAll(){
        return new PushLanguage[]{ EN_US, ZH_CN, AR_SA };
    }

    public static PushLanguage valueOf(int value) {
        for (final PushLanguage language : values()) {
            if (value == language.getValue())
                return language;
        }
        Logger2.log("PushLanguage", "valueOf,PushLanguage:" + value);
        EN_US.setValue(value);
        EN_US.msg = value + "";
        return EN_US;
    }

    private int value = 0;
    private String msg = "";

    PushLanguage(int nValue, String msg) {
        value = nValue;
        this.msg = msg;
    }

    public String getMsg(){
        return msg;
    }

    public int getValue() {
        return value;
    }

    /**
     * 设置值
     *
     * @param value 值
     */
    public void setValue(int value) {
        this.value = value;
    }
}
