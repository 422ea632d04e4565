/*
 * Declares a final class with no members or behaviour.
 */
package com.qualatec.im.destruct;

public final class DestructHelper {
}
