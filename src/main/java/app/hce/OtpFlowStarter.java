/*
 * Holds a MoneyRequestTask and the OtpFlowCallbacks that OtpFlowStarterCallback reads when a call
 * ends.
 */
package app.hce;

public final class OtpFlowStarter {
   public MoneyRequestTask service = new MoneyRequestTask(new HceBridge());
   OtpFlowCallbacks callbacks;

   public OtpFlowStarter(OtpFlowCallbacks callbacks) {
      this.callbacks = callbacks;
   }
}
