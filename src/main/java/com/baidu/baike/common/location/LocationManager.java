/*
 * Singleton around a LocationClient that keeps one last-known Location, persisted in
 * AppPreferences under PreferenceKey.LOCATION. init maps a priority constant to a location mode,
 * builds the client and calls h() on it. Each callback with an accepted error code overwrites and
 * saves that Location. Every callback, accepted or not, posts it on RxBus under key 1101.
 * getLocation returns the cached object at once and calls h() again when the fix is older than
 * interval. init must run before getInstance.
 */
package com.baidu.baike.common.location;

import android.content.Context;
import androidx.annotation.NonNull;

import com.baidu.baike.common.preference.PreferenceKey;
import com.baidu.baike.core.preference.AppPreferences;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import app.rxbus.RxBus;

public class LocationManager {
    public static final int PRIORITY_HIGH_ACCURACY = 0;

    public static final int PRIORITY_DEVICE_SENSORS = 1;

    public static final int PRIORITY_BATTERY_SAVING = 2;

    /**
     * Replaced on every init call; getInstance throws until the first one.
     */
    private static LocationManager instance;

    private Context context;

    private LocationClient locationClient;

    /**
     * Maximum age in milliseconds of the stored fix; getLocation compares it with
     * System.currentTimeMillis() minus the timestamp.
     */
    private long interval;

    /**
     * Never null after construction, because loadLocation falls back to a new Location. The
     * callback mutates this same object in place, so holders of it see updates.
     */
    private Location location;


    public static synchronized void init(Context context, int priority, long interval) {
        // When a previous instance's client reports e(), i() is called on it before the singleton
        // is replaced.
        if (instance != null && instance.locationClient.e()) {
            instance.locationClient.i();
        }
        LocationClientOption.LocationMode pri;
        // Any value other than 0 or 1 falls through to battery-saving mode; for example, priority
        // 5 maps to Battery_Saving.
        if (priority == PRIORITY_HIGH_ACCURACY) {
            pri = LocationClientOption.LocationMode.Hight_Accuracy;
        } else if (priority == PRIORITY_DEVICE_SENSORS) {
            pri = LocationClientOption.LocationMode.Device_Sensors;
        } else {
            pri = LocationClientOption.LocationMode.Battery_Saving;
        }
        instance = new LocationManager(context, pri, interval);
        instance.locationClient.h();
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Invoke LocationManager.init() first");
        }
        return instance;
    }

    private LocationManager(Context context, LocationClientOption.LocationMode priority, long interval) {
        this.context = context;
        this.interval = interval;
        // Loads the persisted fix before the client exists, so getLocation can return the last
        // saved values right after init.
        loadLocation();
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(priority);
        option.a("gcj02");
        option.a(0);
        option.a(true);
        option.b(true);
        option.c(true);
        option.j(true);
        option.k(false);
        option.e(true);
        option.g(true);
        locationClient.setLocOption(option);
        locationClient.b(new LocationCallback());
    }

    private class LocationCallback implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            int errorCode = bdLocation.m();

            // Only codes 61, 66 and 161 update and save the fields. For any other code, the
            // previous Location is posted unchanged, which may be the default one from
            // loadLocation.
            if (errorCode == 61 || errorCode == 66 || errorCode == 161) {
                String city = bdLocation.v();
                // A null city is stored as an empty string, so city stays non-null after every
                // accepted fix.
                location.city = city == null ? "" : city;
                location.latitude = bdLocation.d();
                location.longitude = bdLocation.e();
                location.timestamp = System.currentTimeMillis();
                saveLocation();

                instance.locationClient.i();
            }
            // Sits outside the if, so listeners on key 1101 receive the Location after every
            // callback, refreshed or not.
            RxBus.getInstance().postWithKey(1101, location);
        }
    }

    @NonNull
    public Location getLocation() {
        //重新定位
        if (System.currentTimeMillis() - location.timestamp > interval && !locationClient.e()) {
            // Runs only when the fix is stale and e() is false. With interval 60000 and a
            // timestamp 90000 ms ago, h() is called, while the stale object is still returned at
            // once. A never-set timestamp of 0 makes the age the whole current time.
            locationClient.h();
        }
        return location;
    }
    private void saveLocation() {
        AppPreferences.getInstance().putObject(PreferenceKey.LOCATION, location);
    }

    private void loadLocation() {
        location = AppPreferences.getInstance().getObject(PreferenceKey.LOCATION, Location.class);
        if (location == null) {
            location = new Location();
        }
    }

    /**
     * The mapper in this package handles these four fields by name, so a new field needs a
     * matching branch there.
     */
    @JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
    public static class Location {

        public String city = "";

        public double latitude;

        public double longitude;

        /**
         * Milliseconds from System.currentTimeMillis() at the last accepted fix, or 0 if none was
         * ever accepted.
         */
        public long timestamp;

        public String getLatitudeAsString() {
            return String.valueOf(latitude);
        }

        public String getLongitudeAsString() {
            return String.valueOf(longitude);
        }
    }

}
