/*
 * Declares a closeable source whose read takes a Buffer and a count.
 */
package app.bytes;

import java.io.Closeable;

public interface Source extends Closeable {
	long read(Buffer sink, long byteCount);

	/** Closes this source. */
	void close();
}
