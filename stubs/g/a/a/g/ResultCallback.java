/*
 * Stand-in for RxHttp's observer (see com.rxjava.rxlife.ObservableLife).
 */
package g.a.a.g;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Throwable throwable);

    void onComplete();
}
