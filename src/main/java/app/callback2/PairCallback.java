/*
 * Callback that hands back two string values in one call.
 */
package app.callback2;

public abstract class PairCallback {
    public abstract void onPairResult(String one,String two);
}
