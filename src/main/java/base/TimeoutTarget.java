package base;

/** A screen whose location label LocationTimeoutTimer watches: every app.ui.base.BaseActivity. */
public interface TimeoutTarget {
}
