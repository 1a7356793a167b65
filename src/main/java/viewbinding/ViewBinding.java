package viewbinding;

/** The app's view bindings: each is an androidx ViewBinding under both names the screens use. */
public interface ViewBinding extends h2.a_2, h2.LayoutBinding {
}
