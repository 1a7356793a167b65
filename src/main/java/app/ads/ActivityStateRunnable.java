/*
 * Runs a resume or a pause step for the n3_2 tracker given at construction; kind 0 selects resume
 * and any other value selects pause. On resume it logs the event time and, when the flags or
 * stored state allow, resets the timer held in tracker.D. It also cancels any pause task still
 * pending in tracker.E, clears the stored R flag, may retry registration, and updates the session
 * tracker. On pause it logs the time and posts an l3_2 task with a 2000 ms delay. It keeps that
 * task in the scheduler so that a resume arriving within those 2000 ms can remove it.
 */
package app.ads;

import app.ads.b0_2;
import app.ads.c0_2;
import app.ads.e;
import app.ads.k1_2;
import app.ads.l3_2;
import app.ads.m2_2;
import app.ads.m3_2;
import app.ads.n3_2;
import app.ads.r0_2;
import app.ads.x_2;
import app.ads.z0_2;

public final class ActivityStateRunnable implements Runnable {
    public final n3_2 owner;
    /**
     * Event time from the caller: it is logged on both paths and, on resume, written into both
     * timer fields x and y.
     */
    public final long timeMillis;
    /**
     * Only 0 is tested; every other value, negative ones included, runs the pause branch.
     */
    public final int kind;

    public ActivityStateRunnable(n3_2 owner, long j, int i) {
        this.kind = i;
        this.timeMillis = j;
        this.owner = owner;
    }

    @Override
    public final void run() {

        int mode = this.kind;
        n3_2 tracker = this.owner;
        switch (mode) {
            case 0:
                tracker.Z0();
                tracker.c1();
                k1_2 appRuntime = (k1_2) tracker.y;
                r0_2 appLogger = appRuntime.F;
                k1_2.f(appLogger);
                long j = timeMillis;
                appLogger.L.g(Long.valueOf(j), "Activity resumed, time");
                b0_2 timerFlag = c0_2.b1;
                e config = appRuntime.D;
                boolean timerFlagEnabled = config.m1(null, timerFlag);
                com.google.android.gms.internal.ads.i3_2 timer = tracker.D;
                // The labelled block lets the flag-off branch skip the timer reset with break
                // instead of repeating the reset code.
                resetTimer:
                {
                    // With flag b1 on, the reset needs config.n1() or tracker.B; with it off, the
                    // stored R value takes the place of tracker.B in that test.
                    if (timerFlagEnabled) {
                        if (config.n1() || tracker.B) {
                            ((n3_2) timer.A).Z0();
                            ((m3_2) timer.z).a();
                            timer.x = j;
                            timer.y = j;
                        }
                    } else {
                        if (!config.n1()) {
                            z0_2 storage = appRuntime.E;
                            k1_2.d(storage);
                            if (!storage.R.b()) {
                                break resetTimer;
                            }
                        }
                        ((n3_2) timer.A).Z0();
                        ((m3_2) timer.z).a();
                        timer.x = j;
                        timer.y = j;
                    }
                }
                v2.b_2 pauseScheduler = tracker.E;
                n3_2 pauseOwner = (n3_2) pauseScheduler.z;
                pauseOwner.Z0();
                // y holds the task posted by the pause branch, so removing it stops a pause posted
                // less than 2000 ms earlier from firing.
                l3_2 pendingPause = (l3_2) pauseScheduler.y;
                if (pendingPause != null) {
                    pauseOwner.A.removeCallbacks(pendingPause);
                }
                k1_2 appRuntime2 = (k1_2) pauseOwner.y;
                z0_2 storage2 = appRuntime2.E;
                k1_2.d(storage2);
                // Clears the stored R flag and the owner's B; the flag-off reset test above reads
                // R.
                storage2.R.a(false);
                pauseOwner.Z0();
                pauseOwner.B = false;
                b0_2 retryFlag = c0_2.a1;
                // The retry needs both flag a1 and registrar.L; otherwise registrar.m1 is not
                // called.
                if (appRuntime2.D.m1(null, retryFlag)) {
                    m2_2 registrar = appRuntime2.M;
                    k1_2.e(registrar);
                    if (registrar.L) {
                        r0_2 appLogger2 = appRuntime2.F;
                        k1_2.f(appLogger2);
                        appLogger2.L.f("Retrying trigger URI registration in foreground");
                        k1_2.e(registrar);
                        registrar.m1();
                    }
                }
                x_2 sessionTracker = tracker.C;
                n3_2 sessionOwner = (n3_2) sessionTracker.y;
                sessionOwner.Z0();
                k1_2 appRuntime3 = (k1_2) sessionOwner.y;
                // The session update uses the current wall-clock time, not timeMillis.
                if (appRuntime3.a()) {
                    appRuntime3.K.getClass();
                    sessionTracker.h(false, System.currentTimeMillis());
                }
                return;
            default:
                tracker.Z0();
                tracker.c1();
                k1_2 appRuntime4 = (k1_2) tracker.y;
                r0_2 appLogger3 = appRuntime4.F;
                k1_2.f(appLogger3);
                long j2 = timeMillis;
                appLogger3.L.g(Long.valueOf(j2), "Activity paused, time");
                v2.b_2 pauseScheduler2 = tracker.E;
                n3_2 pauseOwner2 = (n3_2) pauseScheduler2.z;
                ((k1_2) pauseOwner2.y).K.getClass();
                // The task captures both the current wall-clock time and the event time j2;
                // storing it in y lets the resume branch cancel it.
                l3_2 pauseTask = new l3_2(pauseScheduler2, System.currentTimeMillis(), j2);
                pauseScheduler2.y = pauseTask;
                pauseOwner2.A.postDelayed(pauseTask, 2000L);
                // When config.n1() holds, a() is called on the timer's m3_2, the same call that
                // starts the resume reset.
                if (appRuntime4.D.n1()) {
                    ((m3_2) tracker.D.z).a();
                }
                return;
        }
    }
}
