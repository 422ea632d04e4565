package app.display;

/**
 * Marker for an activity that keeps the system font scale: BaseActivity.ignoreAutoSize returns
 * true for activities that implement it, so their resources are not reset to the app's scale.
 */
public interface AutoSizeIgnorable {
}
