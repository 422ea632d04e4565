package io.rongcloud.beemcall.main.view.window.view

/**
 * One-off events from [FloatCallViewModel] to the floating call window.
 */
abstract class FloatWindowEvent {
    /** The call shown is over for this window; the window should go away. */
    object CloseWindow : FloatWindowEvent()

    /** The full call screen should be opened. */
    object OpenCall : FloatWindowEvent()

    /** The full call screen should be brought back. */
    object ResumeCall : FloatWindowEvent()
}
