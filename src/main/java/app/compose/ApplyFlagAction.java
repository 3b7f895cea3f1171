package app.compose;

import f1.l_2;

import t1.i_2;

/**
 * <p>
 * The action to set the flag value.
 * </p>
 *
 */
public final class ApplyFlagAction extends i_2 implements s1.a_2 {
  public final ComposeState state;
  public final boolean enabled;

  public ApplyFlagAction(ComposeState state, boolean enabled) {
    super(0);
    this.state = state;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    ComposeState target = this.state;
    target.enabled = this.enabled;
    // The callback is read after the flag is written, so it sees the new value; a null callback is
    // simply skipped.
    t1.g_2 callback = target.onDispose;
    if (callback != null) {
      ((s1.a_2) callback).invoke();
    }

    return l_2.a;
  }
}
