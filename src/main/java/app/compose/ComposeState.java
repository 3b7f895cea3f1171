package app.compose;

import androidx.compose.runtime.State;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.FunctionReference;

/**
 * Holds the enabled flag, its listeners and the callback run when the flag changes.
 */
public final class ComposeState {
  public final State currentOnBack;
  public boolean enabled;
  /**
   * Copy-on-write so listeners can be walked while others are added.
   */
  public final CopyOnWriteArrayList<b.c_2> listeners = new CopyOnWriteArrayList<>();
  /**
   * Null means no callback runs when the flag changes.
   */
  public FunctionReference onEnabledChanged;

  public ComposeState(boolean enabled, State currentOnBack) {
    this.currentOnBack = currentOnBack;
    this.enabled = enabled;
  }
}
