package es.lorlavan.volley.ssl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131755267;

    private string() {
    }
  }
}
