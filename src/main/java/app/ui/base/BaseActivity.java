package app.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Template of the app's screens: builds the view binding, sets it as content, then calls the
 * subclass hooks in order: status bar, views, listeners and observers, data. Each group has
 * several names (every screen overrides the one it was written with), and all names of a group
 * are called.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements permission.PermissionHost {
    private VB binding;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (VB) createBinding();
        setContentView(binding.getRoot());
        setupStatusBar();
        configureStatusBar();
        initImmersionBar();
        initSystemBars();
        setupViews();
        initViews();
        setupAdLayout();
        setupAds();
        setClickListeners();
        bindClickListeners();
        bindListeners();
        initListeners();
        setupObservers();
        initObservers();
        observeViewModels();
        restoreSwitchStates();
        updateSensorList();
        initSensor();
        initData();
        checkPermissionsAndRefresh();
        loadQiblaLiveList();
    }

    /** The binding; it stays set after onDestroy. */
    public VB getBinding() {
        return binding;
    }

    protected ViewBinding createBinding() {
        throw new UnsupportedOperationException(getClass().getName() + " builds no binding");
    }

    protected void setupStatusBar() {
    }

    protected void configureStatusBar() {
    }

    protected void initImmersionBar() {
    }

    protected void initSystemBars() {
    }

    protected void setupViews() {
    }

    protected void initViews() {
    }

    protected void setupAdLayout() {
    }

    protected void setupAds() {
    }

    protected void setClickListeners() {
    }

    protected void bindClickListeners() {
    }

    protected void bindListeners() {
    }

    protected void initListeners() {
    }

    protected void setupObservers() {
    }

    protected void initObservers() {
    }

    protected void observeViewModels() {
    }

    protected void restoreSwitchStates() {
    }

    protected void updateSensorList() {
    }

    protected void initSensor() {
    }

    protected void initData() {
    }

    protected void checkPermissionsAndRefresh() {
    }

    protected void loadQiblaLiveList() {
    }
}
