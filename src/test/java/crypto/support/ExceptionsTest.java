/*
 * Checks the message texts of the exception classes. A location, when given, is appended on a new
 * line, and wrapping keeps the original exception as the cause or wrapped exception.
 */
package crypto.support;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class ExceptionsTest {

	static final Locator AT = new EntityLocation(null, null, "a.xml", 5, 2, 3);
	static final String AT_TEXT = System.lineSeparator() + " at a.xml line 2, column 3 (char 5)";

	@Test
	public void messagesWithAndWithoutLocation() {
		MessageException[] located = {new MessageException("m", AT),
				new DetailedException("m", AT), new ContextException("m", AT),
				new DelimitedException("m", AT, ';')};
		for (MessageException e : located)
			assertEquals("m" + AT_TEXT, e.getMessage());
		IOException io = new IOException("m");
		MessageException[] plain = {new MessageException("m"),
				new DetailedException("m", null), new ContextException("m", null),
				new DelimitedException("m", null, ';'), new IoWrapperException("m"),
				new IoWrapperException(io)};
		// A null locator, or none at all, leaves the message bare; an IoWrapperException built
		// from an IOException takes that exception's message and keeps it as the cause.
		for (MessageException e : plain)
			assertEquals("m", e.getMessage());
		assertSame(io, plain[5].getCause());
	}

	@Test
	public void wrapExceptionKeepsFailureAndLocation() {
		ParseFailure located = new ParseFailure("bad", AT);
		ParseFailure plain = new ParseFailure("bad", null);
		LocatedParseException e = LocatedParseException.wrapException(located);
		assertEquals("bad" + AT_TEXT, e.getMessage());
		assertSame(located, e.getWrappedException());
		e = LocatedParseException.wrapException(plain);
		assertEquals("bad", e.getMessage());
		assertSame(plain, e.getWrappedException());
	}

	@Test
	public void rethrowWrapsUnchecked() {
		MessageException cause = new MessageException("m");
		try {
			// rethrow wraps the cause in a WrappedRuntimeException, whose message puts its class
			// name in brackets before the cause's message.
			WrappedRuntimeException.rethrow(cause);
			fail();
		} catch (WrappedRuntimeException e) {
			assertEquals("[crypto.support.WrappedRuntimeException] m", e.getMessage());
			assertSame(cause, e.getCause());
		}
	}
}
