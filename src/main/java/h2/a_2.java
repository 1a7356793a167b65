package h2;

/** androidx.viewbinding.ViewBinding under the name the accuracy screen uses. */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
