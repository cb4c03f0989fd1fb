package app.hce;

public interface ConfirmListener2 extends ResultListener {
    public void onConfirmed();
}
