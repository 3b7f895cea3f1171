package m1;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Stand-in for kotlin.enums.EnumEntries: {@code a()} is its size. */
public final class a_2<E extends Enum<E>> {
    private final EnumEntries<E> entries;

    public a_2(E[] values) {
        entries = EnumEntriesKt.enumEntries(values);
    }

    public int a() {
        return entries.size();
    }

    public E get(int index) {
        return entries.get(index);
    }
}
