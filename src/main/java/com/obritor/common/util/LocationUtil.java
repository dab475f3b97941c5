/*
 * Wraps one AMapLocationClient for a single fix: initOnceLocation stores the callback, sets
 * once-location mode and installs the listener, and getLocation starts the client, so
 * initOnceLocation must come first. The listener destroys the client as soon as the first result
 * arrives.
 */
package com.obritor.common.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.brirevel.sunrunframwork.uiutils.UIUtils;

/**
 * One location fix through AMap: initOnceLocation sets the callback, getLocation starts.
 */
public class LocationUtil {
    private final AMapLocationClient locationClient;
    /**
     * Read inside the listener through LocationUtil.this, so a later initOnceLocation call
     * replaces the callback.
     */
    private LocationChange locationChange;

    public LocationUtil(Context context) {
        locationClient = new AMapLocationClient(context);
    }

    public void initOnceLocation(LocationChange locationChange) {
        this.locationChange = locationChange;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                locationClient.onDestroy();
                if (LocationUtil.this.locationChange != null) {
                    // a failed fix reaches the callback as null
                    LocationUtil.this.locationChange.locationChanged(
                            location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? location : null);
                }
            }
        });
    }

    public void getLocation(boolean again) {
        locationClient.startLocation();
    }

    public static class LocationChange {
        /**
         * Overrides end with super: it closes the loading dialog shown while locating.
         */
        public void locationChanged(AMapLocation amapLocation) {
            // Base behaviour only; subclasses add their handling and call super so the dialog
            // closes on success and failure alike.
            UIUtils.cancelLoadDialog();
        }
    }
}
