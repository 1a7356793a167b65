package geo;

import android.location.Address;
import android.location.Location;

/** A fix and the address geocoded for it (an empty Address when none was found). */
public final class AddressResult {
    public final Location location;
    public final Address address;

    public AddressResult(Location location, Address address) {
        this.location = location;
        this.address = address;
    }
}
