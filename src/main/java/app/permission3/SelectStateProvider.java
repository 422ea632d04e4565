/*
 * Read-only boolean flags describing a selection entry, which SelectCallbackRegistry stores by int
 * id.
 */
package app.permission3;

public interface SelectStateProvider {
    boolean isSelectable();
    boolean isSingleChoice();
    boolean isEnabled();
    boolean isVisible();

    boolean isSearchable();

    boolean isChecked();
    boolean isLoading();
    boolean isExpanded();
}
