package t1;

/** Stand-in for kotlin.jvm.internal.Ref.LongRef: {@code d} is the element. */
public final class r_2 {
    public long d;
}
