/*
 * Contract for sending a JSON object and turning the response into a caller-chosen type through a
 * ResponseParser.
 */
package app.http;

import android.annotation.SuppressLint;

import com.telnofen.gongdoocar.connect.SaException;

import java.io.IOException;

import org.json.JSONObject;

public interface JsonRequest {
	@SuppressLint("NewApi")
	<Result> Result execute(JSONObject json, ResponseParser<Result> responseParser) throws SaException, IOException;
}
