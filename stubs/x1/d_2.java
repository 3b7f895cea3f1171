package x1;

/**
 * Stand-in for kotlin.random's defaults: {@code d} is Random.Default; {@code e.a()} gives the
 * platform's java.util.Random for this thread.
 */
public final class d_2 {
    public static final c_2 d = new c_2(kotlin.random.Random.Default);
    public static final d_2 e = new d_2();

    public java.util.Random a() {
        return java.util.concurrent.ThreadLocalRandom.current();
    }
}
