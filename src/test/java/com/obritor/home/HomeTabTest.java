/*
 * Sets a GPS fix and a geocoder answer, starts the navigator, grants its permission request and
 * waits for the home tab to show the located city and that city's companies. Picking a hot city on
 * the city screen then switches the area and reloads the list. Last, the search-type dialog and
 * the scan entry are checked, scan once signed out and once after login.
 */
package com.obritor.home;

import static com.obritor.ScreenSupport.open;
import static com.obritor.ScreenSupport.returnTo;
import static com.obritor.StubServerSupport.waitUntil;
import static com.obritor.home.HomeSupport.choose;
import static com.obritor.home.HomeSupport.login;
import static com.obritor.home.HomeSupport.shows;
import static com.obritor.home.HomeSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.obritor.R;
import com.obritor.StubServerSupport;
import com.obritor.main.LoginActivity;
import com.obritor.main.NavigatorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Locale;

/**
 * Job 8: the home tab lists the server's index for the located city, then for a city picked on
 * SelectCityPageActivty; its search-type and scan entries.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeListsFollowTheLocatedCityAndThePickedOne() {
        StubServerSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.06);
        fix.setLongitude(118.80);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address nanjing = new Address(Locale.CHINA);
        nanjing.setAdminArea("江苏省");
        nanjing.setLocality("南京市");
        // The geocoder used by AMapLocationClient is given one address, 南京市 in 江苏省, which lookups
        // of the fix then return.
        shadowOf(AMapLocationClient.getGeocoder(app)).setFromLocation(Collections.singletonList(nanjing));

        NavigatorActivity start = Robolectric.buildActivity(NavigatorActivity.class).setup().get();
        // The navigator asks for permissions on start; the test grants them in the shadow
        // application and then delivers the answer to the activity itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        start.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        TextView area = start.findViewById(R.id.tvArea);
        View companies = start.findViewById(R.id.rlvQiye);
        // Both the area label and the company list must follow the fix, so the wait covers the
        // label and a Nanjing company.
        waitUntil(() -> "南京市".equals(area.getText().toString()) && shows(companies, "南京金陵基础工程有限公司"));

        area.performClick();
        SelectCityPageActivty cities = open(start, SelectCityPageActivty.class);
        View hot = cities.findViewById(R.id.tagDizhiHot);
        waitUntil(() -> shows(hot, "杭州市"));
        tap(hot, "杭州市");
        returnTo(start, cities);
        // The list must gain a Hangzhou company and also lose the Nanjing one, which shows it was
        // reloaded rather than added to.
        waitUntil(() -> "杭州市".equals(area.getText().toString()) && shows(companies, "杭州西湖建设集团有限公司")
                && !shows(companies, "南京金陵基础工程有限公司"));

        // Fragment 0 of the navigator is taken as the home tab.
        View home = start.getSupportFragmentManager().getFragments().get(0).getView();
        tap(home.findViewById(R.id.tvChaQiye), "查企业");
        // Choosing 中标查询 sets the type the search box passes on, so the opened SearchActivity gets
        // searchType 3.
        choose("中标查询");
        home.findViewById(R.id.laySearch).performClick();
        assertEquals(3, open(start, SearchActivity.class).getIntent().getIntExtra("searchType", -1));
        // Scan opens LoginActivity while signed out; after login() the same tap opens
        // ScanQRActivity.
        tap(home.findViewById(R.id.titleBar), "扫一扫");
        assertEquals(LoginActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        login();
        tap(home.findViewById(R.id.titleBar), "扫一扫");
        assertEquals(ScanQRActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
