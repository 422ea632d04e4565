/*
 * Declares an empty final class with no members or behavior.
 */
package cn.rongcloud.sealmeeting.util;

public final class UtilStub {
}
