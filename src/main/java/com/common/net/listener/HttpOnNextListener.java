package com.common.net.listener;

/**
 * Receives the stages of one request, on the main thread.
 */
public interface HttpOnNextListener {
    void onStart();

    void onNext(Object obj);

    void onFail(Object obj);

    void onComplete();
}
