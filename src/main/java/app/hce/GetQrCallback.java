package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrRequest;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrResponse;

/**
 * Response handler for generateQr. A successful parse caches the QR data before the listener sees
 * it, so later generateQr calls skip the request.
 */
public final class GetQrCallback implements fiu<Container> {
    GetQrCallback(LotteryRepository repository, GetQrRequest request, String entidad, TypedListener<QrData> callback) {
        this.repository = repository;
        this.request = request;
        this.entidad = entidad;
        this.callback = callback;
    }

    final LotteryRepository repository;
    final GetQrRequest request;
    final String entidad;
    final TypedListener<QrData> callback;

    @Override
    public final void do__3(fis<Container> call, Throwable t) {
        NullChecks.checkNotNull(call, "call");
        NullChecks.checkNotNull(t, "t");
        // Any failure becomes the connection error, and the throwable is dropped.
        callback.onError(ErrorCode2.ERROR_CONEXION.code, ErrorCode2.ERROR_CONEXION.message);
    }

    @Override
    public final void do__2(fis<Container> call, fji<Container> response) {
        NullChecks.checkNotNull(call, "call");
        NullChecks.checkNotNull(response, "response");
        OnEmptyQrResponse emptyHandler = new OnEmptyQrResponse(GetQrCallback.this);
        OnErrorQrResponse errorHandler = new OnErrorQrResponse(GetQrCallback.this);
        final GetQrResponse getQrResponse = LotteryRepository.parseResponse(response, GetQrResponse.class, emptyHandler, errorHandler);
        if (getQrResponse != null) {
            LotteryRepository.Companion companion = LotteryRepository.Companion;
            QrData qrData = DataModelMappersKt.toQrData(getQrResponse);
            // The cache is written before onResult, so a generateQr call made from inside the
            // listener is already served from it.
            LotteryRepository.setCachedQr(qrData);
            QrData qrData2 = DataModelMappersKt.toQrData(getQrResponse);
            callback.onResult(qrData2);
        }
    }
}
