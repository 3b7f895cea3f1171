package g1;

/** Stand-in for kotlin.collections helpers: {@code f0} is toList (a copy). */
public final class l_2 {
    public static java.util.List f0(Iterable items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }
}
