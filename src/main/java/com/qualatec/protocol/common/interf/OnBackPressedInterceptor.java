/*
 * A single-method callback for back presses that returns a boolean to its caller.
 */
package com.qualatec.protocol.common.interf;

public interface OnBackPressedInterceptor {

    public boolean onBackPressed();
}
