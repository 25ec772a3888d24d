package uk.belvira.client;

import com.wireguard.android.backend.GoBackend;

/**
 * Final, so no further subclass can change the inherited tunnel behaviour.
 */
public final class BelviraVpnService extends GoBackend.VpnService {
    // All behaviour is inherited from GoBackend.VpnService.
}
