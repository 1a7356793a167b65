/*
 * Base for compass screens that connects each activity to a shared location repository and to two
 * lazily created view models. Location data flows from the repository's live data through
 * CompassHandler index 0, which restarts location services and then passes the event to the
 * subclass's handleLocation. The location service runs only between onResume and onPause, and
 * onResume also reapplies the keep-screen-on setting. The public dialog, flag and accuracy fields
 * are shared state that CompassCallback and CompassHandler write and read.
 */
package app.compass.callbacks;

import android.app.Application;
import android.view.WindowManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;

import com.fenvaro.compass2.viewmodel.LocationViewModel;
import app.compass.dialog.LowAccuracyDialog;
import event.LocationEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.prayer.AppSettingsProvider;
import repository.LocationRepository;
import repository.LocationRepositoryFactory;
import app.sensor.CompassViewModel;
import app.prayer.AppSettings;
import sync.SingletonLock;
import app.ui.base.BaseActivity;

public abstract class BaseCompassActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private final ViewModelLazy<CompassViewModel> compassViewModel;

    private final ViewModelLazy<LocationViewModel> locationViewModel;
    /**
     * These hold the last accuracy strings from CompassCallback cases 9 and 8. They start empty,
     * so a dialog created before any accuracy report shows blank rows.
     */
    public String magneticFieldAccuracyText;
    public String accelerometerAccuracyText;

    /**
     * Non-null while a low accuracy dialog is open. CompassCallback case 6 sets it, and
     * CompassHandler's default case clears it when the dialog is dismissed.
     */
    public LowAccuracyDialog magneticDialog;

    /**
     * Set when CompassCallback case 6 shows the dialog. It is reset by any reading of 90 or below,
     * so the dialog appears at most once per run of readings above 90.
     */
    public boolean dialogShown;

    /**
     * True from onResume until onPause or onDestroy.
     */
    public boolean resumed;

    public BaseCompassActivity() {

        CompassProvider factoryProducer = new CompassProvider(this, 0);

        CompassProvider storeProducer;
        storeProducer = new CompassProvider(this, 1);

        // ViewModelLazy takes the store, factory and extras producers in that order.
        // CompassProvider indices 1, 0 and 2 supply them, so the view model lives in this
        // activity's store and is created only on the first getCompassViewModel call.
        this.compassViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(CompassViewModel.class), storeProducer, factoryProducer, new CompassProvider(this, 2));

        // Same arrangement with indices 4, 3 and 5. Index 5 falls into CompassProvider's default
        // branch, which returns the creation extras.
        this.locationViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(LocationViewModel.class), new CompassProvider(this, 4), new CompassProvider(this, 3), new CompassProvider(this, 5));
        this.magneticFieldAccuracyText = "";
        this.accelerometerAccuracyText = "";
    }

    @Override
    public void initObservers() {
        SingletonLock lock = LocationRepository.lock;
        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        LocationRepository repository;
        // Double-checked locking: the unsynchronized read skips the lock once the repository
        // exists. The second read inside the lock stops two threads from both creating an
        // instance.
        if (LocationRepository.instance != null) {
            repository = LocationRepository.instance;
            Intrinsics.checkNotNull(repository);
        } else {
            synchronized (lock) {
                if (LocationRepository.instance != null) {
                    repository = LocationRepository.instance;
                    Intrinsics.checkNotNull(repository);
                } else {
                    // The factory is used exactly once and then set to null, so later calls rely
                    // on instance. It must be non-null on the first call, or checkNotNull throws.
                    LocationRepositoryFactory repositoryFactory = LocationRepository.factory;
                    Intrinsics.checkNotNull(repositoryFactory);
                    repository = (LocationRepository) repositoryFactory.create(application);
                    LocationRepository.instance = repository;
                    LocationRepository.factory = null;
                }
            }
        }
        MutableLiveData<Object> location = repository.liveData;
        CompassHandler locationHandler = new CompassHandler(this, 0);
        // Observing with this activity as lifecycle owner delivers events only while it is active
        // and removes the observer when it is destroyed.
        location.observe(this, locationHandler::invoke);
    }

    /**
     * Maps a whole-degree heading to a compass point name. Anything below 10 or at 350 and above,
     * including negatives and 360, is north. For example, 5 and 355 give north, 275 gives west
     * (260 to 279), and 185 gives south (170 to 189).
     */
    public final String getDirectionName(int direction) {
        String name;
        if (direction < 350 && direction >= 10) {
            if (280 <= direction && direction < 350) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_northwest);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (260 <= direction && direction < 280) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_west);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (190 <= direction && direction < 260) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_southwest);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (170 <= direction && direction < 190) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_south);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (100 <= direction && direction < 170) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_southeast);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (80 <= direction && direction < 100) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_east);
                Intrinsics.checkNotNull(name);
                return name;
            } else if (10 <= direction && direction < 80) {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_northeast);
                Intrinsics.checkNotNull(name);
                return name;
            } else {
                name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_value_not_available);
                Intrinsics.checkNotNull(name);
                return name;
            }
        } else {
            name = this.getString(com.fenvaro.compass.qiblafinder.R.string.compass_north);
            Intrinsics.checkNotNull(name);
            return name;
        }
    }

    public final LocationViewModel getLocationViewModel() {
        return locationViewModel.getValue();
    }

    public final CompassViewModel getCompassViewModel() {
        return compassViewModel.getValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.resumed = false;
    }

    /**
     * Called by CompassHandler case 0 for each event from the repository's live data, right after
     * location services are restarted.
     */
    public abstract void handleLocation(LocationEvent locationEvent);

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;
        // Paired with startLocationService in onResume, so location updates run only while the
        // activity is resumed.
        this.getLocationViewModel().stopLocationService();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resumed = true;
        AppSettingsProvider provider = AppSettings.lock;
        Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // The setting is re-read on every resume, so a change made elsewhere takes effect on
        // return. FLAG_KEEP_SCREEN_ON is added or cleared to match it.
        if (provider.getInstance(application).isKeepScreenOn()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        this.getLocationViewModel().startLocationService();
    }
}
