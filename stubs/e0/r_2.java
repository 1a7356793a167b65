// Stand-in name: androidx.core.app.NotificationCompat.Builder.Api21Impl as the shrunk build calls
// it: the AudioAttributes.Builder calls, each handed on to the platform.
package e0;

import android.media.AudioAttributes;

public final class r_2 {
    public static AudioAttributes.Builder b() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder d(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes a(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
