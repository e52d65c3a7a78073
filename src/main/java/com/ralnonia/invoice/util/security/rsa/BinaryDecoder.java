/*
 * Narrows the generic Decoder contract to byte arrays, which may throw DecoderException.
 */
package com.ralnonia.invoice.util.security.rsa;

public interface BinaryDecoder extends Decoder {
    public byte[] decode(byte[] data) throws DecoderException;
}
