/*
 * Checked exception carrying only a message, declared by the encode methods of the Encoder
 * interfaces.
 */
package com.ralnonia.invoice.util.security.rsa;

public class EncoderException extends Exception {
    private static final long serialVersionUID = 639276068312354225L;

    public EncoderException(String pMessage) {
        super(pMessage);
    }
}
