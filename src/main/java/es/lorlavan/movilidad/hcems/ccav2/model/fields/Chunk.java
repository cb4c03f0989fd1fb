package es.lorlavan.movilidad.hcems.ccav2.model.fields;

public final class Chunk {

  private String head;
  private String second;
  private String third;
  private String fourth;
  private String tail;

  public Chunk(
      String head,
      String second,
      String third,
      String fourth,
      String tail) {

    this.head = head;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.tail = tail;
  }

  public final String join() {
    StringBuilder bld = new StringBuilder(head);
    bld.append(second);
    bld.append(third);
    bld.append(fourth);
    bld.append(tail);
    return bld.toString();
  }
}
