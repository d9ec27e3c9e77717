package app.bytes;

/**
 * Bytes held in a circular list of segments. head is null while the buffer is empty.
 */
public final class Buffer {
	public Segment head;
	/**
	 * Must equal the readable bytes summed over every segment; write() adds each segment's length.
	 */
	public long size;
}
