/*
 * Static wrappers that each forward their arguments to one framework method on a
 * PlaybackMetrics.Builder or a PackageManager.
 */
package app.alarm.ringer;

import android.content.pm.PackageManager;
import android.media.metrics.PlaybackMetrics;

import com.google.android.gms.internal.ads.u9_2;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public abstract class PlatformCompat {
    /**
     * The numeric setters return void and drop the builder the framework hands back;
     * applyPlayerName and applyPlayerVersion return it so calls can be chained.
     */
    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int count) {
        builder.setAudioUnderrunCount(count);
    }

    public static void applyFramesDropped(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesDropped(count);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long count) {
        builder.setNetworkBytesRead(count);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int count) {
        builder.setVideoFramesPlayed(count);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }

    /**
     * Name and version are fixed strings; callers cannot supply their own.
     */
    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static PlaybackMetrics.Builder applyPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.6.0-alpha01");
    }

    /**
     * Both checksum methods make the identical call: includeSplits false, required mask 8,
     * certificates as the trusted installer list and listener as the result callback. The checked
     * exceptions come from the framework call.
     */
    public static void requestChecksums(PackageManager manager, String packageName, ArrayList certificates,
            u9_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        manager.requestChecksums(packageName, false, 8, certificates, listener);
    }

    public static void requestPackageChecksums(PackageManager manager, String packageName, ArrayList certificates,
            u9_2 listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        manager.requestChecksums(packageName, false, 8, certificates, listener);
    }
}
