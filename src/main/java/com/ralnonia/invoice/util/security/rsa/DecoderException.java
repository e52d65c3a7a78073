/*
 * Checked exception carrying only a message, declared by the decode methods of the Decoder
 * interfaces.
 */
package com.ralnonia.invoice.util.security.rsa;

public class DecoderException extends Exception {
    private static final long serialVersionUID = -8524444543640582985L;
    public DecoderException(String pMessage) {
        super(pMessage);
    }
}
