package x1;

/** Stand-in for kotlin.random.Random: {@code a()} is nextFloat, in [0, 1). */
public final class c_2 {
    private final kotlin.random.Random random;

    public c_2(kotlin.random.Random random) {
        this.random = random;
    }

    public float a() {
        return random.nextFloat();
    }
}
