/*
 * Checks, under Robolectric, which storage permissions PermisionUtils.verifyStoragePermissions
 * asks for when an activity runs it during creation, by granting a chosen subset and reading back
 * the activity's last permission request.
 */
package cn.com.alrarex.minifunclass.minifunclass;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermisionUtilsTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static class CallerActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PermisionUtils.verifyStoragePermissions(this);
        }
    }

    /**
     * Denying both first resets any grants from an earlier call, so only the passed permissions
     * count as granted; with no arguments both stay denied.
     */
    private static PermissionsRequest startCaller(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(READ, WRITE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        // The result is null when the activity made no request, which the first assertion relies
        // on.
        return shadowOf(Robolectric.setupActivity(CallerActivity.class)).getLastRequestedPermission();
    }

    @Test
    public void asksOnlyForStoragePermissionsNotYetGranted() {
        // First, so that the shared static list ends empty.
        assertNull(startCaller(READ, WRITE));
        PermissionsRequest both = startCaller();
        assertArrayEquals(new String[] {READ, WRITE}, both.requestedPermissions);
        assertEquals(3000, both.requestCode);
        // With READ granted, only WRITE is left to request.
        assertArrayEquals(new String[] {WRITE}, startCaller(READ).requestedPermissions);
    }
}
