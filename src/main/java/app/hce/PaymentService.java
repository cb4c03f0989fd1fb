package app.hce;

import es.lorlavan.wmb.library3.domain.models.OobNotification;

import java.security.NoSuchAlgorithmException;
import java.util.List;

import org.json.JSONException;

/**
 * List of services.
 */
public interface PaymentService {
    /**
     * Availability checker.
     */
    interface AvailabilityChecker {

        /**
         * Check the availability.
         * @return true if device is available, and false if not.
         */
        boolean isAvailable();
    }

    /**
     * Qr service interface.
     */
    interface QrService {

        /**
         * Generate QR.
         * @param alias        User alias.
         * @param onSuccess    Listener returning a {@code QrData} object with the QR code and its expiration date
         * @throws NoSuchAlgorithmException
         * @throws JSONException
         */
        void generateQr(
                String alias,
                TypedListener<QrData> onSuccess)
                throws NoSuchAlgorithmException, JSONException;

        /**
         * Create a card.
         *
         * @param alias          User alias.
         * @param qrCode         QR code.
         * @param cvv2           cvv2.
         * @param password       Password user.
         * @param allowOob       Flag OOB.
         * @param extraData      Additional request value.
         * @param additionalData Additional request value.
         * @param onSuccessListener Listener returning a {@code OtpResponseData} object with remaining attempts
         * @throws NoSuchAlgorithmException
         * @throws JSONException
         */
        void createCard(String alias, String qrCode, String cvv2, String password, boolean allowOob,
                        String extraData, String additionalData,
                        TypedListener<OtpResponseData> onSuccessListener
        ) throws NoSuchAlgorithmException, JSONException;
    }

    /**
     * Operation service interface.
     */
    interface OperationService {

        /**
         * Send operation type and user.
         * @param operationType operation type.
         * @param alias         user data.
         * @param onSuccessListener Listener returning a {@code String} object
         * @throws NoSuchAlgorithmException
         * @throws JSONException
         */
        void sendOperation(Channel operationType, String alias, TypedListener<String> onSuccessListener)
                throws NoSuchAlgorithmException, JSONException;

        /**
         * Start operation.
         * @param operationType operation type.
         * @param language      operation language.
         * @param origin        operation origin.
         * @param reference     operation reference.
         * @param alias         user data.
         * @param onSuccessListener Listener returning a {@code OtpData} object
         * @throws NoSuchAlgorithmException
         * @throws JSONException
         */
        void startOperation(OperationType operationType, Language language, String alias, String origin,
                            String reference, TypedListener<OtpData> onSuccessListener)
                throws NoSuchAlgorithmException, JSONException;
    }

    /**
     * Cards service.
     */
    interface CardsService {

        /**
         * Fetch list of registered cards by a given alias ID.
         * @param aliasId   Alias ID.
         * @param onSuccessListener Listener returning a {@code CardsData} object with a list of registered cards
         * @throws NoSuchAlgorithmException
         * @throws JSONException
         */
        void fetchCards(String aliasId, TypedListener<CardsData> onSuccessListener)
                throws NoSuchAlgorithmException, JSONException;
    }

    /**
     * DAO to retrieve stored notifications
     */
    interface OobNotificationRepository {
        /**
         * Gets the stored OOB notifications whose expirationTime (in seconds) is already past.
         * @return the expired {@code OobNotification}s.
         */
        List<OobNotification> getExpired();

        /**
         * Insert an OOB notification.
         * @param oobNotification the notification to insert.
         */
        void insert(OobNotification oobNotification);

        /**
         * Delete the stored notifications with the same operationId as those given.
         * @param oobNotifications the notifications to delete.
         */
        void deleteAll(List<OobNotification> oobNotifications);

        /**
         * Find all notifications for the specified user ID.
         * @param userId the user ID to look for OOB notifications for.
         * @return the list of {@code OobNotification} for that user ID.
         */
        List<OobNotification> findByUserId(String userId);

        /**
         * Retrieve every stored {@code OobNotification}, earliest expirationTime first.
         * @return all stored {@code OobNotification}s.
         */
        List<OobNotification> findAll();

        /**
         * Delete a stored {@code OobNotification}.
         * @param oobNotification the notification to delete.
         */
        void delete(OobNotification oobNotification);
    }
}
