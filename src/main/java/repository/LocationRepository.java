package repository;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.MutableLiveData;

import event.LocationEvent;
import sync.SingletonLock;

/**
 * Publishes a LocationEvent on liveData each time the default network comes or goes. One instance
 * per process, made under lock by factory on first use.
 */
public final class LocationRepository {
    public static final SingletonLock lock = new SingletonLock();
    public static volatile LocationRepository instance;
    public static LocationRepositoryFactory factory = new LocationRepositoryFactory();

    public final MutableLiveData<Object> liveData = new MutableLiveData<>();

    public LocationRepository(Application application) {
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                liveData.postValue(new LocationEvent());
            }

            @Override
            public void onLost(Network network) {
                liveData.postValue(new LocationEvent());
            }
        });
    }
}
