package z;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;

/** Stand-in for Compose's ProvidableCompositionLocal: {@code a} is compositionLocalOf(policy, default). */
public final class D_2 {
    public final ProvidableCompositionLocal a;

    public D_2(SnapshotMutationPolicy policy, s1.a_2 defaultFactory) {
        a = CompositionLocalKt.compositionLocalOf(policy, defaultFactory);
    }
}
