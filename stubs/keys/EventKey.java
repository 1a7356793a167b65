// Stand-in for the maker's ad library: an ad-loaded event (banner, app-open, interstitial,
// rewarded, native); its listeners would hear of each loaded ad, and none is ever loaded here.
package keys;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class EventKey {
    public final int kind;
    public final List<Function1> listeners = new CopyOnWriteArrayList<>();

    public EventKey(int kind) {
        this.kind = kind;
    }
}
