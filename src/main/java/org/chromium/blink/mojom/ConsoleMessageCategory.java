/*
 * Declares only the nested EnumType annotation, with no values or range check.
 */
package org.chromium.blink.mojom;

final public class ConsoleMessageCategory {
  public @interface EnumType {}
}
