package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.data.remote.models.getQr.GetQrRequest;
import es.lorlavan.wmb.library3.data.remote.models.payLottery.PayLotteryRequest;
import es.lorlavan.wmb.library3.data.remote.models.payLottery.PayLotteryResponse;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

/**
 *  Implementation of [QrService]. This class is responsible for requesting
 *  the QR data, keeping the last [QrData] cached, and for sending
 *  lottery payments.
 */
public final class LotteryRepository
extends JwsServiceBase
implements PaymentService.QrService {

    public static final Companion Companion=new Companion((byte) 0);
    private final SessionApi apiService;

    @Override
    public final void createCard(final String entidad, final String operationId, final String receiptId, final String amount, final boolean b, final String s, final String s1, final TypedListener<OtpResponseData> typedListener) throws NoSuchAlgorithmException, JSONException {
        NullChecks.checkNotNull(entidad, "entidad");
        NullChecks.checkNotNull(operationId, "operationId");
        NullChecks.checkNotNull(receiptId, "receiptId");
        // amount is passed on as text, with no parsing or range check.
        NullChecks.checkNotNull(amount, "amount");
        NullChecks.checkNotNull(typedListener, "callback");
        final PayLotteryRequest payLotteryRequest=new PayLotteryRequest(EntityUtils.entity(entidad), operationId, receiptId, amount, b, s, s1);
        SessionData session;
        // Without a session nothing is sent and the listener gets onCompleted.
        if ((session = payLotteryRequest.getSession()) != null) {
            this.apiService.sendBetResponse(this.signRequest(payLotteryRequest)).do__3(new fiu<Container>() {
                @Override
                public final void do__3(final fis<Container> call, final Throwable t) {
                    NullChecks.checkNotNull(call, "call");
                    NullChecks.checkNotNull(t, "t");
                    // Every transport failure maps to the connection error, and the throwable is
                    // dropped.
                    typedListener.onError(ErrorCode2.ERROR_CONEXION.code, ErrorCode2.ERROR_CONEXION.message);
                }

                @Override
                public final void do__2(final fis<Container> call, final fji<Container> response) {
                    NullChecks.checkNotNull(call, "call");
                    NullChecks.checkNotNull(response, "response");
                    final class OnEmptyPayResponse extends fcx implements fbv {
                        OnEmptyPayResponse() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            typedListener.onCompleted();
                            return UnitValue.INSTANCE;
                        }
                    }
                    final class OnErrorPayResponse extends fcx implements fch {
                        OnErrorPayResponse() {
                            super(2);
                        }

                        @Override
                        public final Object do__2(Object o, Object o1) {
                            // The code arrives boxed as a Number, and the message must be a
                            // non-null String or the check or cast throws.
                            int code = ((Number) o).intValue();
                            NullChecks.checkNotNull(o1, "message");
                            typedListener.onError(code, (String) o1);
                            return UnitValue.INSTANCE;
                        }
                    }

                    final PayLotteryResponse payLotteryResponse = LotteryRepository.parseResponse(response, PayLotteryResponse.class
                    , new OnEmptyPayResponse(), new OnErrorPayResponse());



                    // Only a parsed response reaches onResult. Empty and error outcomes come
                    // through the two handlers above.
                    if (payLotteryResponse != null) {
                        TypedListener listener = typedListener;
                        NullChecks.checkNotNull(payLotteryResponse, "$this$toDataModel");
                        listener.onResult(new OtpResponseData(payLotteryResponse.getRemainingAttempts()));
                    }
                }
            });
            // This is always true here. Returning skips the onCompleted kept for the session-less
            // case.
            if (session != null) {
                return;
            }
        }
        typedListener.onCompleted();
        final UnitValue unit = UnitValue.INSTANCE;
    }

    @Override
    public final void generateQr(final String entidad, final TypedListener<QrData> typedListener) throws NoSuchAlgorithmException, JSONException {
        NullChecks.checkNotNull(entidad, "entidad");
        NullChecks.checkNotNull(typedListener, "callback");

       // A cached QR is returned without any request. It stays until setCachedQr replaces it, and
       // passing null forces a new request.
       QrData cached = cachedQr;

        if (cached != null) {
            typedListener.onResult(cached);
            final UnitValue unit = UnitValue.INSTANCE;
        } else {
            final GetQrRequest getQrRequest = new GetQrRequest(EntityUtils.entity(entidad));
            SessionData session;
            if ((session = getQrRequest.getSession()) != null) {
                this.apiService.generateQr(this.signRequest(getQrRequest)).do__3(new GetQrCallback(this, getQrRequest, entidad, typedListener));
                if (session != null) {
                    return;
                }
            }
            typedListener.onCompleted();
            final UnitValue unit2 = UnitValue.INSTANCE;
        }
    }

    /**
     * Static, so every LotteryRepository instance shares one cached QR.
     */
    private static QrData cachedQr;

    public static final void setCachedQr(final QrData cachedQr) {
        LotteryRepository.cachedQr = cachedQr;
    }

    public LotteryRepository(final SessionApi apiService) {
        NullChecks.checkNotNull(apiService, "apiService");
        this.apiService = apiService;
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
