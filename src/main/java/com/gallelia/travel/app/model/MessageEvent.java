package com.gallelia.travel.app.model;

/**
 * EventBus message between screens, e.g. "paySuccess", "RechargeSuccess", "renew", "weChat".
 */
public class MessageEvent {

    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
