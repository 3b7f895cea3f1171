/*
 * Zero-argument action that writes its fixed enabled value into a ComposeState, then runs the
 * state's onEnabledChanged callback if one is set, returning Unit.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * <p>
 * The action to set the flag value.
 * </p>
 *
 */
public final class ApplyFlagAction extends Lambda<Object> implements Function0<Object> {
  public final ComposeState state;
  public final boolean enabled;

  public ApplyFlagAction(ComposeState state, boolean enabled) {
    super(0);
    this.state = state;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    this.state.enabled = this.enabled;
    // The flag is written first, so the callback sees the new value.
    FunctionReference callback = this.state.onEnabledChanged;
    if (callback != null) {
      ((Function0<Object>) callback).invoke();
    }

    return Unit.INSTANCE;
  }
}
