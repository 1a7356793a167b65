/*
 * A single Runnable that carries many unrelated small jobs, chosen by the integer type, with the
 * target cast to whatever class that job expects, so a mismatched type and target pair fails with
 * a ClassCastException only when run. The jobs include reporting failures or empty results to
 * remote callbacks, scheduling work, starting trigger registration on a new thread, draining a
 * reference queue, starting a content fetch, and driving drag and bottom-sheet settling. Type 12
 * reads changed tables from a modification log under the database's close read lock and passes the
 * resulting set to every registered observer.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;

import builders.SetAccumulator;
import cache.ReferenceCleaner;
import client.CallbackStub;
import client.ListCallbackStub;
import client.LoadCallback;
import client.NestedCallbackStub;
import collect.EmptySetSingleton;
import collect.SetBuilders;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.ic_2;
import com.google.android.gms.internal.ads.ng_2;
import com.google.android.gms.internal.ads.zp;
import com.google.android.gms.measurement.internal.zzw;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import content.ContentLoader;
import db.ObserverWrapper;
import db.TableChangeTracker;
import drag.DragHelper;
import io.Closeables;
import logging.AdLog;
import query.RawQuery;
import refs.TrackedReference;
import sheet.SettlingTracker;
import sql.SqlDatabase;
import sql.SqlStatement;
import tasks.CompletionListener;
import tasks.CompletionListenerHolder;
import ui.ViewController;
import worker.BackgroundWorker;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;

    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Hands the stub's listener an empty list. A RemoteException is only logged at priority 5, so
     * a failed remote side does not propagate to the caller; a null listener means nothing
     * happens.
     */
    private final void notifyListEmpty() {
        Object obj = this.target;
        ek listener = ((ListCallbackStub) obj).listener;
        if (listener != null) {
            try {
                listener.c2(Collections.emptyList());
            } catch (RemoteException e) {
                AdLog.logPriority(5);
            }
        }
    }

    /**
     * Reports error code 1 through the callback reached via the nested stub's target, logging and
     * swallowing any RemoteException.
     */
    private final void notifyNestedFailure() {
        Object obj = this.target;
        LoadCallback callback = ((NestedCallbackStub) obj).target.callback;
        if (callback != null) {
            try {
                callback.onError(1);
            } catch (RemoteException e) {
                AdLog.logPriority(5);
            }
        }
    }

    /**
     * Same error-code-1 report as notifyNestedFailure, but taken straight from the CallbackStub's
     * own callback.
     */
    private final void notifyCallbackFailure() {
        LoadCallback callback = ((CallbackStub) this.target).callback;
        if (callback != null) {
            try {
                callback.onError(1);
            } catch (RemoteException e) {
                AdLog.logPriority(5);
            }
        }
    }

    private final void scheduleInitialRun() {
        // The runtime's scheduler is passed to checkComponent before schedule is called with the
        // configured initialDelay value.
        AppRuntime runtime = ((zzw) this.target).a;
        AppRuntime.checkComponent(runtime.scheduler);
        runtime.scheduler.schedule((Long) ConfigFlags.initialDelay.get(null));
    }

    private final void resetDragState() {
        ((DragHelper) this.target).setDragState(0);
    }

    /**
     * If there is no drag helper or continueSettling reports nothing left to do, the target state
     * is applied through C only when the behavior's L equals 2; otherwise the tracker is asked to
     * continue settling toward the same target state.
     */
    private final void settleBottomSheet() {
        SettlingTracker tracker = (SettlingTracker) this.target;
        tracker.posted = false;
        DragHelper dragHelper = ((BottomSheetBehavior) tracker.behavior).M;
        if (dragHelper == null || !dragHelper.continueSettling()) {
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
            if (bottomSheetBehavior.L == 2) {
                bottomSheetBehavior.C(tracker.targetState);
                return;
            }
            return;
        }
        tracker.continueSettlingTo(tracker.targetState);
    }

    /**
     * The close read lock is held for the whole read, and the finally block releases it on every
     * early return as well. An IllegalStateException or SQLiteException turns into an empty set,
     * so observers are then not notified.
     */
    private final void refreshInvalidatedTables() {
        TableChangeTracker tracker = (TableChangeTracker) this.target;
        Lock lock = tracker.database.closeLock.readLock();
        lock.lock();
        Set set;
        try {
            if (!tracker.isReady()) {
                return;
            }
            // Flips the pending flag from true to false atomically, so when several runs race only
            // one goes on to read the log and the rest return.
            if (!tracker.pendingRefresh.compareAndSet(true, false)) {
                return;
            }
            // Nothing is read while a transaction is already open.
            if (tracker.database.getOpenHelper().getWritableDatabase().inTransaction()) {
                return;
            }
            SqlDatabase database = tracker.database.getOpenHelper().getWritableDatabase();
            // Reading and the cleanup statement share one transaction; if readInvalidatedTables
            // throws, setTransactionSuccessful is skipped and endTransaction does not commit.
            database.beginTransaction();
            try {
                set = readInvalidatedTables();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (IllegalStateException e) {
            set = EmptySetSingleton.INSTANCE;
        } catch (SQLiteException e) {
            set = EmptySetSingleton.INSTANCE;
        } finally {
            lock.unlock();
        }
        // Notification happens after the lock is released but while synchronized on the observers
        // collection, so its iteration does not overlap other code that locks the same collection;
        // each observer receives the same set.
        if (!set.isEmpty()) {
            synchronized (tracker.observers) {
                Iterator iterator = tracker.observers.iterator();
                while (iterator.hasNext()) {
                    ((ObserverWrapper) ((Map.Entry) iterator.next()).getValue()).notifyTables(set);
                }
            }
        }
    }

    /**
     * Collects the integer in column 0 of every log row with invalidated = 1, closes the cursor,
     * and runs the cleanup statement only when at least one row was found. For rows holding 3 and
     * 5 the result is {3, 5} and the statement runs once; with no rows it returns an empty set
     * without touching the statement.
     */
    public SetAccumulator readInvalidatedTables() {
        TableChangeTracker tracker = (TableChangeTracker) this.target;
        SetAccumulator tables = new SetAccumulator();
        Cursor cursor = tracker.database.query(new RawQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getInt(0));
            }
        } catch (Throwable e) {
            // The cursor is closed with the pending error attached, then the error is rethrown, so
            // no path leaves it open.
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        Closeables.closeFinally(cursor, null);
        SetAccumulator result = SetBuilders.build(tables);
        if (!result.backing.isEmpty()) {
            if (tracker.cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.");
            }
            SqlStatement statement = tracker.cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            statement.execute();
        }
        return result;
    }

    // Runs one of several small jobs, chosen by the type given at construction.
    @Override
    public final void run() {
        int i = this.type;

        Object obj = this.target;
        // Type 0 proceeds only when the stored eligibility equals 1L. Any pending operation is
        // cancelled before a new RegistrarTask with code 3 starts on its own thread; otherwise
        // only an info message is logged.
        if (i == 0) {
            AppRuntime runtime = (AppRuntime) obj;
            EligibilityStore store = runtime.eligibilityStore;
            AppRuntime.checkStore(store);
            store.checkThread();
            if (store.getEligibility() == 1L) {
                TriggerRegistrar registrar = runtime.triggerRegistrar;
                AppRuntime.checkRegistrar(registrar);
                registrar.checkThread();
                PendingOperation pending = registrar.pendingOperation;
                if (pending != null) {
                    pending.cancel();
                }
                AppRuntime.checkRegistrar(registrar);
                RegistrarTask registrarTask = new RegistrarTask(registrar, 3);
                new Thread(registrarTask).start();
            } else {
                AppLogger logger = runtime.logger;
                AppRuntime.checkLogger(logger);
                logger.info.log("registerTrigger called but app not eligible");
            }
            return;
        } else if (i == 1) {
            scheduleInitialRun();
            return;
        } else if (i == 2) {
            notifyNestedFailure();
            return;
        } else if (i != 3) {
            if (i != 4) {
                if (i == 5) {
                    // Type 5 calls x(1) on the target, skipping a null target and logging any
                    // RemoteException with its message.
                    zp listener = (zp) this.target;
                    if (listener != null) {
                        try {
                            listener.x(1);
                        } catch (RemoteException e) {
                            AdLog.error("#007 Could not call remote method.", e);
                        }
                    }
                } else if (i == 6) {
                    // The listener is read and invoked under the holder's lock, so a concurrent
                    // change to the field cannot happen mid-call; a null listener is skipped.
                    synchronized (((CompletionListenerHolder) obj).lock) {
                        CompletionListener listener = (CompletionListener) ((CompletionListenerHolder) obj).listener;
                        if (listener != null) {
                            listener.onComplete();
                        }
                    }
                } else if (i == 7) {
                    ((ViewController) obj).update();
                } else if (i == 8) {
                    // Type 8 never returns while uninterrupted, so it occupies its thread for
                    // good; each reference taken from the queue goes to onCollected.
                    ReferenceCleaner cleaner = (ReferenceCleaner) obj;
                    // remove() blocks until a tracked reference is enqueued. An interruption keeps
                    // the thread's flag and ends the loop.
                    while (true) {
                        try {
                            cleaner.onCollected((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        } catch (InterruptedException e2) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                } else if (i == 9) {
                    Thread.currentThread();
                    BackgroundWorker worker = (BackgroundWorker) obj;
                    worker.execute();
                } else if (i == 10) {
                    ContentLoader loader = (ContentLoader) obj;
                    // A fetch starts only if the loader is enabled, it lacks content or its
                    // content is not current, and the boolean from ng_2.b.s() is true.
                    if (loader.enabled && ((!loader.hasContent() || !loader.isCurrent()) && ((Boolean) ng_2.b.s()).booleanValue())) {
                        synchronized (loader.lock) {
                            if (Looper.getMainLooper() != null) {
                                // The fetcher is created once under the loader's lock and reused
                                // on later runs; nothing starts when there is no main looper.
                                if (loader.fetcher == null) {
                                    loader.fetcher = new ic_2();
                                }
                                loader.fetcher.b();
                                AdLog.debug("start fetching content...");
                            }
                        }
                    }
                } else if (i == 11) {
                    resetDragState();
                } else if (i == 12) {
                    refreshInvalidatedTables();
                } else {
                    // Every other type value, including negatives and anything above 12, settles
                    // the bottom sheet.
                    settleBottomSheet();
                }
            } else {
                notifyListEmpty();
            }
        } else {
            notifyCallbackFailure();
        }
    }
}
