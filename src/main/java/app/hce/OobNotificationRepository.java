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

/**
 * Implementation of [OobNotificationRepository]. This class is responsible for
 * saving, deleting, fetching and authenticating OOB notifications.
 */
public final class OobNotificationRepository
extends JwsServiceBase
implements PaymentService.OobNotificationRepository {
    private final SessionApi apiService;
    private final Database.RealmExecutor crud;

    @Override
    public final void insert(final OobNotification oobNotification) {
        NullChecks.checkNotNull(oobNotification, "notification");
        // Mapping to the stored entity is deferred to OobNotificationToEntity, which the executor
        // runs.
        this.crud.insertOrUpdate(new OobNotificationToEntity(oobNotification));
    }

    @Override
    public final List<OobNotification> getAll() {
        // The cutoff is in whole seconds since the epoch. Integer division drops the milliseconds,
        // so 5999 ms becomes 5.
        final long now = System.currentTimeMillis() / 1000L;
        final Iterable list = (Iterable) crud
            .queryAndCopy(new ActiveNotificationsQuery(now))
            ;

        final List<OobNotification> notifications  =
        new ArrayList<OobNotification>(Iterables.collectionSizeOrDefault(list));

            // Each stored entity is mapped back to the domain model, in the order the query
            // returns them.
            for (OobNotificationEntity o : (Iterable<OobNotificationEntity>) list) {
                NullChecks.checkExpressionValue(o, "notificationEntity");
                final OobNotification toOobNotification =
                        OobNotificationMapperKt.toOobNotification(o);
                notifications.add(toOobNotification);
            }
        return notifications;
    }

    @Override
    public final List<OobNotification> getPending() {
        // This query applies no condition. Every stored notification comes back, earliest
        // expirationTime first.
        final Iterable notificationEntityList = (Iterable) crud.queryAndCopy(ExpiredNotificationsQuery.INSTANCE);
        final List<OobNotification> destination = new ArrayList<OobNotification>(Iterables.collectionSizeOrDefault(notificationEntityList));
        for (final OobNotificationEntity notificationEntity : (Iterable<OobNotificationEntity>) notificationEntityList) {
            NullChecks.checkExpressionValue(notificationEntity, "notificationEntityList");
            destination.add(OobNotificationMapperKt.toOobNotification(notificationEntity));
        }
        return destination;
    }

    @Override
    public final List<OobNotification> findByUserId(final String userId) {
        NullChecks.checkNotNull(userId, "userId");
        // Only notifications whose userId matches exactly, earliest expirationTime first.
        final Iterable notificationEntityList = (Iterable) this.crud.queryAndCopy(new NotificationsForUserQuery(userId));
        final List<OobNotification> destination = new ArrayList<OobNotification>(Iterables.collectionSizeOrDefault(notificationEntityList));
        final Iterator<OobNotificationEntity> iterator = ((Iterable<OobNotificationEntity>) notificationEntityList).iterator();
        while (iterator.hasNext()) {
            final OobNotificationEntity next = iterator.next();
            final OobNotification item;
            NullChecks.checkExpressionValue(next, "notificationEntityList");
            item = OobNotificationMapperKt.toOobNotification(next);
            destination.add(item);
        }
        return destination;
    }

    @Override
    public final void delete(final OobNotification notification) {
        NullChecks.checkNotNull(notification, "notification");
        // The stored row is matched by operationId alone, so the argument's other fields need not
        // equal the stored copy.
        this.crud.deleteOne(new NotificationByIdQuery(notification));
    }

    @Override
    public final void insertAll(final List<OobNotification> notifications) {
        NullChecks.checkNotNull(notifications, "notifications");
        this.crud.deleteList(new NotificationsByListQuery(notifications));
    }

    /**
     * Sends the user's answer to an OOB notification. s and s2 are not null-checked and go into
     * the request in that order. The action is sent as authMode's string form. On success the
     * listener receives the remaining attempts count.
     */
    public final void authenticateNotification(final OobNotification notification, final String s, final String s2, final String entidad, final AuthMode authMode, final TypedListener<OtpResponseData> typedListener) throws NoSuchAlgorithmException, JSONException {
        NullChecks.checkNotNull(notification, "notification");
        NullChecks.checkNotNull(entidad, "entidad");
        NullChecks.checkNotNull(authMode, "action");
        NullChecks.checkNotNull(typedListener, "callback");
        // The currency is sent as the decimal string of its numeric code, the same form
        // OobNotificationToEntity stores.
        final AuthenticateNotificationRequest authenticateNotificationRequest=new AuthenticateNotificationRequest(notification.operationId, notification.merchantName, notification.purchaseAmount, String.valueOf(notification.purchaseCurrency.code), s, s2, EntityUtils.entity(entidad), authMode.toString(), notification.application);
        SessionData session;
        // Without a session no request is made and the listener gets onCompleted.
        if ((session = authenticateNotificationRequest.getSession()) != null) {
            this.apiService.notifyAuthResult(this.signRequest(authenticateNotificationRequest)).do__3(new fiu<Container>() {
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
                    final class OnEmptyAuthResponse extends fcx implements fbv {
                        OnEmptyAuthResponse() {
                            super(0);
                        }

                        @Override
                        public final Object invoke() {
                            typedListener.onCompleted();
                            return UnitValue.INSTANCE;
                        }
                    }
                    final class OnErrorAuthResponse extends fcx implements fch {
                        OnErrorAuthResponse() {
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
                    final AuthenticateNotificationResponse authenticateNotificationResponse = OobNotificationRepository.parseResponse(response, AuthenticateNotificationResponse.class, new OnEmptyAuthResponse(), new OnErrorAuthResponse());
                    // Only a parsed response reaches onResult. Empty and error outcomes come
                    // through the two handlers passed to parseResponse.
                    if (authenticateNotificationResponse != null) {
                        typedListener.onResult(new OtpResponseData(authenticateNotificationResponse.getRemainingAttempts()));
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

    public OobNotificationRepository(final SessionApi apiService, final Database.RealmExecutor crud) {
        NullChecks.checkNotNull(apiService, "apiService");
        NullChecks.checkNotNull(crud, "databaseCrud");
        this.apiService = apiService;
        this.crud = crud;
    }
}
