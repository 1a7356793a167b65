// Stand-in name: androidx.lifecycle.ViewModelLazy as the shrunk build calls it (view-model class,
// store, factory and extras producers); the real ViewModelLazy does the work.
package p8;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class n_2 implements Lazy<Object> {
    private final ViewModelLazy<?> lazy;

    public n_2(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
