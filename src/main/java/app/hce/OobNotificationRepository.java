/*
 * Keeps OOB notifications in Realm through the injected executor and sends their authentication
 * results to the server through SessionApi. Writes go through deferred lambdas: insert wraps the
 * notification in OobNotificationToEntity for insertOrUpdate, and delete and deleteAll pass
 * lookups by operationId to deleteOne and deleteList. Reads run a Realm query through queryAndCopy
 * and map each resulting entity back with toOobNotification, so callers receive OobNotification
 * objects rather than entities. authenticateNotification signs an AuthenticateNotificationRequest
 * and enqueues it, reporting to its listener later, or calls onCompleted at once when the request
 * has no session.
 */
package app.hce;

import es.lorlavan.wmb.library3.data.remote.models.authenticateOperation.AuthenticateNotificationRequest;
import es.lorlavan.wmb.library3.data.remote.models.authenticateOperation.AuthenticateNotificationResponse;
import es.lorlavan.wmb.library3.data.remote.models.base.Container;
import es.lorlavan.wmb.library3.data.remote.models.base.SessionData;
import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import retrofit2.Response;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import kotlin.collections.CollectionsKt;
import retrofit2.Callback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Implementation of [OobNotificationRepository]. This class is responsible for
 * saving, deleting, fetching and authenticating OOB notifications.
 */
public final class OobNotificationRepository
extends JwsServiceBase
implements PaymentService.OobNotificationRepository {
    /**
     * Used only by authenticateNotification, for the signed network call.
     */
    private final SessionApi apiService;
    /**
     * Runs every Realm read and write in this class; each is given a lambda rather than a finished
     * entity or query result.
     */
    private final RealmTransactions.RealmExecutor crud;

    /**
     * Passes a mapper rather than an entity, so the conversion to OobNotificationEntity happens
     * when the executor invokes it.
     */
    @Override
    public final void insert(final OobNotification oobNotification) {
        Intrinsics.checkNotNull(oobNotification, "notification");
        this.crud.insertOrUpdate(new OobNotificationToEntity(oobNotification));
    }

    @Override
    public final List<OobNotification> getExpired() {
        // Current time in whole seconds; integer division drops the remainder, so 12,345 ms
        // becomes 12.
        final long now = System.currentTimeMillis() / 1000L;
        // Only entities whose expirationTime is strictly below now are returned, so one expiring
        // exactly at now is not yet included.
        final Iterable list = (Iterable) crud
            .queryAndCopy(new ExpiredNotificationsQuery(now))
            ;

        // Presized to the result's size when it is a Collection, and to 10 otherwise; each entity
        // is mapped in query order.
        final List<OobNotification> notifications  =
        new ArrayList<OobNotification>(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (OobNotificationEntity o : (Iterable<OobNotificationEntity>) list) {
                Intrinsics.checkNotNullExpressionValue(o, "notificationEntity");
                notifications.add(OobNotificationMapperKt.toOobNotification(o));
            }
        return notifications;
    }

    /**
     * Returns every stored notification in the order AllNotificationsQuery yields, each mapped to
     * an OobNotification; with none stored the list is empty.
     */
    @Override
    public final List<OobNotification> findAll() {
        final Iterable notificationEntityList = (Iterable) crud.queryAndCopy(AllNotificationsQuery.INSTANCE);
        final List<OobNotification> destination = new ArrayList<OobNotification>(CollectionsKt.collectionSizeOrDefault(notificationEntityList, 10));
        for (final OobNotificationEntity notificationEntity : (Iterable<OobNotificationEntity>) notificationEntityList) {
            Intrinsics.checkNotNullExpressionValue(notificationEntity, "notificationEntityList");
            destination.add(OobNotificationMapperKt.toOobNotification(notificationEntity));
        }
        return destination;
    }

    /**
     * Returns the user's notifications in ascending expirationTime order, as
     * NotificationsForUserQuery sorts them; an unknown user gives an empty list.
     */
    @Override
    public final List<OobNotification> findByUserId(final String userId) {
        Intrinsics.checkNotNull(userId, "userId");
        final Iterable notificationEntityList = (Iterable) this.crud.queryAndCopy(new NotificationsForUserQuery(userId));
        final List<OobNotification> destination = new ArrayList<OobNotification>(CollectionsKt.collectionSizeOrDefault(notificationEntityList, 10));
        final Iterator<OobNotificationEntity> iterator = ((Iterable<OobNotificationEntity>) notificationEntityList).iterator();
        while (iterator.hasNext()) {
            final OobNotificationEntity next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, "notificationEntityList");
            destination.add(OobNotificationMapperKt.toOobNotification(next));
        }
        return destination;
    }

    /**
     * Deletion matches on operationId only, so the other fields of the passed notification play no
     * part.
     */
    @Override
    public final void delete(final OobNotification notification) {
        Intrinsics.checkNotNull(notification, "notification");
        this.crud.deleteOne(new NotificationByIdQuery(notification));
    }

    /**
     * Each notification is resolved by operationId inside the query, and deleteList receives the
     * resulting entities in list order.
     */
    @Override
    public final void deleteAll(final List<OobNotification> notifications) {
        Intrinsics.checkNotNull(notifications, "notifications");
        this.crud.deleteList(new NotificationsByListQuery(notifications));
    }

    /**
     * Sends authMode in its toString form, together with the notification's operation, merchant,
     * amount, currency code and application and the two strings s and s2, which are not
     * null-checked. A connection failure gives ERROR_CONEXION, a parsed reply gives
     * OtpResponseData with the remaining attempts, and no session means onCompleted with nothing
     * sent.
     */
    public final void authenticateNotification(final OobNotification notification, final String s, final String s2, final String entidad, final AuthMode authMode, final TypedListener<OtpResponseData> typedListener) throws NoSuchAlgorithmException, JSONException {
        Intrinsics.checkNotNull(notification, "notification");
        Intrinsics.checkNotNull(entidad, "entidad");
        Intrinsics.checkNotNull(authMode, "action");
        Intrinsics.checkNotNull(typedListener, "callback");
        // The currency goes into the request as the text form of its code, made with
        // String.valueOf.
        final AuthenticateNotificationRequest authenticateNotificationRequest=new AuthenticateNotificationRequest(notification.operationId, notification.merchantName, notification.purchaseAmount, String.valueOf(notification.purchaseCurrency.code), s, s2, EntityUtils.entity(entidad), authMode.toString(), notification.application);
        SessionData session;
        if ((session = authenticateNotificationRequest.getSession()) != null) {
            // The callback runs after this method has returned; every outcome reaches
            // typedListener from it.
            this.apiService.notifyAuthResult(this.signRequest(authenticateNotificationRequest)).enqueue(new Callback<Container>() {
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
                    // Zero-argument handler given to parseResponse; it ends the operation with
                    // onCompleted.
                    final class OnEmptyAuthResponse extends Lambda implements Function0 {
                        OnEmptyAuthResponse() {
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
                    final class OnErrorAuthResponse extends Lambda implements Function2 {
                        OnErrorAuthResponse() {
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
                    // On a null parse result this callback makes no further call of its own; the
                    // handlers passed in carry any report to the listener.
                    final AuthenticateNotificationResponse authenticateNotificationResponse = OobNotificationRepository.parseResponse(response, AuthenticateNotificationResponse.class, new OnEmptyAuthResponse(), new OnErrorAuthResponse());
                    if (authenticateNotificationResponse != null) {
                        typedListener.onResult(new OtpResponseData(authenticateNotificationResponse.getRemainingAttempts()));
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
     * Both dependencies are required; the executor's null check names it databaseCrud.
     */
    public OobNotificationRepository(final SessionApi apiService, final RealmTransactions.RealmExecutor crud) {
        Intrinsics.checkNotNull(apiService, "apiService");
        Intrinsics.checkNotNull(crud, "databaseCrud");
        this.apiService = apiService;
        this.crud = crud;
    }
}
