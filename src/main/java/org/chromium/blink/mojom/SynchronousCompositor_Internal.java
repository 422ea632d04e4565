/*
 * Binds a compositor interface to a message pipe, turning each Java method call into an encoded
 * message and each incoming message back into a call. Proxy packs the call arguments into a params
 * struct and hands it, with a header carrying the method ordinal, to the pipe's receiver. Stub
 * goes the other way: it checks the header, picks a params struct by ordinal, decodes the payload
 * and calls the implementation. For the four calls that return data, a ProxyToResponder object on
 * the receiving side encodes the reply with the request id, and a ForwardToCallback object on the
 * calling side decodes that reply and invokes the caller's callback. Both ends must agree on the
 * ordinal constants and the byte offsets used by every params struct's encode and decode.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.PointF;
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
import org.chromium.mojo_base.mojom.WritableSharedMemoryRegion;
import org.chromium.viz.mojom.BeginFrameArgs;
import org.chromium.viz.mojom.CompositorFrame;
import org.chromium.viz.mojom.CompositorFrameMetadata;
import org.chromium.viz.mojom.FrameTimingDetails;
import org.chromium.viz.mojom.HitTestRegionList;
import org.chromium.viz.mojom.LocalSurfaceId;
import org.chromium.viz.mojom.ReturnedResource;

/**
 * Holds the proxy, stub, reply adapters and params structs for one interface; the instance
 * constructor is never needed because every member used elsewhere is static or a nested class.
 */
class SynchronousCompositor_Internal {
    /**
     * Factory that the bindings use to create a Stub around a local implementation or a Proxy
     * around a pipe receiver; it is also passed to the interface control helpers so they can
     * report the name and version.
     */
    public static final Interface.Manager<SynchronousCompositor, SynchronousCompositor.Proxy> MANAGER =
            new Interface.Manager<SynchronousCompositor, SynchronousCompositor.Proxy>() {
                @Override
                public Stub buildStub(Core core, SynchronousCompositor impl) {
                    return new Stub(core, impl);
                }

                @Override
                public Proxy buildProxy(Core core, MessageReceiverWithResponder receiver) {
                    return new Proxy(core, receiver);
                }

                @Override
                public int getVersion() {
                    // Reports the single interface version defined below; control messages that
                    // query the version are answered from this value.
                    return VERSION;
                }

                @Override
                public String getName() {
                    // The fully qualified interface name; both ends of a pipe identify the
                    // interface by this string, so changing it breaks the connection with any peer
                    // that still uses the old one.
                    return "blink.mojom.SynchronousCompositor";
                }

                @Override
                public SynchronousCompositor[] buildArray(int size) {
                    // Lets generic binding code allocate typed arrays of the interface without
                    // knowing its concrete class.
                    return new SynchronousCompositor[size];
                }
            };

    /**
     * Only version 0 exists, matching the single entry in every params struct's VERSION_ARRAY.
     */
    private static final int VERSION = 0;

    public SynchronousCompositor_Internal() {}

    /**
     * Caller-side view of the interface; each method builds one params struct, serializes it
     * together with a header and passes it to the pipe receiver held by the proxy handler, so
     * calls go out in the order they are made.
     */
    public static final class Proxy extends Interface.AbstractProxy
            implements SynchronousCompositor.Proxy {

        public Proxy(Core core, MessageReceiverWithResponder receiver) {
            super(core, receiver);
        }

        @Override
        public void setActive(
                boolean paused) {
            // The paused flag travels in the struct and under the ordinal named for
            // begin-frame-source pausing, and the Stub dispatches that ordinal back to setActive,
            // so the two ends stay matched.
            SynchronousCompositorSetBeginFrameSourcePausedParams _message =
                    new SynchronousCompositorSetBeginFrameSourcePausedParams();

            _message.paused = paused;
            // The header carries only the ordinal and no flags, so no reply is expected and the
            // receiving Stub routes it through accept rather than acceptWithResponder.
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.SET_BEGIN_FRAME_SOURCE_PAUSED_ORDINAL)));
        }

        @Override
        public void demandDrawSw(
                SyncCompositorDemandDrawSwParams drawParams, DemandDrawSw_Response callback) {
            // Request-response call: the header gets flags 1 and request id 0L, and a
            // ForwardToCallback wrapping the callback is registered as the responder for the
            // reply.
            SynchronousCompositorDemandDrawSwParams _message =
                    new SynchronousCompositorDemandDrawSwParams();

            _message.drawParams = drawParams;
            // Using acceptWithResponder instead of accept is what ties the later reply message to
            // the callback; with plain accept the callback would never run.
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.DEMAND_DRAW_SW_ORDINAL,
                                    1, 0L)),
                    new SynchronousCompositorDemandDrawSwResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void demandDrawHw(
                SyncCompositorDemandDrawHwParams drawParams, DemandDrawHw_Response callback) {
            // Same request-response pattern as demandDrawSw: flags 1, request id 0L, and a
            // ForwardToCallback that decodes the hardware draw reply.
            SynchronousCompositorDemandDrawHwParams _message =
                    new SynchronousCompositorDemandDrawHwParams();

            _message.drawParams = drawParams;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.DEMAND_DRAW_HW_ORDINAL,
                                    1, 0L)),
                    new SynchronousCompositorDemandDrawHwResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void setMemoryPolicy(
                int policy) {
            // One-way call; the policy travels as a plain int at offset 8 of its params struct, so
            // any int value passes through unchanged.
            SynchronousCompositorSetMemoryPolicyParams _message =
                    new SynchronousCompositorSetMemoryPolicyParams();

            _message.policy = policy;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.SET_MEMORY_POLICY_ORDINAL)));
        }

        @Override
        public void setScrollOffset(
                PointF scrollOffset) {
            // One-way call; the offset point is encoded as a non-nullable pointer, so it must be
            // present in the decoded message.
            SynchronousCompositorSetScrollParams _message =
                    new SynchronousCompositorSetScrollParams();

            _message.scrollOffset = scrollOffset;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.SET_SCROLL_OFFSET_ORDINAL)));
        }

        @Override
        public void computeScroll() {
            // Sends a header-only struct of 8 bytes, so the message carries nothing but the
            // ordinal; the Stub maps that ordinal back to computeScroll.
            SynchronousCompositorZeroSharedMemoryParams _message =
                    new SynchronousCompositorZeroSharedMemoryParams();

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.COMPUTE_SCROLL_ORDINAL)));
        }

        @Override
        public void beginFrame(
                BeginFrameArgs args,
                Map<Integer, FrameTimingDetails> timings) {
            // One-way call carrying both the frame arguments and a map of timing details; the map
            // is flattened into parallel key and value arrays by the params struct's encode.
            SynchronousCompositorBeginFrameParams _message =
                    new SynchronousCompositorBeginFrameParams();

            _message.args = args;
            _message.timings = timings;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.BEGIN_FRAME_ORDINAL)));
        }

        @Override
        public void setSharedMemory(
                WritableSharedMemoryRegion region, SetSharedMemory_Response callback) {
            // Request-response call; the reply, decoded by the SetSharedMemory ForwardToCallback,
            // reports a success flag and updated renderer params.
            SynchronousCompositorSetSharedMemoryParams _message =
                    new SynchronousCompositorSetSharedMemoryParams();

            _message.region = region;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.SET_SHARED_MEMORY_ORDINAL,
                                    1, 0L)),
                    new SynchronousCompositorSetSharedMemoryResponseParamsForwardToCallback(
                            callback));
        }

        @Override
        public void reclaimResources(
                int layerTreeFrameSinkId, ReturnedResource[] resources) {
            // One-way call; the resources array is written as an array of pointers, one per
            // element, after the sink id.
            SynchronousCompositorReclaimResourcesParams _message =
                    new SynchronousCompositorReclaimResourcesParams();

            _message.layerTreeFrameSinkId = layerTreeFrameSinkId;
            _message.resources = resources;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.RECLAIM_RESOURCES_ORDINAL)));
        }

        @Override
        public void zoomBy(float pageScaleDelta, Point anchor, ZoomBy_Response callback) {
            // Request-response call; the scale delta is stored inline as a float and the anchor as
            // a pointer, and the reply carries updated renderer params.
            SynchronousCompositorZoomByParams _message = new SynchronousCompositorZoomByParams();

            _message.pageScaleDelta = pageScaleDelta;
            _message.anchor = anchor;
            getProxyHandler().getMessageReceiver().acceptWithResponder(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.ZOOM_BY_ORDINAL,
                                    1, 0L)),
                    new SynchronousCompositorZoomByResponseParamsForwardToCallback(callback));
        }

        @Override
        public void reset() {
            // Sends a header-only struct, like computeScroll; only the ordinal distinguishes the
            // two on the wire.
            SynchronousCompositorWillSkipDrawParams _message =
                    new SynchronousCompositorWillSkipDrawParams();

            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.RESET_ORDINAL)));
        }

        @Override
        public void demandDrawHwAsync(
                SyncCompositorDemandDrawHwParams drawParams) {
            // One-way variant of the hardware draw: same draw params struct layout as
            // demandDrawHw, but with no flags and no callback, so no reply is routed back.
            SynchronousCompositorDemandDrawHwAsyncParams _message =
                    new SynchronousCompositorDemandDrawHwAsyncParams();

            _message.drawParams = drawParams;
            getProxyHandler().getMessageReceiver().accept(
                    _message.serializeWithHeader(
                            getProxyHandler().getCore(),
                            new org.chromium.mojo.bindings.MessageHeader(
                                    SynchronousCompositor_Internal.DEMAND_DRAW_HW_ASYNC_ORDINAL)));
        }
    }

    /**
     * Receiving side; it owns the implementation and turns each incoming message into one method
     * call on it, returning false for anything it cannot validate, decode or recognize.
     */
    public static final class Stub
            extends org.chromium.mojo.bindings.Interface.Stub<SynchronousCompositor> {

        public Stub(Core core, SynchronousCompositor impl) {
            super(core, impl);
        }

        /**
         * Handles messages that expect no reply: control messages at -2 and the eight one-way
         * ordinals; a request-response ordinal arriving here falls to the default case and is
         * rejected.
         */
        @Override
        public boolean accept(Message message) {
            try {
                // Exposes the header and payload separately; the payload is what each params
                // struct deserializes from.
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires the flags to equal 0, or 4 when bit 4 is set, so any message carrying
                // the reply-expected bit 1 that proxies set on request-response calls fails
                // validation here.
                if (!header.validateHeader(header.hasFlag(4) ? 4 : 0)) {
                    return false;
                }
                // Dispatch is by ordinal only; adding a method needs a new case here or in
                // acceptWithResponder with an ordinal matching the peer.
                switch (header.getType()) {
                    // Interface control message without a response.
                    case -2:
                        // Control messages on a pipe without a reply are handed to the shared
                        // helper together with MANAGER.
                        return InterfaceControlMessagesHelper.handleRunOrClosePipe(
                                MANAGER, messageWithHeader);
                    case SynchronousCompositor_Internal.DEMAND_DRAW_HW_ASYNC_ORDINAL: {
                        // Decoding happens before the implementation is called, so a malformed
                        // payload throws DeserializationException and the call is never made.
                        SynchronousCompositorDemandDrawHwAsyncParams data =
                                SynchronousCompositorDemandDrawHwAsyncParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .demandDrawHwAsync(data.drawParams);
                        return true;
                    }
                    case SynchronousCompositor_Internal.RESET_ORDINAL: {
                        // The decoded struct has no fields, but deserializing it still validates
                        // the struct header before reset is called.
                        SynchronousCompositorWillSkipDrawParams data =
                                SynchronousCompositorWillSkipDrawParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .reset();
                        return true;
                    }
                    case SynchronousCompositor_Internal.COMPUTE_SCROLL_ORDINAL: {
                        // Header-only struct again; decoding only checks its 8-byte data header
                        // before computeScroll runs.
                        SynchronousCompositorZeroSharedMemoryParams data =
                                SynchronousCompositorZeroSharedMemoryParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .computeScroll();
                        return true;
                    }
                    case SynchronousCompositor_Internal.BEGIN_FRAME_ORDINAL: {
                        // The timings map arrives rebuilt as a HashMap by the struct's decode, so
                        // the implementation receives a fresh map keyed by the decoded ints.
                        SynchronousCompositorBeginFrameParams data =
                                SynchronousCompositorBeginFrameParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .beginFrame(data.args, data.timings);
                        return true;
                    }
                    case SynchronousCompositor_Internal.RECLAIM_RESOURCES_ORDINAL: {
                        // The resources array has one decoded element per pointer in the received
                        // array, in wire order.
                        SynchronousCompositorReclaimResourcesParams data =
                                SynchronousCompositorReclaimResourcesParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .reclaimResources(data.layerTreeFrameSinkId, data.resources);
                        return true;
                    }
                    case SynchronousCompositor_Internal.SET_SCROLL_OFFSET_ORDINAL: {
                        // A missing scroll offset pointer fails decoding, so the implementation is
                        // only called with a decoded point.
                        SynchronousCompositorSetScrollParams data =
                                SynchronousCompositorSetScrollParams.deserialize(messageWithHeader.getPayload());

                                ((SynchronousCompositor) getImpl())
                                .setScrollOffset(data.scrollOffset);
                        return true;
                    }
                    case SynchronousCompositor_Internal.SET_MEMORY_POLICY_ORDINAL: {
                        // The int is passed through as decoded, with no range check in this code.
                        SynchronousCompositorSetMemoryPolicyParams data =
                                SynchronousCompositorSetMemoryPolicyParams.deserialize(messageWithHeader.getPayload());

                                ((SynchronousCompositor) getImpl())
                                .setMemoryPolicy(data.policy);
                        return true;
                    }
                    case SynchronousCompositor_Internal.SET_BEGIN_FRAME_SOURCE_PAUSED_ORDINAL: {
                        // Dispatches the begin-frame-source-paused ordinal to setActive with the
                        // decoded flag, mirroring Proxy.setActive.
                        SynchronousCompositorSetBeginFrameSourcePausedParams data =
                                SynchronousCompositorSetBeginFrameSourcePausedParams.deserialize(messageWithHeader.getPayload());
                        ((SynchronousCompositor) getImpl()).setActive(
                                data.paused);
                        return true;
                    }
                    default:
                        // Unknown ordinals are rejected so the bindings can treat the message as
                        // unhandled instead of silently dropping it.
                        return false;
                }
            } catch (DeserializationException e) {
                // Decoding errors are printed to standard error and reported as an unhandled
                // message; the implementation is not called.
                System.err.println(e.toString());
                return false;
            }
        }

        /**
         * Handles messages that need a reply: control messages at -1 and the four request-response
         * ordinals, each wrapping the responder and the request id in a ProxyToResponder passed to
         * the implementation as its callback.
         */
        @Override
        public boolean acceptWithResponder(
                Message message,
                MessageReceiver responder) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                MessageHeader header = messageWithHeader.getHeader();
                // Requires flags 1, or 5 when bit 4 is set, which matches the flags value 1 the
                // Proxy puts on request-response calls.
                if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
                    return false;
                }
                switch (header.getType()) {
                    // Interface control message expecting a response.
                    case -1: {
                        // Control messages that expect a reply are answered by the shared helper,
                        // which needs the core to build the reply.
                        return InterfaceControlMessagesHelper.handleRun(
                                getCore(),
                                MANAGER, messageWithHeader, responder);
                    }
                    case SynchronousCompositor_Internal.ZOOM_BY_ORDINAL: {
                        // The request id is read from the incoming header and stored in the
                        // responder object so the reply can be matched to this request.
                        SynchronousCompositorZoomByParams data =
                                SynchronousCompositorZoomByParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .zoomBy(data.pageScaleDelta, data.anchor, new SynchronousCompositorZoomByResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case SynchronousCompositor_Internal.SET_SHARED_MEMORY_ORDINAL: {
                        // The shared memory region is decoded as a non-nullable pointer, so a
                        // message without one never reaches the implementation.
                        SynchronousCompositorSetSharedMemoryParams data =
                                SynchronousCompositorSetSharedMemoryParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .setSharedMemory(data.region, new SynchronousCompositorSetSharedMemoryResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case SynchronousCompositor_Internal.DEMAND_DRAW_HW_ORDINAL: {
                        // Same pattern as zoomBy; the implementation may invoke the callback
                        // later, since the responder and request id are held by the callback
                        // object.
                        SynchronousCompositorDemandDrawHwParams data =
                                SynchronousCompositorDemandDrawHwParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .demandDrawHw(data.drawParams, new SynchronousCompositorDemandDrawHwResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    case SynchronousCompositor_Internal.DEMAND_DRAW_SW_ORDINAL: {
                        // The software draw reply will carry renderer params, a result code and
                        // optional frame metadata, encoded by the matching ProxyToResponder.
                        SynchronousCompositorDemandDrawSwParams data =
                                SynchronousCompositorDemandDrawSwParams.deserialize(messageWithHeader.getPayload());
                                ((SynchronousCompositor) getImpl())
                                .demandDrawSw(data.drawParams, new SynchronousCompositorDemandDrawSwResponseParamsProxyToResponder(
                                        getCore(), responder, header.getRequestId()));
                        return true;
                    }
                    default:
                        // Unknown ordinals, including one-way ordinals sent with the reply flag,
                        // are not handled.
                        return false;
                }
            } catch (DeserializationException e) {
                System.err.println(e.toString());
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for the hardware draw; calling it encodes the reply and sends
     * it back through the responder received with the request.
     */
    public static class SynchronousCompositorDemandDrawHwResponseParamsProxyToResponder
            implements SynchronousCompositor.DemandDrawHw_Response {
        public final Core core;
        public final MessageReceiver receiver;
        /**
         * Copied from the request header; the reply header repeats it so the caller's side can
         * pair the reply with its pending callback.
         */
        public final long requestId;

        public SynchronousCompositorDemandDrawHwResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        /**
         * The Integer arguments are assigned into int struct fields, so they are unboxed on
         * assignment.
         */
        @Override
        public void call(
                SyncCompositorCommonRendererParams rendererParams,
                Integer result,
                Integer status,
                LocalSurfaceId surfaceId,
                CompositorFrame frame,
                HitTestRegionList hitTestRegions) {
            SynchronousCompositorDemandDrawHwResponseParams _response =
                    new SynchronousCompositorDemandDrawHwResponseParams();
            _response.rendererParams = rendererParams;
            _response.result = result;
            _response.status = status;
            _response.surfaceId = surfaceId;
            _response.frame = frame;
            _response.hitTestRegions = hitTestRegions;
            // Reply header uses the request's ordinal, flags 6 and the saved request id; the
            // calling side's ForwardToCallback checks for exactly that ordinal and flags value.
            ServiceMessage _message = _response.serializeWithHeader(
                    core,
                    new MessageHeader(SynchronousCompositor_Internal.DEMAND_DRAW_HW_ORDINAL,
                            6, requestId));
            // The reply is sent with plain accept because no further response is expected to it.
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver registered with the request; when the reply message arrives it is
     * decoded and the stored callback is invoked with its fields.
     */
    public static class SynchronousCompositorDemandDrawHwResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        /**
         * The callback supplied to Proxy.demandDrawHw; it runs at most once per accepted reply
         * message.
         */
        public final SynchronousCompositor.DemandDrawHw_Response mCallback;

        public SynchronousCompositorDemandDrawHwResponseParamsForwardToCallback(
                SynchronousCompositor.DemandDrawHw_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects any message whose ordinal is not the hardware draw ordinal or whose
                // flags are not 6, which is what the ProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(
                        SynchronousCompositor_Internal.DEMAND_DRAW_HW_ORDINAL,
                        6)) {
                    return false;
                }
                // Nullable surface id, frame and hit test regions decode to null when absent, and
                // are passed to the callback as null.
                SynchronousCompositorDemandDrawHwResponseParams response =
                        SynchronousCompositorDemandDrawHwResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.rendererParams, response.result, response.status, response.surfaceId, response.frame, response.hitTestRegions);
                return true;
            } catch (DeserializationException e) {
                // A malformed reply returns false and the callback is not invoked; unlike the
                // Stub, nothing is printed.
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for the software draw; it builds the reply struct from its
     * three arguments and sends it under the software draw ordinal.
     */
    public static class SynchronousCompositorDemandDrawSwResponseParamsProxyToResponder
            implements SynchronousCompositor.DemandDrawSw_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SynchronousCompositorDemandDrawSwResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                SyncCompositorCommonRendererParams rendererParams,
                Integer result,
                CompositorFrameMetadata metadata) {
            SynchronousCompositorDemandDrawSwResponseParams _response =
                    new SynchronousCompositorDemandDrawSwResponseParams();
            _response.rendererParams = rendererParams;
            _response.result = result;
            _response.metadata = metadata;
            // Flags 6 and the saved request id, matching what the software draw ForwardToCallback
            // validates.
            ServiceMessage _message = _response.serializeWithHeader(
                    core,
                    new MessageHeader(SynchronousCompositor_Internal.DEMAND_DRAW_SW_ORDINAL,
                            6, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the software draw reply; it validates ordinal and flags, decodes
     * the reply struct, and passes its three fields to the stored callback.
     */
    public static class SynchronousCompositorDemandDrawSwResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        public final SynchronousCompositor.DemandDrawSw_Response mCallback;

        public SynchronousCompositorDemandDrawSwResponseParamsForwardToCallback(
                SynchronousCompositor.DemandDrawSw_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Must check the software draw ordinal; a reply for another method with flags 6 is
                // rejected here.
                if (!messageWithHeader.getHeader().validateHeader(
                        SynchronousCompositor_Internal.DEMAND_DRAW_SW_ORDINAL,
                        6)) {
                    return false;
                }
                SynchronousCompositorDemandDrawSwResponseParams response =
                        SynchronousCompositorDemandDrawSwResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.rendererParams, response.result, response.metadata);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for setting shared memory; its Boolean argument becomes the
     * struct's boolean success field.
     */
    public static class SynchronousCompositorSetSharedMemoryResponseParamsProxyToResponder
            implements SynchronousCompositor.SetSharedMemory_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SynchronousCompositorSetSharedMemoryResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                Boolean result,
                SyncCompositorCommonRendererParams rendererParams) {
            SynchronousCompositorSetSharedMemoryResponseParams _response =
                    new SynchronousCompositorSetSharedMemoryResponseParams();
            // The callback parameter is named result but is stored as success, the field the reply
            // struct encodes at byte 8, bit 0.
            _response.success = result;
            _response.rendererParams = rendererParams;
            ServiceMessage _message = _response.serializeWithHeader(
                    core,
                    new MessageHeader(SynchronousCompositor_Internal.SET_SHARED_MEMORY_ORDINAL,
                            6, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the shared memory reply; it forwards the decoded success flag and
     * renderer params to the stored callback.
     */
    public static class SynchronousCompositorSetSharedMemoryResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        public final SynchronousCompositor.SetSharedMemory_Response mCallback;

        public SynchronousCompositorSetSharedMemoryResponseParamsForwardToCallback(
                SynchronousCompositor.SetSharedMemory_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Same validation rule as the other reply receivers: this method's ordinal with
                // flags 6.
                if (!messageWithHeader.getHeader().validateHeader(
                        SynchronousCompositor_Internal.SET_SHARED_MEMORY_ORDINAL,
                        6)) {
                    return false;
                }
                SynchronousCompositorSetSharedMemoryResponseParams response =
                        SynchronousCompositorSetSharedMemoryResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.success, response.rendererParams);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Implementation-side callback for zoomBy; the reply holds only the updated renderer params.
     */
    public static class SynchronousCompositorZoomByResponseParamsProxyToResponder
            implements SynchronousCompositor.ZoomBy_Response {
        public final Core core;
        public final MessageReceiver receiver;
        public final long requestId;

        public SynchronousCompositorZoomByResponseParamsProxyToResponder(
                Core core, MessageReceiver receiver, long requestId) {
            this.core = core;
            this.receiver = receiver;
            this.requestId = requestId;
        }

        @Override
        public void call(
                SyncCompositorCommonRendererParams rendererParams) {
            SynchronousCompositorZoomByResponseParams _response =
                    new SynchronousCompositorZoomByResponseParams();
            _response.rendererParams = rendererParams;
            // Uses the zoom ordinal, flags 6 and the request id saved from the incoming header.
            ServiceMessage _message = _response.serializeWithHeader(
                    core,
                    new MessageHeader(SynchronousCompositor_Internal.ZOOM_BY_ORDINAL,
                            6, requestId));
            receiver.accept(_message);
        }
    }

    /**
     * Caller-side receiver for the zoomBy reply; after validation and decoding it passes the
     * renderer params to the stored callback.
     */
    public static class SynchronousCompositorZoomByResponseParamsForwardToCallback
            extends
                org.chromium.mojo.bindings.SideEffectFreeCloseable
            implements
                org.chromium.mojo.bindings.MessageReceiver {
        public final SynchronousCompositor.ZoomBy_Response mCallback;

        public SynchronousCompositorZoomByResponseParamsForwardToCallback(
                SynchronousCompositor.ZoomBy_Response callback) {
            this.mCallback = callback;
        }

        @Override
        public boolean accept(Message message) {
            try {
                ServiceMessage messageWithHeader = message.asServiceMessage();
                // Rejects replies whose ordinal or flags differ from what the zoom
                // ProxyToResponder writes.
                if (!messageWithHeader.getHeader().validateHeader(
                        SynchronousCompositor_Internal.ZOOM_BY_ORDINAL,
                        6)) {
                    return false;
                }
                SynchronousCompositorZoomByResponseParams response =
                        SynchronousCompositorZoomByResponseParams.deserialize(
                                messageWithHeader.getPayload());
                mCallback.call(
                        response.rendererParams);
                return true;
            } catch (DeserializationException e) {
                return false;
            }
        }
    }

    /**
     * Reply struct for zoomBy: an 8-byte data header followed by one 8-byte pointer, giving the 16
     * bytes below.
     */
    public static final class SynchronousCompositorZoomByResponseParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        /**
         * Only version 0 is listed, so readAndValidateDataHeader accepts a header whose size and
         * version fit this single entry.
         */
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Updated sync compositor common renderer params.
         */
        public SyncCompositorCommonRendererParams rendererParams;

        public SynchronousCompositorZoomByResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorZoomByResponseParams() {
            this(0);
        }

        /**
         * A null decoder, as returned by readPointer for an absent nullable pointer, yields a null
         * struct rather than an error, which is how optional nested fields come back as null.
         */
        public static SynchronousCompositorZoomByResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            // Nesting depth is tracked while nested structs are decoded; the finally block
            // restores it even when decoding throws.
            decoder0.increaseStackDepth();
            try {
                // The version read from the received header is kept in the new struct through the
                // version constructor.
                SynchronousCompositorZoomByResponseParams result =
                        new SynchronousCompositorZoomByResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Offset 8 is the first byte after the data header; false marks the pointer
                // non-nullable, so a null pointer here makes decoding throw
                // DeserializationException.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.rendererParams =
                        SyncCompositorCommonRendererParams.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorZoomByResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes this struct's data header, size 16 and version 0, and returns an encoder
            // whose offsets are relative to the struct start, matching the offsets decode reads.
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Offset and nullability must stay identical to decode; changing one side alone breaks
            // messages in both directions.
            encoder0.encode(rendererParams, 8, false);
        }
    }

    /**
     * Request struct for zoomBy: header, then the float, then the anchor pointer.
     */
    public static final class SynchronousCompositorZoomByParams extends Struct {

        /**
         * Layout: 8-byte header, float at 8 taking 4 bytes, 4 bytes of padding so the pointer is
         * 8-byte aligned at 16, pointer ending at 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public float pageScaleDelta;
        /**
         * The location to zoom around.
         */
        public Point anchor;

        public SynchronousCompositorZoomByParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorZoomByParams() {
            this(0);
        }

        public static SynchronousCompositorZoomByParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorZoomByParams result =
                        new SynchronousCompositorZoomByParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Floats are stored inline, so the value needs no pointer and cannot be null.
                result.pageScaleDelta = decoder0.readFloat(8);

                // The anchor is non-nullable, so a message without it fails decoding.
                Decoder decoder1 = decoder0.readPointer(16, false);
                result.anchor =
                        Point.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorZoomByParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Must write at offset 8 to match readFloat(8) in decode.
            encoder0.encode(pageScaleDelta, 8);

            encoder0.encode(anchor, 16, false);
        }
    }

    /**
     * Reply struct for setting shared memory: a boolean packed in a byte, then a pointer to the
     * renderer params.
     */
    public static final class SynchronousCompositorSetSharedMemoryResponseParams extends Struct {

        /**
         * Layout: header 8 bytes, boolean at byte 8 bit 0, padding to 16, pointer at 16 to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Indicates if setting shared memory succeeded.
         */
        public boolean success;
        /**
         * Updated sync compositor common renderer params.
         */
        public SyncCompositorCommonRendererParams rendererParams;

        public SynchronousCompositorSetSharedMemoryResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorSetSharedMemoryResponseParams() {
            this(0);
        }

        public static SynchronousCompositorSetSharedMemoryResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorSetSharedMemoryResponseParams result =
                        new SynchronousCompositorSetSharedMemoryResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Reads bit 0 of byte 8; other booleans added later could share the same byte at
                // other bits.
                result.success = decoder0.readBoolean(8, 0);

                Decoder decoder1 = decoder0.readPointer(16, false);
                result.rendererParams =
                        SyncCompositorCommonRendererParams.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorSetSharedMemoryResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // Writes the flag into bit 0 of byte 8, mirroring readBoolean(8, 0).
            encoder0.encode(success, 8, 0);

            encoder0.encode(rendererParams, 16, false);
        }
    }

    /**
     * Reply struct for the hardware draw; only the renderer params pointer is required, and the
     * surface id, frame and hit test regions may be absent.
     */
    public static final class SynchronousCompositorDemandDrawHwResponseParams extends Struct {

        /**
         * Layout: header 0 to 8, params pointer 8 to 16, two 4-byte ints at 16 and 20, then three
         * pointers at 24, 32 and 40, ending at 48.
         */
        private static final int STRUCT_SIZE = 48;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Updated sync compositor common renderer params.
         */
        public SyncCompositorCommonRendererParams rendererParams;
        public int result;
        public int status;
        public LocalSurfaceId surfaceId;
        public CompositorFrame frame;
        public HitTestRegionList hitTestRegions;

        public SynchronousCompositorDemandDrawHwResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorDemandDrawHwResponseParams() {
            this(0);
        }

        public static SynchronousCompositorDemandDrawHwResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorDemandDrawHwResponseParams result =
                        new SynchronousCompositorDemandDrawHwResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Required pointer: a reply without renderer params fails decoding.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.rendererParams =
                        SyncCompositorCommonRendererParams.decode(decoder1);

                // The two ints share one 8-byte slot, at 16 and 20, so no padding sits between
                // them.
                result.result = decoder0.readInt(16);

                result.status = decoder0.readInt(20);

                // Nullable pointer: when absent, readPointer yields null and LocalSurfaceId.decode
                // returns null, leaving surfaceId null.
                decoder1 = decoder0.readPointer(24, true);
                result.surfaceId =
                        LocalSurfaceId.decode(decoder1);

                // The frame is optional in the same way; a null frame decodes to a null field.
                decoder1 = decoder0.readPointer(32, true);
                result.frame =
                        CompositorFrame.decode(decoder1);

                // Last field; the pointer at 40 fills the struct up to its 48-byte size.
                decoder1 = decoder0.readPointer(40, true);
                result.hitTestRegions =
                        HitTestRegionList.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorDemandDrawHwResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            // The encode order follows the field offsets; required and nullable flags must match
            // decode for every field.
            encoder0.encode(rendererParams, 8, false);

            encoder0.encode(result, 16);

            encoder0.encode(status, 20);

            encoder0.encode(surfaceId, 24, true);

            encoder0.encode(frame, 32, true);

            encoder0.encode(hitTestRegions, 40, true);
        }
    }

    /**
     * Request struct for demandDrawHw: header plus one required pointer to the draw params.
     */
    public static final class SynchronousCompositorDemandDrawHwParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Common params for drawing frame.
         */
        public SyncCompositorDemandDrawHwParams drawParams;

        public SynchronousCompositorDemandDrawHwParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorDemandDrawHwParams() {
            this(0);
        }

        public static SynchronousCompositorDemandDrawHwParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorDemandDrawHwParams result =
                        new SynchronousCompositorDemandDrawHwParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The draw params must be present; without them decoding throws and the Stub never
                // calls the implementation.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.drawParams =
                        SyncCompositorDemandDrawHwParams.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorDemandDrawHwParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(drawParams, 8, false);
        }
    }

    /**
     * Request struct for demandDrawHwAsync; its layout is identical to the synchronous hardware
     * draw struct, only the ordinal in the header differs.
     */
    public static final class SynchronousCompositorDemandDrawHwAsyncParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Common params for drawing frame.
         */
        public SyncCompositorDemandDrawHwParams drawParams;

        public SynchronousCompositorDemandDrawHwAsyncParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorDemandDrawHwAsyncParams() {
            this(0);
        }

        public static SynchronousCompositorDemandDrawHwAsyncParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorDemandDrawHwAsyncParams result =
                        new SynchronousCompositorDemandDrawHwAsyncParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Same required pointer at offset 8 as the synchronous variant.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.drawParams =
                        SyncCompositorDemandDrawHwParams.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorDemandDrawHwAsyncParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(drawParams, 8, false);
        }
    }

    /**
     * Reply struct for the software draw: required renderer params, an int result, and optional
     * frame metadata.
     */
    public static final class SynchronousCompositorDemandDrawSwResponseParams extends Struct {

        /**
         * Layout: header 8, pointer 8 to 16, int at 16 to 20, four bytes of padding, pointer at 24
         * to 32.
         */
        private static final int STRUCT_SIZE = 32;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(32, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Updated sync compositor common renderer params.
         */
        public SyncCompositorCommonRendererParams rendererParams;
        public int result;
        public CompositorFrameMetadata metadata;

        public SynchronousCompositorDemandDrawSwResponseParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorDemandDrawSwResponseParams() {
            this(0);
        }

        public static SynchronousCompositorDemandDrawSwResponseParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorDemandDrawSwResponseParams result =
                        new SynchronousCompositorDemandDrawSwResponseParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                Decoder decoder1 = decoder0.readPointer(8, false);
                result.rendererParams =
                        SyncCompositorCommonRendererParams.decode(decoder1);

                // Ints are inline, so result is 0 when the sender left it unset.
                result.result = decoder0.readInt(16);

                // The metadata pointer is nullable, so an absent value decodes to null.
                decoder1 = decoder0.readPointer(24, true);
                result.metadata =
                        CompositorFrameMetadata.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorDemandDrawSwResponseParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(rendererParams, 8, false);

            encoder0.encode(result, 16);

            encoder0.encode(metadata, 24, true);
        }
    }

    /**
     * Request struct for demandDrawSw: header and one required pointer to the software draw
     * params.
     */
    public static final class SynchronousCompositorDemandDrawSwParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * Common params for drawing frame.
         */
        public SyncCompositorDemandDrawSwParams drawParams;

        public SynchronousCompositorDemandDrawSwParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorDemandDrawSwParams() {
            this(0);
        }

        public static SynchronousCompositorDemandDrawSwParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorDemandDrawSwParams result =
                        new SynchronousCompositorDemandDrawSwParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Required pointer; a message without draw params fails decoding.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.drawParams =
                        SyncCompositorDemandDrawSwParams.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorDemandDrawSwParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(drawParams, 8, false);
        }
    }

    /**
     * Request struct for setSharedMemory: header plus one required pointer to the shared memory
     * region.
     */
    public static final class SynchronousCompositorSetSharedMemoryParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public WritableSharedMemoryRegion region;

        public SynchronousCompositorSetSharedMemoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorSetSharedMemoryParams() {
            this(0);
        }

        public static SynchronousCompositorSetSharedMemoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorSetSharedMemoryParams result =
                        new SynchronousCompositorSetSharedMemoryParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The region is decoded as a nested struct through its own decode; the pointer
                // must be present.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.region =
                        WritableSharedMemoryRegion.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorSetSharedMemoryParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(region, 8, false);
        }
    }

    /**
     * Request struct for reclaimResources: an int sink id followed by a pointer to an array of
     * resource pointers.
     */
    public static final class SynchronousCompositorReclaimResourcesParams extends Struct {

        /**
         * Layout: header 8, int at 8 to 12, padding to 16, array pointer at 16 to 24.
         */
        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        /**
         * ID of the LayerTreeFrameSink corresponding to the reclaimed resources.
         */
        public int layerTreeFrameSinkId;
        /**
         * Resources being returned.
         */
        public ReturnedResource[] resources;

        public SynchronousCompositorReclaimResourcesParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorReclaimResourcesParams() {
            this(0);
        }

        public static SynchronousCompositorReclaimResourcesParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorReclaimResourcesParams result =
                        new SynchronousCompositorReclaimResourcesParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                result.layerTreeFrameSinkId = decoder0.readInt(8);

                // The array pointer itself is required, so an absent array fails decoding; an
                // empty array is still valid.
                Decoder decoder1 = decoder0.readPointer(16, false);
                {
                    // Length -1 accepts any element count; the count from the array header sizes
                    // the Java array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.resources = new ReturnedResource[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Each element pointer follows the 8-byte array header and takes 8 bytes,
                        // so element 2 is read at 8 + 8 * 2 = 24; elements are non-nullable.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.resources[i1] = ReturnedResource.decode(decoder2);
                    }
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorReclaimResourcesParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(layerTreeFrameSinkId, 8);

            // A null array is written as a null pointer, but decode reads this slot as
            // non-nullable, so such a message fails to decode on the receiving side.
            if (resources == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Opens an array of resources.length pointers at offset 16 and returns an encoder
                // positioned at that array.
                Encoder encoder1 = encoder0.encodePointerArray(resources.length, 16, -1);
                for (int i0 = 0; i0 < resources.length; ++i0) {
                    // Element offsets use the same 8 + 8 * i rule as decode, so element 0 is at 8
                    // and element 3 at 32.
                    encoder1.encode((resources[i0]), 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Request struct for setMemoryPolicy: header plus one inline int.
     */
    public static final class SynchronousCompositorSetMemoryPolicyParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public int policy;

        public SynchronousCompositorSetMemoryPolicyParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorSetMemoryPolicyParams() {
            this(0);
        }

        public static SynchronousCompositorSetMemoryPolicyParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorSetMemoryPolicyParams result =
                        new SynchronousCompositorSetMemoryPolicyParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Read from the first 4 bytes after the header; the remaining 4 bytes up to 16 are
                // padding.
                result.policy = decoder0.readInt(8);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorSetMemoryPolicyParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(policy, 8);
        }
    }

    /**
     * Request struct for setScrollOffset: header plus a required pointer to the point.
     */
    public static final class SynchronousCompositorSetScrollParams extends Struct {

        private static final int STRUCT_SIZE = 16;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public PointF scrollOffset;

        public SynchronousCompositorSetScrollParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorSetScrollParams() {
            this(0);
        }

        public static SynchronousCompositorSetScrollParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorSetScrollParams result =
                        new SynchronousCompositorSetScrollParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // The point is a nested struct; a missing pointer makes decoding throw.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.scrollOffset =
                        PointF.decode(decoder1);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorSetScrollParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(scrollOffset, 8, false);
        }
    }

    /**
     * Request struct for beginFrame: a required pointer to the frame args and a required pointer
     * to a map of timing details.
     */
    public static final class SynchronousCompositorBeginFrameParams extends Struct {

        private static final int STRUCT_SIZE = 24;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public BeginFrameArgs args;
        public Map<Integer, FrameTimingDetails> timings;

        public SynchronousCompositorBeginFrameParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorBeginFrameParams() {
            this(0);
        }

        public static SynchronousCompositorBeginFrameParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorBeginFrameParams result =
                        new SynchronousCompositorBeginFrameParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                // Frame args at offset 8 must be present.
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.args =
                        BeginFrameArgs.decode(decoder1);

                // The map pointer at 16 is non-nullable; it points to an inner struct holding two
                // array pointers.
                decoder1 = decoder0.readPointer(16, false);
                {
                    // The map is encoded as a keys array followed by a values array.
                    decoder1.readDataHeaderForMap();
                    // Keys are a plain int array at offset 8 of the map struct; 0 means the array
                    // itself is not nullable and -1 allows any length.
                    int[] keys0 = decoder1.readInts(8, 0, -1);
                    // Reuses decoder1 for the values array at offset 16; the keys have already
                    // been read, so the map struct decoder is no longer needed.
                    decoder1 = decoder1.readPointer(16, false);
                    // Passing keys0.length requires the values array to have exactly as many
                    // elements as there are keys, so mismatched arrays fail decoding.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(keys0.length);
                    FrameTimingDetails[] values0 = new FrameTimingDetails[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        values0[i1] = FrameTimingDetails.decode(decoder2);
                    }
                    // Pairs keys and values by index; with keys 3 and 7 and values A and B the map
                    // becomes 3 to A and 7 to B.
                    result.timings = new HashMap<Integer, FrameTimingDetails>(
                            keys0.length);
                    // If a key repeats, put overwrites the earlier entry, so the later value wins
                    // and the map ends up smaller than keys0.length.
                    for (int i0 = 0; i0 < keys0.length; ++i0) {
                        int key1 = keys0[i0];
                        FrameTimingDetails value1 =
                                values0[i0];
                        result.timings.put(key1, value1);
                    }
                }

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorBeginFrameParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

            encoder0.encode(args, 8, false);

            // A null map becomes a null pointer, but decode reads this slot as non-nullable, so
            // the peer rejects such a message.
            if (timings == null) {
                encoder0.encodeNullPointer(16, false);
            } else {
                // Creates the map struct at offset 16; keys and values are then written into it as
                // two separate arrays.
                Encoder encoder1 = encoder0.encoderForMap(16);

                // Both arrays are sized from the map, so keys and values always have equal length,
                // which the length check in decode relies on.
                int size0 = timings.size();
                int[] keys0 = new int[size0];
                FrameTimingDetails[] values0 = new FrameTimingDetails[size0];
                int index1 = 0;

                // The map's iteration order fixes the wire order; keys and values stay paired
                // because both arrays are filled at the same index.
                for (Map.Entry<Integer, FrameTimingDetails> entry1 :
                        timings.entrySet()) {
                    keys0[index1] = entry1.getKey();
                    values0[index1] = entry1.getValue();
                    ++index1;
                }
                // Writes the keys as an int array at offset 8 of the map struct, with the same
                // nullability and length arguments decode uses.
                encoder1.encode(keys0, 8, 0, -1);

                // Values go at offset 16 as an array of pointers, each element at 8 + 8 * i.
                Encoder encoder2 = encoder1.encodePointerArray(values0.length, 16, -1);
                for (int i0 = 0; i0 < values0.length; ++i0) {
                    encoder2.encode((values0[i0]), 8 + 8 * i0, false);
                }
            }
        }
    }

    /**
     * Header-only struct used by computeScroll; it has no fields.
     */
    public static final class SynchronousCompositorZeroSharedMemoryParams extends Struct {

        /**
         * Eight bytes is the data header alone, so the message payload is just that header.
         */
        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SynchronousCompositorZeroSharedMemoryParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorZeroSharedMemoryParams() {
            this(0);
        }

        public static SynchronousCompositorZeroSharedMemoryParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorZeroSharedMemoryParams result =
                        new SynchronousCompositorZeroSharedMemoryParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorZeroSharedMemoryParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Writes only the data header; the returned encoder is not needed because there are no
            // fields.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Header-only struct used by reset; identical on the wire to the computeScroll struct apart
     * from the ordinal in the message header.
     */
    public static final class SynchronousCompositorWillSkipDrawParams extends Struct {

        private static final int STRUCT_SIZE = 8;
        public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(8, 0)};
        public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

        public SynchronousCompositorWillSkipDrawParams(int version) {
            super(STRUCT_SIZE, version);
        }

        public SynchronousCompositorWillSkipDrawParams() {
            this(0);
        }

        public static SynchronousCompositorWillSkipDrawParams decode(Decoder decoder0) {
            if (decoder0 == null) {
                return null;
            }
            decoder0.increaseStackDepth();
            try {
                SynchronousCompositorWillSkipDrawParams result =
                        new SynchronousCompositorWillSkipDrawParams(
                                decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

                return result;
            } finally {
                decoder0.decreaseStackDepth();
            }
        }

        public static SynchronousCompositorWillSkipDrawParams deserialize(
                Message message) {
            return decode(new Decoder(message));
        }

        @Override
        public final void encode(Encoder encoder) {
            // Only the 8-byte header is written, matching the decode that reads nothing after it.
            encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        }
    }

    /**
     * Method ordinals written into and read from message headers; they run from 0 to 11, each
     * distinct, and must equal the values used by the peer at the other end of the pipe.
     */
    private static final int DEMAND_DRAW_HW_ASYNC_ORDINAL = 0;

    private static final int RESET_ORDINAL = 4;

    private static final int COMPUTE_SCROLL_ORDINAL = 5;
    private static final int ZOOM_BY_ORDINAL = 6;

    private static final int BEGIN_FRAME_ORDINAL = 10;
    private static final int SET_BEGIN_FRAME_SOURCE_PAUSED_ORDINAL = 11;

    /**
     * The four request-response ordinals, 1, 2, 3 and 6, are the ones dispatched by
     * acceptWithResponder and repeated in reply headers.
     */
    private static final int DEMAND_DRAW_HW_ORDINAL = 1;

    private static final int SET_SHARED_MEMORY_ORDINAL = 2;

    private static final int DEMAND_DRAW_SW_ORDINAL = 3;

    private static final int SET_MEMORY_POLICY_ORDINAL = 7;

    private static final int RECLAIM_RESOURCES_ORDINAL = 8;

    /**
     * Changing any ordinal here changes both sending and dispatch in this class, but a peer built
     * from other code would then misroute the call.
     */
    private static final int SET_SCROLL_OFFSET_ORDINAL = 9;
}
