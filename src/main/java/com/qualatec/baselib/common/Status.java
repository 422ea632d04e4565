package com.qualatec.baselib.common;

/**
 * The state of a {@link com.qualatec.baselib.model.Resource}: loaded, failed, in progress, or reset.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING,
    RESET
}
