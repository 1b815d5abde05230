package org.jalvivik.tools.crypto;

/**
 * Thrown when hashing, encryption or decryption fails. It is unchecked, so the tools declare
 * nothing.
 */
public class CryptoException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CryptoException() {
        super();
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(Throwable cause) {
        super(cause);
    }

}
