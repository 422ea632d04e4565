/*
 * Callback that passes one boxed Boolean result, so it may be null.
 */
package com.qualatec.im.db.interf;

public interface BooleanListener {
    void onResult(Boolean isGroup);
}
