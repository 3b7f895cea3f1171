/*
 * The power-up kinds in a fixed order, with ENTRIES wrapping values() as a Kotlin entries list.
 */
package app.effects;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Power-up kinds: FrameUpdate's pickup switch gives their effects, PongGame.paletteColor their
 * colours.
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
