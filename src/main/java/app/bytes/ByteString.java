package app.bytes;

import java.util.Arrays;

/**
 * An immutable run of bytes. The array is never handed out, only copies of it.
 */
public class ByteString {
	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
	private static final char[] BASE64_DIGITS =
			"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	final byte[] data;
	/** Zero until hashCode() has run. */
	transient int hash;

	/**
	 * Keeps the given array itself, not a copy, so callers must not change it afterwards.
	 */
	public ByteString(byte[] data) {
		this.data = data;
	}

	public String asUtf8() {
		return new String(data, ByteUtil.UTF_8);
	}

	/** Standard base64 with '=' padding. */
	public String asBase64() {
		// Every started group of three bytes becomes four characters, e.g. 4 bytes give (4 + 2) /
		// 3 * 4 = 8.
		StringBuilder out = new StringBuilder((data.length + 2) / 3 * 4);
		for (int i = 0; i < data.length; i += 3) {
			int left = data.length - i;
			// Packs up to three bytes into 24 bits; missing trailing bytes stay zero.
			int bits = (data[i] & 0xff) << 16;
			if (left > 1) bits |= (data[i + 1] & 0xff) << 8;
			if (left > 2) bits |= data[i + 2] & 0xff;
			out.append(BASE64_DIGITS[bits >> 18 & 0x3f]);
			out.append(BASE64_DIGITS[bits >> 12 & 0x3f]);
			// One leftover byte ends in "==", two leftover bytes end in a single "=".
			out.append(left > 1 ? BASE64_DIGITS[bits >> 6 & 0x3f] : '=');
			out.append(left > 2 ? BASE64_DIGITS[bits & 0x3f] : '=');
		}
		return out.toString();
	}

	public String hex() {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The byte is sign-extended, but the 0xf mask keeps only the nibble, so 0xff gives
			// "ff".
			out[i * 2] = HEX_DIGITS[data[i] >> 4 & 0xf];
			out[i * 2 + 1] = HEX_DIGITS[data[i] & 0xf];
		}
		return new String(out);
	}

	/** Lowers A to Z only; all other bytes are kept. */
	public ByteString toAsciiLowercase() {
		// Works on a copy so this instance keeps its bytes unchanged.
		byte[] lower = data.clone();
		for (int i = 0; i < lower.length; i++) {
			if (lower[i] >= 'A' && lower[i] <= 'Z') lower[i] += 'a' - 'A';
		}
		return new ByteString(lower);
	}

	public ByteString substring(int beginIndex, int endIndex) {
		ByteUtil.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
		return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
	}

	public byte getByte(int pos) {
		return data[pos];
	}

	public int size() {
		return data.length;
	}

	public byte[] toByteArray() {
		return data.clone();
	}

	/**
	 * Appends these bytes to buffer as one segment over this array.
	 */
	public void write(Buffer buffer) {
		// A buffer holds no empty segments.
		if (data.length == 0) return;
		// The segment reads this array directly and is marked shared, so the buffer never writes
		// into it.
		Segment segment = new Segment(data, 0, data.length);
		if (buffer.head == null) {
			// A lone segment is its own prev and next, closing the circle.
			buffer.head = segment.prev = segment.next = segment;
		} else {
			// head.prev is the tail, so the new segment is linked in at the end.
			buffer.head.prev.append(segment);
		}
		buffer.size += data.length;
	}

	/** False when either range is out of bounds. */
	public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
		// Bounds are checked by subtracting byteCount so that offset + byteCount cannot overflow
		// int.
		return offset >= 0 && offset <= data.length - byteCount && otherOffset >= 0
				&& otherOffset <= other.length - byteCount
				&& ByteUtil.rangeEquals(data, offset, other, otherOffset, byteCount);
	}

	@Override public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ByteString)) return false;
		ByteString that = (ByteString) o;
		// The other side may be segmented, so let it compare against this array.
		return that.size() == data.length && that.rangeEquals(0, data, 0, data.length);
	}

	@Override public int hashCode() {
		int result = hash;
		// A hash that works out to zero is recomputed on every call.
		if (result != 0) return result;
		return hash = Arrays.hashCode(data);
	}

	@Override public String toString() {
		return "[size=" + data.length + " hex=" + hex() + "]";
	}
}
