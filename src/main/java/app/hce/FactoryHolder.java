/*
 * Each holder creates and keeps its own ApiFactory and EmptyHelper.
 */
package app.hce;

public final class FactoryHolder {
  public final ApiFactory factory;
  private final EmptyHelper helper;

  public FactoryHolder() {
    this.factory = new ApiFactory();
    this.helper = new EmptyHelper();
  }
}
