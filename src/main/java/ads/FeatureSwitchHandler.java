/*
 * Packs many small callbacks into one class, with kind deciding what each interface method does.
 * g() resolves objects from a container via the Firebase registrars, i(enable) drives setup of
 * com.facebook feature classes, and a() forwards its second argument to one method of its first.
 * Each method switches on kind on its own, and any value it does not list falls to that method's
 * default branch. Most i() branches share one pattern: skip when m7.a_2.b(class) is true,
 * otherwise run inside try and hand any Throwable to m7.a_2.a with the same class.
 */
package ads;

import com.facebook.internal.p_2;
import com.facebook.internal.w_2;
import com.facebook.q_2;
import com.facebook.u_2;
import com.facebook.v_2;
import com.facebook.z_2;
import com.google.android.material.textfield.x_2;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import app.ads.util.AdsUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public final class FeatureSwitchHandler implements bd.a_2,
        cc.e,
        com.facebook.internal.g,
        x_2,
        e2.l_2 {

    public final int kind;

    public FeatureSwitchHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public void c(bd.b_2 o) {
    }

    @Override
    public Object g(p8.n_2 container) {
        switch (kind) {
            case 3:
                return FirebaseInstallationsRegistrar.a(container);
            case 21:
                // Kinds 21, 22 and 23 read ExecutorsRegistrar fields a, c and b respectively via
                // get(); kind 24 and every unlisted kind return dc.k_2.INSTANCE.
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 22:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 23:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 24:
            default: {
                cc.l_2 executor = ExecutorsRegistrar.a;
                return dc.k_2.INSTANCE;
            }
        }
    }

    @Override
    public void i(boolean enable) {
        // Only the default branch acts when enable is false; every listed case does nothing then.
        switch (kind) {
            case 5: {
                // Registers three e8.e instances, built with 4, 5 and 6, on j_2.a against the
                // CrashReport, ErrorReport and AnrReport values, and only when z_2.c() also
                // returns true.
                if (enable && z_2.c()) {
                    com.facebook.internal.j_2 instance = com.facebook.internal.j_2.a;
                    instance.a(new e8.e(4), com.facebook.internal.h_2.CrashReport);
                    instance.a(new e8.e(5), com.facebook.internal.h_2.ErrorReport);
                    instance.a(new e8.e(6), com.facebook.internal.h_2.AnrReport);
                }
                break;
            }
            case 6: {
                if (enable && !m7.a_2.b(com.facebook.appevents.n_2.class)) {
                    try {
                        com.facebook.appevents.m_2 listener = new com.facebook.appevents.m_2();
                        // The new m_2 is added to p_2.e_2 before p_2.d() is called.
                        p_2.e_2.add(listener);
                        p_2.d();
                    } catch (Throwable t) {
                        m7.a_2.a(com.facebook.appevents.n_2.class, t);
                    }
                }
                break;
            }
            case 7: {
                com.facebook.k_2 instance = com.facebook.k_2.a;
                break;
            }
            case 8: {
                if (enable && !m7.a_2.b(w6.a_2.class)) {
                    try {
                        try {
                            // An Exception from getting the executor or submitting b7.b_2(16) is
                            // absorbed by the inner catch; only other Throwables, such as Errors,
                            // reach m7.a_2.a.
                            com.facebook.k_2.c().execute(new b7.b_2(16));
                        } catch (Exception e) {
                            com.facebook.k_2 instance = com.facebook.k_2.a;
                        }
                    } catch (Throwable t) {
                        m7.a_2.a(w6.a_2.class, t);
                    }
                }
                break;
            }
            case 9: {
                if (enable) {
                    c7.g instance = c7.g.a;
                    if (!m7.a_2.b(c7.g.class)) {
                        try {
                            c7.g manager = c7.g.a;
                            // After manager.a(), b becomes false only when c and d are both null
                            // or empty; for example, an empty c with one entry in d gives true.
                            manager.a();
                            HashSet set = c7.g.c;
                            if (set == null || set.isEmpty()) {
                                HashMap map = c7.g.d;
                                if (map == null || map.isEmpty()) {
                                    c7.g.b = false;
                                    // Leaves the switch directly, skipping the assignment of true
                                    // below.
                                    break;
                                }
                            }
                            c7.g.b = true;
                        } catch (Throwable t) {
                            m7.a_2.a(c7.g.class, t);
                        }
                    }
                }
                break;
            }
            case 10: {
                if (enable) {
                    v_2 behavior = v_2.APP_EVENTS;
                    try {
                        // keeps the checked JSONException handler below valid
                        if (false) {
                            throw (JSONException) null;
                        }
                        com.facebook.n_2 callback = new com.facebook.n_2(1);
                        // Builds a GET request whose path comes from le.l_2.l given
                        // "/cloudbridge_settings" and k_2.b(), logs it under APP_EVENTS, then
                        // calls d() on it.
                        q_2 request = new q_2(null, le.l_2.l("/cloudbridge_settings", com.facebook.k_2.b()), null, u_2.GET, callback);
                        lg.d_2 logger = com.facebook.internal.q_2.c;
                        logger.i(behavior, "x6.c", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request);
                        request.d();
                    } catch (JSONException e) {
                        lg.d_2 logger = com.facebook.internal.q_2.c;
                        // Logs the stack trace under the same behavior and tag instead of
                        // rethrowing.
                        logger.i(behavior, "x6.c", " \n\nGraph Request Exception: \n=============\n%s\n\n ", AdsUtils.stackTraceToString(e));
                    }
                }
                break;
            }
            case 11: {
                if (enable) {
                    g7.b_2 instance = g7.b_2.a;
                    if (!m7.a_2.b(g7.b_2.class)) {
                        try {
                            // Cases 11, 13 and 15 set the static flag b before calling into the
                            // class, so the flag stays true even if that call throws.
                            g7.b_2.b = true;
                            g7.b_2.a.b();
                        } catch (Throwable t) {
                            m7.a_2.a(g7.b_2.class, t);
                        }
                    }
                }
                break;
            }
            case 12: {
                if (enable) {
                    e7.e instance = e7.e.a;
                    if (!m7.a_2.b(e7.e.class)) {
                        try {
                            // Passes b7.b_2(11) to w_2.U; unlike its neighbours, this case sets no
                            // flag.
                            com.facebook.internal.w_2.U(new b7.b_2(11));
                        } catch (Throwable t) {
                            m7.a_2.a(e7.e.class, t);
                        }
                    }
                }
                break;
            }
            case 13: {
                if (enable) {
                    a7.b_2 instance = a7.b_2.a;
                    if (!m7.a_2.b(a7.b_2.class)) {
                        try {
                            a7.b_2.b = true;
                            instance.a();
                        } catch (Throwable t) {
                            m7.a_2.a(a7.b_2.class, t);
                        }
                    }
                }
                break;
            }
            case 14: {
                if (enable) {
                    b7.k_2 instance = b7.k_2.a;
                    if (!m7.a_2.b(b7.k_2.class)) {
                        try {
                            // Sets b through set(true) rather than plain assignment, then calls
                            // the static a().
                            b7.k_2.b.set(true);
                            b7.k_2.a();
                        } catch (Throwable t) {
                            m7.a_2.a(b7.k_2.class, t);
                        }
                    }
                }
                break;
            }
            case 15: {
                if (enable) {
                    c7.e instance = c7.e.a;
                    if (!m7.a_2.b(c7.e.class)) {
                        try {
                            c7.e.b = true;
                            instance.a();
                        } catch (Throwable t) {
                            m7.a_2.a(c7.e.class, t);
                        }
                    }
                }
                break;
            }
            case 16: {
                if (enable && !m7.a_2.b(c7.c_2.class)) {
                    try {
                        c7.c_2 instance = c7.c_2.a;
                        // This inner guard uses the instance, not the class, so a failure while
                        // fetching settings is reported on its own and the c check below still
                        // runs.
                        if (!m7.a_2.b(instance)) {
                            try {
                                p_2 fetcher = p_2.a;
                                // Fetches settings with p_2.h for k_2.b() and false; when that
                                // returns null, c keeps whatever value it already held.
                                com.facebook.internal.m_2 settings = p_2.h(com.facebook.k_2.b(), false);
                                if (settings != null) {
                                    c7.c_2.c = settings.m;
                                }
                            } catch (Throwable t) {
                                m7.a_2.a(instance, t);
                            }
                        }
                        // b turns true whenever c is non-null, including a value left from an
                        // earlier call.
                        if (c7.c_2.c != null) {
                            c7.c_2.b = true;
                        }
                    } catch (Throwable t) {
                        m7.a_2.a(c7.c_2.class, t);
                    }
                }
                break;
            }
            case 17: {
                if (enable) {
                    c7.a_2 instance = c7.a_2.a;
                    if (!m7.a_2.b(c7.a_2.class)) {
                        try {
                            c7.a_2 manager = c7.a_2.a;
                            if (!m7.a_2.b(manager)) {
                                try {
                                    p_2 fetcher = p_2.a;
                                    com.facebook.internal.m_2 settings = p_2.h(com.facebook.k_2.b(), false);
                                    if (settings != null) {
                                        // Parses settings.n with w_2.g; a null result leaves the
                                        // earlier c in place.
                                        HashSet parsed = w_2.g(settings.n);
                                        if (parsed != null) {
                                            c7.a_2.c = parsed;
                                        }
                                    }
                                } catch (Throwable t) {
                                    m7.a_2.a(manager, t);
                                }
                            }
                            HashSet set = c7.a_2.c;
                            // Unlike case 16, b needs a non-empty set, so an empty parse result
                            // leaves b as it was.
                            if (!(set == null || set.isEmpty())) {
                                c7.a_2.b = true;
                            }
                        } catch (Throwable t) {
                            m7.a_2.a(c7.a_2.class, t);
                        }
                    }
                }
                break;
            }
            case 18: {
                if (enable) {
                    c7.f_2 instance = c7.f_2.a;
                    if (!m7.a_2.b(c7.f_2.class)) {
                        try {
                            // Calls a() on the singleton first, then turns b on only if c has at
                            // least one entry.
                            c7.f_2.a.a();
                            if (!c7.f_2.c.isEmpty()) {
                                c7.f_2.b = true;
                            }
                        } catch (Throwable t) {
                            m7.a_2.a(c7.f_2.class, t);
                        }
                    }
                }
                break;
            }
            case 19:
            default: {
                // The default branch, taken by kind 19 and every unlisted kind, mirrors enable
                // into f in both directions behind the same guard.
                if (enable) {
                    y6.d_2 instance = y6.d_2.a;
                    if (!m7.a_2.b(y6.d_2.class)) {
                        try {
                            y6.d_2.f.set(true);
                        } catch (Throwable t) {
                            m7.a_2.a(y6.d_2.class, t);
                        }
                    }
                } else {
                    y6.d_2 instance = y6.d_2.a;
                    if (!m7.a_2.b(y6.d_2.class)) {
                        try {
                            y6.d_2.f.set(false);
                        } catch (Throwable t) {
                            m7.a_2.a(y6.d_2.class, t);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void a(e2.k_2 firebaseInAppMessagingContentDisplayCallback, e2.m_2 firebaseInMessagingDisplay) {
        // Kinds 25, 26 and 27 pass the second argument to e, d and f. Kind 28 calls b(), and kind
        // 29 or any unlisted kind calls c(); neither of those uses the second argument.
        switch (kind) {
            case 25: {
                firebaseInAppMessagingContentDisplayCallback.e(firebaseInMessagingDisplay);
                return;
            }
            case 26: {
                firebaseInAppMessagingContentDisplayCallback.d(firebaseInMessagingDisplay);
                return;
            }
            case 27: {
                firebaseInAppMessagingContentDisplayCallback.f(firebaseInMessagingDisplay);
                return;
            }
            case 28: {
                firebaseInAppMessagingContentDisplayCallback.b();
                return;
            }
            case 29:
            default: {
                firebaseInAppMessagingContentDisplayCallback.c();
            }
        }
    }
}
