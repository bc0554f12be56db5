package app.holder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for TaggedHolder.create's registry that looks up what is registered under an operation's key. */
public final class KeyLookup {
    public static final Map<Object, Object> registered = new ConcurrentHashMap<>();

    public static Object forKey(Object key) {
        return registered.get(key);
    }
}
