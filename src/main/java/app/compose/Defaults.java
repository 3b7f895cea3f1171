package app.compose;

import z.D_2;
import z.O_2;

/**
 * <p>
 * Holds the default {@link D_2} instance, built with a no-op factory.
 * </p>
 *
 */
public abstract class Defaults {
  /**
   * Created once at class load and shared by every user.
   */
  public static final D_2 DEFAULT_OPTIONS = new D_2(O_2.i, NoOpAction.NO_OP);
}
