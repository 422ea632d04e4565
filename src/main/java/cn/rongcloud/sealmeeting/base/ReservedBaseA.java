/*
 * An empty final class that holds no state and defines no behavior.
 */
package cn.rongcloud.sealmeeting.base;

public final class ReservedBaseA {
}
