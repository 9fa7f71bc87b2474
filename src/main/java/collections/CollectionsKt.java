package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import functions.Function1;
import kotlin.ranges.IntRange;
import random.Random;

/**
 * Static facade with no logic of its own. Every method forwards its arguments unchanged to one
 * CollectionsKt* helper class, so empty input, nulls and exceptions behave as in that target.
 */
public final class CollectionsKt extends CollectionsKtOps {
    public static <T> T lastElement(List<? extends T> list) {
        return CollectionsKtOps.lastElement(list);
    }

    public static <T> List<T> mergeIterables(Iterable<? extends T> iterable, Iterable<? extends T> other) {
        return CollectionsKtOps.mergeIterables(iterable, other);
    }

    public static <T> List<T> plusCollection(Collection<? extends T> collection, Iterable<? extends T> iterable) {
        return CollectionsKtOps.plusCollection(collection, iterable);
    }

    public static <T> List<T> plusElement(Collection<? extends T> collection, T t) {
        return CollectionsKtOps.plusElement(collection, t);
    }

    public static <T> T randomElement(Collection<? extends T> collection, Random random) {
        return CollectionsKtOps.randomElement(collection, random);
    }

    public static <T> T firstItem(Iterable<? extends T> iterable) {
        return CollectionsKtOps.firstItem(iterable);
    }

    public static <T> List<T> slice(List<? extends T> list, IntRange range) {
        return CollectionsKtOps.slice(list, range);
    }

    /**
     * Overload pair: the comparator version and the natural-order version route to different
     * CollectionsKtOps methods.
     */
    public static <T> List<T> sortedWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKtOps.sortedWith(iterable, comparator);
    }

    public static <T> List<T> sorted(Iterable<? extends T> iterable) {
        return CollectionsKtOps.sorted(iterable);
    }

    public static <T> List<T> toList(Collection<? extends T> collection) {
        return CollectionsKtOps.toList(collection);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKtOps.toSet(iterable);
    }

    public static <T> Set<T> toLinkedSet(Iterable<? extends T> iterable) {
        return CollectionsKtOps.toLinkedSet(iterable);
    }

    /**
     * Only this method targets CollectionsKtJvm. The next four go to CollectionsKtBuilders; keep
     * each target when moving methods.
     */
    public static <T> List<T> singletonList(T t) {
        return CollectionsKtJvm.singletonList(t);
    }

    public static <T> ArrayList<T> arrayListOf(T... tArr) {
        return CollectionsKtBuilders.arrayListOf(tArr);
    }

    public static <T> List<T> emptyList() {
        return CollectionsKtBuilders.emptyList();
    }

    public static <T> List<T> listOf(T... tArr) {
        return CollectionsKtBuilders.listOf(tArr);
    }

    public static <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
        return CollectionsKtBuilders.optimizeReadOnlyList(list);
    }

    /**
     * Returns void, so any exception or effect comes only from the delegate.
     */
    public static void throwNoElements() {
        CollectionsKtBuilders.throwNoElements();
    }

    /**
     * From here the targets switch among CollectionsKtIterables, CollectionsKtSortJvm and
     * CollectionsKtMutable before returning to CollectionsKtOps.
     */
    public static <T> int lastIndexOfOr(Iterable<? extends T> iterable, int defaultValue) {
        return CollectionsKtIterables.lastIndexOfOr(iterable, defaultValue);
    }

    public static <T extends Comparable<? super T>> void sortList(List<T> list) {
        CollectionsKtSortJvm.sortList(list);
    }

    public static <T> void sortListWith(List<T> list, Comparator<? super T> comparator) {
        CollectionsKtSortJvm.sortListWith(list, comparator);
    }

    public static <T> boolean addAllFrom(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return CollectionsKtMutable.addAllFrom(collection, iterable);
    }

    public static <T> boolean containsElement(Iterable<? extends T> iterable, T t) {
        return CollectionsKtOps.containsElement(iterable, t);
    }

    public static <T> List<T> takeItems(Iterable<? extends T> iterable, int count) {
        return CollectionsKtOps.takeItems(iterable, count);
    }

    public static <T> List<T> reversedList(Iterable<? extends T> iterable) {
        return CollectionsKtOps.reversedList(iterable);
    }

    public static <T> T firstOfList(List<? extends T> list) {
        return CollectionsKtOps.firstOfList(list);
    }

    public static <T> T lastOfList(List<? extends T> list) {
        return CollectionsKtOps.lastOfList(list);
    }

    /**
     * Raw Iterable and Function1 give no compile-time element typing. mask and marker pass through
     * untouched.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
        return CollectionsKtOps.joinToString(iterable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }
}
