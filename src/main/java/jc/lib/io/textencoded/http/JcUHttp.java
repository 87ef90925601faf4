package jc.lib.io.textencoded.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class JcUHttp {
	private JcUHttp() {}

	/**
	 * GETs the URI and returns the body, decoded with pCharset (null: UTF-8).
	 */
	public static String downloadString(URI pURI, Charset pCharset) throws IOException {
		try (final InputStream is = pURI.toURL().openStream()) {
			return new String(is.readAllBytes(), pCharset == null ? StandardCharsets.UTF_8 : pCharset);
		}
	}
}
