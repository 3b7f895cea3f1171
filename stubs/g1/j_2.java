package g1;

/** Stand-in for kotlin's ArrayDeque: a java.util.ArrayDeque whose field {@code f} is its size. */
public final class j_2<E> extends java.util.ArrayDeque<E> {
    public int f;

    public j_2() {
    }

    public j_2(int capacity) {
        super(capacity);
    }

    @Override
    public void addLast(E element) {
        super.addLast(element);
        f = size();
    }

    @Override
    public E removeFirst() {
        E first = super.removeFirst();
        f = size();
        return first;
    }
}
