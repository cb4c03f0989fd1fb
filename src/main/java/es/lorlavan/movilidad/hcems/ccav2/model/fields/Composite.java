package es.lorlavan.movilidad.hcems.ccav2.model.fields;

public final class Composite {

    private String first;
    private String second;
    private String third;
    private Chunk segment;
    private String fourth;
    private String fifth;

    public Composite(String first,
                     String second,
                     String third,
                     Chunk segment,
                     String fourth,
                     String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.segment = segment;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public final String join() {
        StringBuilder output = new StringBuilder(first);
        output.append(second);
        output.append(third);
        output.append(segment.join());
        output.append(fourth);
        output.append(fifth);
        return output.toString();
    }
}
