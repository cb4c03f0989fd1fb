/*
 * Single-method contract for receiving a device given as CardData.
 */
package app.hce;

public interface DeviceCallback {
    void onDeviceSelected(CardData device);
}
