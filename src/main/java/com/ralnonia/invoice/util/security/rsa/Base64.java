/*
 * Adapts the java.util.Base64 basic encoder and decoder to the BinaryEncoder and BinaryDecoder
 * interfaces. The Object overloads cast to byte[] and delegate.
 */
package com.ralnonia.invoice.util.security.rsa;

/**
 * Base64编解码(标准字母表, 不换行)
 */
public class Base64 implements BinaryEncoder, BinaryDecoder {

    public static byte[] encodeBase64(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }

    public static byte[] decodeBase64(byte[] data) {
        // The basic decoder rejects characters outside the alphabet, line breaks included, with
        // IllegalArgumentException.
        return java.util.Base64.getDecoder().decode(data);
    }

    @Override
    public byte[] encode(byte[] data) {
        return encodeBase64(data);
    }

    @Override
    public Object encode(Object data) {
        return encode((byte[]) data);
    }

    @Override
    public byte[] decode(byte[] data) {
        return decodeBase64(data);
    }

    @Override
    public Object decode(Object data) {
        return decode((byte[]) data);
    }
}
