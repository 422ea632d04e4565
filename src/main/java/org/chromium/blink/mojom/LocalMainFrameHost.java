/*
 * Declares the LocalMainFrameHost interface. showCreatedWindow, setWindowRect and updateTargetUrl
 * take Callback0 replies that carry no values, and the remaining methods take no callback.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface LocalMainFrameHost extends Interface {

	interface Proxy extends LocalMainFrameHost, Interface.Proxy {}

	void didFirstVisuallyNonEmptyPaint();

	void contentsPreferredSizeChanged(Size size);

	void textAutosizerPageInfoChanged(TextAutosizerPageInfo info);

	void scaleFactorChanged(float pageScale);

	void showCreatedWindow(LocalFrameToken opener, int disposition, Rect initialRect, boolean wasOpenedByUserGesture, ShowCreatedWindow_Response callback);

	void didDisplayInsecureContent();

	/**
	 * Differs from LocalMainFrame.setWindowRect(Rect) only by the callback, so the two are
	 * distinct overloads.
	 */
	void setWindowRect(Rect windowRect, SetWindowRect_Response callback);

	void updateTargetUrl(Url url, UpdateTargetUrl_Response callback);

	void requestClose();

	void takeFocus(boolean active);

	void didUpdateState();

	interface UpdateTargetUrl_Response extends Callbacks.Callback0 {}

	interface SetWindowRect_Response extends Callbacks.Callback0 {}

	interface ShowCreatedWindow_Response extends Callbacks.Callback0 {}

}
