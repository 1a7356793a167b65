package ads;

/**
 * Hears when the ad consent is settled: onReady once ads may go on, onMessage when the request
 * failed.
 */
public interface AdsCallback {
    void onReady();

    void onMessage(String message);
}
