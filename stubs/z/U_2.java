package z;

/** Stand-in for Compose's State: {@code a} is the real one. */
public final class U_2 {
    public final androidx.compose.runtime.State a;

    public U_2(androidx.compose.runtime.State state) {
        a = state;
    }
}
