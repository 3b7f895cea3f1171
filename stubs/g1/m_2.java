package g1;

/** Stand-in for kotlin.collections helpers: {@code P} is listOf(vararg). */
public final class m_2 {
    public static java.util.List P(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
