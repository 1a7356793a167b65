// Stand-in name: the Play services Tasks task implementation as the shrunk build calls it; this
// one is complete from the start, so a listener hears it at once.
package qa;

public final class o_2 extends g {
    private final Object result;

    public o_2(Object result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public g addOnCompleteListener(c_2 listener) {
        listener.e(this);
        return this;
    }
}
