package t1;

/** Stand-in for kotlin.jvm.internal.Ref.FloatRef: {@code d} is the element. */
public final class p_2 {
    public float d;
}
