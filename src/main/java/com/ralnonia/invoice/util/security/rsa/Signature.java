/*
 * rsaDecrypt reverses a response in three steps. It Base64-decodes the text and rebuilds the
 * embedded public key into an RSA PublicKey. It then runs PKCS#1 decryption over consecutive
 * ciphertext blocks and joins the plaintext as UTF-8.
 */
package com.ralnonia.invoice.util.security.rsa;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 返回数据解密: 服务端用私钥按117字节分段RSA加密后Base64编码, 这里用公钥按128字节分段解密
 */
public final class Signature {

    /**
     * RSA公钥(1024位, X.509 DER的Base64)
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCvPiRqOk8SCSdDgZkX6SCEpA7tBWfnh287/Xnckix+9LUe7rEw6V0BLHryCuwlN9V6Nf25XK47K7aX3b9etSsLaSQLePA/yuo7Ah8yBt9znw+bSFwP+uW3nLLqcBRYNhPqHKUbQ+StKLqE0DC9sgKlxLNL44HCOh7xgowrxwqtuwIDAQAB";

    /**
     * A 1024-bit key gives 128-byte cipher blocks, so the decoded data is expected to be a
     * multiple of 128 bytes.
     */
    private static final int MAX_DECRYPT_BLOCK = 128;

    public static String rsaDecrypt(String data) throws Exception {
        byte[] encrypted = Base64.decodeBase64(data.getBytes("UTF-8"));
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decodeBase64(PUBLIC_KEY.getBytes("UTF-8"))));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, publicKey);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += MAX_DECRYPT_BLOCK) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(MAX_DECRYPT_BLOCK, encrypted.length - offset)));
        }
        // Blocks are joined as bytes before text decoding, so a multi-byte character split across
        // two blocks still comes out whole.
        return new String(out.toByteArray(), "UTF-8");
    }
}
