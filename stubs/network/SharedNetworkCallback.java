package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for WorkManager's shared network callback: its listeners and last seen network. */
public final class SharedNetworkCallback {
    public static final Object lock = new Object();
    public static final Map<Object, Object> listeners = new LinkedHashMap<>();
    /**
     * Bare callback: unlike WorkManager's, network changes reach no listener.
     */
    public static final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
    public static NetworkCapabilities lastCapabilities;
    public static Network lastNetwork;
    public static boolean registered;
}
