package com.selrolio;

/**
 * After service calling on success if any event perform
 */
public interface OnWebServiceCallListener {
    /**
     * Neither callback carries a response body or an error object.
     */
    void onSuccess();
    void onError();
}
