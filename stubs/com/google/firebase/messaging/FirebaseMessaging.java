package com.google.firebase.messaging;

import delivery.DeliveryProvider;

/** Stand-in for FirebaseMessaging: its transport provider (n) and startSyncIfNecessary (l). */
public final class FirebaseMessaging {
    public static DeliveryProvider n;
    public boolean syncStarted;

    // No Firebase service runs here, so the sync is only marked as started.
    public void l() {
        syncStarted = true;
    }
}
