/*
 * Holds a shared string key constant for a file-name parameter.
 */
package com.danikula.videocache;

public interface Params {
    String PARAM_FILENAME = "fileName";
}
