package app.cache2;

import app.protobuf.l0_2;

import java.util.concurrent.ConcurrentHashMap;

import jd.d_2;

public final class ClassNameCache {

    public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();

    /**
     * The lookup and the put are separate steps, so two threads may both compute the name; the
     * later put wins.
     */
    public static final String nameOf(d_2<?> kClass) {
        ConcurrentHashMap cache = ClassNameCache.cache;
        String name = (String) cache.get(kClass);
        if (name == null) {
            name = l0_2.l(kClass).getName();
            cache.put(kClass, name);
        }
        return name;
    }

}
