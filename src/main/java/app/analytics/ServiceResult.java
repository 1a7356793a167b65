/*
 * Outcomes of ServiceBridge.sendEvents; a bind that never delivers a binder also yields
 * SERVICE_NOT_AVAILABLE.
 */
package app.analytics;

public enum ServiceResult {
    OPERATION_SUCCESS,
    SERVICE_NOT_AVAILABLE,
    SERVICE_ERROR
}
