package app.effects;

/**
 * Power-up kinds, in the order FrameUpdate's pickup switch and PongGame.paletteColor read them.
 */
public enum Tint {
    WIDE,
    SLOW,
    MAG,
    FIRE,
    MULTI,
    GHOST,
    PINCH;

    public static final m1.a_2 ENTRIES = new m1.a_2<>(values());
}
