// Stand-in name: the view holder a list library's debounced click hands to its listener, only as
// the type SettingsActionCallback's default kind casts to (no caller constructs that kind).
package debounce;

public class ClickEvent {
}
