/*
 * Declares window operations addressed by an UnguessableToken window id. Focus, fullscreen,
 * bounds, minimize, maximize and listing all windows each answer through a one-argument callback,
 * while close takes no callback and so gets no reply. Proxy joins the interface with the bindings'
 * proxy type.
 */
package org.chromium.blink.mojom;

public interface CrosWindowManagement extends
        org.chromium.mojo.bindings.Interface {

    public interface GetAllWindows_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<
                    org.chromium.blink.mojom.CrosWindowInfo[]> {}

    /**
     * Minimize, Maximize, SetFullscreen, SetWindowBounds and Focus all deliver a boxed Integer, so
     * the callback receives an object rather than a primitive int.
     */
    public interface Minimize_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    public interface Maximize_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    public interface SetFullscreen_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    public interface SetWindowBounds_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    public interface Focus_Response extends
            org.chromium.mojo.bindings.Callbacks.Callback1<Integer> {}

    /**
     * Focus the given window.
     */
    void focus(
            org.chromium.mojo_base.mojom.UnguessableToken windowId,
            Focus_Response callback);

    /**
     * Set fullscreen mode for the given window.
     */
    void setFullscreen(
            org.chromium.mojo_base.mojom.UnguessableToken windowId,
            boolean enable,
            SetFullscreen_Response callback);

    /**
     * Set bounds of the given window.
     */
    void setWindowBounds(
            org.chromium.mojo_base.mojom.UnguessableToken windowId,
            int x, int y, int w, int h,
            SetWindowBounds_Response callback);

    /**
     * Minimize the given window.
     */
    void minimize(
            org.chromium.mojo_base.mojom.UnguessableToken windowId,
            Minimize_Response callback);

    /**
     * Maximize the given window.
     */
    void maximize(
            org.chromium.mojo_base.mojom.UnguessableToken windowId,
            Maximize_Response callback);

    /**
     * Get all the current windows.
     */
    void getAllWindows(
            GetAllWindows_Response callback);

    /**
     * Close the given window.
     */
    void close(
            org.chromium.mojo_base.mojom.UnguessableToken windowId);


    public interface Proxy extends
            CrosWindowManagement,
            org.chromium.mojo.bindings.Interface.Proxy {}


}
