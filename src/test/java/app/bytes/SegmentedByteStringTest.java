/*
 * Checks that a SegmentedByteString over a Buffer of three Segments reads, encodes, slices and
 * lowercases like a ByteString of the same bytes. It also checks equality and hashing in both
 * directions, that all three segments end up flagged shared, and that writing it into a new Buffer
 * yields the same bytes.
 */
package app.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import org.junit.Test;

public class SegmentedByteStringTest {

	/**
	 * Links a segment into the buffer's circular list. The first one points to itself both ways
	 * and becomes head; later ones go through append on head.prev, the tail. size grows by limit
	 * minus pos, the readable bytes only.
	 */
	private static void add(Buffer buffer, byte[] array, int pos, int limit) {
		Segment segment = new Segment(array, pos, limit);
		if (buffer.head == null) {
			buffer.head = segment.prev = segment.next = segment;
		} else {
			buffer.head.prev.append(segment);
		}
		buffer.size += limit - pos;
	}

	@Test
	public void readsSegmentsInPlaceAndWritesThemBack() {
		// The o-umlaut takes two UTF-8 bytes, so the 17 characters make 18 bytes, indices 0 to 17.
		byte[] bytes = "Hello, W\u00f6rld! ABC".getBytes(StandardCharsets.UTF_8);
		Buffer buffer = new Buffer();
		// Three segments, the first starting inside its array, the second ending inside the two-byte o-umlaut.
		byte[] first = new byte[9];
		// first holds Hello at offsets 2 to 6, so pos 2 and limit 7 expose five bytes and the zero
		// bytes at 0, 1, 7 and 8 lie outside.
		System.arraycopy(bytes, 0, first, 2, 5);
		add(buffer, first, 2, 7);
		add(buffer, Arrays.copyOfRange(bytes, 5, 9), 0, 4);
		// Bytes 9 to 17 make 9 bytes, so the sizes 5, 4 and 9 add up to the full 18.
		add(buffer, Arrays.copyOfRange(bytes, 9, bytes.length), 0, bytes.length - 9);

		SegmentedByteString segmented = new SegmentedByteString(buffer, bytes.length);
		ByteString plain = new ByteString(bytes.clone());

		assertEquals(bytes.length, segmented.size());
		assertEquals('H', segmented.getByte(0));
		assertEquals(bytes[5], segmented.getByte(5));
		assertEquals('C', segmented.getByte(bytes.length - 1));
		assertArrayEquals(bytes, segmented.toByteArray());
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes) hex.append(String.format("%02x", b));
		assertEquals(hex.toString(), segmented.hex());
		assertEquals(Base64.getEncoder().encodeToString(bytes), segmented.asBase64());
		assertEquals("Hello, W\u00f6rld! ABC", segmented.asUtf8());
		// substring(7, 13) spans W, the two o-umlaut bytes and rld, which crosses the break
		// between the second and third segments.
		assertEquals("W\u00f6rld", segmented.substring(7, 13).asUtf8());
		// toAsciiLowercase changes only A to Z, so the two o-umlaut bytes come back unchanged.
		assertEquals("hello, w\u00f6rld! abc", segmented.toAsciiLowercase().asUtf8());
		assertTrue(buffer.head.shared && buffer.head.next.shared && buffer.head.prev.shared);

		assertEquals(plain, segmented);
		assertEquals(segmented, plain);
		assertEquals(Arrays.hashCode(bytes), segmented.hashCode());
		assertEquals(plain.hashCode(), segmented.hashCode());
		// Compares bytes 3 to 12, which touch all three segments.
		assertTrue(segmented.rangeEquals(3, bytes, 3, 10));
		assertFalse(segmented.equals(new ByteString(Arrays.copyOf(bytes, bytes.length - 1))));

		Buffer copy = new Buffer();
		segmented.write(copy);
		assertEquals(bytes.length, copy.size);
		assertEquals(plain, new SegmentedByteString(copy, bytes.length));
		// A 12-byte view over copy must equal the first 12 bytes, so the byte count passed in, not
		// the buffer size, sets the length.
		assertEquals(new ByteString(Arrays.copyOf(bytes, 12)), new SegmentedByteString(copy, 12));
	}
}
