package base;

/** A screen whose location label LocationTimeoutTimer watches. */
public interface TimeoutTarget {
}
