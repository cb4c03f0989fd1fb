/*
 * Deletes HCE data on a worker thread. On success the HCE session is destroyed first and then the
 * result is forwarded unchanged. Any Throwable from the delete is printed and turned into the
 * delete error.
 */
package app.hce;

public final class DeleteHceTask extends BaseTask implements Runnable {

    public DeleteHceTask(UseCaseRunner.HceOperations iDataRepository) {
        super(iDataRepository);
    }

    public void execute(HceContracts.HceErrorCallback service) {
        this.iCallback = service;
        attachThread(this).start();
    }

    @Override
    public void run() {
        try {
            iDataRepository.deleteHce();
        } catch (Throwable e) {
            e.printStackTrace();
            callbackError(ErrorCode.ERROR_HCE_DELETE.getCode(), ErrorCode.ERROR_HCE_DELETE.getDescription());
        }
    }

    @Override
    public void onResult(Object result) {
        iDataRepository.destroyHceSession();
        callbackResult(result);
    }
}
