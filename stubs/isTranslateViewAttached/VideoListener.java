// Stands in for a callback of the RongCloud RTC SDK (not served by any registry), under the name its importers use.
package isTranslateViewAttached;

/** Listens to the video of a remote stream (set with setListener, read back with getConfig). */
public interface VideoListener {
}
