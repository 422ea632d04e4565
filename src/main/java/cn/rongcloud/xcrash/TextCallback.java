/*
 * A single-method callback that delivers a piece of text.
 */
package cn.rongcloud.xcrash;

public interface TextCallback {

    void onText(String text);
}
