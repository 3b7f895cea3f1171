package f1;

/** Stand-in for kotlin.Unit: {@code a} is Unit itself. */
public final class l_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
