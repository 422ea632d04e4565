package com.qualatec.protocol.userinfo.interf;

/**
 * Returns a provided value through callBack, or a failure status code through error.
 */
public interface IProviderCallBack<T> {

    void callBack(T t);

    void error(int status);
}
