/*
 * Logs out: the caches are cleared on the calling thread, then a worker thread passes the
 * SignatureModule to the repository's sendRequest, targeting OPENID_LOGOUT_URL and expecting a
 * RequestBaseModel.
 */
package app.hce;

public final class OpenIdLogoutTask extends BaseTask implements Runnable {

	public OpenIdLogoutTask(HceService iDataRepository) {
		super(iDataRepository);
	}

	public void execute(SignatureModule request, HceErrorCallback<RequestBaseModel> iCallback) {
		if(request == null){
			iCallback.onError(ErrorCode.ERROR_PARAMETERS.getCode(),ErrorCode.ERROR_PARAMETERS.getDescription());
			return;
		}
		// Caches are cleared only after the null check passes, and before the thread starts, so a
		// rejected call leaves them untouched.
		ClearCacheUseCase instance = ServiceFactory.clearCache();
		ClearCacheUseCase.clearCaches();
		CacheHelper.clear();
		this.request = request;
		this.response = RequestBaseModel.class;
		this.url = ServiceUrls.OPENID_LOGOUT_URL;
		this.iCallback = iCallback;
		attachThread(this).start();
	}

	@Override
	public void run() {
		iDataRepository.sendRequest(this.request, this.response, this.url);
	}

}
