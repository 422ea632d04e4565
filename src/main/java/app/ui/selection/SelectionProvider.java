/*
 * Reports, for each position, whether the item there can be selected and what label string it has.
 */
package app.ui.selection;

public interface SelectionProvider {
    boolean isSelectable(int position);
    String getLabel(int position);
}
