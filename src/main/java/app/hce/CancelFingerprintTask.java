package app.hce;

public final class CancelFingerprintTask extends BaseTask implements Runnable {
    public CancelFingerprintTask(HceContract.HceService iDataRepository) {
        super(iDataRepository);
    }

    /**
     * Takes no request and checks nothing; the service answer reaches callback through
     * BaseTask.
     */
    public final void execute(HceContract.HceErrorCallback<FingerprintResult> callback) {
        this.iCallback = callback;
        this.attachThread(this).start();
    }

    public final void run() {
        iDataRepository.cancelFingerprintRecognition();
    }
}
