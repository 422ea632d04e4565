/*
 * Declares the LocalFrameHost interface as void methods. Five of them take a callback (the three
 * modal dialogs, runBeforeUnloadConfirm and enterFullscreen) and receive their reply through the
 * matching nested *_Response type. Proxy combines LocalFrameHost with Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Range;
import org.chromium.gfx.mojom.Rect;
import org.chromium.gfx.mojom.RectF;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.ContentSecurityPolicy;
import org.chromium.skia.mojom.SkColor;
import org.chromium.url.mojom.Url;

public interface LocalFrameHost extends Interface {

	void didBlockNavigation(Url blockedUrl, Url initiatorOrigin, int navigationType);

	void setCursorVisibility(int display);

	void didChangeFramePolicy(FrameToken childFrameToken, FramePolicy framePolicy);

	void updateFaviconUrl(FaviconUrl[] faviconUrls);

	void frameSizeChanged(Size contentSize);

	void didStopLoading();

	void didFailLoadWithError(Url targetUrl, int pageTransition);

	void enforceInsecureNavigationsSet(int[] flags);

	void didChangeFocus(int triggerType);

	void didChangeSrcDoc(FrameToken parentFrameToken, String name);

	void didFinishDocumentLoad();

	void downloadUrl(DownloadUrlParams params);

	/**
	 * RunModalAlertDialog_Response extends Callback0, so the reply carries no values.
	 */
	void runModalAlertDialog(String16 alertMessage, boolean disableThirdPartyContent, RunModalAlertDialog_Response callback);

	/**
	 * The reply is a single Boolean.
	 */
	void runModalConfirmDialog(String16 confirmMessage, boolean disableThirdPartyContent, RunModalConfirmDialog_Response callback);

	void runBeforeUnloadConfirm(boolean isReload, RunBeforeUnloadConfirm_Response callback);

	/**
	 * The reply carries a Boolean and a String16, the only two-value reply in this interface.
	 */
	void runModalPromptDialog(String16 message, String16 defaultValue, boolean disableThirdPartyContent, RunModalPromptDialog_Response callback);

	void didChangeLoadProgress(int loadProgress);

	void textSelectionChanged(BigString16 searchText, int identifier, Range selectionRange);

	void setFocus(boolean focused);

	void createChildWindow(String opener, Url url, boolean isResizable);

	void createNewPopupWidget(AssociatedInterfaceRequestNotSupported receiverFromRenderer, AssociatedInterfaceRequestNotSupported receiverToRenderer, AssociatedInterfaceNotSupported rendererServices);

	void didAttachChild();

	void didFinishNavigation();

	void didBlockPopup();

	void navigateToNavigationApiKey(String title, boolean isTitleExplicitlySet);

	void goToEntryAtOffset(int updateType, boolean notificationRequired);

	void setIsPrinting(int display);

	void didChangeFrameOwnerProperties(FrameToken childFrameToken, FrameOwnerProperties properties);

	void setDocumentUrl(Url url);

	void showContextMenu(AssociatedInterfaceNotSupported contextMenuClient, UntrustworthyContextMenuParams params);

	void didStartLoading();

	void didFocusDocument();

	void setCanFocus(boolean canFocus);

	void showPopupMenu(PopupMenuClient popupClient, Rect bounds, int itemFontSize, double zoomLevel, int selectedItem, MenuItem[] items, boolean rightAligned, boolean allowMultipleSelection);

	/**
	 * The reply is one Boolean. fullscreenStateChanged takes the same FullscreenOptions type but
	 * has no reply.
	 */
	void enterFullscreen(FullscreenOptions options, EnterFullscreen_Response callback);

	void openWindow(String relativeUrl, Url referrerStripped, boolean consumeTransientActivation);

	void setHasUnsavedChanges(boolean hasUnsavedChanges);

	void forwardResourceTimingToParent(ResourceTimingInfo info);

	void didAddMessageToConsole(int level, BigString16 message, int worldId, String16 stackTrace, BigString16 callId);

	void didChangeThemeColor(SkColor color);

	void scrollRectToVisibleInParentFrame(RectF bounds, ScrollIntoViewParams params);

	void capturePaintPreviewOfSubframe(Rect clipRect, UnguessableToken memoryRegionGuid);

	void fullscreenStateChanged(boolean enterFullscreen, FullscreenOptions options);

	void didChangeBackgroundColor(SkColor themeColor, boolean isDefaultColor);

	void setCaretOffsets(int left, int right);

	void setIsTopLevel(boolean isTopLevel);

	void didChangeIframeAttributes(FrameToken childFrameToken, ContentSecurityPolicy csp, boolean initialization);

	void setScrollOffset(int offset);

	void suddenTerminationDisablerChanged(boolean canScrollVertically, int verticalScrollDirection);

	void didLoadResourceFromMemoryCache(Url requestUrl, String httpMethod, String formData, int navigationType, boolean isFormSubmission);

	void setZoomLevel(double zoomLevel);

	/**
	 * Has the same signature as LocalFrame.detach, so a class implementing both interfaces
	 * satisfies both with one method.
	 */
	void detach();

	void updateTitle(String16 title, int textDirection);

	void didFinishLoad();

	void didDispatchLoad();

	void setSelectionOffsets(int start, int end);

	void handleAccessibilityFindInPageResult(FindInPageResultAxParams params);

	void getKeepAliveHandleFactory(InterfaceRequest<KeepAliveHandleFactory> receiver);

	void setCloseListener(CloseListener listener);

	void focusedElementChanged(boolean visible, Rect focusRect, int state);

	void didChangeOpener(LocalFrameToken openerFrameToken);

	interface RunBeforeUnloadConfirm_Response extends Callbacks.Callback1<Boolean> {}

	interface RunModalPromptDialog_Response extends Callbacks.Callback2<Boolean, String16> {}

	interface RunModalConfirmDialog_Response extends Callbacks.Callback1<Boolean> {}

	interface RunModalAlertDialog_Response extends Callbacks.Callback0 {}

	interface EnterFullscreen_Response extends Callbacks.Callback1<Boolean> {}

	/**
	 * Adds no methods; it only joins LocalFrameHost with Interface.Proxy.
	 */
	interface Proxy extends LocalFrameHost, Interface.Proxy {}

}
