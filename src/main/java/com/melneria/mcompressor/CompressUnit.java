/*
 * Declares the three constants MB, KB and B, in that ordinal order.
 */
package com.melneria.mcompressor;

public enum CompressUnit {
    MB,
    KB,
    B
}
