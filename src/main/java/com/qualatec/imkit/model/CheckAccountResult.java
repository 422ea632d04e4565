/*
 * Holds one token string, exposed through a getter only, with no setter.
 */
package com.qualatec.imkit.model;

/**
 * 检测账号结果
 */
public class CheckAccountResult {
    String token;

    public String getToken() {
        return token;
    }
}
