package fused;

import collections.SimpleMap;

/** Stand-in for Play services' connected fused location client: its listener transports by listener key. */
public class FusedClient extends com.google.android.gms.common.internal.a_2 {
    public final SimpleMap listenerTransports = new SimpleMap();
}
