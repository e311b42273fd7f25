/*
 * Validates and decodes the multi-byte UTF-8 sequences that BufferTable.getString hands over,
 * writing the result into its char array at the given index, and classifies single bytes as ASCII
 * or as not a continuation byte. Invalid sequences throw IllegalArgumentException.
 */
package buffer.table;

/**
 * Utf8 helper
 */
public abstract class Utf8Codec {

    /**
     * Rejects non-continuation trails, E0 with a second byte below A0 (overlong) and ED with a
     * second byte of A0 or more (surrogates), then joins 4+6+6 bits, so E2 82 AC decodes to
     * 0x20AC.
     */
    public static void encode3Bytes(byte b1, byte b2, byte b3, char[] result, int offsetResult) {
        if (isMalformedTrail(b2)
                || b1 == B1_INVALID_FOR_NON_SHORT_UT8 && b2 < B2_INVALID_FOR_SURROGATE
                || b1 == B1_INVALID_FOR_SURROGATE && b2 >= B2_INVALID_FOR_SURROGATE
                || isMalformedTrail(b3)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        result[offsetResult] = (char) (
                (b1 & 0xf) << 12
                        | (b2 & 0x3f) << 6
                        | (b3 & 0x3f)
        );
    }

    public static void encode4Bytes(byte b1, byte b2, byte b3, byte b4, char[] result, int offsetResult) {
        if (isMalformedTrail(b2)
                || ((b2 + 0x70 + (b1 << 28)) >> 30) != 0
                || isMalformedTrail(b3)
                || isMalformedTrail(b4)) {
            throw new IllegalArgumentException("Invalid UTF-8");
        }
        int codePoint = (b1 & 0x7) << 18
                | (b2 & 0x3f) << 12
                | (b3 & 0x3f) << 6
                | (b4 & 0x3f);
        // Splits the code point into a surrogate pair: U+1F600 gives high 0x7D + 0xD800 - 0x40 =
        // 0xD83D and low 0x200 + 0xDC00 = 0xDE00.
        result[offsetResult] = (char) ((codePoint >>> 10)
                + Character.MIN_HIGH_SURROGATE
                - (Character.MIN_SUPPLEMENTARY_CODE_POINT >>> 10));
        result[offsetResult + 1] = (char) ((codePoint & 0x3ff) + Character.MIN_LOW_SURROGATE);
    }

    /**
     * Returns whether the byte is not a continuation byte (10xxxxxx).
     */
    public static boolean isMalformedTrail(byte byteTail) {
        return byteTail > -0x41;
    }

    public static boolean isAscii(byte b) {
        return b >= 0;
    }

    private static final byte B1_INVALID_FOR_NON_SHORT_UT8 = (byte) 0xE0;
    private static final byte B1_INVALID_FOR_SURROGATE = (byte) 0xED;
    private static final byte B2_INVALID_FOR_SURROGATE = (byte) 0xA0;
}
