/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.util5;

public class EmptyPlaceholder {
}
