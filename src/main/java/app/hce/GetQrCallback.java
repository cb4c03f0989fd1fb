/*
 * Receives the reply to the QR request that LotteryRepository.generateQr enqueues and reports it
 * to the caller's TypedListener. A transport failure becomes the connection error. A reply goes to
 * parseResponse together with OnEmptyQrResponse and OnErrorQrResponse, which reach the listener
 * through this object's callback field. A parsed reply is mapped to QrData, stored in the
 * class-wide QR cache and delivered.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrRequest;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrResponse;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;

public final class GetQrCallback implements Callback<Container> {
    GetQrCallback(LotteryRepository repository, GetQrRequest request, String entidad, TypedListener<QrData> callback) {
        this.repository = repository;
        this.request = request;
        this.entidad = entidad;
        this.callback = callback;
    }

    final LotteryRepository repository;
    final GetQrRequest request;
    final String entidad;
    /**
     * Read directly by OnEmptyQrResponse and OnErrorQrResponse, so it has to stay visible within
     * the package.
     */
    final TypedListener<QrData> callback;

    @Override
    public final void onFailure(Call<Container> call, Throwable t) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(t, "t");
        callback.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
    }

    @Override
    public final void onResponse(Call<Container> call, Response<Container> response) {
        Intrinsics.checkNotNull(call, "call");
        Intrinsics.checkNotNull(response, "response");
        OnEmptyQrResponse emptyHandler = new OnEmptyQrResponse(GetQrCallback.this);
        OnErrorQrResponse errorHandler = new OnErrorQrResponse(GetQrCallback.this);
        final GetQrResponse getQrResponse = LotteryRepository.parseResponse(response, GetQrResponse.class, emptyHandler, errorHandler);
        if (getQrResponse != null) {
            LotteryRepository.Companion companion = LotteryRepository.Companion;
            QrData qrData = DataModelMappersKt.toQrData(getQrResponse);
            // The cache is set before onResult, so a later generateQr call is answered from it
            // without a request; the delivered value comes from a second mapper call.
            LotteryRepository.setCachedQr(qrData);
            QrData qrData2 = DataModelMappersKt.toQrData(getQrResponse);
            callback.onResult(qrData2);
        }
    }
}
