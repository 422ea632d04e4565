package org.chromium.media.learning.mojom;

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
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * The mojom interface media.learning.mojom.LearningTaskController. This file was missing from the tree: it is written from LearningTaskController_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface LearningTaskController extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<LearningTaskController, Proxy> MANAGER = LearningTaskController_Internal.MANAGER;

    interface Proxy extends LearningTaskController, org.chromium.mojo.bindings.Interface.Proxy {}

    void beginObservation(UnguessableToken id, FeatureValue[] values, TargetValue target);
    void completeObservation(UnguessableToken id, ObservationCompletion completion);
    void cancelObservation(UnguessableToken id);
    void updateDefaultTarget(UnguessableToken id, TargetValue target);
    void predictDistribution(FeatureValue[] features, LearningTaskController.PredictDistribution_Response callback);

    interface PredictDistribution_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}
}
