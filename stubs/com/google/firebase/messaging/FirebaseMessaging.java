package com.google.firebase.messaging;

import delivery.DeliveryProvider;

/** Stand-in for FirebaseMessaging: its transport provider (n) and startSyncIfNecessary (l). */
public final class FirebaseMessaging {
    public static DeliveryProvider n;

    // No Firebase service runs here, so there is no sync to start.
    public void l() {}
}
