/*
 * Checked exception that carries a numeric HTTP response code, both in its message and through
 * getErrorCode.
 */
package error;

public class HttpStatusException  extends Exception {

    private int errorCode;

    public HttpStatusException(int errorCode){
        super("http response code is error,code is:" + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode(){
        return errorCode;
    }
}
