package B1;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stand-in for kotlin.sequences: X is generateSequence, Y mapNotNull, W firstOrNull. */
public final class i_2 {
    public static Sequence X(Object seed, s1.c_2 next) {
        return SequencesKt.generateSequence(seed, next);
    }

    public static Sequence Y(Sequence sequence, s1.c_2 transform) {
        return SequencesKt.mapNotNull(sequence, transform);
    }

    public static Object W(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }
}
