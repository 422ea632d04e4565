/*
 * Declares an empty final class with no fields, constants or methods.
 */
package org.chromium.ui.mojom;

public final class EventConstantsConstants {}
