/*
 * Gives the id of the user a call error is attributed to.
 */
package io.rong.calllib.api;

public interface CallErrorReason {
    String getUserId();
}
