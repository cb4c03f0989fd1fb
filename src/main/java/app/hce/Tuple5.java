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
     * Fields are compared by value with equals, and null fields are equal only to null.
     */
    @Override
    public final boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Tuple5 tuple5 = (Tuple5) o;

        return eq(tuple5.first, this.first)
                && eq(tuple5.second, this.second)
                && eq(tuple5.third, this.third)
                && eq(tuple5.fourth, this.fourth)
                && eq(tuple5.fifth, this.fifth);
    }

    /**
     * Null fields hash as 0. Fields are public, so
     * changing one changes the hash.
     */
    @Override
    public final int hashCode() {
        int result = hash(first);
        result = 31 * result + hash(second);
        result = 31 * result + hash(third);
        result = 31 * result + hash(fourth);
        result = 31 * result + hash(fifth);
        return result;
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int hash(Object o) {
        return o == null ? 0 : o.hashCode();
    }

}
