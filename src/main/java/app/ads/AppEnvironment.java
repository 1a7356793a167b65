/*
 * Declares getters for the context, request spec, logger, event log and device info.
 */
package app.ads;

import android.content.Context;

public interface AppEnvironment {
    Context getContext();

    spec.RequestSpec getRequestSpec();

    AppLogger getSettings();

    EventLog getEventLog();

    device.DeviceInfo getDeviceInfo();
}
