/*
 * Exposes the first byteCount bytes of a Buffer as a ByteString without copying them: it keeps a
 * reference to each segment's array plus a directory whose first half holds cumulative end offsets
 * and whose second half holds each segment's start position in its array. segmentIndex
 * binary-searches the end offsets to find which segment holds a position. getByte, rangeEquals,
 * equals, hashCode and write walk the segments through that directory. Text, hex, case and
 * substring operations first copy everything into a flat ByteString.
 */
package app.bytes;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
	/** Cumulative segment end offsets, followed by each segment's start position in its array. */
	public final transient int[] directory;
	public final transient byte[][] segments;

	public SegmentedByteString(Buffer buffer, int byteCount) {
		super(null);
		ByteUtil.checkOffsetAndCount(buffer.size, 0, byteCount);

		// Walk through the buffer to count how many segments we'll need.
		int offset = 0;
		int segmentCount = 0;
		// Counts segments only until byteCount bytes are covered, so later segments of the buffer
		// are left out.
		for (Segment s = buffer.head; offset < byteCount; s = s.next) {
			if (s.limit == s.pos) {
				throw new AssertionError("s.limit == s.pos"); // Empty segment.
			}
			offset += s.limit - s.pos;
			segmentCount++;
		}

		// Walk through the buffer again to assign segments and build the directory.
		segments = new byte[segmentCount][];
		directory = new int[segmentCount * 2];
		offset = 0;
		int segmentIndex = 0;
		for (Segment s = buffer.head; offset < byteCount; s = s.next) {
			segments[segmentIndex] = s.data;
			offset += s.limit - s.pos;
			// Despite sharing more bytes, only report having up to byteCount.
			if (offset > byteCount) {
				// Example: segments of length 4 at pos 3 and length 6 at pos 10 with byteCount 8
				// give the directory [4, 8, 3, 10], with the second end offset clamped from 10 to
				// 8.
				offset = byteCount;
			}
			directory[segmentIndex] = offset;
			directory[segmentIndex + segments.length] = s.pos;
			// Each used segment is flagged shared, since its data array is now also held by this
			// string.
			s.shared = true;
			segmentIndex++;
		}
	}

	@Override public String asBase64() {
		// These delegates build a full flat copy of all bytes on every call before doing the work.
		return toByteString().asBase64();
	}

	@Override public String asUtf8() {
		return toByteString().asUtf8();
	}

	@Override public ByteString toAsciiLowercase() {
		return toByteString().toAsciiLowercase();
	}

	@Override public ByteString substring(int beginIndex, int endIndex) {
		return toByteString().substring(beginIndex, endIndex);
	}

	@Override public String hex() {
		return toByteString().hex();
	}

	@Override public byte getByte(int pos) {
		// The last cumulative offset is the total size, so this throws for any pos outside 0 to
		// size minus 1.
		ByteUtil.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
		int s = segmentIndex(pos);
		int segmentOffset = (s == 0) ? 0 : directory[s - 1];
		int segmentPos = directory[s + segments.length];
		// Continuing the example, pos 5 maps to segment 1, segmentOffset 4 and start 10, so it
		// reads array index 11.
		return segments[s][pos - segmentOffset + segmentPos];
	}

	@Override public int size() {
		return directory[segments.length - 1];
	}

	@Override public byte[] toByteArray() {
		byte[] result = new byte[directory[segments.length - 1]];
		int segmentOffset = 0;
		for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
			int segmentPos = directory[segments.length + s];
			int nextSegmentOffset = directory[s];
			System.arraycopy(segments[s], segmentPos, result, segmentOffset, nextSegmentOffset - segmentOffset);
			segmentOffset = nextSegmentOffset;
		}
		return result;
	}

	@Override public void write(Buffer buffer) {
		int last = 0;
		for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
			int pos = directory[segments.length + s];
			int limit = directory[s];
			// The new segments reuse the same arrays, each spanning limit minus last bytes from
			// pos, and are linked onto the tail (head.prev) of the buffer's circular list.
			Segment segment = new Segment(segments[s], pos, pos + limit - last);
			if (buffer.head == null) {
				buffer.head = segment.prev = segment.next = segment;
			} else {
				buffer.head.prev.append(segment);
			}
			last = limit;
		}
		// After the loop, last equals the final cumulative offset, which is size().
		buffer.size += last;
	}

	@Override public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
		// Out-of-range arguments return false instead of throwing.
		if (offset < 0 || offset > size() - byteCount || otherOffset < 0
				|| otherOffset > other.length - byteCount) {
			return false;
		}
		for (int s = segmentIndex(offset); byteCount > 0; s++) {
			int segmentOffset = (s == 0) ? 0 : directory[s - 1];
			// stepSize is the number of bytes left in segment s from offset, capped at what still
			// remains to compare.
			int stepSize = Math.min(byteCount, directory[s] - offset);
			int pos = directory[s + segments.length];
			if (!ByteUtil.rangeEquals(segments[s], offset - segmentOffset + pos, other, otherOffset, stepSize)) {
				return false;
			}
			offset += stepSize;
			otherOffset += stepSize;
			byteCount -= stepSize;
		}
		return true;
	}

	@Override public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (o instanceof ByteString) {
			ByteString that = (ByteString) o;
			if (that.size() == size()) {
				int byteCount = size();
				// Compare each of this string's segments against the matching range of the other.
				int offset = 0;
				int otherOffset = 0;
				for (int s = segmentIndex(0); byteCount > 0; s++) {
					int segmentOffset = (s == 0) ? 0 : directory[s - 1];
					int stepSize = Math.min(byteCount, directory[s] - offset);
					int pos = directory[s + segments.length];
					// Delegates to the other string's rangeEquals, so any ByteString, segmented or
					// flat, can match this one byte for byte.
					if (!that.rangeEquals(otherOffset, segments[s], offset - segmentOffset + pos, stepSize)) {
						return false;
					}
					offset += stepSize;
					otherOffset += stepSize;
					byteCount -= stepSize;
				}
				return true;
			}
		}
		return false;
	}

	@Override public int hashCode() {
		int result = hash;
		// A cached value of 0 means not yet computed, so a string whose hash really is 0
		// recomputes it on every call.
		if (result != 0) return result;

		result = 1;
		int segmentOffset = 0;
		for (int s = 0, segmentsLength = segments.length; s < segmentsLength; s++) {
			byte[] segment = segments[s];
			int segmentPos = directory[segments.length + s];
			int nextSegmentOffset = directory[s];
			for (int j = segmentPos, limit = segmentPos + (nextSegmentOffset - segmentOffset); j < limit;
					j++) {
				// Starts from 1 and folds each byte in order as 31 times result plus the byte.
				result = 31 * result + segment[j];
			}
			segmentOffset = nextSegmentOffset;
		}
		hash = result;
		return result;
	}

	@Override public String toString() {
		return toByteString().toString();
	}

	public final int segmentIndex(int pos) {
		// Example: with end offsets [4, 8], pos 3 searches for 4 and finds it at index 0, while
		// pos 4 searches for 5, misses, and ~i turns insertion point 1 into segment 1.
		int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
		return i >= 0 ? i : ~i;
	}

	/**
	 * Returns a copy as a non-segmented byte string.
	 */
	public final ByteString toByteString() {
		return new ByteString(toByteArray());
	}
}
