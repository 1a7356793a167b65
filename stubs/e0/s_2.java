// Stand-in name: androidx.core.app.NotificationCompat.Builder as the shrunk build calls it, whose
// fields the recovered code writes directly (v notification, r/s content views, g content intent,
// q visibility, j priority; c(2) sets ongoing, a() builds). The real fields are package-private,
// so this class keeps them and a() hands them on to the real builder.
package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class s_2 {
    public final Notification v = new Notification();
    public RemoteViews r;
    public RemoteViews s;
    public PendingIntent g;
    public int q;
    public int j;
    private final NotificationCompat.Builder builder;

    public s_2(Context context, String channelId) {
        builder = new NotificationCompat.Builder(context, channelId);
    }

    /** setFlag(flag, true); 2 is FLAG_ONGOING_EVENT. */
    public void c(int flag) {
        v.flags |= flag;
    }

    public Notification a() {
        builder.setCustomContentView(r).setCustomBigContentView(s).setSmallIcon(v.icon)
                .setOngoing((v.flags & Notification.FLAG_ONGOING_EVENT) != 0).setContentIntent(g)
                .setVisibility(q).setPriority(j).setSound(v.sound, v.audioStreamType).setVibrate(v.vibrate);
        Notification notification = builder.build();
        notification.audioAttributes = v.audioAttributes;
        return notification;
    }
}
