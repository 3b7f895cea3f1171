package app.compose;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * <p>
 * Holds the composition local for the back-dispatcher owner; its no-op factory gives null.
 * </p>
 *
 */
public abstract class Defaults {
  /**
   * Created once at class load and shared by every user.
   */
  public static final ProvidableCompositionLocal LOCAL_BACK_DISPATCHER_OWNER = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), NoOpAction.NO_OP);
}
