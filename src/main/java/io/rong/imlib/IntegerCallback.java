package io.rong.imlib;

/**
 * A callback of an operation that gives an int (a message id, a count ...) when it succeeds.
 */
public abstract class IntegerCallback extends BaseResultCallback<Integer> {
}
