package com.jalmedex.cross.EventBus;

/**
 * EventBus message between the editor screens: receivers compare target with their own TAG and
 * read message (usually a JSON string).
 */
public class MessageEvent {
    private String sender;
    private String target;
    private String message;

    public MessageEvent(String sender, String target, String message) {
        this.sender = sender;
        this.target = target;
        this.message = message;
    }

    public String getTarget() {
        return target;
    }

    public String getMessage() {
        return message;
    }
}
