package h2;

/** androidx.viewbinding.ViewBinding under the name the level screen uses. */
public interface LayoutBinding extends androidx.viewbinding.ViewBinding {
}
