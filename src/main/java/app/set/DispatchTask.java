/*
 * Runs one of many unrelated jobs, chosen by the integer kind and applied to the single target
 * object, so one Runnable type can be posted to handlers, views or executors. The constructors set
 * kind and target. run() casts target to the type that its case expects, so a target of another
 * type makes the cast throw ClassCastException. Kinds 5 and 8 post this same instance again with
 * postOnAnimation until their stop test holds, so it acts as a repeating frame callback. The bar
 * methods work on the target built by the Activity constructor; releaseBar() clears it, and after
 * that they do nothing.
 */
package app.set;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.b0_2;
import androidx.appcompat.app.o0_2;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.n_2;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.z_2;
import androidx.work.Worker;

import com.bumptech.glide.RequestManager;
import com.fenvaro.location.service.NativeLocationService;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.ads.c91;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.textfield.TextInputLayout;
import com.gyf.immersionbar.OSUtils;

import app.set.f_2;

import j9.p_2;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import l.j_2;

import l9.r_2;

import kotlin.jvm.internal.Intrinsics;

import m2.m_2;

import n2.o_2;

import app.ads.a1_2;
import app.ads.c3_2;
import app.ads.d1_2;
import app.ads.d4_2;
import app.ads.f3_2;
import app.ads.g3_2;
import app.ads.h1_2;
import app.ads.k1_2;
import app.ads.l3_2;
import app.ads.m2_2;
import app.ads.m3_2;
import app.ads.n3_2;
import app.ads.p2_2;
import app.ads.r0_2;
import app.ads.r3_2;
import app.ads.v0_2;
import app.ads.w0_2;
import app.ads.y0_2;
import app.ads.y2_2;
import app.ads.z0_2;
import app.ads.z3_2;


import r0.h0_2;

/** Runnable that performs one of several deferred tasks, selected by {@link #kind}. */
public final class DispatchTask implements Runnable {
    /**
     * Not final, because the Activity constructor fills it and releaseBar() sets it back to null.
     */
    public Object target;
    /**
     * Fixed by each constructor. Kinds 14 and 22 have no case of their own, nor does any value
     * outside 0 to 28, so all of these reach the default branch in run().
     */
    public final int kind;
    /**
     * The owner argument is not kept; only the controller becomes the target.
     */
    public DispatchTask(j9.m_2 owner, androidx.appcompat.app.g controller) {
        this.kind = 21;
        this.target = controller;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                f_2 idStore = (f_2) this.target;
                // A missing timestamp reads as -1, which keeps expiryTime at -1, so an ID that was
                // never stamped is never cleared here.
                long lastUsedTime = f_2.I((Context) idStore.y).getLong("app_set_id_last_used_time", -1L);
                // The app set ID expires 390 days after it was last used.
                long expiryTime = lastUsedTime != -1L ? lastUsedTime + 33696000000L : -1L;
                // Example: if the ID was last used at time T ms, it is removed on the first run
                // after T + 33,696,000,000.
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context context = (Context) idStore.y;
                    // commit() writes at once and returns false on failure. The ID is removed
                    // through f_2.I, while the timestamp below goes through the
                    // "app_set_id_storage" preferences opened directly.
                    if (!f_2.I(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        if (packageName.length() != 0) {
                            "Failed to clear app set ID generated for App ".concat(packageName);
                        }
                    }
                    if (!context.getSharedPreferences("app_set_id_storage", 0).edit().remove(
                            "app_set_id_last_used_time"

                    ).commit()) {
                        String packageName2 = String.valueOf(context.getPackageName());
                        if (packageName2.length() != 0) {
                            "Failed to clear app set ID last used time for App ".concat(packageName2);
                        }
                    }
                }
                return;
            case 1:
                // Rebuilds the menu from scratch: clear it, then ask the window callback to create
                // and then prepare panel 0.
                o0_2 actionBar = (o0_2) this.target;
                b0_2 windowCallback = actionBar.k;
                Menu menu = actionBar.l0();
                // Only a j_2 menu gets the w() / v() bracket; any other Menu type is rebuilt
                // without it.
                j_2 menuBuilder = menu instanceof j_2 ? (j_2) menu : null;
                if (menuBuilder != null) {
                    menuBuilder.w();
                }
                // The finally block makes v() run even when a callback throws, so each w() is
                // paired with a v().
                try {
                    menu.clear();
                    // If either callback declines, the menu is cleared again, so it is left empty
                    // rather than half-filled.
                    if (!(windowCallback.onCreatePanelMenu(0, menu)) || !(windowCallback.onPreparePanel(0, null, menu))) {
                        menu.clear();
                    }
                    return;
                } finally {
                    if (menuBuilder != null) {
                        menuBuilder.v();
                    }
                }
            case 2:
                w1_2 widget = (w1_2) this.target;
                widget.I = null;
                widget.drawableStateChanged();
                return;
            case 3:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                // The flag is cleared once the keyboard has been requested, so running this task
                // again does nothing until C is set once more.
                if (searchAutoComplete.C) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService(
                            "input_method"
                    )).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.C = false;
                }
                return;
            case 4:
                ((Toolbar) this.target).v();
                return;
            case 5:
                androidx.core.widget.d_2 autoScroller = (androidx.core.widget.d_2) this.target;
                // Each pass scrolls once and posts itself again. Clearing L, whether here or from
                // outside, ends the loop on the next pass.
                if (autoScroller.L) {
                    boolean needsReset = autoScroller.J;
                    androidx.core.widget.a_2 scroller = autoScroller.x;
                    // When J is set, the scroller's clocks restart: e and f become the current
                    // time. Setting g to -1 turns off the time-out test below until g is given a
                    // positive value.
                    if (needsReset) {
                        autoScroller.J = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // The loop stops once g is positive and more than i ms have passed since g, or
                    // when j() returns false.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i ||
                        !autoScroller.j()) {
                        autoScroller.L = false;
                        return;
                    }
                    boolean needsCancel = autoScroller.K;
                    View targetView = autoScroller.z;
                    // When K is set, the target view receives one ACTION_CANCEL (action 3) event,
                    // so its own touch handling lets go before scrolling takes over. The event is
                    // recycled right after.
                    if (needsCancel) {
                        autoScroller.K = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(
                                uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0
                        );
                        targetView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // f is only set by the restart above or by an earlier pass, so zero means the
                    // scroller was never started.
                    if (scroller.f == 0) {
                        throw new RuntimeException(
                                "Cannot compute scroll delta before calling start()"
                        );
                    }
                    long animationTime = AnimationUtils.currentAnimationTimeMillis();
                    float scrollValue = scroller.a(animationTime);
                    long elapsed = animationTime - scroller.f;
                    scroller.f = animationTime;
                    // The factor 4v − 4v² on the value v from a(now) peaks at 1 when v = 0.5 and
                    // then multiplies the elapsed ms. Example: v = 0.5 over 16 ms gives 16, which
                    // d scales before the result is cut to an int.
                    float scaled = ((scrollValue * 4.0f) + ((-4.0f) * scrollValue * scrollValue)) * ((float) elapsed);
                    int scrollDelta = (int) (scroller.d * scaled);
                    autoScroller.N.scrollListBy(scrollDelta);
                    WeakHashMap weakHashMap = h0_2.a;
                    // This same instance is posted for the next animation frame, and the L checks
                    // above end the loop.
                    targetView.postOnAnimation(this);
                    return;
                }
                return;
            case 6:
                Object pendingValue;
                // The pending value is read and reset to NOT_SET inside mDataLock, so code that
                // holds the same lock sees either the old value or NOT_SET, never a half-done
                // swap. setValue runs after the lock is released.
                synchronized (((LiveData) this.target).mDataLock) {
                    pendingValue = ((LiveData) this.target).mPendingData;
                    ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
                }
                ((LiveData) this.target).setValue(pendingValue);
                return;
            case 7:
                n_2 fastScroller = (n_2) this.target;
                int animationState = fastScroller.A;
                ValueAnimator valueAnimator = fastScroller.z;
                // In state 1 the running animation is cancelled first. In state 2 the code goes
                // straight on. Any other state returns with nothing changed.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Both paths enter state 3 and animate from the current animated value down to 0
                // over 500 ms.
                fastScroller.A = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 8:
                z_2 touchHelper = (z_2) this.target;
                // Without a holder in c there is no dragged view, so there is nothing to scroll.
                if (touchHelper.c == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long scrollStartTime = touchHelper.B;
                // B holds the time this scroll run began, or Long.MIN_VALUE before the first
                // scrolling frame, so elapsed is 0 on that frame.
                long scrollElapsed = scrollStartTime != Long.MIN_VALUE ? currentTimeMillis - scrollStartTime : 0L;
                u0_2 layoutManager = touchHelper.r.getLayoutManager();
                if (touchHelper.A == null) {
                    touchHelper.A = new Rect();
                }
                View selectedView = touchHelper.c.x;
                Rect rect = touchHelper.A;
                // A is created lazily and reused. It is filled from recyclerView.L(selectedView),
                // or set to zero when the layout manager has no RecyclerView.
                RecyclerView recyclerView = layoutManager.b;
                if (recyclerView == null) {
                    rect.set(0, 0, 0, 0);
                } else {
                    rect.set(recyclerView.L(selectedView));
                }
                int scrollX;
                // Horizontal overshoot: when moving left (h < 0), the dragged left edge j + h
                // minus A.left minus the padding stays negative only if it is past the start.
                // Example: left 10, A.left 0, padding 16 gives −6. Moving right measures how far
                // the right edge passes the padded width, floored at 0. With no movement the
                // overshoot is 0.
                if (layoutManager.d()) {
                    int left = (int) (touchHelper.j + touchHelper.h);
                    scrollX = left - touchHelper.A.left - touchHelper.r.getPaddingLeft();
                    float dx = touchHelper.h;
                    if (!(dx < 0.0f) || scrollX >= 0) {
                        if (!(dx > 0.0f)) {
                            scrollX = 0;
                        } else {
                            scrollX = (left + touchHelper.c.x.getWidth() + touchHelper.A.right) - (
                                    touchHelper.r.getWidth() - touchHelper.r.getPaddingRight()

                            );
                            if (scrollX <= 0) {
                                scrollX = 0;
                            }
                        }
                    }
                } else {
                    scrollX = 0;
                }
                int scrollY;
                // The vertical test mirrors the horizontal one, using k + i, A.top / A.bottom, the
                // view height and the top and bottom padding.
                if (layoutManager.e()) {
                    int top = (int) (touchHelper.k + touchHelper.i);
                    scrollY = top - touchHelper.A.top - touchHelper.r.getPaddingTop();
                    float dy = touchHelper.i;
                    if (!(dy < 0.0f) || scrollY >= 0) {
                        if (dy > 0.0f) {
                            scrollY = (top + touchHelper.c.x.getHeight() + touchHelper.A.bottom) - (
                                    touchHelper.r.getHeight() - touchHelper.r.getPaddingBottom()

                            );
                            if (scrollY <= 0) {
                                scrollY = 0;
                            }
                        } else {
                            scrollY = 0;
                        }
                    }
                } else {
                    scrollY = 0;
                }
                // A non-zero overshoot goes to m.c together with the dragged view's size and the
                // elapsed time, and m.c returns the step actually scrolled.
                if (scrollX != 0) {
                    RecyclerView recyclerView2 = touchHelper.r;
                    int selectedWidth = touchHelper.c.x.getWidth();
                    recyclerView2.getWidth();
                    scrollX = touchHelper.m.c(
                            recyclerView2, selectedWidth,
                            scrollX, scrollElapsed

                    );
                }
                if (scrollY != 0) {
                    RecyclerView recyclerView3 = touchHelper.r;
                    int selectedHeight = touchHelper.c.x.getHeight();
                    recyclerView3.getHeight();
                    scrollY = touchHelper.m.c(
                            recyclerView3, selectedHeight,
                            scrollY, scrollElapsed

                    );
                }
                // While either step is non-zero, the run keeps its start time, scrolls, calls o()
                // on the selected holder, removes any pending s callback and posts itself for the
                // next frame.
                if (scrollX != 0 || scrollY != 0) {
                    if (touchHelper.B == Long.MIN_VALUE) {
                        touchHelper.B = currentTimeMillis;
                    }
                    touchHelper.r.scrollBy(scrollX, scrollY);
                    RecyclerView.ViewHolder selected = touchHelper.c;
                    if (selected != null) {
                        touchHelper.o(selected);
                    }
                    touchHelper.r.removeCallbacks(touchHelper.s);
                    View scrollingView = touchHelper.r;
                    WeakHashMap weakHashMap2 = h0_2.a;
                    scrollingView.postOnAnimation(this);
                    return;
                }
                // Once neither axis needs scrolling, B is reset, so the next run measures elapsed
                // time from its own first frame.
                touchHelper.B = Long.MIN_VALUE;
                return;
            case 9:
                ((StaggeredGridLayoutManager) this.target).I0();
                return;
            case 10:
                RequestManager manager = (RequestManager) this.target;
                // The manager registers itself with its own lifecycle object, which takes place on
                // whatever thread runs this task.
                manager.lifecycle.addListener(manager);
                return;
            case 11:
                final MediaView mediaView = (MediaView) this.target;
                // Old children and the old component API are dropped first. A new media view API
                // is then made from a loader for the view's context, attached, and only after that
                // initialized with the stored constructor parameters.
                mediaView.removeAllViews();
                mediaView.mAdComponentViewApi = null;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                        mediaView.mConstructorParams.getContext()

                ).createMediaViewApi();
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                return;
            case 12:
                View iconView = ((TextInputLayout) this.target).z.D;
                // The click is simulated on z.D, and jumpDrawablesToCurrentState() then skips any
                // state-change animation on its drawables.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            case 13:
                com.gyf.immersionbar.ImmersionBar immersionBar = (com.gyf.immersionbar.ImmersionBar) this.target;
                if (immersionBar != null && immersionBar.x != null) {
                    new com.gyf.immersionbar.BarConfig(immersionBar.x);
                    throw null;
                }
                return;
            case 15:
                zzg timeoutError = new zzg(4, "Web view timed out.");
                // getAndSet(null) hands the callback out at most once. If another path has already
                // taken it, the timeout error is not delivered.
                da.g callback = (da.g) ((da.h_2) this.target).i.getAndSet(null);
                if (callback != null) {
                    callback.a(timeoutError.a());
                    return;
                }
                return;
            case 16:
                ((com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener) this.target).onConsentInfoUpdateSuccess();
                return;
            case 17:
                h.e drawable = (h.e) this.target;
                drawable.a(true);
                drawable.invalidateSelf();
                return;
            case 18:
                ((p_2) this.target).e();
                return;
            case 19:
                i9.c_2 client = ((p_2) ((i3.c_2) this.target).y).y;
                // The message starts with the client's runtime class name, for example
                // "<ClassName> disconnecting because it was signed out."
                client.d(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 20:
                ((j9.z_2) this.target).E.b(new ConnectionResult(4));
                return;
            case 21:
                throw null;
            case 23:
                // doWork() runs on the current thread. Its result goes to B.j, and any Throwable
                // goes to B.k, so no failure escapes run().
                Worker worker = (Worker) this.target;
                try {
                    m2.k_2 result = worker.doWork();
                    worker.B.j(result);
                    break;
                } catch (Throwable throwable) {
                    worker.B.k(throwable);
                    break;
                }
            case 24:
                o_2 wrapper = (o_2) this.target;
                try {
                    // Only a non-null result is stored in E. Cancellation, interruption and
                    // execution failures are caught, and b() runs in the finally block on every
                    // path, success included.
                    m2.k_2 workResult = (m2.k_2) wrapper.N.get();
                    if (workResult == null) {
                        m_2 logger = m_2.a();
                        int tag = o_2.P;
                        String workSpecId = wrapper.B.c;
                        logger.getClass();
                    } else {
                        m_2 logger = m_2.a();
                        int tag = o_2.P;
                        String workSpecId = wrapper.B.c;
                        workResult.toString();
                        logger.getClass();
                        wrapper.E = workResult;
                    }
                } catch (CancellationException cancelled) {
                    m_2 logger = m_2.a();
                    int tag = o_2.P;
                    logger.getClass();
                } catch (InterruptedException | ExecutionException failure) {
                    m_2 logger = m_2.a();
                    int tag = o_2.P;
                    logger.getClass();
                } finally {
                    wrapper.b();
                }
                return;
            case 25:
                ((w0_2) this.target).a.A();
                return;
            case 26:
                // Builds a ComponentName from the package string x of the runtime and the
                // measurement service class name, then passes it to r1 together with the
                // connector.
                g3_2 serviceConnector = ((f3_2) this.target).z;
                g3_2.r1(
                        serviceConnector, new ComponentName(
                                ((k1_2) serviceConnector.y).x, "com.google.android.gms.measurement.AppMeasurementService"
                        )
                );
                return;
            case 27:
                f3_2 connection = (f3_2) ((p2_2) this.target).z;
                g3_2 serviceConnector2 = connection.z;
                // The scheduler goes through the k1_2.f check before a y2_2 job is queued on it.
                h1_2 scheduler = ((k1_2) serviceConnector2.y).G;
                k1_2.f(scheduler);
                scheduler.j1(new y2_2(serviceConnector2, 2));
                return;
            case 28:
                l3_2 backgroundTask = (l3_2) this.target;
                // Background handling: log the event, set preference flag R to true and mark the
                // tracker with B. Unless n1() holds, the background time y then goes to the
                // session timer and a() is called on its z.
                n3_2 activityTracker = (n3_2) backgroundTask.z.z;
                activityTracker.Z0();
                k1_2 appRuntime = (k1_2) activityTracker.y;
                r0_2 appLogger = appRuntime.F;
                k1_2.f(appLogger);
                appLogger.K.f("Application going to the background");
                z0_2 prefs = appRuntime.E;
                k1_2.d(prefs);
                prefs.R.a(true);
                activityTracker.Z0();
                activityTracker.B = true;
                na.e config = appRuntime.D;
                if (!config.n1()) {
                    long backgroundTime = backgroundTask.y;
                    i3_2 sessionTimer = activityTracker.D;
                    sessionTimer.b(backgroundTime, false, false);
                    ((m3_2) sessionTimer.z).a();
                }
                r0_2 appLogger2 = appRuntime.F;
                k1_2.f(appLogger2);
                appLogger2.J.g(backgroundTask.x, "Application backgrounded at: timestamp_millis");
                m2_2 stateManager = appRuntime.M;
                k1_2.e(stateManager);
                stateManager.Z0();
                stateManager.X0();
                k1_2 appRuntime2 = (k1_2) stateManager.y;
                g3_2 serviceClient = appRuntime2.m();
                serviceClient.Z0();
                serviceClient.X0();
                // The refresh is skipped only when l1() holds and g2() is below 242600. In every
                // other case the service client queues a c3_2 job built from the app info that
                // m1(true) returns.
                boolean skipRefresh = false;
                if (serviceClient.l1()) {
                    d4_2 utils = ((k1_2) serviceClient.y).I;
                    k1_2.d(utils);
                    if (utils.g2() < 242600) {
                        skipRefresh = true;
                    }
                }
                if (!skipRefresh) {
                    g3_2 serviceClient2 = appRuntime2.m();
                    serviceClient2.Z0();
                    serviceClient2.X0();
                    zzr appInfo = serviceClient2.m1(true);
                    serviceClient2.p1(new c3_2(serviceClient2, appInfo, 2));
                }
                // When flag T0 is on, a batch upload is scheduled with a minimum latency. The
                // latency is 1000 ms if O1 returns true for the package and config.A; otherwise it
                // is the package's configured E value.
                if (config.m1(null, na.c0_2.T0)) {
                    d4_2 utils2 = appRuntime.I;
                    k1_2.d(utils2);
                    Context context2 = appRuntime.x;
                    long millis = utils2.O1(
                            context2.getPackageName(), config.A

                    ) ? 1000L : config.h1(context2.getPackageName(), na.c0_2.E);
                    k1_2.f(appLogger2);
                    appLogger2.L.g(Long.valueOf(millis), "[sgtm] Scheduling batch upload with minimum latency in millis");
                    k1_2.c(appRuntime.U);
                    appRuntime.U.d1(millis);
                    return;
                }
                return;
            default:
                // Builds the upload components in a fixed order, calling b1() on each before it is
                // stored, then the w0_2 trigger. O and P are compared afterwards, a mismatch is
                // logged, and J is set to true after the check.
                z3_2 uploadController = (z3_2) this.target;
                uploadController.q0().Z0();
                uploadController.H = new a1_2(uploadController);
                na.k_2 dataStore = new na.k_2(uploadController);
                dataStore.b1();
                uploadController.z = dataStore;
                na.e uploadConfig = uploadController.e0();
                d1_2 delegate = uploadController.x;
                r_2.i(delegate);
                uploadConfig.B = delegate;
                na.i3_2 uploadPrefs = new na.i3_2(uploadController);
                uploadPrefs.b1();
                uploadController.F = uploadPrefs;
                na.c_2 registry = new na.c_2(uploadController);
                registry.b1();
                uploadController.C = registry;
                v0_2 networkComponent = new v0_2(uploadController, 1);
                networkComponent.b1();
                uploadController.E = networkComponent;
                r3_2 uploadScheduler = new r3_2(uploadController);
                uploadScheduler.b1();
                uploadController.B = uploadScheduler;
                uploadController.A = new w0_2(uploadController);
                if (uploadController.O != uploadController.P) {
                    r0_2 controllerLogger = uploadController.b0();
                    Integer integer = uploadController.O;
                    Integer integer2 = uploadController.P;
                    controllerLogger.D.h(integer, integer2, "Not all upload components initialized");
                }
                uploadController.J.set(true);
                uploadController.b0().L.f("UploadController is now fully initialized");
                uploadController.q0().Z0();
                na.k_2 dataStore2 = uploadController.z;
                // Each data-store access first passes z3_2.G, and Z0() and a1() run before K1() is
                // checked.
                z3_2.G(dataStore2);
                dataStore2.r1();
                na.k_2 dataStore3 = uploadController.z;
                z3_2.G(dataStore3);
                dataStore3.Z0();
                dataStore3.a1();
                // When K1() holds and the max age v0 is non-zero, trigger_uris rows whose
                // timestamp is more than that many ms from now are deleted. Example: age 3,600,000
                // deletes a row at now − 4,000,000, and abs() also catches future rows. An age of
                // 0 turns the purge off.
                if (dataStore3.K1()) {
                    na.b0_2 triggerUriMaxAge = na.c0_2.v0;
                    if (((Long) triggerUriMaxAge.a(null)).longValue() != 0L) {
                        SQLiteDatabase database = dataStore3.V1();
                        k1_2 storeRuntime = (k1_2) dataStore3.y;
                        storeRuntime.K.getClass();
                        int delete = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(triggerUriMaxAge.a(null))});
                        if (delete > 0) {
                            r0_2 appLogger3 = storeRuntime.F;
                            k1_2.f(appLogger3);
                            appLogger3.L.g(Integer.valueOf(delete), "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // A stored value of 0 counts as unset, so it is seeded with the current time
                // before A() runs.
                if (uploadController.F.F.a() == 0L) {
                    y0_2 lastRunPref = uploadController.F.F;
                    uploadController.J0().getClass();
                    lastRunPref.b(System.currentTimeMillis());
                }
                uploadController.A();
                return;
        }
    }

    /**
     * obj2 is not kept; only the kind and obj are stored.
     */
    public DispatchTask(int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * The boolean is not used. Kind 25 makes run() call a.A() on this target.
     */
    public DispatchTask(w0_2 uploadTrigger, boolean z) {
        this.kind = 25;
        this.target = uploadTrigger;
    }

    public DispatchTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * target is always null at this point, so the check only rejects a null activity. Any non-null
     * activity gets a new ImmersionBar.
     */
    public DispatchTask(Activity activity) {
        this.kind = 13;
        if (activity instanceof Activity && this.target == null) {
            this.target = new com.gyf.immersionbar.ImmersionBar(activity);
        }
    }

    /**
     * Only while J is set, getClass() on mBarParams throws NullPointerException if that field is
     * null; the call has no other effect.
     */
    public void verifyBarState() {
        com.gyf.immersionbar.ImmersionBar immersionBar = (com.gyf.immersionbar.ImmersionBar) this.target;
        if (immersionBar != null && immersionBar.J) {
            immersionBar.mBarParams.getClass();
        }
    }
    /**
     * m() always runs first. init() is chosen only on EMUI 3.x with J set, C clear and
     * mBarParams.G true; every other case, including every system that is not EMUI 3.x, calls d().
     * verifyBarState() follows in every case.
     */
    public void refreshBarState() {
        com.gyf.immersionbar.ImmersionBar immersionBar = (com.gyf.immersionbar.ImmersionBar) this.target;
        if (immersionBar != null) {
            immersionBar.m();
            if (!OSUtils.isEMUI3_x()) {
                immersionBar.d();
            } else if (immersionBar.J && !immersionBar.C && immersionBar.mBarParams.G) {
                immersionBar.init();
            } else {
                immersionBar.d();
            }
            verifyBarState();
        }
    }

    /**
     * When x is set, this bar is removed from the list in c_2.a.b if that list exists. When D is
     * set, the parent bar's params are touched. J is then cleared and target set to null, so every
     * later bar call on this task does nothing.
     */
    public void releaseBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = (com.gyf.immersionbar.ImmersionBar) this.target;
        if (immersionBar != null) {
            if (immersionBar.x != null) {
                int adsValue = c91.e;
                ArrayList registeredBars = (ArrayList) com.gyf.immersionbar.c_2.a.b;
                if (registeredBars != null) {
                    registeredBars.remove(immersionBar);
                }
                int measurementValue = v3_2.b;
                v3_2 barRegistry = com.gyf.immersionbar.h_2.a;
                immersionBar.mBarParams.getClass();
                barRegistry.getClass();
            }
            if (immersionBar.D) {
                com.gyf.immersionbar.ImmersionBar parentBar = immersionBar.B;
                if (parentBar != null) {
                    parentBar.mBarParams.getClass();
                }
            }
            immersionBar.J = false;
            this.target = null;
        }
    }

    /**
     * Unlike refreshBarState(), this never calls d() or verifyBarState(). After m(), init() runs
     * only when C is clear, J is set, mBarParams is present and the system is EMUI 3.x with H set.
     */
    public void refreshBarOnce() {
        com.gyf.immersionbar.ImmersionBar immersionBar = (com.gyf.immersionbar.ImmersionBar) this.target;
        if (immersionBar != null) {
            immersionBar.m();
            if (!immersionBar.C && immersionBar.J && immersionBar.mBarParams != null) {
                // Returns after init() only on EMUI 3.x with mBarParams.H set.
                if (OSUtils.isEMUI3_x() && immersionBar.mBarParams.H) {
                    immersionBar.init();
                    return;
                }
                immersionBar.mBarParams.getClass();
            }
        }
    }
}
