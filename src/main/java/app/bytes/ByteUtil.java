/*
 * Static byte helpers that compare ranges of two arrays and reject an offset and count pair that
 * does not fit within a size.
 */
package app.bytes;

import java.nio.charset.Charset;

public final class ByteUtil {

	public static boolean rangeEquals(byte[] segment, int segmentPos, byte[] bytes, int bytesPos, int bytesLimit) {
		for (int i = 0; i < bytesLimit; i++) {
			if (segment[i + segmentPos] != bytes[i + bytesPos]) return false;
		}
		return true;
	}

	public static final Charset  UTF_8 = Charset.forName("UTF-8");

	public static void checkOffsetAndCount(long size, long offset, long byteCount) {
		// OR-ing offset and byteCount catches either one being negative in one test, because a set
		// sign bit survives the OR.
		if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
			throw new ArrayIndexOutOfBoundsException(
					String.format("size=%s offset=%s byteCount=%s", size, offset, byteCount));
		}
	}
}
