package app.api;

import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.OrderInfo;

import app.util.JsonParser;

import java.util.List;

 class OrderListParser extends ApiRequest {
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
