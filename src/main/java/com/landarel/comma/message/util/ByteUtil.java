/*
 * Converts between byte arrays and big-endian ints and longs, and extracts the body of a packet
 * whose bytes 1 to 4 hold the body length and whose body starts at byte 5.
 */
package com.landarel.comma.message.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class ByteUtil {
    /**
     * Builds the int one byte at a time, high byte first, masking each with 0xff so a negative
     * byte does not sign-extend; bytes {0,0,1,2} give 258. Fewer than four bytes after position
     * throws ArrayIndexOutOfBoundsException.
     */
    public static int byteToInt(byte[] bytes, int position) {
        int total = 0;
        total |= bytes[position] & 0xff;
        total <<= 8;
        total |= bytes[position+1] & 0xff;
        total <<= 8;
        total |= bytes[position+2] & 0xff;
        total <<= 8;
        total |= bytes[position+3] & 0xff;
        return total;
    }

    /**
     * Same big-endian decoding as byteToInt, fixed at index 0.
     */
    public static int byte2Int(byte[] data) {
        return (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8
                | (data[3] & 0xFF) << 0;
    }

    /**
     * Copies eight bytes and decodes them big-endian; copyOfRange zero-pads past the end of the
     * array, so a short tail becomes trailing zero bytes. flip resets the position to 0 so getLong
     * reads what was just put.
     */
    public static long byteToLong(byte[] bytes, int position) {
        ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.put(Arrays.copyOfRange(bytes, position, position + Long.SIZE / Byte.SIZE));
        ((Buffer) buffer).flip();//need flip
        return buffer.getLong();
    }

    public static byte[] getBodyData(byte[] allData) {
        if (allData == null || allData.length < 5) {
            throw new IllegalArgumentException("Packet too short");
        }
        int length = byteToInt(allData, 1);
        // The body must fit after the 5-byte header, so a 10-byte packet allows a length of at
        // most 5.
        if (length < 0 || length > allData.length - 5) {
            throw new IllegalArgumentException("Invalid body length: " + length);
        }

        ByteBuffer netBuffer = ByteBuffer.allocate(length);
        netBuffer.put(allData, 5, length);
        return netBuffer.array();
    }

    /**
     * Inverse of byteToInt: 258 becomes {0,0,1,2}.
     */
    public static final byte[] intToByteArray(int val) {
        byte[] b = new byte[4];
        b[0] = (byte)(val >>> 24);
        b[1] = (byte)(val >>> 16);
        b[2] = (byte)(val >>> 8);
        b[3] = (byte)(val);
        return b;
    }
}
