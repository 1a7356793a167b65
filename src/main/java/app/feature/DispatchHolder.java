/*
 * One class implements many unrelated callback interfaces, and the kind chosen at construction
 * selects which role an instance plays. The target field holds the object that role delegates to:
 * an edit-text helper, a read-only map, a binding graph, an ads config, a path-step list, a layout
 * manager, a task continuation, a crash handler, and so on. Only the two menu callbacks branch on
 * kind. Every other method casts target to the type it needs, so calling a method that does not
 * match the constructed role throws ClassCastException.
 */
package app.feature;

import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Path;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.b0_2;
import androidx.appcompat.app.o0_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.h3_2;
import androidx.appcompat.widget.l1_2;
import androidx.appcompat.widget.r_2;
import androidx.fragment.app.h0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u0_2;
import androidx.recyclerview.widget.v0_2;
import androidx.recyclerview.widget.w1_2;

import shapes.PathStep;

import com.fenvaro.location.service.GoogleLocationService;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.rk0;
import com.google.android.gms.internal.ads.sf_2;
import com.google.android.gms.internal.ads.wk0;
import com.google.android.gms.location.LocationResult;
import com.google.android.material.datepicker.g0_2;
import com.google.gson.JsonIOException;

import values.Holder;
import values.LazyValue;
import values.ValueProvider;

import stream.Event;
import stream.Mapper;
import stream.Source;
import stream.Subject;
import stream.Subscription;

import crash.CrashHandler;
import crash.CrashTask;
import crash.Tasks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import adkit.EmulatorLiveAds;
import adkit.SessionManager;

import resource.ResourceSource;

import config.ConfigKey;

import boundary.BoundaryCast;
import bridge.Bridge;
import bridge.BridgeProvider;
import broadcast.Broadcaster;
import callbacks.CompleteListener;
import drawable.ResourceWrapper;
import drawing.PathUtils;
import factory.SetFactory;
import inject.Binding;
import inject.Memoize;
import lifecycle.LifecycleDelegate;
import locate.ServiceHolder;
import menu.MenuCallback;
import menu.MenuModel;
import options.DecodeOptions;
import preload.Preloader;
import results.Results;
import resume.Resumable;
import tasks.Task;
import tasks.TaskListener;
import tasks.TaskResult;
import tracking.Tracker;
import util.EditTextHelper;
import util.SetupProvider;
import webcompat.MessageData;
import wrap.Wrapper;

public final class DispatchHolder implements WebMessageListenerBoundaryInterface, l1_2, MenuCallback, w1_2,
        LifecycleDelegate, AdViewParentApi, com.google.android.material.button.a_2,
        com.google.gson.internal.ObjectConstructor,
        CompleteListener, ValueProvider, Preloader, Tracker,
        Source, Mapper, TaskListener {

    /**
     * Selects behaviour only in onMenuOpenedChanged and onMenuItemSelected. Elsewhere the runtime
     * type of target decides what works.
     */
    public final int kind;

    /**
     * Its type depends on how the instance was built. Each method casts it, and a mismatched role
     * fails at the cast.
     */
    public Object target;

    public DispatchHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchHolder(EditText editText) {
        kind = 19;
        target = new EditTextHelper(editText);
    }

    public DispatchHolder(Wrapper wrapper) {
        kind = 9;
        // The wrapper's map is copied before being wrapped read-only, so later changes to the
        // wrapper's HashMap are not visible through target.
        this.target = Collections.unmodifiableMap(new HashMap(((HashMap) wrapper.value)));
    }

    public DispatchHolder(com.google.android.play.core.appupdate.g module) {
        kind = 12;
        Bridge bridge = new Bridge(13, module);
        // Each binding is built before the binding that consumes it: the first bridge binding
        // feeds the setup binding, then setup and the second bridge binding feed the set factory,
        // whose outer binding becomes target.
        Binding firstBinding = Memoize.of(new com.google.android.play.core.appupdate.e(bridge, 1));
        Binding setupBinding = Memoize.of(new SetupProvider(3, bridge, firstBinding));
        Binding secondBinding = Memoize.of(new com.google.android.play.core.appupdate.e(bridge, 0));
        target = Memoize.of(new BridgeProvider(13, Memoize.of(new SetFactory(setupBinding, secondBinding, bridge, 11))));
    }

    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                // Kind 25 starts with one fixed test-device id registered, and putEmulatorBundle
                // can remove it again.
                EmulatorLiveAds emulatorLiveAds = new EmulatorLiveAds();
                target = emulatorLiveAds;
                emulatorLiveAds.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                return;
            }
            default:
                // Every other single-argument kind gets an empty list, which buildPath reads as
                // its path steps.
                target = new ArrayList<>();
                return;
        }
    }

    @Override
    public ResourceSource wrapResources(ResourceSource obj, DecodeOptions options) {
        // Null input gives null. Otherwise target must be a Resources, and it is paired with the
        // source.
        return obj == null ? null : new ResourceWrapper((Resources) target, obj);
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Needs the kind 25 target. It stores the bundle under the adapter class name, and drops the
     * preset test-device id when the bundle's "_emulatorLiveAds" flag is true.
     */
    public void putEmulatorBundle(Bundle bundle) {
        EmulatorLiveAds emulatorLiveAds = (EmulatorLiveAds) target;
        // Fails with NullPointerException here if target is null, before the extras are touched.
        emulatorLiveAds.getClass();
        String name = AdMobAdapter.class.getName();
        emulatorLiveAds.extras.putBundle(name, bundle);
        if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds")) {
            emulatorLiveAds.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    @Override
    public View s(int position) {
        return ((u0_2) target).u(position);
    }

    @Override
    public void onMenuOpenedChanged(MenuModel menu) {
        // For kind 2 the target is an app-bar delegate. If the overflow is showing, panel 108 is
        // reported closed. Otherwise it is reported opened only when onPreparePanel accepts the
        // menu for panel 0. Other kinds forward to the ActionMenuView's own callback when one is
        // set.
        switch (kind) {
            case 2: {
                o0_2 delegate = (o0_2) target;
                boolean overflowShowing = delegate.j.a.p();
                b0_2 windowCallback = delegate.k;
                if (overflowShowing) {
                    windowCallback.onPanelClosed(108, menu);
                    return;
                } else if (windowCallback.onPreparePanel(0, null, menu)) {
                    windowCallback.onMenuOpened(108, menu);
                    return;
                } else {
                    return;
                }
            }
            default: {
                MenuCallback menuCallback = ((ActionMenuView) target).S;
                if (menuCallback != null) {
                    menuCallback.onMenuOpenedChanged(menu);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onPause() {
        // A null target makes the call a no-op instead of throwing.
        LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) target;
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onPause();
        }
    }

    @Override
    public void onStop() {
        LifecycleDelegate lifecycleDelegate = (LifecycleDelegate) target;
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Passes the configuration to the AdView through its static accessor.
        AdView.access$001((AdView) target, configuration);
    }

    @Override
    public int j(View view) {
        // The result is the static E value of the view moved up by the top margin, so E 40 with
        // topMargin 8 gives 32.
        ViewGroup.MarginLayoutParams layoutParams = (v0_2) view.getLayoutParams();
        ((u0_2) target).getClass();
        return u0_2.E(view) - layoutParams.topMargin;
    }

    @Override
    public int v(View view) {
        // Mirrors j: the y value plus the bottom margin, so y 200 with bottomMargin 12 gives 212.
        ViewGroup.MarginLayoutParams layoutParams = (v0_2) view.getLayoutParams();
        ((u0_2) target).getClass();
        return u0_2.y(view) + layoutParams.bottomMargin;
    }

    @Override
    public int h() {
        u0_2 layoutManager = (u0_2) target;
        // Field o minus H(), so o 1080 with H() 24 gives 1056.
        return layoutManager.o - layoutManager.H();
    }

    @Override
    public int u() {
        return ((u0_2) target).K();
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Kind 2 never handles a selection. Other kinds resolve the menu view's listener to a
        // Toolbar and first offer the item to its registered entries, then to its selection
        // handler.
        boolean handled = false;
        switch (this.kind) {
            case 2: {
                return false;
            }
            default: {
                r_2 listener = ((ActionMenuView) target).a0;
                if (listener != null) {
                    // Starts true and is cleared only when the loop runs out of entries, so
                    // breaking at the first entry whose check returns true keeps it set.
                    boolean consumed = true;
                    Toolbar toolbar = (Toolbar) ((Bridge) listener).target;
                    Iterator it = ((CopyOnWriteArrayList) toolbar.g0.z).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            consumed = false;
                            break;
                        }
                        if (((h0_2) it.next()).a.o()) {
                            break;
                        }
                    }
                    if (consumed) {
                        handled = true;
                    } else {
                        // Used only when no entry took the item. A null handler leaves handled
                        // false, so the method returns false.
                        h3_2 selectionHandler = toolbar.i0;
                        if (selectionHandler != null) {
                            handled = ((o0_2) ((Wrapper) selectionHandler).value).k.x.onMenuItemSelected(0, menuItem);
                        }
                    }
                    if (handled) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
        }
    }

    @Override
    public void onComplete(TaskResult task) {
        // An error takes precedence over the canceled flag. A failure result resumes the
        // continuation, a cancel with no error calls cancel(null), and success resumes with the
        // task's result.
        Exception error = task.getError();
        if (error == null) {
            if (((Task) task).canceled) {
                ((Resumable) target).cancel(null);
            } else {
                ((Resumable) target).resume(task.getResult());
            }
        } else {
            ((Resumable) target).resume(Results.failure(error));
        }
    }

    @Override
    public void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z, InvocationHandler invocationHandler2) {
        // The raw boundary handler is cast into typed interfaces. Each message port gets its own
        // kind 22 Wrapper at the same index.
        WebMessageBoundaryInterface wmbi = (WebMessageBoundaryInterface) BoundaryCast.cast(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = wmbi.getPorts();
        Wrapper[] portWrappers = new Wrapper[ports.length];
        for (int index = 0; index < ports.length; index++) {
            InvocationHandler portHandler = ports[index];
            Wrapper portWrapper = new Wrapper(22, false);
            portWrapper.value = (WebMessagePortBoundaryInterface) BoundaryCast.cast(WebMessagePortBoundaryInterface.class, portHandler);
            portWrappers[index] = portWrapper;
        }
        MessageData messageData;
        // With payload support, type 0 is read as a string and type 1 as an array buffer. Any
        // other type leaves messageData null, and the message is dropped. Without payload support
        // the plain data string is used.
        if (Features.MESSAGE_PAYLOAD.isEnabled()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryCast.cast(WebMessagePayloadBoundaryInterface.class,
                    wmbi.getMessagePayload());
            int payloadType = payload.getType();
            if (payloadType != 0) {
                if (payloadType != 1) {
                    messageData = null;
                } else {
                    messageData = new MessageData(payload.getAsArrayBuffer());
                }
            } else {
                messageData = new MessageData(payload.getAsString());
            }
        } else {
            messageData = new MessageData(wmbi.getData());
        }
        if (messageData != null) {
            // Reuses or creates the reply peer for this proxy. Target must be the holder whose y
            // field is the SessionManager.
            IsomorphicObjectBoundaryInterface replyProxy = (JsReplyProxyBoundaryInterface) BoundaryCast.cast(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            JsReplyPeer peer = (JsReplyPeer) replyProxy.getOrCreatePeer(new PeerHandler(0, replyProxy));
            wk0 sessionHolder = (wk0) this.target;
            int type = messageData.type;
            // Only string payloads are accepted. An array-buffer message throws
            // IllegalStateException before any parsing.
            if (type != 0) {
                String message = new StringBuilder("Wrong data accessor type detected. ")
                        .append(type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String").append(" expected, but got ")
                        .append("String").toString();
                throw new IllegalStateException(message);
            }
            String str = messageData.text;
            try {
                // Expects JSON such as {"method":"startSession","data":{"adSessionId":"a1"}}.
                // "startSession" starts session a1, "finishSession" ends and forgets it, and other
                // methods are ignored. Malformed JSON or a missing key raises JSONException, which
                // is swallowed.
                JSONObject jSONObject = new JSONObject(str);
                String string = jSONObject.getString("method");
                String string2 = jSONObject.getJSONObject("data").getString("adSessionId");
                boolean equals = string.equals("startSession");
                SessionManager sessionManager = (SessionManager) sessionHolder.y;
                if (equals) {
                    SessionManager.startSession(sessionManager, string2);
                } else if (string.equals("finishSession")) {
                    // An unknown id is ignored, so a second finish for the same id finds nothing
                    // and does nothing.
                    rk0 adSession = (rk0) ((HashMap) sessionManager.sessions).get(string2);
                    if (adSession != null) {
                        adSession.a();
                        ((HashMap) sessionManager.sessions).remove(string2);
                    }
                }
                return;
            } catch (JSONException unused) {
                return;
            }
        }
    }

    @Override
    public Object construct() {
        // Target is the declared field type. For EnumSet<Color> the first type argument is
        // Color.class, and an empty EnumSet of it is returned. A raw EnumSet, or an argument that
        // is a wildcard or type variable, throws JsonIOException.
        Type type = (Type) target;
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            return EnumSet.noneOf((Class) type2);
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    /**
     * Replaces whatever holder the shared AtomicReference held before.
     */
    @Override
    public void setHolder(Holder holder) {
        ((AtomicReference) target).set(holder);
    }

    @Override
    public Object getValue() {
        // Throws IllegalStateException rather than returning null when no lazy value was given.
        LazyValue lazyValue = (LazyValue) target;
        if (lazyValue != null) {
            return lazyValue.getValue();
        }
        throw new IllegalStateException();
    }

    @Override
    public void onDone(Subscription subscription, Event event) {
        // Both stream callbacks ignore the subscription and pass only the event or the error
        // together with the target subject.
        g0_2.t((Subject) target, event);
    }

    @Override
    public void onError(Subscription subscription, Throwable th) {
        g0_2.v((Subject) target, th);
    }

    @Override
    public Object mapToOptional(Object obj) {
        ConfigKey configKey = (ConfigKey) obj;
        // The delegate's result is wrapped so that a null becomes Optional.empty() instead of
        // propagating.
        return Optional.ofNullable(((Mapper) target).mapToOptional(configKey));
    }

    /**
     * Leaves target null. onPause, onStop and getValue check for that case, while other methods
     * fail at the cast or the dereference.
     */
    public DispatchHolder(int kind, boolean z) {
        this.kind = kind;
    }

    public void buildPath(Path path) {
        ArrayList<PathStep> arrayList = (ArrayList) target;
        // Walks from last to first, so steps apply in reverse insertion order, and null or hidden
        // steps are skipped. Start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            PathStep pathStep = arrayList.get(size);
            g8_2 helper = PathUtils.HELPER;
            if (pathStep != null && !pathStep.hidden) {
                PathUtils.applyTrim(path, pathStep.start.getValue() / 100.0f, pathStep.end.getValue() / 100.0f, pathStep.offset.getValue() / 360.0f);
            }
        }
    }

    public void removeItemAt(int position) {
        // A child found at the position is first passed to o and has its animation cleared.
        // removeViewAt still runs when no child exists there.
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(position);
        if (childAt != null) {
            recyclerView.o(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(position);
    }

    public void recordUncaughtException(sf_2 crashInfo, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) target;
        // Locking the handler records concurrent crashes one at a time. Each record is submitted
        // to the handler's worker executor with the current time, and the thread then waits on it
        // with Tasks.await. Any exception from that wait is swallowed.
        synchronized (crashHandler) {
            Objects.toString(th);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            long currentTimeMillis = System.currentTimeMillis();
            Task task = crashHandler.worker.executor.submit(new CrashTask(crashHandler, currentTimeMillis, th, thread, crashInfo));
            try {
                Tasks.await(task);
            } catch (Exception unused) {
            }
        }
    }
}
