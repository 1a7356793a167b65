package ads;

/**
 * Marks an application that takes the maker's house ads when no network ad is ready.
 */
public interface IAdsHelperConfig {
}
