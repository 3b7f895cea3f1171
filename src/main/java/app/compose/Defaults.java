package app.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * <p>
 * Holds the default {@link ProvidableCompositionLocal} instance, built with a no-op factory.
 * </p>
 *
 */
public abstract class Defaults {
  /**
   * Created once at class load and shared by every user.
   */
  public static final ProvidableCompositionLocal DEFAULT_OPTIONS = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), NoOpAction.NO_OP);
}
