// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The response callbacks of interface methods. The generated
// files call and implement call.
package org.chromium.mojo.bindings;

public interface Callbacks {
    interface Callback0 {
        void call();
    }

    interface Callback1<T1> {
        void call(T1 arg1);
    }

    interface Callback2<T1, T2> {
        void call(T1 arg1, T2 arg2);
    }

    interface Callback3<T1, T2, T3> {
        void call(T1 arg1, T2 arg2, T3 arg3);
    }

    interface Callback4<T1, T2, T3, T4> {
        void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4);
    }

    interface Callback5<T1, T2, T3, T4, T5> {
        void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
    }

    interface Callback6<T1, T2, T3, T4, T5, T6> {
        void call(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6);
    }
}
