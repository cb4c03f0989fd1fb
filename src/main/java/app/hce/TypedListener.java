/*
 * ResultListener that also receives a typed value through onResult.
 */
package app.hce;

public interface TypedListener<T> extends ResultListener {
    public void onResult(T data);
}
