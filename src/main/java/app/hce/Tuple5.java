package app.hce;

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
     * Fields are compared by reference with ==, so equal but distinct objects, such as two
     * separately built strings, make the tuples unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Tuple5 tuple5 = (Tuple5) o;

        return tuple5.first == this.first
                && tuple5.second == this.second
                && tuple5.third == this.third
                && tuple5.fourth == this.fourth
                && tuple5.fifth == this.fifth;
    }

    /**
     * Every field must be non-null or this throws NullPointerException. Fields are public, so
     * changing one changes the hash.
     */
    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + third.hashCode();
        result = 31 * result + fourth.hashCode();
        result = 31 * result + fifth.hashCode();
        return result;
    }

}
