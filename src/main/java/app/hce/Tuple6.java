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
     * All six fields are compared by reference with ==, so equal but distinct objects, such as two
     * separately built strings, make the tuples unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Tuple6 tuple6 = (Tuple6) o;

        return tuple6.first == this.first
                && tuple6.second == this.second
                && tuple6.third == this.third
                && tuple6.fourth == this.fourth
                && tuple6.fifth == this.fifth
                && tuple6.sixth == this.sixth;

    }

    /**
     * All six fields must be non-null or this throws NullPointerException. Fields are public, so
     * changing one after the tuple is placed in a hash-based collection changes its hash.
     */
    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + third.hashCode();
        result = 31 * result + fourth.hashCode();
        result = 31 * result + fifth.hashCode();
        result = 31 * result + sixth.hashCode();

        return result;
    }

}
