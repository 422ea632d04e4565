/*
 * Declares an empty final class holding no fields and defining no methods.
 */
package com.qualatec.ultralib.model;

public final class PlaceholderD {
}
