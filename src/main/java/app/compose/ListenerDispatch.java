package app.compose;

import androidx.compose.runtime.DisposableEffectResult;

import i0.l0_2;

/**
 * Kind 0 notifies every listener of a {@link ComposeState}; any other kind runs the owner's callback.
 */
public final class ListenerDispatch implements DisposableEffectResult {
  public final int kind;
  public final Object owner;

  @Override
  public final void dispose() {
 switch (this.kind) {
    case 0:
      // CopyOnWriteArrayList iterates a snapshot, so listeners added or removed inside b() do not
      // disturb this loop.
      for (b.c_2 listener : ((ComposeState) this.owner).listeners) {
        listener.b();
      }

      return;
    default:
      ((l0_2)this.owner).a.invoke();
      return;
   }
  }

  public ListenerDispatch(Object owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }
}
