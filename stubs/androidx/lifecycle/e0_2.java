// Stand-in name: androidx.lifecycle.MutableLiveData made with a first value, as the shrunk build
// calls it; the real LiveData does the work.
package androidx.lifecycle;

public class e0_2 extends f0_2 {
    public e0_2(Object value) {
        super(value);
    }
}
