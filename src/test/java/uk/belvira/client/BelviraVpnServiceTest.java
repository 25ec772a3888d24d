/*
 * Verifies the manifest entry the system uses for always-on VPN: an android.net.VpnService intent
 * for this package must resolve to BelviraVpnService guarded by BIND_VPN_SERVICE. It also checks
 * that starting the service with a null intent fires the GoBackend always-on callback.
 */
package uk.belvira.client;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.wireguard.android.backend.GoBackend;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BelviraVpnServiceTest {
    @Test
    public void systemResolvesAndStartsTheServiceForAlwaysOnVpn() {
        Intent intent = new Intent("android.net.VpnService").setPackage(BuildConfig.APPLICATION_ID);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        assertEquals(BelviraVpnService.class.getName(), info.serviceInfo.name);
        assertEquals("android.permission.BIND_VPN_SERVICE", info.serviceInfo.permission);

        AtomicBoolean alwaysOn = new AtomicBoolean();
        // The callback must be registered before the service starts, or the flag never flips.
        GoBackend.setAlwaysOnCallback(() -> alwaysOn.set(true));
        // The service is created first, then onStartCommand is called directly with a null intent
        // and start id 1.
        Robolectric.buildService(BelviraVpnService.class).create().get().onStartCommand(null, 0, 1);
        assertEquals(true, alwaysOn.get());
    }
}
