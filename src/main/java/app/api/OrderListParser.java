/*
 * Parses an order-list response into OrderInfo entries. Unlike CityListParser, the entries are
 * read from the "modelList" node inside the body through JsonParser.parseList, not from the body
 * itself.
 */
package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import app.util.JsonParser;

import java.util.List;

 class OrderListParser extends BodyParser {
	final OrderListTask task;

	OrderListParser(OrderListTask task) {
		super();
		this.task = task;
	}

	@Override
	public Object parse(Object jsonBody) throws SaException {
		return this.parseOrderList(jsonBody);
	}
	
	//Json of orderList with nodeName
	public List<OrderInfo> parseOrderList(Object jsonBody) throws SaException {
		return JsonParser.parseList(OrderInfo.class, "modelList", jsonBody);
	}
}
