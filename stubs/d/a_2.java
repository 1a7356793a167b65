// Stand-in name: androidx.activity.result.ActivityResultCallback as the shrunk build calls it
// (onActivityResult is b).
package d;

import androidx.activity.result.ActivityResultCallback;

public interface a_2<O> extends ActivityResultCallback<O> {
    void b(O result);

    @Override
    default void onActivityResult(O result) {
        b(result);
    }
}
