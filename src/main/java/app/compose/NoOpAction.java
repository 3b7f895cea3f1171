package app.compose;

import t1.i_2;

/**
 * <p>
 * An action that does nothing and returns null.
 * </p>
 *
 */
public final class NoOpAction extends i_2 implements s1.a_2 {
  /**
   * Holds no state, so this one instance serves every caller.
   */
  public static final NoOpAction NO_OP = new NoOpAction(0);

  @Override
  public final Object invoke() {
    return null;
  }

  public NoOpAction(int arity) {
    super(arity);
  }
}
