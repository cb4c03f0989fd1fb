package app.hce;

import java.util.Objects;

public final class Tuple5<A, B, C, D, E> {

    public A first = null;
    public B second = null;
    public C third = null;
    public D fourth = null;
    public E fifth = null;

    public Tuple5(A first, B second, C third, D fourth, E fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Fields are compared by value with equals, and null fields are equal only to null.
     */
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Tuple5 tuple5 = (Tuple5) o;

        return Objects.equals(tuple5.first, this.first)
                && Objects.equals(tuple5.second, this.second)
                && Objects.equals(tuple5.third, this.third)
                && Objects.equals(tuple5.fourth, this.fourth)
                && Objects.equals(tuple5.fifth, this.fifth);
    }

    /**
     * Null fields hash as 0. Fields are public, so
     * changing one changes the hash.
     */
    @Override
    public final int hashCode() {
        int result = Objects.hashCode(first);
        result = 31 * result + Objects.hashCode(second);
        result = 31 * result + Objects.hashCode(third);
        result = 31 * result + Objects.hashCode(fourth);
        result = 31 * result + Objects.hashCode(fifth);
        return result;
    }

}
