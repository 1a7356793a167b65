// Stand-in name: androidx.startup.Initializer as the shrunk build calls it (dependencies() is a()).
package c2;

import androidx.startup.Initializer;

import java.util.List;

public interface b_2<T> extends Initializer<T> {
    List<Class<? extends b_2<?>>> a();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default List<Class<? extends Initializer<?>>> dependencies() {
        return (List) a();
    }
}
