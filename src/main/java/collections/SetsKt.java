package collections;

import java.util.HashSet;
import java.util.Set;

/**
 * Forwards unchanged to SetsKtJvm or SetsKtCommon and keeps no state.
 */
public final class SetsKt extends SetsKtBase {
    public static <T> Set<T> singletonSet(T t) {
        return SetsKtJvm.singletonSet(t);
    }

    public static <T> Set<T> emptySet() {
        return SetsKtCommon.emptySet();
    }

    public static <T> HashSet<T> hashSetOf(T... tArr) {
        return SetsKtCommon.hashSetOf(tArr);
    }

    public static <T> Set<T> setOf(T... tArr) {
        return SetsKtCommon.setOf(tArr);
    }

    public static <T> Set<T> mutableSetOf(T... tArr) {
        return SetsKtCommon.mutableSetOf(tArr);
    }
}
