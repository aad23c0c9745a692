package app.api;

import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import app.util.JsonParser;

import org.json.JSONObject;

 /**
  * Turns an order-action response into a single OrderInfo; parse hands the body to parseOrder. A
  * body that is not a JSONObject fails the cast, and OrderActionTask then reports it under code
  * 7005.
  */
 class OrderActionParser extends BodyParser {
	final OrderActionTask task;

	OrderActionParser(OrderActionTask task) {
		super();
		this.task = task;
	}

	@Override
	public Object parse(Object jsonBody) throws SaException {
		return this.parseOrder(jsonBody);
	}
	
	public OrderInfo parseOrder(Object jsonBody) throws SaException {
		return JsonParser.parseObject(OrderInfo.class, (JSONObject) jsonBody);
	}
}
