package z;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose's ProvidableCompositionLocal: {@code a} is compositionLocalOf(policy, default). */
public final class D_2 {
    public final ProvidableCompositionLocal a;

    public D_2(SnapshotMutationPolicy policy, Function0<Object> defaultFactory) {
        a = CompositionLocalKt.compositionLocalOf(policy, defaultFactory);
    }
}
