/*
 * Declares the LocalMainFrame interface. closePage and activatePortal are its only methods with a
 * reply, one carrying no values and one carrying an Integer; the others declare no reply. Proxy
 * joins it with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.CrossOriginOpenerPolicyReporterParams;
import org.chromium.url.internal.mojom.Origin;

public interface LocalMainFrame extends Interface {

	interface Proxy extends LocalMainFrame, Interface.Proxy {}

	void setPageZoom(float zoomLevel);

	void setViewportSize(int visibleViewportArea, int unusedBottomControlsHeight, boolean gestureScrollInProgress);

	void setHasFocus(boolean hasFocus);

	/**
	 * Same name and argument as LocalMainFrameHost.setWindowRect without the callback, so a class
	 * implementing both interfaces needs two overloads.
	 */
	void setWindowRect(Rect windowRect);

	void closePage(ClosePage_Response callback);

	void setCrossOriginOpenerPolicy(FrameToken openerFrameToken, CrossOriginOpenerPolicyReporterParams siblingReporterParams);

	void activatePortal(PortalToken portalToken, AssociatedInterfaceNotSupported portal, AssociatedInterfaceRequestNotSupported hostReceiver, TransferableMessage data, long nav_start, OnPortalActivated_Response callback);

	void didBeginPrinting();

	void showPopupWindow(Point point, Rect rect);

	void postMessage(TransferableMessage message, Origin sourceOrigin);

	interface ClosePage_Response extends Callbacks.Callback0 {}

	interface OnPortalActivated_Response extends Callbacks.Callback1<Integer> {}

}
