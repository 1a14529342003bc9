package cn.jpush.android.api;

/** Stand-in for JPush's NotificationMessage (JPush is not served here): a notification as delivered. */
public class NotificationMessage {
    /**
     * Only title and content are present, unlike JPush's fuller notification message.
     */
    public String notificationTitle;
    public String notificationContent;
}
