package f1;

/** Stand-in for kotlin.Pair: {@code d} is the first value, {@code e} the second. */
public final class f_2 {
    public final Object d;
    public final Object e;

    public f_2(Object first, Object second) {
        d = first;
        e = second;
    }
}
