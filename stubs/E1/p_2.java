package E1;

/** Stand-in for kotlin.NoWhenBranchMatchedException. */
public final class p_2 extends kotlin.NoWhenBranchMatchedException {
}
