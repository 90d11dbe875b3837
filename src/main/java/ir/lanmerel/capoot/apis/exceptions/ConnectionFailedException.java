package ir.lanmerel.capoot.apis.exceptions;

/**
 * Reported to a request listener instead of sending the request when the device is offline.
 */
public class ConnectionFailedException extends Exception {

    public ConnectionFailedException() {
        super("No network connection");
    }
}
