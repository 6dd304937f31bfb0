package unnamed;

import android.net.Uri;

import java.util.List;

public class TvRecommendationUri {

  public static final String SCHEME = "tvrecommendation";

  public static final String AUTHORITY = "app";

  public static final String BROWSE_PATH_PREFIX = "browse";

  public static final String PLAYBACK_PATH_PREFIX = "playback";

  public static String getPathSegment(Uri uri, int index) {
    List<String> pathSegments = uri.getPathSegments();
    // An index at or past the segment count yields null instead of throwing.
    if (pathSegments.isEmpty() || pathSegments.size() <= index) {
      return null;
    }
    return pathSegments.get(index);
  }

  public static long getPathSegmentLong(Uri uri, int index) {
    // A missing segment arrives as null and makes Long.valueOf throw NumberFormatException, as
    // does any non-numeric text.
    return Long.valueOf(getPathSegment(uri, index));
  }

  public static Uri buildBrowseUri(String browseId) {
    return Uri.parse(SCHEME + "://" + AUTHORITY + '/' + BROWSE_PATH_PREFIX).buildUpon()
        .appendPath(browseId)
        .build();
  }

  public static Uri buildPlaybackUri(long channelId, String moduleId) {
    return buildPlaybackUri(channelId, moduleId, -1);
  }

  public static Uri buildPlaybackUri(long channelId, String moduleId, long timestamp) {
    return Uri.parse(SCHEME + "://" + AUTHORITY + '/' + PLAYBACK_PATH_PREFIX).buildUpon()
        .appendPath(String.valueOf(channelId))
        .appendPath(moduleId)
        .appendPath(String.valueOf(timestamp))
        .build();
  }

  public static boolean isBrowseUri(Uri uri) {
    return !uri.getPathSegments().isEmpty() && BROWSE_PATH_PREFIX.equals(uri.getPathSegments().get(0));
  }

  public static boolean isPlaybackUri(Uri uri) {
    return !uri.getPathSegments().isEmpty() && PLAYBACK_PATH_PREFIX.equals(uri.getPathSegments().get(0));
  }

  public static Action extractAction(Uri uri) {
    if (isPlaybackUri(uri)) {
      // Segments 1, 2 and 3 hold the channel id, module id and timestamp, in the same order
      // buildPlaybackUri appends them.
      return new PlaybackAction(extractChannelId(uri), getPathSegment(uri, 2), extractTimestamp(uri));
    } else if (isBrowseUri(uri)) {
      return new BrowseAction(extractBrowseId(uri));
    }
    // An empty path or any other first segment is rejected.
    throw new IllegalArgumentException("No action found for uri " + uri);
  }

  public static String extractBrowseId(Uri uri) {
    return getPathSegment(uri, 1);
  }

  public static long extractChannelId(Uri uri) {
    return getPathSegmentLong(uri, 1);
  }

  public static long extractTimestamp(Uri uri) {
    return getPathSegmentLong(uri, 3);
  }

  public interface Action {
    String getAction();
  }

  public static class BrowseAction implements Action {
    /**
     * The action constructors are private, so only code inside TvRecommendationUri can create
     * actions.
     */
    private BrowseAction(String browseId) {
    }

    @Override
    public String getAction() {
      // Each action reports the path prefix that selected it.
      return BROWSE_PATH_PREFIX;
    }
  }

  public static class PlaybackAction implements Action {
    private final String moduleId;

    private PlaybackAction(long channelId, String moduleId, long timeshiftInMillis) {
      this.moduleId = moduleId;
    }

    public String getModuleId() {
      return moduleId;
    }

    @Override
    public String getAction() {
      return PLAYBACK_PATH_PREFIX;
    }
  }
}
