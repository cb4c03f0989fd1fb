package app.hce;

public final class Tuple6<A, B, C, D, E, F> {

    public A first = null;
    public B second = null;
    public C third = null;
    public D fourth = null;
    public E fifth = null;
    public F sixth = null;

    public Tuple6(A first, B second, C third, D fourth, E fifth, F sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * All six fields are compared by value with equals, and two null fields count as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Tuple6 tuple6 = (Tuple6) o;

        return same(tuple6.first, this.first)
                && same(tuple6.second, this.second)
                && same(tuple6.third, this.third)
                && same(tuple6.fourth, this.fourth)
                && same(tuple6.fifth, this.fifth)
                && same(tuple6.sixth, this.sixth);

    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Null fields hash as 0. Fields are public, so changing one after the tuple is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = hash(first);
        result = 31 * result + hash(second);
        result = 31 * result + hash(third);
        result = 31 * result + hash(fourth);
        result = 31 * result + hash(fifth);
        result = 31 * result + hash(sixth);

        return result;
    }

    private static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

}
