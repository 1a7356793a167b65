// Stand-in name: androidx.lifecycle.LiveData as the shrunk build calls it (observe is d()); the
// real LiveData does the work.
package androidx.lifecycle;

public class c0_2 extends MutableLiveData<Object> {
    public c0_2() {
    }

    public c0_2(Object value) {
        super(value);
    }

    public void d(LifecycleOwner owner, Observer<Object> observer) {
        observe(owner, observer);
    }
}
