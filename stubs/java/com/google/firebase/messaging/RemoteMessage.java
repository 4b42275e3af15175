// Stand-in for the push-messaging SDK's incoming message: a sender and a data map, built by runs and tests.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Messages built here are data messages: they carry no notification part. */
    public Object getNotification() {
        return null;
    }
}
