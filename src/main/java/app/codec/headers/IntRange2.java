/*
 * Holds an immutable start/end pair on top of a Result built from Result.DEFAULT.
 */
package app.codec.headers;

public final class IntRange2 extends com.qualatec.baselib.net.resultBean.Result {
    public final int start;
    public final int end;
    public IntRange2(int start, int end){
        super(com.qualatec.baselib.net.resultBean.Result.DEFAULT);
        this.start = start;
        this.end = end;
    }

}
