/*
 * Routes callbacks to a BaseCompassActivity by an index fixed at construction. Index 0 handles
 * each location event from the repository, index 1 prepares a newly created low accuracy dialog,
 * and any other index clears the activity's dialog reference on dismissal. Index 1 installs a new
 * instance with index 2 as the dismiss callback, which links the last two.
 */
package app.compass.callbacks;

import app.compass.dialog.LowAccuracyDialog;
import event.LocationEvent;
import base.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompassHandler implements Function1 {
    public final int caseIndex;
    public final BaseCompassActivity activity;

    public CompassHandler(BaseCompassActivity activity, int index) {
        this.caseIndex = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                LocationEvent locationEvent = (LocationEvent) obj;
                // Services restart first, even for a null event. For a null event, checkNotNull
                // then throws instead of calling handleLocation.
                activity.getLocationViewModel().restartLocationServices();
                Intrinsics.checkNotNull(locationEvent);
                activity.handleLocation(locationEvent);
                return Unit.INSTANCE;
            case 1:
                LowAccuracyDialog lowAccuracyDialog = (LowAccuracyDialog) obj;
                Intrinsics.checkNotNullParameter(lowAccuracyDialog, "dialog");
                lowAccuracyDialog.dismissCallback = new CompassHandler(activity, 2);
                // Copies the last accuracy strings stored by CompassCallback cases 8 and 9, so the
                // new dialog shows values that arrived before it existed.
                lowAccuracyDialog.setMagneticFieldAccuracy(activity.magneticFieldAccuracyText);
                lowAccuracyDialog.setAccelerometerAccuracy(activity.accelerometerAccuracyText);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((BaseDialogFragment) obj, "it");
                // With magneticDialog null again, CompassCallback case 6 can create a new dialog
                // on the next reading above 90, once dialogShown has been reset.
                this.activity.magneticDialog = null;
                return Unit.INSTANCE;
        }
    }
}
