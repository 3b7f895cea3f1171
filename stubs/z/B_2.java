package z;

import androidx.compose.runtime.DisposableEffectResult;

/** Stand-in for Compose's DisposableEffectResult: a() is dispose(). */
public interface B_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
