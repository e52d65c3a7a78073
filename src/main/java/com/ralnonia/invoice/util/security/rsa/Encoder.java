/*
 * Declares a generic encoding contract over Object that may throw EncoderException.
 */
package com.ralnonia.invoice.util.security.rsa;

public interface Encoder {
    public Object encode(Object data) throws EncoderException;
}
