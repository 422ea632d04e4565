/*
 * Declares a single accessor that hands out a BaseValue typed by T.
 */
package app.call5;

import app.value.BaseValue;

public interface CallProvider<T> {
    BaseValue<T> getSource();
}
