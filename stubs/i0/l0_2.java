package i0;

import kotlin.jvm.functions.Function0;

/** Stand-in for a holder of a callback: {@code a} runs when the holder's effect is disposed. */
public final class l0_2 {
    public Function0<Object> a;
}
