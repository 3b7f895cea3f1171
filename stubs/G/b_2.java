package G;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stand-in for Compose's ComposableLambda: {@code a} is the real one around {@code block}. */
public final class b_2 {
    public final ComposableLambda a;
    public final Object block;

    public b_2(int key, boolean tracked, Object block) {
        this.block = block;
        a = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }
}
