package io.rong.imlib;

/**
 * 占位用的 Interface
 */
public interface PlaceholderInterface {
}
