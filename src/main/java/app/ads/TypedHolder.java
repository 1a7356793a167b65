/*
 * Bundles many unrelated callback, listener and factory roles into one class that holds a single
 * shared value. Most methods cast that value to the one type their role expects, so calling a
 * method that does not match how the instance was built throws ClassCastException. The
 * constructors fix the value per role: for example a latch for the success, failure and finish
 * callbacks, a lock for lock and unlock, a settings file, a session component, a signal collector
 * or a type list. The session methods form a chain: checkForegroundState and beginSessionIfNeeded
 * both hand off to startNewSession.
 */
package app.ads;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;

import androidx.appcompat.widget.p3_2;

import cached.CachedLoader;

import clock.ModuleInfo;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.internal.w_2;
import com.google.android.gms.internal.ads.mf_2;
import com.google.android.gms.internal.ads.rf_2;
import com.google.android.gms.internal.ads.ys0;

import compat.ContentTuple;

import engine.JobCallback;
import engine.LoadJob;

import executors.TaskExecutor;

import files.FileStore;

import ioutil.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Lock;

import javapackage.JavaPackagePart;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import loaders.AssetLoader;
import loaders.ContentUriLoader;

import metadata.Type;
import metadata.TypeBuilder;
import metadata.TypeTable;

import org.json.JSONObject;

import shared.LruModelCache;

/**
 * Multi-purpose holder; {@code type} selects which role {@code value} plays.
 */
public class TypedHolder implements storage.LockHandle, shared.SuccessListener, shared.FailureListener, shared.FinishListener, descriptors.ElementSource, binary.ArgumentVisitor, keys.DigestUpdater, MediaViewListener, loaders.LoaderFactory, loaders.AssetFetcherSource, loaders.UriFetcherSource, pools.InstanceFactory, ys0 {
    /**
     * Role code. Only createFactory and toString branch on it; every other method depends on value
     * having the matching class.
     */
    public final int type;
    public final Object value;

    /**
     * Generic constructor. The caller must pair the code with a value of the class that the role's
     * methods cast to.
     */
    public TypedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    // A single-character string is decoded; anything else leaves the status uninitialized
    public static TypedHolder parseStatus(String text) {
        ConsentStatus status = !TextUtils.isEmpty(text) && text.length() <= 1 ? ConsentCodec.fromChar(text.charAt(0)) : ConsentStatus.UNINITIALIZED;
        // Role 0 holds the decoded ConsentStatus as its value.
        return new TypedHolder(0, status);
    }

    @Override
    public binary.ArrayArgumentVisitor resolveProperty(names.SimpleName field) {
        // Only a property named "b" gets a visitor, an array collector built with this holder and
        // 2; every other name gets null.
        return "b".equals(field.asText()) ? new header.ArrayCollector(this, 2) : null;
    }

    @Override
    public void onVisit(names.SimpleName fqName, names.QualifiedId classId, names.SimpleName name) {
    }

    @Override
    public void updateDigest(byte[] messageDigest, Object key, MessageDigest digest) {
        Long timestamp = (Long) key;
        digest.update(messageDigest);
        // The buffer is shared, so the lock stops concurrent callers from interleaving the rewind
        // and the write. Without the rewind, the position stays at 8 after the first call and the
        // next putLong overflows.
        synchronized ((ByteBuffer) value) {
            ((Buffer) (ByteBuffer) value).position(0);
            digest.update(((ByteBuffer) value).putLong(timestamp.longValue()).array());
        }
    }

    /**
     * The success, failure and finish callbacks all count down the same latch. A waiter on the
     * default latch of count 1 is released by whichever callback arrives first.
     */
    @Override
    public void onFinished() {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Reads from the list stored by the type-table constructor; an index outside the list makes
     * List.get throw IndexOutOfBoundsException.
     */
    public Type getTypeAt(int index) {
        return (Type)((List<?>) value).get(index);
    }

    /**
     * Returns the parsed settings JSON. It returns null when the file is missing, cannot be read
     * or is not valid JSON, because every exception is swallowed.
     */
    public JSONObject readSettingsJson() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        JSONObject result = null;
        FileInputStream inputStream = null;
        try {
            File file = (File) value;
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                String jsonText = IoUtils.readFully(inputStream);
                result = new JSONObject(jsonText);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2);
            }
        } catch (Exception ignored) {
        } finally {
            // Closing in finally also releases the stream when reading or parsing throws partway
            // through.
            IoUtils.closeQuietly(inputStream);
        }
        return result;
    }

    @Override
    public void onError(Exception exception) {
        ((CountDownLatch) value).countDown();
    }

    /**
     * Refreshes the component and checks whether the stored session has expired at the current
     * wall-clock time. If it has, a session is marked pending. A new session starts at once only
     * when this process reports importance 100, ActivityManager's foreground level. Otherwise the
     * pending flag stays set, and beginSessionIfNeeded will act on it later.
     */
    public void checkForegroundState() {
        SessionComponent component = (SessionComponent) value;
        component.refreshState();
        AppRuntime runtime = (AppRuntime) component.host;
        PreferenceStore prefs = runtime.preferences;
        AppRuntime.requirePrefs(prefs);
        ModuleInfo timeSource = runtime.clock;
        timeSource.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            PreferenceStore prefsVal = runtime.preferences;
            AppRuntime.requirePrefs(prefsVal);
            prefsVal.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo procInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills procInfo with the current process's state, including its importance.
            ActivityManager.getMyMemoryState(procInfo);
            if (procInfo.importance == 100) {
                DiagnosticLogger logger = runtime.logger;
                AppRuntime.requireInitialized(logger);
                logger.verbose.log("Detected application was in foreground");
                timeSource.getClass();
                startNewSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Handles activity at the given timestamp. An expired session sets the pending flag and resets
     * the runtime's state store. The activity time is then recorded, and any pending session is
     * started, whether it was flagged just now or earlier.
     */
    public void beginSessionIfNeeded(boolean flag, long timestamp) {
        SessionComponent component = (SessionComponent) value;
        component.refreshState();
        component.ensureInitialized();
        AppRuntime runtime = (AppRuntime) component.host;
        PreferenceStore prefs = runtime.preferences;
        AppRuntime.requirePrefs(prefs);
        boolean expired = prefs.isSessionExpired(timestamp);
        PreferenceStore prefsVal = runtime.preferences;
        if (expired) {
            AppRuntime.requirePrefs(prefsVal);
            prefsVal.sessionPending.set(true);
            runtime.getStateStore().reset();
        }
        // The activity time is recorded on both paths, not only after an expiry.
        AppRuntime.requirePrefs(prefsVal);
        prefsVal.lastActivityTime.set(timestamp);
        if (prefsVal.sessionPending.get()) {
            startNewSession(timestamp);
        }
    }

    @Override
    public com.bumptech.glide.load.data.e buildDataFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) value, uri, 1);
    }

    /**
     * Returns at once while the runtime is inactive. Otherwise it stamps the activity time and
     * derives the session id. The id is set as the _sid user property, stored in preferences and
     * sent with the _s event, and the pending flag is cleared so callers do not start the session
     * twice.
     */
    public void startNewSession(long timestamp) {
        SessionComponent component = (SessionComponent) value;
        component.refreshState();
        AppRuntime runtime = (AppRuntime) component.host;
        if (!runtime.isActive()) {
            return;
        }
        PreferenceStore prefs = runtime.preferences;
        AppRuntime.requirePrefs(prefs);
        prefs.lastActivityTime.set(timestamp);
        ModuleInfo timeSource = runtime.clock;
        timeSource.getClass();
        // The monotonic clock value is only logged; the session id comes from the wall-clock
        // timestamp passed in.
        long elapsed = SystemClock.elapsedRealtime();
        DiagnosticLogger logger = runtime.logger;
        AppRuntime.requireInitialized(logger);
        Long elapsedVal = Long.valueOf(elapsed);
        logger.verbose.logValue(elapsedVal, "Session started, time");
        // Integer division truncates, so 12345678 ms gives id 12345, and two sessions started
        // within the same second share an id.
        long seconds = timestamp / 1000L;
        Long secondsVal = Long.valueOf(seconds);
        EventLogger eventLogger = runtime.eventLogger;
        AppRuntime.requireEventLogger(eventLogger);
        eventLogger.setUserProperty(timestamp, secondsVal, "auto", "_sid");
        AppRuntime.requirePrefs(prefs);
        prefs.sessionId.set(seconds);
        prefs.sessionPending.set(false);
        Bundle params = new Bundle();
        params.putLong("_sid", seconds);
        AppRuntime.requireEventLogger(eventLogger);
        eventLogger.logEvent(timestamp, params, "auto", "_s");
        // An _ssr event that carries the stored rollout value as _ffr is logged only when that
        // value is non-empty.
        String appId = prefs.rolloutState.get();
        if (!TextUtils.isEmpty(appId)) {
            Bundle idParams = new Bundle();
            idParams.putString("_ffr", appId);
            AppRuntime.requireEventLogger(eventLogger);
            eventLogger.logEvent(timestamp, idParams, "auto", "_ssr");
        }
    }

    @Override
    public void onReady() {
    }

    @Override
    public loaders.Loader createFactory(loaders.LoaderRegistry unused) {
        switch (type) {
            case 15:
                return new AssetLoader(0, (AssetManager) value, this);
            case 16:
                return new ContentUriLoader(this);
            default:
                return new CachedLoader((LruModelCache) value);
        }
    }

    /**
     * lock and unlock delegate to the Lock given to the role-2 constructor, so callers must pair
     * them exactly as with that Lock.
     */
    @Override
    public void lock() {
        ((Lock) value).lock();
    }

    @Override
    public binary.ArgumentVisitor findClassifier(names.QualifiedId classId, names.SimpleName fqName) {
        return null;
    }

    @Override
    public void recordEntry(names.SimpleName fqName, constants.ClassLiteral classData) {
    }

    /**
     * Runs once the webview is ready and logs the success. Only when the flag read through rf_2.q9
     * is on does it report an "sgs" event with the current retry count as sgi_rn. It then marks
     * the collector initialized, which stops w from retrying after any later failure.
     */
    @Override
    public void o(Object input) {
        signals.WebViewHolder webView = (signals.WebViewHolder) input;
        logging.AdLog.debug("Initialized webview successfully for SDKCore.");
        mf_2 adUnitId = rf_2.q9;
        config.AdConfig ctx = config.AdConfig.instance;
        if (!((Boolean) ctx.flags.get(adUnitId))) {
            return;
        }
        signals.SignalCollector helper = (signals.SignalCollector) value;
        Pair pair1 = new Pair("se", "query_g");
        Pair pair2 = new Pair("ad_format", "BANNER");
        Pair pair3 = new Pair("rtype", Integer.toString(6));
        Pair pair4 = new Pair("scar", "true");
        int count = helper.retryCounter.get();
        Pair pair5 = new Pair("sgi_rn", Integer.toString(count));
        com.bumptech.glide.d_2.w(helper.reportTarget, "sgs", pair1, pair2, pair3, pair4, pair5);
        helper.initialized.set(true);
    }

    @Override
    public void onComplete(MediaView view) {
        adapter.NativeAdAdapter self = (adapter.NativeAdAdapter) value;
        callbacks.AdEventListener adView = self.listener;
        if (adView != null) {
            adView.onVideoEnd();
        }
    }

    @Override
    public void onEnterFullscreen(MediaView view) {
    }

    @Override
    public void onExitFullscreen(MediaView view) {
    }

    @Override
    public void onFullscreenBackground(MediaView view) {
    }

    @Override
    public void onFullscreenForeground(MediaView view) {
    }

    @Override
    public void onPause(MediaView view) {
    }

    @Override
    public void onPlay(MediaView view) {
    }

    @Override
    public void onVolumeChange(MediaView view, float volume) {
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public Object createCollector() {
        // Builds a LoadJob from the helper's fields. The argument order differs from the field
        // order: executors y, z, A and B come first, then callbacks C and D, then pool E.
        p3_2 helper = (p3_2) value;
        TaskExecutor first = (TaskExecutor) helper.y;
        JobCallback second = (JobCallback) helper.C;
        JobCallback third = (JobCallback) helper.D;
        TaskExecutor fourth = (TaskExecutor) helper.z;
        TaskExecutor fifth = (TaskExecutor) helper.A;
        TaskExecutor sixth = (TaskExecutor) helper.B;
        pooling.InstancePool seventh = (pooling.InstancePool) helper.E;
        return new LoadJob(first, fourth, fifth, sixth, second, third, seventh);
    }

    @Override
    public String toString() {
        // Role 6 prints the package part followed by the key set of the Map that w_2.A returns for
        // its binaryClasses and PROPERTIES[0]. Every other role uses Object.toString.
        switch (type) {
            case 6: {
                JavaPackagePart pkg = (JavaPackagePart) value;
                return pkg + ": " + ((Map) w_2.A(
                        pkg.binaryClasses,
                        JavaPackagePart.PROPERTIES[0]
                )).keySet();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void onEvent(names.SimpleName event, Object data) {
    }

    @Override
    public void unlock() {
        ((Lock) value).unlock();
    }

    /**
     * Handles a failed webview initialization. It reports the throwable and sends an "sgf" event
     * with the failure message and the current retry count. Then, only if the q9 flag is on and
     * initialization has not already succeeded, it may retry.
     */
    @Override
    public void w(Throwable throwable) {
        services.AdServices core = services.AdServices.instance;
        core.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        signals.SignalCollector helper = (signals.SignalCollector) value;
        Pair pair1 = new Pair("sgf_reason", throwable.getMessage());
        Pair pair2 = new Pair("se", "query_g");
        Pair pair3 = new Pair("ad_format", "BANNER");
        Pair pair4 = new Pair("rtype", Integer.toString(6));
        Pair pair5 = new Pair("scar", "true");
        AtomicInteger counter = helper.retryCounter;
        int retryCount = counter.get();
        Pair pair6 = new Pair("sgi_rn", Integer.toString(retryCount));
        com.bumptech.glide.d_2.w(helper.reportTarget, "sgf", pair1, pair2, pair3, pair4, pair5, pair6);
        logging.AdLog.logFailure();
        mf_2 adUnitId = rf_2.q9;
        config.AdConfig ctx = config.AdConfig.instance;
        if (!((Boolean) ctx.flags.get(adUnitId))) {
            return;
        }
        // A failure arriving after a success does not start another retry.
        if (helper.initialized.get()) {
            return;
        }
        // getAndIncrement compares the count from before this failure with the limit. If the
        // counter starts at 0 and the r9 limit is 3, failures see 0, 1 and 2 and retry, and the
        // fourth sees 3 and stops.
        int attempts = counter.getAndIncrement();
        mf_2 maxRetries = rf_2.r9;
        boolean shouldRetry = attempts < ((Integer) ctx.flags.get(maxRetries)).intValue();
        if (shouldRetry) {
            helper.retryInitialization();
        }
    }

    @Override
    public com.bumptech.glide.load.data.e createAssetFetcher(AssetManager assets, String path) {
        return new com.bumptech.glide.load.data.j_2(assets, path, 0);
    }

    /**
     * Role 14 gets an AtomicInteger at 0, role 17 an LRU model cache built with 10, and role 18 an
     * AtomicBoolean set to false. Role 20 gets the 8-byte buffer that updateDigest writes a long
     * into. Any other code gets a CountDownLatch of 1 for the success, failure and finish
     * callbacks.
     */
    public TypedHolder(int type) {
        this.type = type;
        switch (type) {
            case 14:
                value = new AtomicInteger(0);
                break;
            case 17:
                value = new LruModelCache(10);
                break;
            case 18:
                value = new AtomicBoolean(false);
                break;
            case 20:
                value = ByteBuffer.allocate(8);
                break;
            default:
                value = new CountDownLatch(1);
                break;
        }
    }

    /**
     * Role 2; a null lock is rejected at once by the Kotlin null check.
     */
    public TypedHolder(Lock lock) {
        type = 2;
        Intrinsics.checkNotNullParameter(lock, "lock");
        value = lock;
    }

    public TypedHolder(JavaPackagePart packageFragment) {
        type = 6;
        Intrinsics.checkNotNullParameter(packageFragment, "packageFragment");
        value = packageFragment;
    }

    /**
     * Role 7 wraps a GestureDetector given a null Handler, so the detector posts on the
     * constructing thread's Looper, and that thread must have one.
     */
    public TypedHolder(Context context, GestureDetector.OnGestureListener listener) {
        type = 7;
        value = new GestureDetector(context, listener, null);
    }

    /**
     * Role 5 points at the settings file that readSettingsJson parses; the file need not exist
     * yet.
     */
    public TypedHolder(FileStore dirs) {
        type = 5;
        value = new File(
                (File) dirs.baseDir,
                "com.crashlytics.settings.json"
        );
    }

    /**
     * Role 13 stores the type list. When bit 1 of the table flags is clear, the original list is
     * kept unchanged. For example, with four types and firstNullable 2, types 0 and 1 are kept as
     * they are and types 2 and 3 are copied with flag bit 2 and nullable set.
     */
    public TypedHolder(TypeTable t) {
        type = 13;
        Intrinsics.checkNotNullParameter(t, "typeTable");
        Iterable<Type> types = t.types;
        Iterable<Type> origTypes = types;
        if ((t.flags & 1) == 1) {
            // Types from the first nullable index on are rebuilt as nullable
            int start = t.firstNullable;
            Iterable<Type> list = types;
            Intrinsics.checkNotNullExpressionValue(list, "typeTable.typeList");
            // The output list is presized to the source's size when it can be known.
            ArrayList output = new ArrayList(collections.IterableSizes.sizeOrDefault(list));
            int idx = 0;
            for (Object item : list) {
                int next = idx + 1;
                // The index goes negative only after an int overflow, which is reported instead of
                // being used silently.
                if (idx < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Type t2 = (Type) item;
                if (idx >= start) {
                    t2.getClass();
                    TypeBuilder builder = Type.toBuilder(t2);
                    builder.flags |= 2;
                    builder.nullable = true;
                    t2 = builder.build();
                    // The rebuilt type must still have every required field, or construction
                    // throws.
                    if (!t2.isInitialized()) {
                        throw new UninitializedMessageException();
                    }
                }
                output.add(t2);
                idx = next;
            }
            origTypes = output;
        }
        Intrinsics.checkNotNullExpressionValue(origTypes, "run {\n        val origin\u2026 else originalTypes\n    }");
        value = origTypes;
    }

    /**
     * Role 11. On API 25 and later the three values are wrapped in the platform-backed content
     * info; on earlier versions they go into a ContentTuple.
     */
    public TypedHolder(Uri uri, ClipDescription description, Uri uri2) {
        type = 11;
        if (Build.VERSION.SDK_INT >= 25) {
            value = new inputcontent.PlatformContentInfo(uri, description, uri2);
        } else {
            value = new ContentTuple(uri, description, uri2, 12);
        }
    }
}
