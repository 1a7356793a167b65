// Stand-in name: androidx.lifecycle.MutableLiveData as the shrunk build calls it (setValue is
// j()); the real LiveData does the work.
package androidx.lifecycle;

public class f0_2 extends c0_2 {
    public f0_2() {
    }

    public f0_2(Object value) {
        super(value);
    }

    public void j(Object value) {
        setValue(value);
    }
}
