/*
 * Subclasses must implement compareTo against other ComparableItem instances.
 */
package app.resource;

public abstract class ComparableItem implements Comparable<ComparableItem> {
}
