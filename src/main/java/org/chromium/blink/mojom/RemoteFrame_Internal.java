/*
 * Carries the blink.mojom.RemoteFrame interface over Mojo messages in both directions. Proxy turns
 * each call into a params Struct, serializes it behind a MessageHeader whose type is that method's
 * ordinal, and hands it to the message receiver without a responder, so every method is one-way.
 * Stub reverses the path: it checks the header flags, switches on the type, decodes the matching
 * params Struct from the payload and calls the same method on the wrapped implementation. The
 * ordinal constants are the only link between the two sides, so sender and receiver must agree on
 * every number and on each struct's field offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.cc.mojom.RenderFrameMetadata;
import org.chromium.gfx.mojom.RectF;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.WebSandboxFlags;
import org.chromium.ui.mojom.ScrollGranularity;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.viz.mojom.FrameSinkId;

class RemoteFrame_Internal {
    /**
     * Factory the bindings layer uses to build a Proxy that sends to a remote end or a Stub that
     * wraps a local RemoteFrame; each built object keeps the Core it is given.
     */
    public static final Interface.Manager<RemoteFrame, RemoteFrame.Proxy> MANAGER = new Interface.Manager<RemoteFrame, RemoteFrame.Proxy>() {
        @Override
        public String getName() {
            // Fully qualified mojom interface name reported by this manager;
            // InterfaceControlMessagesHelper also receives MANAGER when it handles control
            // messages in the Stub.
            return "blink.mojom.RemoteFrame";
        }

        @Override
        public int getVersion() {
            // Version 0 matches the single version-0 DataHeader that every params struct below
            // lists in its VERSION_ARRAY, so there are no versioned fields anywhere in this
            // interface.
            return 0;
        }

        @Override
        public Proxy buildProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            // The Proxy only ever calls accept on messageReceiver, never the responder variant, so
            // no replies are awaited even though a MessageReceiverWithResponder is supplied.
            return new Proxy(core, messageReceiver);
        }

        @Override
        public Stub buildStub(Core core, RemoteFrame impl) {
            // The Stub holds impl and forwards each decoded call to it; the Core is kept for
            // interface control messages that need a reply.
            return new Stub(core, impl);
        }

        @Override
        public RemoteFrame[] buildArray(int size) {
            // Typed array factory, needed because Java cannot create a RemoteFrame[] from a
            // generic type parameter at run time.
            return new RemoteFrame[size];
        }
    };
    /**
     * Message type values: each Proxy method stamps one into its MessageHeader and Stub.accept
     * maps it back to the method. They run from 0 to 31 with no repeats, leaving the negative
     * types used in the Stub switches for interface control messages; renumbering one breaks
     * compatibility with any peer built against the old numbers.
     */
    private static final int WILL_ENTER_FULLSCREEN_ORDINAL = 0;
    private static final int ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL = 1;
    private static final int SET_FRAME_OWNER_PROPERTIES_ORDINAL = 2;
    private static final int ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL = 3;
    private static final int SET_REPLICATED_ORIGIN_ORDINAL = 4;
    private static final int SET_REPLICATED_IS_AD_SUBFRAME_ORDINAL = 5;
    private static final int SET_REPLICATED_NAME_ORDINAL = 6;
    private static final int DISPATCH_LOAD_EVENT_FOR_FRAME_OWNER_ORDINAL = 7;
    private static final int SET_NEEDS_OCCLUSION_TRACKING_ORDINAL = 8;
    private static final int COLLAPSE_ORDINAL = 9;
    private static final int FOCUS_ORDINAL = 10;
    private static final int SET_HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_ORDINAL = 11;
    private static final int BUBBLE_LOGICAL_SCROLL_ORDINAL = 12;
    private static final int UPDATE_USER_ACTIVATION_STATE_ORDINAL = 13;
    private static final int SET_EMBEDDING_TOKEN_ORDINAL = 14;
    private static final int SET_PAGE_FOCUS_ORDINAL = 15;
    private static final int RENDER_FALLBACK_CONTENT_ORDINAL = 16;
    private static final int RENDER_FALLBACK_CONTENT_WITH_RESOURCE_TIMING_ORDINAL = 17;
    private static final int ADD_RESOURCE_TIMING_FROM_CHILD_ORDINAL = 18;
    private static final int SCROLL_RECT_TO_VISIBLE_ORDINAL = 19;
    private static final int DID_START_LOADING_ORDINAL = 20;
    private static final int DID_STOP_LOADING_ORDINAL = 21;
    private static final int INTRINSIC_SIZING_INFO_OF_CHILD_CHANGED_ORDINAL = 22;
    private static final int DID_SET_FRAME_POLICY_HEADERS_ORDINAL = 23;
    private static final int DID_UPDATE_FRAME_POLICY_ORDINAL = 24;
    private static final int UPDATE_OPENER_ORDINAL = 25;
    private static final int DETACH_AND_DISPOSE_ORDINAL = 26;
    private static final int ENABLE_AUTO_RESIZE_ORDINAL = 27;
    private static final int DISABLE_AUTO_RESIZE_ORDINAL = 28;
    private static final int DID_UPDATE_VISUAL_PROPERTIES_ORDINAL = 29;
    private static final int SET_FRAME_SINK_ID_ORDINAL = 30;
    private static final int CHILD_PROCESS_GONE_ORDINAL = 31;

    /**
     * Sending side: each method fills a fresh params struct, serializes it with the Core from the
     * proxy handler and passes the resulting Message to the handler's receiver. Nothing is
     * returned and nothing is waited for.
     */
    public static final class Proxy extends Interface.AbstractProxy implements RemoteFrame.Proxy {
        /**
         * Core and receiver are stored by AbstractProxy; every method below reads them back
         * through getProxyHandler() at call time.
         */
        public Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
            super(core, messageReceiver);
        }

        /**
         * Sends options as the only field, a pointer at offset 8 that is written and read as
         * non-nullable, so a null options value is not a valid argument.
         */
        @Override
        public void willEnterFullscreen(FullscreenOptions options) {
            RemoteFrameWillEnterFullscreenParams _message = new RemoteFrameWillEnterFullscreenParams();
            _message.fullscreenOptions = options;
            // A MessageHeader built from just the ordinal carries no flags, which is the flag
            // value 0 that Stub.accept requires for a call without the sync bit;
            // serializeWithHeader writes that header ahead of the 16-byte params struct.
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    WILL_ENTER_FULLSCREEN_ORDINAL)));
        }

        /**
         * set is written as a pointer to an int array of unrestricted length; the Stub reads it
         * back with the same offset and length rule and passes the array on unchanged.
         */
        @Override
        public void enforceInsecureNavigationsSet(int[] set) {
            RemoteFrameEnforceInsecureNavigationsSetParams _message = new RemoteFrameEnforceInsecureNavigationsSetParams();
            _message.insecureNavigationsSet = set;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL)));
        }

        /**
         * properties goes out as one non-nullable nested struct pointer at offset 8.
         */
        @Override
        public void setFrameOwnerProperties(FrameOwnerProperties properties) {
            RemoteFrameSetFrameOwnerPropertiesParams _message = new RemoteFrameSetFrameOwnerPropertiesParams();
            _message.frameOwnerProperties = properties;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_FRAME_OWNER_PROPERTIES_ORDINAL)));
        }

        /**
         * policy is sent as a raw int; only the receiving side's decode runs
         * InsecureRequestPolicy.validate on it, so the sender performs no range check.
         */
        @Override
        public void enforceInsecureRequestPolicy(int policy) {
            RemoteFrameEnforceInsecureRequestPolicyParams _message = new RemoteFrameEnforceInsecureRequestPolicyParams();
            _message.insecureRequestPolicy = policy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL)));
        }

        /**
         * The boolean parameter lands in the field potentiallyTrustworthy and comes back as the
         * second argument of setReplicatedOrigin on the Stub side, so the two names refer to one
         * value.
         */
        @Override
        public void setReplicatedOrigin(Origin origin, boolean isPotentiallyTrustworthyUniqueOrigin) {
            RemoteFrameSetReplicatedOriginParams _message = new RemoteFrameSetReplicatedOriginParams();
            _message.origin = origin;
            _message.potentiallyTrustworthy = isPotentiallyTrustworthyUniqueOrigin;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_REPLICATED_ORIGIN_ORDINAL)));
        }

        /**
         * A single boolean travelling as bit 0 of the byte at offset 8.
         */
        @Override
        public void setReplicatedIsAdSubframe(boolean isAdSubframe) {
            RemoteFrameSetReplicatedIsAdSubframeParams _message = new RemoteFrameSetReplicatedIsAdSubframeParams();
            _message.isAdSubframe = isAdSubframe;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_REPLICATED_IS_AD_SUBFRAME_ORDINAL)));
        }

        /**
         * Both strings are non-nullable string pointers, name at offset 8 and uniqueName at offset
         * 16; the Stub passes them back in the same order.
         */
        @Override
        public void setReplicatedName(String name, String uniqueName) {
            RemoteFrameSetReplicatedNameParams _message = new RemoteFrameSetReplicatedNameParams();
            _message.name = name;
            _message.uniqueName = uniqueName;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_REPLICATED_NAME_ORDINAL)));
        }

        /**
         * No arguments: the message is the header plus an empty 8-byte struct, which the Stub
         * still decodes so its size and version are checked.
         */
        @Override
        public void dispatchLoadEventForFrameOwner() {
            RemoteFrameDispatchLoadEventForFrameOwnerParams _message = new RemoteFrameDispatchLoadEventForFrameOwnerParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DISPATCH_LOAD_EVENT_FOR_FRAME_OWNER_ORDINAL)));
        }

        /**
         * needsOcclusionTracking occupies bit 0 at offset 8 of a 16-byte struct.
         */
        @Override
        public void setNeedsOcclusionTracking(boolean needsOcclusionTracking) {
            RemoteFrameSetNeedsOcclusionTrackingParams _message = new RemoteFrameSetNeedsOcclusionTrackingParams();
            _message.needsOcclusionTracking = needsOcclusionTracking;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_NEEDS_OCCLUSION_TRACKING_ORDINAL)));
        }

        /**
         * The parameter collapse is stored in the field collapsed, which Stub.accept reads and
         * forwards as the single argument.
         */
        @Override
        public void collapse(boolean collapse) {
            RemoteFrameCollapseParams _message = new RemoteFrameCollapseParams();
            _message.collapsed = collapse;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    COLLAPSE_ORDINAL)));
        }

        /**
         * Argument-free; like the other empty calls it still serializes an 8-byte struct header
         * for the Stub to validate.
         */
        @Override
        public void focus() {
            RemoteFrameFocusParams _message = new RemoteFrameFocusParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    FOCUS_ORDINAL)));
        }

        /**
         * value becomes hadStickyUserActivation, one bit at offset 8.
         */
        @Override
        public void setHadStickyUserActivationBeforeNavigation(boolean value) {
            RemoteFrameSetHadStickyUserActivationBeforeNavigationParams _message = new RemoteFrameSetHadStickyUserActivationBeforeNavigationParams();
            _message.hadStickyUserActivation = value;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_ORDINAL)));
        }

        /**
         * The two ints share one 8-byte slot, updateType at offset 8 and notificationType at
         * offset 12, giving a 16-byte struct; each is checked against its enum only when the Stub
         * decodes it.
         */
        @Override
        public void updateUserActivationState(int updateType, int notificationType) {
            RemoteFrameUpdateUserActivationStateParams _message = new RemoteFrameUpdateUserActivationStateParams();
            _message.userActivationUpdateType = updateType;
            _message.userActivationNotificationType = notificationType;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    UPDATE_USER_ACTIVATION_STATE_ORDINAL)));
        }

        /**
         * Same packing as updateUserActivationState: direction at offset 8 and granularity at
         * offset 12, validated against ScrollDirection and ScrollGranularity only on receipt.
         */
        @Override
        public void bubbleLogicalScroll(int direction, int granularity) {
            RemoteFrameBubbleLogicalScrollParams _message = new RemoteFrameBubbleLogicalScrollParams();
            _message.scrollDirection = direction;
            _message.scrollGranularity = granularity;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    BUBBLE_LOGICAL_SCROLL_ORDINAL)));
        }

        /**
         * The token goes out as a non-nullable pointer to a nested UnguessableToken struct at
         * offset 8.
         */
        @Override
        public void setEmbeddingToken(UnguessableToken embeddingToken) {
            RemoteFrameSetEmbeddingTokenParams _message = new RemoteFrameSetEmbeddingTokenParams();
            _message.embeddingToken = embeddingToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_EMBEDDING_TOKEN_ORDINAL)));
        }

        /**
         * pageFocus is carried as a single boolean bit.
         */
        @Override
        public void setPageFocus(boolean pageFocus) {
            RemoteFrameSetPageFocusParams _message = new RemoteFrameSetPageFocusParams();
            _message.pageFocus = pageFocus;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_PAGE_FOCUS_ORDINAL)));
        }

        /**
         * No payload fields; the receiver calls renderFallbackContent with no arguments.
         */
        @Override
        public void renderFallbackContent() {
            RemoteFrameRenderFallbackContentParams _message = new RemoteFrameRenderFallbackContentParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    RENDER_FALLBACK_CONTENT_ORDINAL)));
        }

        /**
         * resourceTiming is a struct pointer at offset 8 and frameName a string at offset 16; the
         * struct names the string fallbackName and the Stub forwards it as the second argument.
         */
        @Override
        public void renderFallbackContentWithResourceTiming(ResourceTimingInfo resourceTiming, String frameName) {
            RemoteFrameRenderFallbackContentWithResourceTimingParams _message = new RemoteFrameRenderFallbackContentWithResourceTimingParams();
            _message.resourceTimingInfo = resourceTiming;
            _message.fallbackName = frameName;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    RENDER_FALLBACK_CONTENT_WITH_RESOURCE_TIMING_ORDINAL)));
        }

        /**
         * Same ResourceTimingInfo encoding as renderFallbackContentWithResourceTiming but without
         * the name, so the struct is 16 bytes instead of 24.
         */
        @Override
        public void addResourceTimingFromChild(ResourceTimingInfo resourceTiming) {
            RemoteFrameAddResourceTimingFromChildParams _message = new RemoteFrameAddResourceTimingFromChildParams();
            _message.resourceTimingInfo = resourceTiming;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    ADD_RESOURCE_TIMING_FROM_CHILD_ORDINAL)));
        }

        /**
         * Two nested struct pointers, rect then params, at offsets 8 and 16; both are
         * non-nullable.
         */
        @Override
        public void scrollRectToVisible(RectF rect, ScrollIntoViewParams params) {
            RemoteFrameScrollRectToVisibleParams _message = new RemoteFrameScrollRectToVisibleParams();
            _message.rect = rect;
            _message.scrollIntoViewParams = params;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SCROLL_RECT_TO_VISIBLE_ORDINAL)));
        }

        /**
         * Carries no data; the Stub keeps no loading state, so it forwards each start or stop
         * message as it arrives without checking their order.
         */
        @Override
        public void didStartLoading() {
            RemoteFrameDidStartLoadingParams _message = new RemoteFrameDidStartLoadingParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_START_LOADING_ORDINAL)));
        }

        /**
         * Empty message, dispatched independently of didStartLoading.
         */
        @Override
        public void didStopLoading() {
            RemoteFrameDidStopLoadingParams _message = new RemoteFrameDidStopLoadingParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_STOP_LOADING_ORDINAL)));
        }

        /**
         * sizingInfo is a non-nullable nested struct pointer at offset 8.
         */
        @Override
        public void intrinsicSizingInfoOfChildChanged(IntrinsicSizingInfo sizingInfo) {
            RemoteFrameIntrinsicSizingInfoOfChildChangedParams _message = new RemoteFrameIntrinsicSizingInfoOfChildChangedParams();
            _message.intrinsicSizingInfo = sizingInfo;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    INTRINSIC_SIZING_INFO_OF_CHILD_CHANGED_ORDINAL)));
        }

        /**
         * sandboxFlags is sent raw at offset 8 and validated by WebSandboxFlags on receipt;
         * declarations becomes a pointer array at offset 16 holding one pointer per element.
         */
        @Override
        public void didSetFramePolicyHeaders(int sandboxFlags, ParsedPermissionsPolicyDeclaration[] declarations) {
            RemoteFrameDidSetFramePolicyHeadersParams _message = new RemoteFrameDidSetFramePolicyHeadersParams();
            _message.sandboxFlags = sandboxFlags;
            _message.permissionsPolicyDeclarations = declarations;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_SET_FRAME_POLICY_HEADERS_ORDINAL)));
        }

        /**
         * framePolicy is a non-nullable nested struct pointer at offset 8.
         */
        @Override
        public void didUpdateFramePolicy(FramePolicy framePolicy) {
            RemoteFrameDidUpdateFramePolicyParams _message = new RemoteFrameDidUpdateFramePolicyParams();
            _message.framePolicy = framePolicy;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_UPDATE_FRAME_POLICY_ORDINAL)));
        }

        /**
         * openerFrameToken is a FrameToken union written in place at offset 8 rather than behind a
         * pointer, which is why its params struct is 24 bytes with a single field.
         */
        @Override
        public void updateOpener(FrameToken openerFrameToken) {
            RemoteFrameUpdateOpenerParams _message = new RemoteFrameUpdateOpenerParams();
            _message.opener = openerFrameToken;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    UPDATE_OPENER_ORDINAL)));
        }

        /**
         * Like every Proxy call this returns as soon as the receiver accepts the message; the
         * caller gets no confirmation that the frame was detached.
         */
        @Override
        public void detachAndDispose() {
            RemoteFrameDetachAndDisposeParams _message = new RemoteFrameDetachAndDisposeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DETACH_AND_DISPOSE_ORDINAL)));
        }

        /**
         * minSize at offset 8 and maxSize at offset 16, both non-nullable; neither side in this
         * class compares the two sizes.
         */
        @Override
        public void enableAutoResize(Size minSize, Size maxSize) {
            RemoteFrameEnableAutoResizeParams _message = new RemoteFrameEnableAutoResizeParams();
            _message.minSize = minSize;
            _message.maxSize = maxSize;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    ENABLE_AUTO_RESIZE_ORDINAL)));
        }

        /**
         * Empty message with no arguments.
         */
        @Override
        public void disableAutoResize() {
            RemoteFrameDisableAutoResizeParams _message = new RemoteFrameDisableAutoResizeParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DISABLE_AUTO_RESIZE_ORDINAL)));
        }

        /**
         * metadata is a non-nullable pointer to a nested RenderFrameMetadata struct.
         */
        @Override
        public void didUpdateVisualProperties(RenderFrameMetadata metadata) {
            RemoteFrameDidUpdateVisualPropertiesParams _message = new RemoteFrameDidUpdateVisualPropertiesParams();
            _message.renderFrameMetadata = metadata;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    DID_UPDATE_VISUAL_PROPERTIES_ORDINAL)));
        }

        /**
         * frameSinkId is a non-nullable pointer to a nested FrameSinkId struct.
         */
        @Override
        public void setFrameSinkId(FrameSinkId frameSinkId) {
            RemoteFrameSetFrameSinkIdParams _message = new RemoteFrameSetFrameSinkIdParams();
            _message.frameSinkId = frameSinkId;
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    SET_FRAME_SINK_ID_ORDINAL)));
        }

        /**
         * Highest ordinal, 31; an empty message like the other argument-free calls.
         */
        @Override
        public void childProcessGone() {
            RemoteFrameChildProcessGoneParams _message = new RemoteFrameChildProcessGoneParams();
            getProxyHandler().getMessageReceiver().accept(_message.serializeWithHeader(getProxyHandler().getCore(), new MessageHeader(
                    CHILD_PROCESS_GONE_ORDINAL)));
        }
    }

    /**
     * Receiving side: wraps a RemoteFrame implementation and turns each valid incoming message
     * into exactly one call on it.
     */
    public static final class Stub extends Interface.Stub<RemoteFrame> {
        public Stub(Core core, RemoteFrame impl) {
            // Interface.Stub keeps core and impl; getCore() and getImpl() read them back during
            // dispatch.
            super(core, impl);
        }

        /**
         * Entry for messages that want a reply. No RemoteFrame method has one, so only the
         * interface control run message, type -1, is handled and any ordinal arriving here returns
         * false.
         */
        @Override
        public boolean acceptWithResponder(Message message, MessageReceiver receiver) {
            try {
                // Any DeserializationException raised while parsing the header or handling the
                // message inside this block is caught below and turned into false.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message; only interface control messages expect a response here.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    case -1:
                        // The helper answers the control request using MANAGER and the Stub's
                        // Core, and sends its reply through receiver.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(), RemoteFrame_Internal.MANAGER, messageWithHeader, receiver);
                    default:
                        // Regular ordinals never expect a reply, so they are refused on this path.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decode failures are printed to standard error and reported by returning false;
                // nothing is rethrown to the caller.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Entry for one-way messages: validates the flags, then dispatches by type. It returns
         * true only after the implementation method has been called; unknown types and decode
         * failures return false.
         */
        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Flag 4 marks a sync message.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                switch (header.getType()) {
                    case -2:
                        // Type -2 is the control message that needs no reply; the helper handles
                        // it with MANAGER alone and needs neither Core nor responder.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(MANAGER, messageWithHeader);
                    case WILL_ENTER_FULLSCREEN_ORDINAL: {
                        // Each case decodes from getPayload(), the bytes after the message header,
                        // so struct offsets count from the params struct's own header.
                        RemoteFrameWillEnterFullscreenParams data =
                                RemoteFrameWillEnterFullscreenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().willEnterFullscreen(data.fullscreenOptions);
                        return true;
                    }
                    case ENFORCE_INSECURE_NAVIGATIONS_SET_ORDINAL: {
                        RemoteFrameEnforceInsecureNavigationsSetParams data =
                                RemoteFrameEnforceInsecureNavigationsSetParams.decodeMessage(messageWithHeader.getPayload());
                        // The int array is handed to the implementation exactly as decoded, with
                        // no extra checks on its contents.
                        getImpl().enforceInsecureNavigationsSet(data.insecureNavigationsSet);
                        return true;
                    }
                    case SET_FRAME_OWNER_PROPERTIES_ORDINAL: {
                        RemoteFrameSetFrameOwnerPropertiesParams data =
                                RemoteFrameSetFrameOwnerPropertiesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setFrameOwnerProperties(data.frameOwnerProperties);
                        return true;
                    }
                    case ENFORCE_INSECURE_REQUEST_POLICY_ORDINAL: {
                        RemoteFrameEnforceInsecureRequestPolicyParams data =
                                RemoteFrameEnforceInsecureRequestPolicyParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().enforceInsecureRequestPolicy(data.insecureRequestPolicy);
                        return true;
                    }
                    case SET_REPLICATED_ORIGIN_ORDINAL: {
                        RemoteFrameSetReplicatedOriginParams data =
                                RemoteFrameSetReplicatedOriginParams.decodeMessage(messageWithHeader.getPayload());
                        // The second argument is the boolean read from offset 16.
                        getImpl().setReplicatedOrigin(data.origin, data.potentiallyTrustworthy);
                        return true;
                    }
                    case SET_REPLICATED_IS_AD_SUBFRAME_ORDINAL: {
                        RemoteFrameSetReplicatedIsAdSubframeParams data =
                                RemoteFrameSetReplicatedIsAdSubframeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setReplicatedIsAdSubframe(data.isAdSubframe);
                        return true;
                    }
                    case SET_REPLICATED_NAME_ORDINAL: {
                        RemoteFrameSetReplicatedNameParams data =
                                RemoteFrameSetReplicatedNameParams.decodeMessage(messageWithHeader.getPayload());
                        // name and uniqueName are passed in the order they were read from offsets
                        // 8 and 16.
                        getImpl().setReplicatedName(data.name, data.uniqueName);
                        return true;
                    }
                    case DISPATCH_LOAD_EVENT_FOR_FRAME_OWNER_ORDINAL: {
                        // The decoded value is discarded, but decoding still validates the empty
                        // struct's header, so a malformed payload is rejected before
                        // dispatchLoadEventForFrameOwner runs.
                        RemoteFrameDispatchLoadEventForFrameOwnerParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().dispatchLoadEventForFrameOwner();
                        return true;
                    }
                    case SET_NEEDS_OCCLUSION_TRACKING_ORDINAL: {
                        RemoteFrameSetNeedsOcclusionTrackingParams data =
                                RemoteFrameSetNeedsOcclusionTrackingParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setNeedsOcclusionTracking(data.needsOcclusionTracking);
                        return true;
                    }
                    case COLLAPSE_ORDINAL: {
                        RemoteFrameCollapseParams data =
                                RemoteFrameCollapseParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().collapse(data.collapsed);
                        return true;
                    }
                    case FOCUS_ORDINAL: {
                        // Decoded only for validation, like every argument-free case.
                        RemoteFrameFocusParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().focus();
                        return true;
                    }
                    case SET_HAD_STICKY_USER_ACTIVATION_BEFORE_NAVIGATION_ORDINAL: {
                        RemoteFrameSetHadStickyUserActivationBeforeNavigationParams data =
                                RemoteFrameSetHadStickyUserActivationBeforeNavigationParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        // The flag is whatever bit 0 at offset 8 held.
                        getImpl().setHadStickyUserActivationBeforeNavigation(data.hadStickyUserActivation);
                        return true;
                    }
                    case BUBBLE_LOGICAL_SCROLL_ORDINAL: {
                        RemoteFrameBubbleLogicalScrollParams data =
                                RemoteFrameBubbleLogicalScrollParams.decodeMessage(messageWithHeader.getPayload());
                        // scrollDirection and scrollGranularity arrive already validated and
                        // converted by toKnownValue during decode.
                        getImpl().bubbleLogicalScroll(data.scrollDirection, data.scrollGranularity);
                        return true;
                    }
                    case UPDATE_USER_ACTIVATION_STATE_ORDINAL: {
                        RemoteFrameUpdateUserActivationStateParams data =
                                RemoteFrameUpdateUserActivationStateParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        // Both ints went through validate and fromValue during decode before
                        // reaching the implementation.
                        getImpl().updateUserActivationState(data.userActivationUpdateType, data.userActivationNotificationType);
                        return true;
                    }
                    case SET_EMBEDDING_TOKEN_ORDINAL: {
                        RemoteFrameSetEmbeddingTokenParams data =
                                RemoteFrameSetEmbeddingTokenParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setEmbeddingToken(data.embeddingToken);
                        return true;
                    }
                    case SET_PAGE_FOCUS_ORDINAL: {
                        RemoteFrameSetPageFocusParams data =
                                RemoteFrameSetPageFocusParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setPageFocus(data.pageFocus);
                        return true;
                    }
                    case RENDER_FALLBACK_CONTENT_ORDINAL: {
                        // Validation-only decode; the struct has no fields to pass on.
                        RemoteFrameRenderFallbackContentParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().renderFallbackContent();
                        return true;
                    }
                    case RENDER_FALLBACK_CONTENT_WITH_RESOURCE_TIMING_ORDINAL: {
                        RemoteFrameRenderFallbackContentWithResourceTimingParams data =
                                RemoteFrameRenderFallbackContentWithResourceTimingParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        // resourceTimingInfo and fallbackName are forwarded in wire order, struct
                        // first and string second.
                        getImpl().renderFallbackContentWithResourceTiming(data.resourceTimingInfo, data.fallbackName);
                        return true;
                    }
                    case ADD_RESOURCE_TIMING_FROM_CHILD_ORDINAL: {
                        RemoteFrameAddResourceTimingFromChildParams data =
                                RemoteFrameAddResourceTimingFromChildParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().addResourceTimingFromChild(data.resourceTimingInfo);
                        return true;
                    }
                    case SCROLL_RECT_TO_VISIBLE_ORDINAL: {
                        RemoteFrameScrollRectToVisibleParams data =
                                RemoteFrameScrollRectToVisibleParams.decodeMessage(messageWithHeader.getPayload());
                        // Both nested structs were decoded from non-nullable pointers before this
                        // call.
                        getImpl().scrollRectToVisible(data.rect, data.scrollIntoViewParams);
                        return true;
                    }
                    case DID_START_LOADING_ORDINAL: {
                        // Validation-only decode before didStartLoading.
                        RemoteFrameDidStartLoadingParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didStartLoading();
                        return true;
                    }
                    case DID_STOP_LOADING_ORDINAL: {
                        // Validation-only decode before didStopLoading.
                        RemoteFrameDidStopLoadingParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didStopLoading();
                        return true;
                    }
                    case INTRINSIC_SIZING_INFO_OF_CHILD_CHANGED_ORDINAL: {
                        RemoteFrameIntrinsicSizingInfoOfChildChangedParams data =
                                RemoteFrameIntrinsicSizingInfoOfChildChangedParams.decodeMessage(
                                        messageWithHeader.getPayload());
                        getImpl().intrinsicSizingInfoOfChildChanged(data.intrinsicSizingInfo);
                        return true;
                    }
                    case DID_SET_FRAME_POLICY_HEADERS_ORDINAL: {
                        RemoteFrameDidSetFramePolicyHeadersParams data =
                                RemoteFrameDidSetFramePolicyHeadersParams.decodeMessage(messageWithHeader.getPayload());
                        // The declarations array arrives fully decoded, one
                        // ParsedPermissionsPolicyDeclaration for each pointer in the wire array.
                        getImpl().didSetFramePolicyHeaders(data.sandboxFlags, data.permissionsPolicyDeclarations);
                        return true;
                    }
                    case DID_UPDATE_FRAME_POLICY_ORDINAL: {
                        RemoteFrameDidUpdateFramePolicyParams data =
                                RemoteFrameDidUpdateFramePolicyParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didUpdateFramePolicy(data.framePolicy);
                        return true;
                    }
                    case UPDATE_OPENER_ORDINAL: {
                        RemoteFrameUpdateOpenerParams data =
                                RemoteFrameUpdateOpenerParams.decodeMessage(messageWithHeader.getPayload());
                        // data.opener comes from the in-place union decode at offset 8.
                        getImpl().updateOpener(data.opener);
                        return true;
                    }
                    case DETACH_AND_DISPOSE_ORDINAL: {
                        RemoteFrameDetachAndDisposeParams.decodeMessage(messageWithHeader.getPayload());
                        // detachAndDispose runs before true is returned, and nothing after the
                        // call touches getImpl().
                        getImpl().detachAndDispose();
                        return true;
                    }
                    case ENABLE_AUTO_RESIZE_ORDINAL: {
                        RemoteFrameEnableAutoResizeParams data =
                                RemoteFrameEnableAutoResizeParams.decodeMessage(messageWithHeader.getPayload());
                        // minSize and maxSize keep their wire order, offset 8 then offset 16.
                        getImpl().enableAutoResize(data.minSize, data.maxSize);
                        return true;
                    }
                    case DISABLE_AUTO_RESIZE_ORDINAL: {
                        // Validation-only decode before disableAutoResize.
                        RemoteFrameDisableAutoResizeParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().disableAutoResize();
                        return true;
                    }
                    case DID_UPDATE_VISUAL_PROPERTIES_ORDINAL: {
                        RemoteFrameDidUpdateVisualPropertiesParams data =
                                RemoteFrameDidUpdateVisualPropertiesParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().didUpdateVisualProperties(data.renderFrameMetadata);
                        return true;
                    }
                    case SET_FRAME_SINK_ID_ORDINAL: {
                        RemoteFrameSetFrameSinkIdParams data =
                                RemoteFrameSetFrameSinkIdParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().setFrameSinkId(data.frameSinkId);
                        return true;
                    }
                    case CHILD_PROCESS_GONE_ORDINAL: {
                        // Validation-only decode for the last ordinal.
                        RemoteFrameChildProcessGoneParams.decodeMessage(messageWithHeader.getPayload());
                        getImpl().childProcessGone();
                        return true;
                    }
                    // Any other type, including values outside 0 to 31, is refused with false
                    // rather than thrown.
                    default:
                        return false;
                }
            } catch (DeserializationException e) {
                // Handled as in acceptWithResponder: printed and reported as not accepted.
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Public constructor with no state; every useful member of the class is static or a nested
     * class.
     */
    public RemoteFrame_Internal() {}

    /**
     * Params for willEnterFullscreen: an 8-byte struct header followed by one 8-byte pointer slot,
     * which gives STRUCT_SIZE 16.
     */
    public static final class RemoteFrameWillEnterFullscreenParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is known; readAndValidateDataHeader checks incoming headers against this
         * list, and encode always writes DEFAULT_STRUCT_INFO, its single entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FullscreenOptions fullscreenOptions;

        /**
         * decode uses this constructor so a decoded instance records the version read from the
         * wire; the no-argument constructor fixes the version at 0 for sending.
         */
        public RemoteFrameWillEnterFullscreenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameWillEnterFullscreenParams() {
            this(0);
        }

        /**
         * Returns null for a null Decoder, the value a nested decode is handed for an absent
         * nullable pointer; the non-nullable read below fails earlier than that here.
         */
        public static RemoteFrameWillEnterFullscreenParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Depth is raised before reading and lowered in finally, so the nesting limit is
            // enforced and the counter stays balanced even when a read throws.
            decoder0.increaseStackDepth();
            try {
                RemoteFrameWillEnterFullscreenParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // For struct headers elementsOrVersion holds the version, so the result carries
                // the version found on the wire.
                result = new RemoteFrameWillEnterFullscreenParams(mainDataHeader.elementsOrVersion);
                // false marks the pointer at offset 8 as non-nullable; the returned Decoder is
                // positioned at the nested FullscreenOptions struct.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.fullscreenOptions = FullscreenOptions.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameWillEnterFullscreenParams decodeMessage(Message message) {
            // Wraps the message in a fresh Decoder; the Stub passes only the payload, so decoding
            // starts at the params struct header.
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // getEncoderAtDataOffset writes the 16-byte, version-0 header and returns an encoder
            // whose offsets count from the struct start, header included, which is why the first
            // field sits at 8.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.fullscreenOptions, 8, false);
        }
    }

    /**
     * Params for enforceInsecureNavigationsSet: header plus one pointer to an int array, 16 bytes
     * in all.
     */
    public static final class RemoteFrameEnforceInsecureNavigationsSetParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int[] insecureNavigationsSet;

        public RemoteFrameEnforceInsecureNavigationsSetParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameEnforceInsecureNavigationsSetParams() {
            this(0);
        }

        public static RemoteFrameEnforceInsecureNavigationsSetParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameEnforceInsecureNavigationsSetParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameEnforceInsecureNavigationsSetParams(mainDataHeader.elementsOrVersion);
                // Nullability 0 and expected length -1: the array may have any length, including
                // zero elements, but the pointer itself must be present.
                result.insecureNavigationsSet = decoder0.readInts(8, 0, -1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameEnforceInsecureNavigationsSetParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Mirrors the decode call with the same offset, nullability and length rule; an array
            // of 3 ints is written as its own array block referenced from offset 8.
            encoder0.encode(this.insecureNavigationsSet, 8, 0, -1);
        }
    }

    /**
     * Params for setFrameOwnerProperties: header plus one non-nullable struct pointer, 16 bytes.
     */
    public static final class RemoteFrameSetFrameOwnerPropertiesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameOwnerProperties frameOwnerProperties;

        public RemoteFrameSetFrameOwnerPropertiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetFrameOwnerPropertiesParams() {
            this(0);
        }

        public static RemoteFrameSetFrameOwnerPropertiesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetFrameOwnerPropertiesParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetFrameOwnerPropertiesParams(mainDataHeader.elementsOrVersion);
                // Follows the pointer at offset 8 into the nested FrameOwnerProperties struct,
                // which decodes with its own depth accounting.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.frameOwnerProperties = FrameOwnerProperties.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetFrameOwnerPropertiesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the nested struct and stores its pointer at offset 8, the offset decode
            // reads.
            encoder0.encode(this.frameOwnerProperties, 8, false);
        }
    }

    /**
     * Params for enforceInsecureRequestPolicy: one int at offset 8, with the other 4 bytes of that
     * slot left as padding, so the struct is still 16 bytes.
     */
    public static final class RemoteFrameEnforceInsecureRequestPolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int insecureRequestPolicy;

        public RemoteFrameEnforceInsecureRequestPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameEnforceInsecureRequestPolicyParams() {
            this(0);
        }

        public static RemoteFrameEnforceInsecureRequestPolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameEnforceInsecureRequestPolicyParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameEnforceInsecureRequestPolicyParams(mainDataHeader.elementsOrVersion);
                int _int0 = decoder0.readInt(8);
                // validate runs before toKnownValue, so a raw value it rejects never reaches the
                // field and decoding ends with an exception.
                InsecureRequestPolicy.validate(_int0);
                result.insecureRequestPolicy = InsecureRequestPolicy.toKnownValue(_int0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameEnforceInsecureRequestPolicyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the int as stored; no validation happens on the sending side.
            encoder0.encode(this.insecureRequestPolicy, 8);
        }
    }

    /**
     * Params for setReplicatedOrigin: origin pointer at offset 8 and the boolean in its own slot
     * at offset 16, which gives 24 bytes.
     */
    public static final class RemoteFrameSetReplicatedOriginParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Origin origin;
        public boolean potentiallyTrustworthy;

        public RemoteFrameSetReplicatedOriginParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetReplicatedOriginParams() {
            this(0);
        }

        public static RemoteFrameSetReplicatedOriginParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetReplicatedOriginParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetReplicatedOriginParams(mainDataHeader.elementsOrVersion);
                // The Origin struct is required; a null pointer here fails the whole decode.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.origin = Origin.decode(decoder1);
                // Reads bit 0 of the byte at offset 16; encode writes the same bit, so the two
                // calls must keep matching offsets.
                result.potentiallyTrustworthy = decoder0.readBoolean(16, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetReplicatedOriginParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.origin, 8, false);
            encoder0.encode(this.potentiallyTrustworthy, 16, 0);
        }
    }

    /**
     * Params for setReplicatedIsAdSubframe: one boolean bit in the slot after the header, 16
     * bytes.
     */
    public static final class RemoteFrameSetReplicatedIsAdSubframeParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean isAdSubframe;

        public RemoteFrameSetReplicatedIsAdSubframeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetReplicatedIsAdSubframeParams() {
            this(0);
        }

        public static RemoteFrameSetReplicatedIsAdSubframeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetReplicatedIsAdSubframeParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetReplicatedIsAdSubframeParams(mainDataHeader.elementsOrVersion);
                // Bit 0 of the byte at offset 8 becomes isAdSubframe.
                result.isAdSubframe = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetReplicatedIsAdSubframeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.isAdSubframe, 8, 0);
        }
    }

    /**
     * Params for setReplicatedName: two non-nullable string pointers, at offsets 8 and 16, which
     * gives 24 bytes.
     */
    public static final class RemoteFrameSetReplicatedNameParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public String name;
        public String uniqueName;

        public RemoteFrameSetReplicatedNameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetReplicatedNameParams() {
            this(0);
        }

        public static RemoteFrameSetReplicatedNameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetReplicatedNameParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetReplicatedNameParams(mainDataHeader.elementsOrVersion);
                // A null pointer for either string fails decoding, and through the Stub's catch
                // makes accept return false.
                result.name = decoder0.readString(8, false);
                result.uniqueName = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetReplicatedNameParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets must stay aligned with decode; swapping them would exchange name and
            // uniqueName on the receiving side.
            encoder0.encode(this.name, 8, false);
            encoder0.encode(this.uniqueName, 16, false);
        }
    }

    /**
     * Params for dispatchLoadEventForFrameOwner: just the 8-byte header, no fields.
     */
    public static final class RemoteFrameDispatchLoadEventForFrameOwnerParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameDispatchLoadEventForFrameOwnerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDispatchLoadEventForFrameOwnerParams() {
            this(0);
        }

        public static RemoteFrameDispatchLoadEventForFrameOwnerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDispatchLoadEventForFrameOwnerParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Nothing follows the header; the result exists so decodeMessage has a value to
                // return once validation has passed.
                result = new RemoteFrameDispatchLoadEventForFrameOwnerParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDispatchLoadEventForFrameOwnerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Called only to write the 8-byte header; there is no body to encode.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for setNeedsOcclusionTracking: one boolean bit after the header, 16 bytes.
     */
    public static final class RemoteFrameSetNeedsOcclusionTrackingParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean needsOcclusionTracking;

        public RemoteFrameSetNeedsOcclusionTrackingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetNeedsOcclusionTrackingParams() {
            this(0);
        }

        public static RemoteFrameSetNeedsOcclusionTrackingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetNeedsOcclusionTrackingParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetNeedsOcclusionTrackingParams(mainDataHeader.elementsOrVersion);
                // Bit 0 at offset 8, the same position encode writes.
                result.needsOcclusionTracking = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetNeedsOcclusionTrackingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.needsOcclusionTracking, 8, 0);
        }
    }

    /**
     * Params for collapse: one boolean bit at offset 8, 16 bytes.
     */
    public static final class RemoteFrameCollapseParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean collapsed;

        public RemoteFrameCollapseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameCollapseParams() {
            this(0);
        }

        public static RemoteFrameCollapseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameCollapseParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameCollapseParams(mainDataHeader.elementsOrVersion);
                // Reads the collapsed flag from bit 0 at offset 8.
                result.collapsed = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameCollapseParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.collapsed, 8, 0);
        }
    }

    /**
     * Params for focus: an empty 8-byte struct.
     */
    public static final class RemoteFrameFocusParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameFocusParams() {
            this(0);
        }

        public static RemoteFrameFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameFocusParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Only header validation happens for this struct.
                result = new RemoteFrameFocusParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameFocusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes the header and nothing else.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for setHadStickyUserActivationBeforeNavigation: one boolean bit, 16 bytes.
     */
    public static final class RemoteFrameSetHadStickyUserActivationBeforeNavigationParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean hadStickyUserActivation;

        public RemoteFrameSetHadStickyUserActivationBeforeNavigationParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetHadStickyUserActivationBeforeNavigationParams() {
            this(0);
        }

        public static RemoteFrameSetHadStickyUserActivationBeforeNavigationParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetHadStickyUserActivationBeforeNavigationParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetHadStickyUserActivationBeforeNavigationParams(mainDataHeader.elementsOrVersion);
                // Bit 0 at offset 8 becomes hadStickyUserActivation.
                result.hadStickyUserActivation = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetHadStickyUserActivationBeforeNavigationParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.hadStickyUserActivation, 8, 0);
        }
    }

    /**
     * Params for bubbleLogicalScroll: two 4-byte ints pack into the single slot after the header,
     * so 8 + 4 + 4 = 16 bytes.
     */
    public static final class RemoteFrameBubbleLogicalScrollParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int scrollDirection;
        public int scrollGranularity;

        public RemoteFrameBubbleLogicalScrollParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameBubbleLogicalScrollParams() {
            this(0);
        }

        public static RemoteFrameBubbleLogicalScrollParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameBubbleLogicalScrollParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameBubbleLogicalScrollParams(mainDataHeader.elementsOrVersion);
                // Each int is validated and converted before the next is read; a failure on the
                // first stops decoding without reading the second.
                int _int0 = decoder0.readInt(8);
                ScrollDirection.validate(_int0);
                result.scrollDirection = ScrollDirection.toKnownValue(_int0);
                int _int1 = decoder0.readInt(12);
                ScrollGranularity.validate(_int1);
                result.scrollGranularity = ScrollGranularity.toKnownValue(_int1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameBubbleLogicalScrollParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Offsets 8 and 12 must match decode; swapping them would exchange direction and
            // granularity on the receiving side.
            encoder0.encode(this.scrollDirection, 8);
            encoder0.encode(this.scrollGranularity, 12);
        }
    }

    /**
     * Params for updateUserActivationState: two ints packed at offsets 8 and 12, 16 bytes, the
     * same layout as the scroll params.
     */
    public static final class RemoteFrameUpdateUserActivationStateParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int userActivationUpdateType;
        public int userActivationNotificationType;

        public RemoteFrameUpdateUserActivationStateParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameUpdateUserActivationStateParams() {
            this(0);
        }

        public static RemoteFrameUpdateUserActivationStateParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameUpdateUserActivationStateParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameUpdateUserActivationStateParams(mainDataHeader.elementsOrVersion);
                // Each raw int passes its enum's validate before fromValue converts it and it is
                // stored.
                int _int0 = decoder0.readInt(8);
                UserActivationUpdateType.validate(_int0);
                result.userActivationUpdateType = UserActivationUpdateType.fromValue(_int0);
                int _int1 = decoder0.readInt(12);
                UserActivationNotificationType.validate(_int1);
                result.userActivationNotificationType = UserActivationNotificationType.fromValue(_int1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameUpdateUserActivationStateParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Written without validation, in the offset order decode expects.
            encoder0.encode(this.userActivationUpdateType, 8);
            encoder0.encode(this.userActivationNotificationType, 12);
        }
    }

    /**
     * Params for setEmbeddingToken: one non-nullable pointer to a nested UnguessableToken, 16
     * bytes.
     */
    public static final class RemoteFrameSetEmbeddingTokenParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public UnguessableToken embeddingToken;

        public RemoteFrameSetEmbeddingTokenParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetEmbeddingTokenParams() {
            this(0);
        }

        public static RemoteFrameSetEmbeddingTokenParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetEmbeddingTokenParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetEmbeddingTokenParams(mainDataHeader.elementsOrVersion);
                // The token struct is required; decode fails if the pointer at offset 8 is null.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.embeddingToken = UnguessableToken.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetEmbeddingTokenParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.embeddingToken, 8, false);
        }
    }

    /**
     * Params for setPageFocus: one boolean bit at offset 8, 16 bytes.
     */
    public static final class RemoteFrameSetPageFocusParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public boolean pageFocus;

        public RemoteFrameSetPageFocusParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetPageFocusParams() {
            this(0);
        }

        public static RemoteFrameSetPageFocusParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetPageFocusParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetPageFocusParams(mainDataHeader.elementsOrVersion);
                // Bit 0 at offset 8 becomes pageFocus.
                result.pageFocus = decoder0.readBoolean(8, 0);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetPageFocusParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.pageFocus, 8, 0);
        }
    }

    /**
     * Params for renderFallbackContent: an empty 8-byte struct.
     */
    public static final class RemoteFrameRenderFallbackContentParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameRenderFallbackContentParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameRenderFallbackContentParams() {
            this(0);
        }

        public static RemoteFrameRenderFallbackContentParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameRenderFallbackContentParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Only header validation happens for this struct.
                result = new RemoteFrameRenderFallbackContentParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameRenderFallbackContentParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for renderFallbackContentWithResourceTiming: a struct pointer at offset 8 and a
     * string pointer at offset 16, 24 bytes.
     */
    public static final class RemoteFrameRenderFallbackContentWithResourceTimingParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ResourceTimingInfo resourceTimingInfo;
        public String fallbackName;

        public RemoteFrameRenderFallbackContentWithResourceTimingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameRenderFallbackContentWithResourceTimingParams() {
            this(0);
        }

        public static RemoteFrameRenderFallbackContentWithResourceTimingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameRenderFallbackContentWithResourceTimingParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameRenderFallbackContentWithResourceTimingParams(mainDataHeader.elementsOrVersion);
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.resourceTimingInfo = ResourceTimingInfo.decode(decoder1);
                // The name is read after the nested struct; both are non-nullable, so neither may
                // be absent on the wire.
                result.fallbackName = decoder0.readString(16, false);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameRenderFallbackContentWithResourceTimingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.resourceTimingInfo, 8, false);
            // Field offsets follow the declaration order, the same order decode reads them in.
            encoder0.encode(this.fallbackName, 16, false);
        }
    }

    /**
     * Params for addResourceTimingFromChild: one ResourceTimingInfo pointer, 16 bytes.
     */
    public static final class RemoteFrameAddResourceTimingFromChildParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public ResourceTimingInfo resourceTimingInfo;

        public RemoteFrameAddResourceTimingFromChildParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameAddResourceTimingFromChildParams() {
            this(0);
        }

        public static RemoteFrameAddResourceTimingFromChildParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameAddResourceTimingFromChildParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameAddResourceTimingFromChildParams(mainDataHeader.elementsOrVersion);
                // Same required-pointer read of ResourceTimingInfo as in the fallback-content
                // params.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.resourceTimingInfo = ResourceTimingInfo.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameAddResourceTimingFromChildParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.resourceTimingInfo, 8, false);
        }
    }

    /**
     * Params for scrollRectToVisible: two non-nullable struct pointers at offsets 8 and 16, 24
     * bytes.
     */
    public static final class RemoteFrameScrollRectToVisibleParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RectF rect;
        public ScrollIntoViewParams scrollIntoViewParams;

        public RemoteFrameScrollRectToVisibleParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameScrollRectToVisibleParams() {
            this(0);
        }

        public static RemoteFrameScrollRectToVisibleParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameScrollRectToVisibleParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameScrollRectToVisibleParams(mainDataHeader.elementsOrVersion);
                // rect is read first and scrollIntoViewParams second; each gets its own nested
                // Decoder.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.rect = RectF.decode(decoder1);
                Decoder decoder2 = decoder0.readPointer(16, false);
                result.scrollIntoViewParams = ScrollIntoViewParams.decode(decoder2);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameScrollRectToVisibleParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.rect, 8, false);
            // Writes the two pointers at the offsets decode reads, rect before
            // scrollIntoViewParams.
            encoder0.encode(this.scrollIntoViewParams, 16, false);
        }
    }

    /**
     * Params for didStartLoading: an empty 8-byte struct.
     */
    public static final class RemoteFrameDidStartLoadingParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameDidStartLoadingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDidStartLoadingParams() {
            this(0);
        }

        public static RemoteFrameDidStartLoadingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDidStartLoadingParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Header validation only.
                result = new RemoteFrameDidStartLoadingParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDidStartLoadingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for didStopLoading: an empty 8-byte struct.
     */
    public static final class RemoteFrameDidStopLoadingParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameDidStopLoadingParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDidStopLoadingParams() {
            this(0);
        }

        public static RemoteFrameDidStopLoadingParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDidStopLoadingParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Header validation only.
                result = new RemoteFrameDidStopLoadingParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDidStopLoadingParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for intrinsicSizingInfoOfChildChanged: one nested struct pointer, 16 bytes.
     */
    public static final class RemoteFrameIntrinsicSizingInfoOfChildChangedParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public IntrinsicSizingInfo intrinsicSizingInfo;

        public RemoteFrameIntrinsicSizingInfoOfChildChangedParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameIntrinsicSizingInfoOfChildChangedParams() {
            this(0);
        }

        public static RemoteFrameIntrinsicSizingInfoOfChildChangedParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameIntrinsicSizingInfoOfChildChangedParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameIntrinsicSizingInfoOfChildChangedParams(mainDataHeader.elementsOrVersion);
                // A null pointer here fails the decode before the nested IntrinsicSizingInfo is
                // read.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.intrinsicSizingInfo = IntrinsicSizingInfo.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameIntrinsicSizingInfoOfChildChangedParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.intrinsicSizingInfo, 8, false);
        }
    }

    /**
     * Params for didSetFramePolicyHeaders: an int at offset 8 padded to a full slot and an array
     * pointer at offset 16, which gives 24 bytes.
     */
    public static final class RemoteFrameDidSetFramePolicyHeadersParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public int sandboxFlags;
        public ParsedPermissionsPolicyDeclaration[] permissionsPolicyDeclarations;

        public RemoteFrameDidSetFramePolicyHeadersParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDidSetFramePolicyHeadersParams() {
            this(0);
        }

        public static RemoteFrameDidSetFramePolicyHeadersParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDidSetFramePolicyHeadersParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameDidSetFramePolicyHeadersParams(mainDataHeader.elementsOrVersion);
                int _int0 = decoder0.readInt(8);
                // The raw flags int must pass WebSandboxFlags.validate before fromInt converts it.
                WebSandboxFlags.validate(_int0);
                result.sandboxFlags = WebSandboxFlags.fromInt(_int0);
                Decoder decoder1 = decoder0.readPointer(16, false);
                // Expected length -1 accepts any element count; elementsOrVersion then holds that
                // count and sizes the Java array.
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.permissionsPolicyDeclarations = new ParsedPermissionsPolicyDeclaration[si.elementsOrVersion];
                // Each array element is an 8-byte pointer following the 8-byte array header.
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    // For 3 declarations the element pointers sit at 8, 16 and 24 inside the array
                    // block; each is read as non-nullable, so no entry in the resulting Java array
                    // is null.
                    Decoder decoder2 = decoder1.readPointer(i0 * 8 + 8, false);
                    result.permissionsPolicyDeclarations[i0] = ParsedPermissionsPolicyDeclaration.decode(decoder2);
                }
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDidSetFramePolicyHeadersParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.sandboxFlags, 8);
            ParsedPermissionsPolicyDeclaration[] arr = this.permissionsPolicyDeclarations;
            if (arr != null) {
                // encodePointerArray writes an array header sized for arr.length pointers at
                // offset 16 and returns an encoder for that array block.
                Encoder encoder1 = encoder0.encodePointerArray(arr.length, 16, -1);
                for (int i0 = 0; i0 < this.permissionsPolicyDeclarations.length; i0++) {
                    // Element i0 goes at i0 * 8 + 8, the same positions decode reads each pointer
                    // from.
                    encoder1.encode(this.permissionsPolicyDeclarations[i0], i0 * 8 + 8, false);
                }
            } else {
                encoder0.encodeNullPointer(16, false);
            }
        }
    }

    /**
     * Params for didUpdateFramePolicy: one nested FramePolicy pointer, 16 bytes.
     */
    public static final class RemoteFrameDidUpdateFramePolicyParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FramePolicy framePolicy;

        public RemoteFrameDidUpdateFramePolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDidUpdateFramePolicyParams() {
            this(0);
        }

        public static RemoteFrameDidUpdateFramePolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDidUpdateFramePolicyParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameDidUpdateFramePolicyParams(mainDataHeader.elementsOrVersion);
                // Required pointer at offset 8 into the nested FramePolicy struct.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.framePolicy = FramePolicy.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDidUpdateFramePolicyParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.framePolicy, 8, false);
        }
    }

    /**
     * Params for updateOpener: a FrameToken union stored inline in the 16 bytes after the header,
     * so 8 + 16 = 24 bytes with a single field.
     */
    public static final class RemoteFrameUpdateOpenerParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameToken opener;

        public RemoteFrameUpdateOpenerParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameUpdateOpenerParams() {
            this(0);
        }

        public static RemoteFrameUpdateOpenerParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameUpdateOpenerParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameUpdateOpenerParams(mainDataHeader.elementsOrVersion);
                // FrameToken.decode reads the union in place at offset 8 of decoder0 instead of
                // following a pointer, so no readPointer or nested Decoder is involved.
                result.opener = FrameToken.decode(decoder0, 8);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameUpdateOpenerParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            // Writes the union in place at offset 8, the position decode reads it from.
            encoder0.encode(this.opener, 8, true);
        }
    }

    /**
     * Params for detachAndDispose: an empty 8-byte struct.
     */
    public static final class RemoteFrameDetachAndDisposeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameDetachAndDisposeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDetachAndDisposeParams() {
            this(0);
        }

        public static RemoteFrameDetachAndDisposeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDetachAndDisposeParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Header validation only.
                result = new RemoteFrameDetachAndDisposeParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDetachAndDisposeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for enableAutoResize: two non-nullable Size pointers at offsets 8 and 16, 24 bytes.
     */
    public static final class RemoteFrameEnableAutoResizeParams extends Struct {
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public Size minSize;
        public Size maxSize;

        public RemoteFrameEnableAutoResizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameEnableAutoResizeParams() {
            this(0);
        }

        public static RemoteFrameEnableAutoResizeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameEnableAutoResizeParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameEnableAutoResizeParams(mainDataHeader.elementsOrVersion);
                // minSize is read from offset 8 and maxSize from offset 16, each through its own
                // nested Decoder.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.minSize = Size.decode(decoder1);
                Decoder decoder2 = decoder0.readPointer(16, false);
                result.maxSize = Size.decode(decoder2);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameEnableAutoResizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.minSize, 8, false);
            // Offsets mirror decode; swapping them would exchange the two sizes on the receiving
            // side.
            encoder0.encode(this.maxSize, 16, false);
        }
    }

    /**
     * Params for disableAutoResize: an empty 8-byte struct.
     */
    public static final class RemoteFrameDisableAutoResizeParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameDisableAutoResizeParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDisableAutoResizeParams() {
            this(0);
        }

        public static RemoteFrameDisableAutoResizeParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDisableAutoResizeParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Header validation only.
                result = new RemoteFrameDisableAutoResizeParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDisableAutoResizeParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Params for didUpdateVisualProperties: one RenderFrameMetadata pointer, 16 bytes.
     */
    public static final class RemoteFrameDidUpdateVisualPropertiesParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public RenderFrameMetadata renderFrameMetadata;

        public RemoteFrameDidUpdateVisualPropertiesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameDidUpdateVisualPropertiesParams() {
            this(0);
        }

        public static RemoteFrameDidUpdateVisualPropertiesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameDidUpdateVisualPropertiesParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameDidUpdateVisualPropertiesParams(mainDataHeader.elementsOrVersion);
                // The metadata struct is required; a null pointer fails decoding.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.renderFrameMetadata = RenderFrameMetadata.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameDidUpdateVisualPropertiesParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.renderFrameMetadata, 8, false);
        }
    }

    /**
     * Params for setFrameSinkId: one FrameSinkId pointer, 16 bytes.
     */
    public static final class RemoteFrameSetFrameSinkIdParams extends Struct {
        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
        public FrameSinkId frameSinkId;

        public RemoteFrameSetFrameSinkIdParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameSetFrameSinkIdParams() {
            this(0);
        }

        public static RemoteFrameSetFrameSinkIdParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameSetFrameSinkIdParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                result = new RemoteFrameSetFrameSinkIdParams(mainDataHeader.elementsOrVersion);
                // Required pointer at offset 8 into the nested FrameSinkId struct.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.frameSinkId = FrameSinkId.decode(decoder1);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameSetFrameSinkIdParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
            encoder0.encode(this.frameSinkId, 8, false);
        }
    }

    /**
     * Params for childProcessGone, ordinal 31: an empty 8-byte struct.
     */
    public static final class RemoteFrameChildProcessGoneParams extends Struct {
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public RemoteFrameChildProcessGoneParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public RemoteFrameChildProcessGoneParams() {
            this(0);
        }

        public static RemoteFrameChildProcessGoneParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                RemoteFrameChildProcessGoneParams result;
                DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
                // Header validation only; the Stub discards this result and calls
                // childProcessGone.
                result = new RemoteFrameChildProcessGoneParams(mainDataHeader.elementsOrVersion);
                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static RemoteFrameChildProcessGoneParams decodeMessage(Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }
}
