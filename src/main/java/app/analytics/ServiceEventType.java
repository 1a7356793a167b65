/*
 * Two kinds of event batch for the receiver service; toString gives the label, which here equals
 * the constant's name.
 */
package app.analytics;

public enum ServiceEventType {
    MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
    CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS");

    public final String label;

    private ServiceEventType(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
