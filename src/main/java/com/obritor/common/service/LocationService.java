/*
 * Looks up the device location and stops itself once a fix is delivered. onCreate checks
 * permission, posts any cached GPS fix and registers for GPS updates. It falls back to the network
 * provider only when GPS yielded no cached fix. Each fix is saved through Config and posted on the
 * default EventBus before stopSelf. onDestroy removes whichever listeners were created.
 */
package com.obritor.common.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.obritor.common.quest.Config;
import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/*
 * 定位服务
 * */
public class LocationService extends Service {

    /**
     * The listeners are kept in fields so onDestroy can unregister them; each stays null when its
     * provider was not used.
     */
    LocationManager locationManager;
    LocationListener gpsListener = null, netWorkListener;
    Location lastKnownLocation = null;
    String providerName = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The service gives up only when both fine and coarse permission are missing; with either
        // one, the providers are tried.
        if (ActivityCompat.checkSelfPermission(LocationService.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(LocationService.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            dispatchErrorMsg();
            return;
        }
        LocationProvider provider = null;
        // A cached GPS fix is posted at once, but the GPS listener is still registered, so a fresh
        // fix can follow before the service is destroyed.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providerName = LocationManager.GPS_PROVIDER;
            lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            provider = locationManager.getProvider(providerName);
            if (lastKnownLocation != null) {
                dispatchLocation(lastKnownLocation);
            }
            registerLocationListener(providerName, gpsListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    dispatchLocation(location);

                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Logger.D("onStatusChanged:" + provider);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    Logger.D("onProviderEnabled:" + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    Logger.D("onProviderDisabled:" + provider);
                }
            });

        }
        // The network provider is tried when GPS is off or has no cached fix; with GPS on but
        // nothing cached, both listeners end up registered.
        if (lastKnownLocation == null
                && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providerName = LocationManager.NETWORK_PROVIDER;
            lastKnownLocation = locationManager.getLastKnownLocation(providerName);
            provider = locationManager.getProvider(providerName);
            if (lastKnownLocation != null) {
                dispatchLocation(lastKnownLocation);
            }
            registerLocationListener(providerName, netWorkListener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    dispatchLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                    Logger.D("onStatusChanged:" + provider);
                }

                @Override
                public void onProviderEnabled(String provider) {
                    Logger.D("onProviderEnabled:" + provider);
                }

                @Override
                public void onProviderDisabled(String provider) {
                    Logger.D("onProviderDisabled:" + provider);
                }
            });
        }

        // provider is still null when no provider was enabled or getProvider returned null, so the
        // service logs an error and stops.
        if (provider == null) {
            dispatchErrorMsg();
        }

    }

    private void registerLocationListener(String providerName, LocationListener listener) {
        try {
            // Requests updates at most every 1000 ms and only for moves of at least 1 metre; any
            // exception here logs an error and stops the service.
            locationManager.requestLocationUpdates(providerName, 1000, 1, listener);
        } catch (SecurityException e) {
            e.printStackTrace();
            dispatchErrorMsg();
        } catch (Exception e) {
            e.printStackTrace();
            dispatchErrorMsg();
        }
    }

    private void dispatchErrorMsg() {
        Logger.E("location:定位出错");
        stopSelf();
    }

    /**
     * Stores the coordinates, posts the Location object to EventBus subscribers and stops the
     * service, so the first fix delivered ends the lookup.
     */
    private void dispatchLocation(Location lastKnownLocation) {
        Config.putLocation(lastKnownLocation.getLatitude(), lastKnownLocation.getLongitude());
        EventBus.getDefault().post(lastKnownLocation);

        Logger.D("location: " + lastKnownLocation);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public static void startLocation(Context context) {

        String latitude = Config.getLat();
        String longitude = Config.getLng();
        // getLastTime returns the stored time and resets it to now, so each call compares against
        // the previous call. For example, stored 10:00:00 and called at 10:01:30 gives 90 s, which
        // is over 60 s, so the service starts. On the very first call it returns now, so only
        // missing coordinates start it.
        if (EmptyDeal.isEmpy(latitude) || EmptyDeal.isEmpy(longitude)
                || System.currentTimeMillis() > (Config.getLastTime() + 60 * 1000)) {
            context.startService(new Intent(context, LocationService.class));
        }
    }

    /**
     * 判断是否开启了位置服务
     */
    public static boolean checkProvideEnable(Context context) {
        boolean isok = false;
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // 判断是否有已开启的定位提供者
            List<String> providers = locationManager.getProviders(true);
            if (!EmptyDeal.isEmpy(providers)) {
                isok = true;
            }
        }
        return isok;
    }


    @Override
    public void onDestroy() {
        // Each listener is removed only if it was created, which also covers the early return when
        // permission is missing.
        if (locationManager != null && gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        if (locationManager != null && netWorkListener != null) {
            locationManager.removeUpdates(netWorkListener);
        }
        super.onDestroy();
    }
}
