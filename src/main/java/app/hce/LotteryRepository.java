/*
 * Sends lottery payment and QR requests through SessionApi and reports each result to the caller's
 * listener asynchronously. generateQr answers from the class-wide cachedQr when it is set.
 * Otherwise it signs a GetQrRequest, and GetQrCallback caches and delivers the mapped QrData.
 * createCard builds a PayLotteryRequest from the entity, operation, receipt and amount, sends it
 * with sendBetResponse, and on a parsed reply delivers only the remaining-attempts count as
 * OtpResponseData. Each request needs a session; without one nothing is sent and the listener gets
 * onCompleted.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrRequest;
import es.lorlavan.wmb.library3.data.remote.models.payLottery.PayLotteryRequest;
import es.lorlavan.wmb.library3.data.remote.models.payLottery.PayLotteryResponse;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 *  Implementation of [QrService]. This class is responsible for requesting
 *  the QR data, keeping the last [QrData] cached, and for sending
 *  lottery payments.
 */
public final class LotteryRepository
extends JwsServiceBase
implements PaymentService.QrService {

    /**
     * Shared companion instance; it holds no state.
     */
    public static final Companion Companion=new Companion((byte) 0);
    private final SessionApi apiService;

    /**
     * Sends a PayLotteryRequest for the given operation, receipt and amount. b, s and s1 go into
     * the request without the null checks the other strings get. A connection failure gives
     * ERROR_CONEXION, and a parsed reply gives OtpResponseData with the remaining attempts.
     */
    @Override
    public final void createCard(final String entidad, final String operationId, final String receiptId, final String amount, final boolean b, final String s, final String s1, final TypedListener<OtpResponseData> typedListener) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(operationId, "operationId");
        Intrinsics.checkNotNull(receiptId, "receiptId");
        Intrinsics.checkNotNull(amount, "amount");
        Intrinsics.checkNotNull(typedListener, "callback");
        final PayLotteryRequest payLotteryRequest=new PayLotteryRequest(EntityUtils.entity(entidad), operationId, receiptId, amount, b, s, s1);
        // The session read from the request decides whether anything is sent; without one, control
        // falls through to onCompleted.
        SessionData session;
        if ((session = payLotteryRequest.getSession()) != null) {
            // The callback runs after createCard has returned, so the caller must wait for the
            // listener rather than for the return.
            this.apiService.sendBetResponse(this.signRequest(payLotteryRequest)).enqueue(new Callback<Container>() {
                @Override
                public final void onFailure(final Call<Container> call, final Throwable t) {
                    Intrinsics.checkNotNull(call, "call");
                    Intrinsics.checkNotNull(t, "t");
                    typedListener.onError(ApiErrorCode.ERROR_CONEXION.code, ApiErrorCode.ERROR_CONEXION.message);
                }

                @Override
                public final void onResponse(final Call<Container> call, final Response<Container> response) {
                    Intrinsics.checkNotNull(call, "call");
                    Intrinsics.checkNotNull(response, "response");
                    // Zero-argument handler given to parseResponse; it ends the payment with
                    // onCompleted.
                    final class OnEmptyPayResponse extends Lambda implements Function0 {
                        OnEmptyPayResponse() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            typedListener.onCompleted();
                            return Unit.INSTANCE;
                        }
                    }
                    // Two-argument handler: the first argument is unboxed as a Number into the int
                    // code, and the second must be a non-null String message.
                    final class OnErrorPayResponse extends Lambda implements Function2 {
                        OnErrorPayResponse() {
                            super(2);
                        }

                        @Override
                        public final Object invoke(Object o, Object o1) {
                            int code = ((Number) o).intValue();
                            Intrinsics.checkNotNull(o1, "message");
                            typedListener.onError(code, (String) o1);
                            return Unit.INSTANCE;
                        }
                    }

                    // parseResponse, inherited from JwsServiceBase, turns the Container reply into
                    // a PayLotteryResponse; on a null result this callback makes no further call
                    // of its own.
                    final PayLotteryResponse payLotteryResponse = LotteryRepository.parseResponse(response, PayLotteryResponse.class
                    , new OnEmptyPayResponse(), new OnErrorPayResponse());



                    if (payLotteryResponse != null) {
                        TypedListener listener = typedListener;
                        Intrinsics.checkNotNull(payLotteryResponse, "$this$toDataModel");
                        // Only the remaining-attempts count is passed on; the other fields of the
                        // reply are not delivered.
                        listener.onResult(new OtpResponseData(payLotteryResponse.getRemainingAttempts()));
                    }
                }
            });
            // Reached only after the request was enqueued with a non-null session, so the
            // onCompleted below is skipped.
            if (session != null) {
                return;
            }
        }
        // Runs only when the request had no session: nothing was sent, and the listener is told
        // the operation has ended.
        typedListener.onCompleted();
    }

    /**
     * Delivers QR data for an entity. A cached value goes to onResult synchronously; otherwise a
     * signed GetQrRequest is enqueued and GetQrCallback reports later. The cache check ignores
     * entidad, so QR data stored for one entity is returned for any other.
     */
    @Override
    public final void generateQr(final String entidad, final TypedListener<QrData> typedListener) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(typedListener, "callback");

       QrData cached = cachedQr;

        if (cached != null) {
            typedListener.onResult(cached);
        } else {
            final GetQrRequest getQrRequest = new GetQrRequest(EntityUtils.entity(entidad));
            SessionData session;
            if ((session = getQrRequest.getSession()) != null) {
                this.apiService.generateQr(this.signRequest(getQrRequest)).enqueue(new GetQrCallback(this, getQrRequest, entidad, typedListener));
                if (session != null) {
                    return;
                }
            }
            typedListener.onCompleted();
        }
    }

    /**
     * Class-wide cache shared by every instance; null means nothing is stored. GetQrCallback
     * writes it after each successful request.
     */
    private static QrData cachedQr;

    /**
     * Replaces the cache outright; passing null makes the next generateQr go to the network.
     */
    public static final void setCachedQr(final QrData cachedQr) {
        LotteryRepository.cachedQr = cachedQr;
    }

    public LotteryRepository(final SessionApi apiService) {
        Intrinsics.checkNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    /**
     * Has no members; the byte constructor only delegates to the private one and ignores its
     * argument.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
