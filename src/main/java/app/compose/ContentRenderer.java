package app.compose;

import X.z_2;

import f1.l_2;

import t1.i_2;

import z.o_2;

public final class ContentRenderer extends i_2 implements s1.e_2 {
  public final boolean visible;
  public final s1.a_2 content;
  public final int changedFlags;

  public ContentRenderer(boolean visible, s1.a_2 content, int changedFlags) {
    // Arity 2 matches the two-argument invoke below.
    super(2);
    this.visible = visible;
    this.content = content;
    this.changedFlags = changedFlags;
  }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
    o_2 composer = (o_2)composerArg;
    ((Number)changedArg).intValue();
    // Bit 0 is always forced on before passing the flags down; e.g. changedFlags 6 becomes 7.
    int flags = this.changedFlags | 1;
    z_2.a(this.visible, this.content, composer, flags);
    return l_2.a;
  }
}
