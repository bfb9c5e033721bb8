/*
 * Pairs request parameters with the ProgressSubscriber that HttpManager.userLogin reports start,
 * reply and failure to. Both are kept by reference exactly as passed in.
 */
package com.common.net.entity;

import com.common.net.subscribers.ProgressSubscriber;

import java.util.Map;

/**
 * One request: its parameters and the subscriber that gets the answer.
 */
public class SubjectPost {
    private final ProgressSubscriber subscriber;
    private final Map<String, Object> params;

    public SubjectPost(ProgressSubscriber subscriber, Map<String, Object> params) {
        this.subscriber = subscriber;
        this.params = params;
    }

    public ProgressSubscriber getSubscriber() {
        return subscriber;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
