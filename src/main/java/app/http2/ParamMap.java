/*
 * Wraps one mutable map from MapFactory. getMap and getMapView both return that same map, not a
 * copy, so changes made through them show up in get and put; setMap replaces the map.
 */
package app.http2;

import app.pay.session.MapFactory;

import java.util.Map;

public abstract class ParamMap<K, V> {
    public Map<K, V> map;

    public ParamMap() {
        this.map = MapFactory.newMap();
    }

    public V get(K key) {
        return this.map.get(key);
    }

    public Map<K, V> getMapView() {
        return this.map;
    }

    public int size() {
        return this.map.size();
    }

    public Map<K, V> getMap() {
        return this.map;
    }

    public void put(K k, V v) {
        this.map.put(k, v);
    }

    public void setMap(Map<K, V> map) {
        this.map = map;
    }
}
