/*
 * Common base for element holders; clear() does nothing here and subclasses override it.
 */
package app.room2;

public abstract class BaseElement {

    public void clear() {

    }

}
