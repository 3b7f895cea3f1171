package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * <p>
 * An action that does nothing and returns null.
 * </p>
 *
 */
public final class NoOpAction extends Lambda<Object> implements Function0<Object> {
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
