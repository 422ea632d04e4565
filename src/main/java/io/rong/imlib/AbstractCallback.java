/*
 * Abstract subclass of BaseCallback that declares no members of its own.
 */
package io.rong.imlib;

public abstract class AbstractCallback extends BaseCallback {
}
