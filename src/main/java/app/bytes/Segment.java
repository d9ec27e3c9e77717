package app.bytes;

/**
 * A run of bytes in an array, linked with its neighbours in a Buffer's circular list.
 * Bytes from pos up to limit are readable.
 */
public final class Segment {
	public final byte[] data;
	public int pos;
	public int limit;
	/** Set when another object also holds data, so its bytes must not be written over. */
	public boolean shared;
	public Segment next;
	public Segment prev;

	public Segment(byte[] data, int pos, int limit) {
		this.data = data;
		this.pos = pos;
		this.limit = limit;
		// The array comes from elsewhere and stays referenced there.
		this.shared = true;
	}

	/**
	 * Links segment in directly after this one and returns it.
	 */
	public Segment append(Segment segment) {
		// Segment's links come from the old next before next is replaced; setting next first would
		// leave segment.prev pointing at itself.
		segment.prev = this;
		segment.next = next;
		next.prev = segment;
		next = segment;
		return segment;
	}
}
