package com.lorlavan.walletmb.utilidades;

/**
 * Channel used for the notices of mobile payments (PaymentNotificationReceiver creates it on
 * Android O and later with high importance and the app name).
 */
public class Notifications {
    public String channelId = "hce_payment_notifications";
}
