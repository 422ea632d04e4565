/*
 * Abstract INetCallBack that keeps a given string list in a public field; subclasses implement the
 * callbacks.
 */
package app.cache;

import com.qualatec.protocol.userinfo.interf.INetCallBack;

import java.util.List;

public abstract class StringListCallback<T> implements INetCallBack<T> {

    public List<String> values;

    public StringListCallback(List<String> values) {
        this.values = values;
    }
}
