// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The response callbacks of interface methods. The generated
// files call and implement call, its short name a or respond; each falls back to the next (call, a,
// respond, call), so a callback that implements any one of them answers to all three.
package org.chromium.mojo.bindings;

public interface Callbacks {
    interface Callback0 {
        default void call() { a(); }
        default void a() { respond(); }
        default void respond() { call(); }
    }

    interface Callback1<T1> {
        default void call(T1 arg1) { a(arg1); }
        default void a(T1 arg1) { respond(arg1); }
        default void respond(T1 arg1) { call(arg1); }
    }

    interface Callback2<T1, T2> {
        default void call(T1 arg1, T2 arg2) { a(arg1, arg2); }
        default void a(T1 arg1, T2 arg2) { respond(arg1, arg2); }
        default void respond(T1 arg1, T2 arg2) { call(arg1, arg2); }
    }

    interface Callback3<T1, T2, T3> {
        default void call(T1 arg1, T2 arg2, T3 arg3) { a(arg1, arg2, arg3); }
        default void a(T1 arg1, T2 arg2, T3 arg3) { respond(arg1, arg2, arg3); }
        default void respond(T1 arg1, T2 arg2, T3 arg3) { call(arg1, arg2, arg3); }
    }

    interface Callback4<T1, T2, T3, T4> {
        default void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4) { a(arg1, arg2, arg3, arg4); }
        default void a(T1 arg1, T2 arg2, T3 arg3, T4 arg4) { respond(arg1, arg2, arg3, arg4); }
        default void respond(T1 arg1, T2 arg2, T3 arg3, T4 arg4) { call(arg1, arg2, arg3, arg4); }
    }

    interface Callback5<T1, T2, T3, T4, T5> {
        default void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5) { a(arg1, arg2, arg3, arg4, arg5); }
        default void a(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5) { respond(arg1, arg2, arg3, arg4, arg5); }
        default void respond(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5) { call(arg1, arg2, arg3, arg4, arg5); }
    }

    interface Callback6<T1, T2, T3, T4, T5, T6> {
        default void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6) { a(arg1, arg2, arg3, arg4, arg5, arg6); }
        default void a(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6) { respond(arg1, arg2, arg3, arg4, arg5, arg6); }
        default void respond(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6) { call(arg1, arg2, arg3, arg4, arg5, arg6); }
    }
}
