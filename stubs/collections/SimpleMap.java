package collections;

import androidx.collection.SimpleArrayMap;

/** Stand-in for AndroidX's SimpleArrayMap under another name; hands on to androidx.collection. */
public class SimpleMap extends SimpleArrayMap<Object, Object> {}
