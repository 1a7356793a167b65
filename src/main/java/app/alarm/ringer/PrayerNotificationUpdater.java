/*
 * Runs as a coroutine block that rebuilds the prayer-times notification for a PrayerTimeService
 * and keeps that service in the foreground. It reads the saved location from PrayerAlarmManager,
 * computes today's five times with PrayerTimeCalculator, writes them into a RemoteViews layout and
 * posts the result through startForeground. The body has no suspension points, so invoke runs it
 * to completion in one call.
 */
package app.alarm.ringer;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.widget.RemoteViews;

import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.service.PrayerTimeService;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import continuation.Resumable;

import e0.s_2;

import app.prayer.PrayerAlarmManager;

import app.praytimes.PrayerTimeCalculator;

import java.util.Calendar;
import java.util.Date;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import suspending.SuspendBlock;

public final class PrayerNotificationUpdater extends SuspendBlock implements Function2 {
    public final PrayerTimeService service;

    public PrayerNotificationUpdater(PrayerTimeService service, Resumable completion) {
        super(2, completion);
        this.service = service;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // value is ignored; each call yields a new block bound to the same service.
        return new PrayerNotificationUpdater(this.service, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope) p1;
        // Builds a fresh copy for the given completion and runs its body directly with Unit,
        // returning Unit.
        PrayerNotificationUpdater updater = (PrayerNotificationUpdater) this.create((Resumable) p2, scope);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result carries a failure, before any work is done.
        ResultKt.throwOnFailure(result);
        RemoteViews views = new RemoteViews(service.getPackageName(), R.layout.notification_prayer_times);

        Application application = service.getApplication();
        PrayerAlarmManager manager = PrayerAlarmManager.lock.getInstance(application);
        double latitude = manager.getLatitude();
        double longitude = manager.getLongitude();
        // Times are computed for the current date in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        PrayerTime time = PrayerTimeCalculator.calculate(application, latitude, longitude, calendar);
        views.setTextViewText(R.id.notification_fajr_value_tv, time.getTime(time.getFajr()));
        views.setTextViewText(R.id.notification_dhuhr_value_tv, time.getTime(time.getDhuhr()));
        views.setTextViewText(R.id.notification_asr_value_tv, time.getTime(time.getAsr()));
        views.setTextViewText(R.id.notification_maghrib_value_tv, time.getTime(time.getMaghrib()));
        views.setTextViewText(R.id.notification_isya_value_tv, time.getTime(time.getIsya()));

        // Tapping opens PrayerTimesActivity; FLAG_UPDATE_CURRENT refreshes an existing
        // PendingIntent with request code 0 instead of creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, new Intent(service, PrayerTimesActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        s_2 builder = new s_2(service, "foreground_service_channel");
        builder.r = views;
        builder.s = views;
        builder.v.icon = R.drawable.baseline_notifications_24;
        builder.c(2);
        builder.g = contentIntent;
        builder.q = 1;
        builder.j = 0;
        // No sound or vibration pattern is attached, though the audio attributes are still set to
        // notification sonification.
        builder.v.sound = null;
        builder.v.audioStreamType = Notification.STREAM_DEFAULT;
        builder.v.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
        builder.v.vibrate = null;
        Notification notification = builder.a();
        Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
        // Reusing id 1 means each run replaces the same foreground notification rather than adding
        // another.
        service.startForeground(1, notification);
        return Unit.INSTANCE;
    }
}
