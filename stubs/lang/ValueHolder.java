// Stand-in name: kotlin.jvm.internal.Ref.ObjectRef as the shrunk build calls it (one mutable value).
package lang;

public class ValueHolder {
    public Object value;
}
