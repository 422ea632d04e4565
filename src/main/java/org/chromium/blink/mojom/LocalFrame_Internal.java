/*
 * Turns calls on the LocalFrame interface into Mojo messages and turns incoming messages back into
 * calls on an implementation. When sending, Proxy packs each call's arguments into a params
 * struct, encodes it under a numeric ordinal and hands it to a message receiver. Calls with a
 * callback also register a ForwardToCallback object, which checks the reply header, decodes the
 * response struct and runs the callback. When receiving, Stub reads the ordinal from the header,
 * decodes the matching params struct and calls the implementation method whose Proxy counterpart
 * sends that ordinal. Calls that expect a reply get a ProxyToResponder, which encodes the reply
 * together with the request id. Each params and response struct pairs a decode that reads fields
 * at fixed byte offsets with an encode that writes them at the same offsets, so the two methods
 * must always be changed together.
 */
package org.chromium.blink.mojom;

import org.chromium.data_decoder.mojom.ResourceSnapshotForWebBundle;
import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.ListValue;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.Value;
import org.chromium.network.mojom.CspViolation;
import org.chromium.network.mojom.SourceLocation;
import org.chromium.url.mojom.Url;

class LocalFrame_Internal {
    /**
     * Descriptor and factory for this interface. getName() gives the interface name, buildArray() allocates
     * arrays, buildStub() wraps an implementation in a Stub and buildProxy() wraps a receiver in a Proxy. The Stub
     * passes this same MANAGER to InterfaceControlMessagesHelper for control messages.
     */
    public static final Interface.Manager<LocalFrame, LocalFrame.Proxy> MANAGER = new Interface.Manager<LocalFrame, LocalFrame.Proxy>() {
        @Override
        public String getName() {
            return "blink.mojom.LocalFrame";
        }

        @Override
        public int getVersion() {
            // Reports version 0. Every params and response struct below likewise lists only
            // version 0 in its DEFAULT_ARRAY_VERSION_HEADERS, so nothing here reads fields that
            // belong to a newer layout.
            return 0;
        }

        @Override
        public LocalFrame[] buildArray(int size) {
            // Returns a new array of the given length with every slot null. A negative size throws
            // NegativeArraySizeException, following the normal Java array rule.
            return new LocalFrame[size];
        }

        @Override
        public Stub buildStub(Core core, LocalFrame impl) {
            // The Stub keeps both core and impl. Each message it dispatches later reaches the
            // implementation through getImpl(), and replies are encoded with getCore().
            return new Stub(core, impl);
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The Proxy never writes to a pipe directly. Each of its calls ends in accept or
            // acceptWithResponder on this messageReceiver, reached through getProxyHandler().
            return new Proxy(core, messageReceiver);
        }
    };

    /**
     * Holds no instance state. MANAGER is static and every nested type is static, so nothing needs
     * an instance of this outer class.
     */
    public LocalFrame_Internal() {
    }

    /**
     * Each method builds a new params struct and copies its arguments into the fields by position.
     * It then encodes the struct with serializeWithHeader(), passing getCore() and a MessageHeader, and hands the result
     * to the receiver from getProxyHandler().getMessageReceiver(). Calls without a callback use the one-argument header and accept.
     * Calls with a callback use the header (ordinal, 1, 0) and acceptWithResponder, together with a
     * ForwardToCallback wrapper that later decodes the reply. The value 1 is what the Stub's acceptWithResponder
     * checks for when flag 4 is clear.
     */
    public static final class Proxy extends Interface.AbstractProxy implements LocalFrame.Proxy {
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // Stores core and receiver in the proxy handler. Each method below fetches both from
            // there when it sends.
            super(core, messageReceiver);
        }

        @Override
        public void setOwnerProperties(FrameOwnerProperties properties) {
            // Ordinal 2. A Proxy method and a Stub case are linked by the ordinal in the header,
            // not by the struct name, so trace a call by its ordinal. Stub case 2 decodes this
            // struct and passes properties to setOwnerProperties.
            LocalFrameSetFrameOwnerPropertiesParams _message = new LocalFrameSetFrameOwnerPropertiesParams();
            _message.properties = properties;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(2)));
        }

        @Override
        public void reload() {
            LocalFrameRenderFallbackContentParams _message = new LocalFrameRenderFallbackContentParams();
            // Ordinal 18 sends an empty 8-byte struct, so the payload holds nothing but the struct
            // header. Stub case 18 decodes it and calls reload() on the implementation.
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(18)));
        }

        @Override
        public void reportResourceTiming(ResourceTimingInfo timing, String errorDescription) {
            // Ordinal 19. timing is written as a pointer at offset 8 and errorDescription as a
            // string pointer at 16, both with nullable false. Stub case 19 passes them to
            // reportResourceTiming in the same order.
            LocalFrameRenderFallbackContentWithResourceTimingParams _message = new LocalFrameRenderFallbackContentWithResourceTimingParams();
            _message.timing = timing;
            _message.errorDescription = errorDescription;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(19)));
        }

        @Override
        public void reportInspectorIssue(InspectorIssueInfo issue) {
            // Ordinal 6. The issue becomes a non-nullable pointer at offset 8 of a 16-byte struct,
            // and Stub case 6 hands it to reportInspectorIssue.
            LocalFrameAddInspectorIssueParams _message = new LocalFrameAddInspectorIssueParams();
            _message.issue = issue;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(6)));
        }

        @Override
        public void stop() {
            // Ordinal 12 with the empty LocalFrameFocusParams. Stub case 12 decodes this struct
            // and then calls stop(), so only the header and the 8-byte struct header travel.
            LocalFrameFocusParams _message = new LocalFrameFocusParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(12)));
        }

        @Override
        public void bindReportingObserver(InterfaceRequest<ReportingObserver> observer) {
            // Ordinal 32. The InterfaceRequest is encoded as a handle at offset 8 with nullable
            // false, so the pipe endpoint travels inside the message. Stub case 32 gives it to
            // bindReportingObserver.
            LocalFrameBindReportingObserverParams _message = new LocalFrameBindReportingObserverParams();
            _message.observer = observer;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(32)));
        }

        @Override
        public void setHistoryLength(int focusType) {
            // Ordinal 24. The int goes into the field focusType at offset 8. On the receiving
            // side, decode runs it through FocusType.validate and FocusType.toInt before Stub case
            // 24 calls setHistoryLength.
            LocalFrameAdvanceFocusForImeParams _message = new LocalFrameAdvanceFocusForImeParams();
            _message.focusType = focusType;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(24)));
        }

        @Override
        public void bindAssociatedInterfaces(AssociatedInterfaceNotSupported devToolsAgent, AssociatedInterfaceRequestNotSupported devToolsAgentRequest) {
            // Ordinal 36. The two associated values fill the 8-byte slots at offsets 8 and 16,
            // which makes 8 + 16 = 24 bytes. Stub case 36 passes them back to
            // bindAssociatedInterfaces in the same order.
            LocalFrameBindDevToolsAgentParams _message = new LocalFrameBindDevToolsAgentParams();
            _message.devToolsAgent = devToolsAgent;
            _message.devToolsAgentRequest = devToolsAgentRequest;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(36)));
        }

        @Override
        public void setInert(boolean collapsed) {
            // Ordinal 10. The argument is stored as bit 0 of the byte at offset 8, padded to a
            // 16-byte struct. Stub case 10 reads the same bit and calls setInert.
            LocalFrameCollapseParams _message = new LocalFrameCollapseParams();
            _message.collapsed = collapsed;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(10)));
        }

        @Override
        public void addMessageToConsole(int level, String message, boolean discardDuplicates) {
            // Ordinal 5. discardDuplicates is stored in the field ignoreDuplicates. Stub case 5
            // passes it back as the third argument, so the implementation gets level, message and
            // flag in the order used here.
            LocalFrameAddMessageToConsoleParams _message = new LocalFrameAddMessageToConsoleParams();
            _message.level = level;
            _message.message = message;
            _message.ignoreDuplicates = discardDuplicates;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(5)));
        }

        @Override
        public void setOpenerFrameToken(FrameToken opener) {
            // Ordinal 33. The opener token is written inline with nullable true, so a null opener
            // can be encoded. Stub case 33 passes the decoded token to setOpenerFrameToken.
            LocalFrameUpdateOpenerParams _message = new LocalFrameUpdateOpenerParams();
            _message.opener = opener;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(33)));
        }

        /**
         * Ordinal 40, sent through acceptWithResponder with header (40, 1, 0). The callback runs only if a reply
         * with ordinal 40 arrives and decodes.
         */
        @Override
        public void getOpenGraphMetadata(LocalFrame.GetOpenGraphMetadata_Response callback) {
            // The request struct has no fields, so the call carries only its header. The useful
            // data is the metadata in the reply, which the ForwardToCallback passes to the
            // callback.
            LocalFrameGetOpenGraphMetadataParams _message = new LocalFrameGetOpenGraphMetadataParams();
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(40, 1, 0)), new LocalFrameGetOpenGraphMetadataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void activateUserGesture() {
            // Ordinal 7 with the empty LocalFrameSwapInImmediatelyParams. Stub case 7 decodes it
            // and calls activateUserGesture().
            LocalFrameSwapInImmediatelyParams _message = new LocalFrameSwapInImmediatelyParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(7)));
        }

        @Override
        public void getCanonicalUrlForSharing(LocalFrame.GetCanonicalUrlForSharing_Response callback) {
            LocalFrameGetCanonicalUrlForSharingParams _message = new LocalFrameGetCanonicalUrlForSharingParams();
            // Header (39, 1, 0) gives ordinal 39 and flag 1 for a call that expects a reply, with
            // request id 0 as built here. The wrapper accepts only a reply carrying ordinal 39 and
            // flag 2.
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(39, 1, 0)), new LocalFrameGetCanonicalUrlForSharingResponseParamsForwardToCallback(callback));
        }

        @Override
        public void resetScrollState() {
            // Ordinal 11, an empty struct. Stub case 11 decodes the header-only payload and calls
            // resetScrollState().
            LocalFrameEnableViewSourceModeParams _message = new LocalFrameEnableViewSourceModeParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(11)));
        }

        @Override
        public void setFramePolicy(FramePolicy framePolicy) {
            // Ordinal 26. The argument framePolicy is stored in the field named policy at offset
            // 8. Stub case 26 passes policy to setFramePolicy.
            LocalFrameDidUpdateFramePolicyParams _message = new LocalFrameDidUpdateFramePolicyParams();
            _message.policy = framePolicy;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(26)));
        }

        @Override
        public void runBeforeUnload(boolean isReload, LocalFrame.BeforeUnload_Response callback) {
            // Ordinal 20 expects a reply. isReload is bit 0 of the byte at offset 8 in a 16-byte
            // struct. The reply decoded for this call supplies proceed, proceedStart and
            // proceedEnd to the callback, in that order.
            LocalFrameBeforeUnloadParams _message = new LocalFrameBeforeUnloadParams();
            _message.isReload = isReload;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(20, 1, 0)), new LocalFrameBeforeUnloadResponseParamsForwardToCallback(callback));
        }

        @Override
        public void handleTapAt(Point tapLocation, int pluginActionType) {
            // Ordinal 22. tapLocation goes to location at offset 8 and pluginActionType to action
            // at 16. On decode, action passes through PluginActionType.validate and
            // PluginActionType.value before Stub case 22 calls handleTapAt.
            LocalFramePluginActionAtParams _message = new LocalFramePluginActionAtParams();
            _message.location = tapLocation;
            _message.action = pluginActionType;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(22)));
        }

        @Override
        public void updateFrameRect(Rect rect) {
            // Ordinal 4. The Rect is a non-nullable pointer at offset 8 of a 16-byte struct. Stub
            // case 4 passes it to updateFrameRect.
            LocalFrameNotifyVirtualKeyboardOverlayRectParams _message = new LocalFrameNotifyVirtualKeyboardOverlayRectParams();
            _message.rect = rect;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(4)));
        }

        @Override
        public void bindResourceSnapshot(InterfaceRequest<ResourceSnapshotForWebBundle> snapshot) {
            // Ordinal 14. The request handle is written into the handle slot at offset 8 and the
            // body is padded to 16 bytes. Stub case 14 calls bindResourceSnapshot with the decoded
            // request.
            LocalFrameGetResourceSnapshotForWebBundleParams _message = new LocalFrameGetResourceSnapshotForWebBundleParams();
            _message.snapshot = snapshot;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(14)));
        }

        @Override
        public void setDisplayMode(int notificationType) {
            // Ordinal 3. The int is stored as notificationType. On decode it is checked by
            // UserActivationNotificationType.validate and replaced by what fromValue returns, and
            // Stub case 3 then calls setDisplayMode with it.
            LocalFrameNotifyUserActivationParams _message = new LocalFrameNotifyUserActivationParams();
            _message.notificationType = notificationType;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(3)));
        }

        @Override
        public void clearFocus() {
            // Ordinal 9, an empty struct. Stub case 9 decodes it and calls clearFocus().
            LocalFrameStopLoadingParams _message = new LocalFrameStopLoadingParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(9)));
        }

        @Override
        public void setMetaTag(String name, String value) {
            LocalFrameSendInterventionReportParams _message = new LocalFrameSendInterventionReportParams();
            // Ordinal 1. name becomes the id string at offset 8 and value becomes the message
            // string at 16. Stub case 1 passes id then message to setMetaTag, so the argument
            // order survives the round trip.
            _message.id = name;
            _message.message = value;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(1)));
        }

        @Override
        public void reportCspViolation(CspViolation violation) {
            // Ordinal 25. Stub case 25 decodes the non-nullable violation pointer at offset 8 and
            // passes it to reportCspViolation.
            LocalFrameReportContentSecurityPolicyViolationParams _message = new LocalFrameReportContentSecurityPolicyViolationParams();
            _message.violation = violation;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(25)));
        }

        @Override
        public void getSavableResourceLinks(LocalFrame.GetSavableResourceLinks_Response callback) {
            // Ordinal 34 with an empty request. The reply field is read as a nullable pointer, so
            // the callback may be called with a null reply.
            LocalFrameGetSavableResourceLinksParams _message = new LocalFrameGetSavableResourceLinksParams();
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(34, 1, 0)), new LocalFrameGetSavableResourceLinksResponseParamsForwardToCallback(callback));
        }

        @Override
        public void navigate(Url url, Url mainFrameWithOpenerUrl, int requestContext, boolean reportAsUrl, Url mainFrameUrl, boolean containedFormSubmission, SourceLocation collectedLocation) {
            // Ordinal 35 builds the largest request here, 48 bytes. It holds Url pointers at 8, 16
            // and 32, the int at 24, two flag bits in the byte at 28, and a nullable
            // SourceLocation at 40. Arguments map by position: reportAsUrl into wasAllowed,
            // mainFrameUrl into urlBeforeRedirects and containedFormSubmission into hadRedirect.
            // Stub case 35 passes the fields back to navigate in those same positions.
            LocalFrameMixedContentFoundParams _message = new LocalFrameMixedContentFoundParams();
            _message.url = url;
            _message.mainResourceUrl = mainFrameWithOpenerUrl;
            _message.requestContextType = requestContext;
            _message.wasAllowed = reportAsUrl;
            _message.urlBeforeRedirects = mainFrameUrl;
            _message.hadRedirect = containedFormSubmission;
            _message.source = collectedLocation;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(35)));
        }

        @Override
        public void executeJavaScript(BigString16 javascript, boolean hasUserGesture, LocalFrame.JavaScriptExecuteRequest_Response callback) {
            // Ordinal 29 expects a reply. script is a non-nullable pointer at offset 8 and
            // hasUserGesture is bit 0 of the byte at 16. The reply holds one Value, which the
            // wrapper hands to the callback.
            LocalFrameJavaScriptExecuteRequestParams _message = new LocalFrameJavaScriptExecuteRequestParams();
            _message.script = javascript;
            _message.userGesture = hasUserGesture;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(29, 1, 0)), new LocalFrameJavaScriptExecuteRequestResponseParamsForwardToCallback(callback));
        }

        @Override
        public void loadAlternateUrl(Url alternateUrl) {
            // Ordinal 38. alternateUrl is stored in the field url, and Stub case 38 passes it to
            // loadAlternateUrl.
            LocalFrameHandleRendererDebugUrlParams _message = new LocalFrameHandleRendererDebugUrlParams();
            _message.url = alternateUrl;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(38)));
        }

        @Override
        public void postMessageToRemote(RemoteFrameToken source, String16 sourceOrigin, String16 targetOrigin, TransferableMessage message) {
            // Ordinal 27. source is the one nullable pointer among the four, at offset 8. The two
            // origins and the message at 16, 24 and 32 are non-nullable. Stub case 27 calls
            // postMessageToRemote with them in the same order.
            LocalFramePostMessageEventParams _message = new LocalFramePostMessageEventParams();
            _message.sourceFrame = source;
            _message.sourceOrigin = sourceOrigin;
            _message.targetOrigin = targetOrigin;
            _message.message = message;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(27)));
        }

        @Override
        public void executeJavaScriptForTests(BigString16 javascript, boolean hasUserGesture, boolean notifyResult, int worldId, LocalFrame.JavaScriptExecuteRequestForTests_Response callback) {
            // Ordinal 30. The two booleans share the byte at offset 16 as bits 0 and 1, and
            // worldId is the int at 20, which fills a 24-byte struct. notifyResult travels as
            // notifyWhenDone and comes back as the third argument of executeJavaScriptForTests.
            LocalFrameJavaScriptExecuteRequestForTestsParams _message = new LocalFrameJavaScriptExecuteRequestForTestsParams();
            _message.script = javascript;
            _message.userGesture = hasUserGesture;
            _message.notifyWhenDone = notifyResult;
            _message.worldId = worldId;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(30, 1, 0)), new LocalFrameJavaScriptExecuteRequestForTestsResponseParamsForwardToCallback(callback));
        }

        @Override
        public void executeMediaPlayerAction(Point location, MediaPlayerAction actionType) {
            // Ordinal 21. actionType is a struct written as a pointer at offset 16, not an int, so
            // decode runs no enum validation on it. Stub case 21 calls executeMediaPlayerAction.
            LocalFrameMediaPlayerActionAtParams _message = new LocalFrameMediaPlayerActionAtParams();
            _message.location = location;
            _message.action = actionType;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(21)));
        }

        @Override
        public void setNavigationHistory(NavigationApiHistoryEntryArrays entries) {
            // Ordinal 41. Stub case 41 decodes entries from the non-nullable pointer at offset 8
            // and passes them to setNavigationHistory.
            LocalFrameSetNavigationApiHistoryEntriesForRestoreParams _message = new LocalFrameSetNavigationApiHistoryEntriesForRestoreParams();
            _message.entries = entries;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(41)));
        }

        @Override
        public void updateFrameIds(int[] features) {
            // Ordinal 17. The int array is written at offset 8 with no fixed length required. On
            // decode, each element passes through WebFeature.validate before Stub case 17 calls
            // updateFrameIds.
            LocalFrameReportBlinkFeatureUsageParams _message = new LocalFrameReportBlinkFeatureUsageParams();
            _message.features = features;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(17)));
        }

        @Override
        public void getTextSurroundingSelection(int maxLength, LocalFrame.GetTextSurroundingSelection_Response callback) {
            // Ordinal 0 expects a reply, and maxLength is the only request field. The reply fields
            // text, startOffset and endOffset reach the callback in that order.
            LocalFrameGetTextSurroundingSelectionParams _message = new LocalFrameGetTextSurroundingSelectionParams();
            _message.maxLength = maxLength;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(0, 1, 0)), new LocalFrameGetTextSurroundingSelectionResponseParamsForwardToCallback(callback));
        }

        @Override
        public void scrollToPoint(Point location) {
            // Ordinal 15. The Point is stored in the field location, and Stub case 15 passes it to
            // scrollToPoint.
            LocalFrameCopyImageAtParams _message = new LocalFrameCopyImageAtParams();
            _message.location = location;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(15)));
        }

        @Override
        public void setRemoteOpener(int focusType, RemoteFrameToken sourceFrame) {
            // Ordinal 23. focusType is the int at offset 8 and sourceFrame is a nullable pointer
            // at 16, so a null sourceFrame can be sent. Stub case 23 calls setRemoteOpener with
            // both.
            LocalFrameAdvanceFocusInFrameParams _message = new LocalFrameAdvanceFocusInFrameParams();
            _message.focusType = focusType;
            _message.sourceFrame = sourceFrame;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(23)));
        }

        @Override
        public void executeJavaScriptInIsolatedWorld(BigString16 javascript, boolean hasUserGesture, int worldId, LocalFrame.JavaScriptExecuteRequestInIsolatedWorld_Response callback) {
            // Ordinal 31 uses the ordinal 30 layout without the second flag bit: script at 8,
            // userGesture as bit 0 at 16 and worldId at 20, 24 bytes in total.
            LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams _message = new LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams();
            _message.script = javascript;
            _message.userGesture = hasUserGesture;
            _message.worldId = worldId;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(31, 1, 0)), new LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsForwardToCallback(callback));
        }

        @Override
        public void commitPendingLoad() {
            // Ordinal 13, an empty struct. Stub case 13 decodes it and calls commitPendingLoad().
            LocalFrameClearFocusedElementParams _message = new LocalFrameClearFocusedElementParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(13)));
        }

        @Override
        public void moveTo(Point location) {
            // Ordinal 16. Stub case 16 decodes location from offset 8 and passes it to moveTo.
            LocalFrameSaveImageAtParams _message = new LocalFrameSaveImageAtParams();
            _message.location = location;
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(16)));
        }

        @Override
        public void extractSmartClipData(Rect rect, LocalFrame.ExtractSmartClipData_Response callback) {
            // Ordinal 37 expects a reply. The request holds a single Rect pointer. The reply
            // carries text, html and a Rect, all non-nullable pointers, and the callback receives
            // them in that order.
            LocalFrameExtractSmartClipDataParams _message = new LocalFrameExtractSmartClipDataParams();
            _message.rect = rect;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(37, 1, 0)), new LocalFrameExtractSmartClipDataResponseParamsForwardToCallback(callback));
        }

        @Override
        public void callJavaScriptMethod(String16 objectName, String16 methodName, ListValue arguments, boolean userGesture, LocalFrame.JavaScriptMethodExecuteRequest_Response callback) {
            // Ordinal 28. Object name, method name and argument list are non-nullable pointers at
            // 8, 16 and 24, and userGesture is bit 0 at 32, padded to a 40-byte struct.
            LocalFrameJavaScriptMethodExecuteRequestParams _message = new LocalFrameJavaScriptMethodExecuteRequestParams();
            _message.objectName = objectName;
            _message.methodName = methodName;
            _message.arguments = arguments;
            _message.userGesture = userGesture;
            this.getProxyHandler().getMessageReceiver().acceptWithResponder(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(28, 1, 0)), new LocalFrameJavaScriptMethodExecuteRequestResponseParamsForwardToCallback(callback));
        }

        @Override
        public void disconnect() {
            // Ordinal 8, an empty struct. Stub case 8 decodes it and calls disconnect().
            LocalFrameCheckCompletedParams _message = new LocalFrameCheckCompletedParams();
            this.getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(this.getProxyHandler().getCore(), new MessageHeader(8)));
        }
    }

    /**
     * Request body for ordinal 0: the 8-byte struct header followed by maxLength at offset 8,
     * padded to 16 bytes.
     */
    public static final class LocalFrameGetTextSurroundingSelectionParams extends Struct {
        /**
         * Only version 0 is listed. decode passes this array to decoder0.readAndValidateDataHeader() and takes the struct
         * version from field b of the result.
         */
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        /**
         * The one listed header also serves as the header that encode() writes, so sending and
         * checking agree on size 16 and version 0.
         */
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int maxLength;

        public LocalFrameGetTextSurroundingSelectionParams(int version) {
            // Passes the byte size 16 and the version to Struct. decode supplies the version it
            // read from the incoming header.
            super(16, version);
        }

        public LocalFrameGetTextSurroundingSelectionParams() {
            // The no-argument form uses version 0, which is the form Proxy uses when it sends.
            this(0);
        }

        /**
         * Returns null for a null decoder. Otherwise it reads each field at the same position that
         * encode() writes it. The decreaseStackDepth() call in finally runs on every exit, including when a read throws,
         * and pairs with the increaseStackDepth() call just above the try.
         */
        public static LocalFrameGetTextSurroundingSelectionParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetTextSurroundingSelectionParams localFrameGetTextSurroundingSelectionParams;
            try {
                LocalFrameGetTextSurroundingSelectionParams result = new LocalFrameGetTextSurroundingSelectionParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Position 8 must match the position used in encode().
                result.maxLength = decoder0.readInt(8);
                localFrameGetTextSurroundingSelectionParams = result;
                return localFrameGetTextSurroundingSelectionParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetTextSurroundingSelectionParams decodeMessage(Message message) {
            // Wraps the whole message in a new Decoder. Stub passes getPayload() here, so decoding
            // starts at the struct header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // getEncoderAtDataOffset writes the 16-byte header and returns the encoder for the
            // body. maxLength goes to offset 8, where decode reads it.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.maxLength, 8);
        }
    }

    /**
     * Reply body for ordinal 0: the 8-byte header, a String16 pointer at 8 and two ints at 16 and
     * 20, 24 bytes in all.
     */
    public static final class LocalFrameGetTextSurroundingSelectionResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int endOffset;
        public int startOffset;
        public String16 text;

        public LocalFrameGetTextSurroundingSelectionResponseParams(int version) {
            // Size 24 must match the DataHeader above, because readAndValidateDataHeader checks
            // incoming messages against that list.
            super(24, version);
        }

        public LocalFrameGetTextSurroundingSelectionResponseParams() {
            this(0);
        }

        public static LocalFrameGetTextSurroundingSelectionResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetTextSurroundingSelectionResponseParams localFrameGetTextSurroundingSelectionResponseParams;
            try {
                LocalFrameGetTextSurroundingSelectionResponseParams result = new LocalFrameGetTextSurroundingSelectionResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The read order text, startOffset, endOffset follows the positions 8, 16, 20. encode()
                // writes in the same order.
                result.text = String16.decode(decoder0.readPointer(8, false));
                result.startOffset = decoder0.readInt(16);
                result.endOffset = decoder0.readInt(20);
                localFrameGetTextSurroundingSelectionResponseParams = result;
                return localFrameGetTextSurroundingSelectionResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetTextSurroundingSelectionResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            // text is written with nullable false, the counterpart of readPointer(8, false) in
            // decode.
            encoder1.encode(this.text, 8, false);
            encoder1.encode(this.startOffset, 16);
            // endOffset at 20 ends the body exactly at byte 24. Adding a field would need a new
            // size in both the DataHeader and the constructor.
            encoder1.encode(this.endOffset, 20);
        }
    }

    /**
     * Receives the reply for ordinal 0 and turns it into a callback call. It implements
     * MessageReceiver, so Proxy can pass it to acceptWithResponder as the object that gets the
     * reply.
     */
    public static class LocalFrameGetTextSurroundingSelectionResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.GetTextSurroundingSelection_Response mCallback;

        public LocalFrameGetTextSurroundingSelectionResponseParamsForwardToCallback(LocalFrame.GetTextSurroundingSelection_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // validateHeader(0, 2) requires ordinal 0 and the reply flag 2. Any other header
                // returns false and leaves the callback unrun.
                if (!messageWithHeader.getHeader().validateHeader(0, 2)) {
                    return false;
                }
                // A payload that fails to decode throws DeserializationException, which is caught
                // below. The callback therefore runs only for a reply that decodes fully.
                LocalFrameGetTextSurroundingSelectionResponseParams response = LocalFrameGetTextSurroundingSelectionResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The int fields are boxed to Integer to fit the callback signature. The order
                // text, startOffset, endOffset matches what the responder's call() receives.
                this.mCallback.call(response.text, response.startOffset, response.endOffset);
                return true;
            } catch (DeserializationException e) {
                // A decoding failure shows up only as the false return. Nothing is printed here,
                // unlike the Stub's catch blocks.
                return false;
            }
        }
    }

    /**
     * Responder handed to the implementation for ordinal 0. respond() encodes the reply with
     * header (0, 2, mRequestId). mRequestId is the value the Stub read from header.getRequestId() of the
     * request.
     */
    public static class LocalFrameGetTextSurroundingSelectionResponseParamsProxyToResponder implements LocalFrame.GetTextSurroundingSelection_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameGetTextSurroundingSelectionResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            // Keeps the core, the receiver and the request id for call(). No reply is sent until
            // the implementation invokes call().
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(String16 text, Integer startOffset, Integer endOffset) {
            LocalFrameGetTextSurroundingSelectionResponseParams _response = new LocalFrameGetTextSurroundingSelectionResponseParams();
            _response.text = text;
            // startOffset and endOffset are Integer parameters stored into int fields. A null for
            // either throws NullPointerException on unboxing, before anything is sent.
            _response.startOffset = startOffset;
            _response.endOffset = endOffset;
            // The reply is encoded with this responder's core and goes out through the receiver
            // the Stub was given. The ForwardToCallback on the calling side checks the 2 in the
            // header.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(0, 2, this.mRequestId)));
        }
    }

    /**
     * Reply body for ordinal 30. The Value union is stored inline in 16 bytes at offset 8, so the
     * struct is 8 + 16 = 24 bytes.
     */
    public static final class LocalFrameJavaScriptExecuteRequestForTestsResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Value result;

        public LocalFrameJavaScriptExecuteRequestForTestsResponseParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestForTestsResponseParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestForTestsResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestForTestsResponseParams localFrameJavaScriptExecuteRequestForTestsResponseParams;
            try {
                LocalFrameJavaScriptExecuteRequestForTestsResponseParams result = new LocalFrameJavaScriptExecuteRequestForTestsResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Value.decode reads the union in place from decoder0 at offset 8 rather than
                // following a pointer, which is why it takes the decoder and an offset.
                result.result = Value.decode(decoder0, 8);
                localFrameJavaScriptExecuteRequestForTestsResponseParams = result;
                return localFrameJavaScriptExecuteRequestForTestsResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestForTestsResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Written inline with nullable false, the mirror of the in-place read in decode.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Receives the ordinal 30 reply and forwards the decoded Value to the callback. It returns
     * false on a header mismatch or a decoding error.
     */
    public static class LocalFrameJavaScriptExecuteRequestForTestsResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.JavaScriptExecuteRequestForTests_Response mCallback;

        public LocalFrameJavaScriptExecuteRequestForTestsResponseParamsForwardToCallback(LocalFrame.JavaScriptExecuteRequestForTests_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 30 and flag 2. A reply meant for another ordinal that reached
                // this receiver would be refused here.
                if (!messageWithHeader.getHeader().validateHeader(30, 2)) {
                    return false;
                }
                LocalFrameJavaScriptExecuteRequestForTestsResponseParams response = LocalFrameJavaScriptExecuteRequestForTestsResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback runs only after the whole reply has decoded. A
                // DeserializationException skips it and returns false.
                this.mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Responder for ordinal 30. respond() encodes result with header (30, 2, mRequestId) and hands
     * it to the receiver's accept.
     */
    public static class LocalFrameJavaScriptExecuteRequestForTestsResponseParamsProxyToResponder implements LocalFrame.JavaScriptExecuteRequestForTests_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameJavaScriptExecuteRequestForTestsResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            // Stores the values the Stub supplied: its core, the responder receiver and
            // header.getRequestId() from the request.
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Value result) {
            LocalFrameJavaScriptExecuteRequestForTestsResponseParams _response = new LocalFrameJavaScriptExecuteRequestForTestsResponseParams();
            // result is written inline at offset 8 when the struct is serialized, matching
            // LocalFrameJavaScriptExecuteRequestForTestsResponseParams.encode.
            _response.result = result;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(30, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 30, 24 bytes: the script pointer at 8, two flag bits in the byte at
     * 16 and the worldId int at 20.
     */
    public static final class LocalFrameJavaScriptExecuteRequestForTestsParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean notifyWhenDone;
        public BigString16 script;
        public boolean userGesture;
        public int worldId;

        public LocalFrameJavaScriptExecuteRequestForTestsParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestForTestsParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestForTestsParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestForTestsParams localFrameJavaScriptExecuteRequestForTestsParams;
            try {
                LocalFrameJavaScriptExecuteRequestForTestsParams result = new LocalFrameJavaScriptExecuteRequestForTestsParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The BigString16 is read through a non-nullable pointer at offset 8, matching
                // encode's nullable false.
                result.script = BigString16.decode(decoder0.readPointer(8, false));
                // userGesture and notifyWhenDone share position 16. Their indices 0 and 1 must
                // stay as they are in encode().
                result.userGesture = decoder0.readBoolean(16, 0);
                result.notifyWhenDone = decoder0.readBoolean(16, 1);
                // The int starts at 20, not 17, because it is aligned to 4 bytes after the flag
                // byte at 16.
                result.worldId = decoder0.readInt(20);
                localFrameJavaScriptExecuteRequestForTestsParams = result;
                return localFrameJavaScriptExecuteRequestForTestsParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestForTestsParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.script, 8, false);
            encoder1.encode(this.userGesture, 16, 0);
            encoder1.encode(this.notifyWhenDone, 16, 1);
            // worldId at offset 20 fills the body to its 24-byte end. The unused bits of byte 16
            // are neither written nor read.
            encoder1.encode(this.worldId, 20);
        }
    }

    /**
     * Reply body for ordinal 31. It has the same 24-byte layout as the ordinal 30 reply: one Value
     * union inline at offset 8.
     */
    public static final class LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Value result;

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams localFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams;
            try {
                LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams result = new LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The union is decoded in place at offset 8 with decoder0, like the other Value
                // replies in this class.
                result.result = Value.decode(decoder0, 8);
                localFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams = result;
                return localFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Inline write with nullable false at offset 8, mirroring decode.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Receives the ordinal 31 reply and passes its Value to the callback.
     */
    public static class LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.JavaScriptExecuteRequestInIsolatedWorld_Response mCallback;

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsForwardToCallback(LocalFrame.JavaScriptExecuteRequestInIsolatedWorld_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 31 with flag 2. Anything else returns false before decoding.
                if (!messageWithHeader.getHeader().validateHeader(31, 2)) {
                    return false;
                }
                LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams response = LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Reached only after decodeMessage has succeeded, so the callback never sees a
                // partly decoded reply.
                this.mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 31. The Stub creates one per incoming request with that request's
     * id.
     */
    public static class LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsProxyToResponder implements LocalFrame.JavaScriptExecuteRequestInIsolatedWorld_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Value result) {
            LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams _response = new LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParams();
            _response.result = result;
            // Encoded with ordinal 31, flag 2 and the stored request id, which is what the ordinal
            // 31 ForwardToCallback validates.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(31, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 31: the script pointer at 8, userGesture as bit 0 of the byte at 16
     * and worldId at 20, 24 bytes.
     */
    public static final class LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public BigString16 script;
        public boolean userGesture;
        public int worldId;

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams localFrameJavaScriptExecuteRequestInIsolatedWorldParams;
            try {
                LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams result = new LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.script = BigString16.decode(decoder0.readPointer(8, false));
                // Bits 1 to 7 of the byte at 16 are not read or written by this struct. Only bit 0
                // carries userGesture.
                result.userGesture = decoder0.readBoolean(16, 0);
                result.worldId = decoder0.readInt(20);
                localFrameJavaScriptExecuteRequestInIsolatedWorldParams = result;
                return localFrameJavaScriptExecuteRequestInIsolatedWorldParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.script, 8, false);
            encoder1.encode(this.userGesture, 16, 0);
            // The write order follows the offsets 8, 16 and 20 that decode reads.
            encoder1.encode(this.worldId, 20);
        }
    }

    /**
     * Reply body for ordinal 29: one inline Value union at offset 8, 8 + 16 = 24 bytes.
     */
    public static final class LocalFrameJavaScriptExecuteRequestResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Value result;

        public LocalFrameJavaScriptExecuteRequestResponseParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestResponseParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestResponseParams localFrameJavaScriptExecuteRequestResponseParams;
            try {
                LocalFrameJavaScriptExecuteRequestResponseParams result = new LocalFrameJavaScriptExecuteRequestResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The union is read in place rather than through readPointer, as in the ordinal 30
                // and 31 replies.
                result.result = Value.decode(decoder0, 8);
                localFrameJavaScriptExecuteRequestResponseParams = result;
                return localFrameJavaScriptExecuteRequestResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Inline write with nullable false, the counterpart of the read in decode.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Receives the ordinal 29 reply for executeJavaScript and hands the decoded Value to the
     * callback.
     */
    public static class LocalFrameJavaScriptExecuteRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.JavaScriptExecuteRequest_Response mCallback;

        public LocalFrameJavaScriptExecuteRequestResponseParamsForwardToCallback(LocalFrame.JavaScriptExecuteRequest_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 29 with the reply flag 2. A mismatch returns false without
                // decoding.
                if (!messageWithHeader.getHeader().validateHeader(29, 2)) {
                    return false;
                }
                LocalFrameJavaScriptExecuteRequestResponseParams response = LocalFrameJavaScriptExecuteRequestResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback gets the decoded result. A DeserializationException is caught below
                // and returns false instead.
                this.mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 29, holding the core, the receiver and the request id from the
     * incoming header.
     */
    public static class LocalFrameJavaScriptExecuteRequestResponseParamsProxyToResponder implements LocalFrame.JavaScriptExecuteRequest_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameJavaScriptExecuteRequestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Value result) {
            LocalFrameJavaScriptExecuteRequestResponseParams _response = new LocalFrameJavaScriptExecuteRequestResponseParams();
            _response.result = result;
            // The reply header carries ordinal 29 with flag 2 and the stored request id, so the
            // caller's wrapper accepts it.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(29, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 29: the script pointer at 8 and userGesture as bit 0 at 16. The
     * flag byte is padded out to 8 bytes, so the body is 24 bytes even without the worldId used by
     * ordinals 30 and 31.
     */
    public static final class LocalFrameJavaScriptExecuteRequestParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public BigString16 script;
        public boolean userGesture;

        public LocalFrameJavaScriptExecuteRequestParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptExecuteRequestParams() {
            this(0);
        }

        public static LocalFrameJavaScriptExecuteRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptExecuteRequestParams localFrameJavaScriptExecuteRequestParams;
            try {
                LocalFrameJavaScriptExecuteRequestParams result = new LocalFrameJavaScriptExecuteRequestParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.script = BigString16.decode(decoder0.readPointer(8, false));
                // Only bit 0 of the byte at offset 16 is read.
                result.userGesture = decoder0.readBoolean(16, 0);
                localFrameJavaScriptExecuteRequestParams = result;
                return localFrameJavaScriptExecuteRequestParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptExecuteRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.script, 8, false);
            // Writes the same bit that decode reads. No other field follows in this layout.
            encoder1.encode(this.userGesture, 16, 0);
        }
    }

    /**
     * Reply body for ordinal 28: one inline Value union at offset 8, 24 bytes.
     */
    public static final class LocalFrameJavaScriptMethodExecuteRequestResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Value result;

        public LocalFrameJavaScriptMethodExecuteRequestResponseParams(int version) {
            super(24, version);
        }

        public LocalFrameJavaScriptMethodExecuteRequestResponseParams() {
            this(0);
        }

        public static LocalFrameJavaScriptMethodExecuteRequestResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptMethodExecuteRequestResponseParams localFrameJavaScriptMethodExecuteRequestResponseParams;
            try {
                LocalFrameJavaScriptMethodExecuteRequestResponseParams result = new LocalFrameJavaScriptMethodExecuteRequestResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // In-place union read at offset 8, like the other script replies.
                result.result = Value.decode(decoder0, 8);
                localFrameJavaScriptMethodExecuteRequestResponseParams = result;
                return localFrameJavaScriptMethodExecuteRequestResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptMethodExecuteRequestResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Inline write with nullable false at offset 8.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.result, 8, false);
        }
    }

    /**
     * Receives the ordinal 28 reply for callJavaScriptMethod and forwards its Value.
     */
    public static class LocalFrameJavaScriptMethodExecuteRequestResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.JavaScriptMethodExecuteRequest_Response mCallback;

        public LocalFrameJavaScriptMethodExecuteRequestResponseParamsForwardToCallback(LocalFrame.JavaScriptMethodExecuteRequest_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 28 and flag 2 before any decoding is tried.
                if (!messageWithHeader.getHeader().validateHeader(28, 2)) {
                    return false;
                }
                LocalFrameJavaScriptMethodExecuteRequestResponseParams response = LocalFrameJavaScriptMethodExecuteRequestResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Runs only after the reply has decoded without error.
                this.mCallback.call(response.result);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 28. The Stub builds one with the request id from each incoming
     * request.
     */
    public static class LocalFrameJavaScriptMethodExecuteRequestResponseParamsProxyToResponder implements LocalFrame.JavaScriptMethodExecuteRequest_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameJavaScriptMethodExecuteRequestResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Value result) {
            LocalFrameJavaScriptMethodExecuteRequestResponseParams _response = new LocalFrameJavaScriptMethodExecuteRequestResponseParams();
            _response.result = result;
            // Serialized with ordinal 28, flag 2 and mRequestId, then handed to the receiver the
            // Stub passed in.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(28, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 28, 40 bytes: pointers at 8, 16 and 24, then the flag at 32 padded
     * to 8 bytes, so 8 + 3 × 8 + 8 = 40.
     */
    public static final class LocalFrameJavaScriptMethodExecuteRequestParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public ListValue arguments;
        public String16 methodName;
        public String16 objectName;
        public boolean userGesture;

        public LocalFrameJavaScriptMethodExecuteRequestParams(int version) {
            super(40, version);
        }

        public LocalFrameJavaScriptMethodExecuteRequestParams() {
            this(0);
        }

        public static LocalFrameJavaScriptMethodExecuteRequestParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameJavaScriptMethodExecuteRequestParams localFrameJavaScriptMethodExecuteRequestParams;
            try {
                LocalFrameJavaScriptMethodExecuteRequestParams result = new LocalFrameJavaScriptMethodExecuteRequestParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.objectName = String16.decode(decoder0.readPointer(8, false));
                result.methodName = String16.decode(decoder0.readPointer(16, false));
                // The ListValue is followed through a non-nullable pointer like the two String16
                // fields, not read inline like a union.
                result.arguments = ListValue.decode(decoder0.readPointer(24, false));
                // Bit 0 of the byte at 32 is the only bit used there.
                result.userGesture = decoder0.readBoolean(32, 0);
                localFrameJavaScriptMethodExecuteRequestParams = result;
                return localFrameJavaScriptMethodExecuteRequestParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameJavaScriptMethodExecuteRequestParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.objectName, 8, false);
            encoder1.encode(this.methodName, 16, false);
            encoder1.encode(this.arguments, 24, false);
            // The write order follows the offsets 8, 16, 24 and 32 used by decode.
            encoder1.encode(this.userGesture, 32, 0);
        }
    }

    /**
     * Request body for ordinal 27: four pointers at 8, 16, 24 and 32, so 8 + 4 × 8 = 40 bytes.
     */
    public static final class LocalFramePostMessageEventParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(40, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public TransferableMessage message;
        public RemoteFrameToken sourceFrame;
        public String16 sourceOrigin;
        public String16 targetOrigin;

        public LocalFramePostMessageEventParams(int version) {
            super(40, version);
        }

        public LocalFramePostMessageEventParams() {
            this(0);
        }

        public static LocalFramePostMessageEventParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFramePostMessageEventParams localFramePostMessageEventParams;
            try {
                LocalFramePostMessageEventParams result = new LocalFramePostMessageEventParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Nullable true, so a null pointer at offset 8 gives a null sourceFrame instead of
                // a decoding error.
                result.sourceFrame = RemoteFrameToken.decode(decoder0.readPointer(8, true));
                // The origins at 16 and 24 are non-nullable and are read in the same order encode
                // writes them.
                result.sourceOrigin = String16.decode(decoder0.readPointer(16, false));
                result.targetOrigin = String16.decode(decoder0.readPointer(24, false));
                result.message = TransferableMessage.decode(decoder0.readPointer(32, false));
                localFramePostMessageEventParams = result;
                return localFramePostMessageEventParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFramePostMessageEventParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            // The only write here that passes nullable true, matching readPointer(8, true) in
            // decode.
            encoder1.encode(this.sourceFrame, 8, true);
            encoder1.encode(this.sourceOrigin, 16, false);
            encoder1.encode(this.targetOrigin, 24, false);
            encoder1.encode(this.message, 32, false);
        }
    }

    /**
     * Request body for ordinal 26: one FramePolicy pointer at 8, 16 bytes.
     */
    public static final class LocalFrameDidUpdateFramePolicyParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public FramePolicy policy;

        public LocalFrameDidUpdateFramePolicyParams(int version) {
            super(16, version);
        }

        public LocalFrameDidUpdateFramePolicyParams() {
            this(0);
        }

        public static LocalFrameDidUpdateFramePolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameDidUpdateFramePolicyParams localFrameDidUpdateFramePolicyParams;
            try {
                LocalFrameDidUpdateFramePolicyParams result = new LocalFrameDidUpdateFramePolicyParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Read with nullable false, matching the false passed in encode.
                result.policy = FramePolicy.decode(decoder0.readPointer(8, false));
                localFrameDidUpdateFramePolicyParams = result;
                return localFrameDidUpdateFramePolicyParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameDidUpdateFramePolicyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.policy, 8, false);
        }
    }

    /**
     * Request body for ordinal 25: one CspViolation pointer at 8, 16 bytes.
     */
    public static final class LocalFrameReportContentSecurityPolicyViolationParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public CspViolation violation;

        public LocalFrameReportContentSecurityPolicyViolationParams(int version) {
            super(16, version);
        }

        public LocalFrameReportContentSecurityPolicyViolationParams() {
            this(0);
        }

        public static LocalFrameReportContentSecurityPolicyViolationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameReportContentSecurityPolicyViolationParams localFrameReportContentSecurityPolicyViolationParams;
            try {
                LocalFrameReportContentSecurityPolicyViolationParams result = new LocalFrameReportContentSecurityPolicyViolationParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8, mirroring encode.
                result.violation = CspViolation.decode(decoder0.readPointer(8, false));
                localFrameReportContentSecurityPolicyViolationParams = result;
                return localFrameReportContentSecurityPolicyViolationParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameReportContentSecurityPolicyViolationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.violation, 8, false);
        }
    }

    /**
     * Request body for ordinal 24: one int at offset 8, padded to 16 bytes.
     */
    public static final class LocalFrameAdvanceFocusForImeParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int focusType;

        public LocalFrameAdvanceFocusForImeParams(int version) {
            super(16, version);
        }

        public LocalFrameAdvanceFocusForImeParams() {
            this(0);
        }

        public static LocalFrameAdvanceFocusForImeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameAdvanceFocusForImeParams localFrameAdvanceFocusForImeParams;
            try {
                LocalFrameAdvanceFocusForImeParams result = new LocalFrameAdvanceFocusForImeParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.focusType = decoder0.readInt(8);
                // validate runs on the raw int read from offset 8 before the conversion. The field
                // ends up holding what FocusType.toInt returns, not necessarily the raw value.
                FocusType.validate(result.focusType);
                result.focusType = FocusType.toInt(result.focusType);
                localFrameAdvanceFocusForImeParams = result;
                return localFrameAdvanceFocusForImeParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameAdvanceFocusForImeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // encode writes the int as it is. The validate and toInt steps happen in decode alone.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.focusType, 8);
        }
    }

    /**
     * Request body for ordinal 23, 24 bytes: the focusType int at 8, padded to 16, then a nullable
     * RemoteFrameToken pointer at 16.
     */
    public static final class LocalFrameAdvanceFocusInFrameParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int focusType;
        public RemoteFrameToken sourceFrame;

        public LocalFrameAdvanceFocusInFrameParams(int version) {
            super(24, version);
        }

        public LocalFrameAdvanceFocusInFrameParams() {
            this(0);
        }

        public static LocalFrameAdvanceFocusInFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameAdvanceFocusInFrameParams localFrameAdvanceFocusInFrameParams;
            try {
                LocalFrameAdvanceFocusInFrameParams result = new LocalFrameAdvanceFocusInFrameParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.focusType = decoder0.readInt(8);
                // The same validate-then-toInt sequence as in the ordinal 24 struct, run before
                // sourceFrame is read.
                FocusType.validate(result.focusType);
                result.focusType = FocusType.toInt(result.focusType);
                // Nullable true, so a null pointer here decodes to a null sourceFrame.
                result.sourceFrame = RemoteFrameToken.decode(decoder0.readPointer(16, true));
                localFrameAdvanceFocusInFrameParams = result;
                return localFrameAdvanceFocusInFrameParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameAdvanceFocusInFrameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.focusType, 8);
            // Written with nullable true, the counterpart of readPointer(16, true).
            encoder1.encode(this.sourceFrame, 16, true);
        }
    }

    /**
     * Request body for ordinal 22, 24 bytes: the location pointer at 8, then the action int at 16,
     * padded.
     */
    public static final class LocalFramePluginActionAtParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int action;
        public Point location;

        public LocalFramePluginActionAtParams(int version) {
            super(24, version);
        }

        public LocalFramePluginActionAtParams() {
            this(0);
        }

        public static LocalFramePluginActionAtParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFramePluginActionAtParams localFramePluginActionAtParams;
            try {
                LocalFramePluginActionAtParams result = new LocalFramePluginActionAtParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.location = Point.decode(decoder0.readPointer(8, false));
                result.action = decoder0.readInt(16);
                // After validate, the value is replaced by what PluginActionType.value returns, a
                // different conversion call from the focus structs' toInt.
                PluginActionType.validate(result.action);
                result.action = PluginActionType.value(result.action);
                localFramePluginActionAtParams = result;
                return localFramePluginActionAtParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFramePluginActionAtParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.location, 8, false);
            // Writes action as the int currently held in the field, with no conversion.
            encoder1.encode(this.action, 16);
        }
    }

    /**
     * Request body for ordinal 21, 24 bytes: two non-nullable pointers, location at 8 and action
     * at 16.
     */
    public static final class LocalFrameMediaPlayerActionAtParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public MediaPlayerAction action;
        public Point location;

        public LocalFrameMediaPlayerActionAtParams(int version) {
            super(24, version);
        }

        public LocalFrameMediaPlayerActionAtParams() {
            this(0);
        }

        public static LocalFrameMediaPlayerActionAtParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameMediaPlayerActionAtParams localFrameMediaPlayerActionAtParams;
            try {
                LocalFrameMediaPlayerActionAtParams result = new LocalFrameMediaPlayerActionAtParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.location = Point.decode(decoder0.readPointer(8, false));
                // action is a struct followed through a pointer, so no int validation applies to
                // it, unlike the plugin action struct.
                result.action = MediaPlayerAction.decode(decoder0.readPointer(16, false));
                localFrameMediaPlayerActionAtParams = result;
                return localFrameMediaPlayerActionAtParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameMediaPlayerActionAtParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.location, 8, false);
            encoder1.encode(this.action, 16, false);
        }
    }

    /**
     * Request body for ordinal 20: one flag at bit 0 of the byte at 8, padded to 16 bytes.
     */
    public static final class LocalFrameBeforeUnloadParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean isReload;

        public LocalFrameBeforeUnloadParams(int version) {
            super(16, version);
        }

        public LocalFrameBeforeUnloadParams() {
            this(0);
        }

        public static LocalFrameBeforeUnloadParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameBeforeUnloadParams localFrameBeforeUnloadParams;
            try {
                LocalFrameBeforeUnloadParams result = new LocalFrameBeforeUnloadParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Reads bit 0 of byte 8, the same bit encode writes.
                result.isReload = decoder0.readBoolean(8, 0);
                localFrameBeforeUnloadParams = result;
                return localFrameBeforeUnloadParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameBeforeUnloadParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.isReload, 8, 0);
        }
    }

    /**
     * Reply body for ordinal 20, 32 bytes: proceed as bit 0 at 8, padded, then two TimeTicks
     * pointers at 16 and 24.
     */
    public static final class LocalFrameBeforeUnloadResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean proceed;
        public TimeTicks proceedEnd;
        public TimeTicks proceedStart;

        public LocalFrameBeforeUnloadResponseParams(int version) {
            super(32, version);
        }

        public LocalFrameBeforeUnloadResponseParams() {
            this(0);
        }

        public static LocalFrameBeforeUnloadResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameBeforeUnloadResponseParams localFrameBeforeUnloadResponseParams;
            try {
                LocalFrameBeforeUnloadResponseParams result = new LocalFrameBeforeUnloadResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The flag is read first because it sits at the lowest offset. The read order
                // follows the byte layout.
                result.proceed = decoder0.readBoolean(8, 0);
                result.proceedStart = TimeTicks.decode(decoder0.readPointer(16, false));
                // Both TimeTicks pointers are non-nullable, so the responder must provide both
                // times.
                result.proceedEnd = TimeTicks.decode(decoder0.readPointer(24, false));
                localFrameBeforeUnloadResponseParams = result;
                return localFrameBeforeUnloadResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameBeforeUnloadResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.proceed, 8, 0);
            encoder1.encode(this.proceedStart, 16, false);
            encoder1.encode(this.proceedEnd, 24, false);
        }
    }

    /**
     * Receives the ordinal 20 reply and passes proceed and the two times to the callback.
     */
    public static class LocalFrameBeforeUnloadResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.BeforeUnload_Response mCallback;

        public LocalFrameBeforeUnloadResponseParamsForwardToCallback(LocalFrame.BeforeUnload_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 20 and flag 2. Anything else returns false before decoding.
                if (!messageWithHeader.getHeader().validateHeader(20, 2)) {
                    return false;
                }
                LocalFrameBeforeUnloadResponseParams response = LocalFrameBeforeUnloadResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The primitive boolean is boxed to Boolean for the callback. The order proceed,
                // start, end matches the responder's call().
                this.mCallback.call(response.proceed, response.proceedStart, response.proceedEnd);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 20, created by Stub case 20 with the request's id.
     */
    public static class LocalFrameBeforeUnloadResponseParamsProxyToResponder implements LocalFrame.BeforeUnload_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameBeforeUnloadResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Boolean proceed, TimeTicks proceedStart, TimeTicks proceedEnd) {
            LocalFrameBeforeUnloadResponseParams _response = new LocalFrameBeforeUnloadResponseParams();
            // proceed is a Boolean stored into a boolean field. A null throws NullPointerException
            // on unboxing before any message is built.
            _response.proceed = proceed;
            _response.proceedStart = proceedStart;
            _response.proceedEnd = proceedEnd;
            // Ordinal 20 with flag 2 and the stored request id, which is what the ordinal 20
            // ForwardToCallback validates.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(20, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 19, 24 bytes: the timing pointer at 8 and the errorDescription
     * string pointer at 16.
     */
    public static final class LocalFrameRenderFallbackContentWithResourceTimingParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public String errorDescription;
        public ResourceTimingInfo timing;

        public LocalFrameRenderFallbackContentWithResourceTimingParams(int version) {
            super(24, version);
        }

        public LocalFrameRenderFallbackContentWithResourceTimingParams() {
            this(0);
        }

        public static LocalFrameRenderFallbackContentWithResourceTimingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameRenderFallbackContentWithResourceTimingParams localFrameRenderFallbackContentWithResourceTimingParams;
            try {
                LocalFrameRenderFallbackContentWithResourceTimingParams result = new LocalFrameRenderFallbackContentWithResourceTimingParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.timing = ResourceTimingInfo.decode(decoder0.readPointer(8, false));
                // readString with nullable false reads the string at offset 16, matching encode's
                // write at the same offset.
                result.errorDescription = decoder0.readString(16, false);
                localFrameRenderFallbackContentWithResourceTimingParams = result;
                return localFrameRenderFallbackContentWithResourceTimingParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameRenderFallbackContentWithResourceTimingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.timing, 8, false);
            encoder1.encode(this.errorDescription, 16, false);
        }
    }

    /**
     * Empty request for ordinal 18: 8 bytes, the struct header alone.
     */
    public static final class LocalFrameRenderFallbackContentParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameRenderFallbackContentParams(int version) {
            super(8, version);
        }

        public LocalFrameRenderFallbackContentParams() {
            this(0);
        }

        public static LocalFrameRenderFallbackContentParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameRenderFallbackContentParams localFrameRenderFallbackContentParams;
            try {
                // With no fields, decode only validates the header and keeps its version in the
                // new object.
                localFrameRenderFallbackContentParams = new LocalFrameRenderFallbackContentParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameRenderFallbackContentParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameRenderFallbackContentParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The call writes the 8-byte struct header. Its returned encoder goes unused because
            // there is no body to write.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Request body for ordinal 17: one pointer at 8 to an int array, 16 bytes.
     */
    public static final class LocalFrameReportBlinkFeatureUsageParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int[] features;

        public LocalFrameReportBlinkFeatureUsageParams(int version) {
            super(16, version);
        }

        public LocalFrameReportBlinkFeatureUsageParams() {
            this(0);
        }

        public static LocalFrameReportBlinkFeatureUsageParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameReportBlinkFeatureUsageParams result;
            try {
                result = new LocalFrameReportBlinkFeatureUsageParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // 0 is the nullability flag set, leaving the array non-nullable, and -1 means no
                // fixed length is required.
                result.features = decoder0.readInts(8, 0, -1);
                // Each element goes through WebFeature.validate. No conversion call follows, so
                // the stored values are the raw ints read from the array.
                for (int i = 0; i < result.features.length; i++) {
                    WebFeature.validate(result.features[i]);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameReportBlinkFeatureUsageParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the array with the same 0 and -1 arguments that decode uses.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.features, 8, 0, -1);
        }
    }

    /**
     * Request body for ordinal 16: one Point pointer at 8, 16 bytes. Stub case 16 passes it to
     * moveTo.
     */
    public static final class LocalFrameSaveImageAtParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Point location;

        public LocalFrameSaveImageAtParams(int version) {
            super(16, version);
        }

        public LocalFrameSaveImageAtParams() {
            this(0);
        }

        public static LocalFrameSaveImageAtParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameSaveImageAtParams localFrameSaveImageAtParams;
            try {
                LocalFrameSaveImageAtParams result = new LocalFrameSaveImageAtParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8, mirroring encode.
                result.location = Point.decode(decoder0.readPointer(8, false));
                localFrameSaveImageAtParams = result;
                return localFrameSaveImageAtParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameSaveImageAtParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.location, 8, false);
        }
    }

    /**
     * Request body for ordinal 15, laid out like the ordinal 16 struct: one Point pointer at 8.
     * Stub case 15 passes it to scrollToPoint.
     */
    public static final class LocalFrameCopyImageAtParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Point location;

        public LocalFrameCopyImageAtParams(int version) {
            super(16, version);
        }

        public LocalFrameCopyImageAtParams() {
            this(0);
        }

        public static LocalFrameCopyImageAtParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameCopyImageAtParams localFrameCopyImageAtParams;
            try {
                LocalFrameCopyImageAtParams result = new LocalFrameCopyImageAtParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8.
                result.location = Point.decode(decoder0.readPointer(8, false));
                localFrameCopyImageAtParams = result;
                return localFrameCopyImageAtParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameCopyImageAtParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.location, 8, false);
        }
    }

    /**
     * Request body for ordinal 14: one interface request handle at offset 8, padded to 16 bytes.
     */
    public static final class LocalFrameGetResourceSnapshotForWebBundleParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public InterfaceRequest<ResourceSnapshotForWebBundle> snapshot;

        public LocalFrameGetResourceSnapshotForWebBundleParams(int version) {
            super(16, version);
        }

        public LocalFrameGetResourceSnapshotForWebBundleParams() {
            this(0);
        }

        public static LocalFrameGetResourceSnapshotForWebBundleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetResourceSnapshotForWebBundleParams localFrameGetResourceSnapshotForWebBundleParams;
            try {
                LocalFrameGetResourceSnapshotForWebBundleParams result = new LocalFrameGetResourceSnapshotForWebBundleParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // readInterfaceRequest takes the handle from offset 8. nullable false means a
                // missing handle is not accepted.
                result.snapshot = decoder0.readInterfaceRequest(8, false);
                localFrameGetResourceSnapshotForWebBundleParams = result;
                return localFrameGetResourceSnapshotForWebBundleParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetResourceSnapshotForWebBundleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The handle is written with nullable false, mirroring the read in decode.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.snapshot, 8, false);
        }
    }

    /**
     * Empty request for ordinal 13: the 8-byte header only. Stub case 13 calls commitPendingLoad
     * after decoding it.
     */
    public static final class LocalFrameClearFocusedElementParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameClearFocusedElementParams(int version) {
            super(8, version);
        }

        public LocalFrameClearFocusedElementParams() {
            this(0);
        }

        public static LocalFrameClearFocusedElementParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameClearFocusedElementParams localFrameClearFocusedElementParams;
            try {
                // Decoding still validates the header against size 8 and version 0, even though
                // there are no fields.
                localFrameClearFocusedElementParams = new LocalFrameClearFocusedElementParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameClearFocusedElementParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameClearFocusedElementParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the header alone. There are no fields to encode.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Empty request for ordinal 12. Stub case 12 decodes it and calls stop().
     */
    public static final class LocalFrameFocusParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameFocusParams(int version) {
            super(8, version);
        }

        public LocalFrameFocusParams() {
            this(0);
        }

        public static LocalFrameFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameFocusParams localFrameFocusParams;
            try {
                // Header validation is the whole of decoding for this struct.
                localFrameFocusParams = new LocalFrameFocusParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameFocusParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameFocusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // The header write is the only output. The returned encoder goes unused.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Empty request for ordinal 11. Stub case 11 calls resetScrollState after decoding it.
     */
    public static final class LocalFrameEnableViewSourceModeParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameEnableViewSourceModeParams(int version) {
            super(8, version);
        }

        public LocalFrameEnableViewSourceModeParams() {
            this(0);
        }

        public static LocalFrameEnableViewSourceModeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameEnableViewSourceModeParams localFrameEnableViewSourceModeParams;
            try {
                // Only the header is checked and its version recorded.
                localFrameEnableViewSourceModeParams = new LocalFrameEnableViewSourceModeParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameEnableViewSourceModeParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameEnableViewSourceModeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the 8-byte header with no body.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Request body for ordinal 10: one flag at bit 0 of the byte at 8, padded to 16 bytes.
     */
    public static final class LocalFrameCollapseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean collapsed;

        public LocalFrameCollapseParams(int version) {
            super(16, version);
        }

        public LocalFrameCollapseParams() {
            this(0);
        }

        public static LocalFrameCollapseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameCollapseParams localFrameCollapseParams;
            try {
                LocalFrameCollapseParams result = new LocalFrameCollapseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Reads bit 0 of the byte at 8, which encode sets from collapsed.
                result.collapsed = decoder0.readBoolean(8, 0);
                localFrameCollapseParams = result;
                return localFrameCollapseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameCollapseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.collapsed, 8, 0);
        }
    }

    /**
     * Empty request for ordinal 9. Stub case 9 calls clearFocus after decoding it.
     */
    public static final class LocalFrameStopLoadingParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameStopLoadingParams(int version) {
            super(8, version);
        }

        public LocalFrameStopLoadingParams() {
            this(0);
        }

        public static LocalFrameStopLoadingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameStopLoadingParams localFrameStopLoadingParams;
            try {
                // Header validation only, with no field reads.
                localFrameStopLoadingParams = new LocalFrameStopLoadingParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameStopLoadingParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameStopLoadingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Empty request for ordinal 8. Stub case 8 calls disconnect after decoding it.
     */
    public static final class LocalFrameCheckCompletedParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameCheckCompletedParams(int version) {
            super(8, version);
        }

        public LocalFrameCheckCompletedParams() {
            this(0);
        }

        public static LocalFrameCheckCompletedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameCheckCompletedParams localFrameCheckCompletedParams;
            try {
                // Only the header is validated.
                localFrameCheckCompletedParams = new LocalFrameCheckCompletedParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameCheckCompletedParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameCheckCompletedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Empty request for ordinal 7. Stub case 7 calls activateUserGesture after decoding it.
     */
    public static final class LocalFrameSwapInImmediatelyParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameSwapInImmediatelyParams(int version) {
            super(8, version);
        }

        public LocalFrameSwapInImmediatelyParams() {
            this(0);
        }

        public static LocalFrameSwapInImmediatelyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameSwapInImmediatelyParams localFrameSwapInImmediatelyParams;
            try {
                // Header validation only.
                localFrameSwapInImmediatelyParams = new LocalFrameSwapInImmediatelyParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameSwapInImmediatelyParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameSwapInImmediatelyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Request body for ordinal 6: one InspectorIssueInfo pointer at 8, 16 bytes.
     */
    public static final class LocalFrameAddInspectorIssueParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public InspectorIssueInfo issue;

        public LocalFrameAddInspectorIssueParams(int version) {
            super(16, version);
        }

        public LocalFrameAddInspectorIssueParams() {
            this(0);
        }

        public static LocalFrameAddInspectorIssueParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameAddInspectorIssueParams localFrameAddInspectorIssueParams;
            try {
                LocalFrameAddInspectorIssueParams result = new LocalFrameAddInspectorIssueParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8, mirroring encode.
                result.issue = InspectorIssueInfo.decode(decoder0.readPointer(8, false));
                localFrameAddInspectorIssueParams = result;
                return localFrameAddInspectorIssueParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameAddInspectorIssueParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.issue, 8, false);
        }
    }

    /**
     * Request body for ordinal 5, 24 bytes: the level int at 8, ignoreDuplicates as bit 0 of the
     * byte at 12, and the message string pointer at 16.
     */
    public static final class LocalFrameAddMessageToConsoleParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean ignoreDuplicates;
        public int level;
        public String message;

        public LocalFrameAddMessageToConsoleParams(int version) {
            super(24, version);
        }

        public LocalFrameAddMessageToConsoleParams() {
            this(0);
        }

        public static LocalFrameAddMessageToConsoleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameAddMessageToConsoleParams localFrameAddMessageToConsoleParams;
            try {
                LocalFrameAddMessageToConsoleParams result = new LocalFrameAddMessageToConsoleParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.level = decoder0.readInt(8);
                // The raw level is checked by ConsoleMessageLevel.validate and then replaced by
                // what toKnownValue returns.
                ConsoleMessageLevel.validate(result.level);
                result.level = ConsoleMessageLevel.toKnownValue(result.level);
                // The flag fits in the 4 bytes after level, so the string pointer can still start
                // at the 8-aligned offset 16.
                result.ignoreDuplicates = decoder0.readBoolean(12, 0);
                result.message = decoder0.readString(16, false);
                localFrameAddMessageToConsoleParams = result;
                return localFrameAddMessageToConsoleParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameAddMessageToConsoleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.level, 8);
            encoder1.encode(this.ignoreDuplicates, 12, 0);
            // The write order follows the offsets 8, 12 and 16 that decode reads.
            encoder1.encode(this.message, 16, false);
        }
    }

    /**
     * Request body for ordinal 4: one Rect pointer at 8, 16 bytes.
     */
    public static final class LocalFrameNotifyVirtualKeyboardOverlayRectParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Rect rect;

        public LocalFrameNotifyVirtualKeyboardOverlayRectParams(int version) {
            super(16, version);
        }

        public LocalFrameNotifyVirtualKeyboardOverlayRectParams() {
            this(0);
        }

        public static LocalFrameNotifyVirtualKeyboardOverlayRectParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameNotifyVirtualKeyboardOverlayRectParams localFrameNotifyVirtualKeyboardOverlayRectParams;
            try {
                LocalFrameNotifyVirtualKeyboardOverlayRectParams result = new LocalFrameNotifyVirtualKeyboardOverlayRectParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read, matching encode's false.
                result.rect = Rect.decode(decoder0.readPointer(8, false));
                localFrameNotifyVirtualKeyboardOverlayRectParams = result;
                return localFrameNotifyVirtualKeyboardOverlayRectParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameNotifyVirtualKeyboardOverlayRectParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.rect, 8, false);
        }
    }

    /**
     * Request body for ordinal 3: one int at 8, padded to 16 bytes.
     */
    public static final class LocalFrameNotifyUserActivationParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public int notificationType;

        public LocalFrameNotifyUserActivationParams(int version) {
            super(16, version);
        }

        public LocalFrameNotifyUserActivationParams() {
            this(0);
        }

        public static LocalFrameNotifyUserActivationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameNotifyUserActivationParams localFrameNotifyUserActivationParams;
            try {
                LocalFrameNotifyUserActivationParams result = new LocalFrameNotifyUserActivationParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.notificationType = decoder0.readInt(8);
                UserActivationNotificationType.validate(result.notificationType);
                // After validate, the field holds what UserActivationNotificationType.fromValue
                // returns for the raw int.
                result.notificationType = UserActivationNotificationType.fromValue(result.notificationType);
                localFrameNotifyUserActivationParams = result;
                return localFrameNotifyUserActivationParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameNotifyUserActivationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Writes the int held in the field, with no conversion on the sending side.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.notificationType, 8);
        }
    }

    /**
     * Empty request for ordinal 39. The Proxy sends it with a callback and Stub case 39 attaches a
     * responder.
     */
    public static final class LocalFrameGetCanonicalUrlForSharingParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameGetCanonicalUrlForSharingParams(int version) {
            super(8, version);
        }

        public LocalFrameGetCanonicalUrlForSharingParams() {
            this(0);
        }

        public static LocalFrameGetCanonicalUrlForSharingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetCanonicalUrlForSharingParams localFrameGetCanonicalUrlForSharingParams;
            try {
                // Header validation only. Stub case 39 discards the result but still needs the
                // check to pass.
                localFrameGetCanonicalUrlForSharingParams = new LocalFrameGetCanonicalUrlForSharingParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameGetCanonicalUrlForSharingParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetCanonicalUrlForSharingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Reply body for ordinal 39: one Url pointer at 8, 16 bytes.
     */
    public static final class LocalFrameGetCanonicalUrlForSharingResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Url url;

        public LocalFrameGetCanonicalUrlForSharingResponseParams(int version) {
            super(16, version);
        }

        public LocalFrameGetCanonicalUrlForSharingResponseParams() {
            this(0);
        }

        public static LocalFrameGetCanonicalUrlForSharingResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetCanonicalUrlForSharingResponseParams localFrameGetCanonicalUrlForSharingResponseParams;
            try {
                LocalFrameGetCanonicalUrlForSharingResponseParams result = new LocalFrameGetCanonicalUrlForSharingResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Nullable true, so a reply without a URL decodes to url == null and the callback
                // receives null.
                result.url = Url.decode(decoder0.readPointer(8, true));
                localFrameGetCanonicalUrlForSharingResponseParams = result;
                return localFrameGetCanonicalUrlForSharingResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetCanonicalUrlForSharingResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Written with nullable true, so the responder may pass a null url.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.url, 8, true);
        }
    }

    /**
     * Receives the ordinal 39 reply and passes the possibly null Url to the callback.
     */
    public static class LocalFrameGetCanonicalUrlForSharingResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.GetCanonicalUrlForSharing_Response mCallback;

        public LocalFrameGetCanonicalUrlForSharingResponseParamsForwardToCallback(LocalFrame.GetCanonicalUrlForSharing_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 39 and flag 2, the values the responder below uses.
                if (!messageWithHeader.getHeader().validateHeader(39, 2)) {
                    return false;
                }
                LocalFrameGetCanonicalUrlForSharingResponseParams response = LocalFrameGetCanonicalUrlForSharingResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The callback runs once the reply has decoded. A null url is passed on as it is.
                this.mCallback.call(response.url);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 39, built by Stub case 39 with the request's id.
     */
    public static class LocalFrameGetCanonicalUrlForSharingResponseParamsProxyToResponder implements LocalFrame.GetCanonicalUrlForSharing_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameGetCanonicalUrlForSharingResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(Url url) {
            LocalFrameGetCanonicalUrlForSharingResponseParams _response = new LocalFrameGetCanonicalUrlForSharingResponseParams();
            _response.url = url;
            // Ordinal 39 with flag 2 and the stored request id, which matches what the ordinal 39
            // ForwardToCallback validates.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(39, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 37: one Rect pointer at 8, 16 bytes.
     */
    public static final class LocalFrameExtractSmartClipDataParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Rect rect;

        public LocalFrameExtractSmartClipDataParams(int version) {
            super(16, version);
        }

        public LocalFrameExtractSmartClipDataParams() {
            this(0);
        }

        public static LocalFrameExtractSmartClipDataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameExtractSmartClipDataParams localFrameExtractSmartClipDataParams;
            try {
                LocalFrameExtractSmartClipDataParams result = new LocalFrameExtractSmartClipDataParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8.
                result.rect = Rect.decode(decoder0.readPointer(8, false));
                localFrameExtractSmartClipDataParams = result;
                return localFrameExtractSmartClipDataParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameExtractSmartClipDataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.rect, 8, false);
        }
    }

    /**
     * Reply body for ordinal 37, 32 bytes: three pointers at 8, 16 and 24, for text, html and
     * rect.
     */
    public static final class LocalFrameExtractSmartClipDataResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public String16 html;
        public Rect rect;
        public String16 text;

        public LocalFrameExtractSmartClipDataResponseParams(int version) {
            super(32, version);
        }

        public LocalFrameExtractSmartClipDataResponseParams() {
            this(0);
        }

        public static LocalFrameExtractSmartClipDataResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameExtractSmartClipDataResponseParams localFrameExtractSmartClipDataResponseParams;
            try {
                LocalFrameExtractSmartClipDataResponseParams result = new LocalFrameExtractSmartClipDataResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.text = String16.decode(decoder0.readPointer(8, false));
                result.html = String16.decode(decoder0.readPointer(16, false));
                // The three reads follow the offsets 8, 16 and 24 and are all non-nullable,
                // matching encode.
                result.rect = Rect.decode(decoder0.readPointer(24, false));
                localFrameExtractSmartClipDataResponseParams = result;
                return localFrameExtractSmartClipDataResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameExtractSmartClipDataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.text, 8, false);
            encoder1.encode(this.html, 16, false);
            encoder1.encode(this.rect, 24, false);
        }
    }

    /**
     * Receives the ordinal 37 reply and passes text, html and rect to the callback.
     */
    public static class LocalFrameExtractSmartClipDataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.ExtractSmartClipData_Response mCallback;

        public LocalFrameExtractSmartClipDataResponseParamsForwardToCallback(LocalFrame.ExtractSmartClipData_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 37 and flag 2 before decoding is tried.
                if (!messageWithHeader.getHeader().validateHeader(37, 2)) {
                    return false;
                }
                LocalFrameExtractSmartClipDataResponseParams response = LocalFrameExtractSmartClipDataResponseParams.decodeMessage(messageWithHeader.getPayload());
                // The argument order text, html, rect matches the order of the responder's call()
                // parameters.
                this.mCallback.call(response.text, response.html, response.rect);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 37, created by Stub case 37.
     */
    public static class LocalFrameExtractSmartClipDataResponseParamsProxyToResponder implements LocalFrame.ExtractSmartClipData_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameExtractSmartClipDataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(String16 text, String16 html, Rect clipRect) {
            LocalFrameExtractSmartClipDataResponseParams _response = new LocalFrameExtractSmartClipDataResponseParams();
            _response.text = text;
            _response.html = html;
            // The parameter clipRect is stored in the field rect, which encode writes at offset
            // 24.
            _response.rect = clipRect;
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(37, 2, this.mRequestId)));
        }
    }

    /**
     * Empty request for ordinal 40. It carries only the header, and the metadata comes back in the
     * reply.
     */
    public static final class LocalFrameGetOpenGraphMetadataParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameGetOpenGraphMetadataParams(int version) {
            super(8, version);
        }

        public LocalFrameGetOpenGraphMetadataParams() {
            this(0);
        }

        public static LocalFrameGetOpenGraphMetadataParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetOpenGraphMetadataParams localFrameGetOpenGraphMetadataParams;
            try {
                // Header validation only. Stub case 40 discards the object after the check.
                localFrameGetOpenGraphMetadataParams = new LocalFrameGetOpenGraphMetadataParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameGetOpenGraphMetadataParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetOpenGraphMetadataParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Reply body for ordinal 40: one OpenGraphMetadata pointer at 8, 16 bytes.
     */
    public static final class LocalFrameGetOpenGraphMetadataResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public OpenGraphMetadata metadata;

        public LocalFrameGetOpenGraphMetadataResponseParams(int version) {
            super(16, version);
        }

        public LocalFrameGetOpenGraphMetadataResponseParams() {
            this(0);
        }

        public static LocalFrameGetOpenGraphMetadataResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetOpenGraphMetadataResponseParams localFrameGetOpenGraphMetadataResponseParams;
            try {
                LocalFrameGetOpenGraphMetadataResponseParams result = new LocalFrameGetOpenGraphMetadataResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read, so the responder must supply metadata.
                result.metadata = OpenGraphMetadata.decode(decoder0.readPointer(8, false));
                localFrameGetOpenGraphMetadataResponseParams = result;
                return localFrameGetOpenGraphMetadataResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetOpenGraphMetadataResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.metadata, 8, false);
        }
    }

    /**
     * Receives the ordinal 40 reply and passes the metadata to the callback.
     */
    public static class LocalFrameGetOpenGraphMetadataResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.GetOpenGraphMetadata_Response mCallback;

        public LocalFrameGetOpenGraphMetadataResponseParamsForwardToCallback(LocalFrame.GetOpenGraphMetadata_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 40 and flag 2. A mismatch returns false.
                if (!messageWithHeader.getHeader().validateHeader(40, 2)) {
                    return false;
                }
                LocalFrameGetOpenGraphMetadataResponseParams response = LocalFrameGetOpenGraphMetadataResponseParams.decodeMessage(messageWithHeader.getPayload());
                // Reached only after the metadata has decoded.
                this.mCallback.call(response.metadata);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 40, created by Stub case 40 with the request id.
     */
    public static class LocalFrameGetOpenGraphMetadataResponseParamsProxyToResponder implements LocalFrame.GetOpenGraphMetadata_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameGetOpenGraphMetadataResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(OpenGraphMetadata metadata) {
            LocalFrameGetOpenGraphMetadataResponseParams _response = new LocalFrameGetOpenGraphMetadataResponseParams();
            _response.metadata = metadata;
            // Ordinal 40 with flag 2 and mRequestId, which matches the validateHeader(40, 2) on
            // the calling side.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(40, 2, this.mRequestId)));
        }
    }

    /**
     * Request body for ordinal 2: one FrameOwnerProperties pointer at 8, 16 bytes.
     */
    public static final class LocalFrameSetFrameOwnerPropertiesParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public FrameOwnerProperties properties;

        public LocalFrameSetFrameOwnerPropertiesParams(int version) {
            super(16, version);
        }

        public LocalFrameSetFrameOwnerPropertiesParams() {
            this(0);
        }

        public static LocalFrameSetFrameOwnerPropertiesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameSetFrameOwnerPropertiesParams localFrameSetFrameOwnerPropertiesParams;
            try {
                LocalFrameSetFrameOwnerPropertiesParams result = new LocalFrameSetFrameOwnerPropertiesParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8, mirroring encode.
                result.properties = FrameOwnerProperties.decode(decoder0.readPointer(8, false));
                localFrameSetFrameOwnerPropertiesParams = result;
                return localFrameSetFrameOwnerPropertiesParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameSetFrameOwnerPropertiesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.properties, 8, false);
        }
    }

    /**
     * Request body for ordinal 1, 24 bytes: two string pointers, id at 8 and message at 16.
     */
    public static final class LocalFrameSendInterventionReportParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public String id;
        public String message;

        public LocalFrameSendInterventionReportParams(int version) {
            super(24, version);
        }

        public LocalFrameSendInterventionReportParams() {
            this(0);
        }

        public static LocalFrameSendInterventionReportParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameSendInterventionReportParams localFrameSendInterventionReportParams;
            try {
                LocalFrameSendInterventionReportParams result = new LocalFrameSendInterventionReportParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Both strings are non-nullable and are read in offset order, as encode writes
                // them.
                result.id = decoder0.readString(8, false);
                result.message = decoder0.readString(16, false);
                localFrameSendInterventionReportParams = result;
                return localFrameSendInterventionReportParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameSendInterventionReportParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.id, 8, false);
            encoder1.encode(this.message, 16, false);
        }
    }

    /**
     * Request body for ordinal 41: one NavigationApiHistoryEntryArrays pointer at 8, 16 bytes.
     */
    public static final class LocalFrameSetNavigationApiHistoryEntriesForRestoreParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public NavigationApiHistoryEntryArrays entries;

        public LocalFrameSetNavigationApiHistoryEntriesForRestoreParams(int version) {
            super(16, version);
        }

        public LocalFrameSetNavigationApiHistoryEntriesForRestoreParams() {
            this(0);
        }

        public static LocalFrameSetNavigationApiHistoryEntriesForRestoreParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameSetNavigationApiHistoryEntriesForRestoreParams localFrameSetNavigationApiHistoryEntriesForRestoreParams;
            try {
                LocalFrameSetNavigationApiHistoryEntriesForRestoreParams result = new LocalFrameSetNavigationApiHistoryEntriesForRestoreParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read at offset 8.
                result.entries = NavigationApiHistoryEntryArrays.decode(decoder0.readPointer(8, false));
                localFrameSetNavigationApiHistoryEntriesForRestoreParams = result;
                return localFrameSetNavigationApiHistoryEntriesForRestoreParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameSetNavigationApiHistoryEntriesForRestoreParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.entries, 8, false);
        }
    }

    /**
     * Request body for ordinal 35, 48 bytes: Url pointers at 8 and 16, an int at 24, a flag byte
     * at 28, a Url pointer at 32 and a nullable SourceLocation pointer at 40.
     */
    public static final class LocalFrameMixedContentFoundParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public boolean hadRedirect;
        public Url mainResourceUrl;
        public int requestContextType;
        public SourceLocation source;
        public Url url;
        public Url urlBeforeRedirects;
        public boolean wasAllowed;

        public LocalFrameMixedContentFoundParams(int version) {
            super(48, version);
        }

        public LocalFrameMixedContentFoundParams() {
            this(0);
        }

        public static LocalFrameMixedContentFoundParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameMixedContentFoundParams localFrameMixedContentFoundParams;
            try {
                LocalFrameMixedContentFoundParams result = new LocalFrameMixedContentFoundParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                result.url = Url.decode(decoder0.readPointer(8, false));
                result.mainResourceUrl = Url.decode(decoder0.readPointer(16, false));
                result.requestContextType = decoder0.readInt(24);
                // The raw int is checked by RequestContextType.validate and replaced by what
                // toValue returns.
                RequestContextType.validate(result.requestContextType);
                result.requestContextType = RequestContextType.toValue(result.requestContextType);
                // wasAllowed and hadRedirect share the byte at 28 as bits 0 and 1. Their bit
                // indices must match the ones used in encode.
                result.wasAllowed = decoder0.readBoolean(28, 0);
                result.hadRedirect = decoder0.readBoolean(28, 1);
                // The third Url comes at 32, after the int and the flag byte have filled bytes 24
                // to 31.
                result.urlBeforeRedirects = Url.decode(decoder0.readPointer(32, false));
                // Nullable true, so a missing source location decodes to null.
                result.source = SourceLocation.decode(decoder0.readPointer(40, true));
                localFrameMixedContentFoundParams = result;
                return localFrameMixedContentFoundParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameMixedContentFoundParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.url, 8, false);
            encoder1.encode(this.mainResourceUrl, 16, false);
            encoder1.encode(this.requestContextType, 24);
            encoder1.encode(this.wasAllowed, 28, 0);
            encoder1.encode(this.hadRedirect, 28, 1);
            encoder1.encode(this.urlBeforeRedirects, 32, false);
            // The last write, at 40, ends the body at 48 bytes. It is the only nullable field in
            // this struct.
            encoder1.encode(this.source, 40, true);
        }
    }

    /**
     * Request body for ordinal 33. The FrameToken union is stored inline in 16 bytes at offset 8,
     * so 8 + 16 = 24 bytes.
     */
    public static final class LocalFrameUpdateOpenerParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public FrameToken opener;

        public LocalFrameUpdateOpenerParams(int version) {
            super(24, version);
        }

        public LocalFrameUpdateOpenerParams() {
            this(0);
        }

        public static LocalFrameUpdateOpenerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameUpdateOpenerParams localFrameUpdateOpenerParams;
            try {
                LocalFrameUpdateOpenerParams result = new LocalFrameUpdateOpenerParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Read in place from the decoder with an offset rather than through a separate
                // reference, matching the inline write in encode().
                result.opener = FrameToken.decode(decoder0, 8);
                localFrameUpdateOpenerParams = result;
                return localFrameUpdateOpenerParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameUpdateOpenerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Written with nullable true, so a null opener can be sent.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.opener, 8, true);
        }
    }

    /**
     * Request body for ordinal 36, 24 bytes: two associated values in the 8-byte slots at 8 and
     * 16.
     */
    public static final class LocalFrameBindDevToolsAgentParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public AssociatedInterfaceNotSupported devToolsAgent;
        public AssociatedInterfaceRequestNotSupported devToolsAgentRequest;

        public LocalFrameBindDevToolsAgentParams(int version) {
            super(24, version);
        }

        public LocalFrameBindDevToolsAgentParams() {
            this(0);
        }

        public static LocalFrameBindDevToolsAgentParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameBindDevToolsAgentParams localFrameBindDevToolsAgentParams;
            try {
                LocalFrameBindDevToolsAgentParams result = new LocalFrameBindDevToolsAgentParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The associated value at 8 and the associated request at 16 are read with the
                // matching NotSupported readers, both non-nullable.
                result.devToolsAgent = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
                result.devToolsAgentRequest = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);
                localFrameBindDevToolsAgentParams = result;
                return localFrameBindDevToolsAgentParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameBindDevToolsAgentParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
            encoder1.encode(this.devToolsAgent, 8, false);
            // The write order follows the offsets 8 and 16 that decode reads.
            encoder1.encode(this.devToolsAgentRequest, 16, false);
        }
    }

    /**
     * Request body for ordinal 38: one Url pointer at 8, 16 bytes.
     */
    public static final class LocalFrameHandleRendererDebugUrlParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public Url url;

        public LocalFrameHandleRendererDebugUrlParams(int version) {
            super(16, version);
        }

        public LocalFrameHandleRendererDebugUrlParams() {
            this(0);
        }

        public static LocalFrameHandleRendererDebugUrlParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameHandleRendererDebugUrlParams localFrameHandleRendererDebugUrlParams;
            try {
                LocalFrameHandleRendererDebugUrlParams result = new LocalFrameHandleRendererDebugUrlParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Non-nullable pointer read, matching encode's false.
                result.url = Url.decode(decoder0.readPointer(8, false));
                localFrameHandleRendererDebugUrlParams = result;
                return localFrameHandleRendererDebugUrlParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameHandleRendererDebugUrlParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.url, 8, false);
        }
    }

    /**
     * Request body for ordinal 32: one interface request handle at 8, padded to 16 bytes.
     */
    public static final class LocalFrameBindReportingObserverParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public InterfaceRequest<ReportingObserver> observer;

        public LocalFrameBindReportingObserverParams(int version) {
            super(16, version);
        }

        public LocalFrameBindReportingObserverParams() {
            this(0);
        }

        public static LocalFrameBindReportingObserverParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameBindReportingObserverParams localFrameBindReportingObserverParams;
            try {
                LocalFrameBindReportingObserverParams result = new LocalFrameBindReportingObserverParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // The handle at offset 8 is read with nullable false, mirroring encode.
                result.observer = decoder0.readInterfaceRequest(8, false);
                localFrameBindReportingObserverParams = result;
                return localFrameBindReportingObserverParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameBindReportingObserverParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.observer, 8, false);
        }
    }

    /**
     * Empty request for ordinal 34. The call is sent with a callback, and the reply carries the
     * data.
     */
    public static final class LocalFrameGetSavableResourceLinksParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];

        public LocalFrameGetSavableResourceLinksParams(int version) {
            super(8, version);
        }

        public LocalFrameGetSavableResourceLinksParams() {
            this(0);
        }

        public static LocalFrameGetSavableResourceLinksParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetSavableResourceLinksParams localFrameGetSavableResourceLinksParams;
            try {
                // Header validation only. Stub case 34 discards the object after the check.
                localFrameGetSavableResourceLinksParams = new LocalFrameGetSavableResourceLinksParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                return localFrameGetSavableResourceLinksParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetSavableResourceLinksParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER);
        }
    }

    /**
     * Reply body for ordinal 34: one GetSavableResourceLinksReply pointer at 8, 16 bytes.
     */
    public static final class LocalFrameGetSavableResourceLinksResponseParams extends Struct {
        public static final DataHeader[] DEFAULT_ARRAY_VERSION_HEADERS = new DataHeader[]{new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_VERSION_HEADER = DEFAULT_ARRAY_VERSION_HEADERS[0];
        public GetSavableResourceLinksReply reply;

        public LocalFrameGetSavableResourceLinksResponseParams(int version) {
            super(16, version);
        }

        public LocalFrameGetSavableResourceLinksResponseParams() {
            this(0);
        }

        public static LocalFrameGetSavableResourceLinksResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            LocalFrameGetSavableResourceLinksResponseParams localFrameGetSavableResourceLinksResponseParams;
            try {
                LocalFrameGetSavableResourceLinksResponseParams result = new LocalFrameGetSavableResourceLinksResponseParams(decoder0.readAndValidateDataHeader(DEFAULT_ARRAY_VERSION_HEADERS).elementsOrVersion);
                // Nullable true, so the reply may hold no value and the callback then receives
                // null.
                result.reply = GetSavableResourceLinksReply.decode(decoder0.readPointer(8, true));
                localFrameGetSavableResourceLinksResponseParams = result;
                return localFrameGetSavableResourceLinksResponseParams;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static LocalFrameGetSavableResourceLinksResponseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder0) {
            // Written with nullable true, so the responder may pass null.
            encoder0.getEncoderAtDataOffset(DEFAULT_VERSION_HEADER).encode(this.reply, 8, true);
        }
    }

    /**
     * Receives the ordinal 34 reply and passes the possibly null reply object to the callback.
     */
    public static class LocalFrameGetSavableResourceLinksResponseParamsForwardToCallback extends SideEffectFreeCloseable implements MessageReceiver {
        public final LocalFrame.GetSavableResourceLinks_Response mCallback;

        public LocalFrameGetSavableResourceLinksResponseParamsForwardToCallback(LocalFrame.GetSavableResourceLinks_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Requires ordinal 34 and flag 2 before decoding.
                if (!messageWithHeader.getHeader().validateHeader(34, 2)) {
                    return false;
                }
                LocalFrameGetSavableResourceLinksResponseParams response = LocalFrameGetSavableResourceLinksResponseParams.decodeMessage(messageWithHeader.getPayload());
                // A null reply is passed on unchanged, since the field is nullable.
                this.mCallback.call(response.reply);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply sender for ordinal 34, created by Stub case 34.
     */
    public static class LocalFrameGetSavableResourceLinksResponseParamsProxyToResponder implements LocalFrame.GetSavableResourceLinks_Response {
        public final Core mCore;
        public final MessageReceiver mMessageReceiver;
        public final long mRequestId;

        public LocalFrameGetSavableResourceLinksResponseParamsProxyToResponder(Core core, MessageReceiver messageReceiver, long requestId) {
            this.mCore = core;
            this.mMessageReceiver = messageReceiver;
            this.mRequestId = requestId;
        }

        @Override
        public void call(GetSavableResourceLinksReply reply) {
            LocalFrameGetSavableResourceLinksResponseParams _response = new LocalFrameGetSavableResourceLinksResponseParams();
            _response.reply = reply;
            // Ordinal 34 with flag 2 and mRequestId, which matches what the ordinal 34
            // ForwardToCallback validates.
            this.mMessageReceiver.accept(_response.serializeWithHeader(this.mCore, new MessageHeader(34, 2, this.mRequestId)));
        }
    }

    /**
     * Dispatches incoming messages to the LocalFrame implementation returned by getImpl(). acceptWithResponder handles
     * the ordinals that take a responder: 0, 20, 28 to 31, 34, 37, 39 and 40. accept handles all the
     * other ordinals. An ordinal listed under one of them returns false if it arrives through the
     * other.
     */
    public static final class Stub extends Interface.Stub<LocalFrame> {
        public Stub(Core core, LocalFrame impl) {
            // Stores core and impl. getCore() and getImpl() return them during dispatch.
            super(core, impl);
        }

        // Messages that expect a response.
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver responder) {
            try {
                // A message that cannot be viewed as a service message is not handled here, and
                // decoding failures are caught below.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be exactly 1, or exactly 5 when flag 4 is also set. A message without
                // the expects-reply bit fails this check and returns false.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                // The header type is the ordinal that the Proxy wrote when it sent the message.
                int type = header.getType();
                switch (type) {
                    case -1:
                        // Type -1 is a control message. It goes to InterfaceControlMessagesHelper
                        // with getCore(), MANAGER and the responder, and never reaches the
                        // implementation.
                        return InterfaceControlMessagesHelper.handleRun(this.getCore(), MANAGER, messageWithHeader, responder);
                    case 0:
                        LocalFrameGetTextSurroundingSelectionParams data = LocalFrameGetTextSurroundingSelectionParams.decodeMessage(messageWithHeader.getPayload());
                        // header.getRequestId() is the request id. It is copied into a new responder for each
                        // message so that the reply header carries the same id.
                        this.getImpl().getTextSurroundingSelection(data.maxLength, new LocalFrameGetTextSurroundingSelectionResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 20:
                        LocalFrameBeforeUnloadParams data2 = LocalFrameBeforeUnloadParams.decodeMessage(messageWithHeader.getPayload());
                        // The responder wraps the given receiver with this request's id, so the
                        // implementation replies by calling its call() method.
                        this.getImpl().runBeforeUnload(data2.isReload, new LocalFrameBeforeUnloadResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 28:
                        LocalFrameJavaScriptMethodExecuteRequestParams data8 = LocalFrameJavaScriptMethodExecuteRequestParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().callJavaScriptMethod(data8.objectName, data8.methodName, data8.arguments, data8.userGesture, new LocalFrameJavaScriptMethodExecuteRequestResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 29:
                        LocalFrameJavaScriptExecuteRequestParams data9 = LocalFrameJavaScriptExecuteRequestParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().executeJavaScript(data9.script, data9.userGesture, new LocalFrameJavaScriptExecuteRequestResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 30:
                        LocalFrameJavaScriptExecuteRequestForTestsParams data10 = LocalFrameJavaScriptExecuteRequestForTestsParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().executeJavaScriptForTests(data10.script, data10.userGesture, data10.notifyWhenDone, data10.worldId, new LocalFrameJavaScriptExecuteRequestForTestsResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 31:
                        LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams data11 = LocalFrameJavaScriptExecuteRequestInIsolatedWorldParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().executeJavaScriptInIsolatedWorld(data11.script, data11.userGesture, data11.worldId, new LocalFrameJavaScriptExecuteRequestInIsolatedWorldResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 34:
                        // The empty params struct is decoded and discarded so that a bad struct
                        // header still fails before the implementation is called.
                        LocalFrameGetSavableResourceLinksParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().getSavableResourceLinks(new LocalFrameGetSavableResourceLinksResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 37:
                        LocalFrameExtractSmartClipDataParams data4 = LocalFrameExtractSmartClipDataParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().extractSmartClipData(data4.rect, new LocalFrameExtractSmartClipDataResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 39:
                        LocalFrameGetCanonicalUrlForSharingParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().getCanonicalUrlForSharing(new LocalFrameGetCanonicalUrlForSharingResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    case 40:
                        LocalFrameGetOpenGraphMetadataParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().getOpenGraphMetadata(new LocalFrameGetOpenGraphMetadataResponseParamsProxyToResponder(this.getCore(), responder, header.getRequestId()));
                        return true;
                    // Unknown ordinals return false without decoding, including the ordinals that
                    // belong to accept.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // The exception text goes to System.err and false is returned. No reply is sent
                // for a message that failed to decode.
                System.err.println(e.toString());
                return false;
            }
        }

        // Messages without a response.
        @Override
        public boolean accept(Message message) {
            // Same structure as acceptWithResponder, but no responder exists. The implementation methods called
            // here get no callback object.
            try {
                // Same first step as acceptWithResponder: view the message with its header before
                // validating.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flags must be exactly 0, or exactly 4 when flag 4 is set. A message carrying the
                // expects-reply bit 1 fails here.
                if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
                    return false;
                }
                int type = header.getType();
                switch (type) {
                    case -2:
                        // Type -2 is the control message for this path. It needs no responder, so
                        // only MANAGER and the message are passed.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case 1:
                        LocalFrameSendInterventionReportParams data = LocalFrameSendInterventionReportParams.decodeMessage(messageWithHeader.getPayload());
                        // The decoded id and message become the two arguments in their stored
                        // order.
                        this.getImpl().setMetaTag(data.id, data.message);
                        return true;
                    case 2:
                        LocalFrameSetFrameOwnerPropertiesParams data2 = LocalFrameSetFrameOwnerPropertiesParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setOwnerProperties(data2.properties);
                        return true;
                    case 3:
                        LocalFrameNotifyUserActivationParams data3 = LocalFrameNotifyUserActivationParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setDisplayMode(data3.notificationType);
                        return true;
                    case 4:
                        LocalFrameNotifyVirtualKeyboardOverlayRectParams data4 = LocalFrameNotifyVirtualKeyboardOverlayRectParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().updateFrameRect(data4.rect);
                        return true;
                    case 5:
                        LocalFrameAddMessageToConsoleParams data5 = LocalFrameAddMessageToConsoleParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().addMessageToConsole(data5.level, data5.message, data5.ignoreDuplicates);
                        return true;
                    case 6:
                        LocalFrameAddInspectorIssueParams data6 = LocalFrameAddInspectorIssueParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().reportInspectorIssue(data6.issue);
                        return true;
                    case 7:
                        // Decoded only to validate the empty struct. The implementation call takes
                        // no arguments.
                        LocalFrameSwapInImmediatelyParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().activateUserGesture();
                        return true;
                    case 8:
                        LocalFrameCheckCompletedParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().disconnect();
                        return true;
                    case 9:
                        LocalFrameStopLoadingParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().clearFocus();
                        return true;
                    case 10:
                        LocalFrameCollapseParams data7 = LocalFrameCollapseParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setInert(data7.collapsed);
                        return true;
                    case 11:
                        LocalFrameEnableViewSourceModeParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().resetScrollState();
                        return true;
                    case 12:
                        LocalFrameFocusParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().stop();
                        return true;
                    case 13:
                        LocalFrameClearFocusedElementParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().commitPendingLoad();
                        return true;
                    case 14:
                        LocalFrameGetResourceSnapshotForWebBundleParams data8 = LocalFrameGetResourceSnapshotForWebBundleParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().bindResourceSnapshot(data8.snapshot);
                        return true;
                    case 15:
                        LocalFrameCopyImageAtParams data9 = LocalFrameCopyImageAtParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().scrollToPoint(data9.location);
                        return true;
                    case 16:
                        LocalFrameSaveImageAtParams data10 = LocalFrameSaveImageAtParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().moveTo(data10.location);
                        return true;
                    case 17:
                        LocalFrameReportBlinkFeatureUsageParams data11 = LocalFrameReportBlinkFeatureUsageParams.decodeMessage(messageWithHeader.getPayload());
                        // The array reaches the implementation as decoded, its elements already
                        // checked by WebFeature.validate.
                        this.getImpl().updateFrameIds(data11.features);
                        return true;
                    case 18:
                        LocalFrameRenderFallbackContentParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().reload();
                        return true;
                    case 19:
                        LocalFrameRenderFallbackContentWithResourceTimingParams data12 = LocalFrameRenderFallbackContentWithResourceTimingParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().reportResourceTiming(data12.timing, data12.errorDescription);
                        return true;
                    case 21:
                        LocalFrameMediaPlayerActionAtParams data17 = LocalFrameMediaPlayerActionAtParams.decodeMessage(messageWithHeader.getPayload());
                        // location and the action struct are passed in the order they were read.
                        this.getImpl().executeMediaPlayerAction(data17.location, data17.action);
                        return true;
                    case 22:
                        LocalFramePluginActionAtParams data18 = LocalFramePluginActionAtParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().handleTapAt(data18.location, data18.action);
                        return true;
                    case 23:
                        LocalFrameAdvanceFocusInFrameParams data19 = LocalFrameAdvanceFocusInFrameParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setRemoteOpener(data19.focusType, data19.sourceFrame);
                        return true;
                    case 24:
                        LocalFrameAdvanceFocusForImeParams data20 = LocalFrameAdvanceFocusForImeParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setHistoryLength(data20.focusType);
                        return true;
                    case 25:
                        LocalFrameReportContentSecurityPolicyViolationParams data21 = LocalFrameReportContentSecurityPolicyViolationParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().reportCspViolation(data21.violation);
                        return true;
                    case 26:
                        LocalFrameDidUpdateFramePolicyParams data22 = LocalFrameDidUpdateFramePolicyParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setFramePolicy(data22.policy);
                        return true;
                    case 27:
                        LocalFramePostMessageEventParams data23 = LocalFramePostMessageEventParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().postMessageToRemote(data23.sourceFrame, data23.sourceOrigin, data23.targetOrigin, data23.message);
                        return true;
                    case 32:
                        LocalFrameBindReportingObserverParams data24 = LocalFrameBindReportingObserverParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().bindReportingObserver(data24.observer);
                        return true;
                    case 33:
                        LocalFrameUpdateOpenerParams data25 = LocalFrameUpdateOpenerParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setOpenerFrameToken(data25.opener);
                        return true;
                    case 35:
                        LocalFrameMixedContentFoundParams data13 = LocalFrameMixedContentFoundParams.decodeMessage(messageWithHeader.getPayload());
                        // Fields go back in the positions the Proxy filled: url, mainResourceUrl,
                        // requestContextType, wasAllowed, urlBeforeRedirects, hadRedirect, source.
                        this.getImpl().navigate(data13.url, data13.mainResourceUrl, data13.requestContextType, data13.wasAllowed, data13.urlBeforeRedirects, data13.hadRedirect, data13.source);
                        return true;
                    case 36:
                        LocalFrameBindDevToolsAgentParams data14 = LocalFrameBindDevToolsAgentParams.decodeMessage(messageWithHeader.getPayload());
                        // Both associated values are passed on as decoded, in offset order.
                        this.getImpl().bindAssociatedInterfaces(data14.devToolsAgent, data14.devToolsAgentRequest);
                        return true;
                    case 38:
                        LocalFrameHandleRendererDebugUrlParams data15 = LocalFrameHandleRendererDebugUrlParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().loadAlternateUrl(data15.url);
                        return true;
                    case 41:
                        LocalFrameSetNavigationApiHistoryEntriesForRestoreParams data16 = LocalFrameSetNavigationApiHistoryEntriesForRestoreParams.decodeMessage(messageWithHeader.getPayload());
                        this.getImpl().setNavigationHistory(data16.entries);
                        return true;
                    // Unknown ordinals return false without decoding, including the ordinals that
                    // belong to acceptWithResponder.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding failures are logged to System.err and reported as false, the same
                // handling as in acceptWithResponder.
                System.err.println(e.toString());
                return false;
            }
        }
    }
}
