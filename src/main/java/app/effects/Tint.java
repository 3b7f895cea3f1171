package app.effects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    public static final EnumEntries<Tint> ENTRIES = EnumEntriesKt.enumEntries(values());
}
