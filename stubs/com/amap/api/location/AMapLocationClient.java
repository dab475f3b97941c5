// Stand-in for the AMap location SDK (com.amap.api.location), a service that can't be had here:
// startLocation takes the platform LocationManager's newest last known location, looks up its
// province and city with android.location.Geocoder, and hands the AMapLocation to the listener
// on the main thread; unless the option asks for one fix only, it does so again every 2 s until
// onDestroy. Without a fix, or without the location permission, the listener gets an
// AMapLocation with an error code (4 no fix, 12 no permission).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static Geocoder geocoder;
    private static Context geocoderApp;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        locateInBackground();
    }

    private void locateInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation location = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) return;
                        if (listener != null) listener.onLocationChanged(location);
                        if (!option.isOnceLocation()) {
                            mainHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (started) locateInBackground();
                                }
                            }, 2000);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getAllProviders()) {
                    Location last = manager.getLastKnownLocation(provider);
                    if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
                }
            }
        } catch (SecurityException e) {
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            return location;
        }
        if (best == null) {
            AMapLocation location = new AMapLocation("lbs");
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            return location;
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = getGeocoder(context)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setProvince(nonNull(address.getAdminArea()));
                    location.setCity(nonNull(address.getLocality()));
                }
            } catch (Exception e) {
                // The fix stays good without its address, as when the address service is down.
            }
        }
        return location;
    }

    /**
     * The application's one reverse-geocoding service, which every client asks (under
     * Robolectric, its shadow answers).
     */
    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderApp != app) {
            geocoder = new Geocoder(app, Locale.CHINA);
            geocoderApp = app;
        }
        return geocoder;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
