package com.common.event;

/**
 * An EventBus event that carries one string, such as "hb" for a banner tap.
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
