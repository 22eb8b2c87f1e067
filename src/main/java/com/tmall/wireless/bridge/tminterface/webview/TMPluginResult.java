package com.tmall.wireless.bridge.tminterface.webview;

/** What a web plugin's action answers: a status and an optional message (often JSON). */
public class TMPluginResult {
    public enum Status {
        OK, ERROR
    }

    private final Status status;
    private final String message;

    public TMPluginResult(Status status) {
        this(status, "");
    }

    public TMPluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
