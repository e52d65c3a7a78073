/*
 * Scrambles a string by XORing each byte with the byte of 'W' and Base64-encoding the result.
 * deCry reverses the steps, because XOR with the same byte undoes itself. main round-trips a
 * sample string.
 */
package com.ralnonia.invoice.util.security.encrypt;

import com.ralnonia.invoice.util.security.rsa.Base64;

public final class Encry {

	/**
	 * 最基础的加密方式所用的异或值
	 */

	private static final byte base = (byte) 'W';

	/**
	 * 最基础的加密方式：逐字节异或后Base64编码
	 */
	public static String enCry(String data) {
		// getBytes and new String use the platform default charset, so both ends must share it for
		// deCry to return the original text.
		byte[] bytes = data.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (bytes[i] ^ base);
		}
		byte[] bytes1 = Base64.encodeBase64(bytes);
		return new String(bytes1);
	}

	/**
	 * 最基础的解密方式：Base64解码后逐字节异或
	 */
	public static String deCry(String data) {
		byte[] bytes = Base64.decodeBase64(data.getBytes());
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (bytes[i] ^ base);
		}
		return new String(bytes);
	}

	public static void main(String[] args) {
		String data = "this is a test data 123";
		String enCryStr = enCry(data);
		System.out.println(enCryStr);
		String deCryStr = deCry(enCryStr);
		System.out.println(deCryStr);
	}

}
