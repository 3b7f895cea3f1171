package s1;

/** Stand-in for kotlin's Function2, so instances pass where Kotlin and Compose take functions. */
public interface e_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
