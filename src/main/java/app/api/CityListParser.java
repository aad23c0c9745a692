/*
 * Turns a city-list response body into a list of CityInfo using JsonParser.parseList. parse is the
 * generic BodyParser hook, and it just delegates to the typed parseCities, which reads the body
 * itself as the list.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CityInfo;

import app.util.JsonParser;

import java.util.List;

class CityListParser extends BodyParser {
	final CityListTask task;

	CityListParser(CityListTask task) {
		super();
		this.task = task;
	}

	@Override
	public Object parse(Object jsonBody) throws SaException {
		return this.parseCities(jsonBody);
	}
	
	public List<CityInfo> parseCities(Object jsonBody) throws SaException {
		return JsonParser.parseList(CityInfo.class, jsonBody);
	}
}
