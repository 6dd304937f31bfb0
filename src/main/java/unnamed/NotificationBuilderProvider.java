/*
 * Supplies a platform Notification.Builder to code that builds notifications.
 */
package unnamed;

import android.app.Notification;

public interface NotificationBuilderProvider {
    Notification.Builder getBuilder();
}
