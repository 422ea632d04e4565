/*
 * Declares an empty final class that holds no fields, methods or state.
 */
package org.chromium.components.variations;

public final class VariationsSwitches
{
	
}
