/*
 * Reads fingerprint data on a worker thread, and after each error asks the repository again until
 * the attempts are used up.
 */
package app.hce;

/**
 * Fingerprint retry task
 */
public final class FingerprintRetryTask extends BaseTask implements Runnable {

	// Remaining attempts to read the fingerprint data
	private int count = 3;

    public FingerprintRetryTask(HceService iDataRepository){
		super(iDataRepository);
	}

    public void execute(HceErrorCallback<FingerprintData> iCallback) {
		this.iCallback = iCallback;
		// The count is reset on every execute, so a reused task gets three fresh attempts.
		count = 3;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.getFingerprintData();
	}

	@Override
	public void onError(int i, String description) {
		count--;
		// Starting from 3, the first two errors leave 2 and 1 and retry, and the third reaches 0
		// and goes to the caller.
		if (count == 0) {
			callbackError(i,description);
		} else {
			iDataRepository.getFingerprintData();
		}
	}
	
}
