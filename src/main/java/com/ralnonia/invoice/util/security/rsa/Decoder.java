/*
 * Declares a generic decoding contract over Object that may throw DecoderException.
 */
package com.ralnonia.invoice.util.security.rsa;

public interface Decoder {
    public Object decode(Object data) throws DecoderException;
}
