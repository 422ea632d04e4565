/*
 * Declares an empty final class with no constants, fields or methods.
 */
package org.chromium.filesystem.mojom;

public final class TypesConstants {

}
