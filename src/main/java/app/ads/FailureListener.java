/*
 * Callback receiving a failed request's URL, status, exception, body and headers.
 */
package app.ads;

import java.io.IOException;
import java.util.Map;

public interface FailureListener {
    void onFailure(final String requestUrl, int res, IOException failureException, final byte[] bodyData, final Map headers);
}
