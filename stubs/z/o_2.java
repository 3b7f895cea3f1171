package z;

/** Stand-in for Compose's Composer: {@code a} is the real one. */
public final class o_2 {
    public final androidx.compose.runtime.Composer a;

    public o_2(androidx.compose.runtime.Composer composer) {
        a = composer;
    }
}
