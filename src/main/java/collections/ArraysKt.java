package collections;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

/**
 * Static facade over ArraysKtJvm and ArraysKtCommon. Arguments pass through unchanged, so bounds
 * and null behavior are the target's.
 */
public final class ArraysKt extends ArraysKtCommon {
    public static <T> List<T> asList(T[] tArr) {
        return ArraysKtJvm.asList(tArr);
    }

    /**
     * mask and marker pass through untouched; this method adds no range checks of its own.
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
        return ArraysKtJvm.copyInto(source, destination, destinationOffset, startIndex, endIndex, mask, marker);
    }

    public static void sortIntRange(int[] iArr, int start, int end, int flags) {
        ArraysKtJvm.sortIntRange(iArr, start, end, flags);
    }

    public static <T> void sortArray(T[] tArr) {
        ArraysKtJvm.sortArray(tArr);
    }

    public static boolean containsChar(char[] cArr, char c) {
        return ArraysKtCommon.containsChar(cArr, c);
    }

    public static <T> boolean containsItem(T[] tArr, T t) {
        return ArraysKtCommon.containsItem(tArr, t);
    }

    public static int lastIndex(int[] iArr) {
        return ArraysKtCommon.lastIndex(iArr);
    }

    public static char lastChar(char[] cArr) {
        return ArraysKtCommon.lastChar(cArr);
    }

    public static <T> T lastItem(T[] tArr) {
        return ArraysKtCommon.lastItem(tArr);
    }

    /**
     * Takes an array, unlike CollectionsKt.sortedWith, which takes an Iterable.
     */
    public static <T> List<T> sortedWith(T[] tArr, Comparator<? super T> comparator) {
        return ArraysKtCommon.sortedWith(tArr, comparator);
    }

    public static <T> HashSet<T> toHashSet(T[] tArr) {
        return ArraysKtCommon.toHashSet(tArr);
    }

    public static <T> List<T> toList(T[] tArr) {
        return ArraysKtCommon.toList(tArr);
    }
}
