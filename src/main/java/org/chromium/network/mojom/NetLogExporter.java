package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NetLogExporter
        extends  Interface {


    interface Start_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }

    /**
     * capture_mode is a plain int, so this signature does not limit it to the 0 to 2 range that
     * NetLogCaptureMode.isKnownValue accepts.
     */
    void start(org.chromium.mojo_base.mojom.File destination, org.chromium.mojo_base.mojom.DeprecatedDictionaryValue constants, int capture_mode, long max_log_file_size, Start_Response callback);

    interface Stop_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<Integer> { }

    /**
     * Like start, this reports its result through a single Integer callback.
     */
    void stop(org.chromium.mojo_base.mojom.DeprecatedDictionaryValue polled_data, Stop_Response callback);



    interface Proxy extends NetLogExporter, org.chromium.mojo.bindings.Interface.Proxy {
    }
}
