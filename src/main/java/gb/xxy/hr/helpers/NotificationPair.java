package gb.xxy.hr.helpers;

import androidx.core.app.NotificationCompat;

/**
 * A notification for TransporterService to show: on channel 1 the media notification, on 2 the
 * navigation one, given whole (not) or as a progress update of the last one (title, total and
 * remaining distance in metres, remaining time in seconds).
 */
public class NotificationPair {
    private final int channel;
    private NotificationCompat.Builder not;
    private boolean updateProgress;
    private String title;
    private Integer total;
    private Integer remaining;
    private Integer timeremaining;

    public NotificationPair(int channel, NotificationCompat.Builder not) {
        this.channel = channel;
        this.not = not;
    }

    public NotificationPair(int channel, boolean updateProgress, String title, Integer total, Integer remaining, Integer timeremaining) {
        this.channel = channel;
        this.updateProgress = updateProgress;
        this.title = title;
        this.total = total;
        this.remaining = remaining;
        this.timeremaining = timeremaining;
    }

    public int getChannel() {
        return channel;
    }

    public NotificationCompat.Builder getNot() {
        return not;
    }

    public boolean isUpdateProgress() {
        return updateProgress;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotal() {
        return total;
    }

    public Integer getRemaining() {
        return remaining;
    }

    public Integer getTimeremaining() {
        return timeremaining;
    }
}
