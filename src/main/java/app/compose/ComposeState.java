package app.compose;

import java.util.concurrent.CopyOnWriteArrayList;

import z.U_2;

import kotlin.jvm.internal.FunctionReference;

/**
 * Holds the enabled flag, its listeners and the callback run when the flag changes.
 */
public final class ComposeState {
  public final U_2 owner;
  public boolean enabled;
  /**
   * Copy-on-write so listeners can be walked while others are added.
   */
  public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
  /**
   * Null means no callback runs when the flag changes.
   */
  public FunctionReference onDispose;

  public ComposeState(boolean enabled, U_2 listenerComposable) {
    this.owner = listenerComposable;
    this.enabled = enabled;
  }
}
