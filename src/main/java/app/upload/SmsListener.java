package app.upload;

/**
 * Receives the one-time code read from an incoming SMS.
 */
public interface SmsListener {
    void onOtpReceived(String otp);
}
