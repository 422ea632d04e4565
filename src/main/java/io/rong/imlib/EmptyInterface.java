package io.rong.imlib;

/**
 * @name EmptyInterface
 * @description 占位用的 Interface
 *
 */
public interface EmptyInterface {
}
