package app.hce;

public final class DeleteFingerprintTask extends BaseTask implements Runnable {
    public DeleteFingerprintTask(HceContract.HceService iDataRepository) {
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
        iDataRepository.deleteFingerprintData();
    }
}
