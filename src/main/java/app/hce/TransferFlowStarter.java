/*
 * Holds a SendMoneyTask and the TransferFlowCallbacks that TransferFlowStarterCallback reads when
 * a call ends.
 */
package app.hce;

public final class TransferFlowStarter {
   public SendMoneyTask service = new SendMoneyTask(new HceBridge());
   TransferFlowCallbacks callbacks;

   public TransferFlowStarter(TransferFlowCallbacks callbacks) {
      this.callbacks = callbacks;
   }
}
