package app.storage;

import functions.Supplier;

import runtime.ParamChecks;

import storage.StorageManager;

public final class EmptyPackageFragment extends PackageFragmentBase {
    public EmptyPackageFragment(StorageManager storageManager, Supplier supplier) {
        ParamChecks.checkNotNull(storageManager, "storageManager");
        // Only storageManager is checked here, before the base constructor runs; supplier is
        // passed on unchecked and may be null.
        super(storageManager, supplier);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
