package app.hce;

import java.util.Objects;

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

        return Objects.equals(tuple6.first, this.first)
                && Objects.equals(tuple6.second, this.second)
                && Objects.equals(tuple6.third, this.third)
                && Objects.equals(tuple6.fourth, this.fourth)
                && Objects.equals(tuple6.fifth, this.fifth)
                && Objects.equals(tuple6.sixth, this.sixth);

    }

    /**
     * Null fields hash as 0. Fields are public, so changing one after the tuple is placed in a
     * hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(first);
        result = 31 * result + Objects.hashCode(second);
        result = 31 * result + Objects.hashCode(third);
        result = 31 * result + Objects.hashCode(fourth);
        result = 31 * result + Objects.hashCode(fifth);
        result = 31 * result + Objects.hashCode(sixth);

        return result;
    }

}
