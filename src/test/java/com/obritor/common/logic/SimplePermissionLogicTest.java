/*
 * Checks SimplePermissionLogic's request flow through a PermissionsResult that records each
 * callback in outcomes. Permissions already held give onGrant at once, with no system request.
 * Otherwise the whole array is requested with code 17, and nothing is reported until
 * onRequestPermissionsResult arrives with that code. Then one denied entry, or an empty answer,
 * gives onDenied.
 */
package com.obritor.common.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Permissions: granted ones go through at once; otherwise they are asked for (code 17) and the answer decides.
 */
@RunWith(RobolectricTestRunner.class)
public class SimplePermissionLogicTest {
    /**
     * Callback names in the order they fired, so a test can check both which callbacks ran and
     * that none ran twice.
     */
    final List<String> outcomes = new ArrayList<>();
    final SimplePermissionLogic logic = new SimplePermissionLogic();
    final SimplePermissionLogic.PermissionsResult result = new SimplePermissionLogic.PermissionsResult() {
        @Override
        public void onGrant() {
            outcomes.add("grant");
        }

        @Override
        public void onDenied() {
            outcomes.add("denied");
        }
    };

    @Test
    public void grantedPermissionsGoThroughWithoutAsking() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        logic.requestPermissions(activity, result, Manifest.permission.CAMERA);

        assertEquals(Collections.singletonList("grant"), outcomes);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAnswerDecides() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Camera is held but location is not, and the request still lists both.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION};

        logic.requestPermissions(activity, result, permissions);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(17, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        assertEquals(Collections.emptyList(), outcomes);

        int granted = PackageManager.PERMISSION_GRANTED, denied = PackageManager.PERMISSION_DENIED;
        // A result for another request code (3) triggers no callback.
        logic.onRequestPermissionsResult(3, permissions, new int[]{granted, granted});
        // One denied entry out of two is enough for onDenied. The all-granted answer that follows
        // gives onGrant, so each answer is judged on its own.
        logic.onRequestPermissionsResult(17, permissions, new int[]{granted, denied});
        logic.onRequestPermissionsResult(17, permissions, new int[]{granted, granted});
        assertEquals(Arrays.asList("denied", "grant"), outcomes);
    }

    @Test
    public void aCancelledRequestGrantsNothing() {
        logic.requestPermissions(Robolectric.buildActivity(Activity.class).setup().get(), result, Manifest.permission.CAMERA);

        // Empty arrays, as Android delivers them for an interrupted request, count as a denial.
        logic.onRequestPermissionsResult(17, new String[0], new int[0]);
        assertEquals(Collections.singletonList("denied"), outcomes);
    }
}
