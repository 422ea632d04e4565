package org.chromium.blink.mojom;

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
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

/**
 * The mojom interface blink.mojom.AdAuctionService. This file was missing from the tree: it is written from AdAuctionService_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface AdAuctionService extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<AdAuctionService, Proxy> MANAGER = AdAuctionService_Internal.MANAGER;

    interface Proxy extends AdAuctionService, org.chromium.mojo.bindings.Interface.Proxy {}

    void NA(AdRequestConfig config, AdAuctionService.CreateAdRequest_Response callback);
    void Mx(String name, AuctionAdConfig config, AdAuctionService.FinalizeAd_Response callback);
    void Rd();
    void Ln(Url url, AdAuctionService.DeprecatedGetUrlFromUrn_Response callback);
    void Zc();
    void vi(InterestGroup interestGroup, AdAuctionService.JoinInterestGroup_Response callback);
    void kz(Origin origin, String name, AdAuctionService.LeaveInterestGroup_Response callback);
    void W7(AuctionAdConfig config, AdAuctionService.RunAdAuction_Response callback);
    void p3(Url url, Replacement[] replacements, AdAuctionService.DeprecatedReplaceInUrn_Response callback);

    interface CreateAdRequest_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<String> {}
    interface DeprecatedGetUrlFromUrn_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Url> {}
    interface DeprecatedReplaceInUrn_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
    interface FinalizeAd_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Url> {}
    interface JoinInterestGroup_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface LeaveInterestGroup_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Boolean> {}
    interface RunAdAuction_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Url> {}
}
