package s1;

/** Stand-in for kotlin's Function0, so instances pass where Kotlin and Compose take functions. */
public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
