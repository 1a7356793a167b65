package sync;

/** The monitor a singleton is created under. */
public final class SingletonLock {
}
