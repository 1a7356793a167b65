/*
 * Keeps process-wide event restriction rules built from a settings JSON string and answers lookups
 * against them. loadEventRules reads field k of the object returned by p_2.h, clears both shared
 * collections, and rebuilds them from the JSON's top-level keys. getRestrictiveParam then scans
 * those rules for a matching event and parameter key. Both methods return early when
 * CrashGuard.isBlocked reports this instance, and pass any non-Exception Throwable to
 * CrashGuard.handle.
 */
package app.analytics.restrict;

import com.facebook.internal.m_2;
import com.facebook.internal.p_2;
import com.facebook.internal.w_2;
import com.facebook.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.jvm.internal.Intrinsics;
import safety.CrashGuard;

import org.json.JSONObject;

public final class EventRestrictionManager {
    public static boolean loaded;
    public static final EventRestrictionManager INSTANCE;
    /**
     * Names of every entry that has a process_event_name key, whether or not it also has a
     * restrictive_param object.
     */
    public static final CopyOnWriteArraySet processEventNames;
    /**
     * EventRule entries, one per top-level key that has a restrictive_param object; only
     * getRestrictiveParam reads them.
     */
    public static final ArrayList rules;

    public final void loadEventRules() {
        JSONObject json;
        if (CrashGuard.isBlocked(this)) {
            return;
        }
        try {
            p_2 settingsManager = p_2.a;
            m_2 settings = p_2.h(k_2.b(), false);
            if (settings == null) {
                return;
            }
            String restrictiveDataSetting = settings.k;
            // A null or empty string leaves the previous rules and names in place. So does a parse
            // failure on the next line, because the clearing comes after it.
            if (restrictiveDataSetting == null || restrictiveDataSetting.length() == 0) {
                return;
            }
            json = new JSONObject(restrictiveDataSetting);
            ArrayList arrayList = rules;
            arrayList.clear();
            CopyOnWriteArraySet copyOnWriteArraySet = processEventNames;
            copyOnWriteArraySet.clear();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject jsonObject = json.getJSONObject(next);
                if (jsonObject != null) {
                    JSONObject contentJsonObject = jsonObject.optJSONObject("restrictive_param");
                    Intrinsics.checkNotNullExpressionValue(next, "key");
                    HashMap params = new HashMap();
                    EventRule rule = new EventRule();
                    rule.eventName = next;
                    rule.restrictiveParams = params;
                    // A key without restrictive_param adds no rule, but it may still be recorded
                    // as a process event name below.
                    if (contentJsonObject != null) {
                        rule.restrictiveParams = w_2.j(contentJsonObject);
                        arrayList.add(rule);
                    }
                    if (jsonObject.has("process_event_name")) {
                        copyOnWriteArraySet.add(next);
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashGuard.handle(this, th);
        }
    }

    public final String getRestrictiveParam(String event, String oriEventName) {
        if (CrashGuard.isBlocked(this)) {
            return null;
        }
        try {
            // Iterates a copy of the shared list rather than the list itself.
            ArrayList<EventRule> rulesCopy = new ArrayList<>(rules);
            for (EventRule rule : rulesCopy) {
                if (rule != null && Intrinsics.areEqual(event, rule.eventName)) {
                    HashMap contentRestrictions = rule.restrictiveParams;
                    for (String key : (Set<String>) contentRestrictions.keySet()) {
                        // Example: with a rule for "Purchase" mapping "email" to "1",
                        // getRestrictiveParam("Purchase", "email") returns "1". An unmatched event
                        // or key falls through to null, and so does a value whose String cast
                        // fails.
                        if (Intrinsics.areEqual(oriEventName, key)) {
                            return (String) contentRestrictions.get(key);
                        }
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashGuard.handle(this, th);
        }
        return null;
    }

    static {
        EventRestrictionManager restrictionManager = new EventRestrictionManager();
        INSTANCE = restrictionManager;
        rules = new ArrayList();
        processEventNames = new CopyOnWriteArraySet();
    }
}
