// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The response callbacks of interface methods. The generated
// files call and implement either call or its short name a; each falls back to the other.
package org.chromium.mojo.bindings;

public interface Callbacks {
    interface Callback0 {
        default void call() { a(); }
        default void a() { call(); }
    }

    interface Callback1<T1> {
        default void call(T1 arg1) { a(arg1); }
        default void a(T1 arg1) { call(arg1); }
    }

    interface Callback2<T1, T2> {
        default void call(T1 arg1, T2 arg2) { a(arg1, arg2); }
        default void a(T1 arg1, T2 arg2) { call(arg1, arg2); }
    }

    interface Callback3<T1, T2, T3> {
        default void call(T1 arg1, T2 arg2, T3 arg3) { a(arg1, arg2, arg3); }
        default void a(T1 arg1, T2 arg2, T3 arg3) { call(arg1, arg2, arg3); }
    }

    interface Callback4<T1, T2, T3, T4> {
        default void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4) { a(arg1, arg2, arg3, arg4); }
        default void a(T1 arg1, T2 arg2, T3 arg3, T4 arg4) { call(arg1, arg2, arg3, arg4); }
    }
}
