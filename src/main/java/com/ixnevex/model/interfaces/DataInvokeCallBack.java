/*
 * fault gets the failure; RelateArticleDataInvoker passes the caught exception.
 */
package com.ixnevex.model.interfaces;

/**
 * The answer of a data request, given on the main thread.
 */
public interface DataInvokeCallBack<T> {

    void success(T data);

    void fault(Object data);
}
