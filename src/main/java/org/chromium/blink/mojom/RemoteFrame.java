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

/**
 * The mojom interface blink.mojom.RemoteFrame. This file was missing from the tree: it is written from RemoteFrame_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface RemoteFrame extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<RemoteFrame, Proxy> MANAGER = RemoteFrame_Internal.MANAGER;

    interface Proxy extends RemoteFrame, org.chromium.mojo.bindings.Interface.Proxy {}

    void willEnterFullscreen(FullscreenOptions options);
    void enforceInsecureNavigationsSet(int[] set);
    void setFrameOwnerProperties(FrameOwnerProperties properties);
    void enforceInsecureRequestPolicy(int policy);
    void setReplicatedOrigin(Origin origin, boolean isPotentiallyTrustworthyUniqueOrigin);
    void setReplicatedIsAdSubframe(boolean isAdSubframe);
    void setReplicatedName(String name, String uniqueName);
    void dispatchLoadEventForFrameOwner();
    void setNeedsOcclusionTracking(boolean needsOcclusionTracking);
    void collapse(boolean collapse);
    void focus();
    void setHadStickyUserActivationBeforeNavigation(boolean value);
    void updateUserActivationState(int updateType, int notificationType);
    void bubbleLogicalScroll(int direction, int granularity);
    void setEmbeddingToken(UnguessableToken embeddingToken);
    void setPageFocus(boolean pageFocus);
    void renderFallbackContent();
    void renderFallbackContentWithResourceTiming(ResourceTimingInfo resourceTiming, String frameName);
    void addResourceTimingFromChild(ResourceTimingInfo resourceTiming);
    void scrollRectToVisible(RectF rect, ScrollIntoViewParams params);
    void didStartLoading();
    void didStopLoading();
    void intrinsicSizingInfoOfChildChanged(IntrinsicSizingInfo sizingInfo);
    void didSetFramePolicyHeaders(int sandboxFlags, ParsedPermissionsPolicyDeclaration[] declarations);
    void didUpdateFramePolicy(FramePolicy framePolicy);
    void updateOpener(FrameToken openerFrameToken);
    void detachAndDispose();
    void enableAutoResize(Size minSize, Size maxSize);
    void disableAutoResize();
    void didUpdateVisualProperties(RenderFrameMetadata metadata);
    void setFrameSinkId(FrameSinkId frameSinkId);
    void childProcessGone();

}
