/*
 * Narrows the generic Encoder contract to byte arrays, which may throw EncoderException.
 */
package com.ralnonia.invoice.util.security.rsa;

public interface BinaryEncoder extends Encoder {
    public byte[] encode(byte[] data) throws EncoderException;
}
