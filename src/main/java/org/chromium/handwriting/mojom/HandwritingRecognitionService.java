/*
 * Declares a callback-based Mojo service with two calls, each taking a HandwritingModelConstraint
 * and delivering its results through a callback. One returns a QueryHandwritingRecognizerResult,
 * and the other returns an Integer and a HandwritingRecognizer. Proxy joins the service with
 * Interface.Proxy.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface HandwritingRecognitionService extends Interface {

    interface QueryHandwritingRecognizer_Response extends Callbacks.Callback1<QueryHandwritingRecognizerResult> {}

    void queryHandwritingRecognizer(HandwritingModelConstraint in1, QueryHandwritingRecognizer_Response response);

    interface CreateHandwritingRecognizer_Response extends Callbacks.Callback2<Integer, HandwritingRecognizer> {}

    void createHandwritingRecognizer(HandwritingModelConstraint in1, CreateHandwritingRecognizer_Response response);

    public interface Proxy extends HandwritingRecognitionService, Interface.Proxy {}
}
