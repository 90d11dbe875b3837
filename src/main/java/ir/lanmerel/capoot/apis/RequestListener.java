/*
 * Callback for a request's outcome: success carries a RequestId and results, failure a Throwable.
 */
package ir.lanmerel.capoot.apis;

public interface RequestListener {
    void onResponseReceived(RequestManager.RequestId requestId, Object... data);

    void onErrorReceived(Throwable e);
}
