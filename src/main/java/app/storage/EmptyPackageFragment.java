/*
 * A PackageFragmentBase whose isEmpty always returns true. The constructor rejects a null
 * storageManager before passing both arguments to the superclass.
 */
package app.storage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import storage.StorageManager;

public final class EmptyPackageFragment extends PackageFragmentBase {
    public EmptyPackageFragment(StorageManager storageManager, Function0 supplier) {
        Intrinsics.checkNotNullParameter(storageManager, "storageManager");
        super(storageManager, supplier);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
