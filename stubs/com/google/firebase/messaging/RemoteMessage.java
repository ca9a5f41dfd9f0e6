// Stand-in for Firebase messaging's message (com.google.firebase.messaging), which the
// registries this build uses don't serve. A plain value holder: who sent it, its id, its
// notification part and its data.
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final String from;
    private final String messageId;
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, Notification notification, Map<String, String> data) {
        this(null, messageId, notification, data);
    }

    public RemoteMessage(String from, String messageId, Notification notification, Map<String, String> data) {
        this.from = from;
        this.messageId = messageId;
        this.notification = notification;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
