package com.ib.qezyplay.Profile;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A map that also gives its entries by position, in the order they were first put.
 */
public class MyLinkedMap<K, V> extends LinkedHashMap<K, V> {

    public V getValue(int i) {
        return get(getKey(i));
    }

    /**
     * Copies every key on each call, so lookup takes linear time. An i outside 0..size-1 throws.
     */
    public K getKey(int i) {
        return new ArrayList<K>(keySet()).get(i);
    }
}
