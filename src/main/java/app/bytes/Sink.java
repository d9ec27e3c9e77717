/*
 * Declares a closeable, flushable sink that is written to from a Buffer.
 */
package app.bytes;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
	void write(Buffer source, long byteCount);

	void flush();

	/** Closes this sink. */
	void close();
}
