/*
 * Declares a final CryptoException subtype with no state of its own; each constructor passes its
 * message and cause unchanged to the matching superclass constructor.
 */
package org.jalvivik.tools.crypto;

public final class BadSignatureException extends CryptoException {

    private static final long serialVersionUID = -2572626581940615886L;

    public BadSignatureException() {
        super();
    }

    public BadSignatureException(String message, Throwable cause) {
        super(message, cause);
    }

    public BadSignatureException(String message) {
        super(message);
    }

    public BadSignatureException(Throwable cause) {
        super(cause);
    }

}
