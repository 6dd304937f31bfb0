// Stand-in for androidx.tvprovider (not served by the registry): the TV provider's contract, as the framework's TvContract gives it.
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

/** The addresses of the TV provider's channels and preview programs, and the browsable request. */
public final class TvContractCompat {
    private TvContractCompat() {
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;

        private Channels() {
        }
    }

    public static final class PreviewPrograms {
        public static final Uri CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI;

        private PreviewPrograms() {
        }
    }

    public static Uri buildChannelUri(long channelId) {
        return TvContract.buildChannelUri(channelId);
    }

    public static Uri buildPreviewProgramsUriForChannel(long channelId) {
        return TvContract.buildPreviewProgramsUriForChannel(channelId);
    }

    /** Asks the system to show the app's channel on the home screen; a device without TV inputs has nothing to ask. */
    public static void requestChannelBrowsable(Context context, long channelId) {
        try {
            TvContract.requestChannelBrowsable(context, channelId);
        } catch (Exception e) {
            // no TV input service on this device
        }
    }
}
