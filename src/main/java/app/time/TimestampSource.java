/*
 * Single-method contract that supplies a timestamp as a long.
 */
package app.time;

public interface TimestampSource {

    long getTimestamp();

}
