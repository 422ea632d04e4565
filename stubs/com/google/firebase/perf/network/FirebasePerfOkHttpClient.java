// Stand-in (stubs/): Firebase Performance Monitoring's OkHttp wrapper, which times each call and reports it
// to Google's servers (needs a Firebase project; the package is not served here). It runs the call as
// given and records nothing.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
