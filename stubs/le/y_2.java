// Stand-in name: kotlin.jvm.internal.ReflectionFactory as the shrunk build calls it
// (getOrCreateKotlinClass is b(), typeOf is j()); the real factory does the work.
package le;

import java.util.List;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class y_2 extends ReflectionFactory {
    public KClass b(Class javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }

    public KType j(KClassifier classifier, List<KTypeProjection> arguments) {
        return typeOf(classifier, arguments, false);
    }
}
