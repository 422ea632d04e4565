/*
 * Declares the LocalFrame interface as a set of void methods. Methods that take a *_Response
 * argument get their reply through that callback, and its Callbacks arity fixes how many values
 * arrive. The other methods declare no reply. Proxy joins LocalFrame with Interface.Proxy, so a
 * proxy can be passed wherever a LocalFrame is expected.
 */
package org.chromium.blink.mojom;

import org.chromium.data_decoder.mojom.ResourceSnapshotForWebBundle;
import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.ListValue;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.Value;
import org.chromium.network.mojom.CspViolation;
import org.chromium.network.mojom.SourceLocation;
import org.chromium.url.mojom.Url;

public interface LocalFrame extends Interface {

	void detach();

	void stop();

	void setOwnerProperties(FrameOwnerProperties properties);

	void setFramePolicy(FramePolicy policy);

	/**
	 * The reply arrives through BeforeUnload_Response as a Boolean followed by two TimeTicks
	 * values.
	 */
	void runBeforeUnload(boolean reload, BeforeUnload_Response callback);

	void reload();

	void clearFocus();

	void setMetaTag(String name, String value);

	void setInert(boolean hasFocus);

	void setHistoryLength(int historyLength);

	void setOpenerFrameToken(FrameToken openerFrameToken);

	void getOpenGraphMetadata(GetOpenGraphMetadata_Response callback);

	void getCanonicalUrlForSharing(GetCanonicalUrlForSharing_Response callback);

	void setNavigationHistory(NavigationApiHistoryEntryArrays arrays);

	void moveTo(Point destination);

	void reportCspViolation(CspViolation violation);

	void updateFrameIds(int[] magicGlobalNames);

	void getSavableResourceLinks(GetSavableResourceLinks_Response callback);

	void activateUserGesture();

	/**
	 * maxLength travels with the request; the reply gives back a String16 and two Integers.
	 */
	void getTextSurroundingSelection(int maxLength, GetTextSurroundingSelection_Response callback);

	/**
	 * This method and the next three each reply with a single Value. Each uses its own Response
	 * interface, so a callback object of one type is not accepted by another method unless it
	 * implements both.
	 */
	void executeJavaScript(BigString16 javascript, boolean hasUserGesture, JavaScriptExecuteRequest_Response callback);

	void executeJavaScriptForTests(BigString16 jsFuncToCall, boolean hasUserGesture, boolean resolveOnSettle, int worldId, JavaScriptExecuteRequestForTests_Response callback);

	void callJavaScriptMethod(String16 objectWrapper, String16 methodName, ListValue arguments, boolean hasUserGesture, JavaScriptMethodExecuteRequest_Response callback);

	void executeJavaScriptInIsolatedWorld(BigString16 jsFuncToCall, boolean hasUserGesture, int worldId, JavaScriptExecuteRequestInIsolatedWorld_Response callback);

	void setRemoteOpener(int index, RemoteFrameToken openerFrameToken);

	void updateFrameRect(Rect frameRect);

	void commitPendingLoad();

	void setDisplayMode(int displayMode);

	void loadAlternateUrl(Url alternateUrl);

	void bindAssociatedInterfaces(AssociatedInterfaceNotSupported remoteCallback, AssociatedInterfaceRequestNotSupported receiver);

	/**
	 * The reply is two String16 values and a Rect, in that order.
	 */
	void extractSmartClipData(Rect rect, ExtractSmartClipData_Response callback);

	void scrollToPoint(Point location);

	void bindResourceSnapshot(InterfaceRequest<ResourceSnapshotForWebBundle> receiver);

	void postMessageToRemote(RemoteFrameToken sourceFrameToken, String16 sourceOrigin, String16 target_origin, TransferableMessage message);

	void addMessageToConsole(int level, String message, boolean discardDuplicates);

	void focus();

	void reportResourceTiming(ResourceTimingInfo timing, String name);

	void reportInspectorIssue(InspectorIssueInfo info);

	void bindReportingObserver(InterfaceRequest<ReportingObserver> receiver);

	void handleTapAt(Point location, int action);

	void navigate(Url frameUrl, Url blockedUrl, int reason, boolean afterRedirect, Url sourceUrl, boolean isReport, SourceLocation location);

	void executeMediaPlayerAction(Point location, MediaPlayerAction action);

	/**
	 * Each nested *_Response type fixes the reply's shape through the Callbacks interface it
	 * extends: Callback1 carries one value and Callback3 carries three.
	 */
	interface GetOpenGraphMetadata_Response extends Callbacks.Callback1<OpenGraphMetadata> {}

	interface GetCanonicalUrlForSharing_Response extends Callbacks.Callback1<Url> {}

	interface ExtractSmartClipData_Response extends Callbacks.Callback3<String16, String16, Rect> {}

	interface GetSavableResourceLinks_Response extends Callbacks.Callback1<GetSavableResourceLinksReply> {}

	interface JavaScriptExecuteRequestInIsolatedWorld_Response extends Callbacks.Callback1<Value> {}

	interface JavaScriptExecuteRequestForTests_Response extends Callbacks.Callback1<Value> {}

	interface JavaScriptExecuteRequest_Response extends Callbacks.Callback1<Value> {}

	interface JavaScriptMethodExecuteRequest_Response extends Callbacks.Callback1<Value> {}

	interface BeforeUnload_Response extends Callbacks.Callback3<Boolean, TimeTicks, TimeTicks> {}

	interface GetTextSurroundingSelection_Response extends Callbacks.Callback3<String16, Integer, Integer> {}

	/**
	 * Adds no methods of its own; it only combines LocalFrame with Interface.Proxy.
	 */
	interface Proxy extends LocalFrame, Interface.Proxy {}

}
