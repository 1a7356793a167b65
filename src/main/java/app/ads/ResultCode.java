/*
 * Request outcomes, each carrying a fixed integer code from zero to three.
 */
package app.ads;

public enum ResultCode {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    public final int code;

    ResultCode(int code) {
        this.code = code;
    }
}
