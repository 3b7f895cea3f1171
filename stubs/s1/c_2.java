package s1;

/** Stand-in for kotlin's Function1, so instances pass where Kotlin and Compose take functions. */
public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
