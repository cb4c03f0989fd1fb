/*
 * Holds one HCE task for each money request and send-money operation, each on its own HceBridge,
 * together with the OperationEvents listener. The result callbacks, such as those for accept,
 * deny, cancel, refund and additional content, read listener from an instance of this class to
 * report outcomes.
 */
package app.hce;

public final class CardOperations {
    public MoneyRequestCancelTask moneyRequestCancelTask = new MoneyRequestCancelTask(new HceBridge());
    SendMoneyCancelPendingTask sendMoneyCancelPendingTask = new SendMoneyCancelPendingTask(new HceBridge());
    public SendMoneyRefundTask sendMoneyRefundTask = new SendMoneyRefundTask(new HceBridge());
    public MoneyRequestRefundTask moneyRequestRefundTask = new MoneyRequestRefundTask(new HceBridge());
    public SendMoneyCancelTask sendMoneyCancelTask = new SendMoneyCancelTask(new HceBridge());
    public MoneyRequestAcceptTask moneyRequestAcceptTask = new MoneyRequestAcceptTask(new HceBridge());
    public MoneyRequestDenyTask moneyRequestDenyTask = new MoneyRequestDenyTask(new HceBridge());
    AdditionalContentTask additionalContentTask = new AdditionalContentTask(new HceBridge());
    public OperationEvents listener;
    /**
     * The constructor is package-private, so instances are created only inside app.hce.
     */
    CardOperations(final OperationEvents operationsView) { this.listener = operationsView; }
}
