/*
 * Converts an HttpURLConnection's response into a typed result, or throws SaException.
 */
package app.http;

import com.telnofen.gongdoocar.connect.SaException;

import java.net.HttpURLConnection;

public interface ResponseParser<Result> {
	Result parse(HttpURLConnection urlConnection) throws SaException;
}
