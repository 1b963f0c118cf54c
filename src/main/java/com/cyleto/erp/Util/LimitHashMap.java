/*
 * LinkedHashMap capped at limitSize: once full, each put first removes the first entry in
 * iteration order, which is the oldest insertion; for example, limit 2 with puts a, b, c keeps b
 * and c.
 */
package com.cyleto.erp.Util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LimitHashMap<K, V> extends LinkedHashMap<K, V> {
    private final int limitSize;

    public LimitHashMap(int limitSize) {
        this.limitSize = limitSize;
    }

    @Override
    public V put(K key, V value) {
        if (size() >= limitSize) {
            boolean isHas = false;
            Set<Map.Entry<K, V>> entrySet = entrySet();
            Iterator<Map.Entry<K, V>> iterator = entrySet.iterator();
            isHas = iterator.hasNext();
            if (isHas) remove(iterator.next().getKey());
        }
        return super.put(key, value);
    }

}
