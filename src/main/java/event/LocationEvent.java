package event;

/** A change of the network the location screens depend on (published by LocationRepository). */
public final class LocationEvent {
}
