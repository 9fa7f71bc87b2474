package collections;

import java.util.HashMap;
import java.util.Map;

import tuples.Pair;

/**
 * Static facade with no logic of its own. Each method forwards to MapsKtJvm or MapsKtCommon, so
 * nulls, capacity and exceptions follow the target.
 */
public final class MapsKt extends MapsKtBase {
    public static <K, V> Map<K, V> optimizeReadOnlyMap(Map<K, V> map) {
        return MapsKtJvm.optimizeReadOnlyMap(map);
    }

    public static <K, V> Map<K, V> emptyMap() {
        return MapsKtJvm.emptyMap();
    }

    public static <K, V> Map<K, V> mapOfCapacity(int capacity) {
        return MapsKtJvm.mapOfCapacity(capacity);
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKtJvm.mapCapacity(expectedSize);
    }

    public static <K, V> Map<K, V> mapOfPair(Pair<? extends K, ? extends V> pair) {
        return MapsKtJvm.mapOfPair(pair);
    }

    public static <K, V> Map<K, V> emptyLinkedMap() {
        return MapsKtCommon.emptyLinkedMap();
    }

    /**
     * Raw HashMap and Pair types give callers no compile-time key or value type checks.
     */
    public static HashMap hashMapOf(Pair... pairs) {
        return MapsKtCommon.hashMapOf(pairs);
    }

    public static Map linkedMapOf(Pair... pairs) {
        return MapsKtCommon.linkedMapOf(pairs);
    }

    public static <K, V> Map<K, V> plusMaps(Map<? extends K, ? extends V> map, Map<? extends K, ? extends V> other) {
        return MapsKtCommon.plusMaps(map, other);
    }

    public static <K, V> Map<K, V> mapFromPairs(Iterable<? extends Pair<? extends K, ? extends V>> iterable) {
        return MapsKtCommon.mapFromPairs(iterable);
    }

    public static <K, V> Map<K, V> copyToMap(Map<? extends K, ? extends V> map) {
        return MapsKtCommon.copyToMap(map);
    }

    public static <K, V> Map<K, V> copyToLinkedMap(Map<? extends K, ? extends V> map) {
        return MapsKtCommon.copyToLinkedMap(map);
    }
}
