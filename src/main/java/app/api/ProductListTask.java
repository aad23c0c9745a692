package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiRequest;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ProductListTask extends ApiTask<Void, Void, List<CarProduct>> {
    final CarApi api;
    final String cateId;
    final String sortKey;
    final String orderKey;

    ProductListTask(CarApi carApi,
                    ActivityAsyncTask<Void, Void, List<CarProduct>> listener,
                    String cateId,
                    String sortKey, String orderKey) {
        super(listener);
        this.api = carApi;
        this.cateId = cateId;
        this.sortKey = sortKey;
        this.orderKey = orderKey;
    }

    @Override
    protected List<CarProduct> doInBackground(Void... params) {
        List<CarProduct> result = null;
        ApiRequest httpRequest;
        try {
            httpRequest = new ProductListParser(this);
            JSONObject body = new JSONObject();
            try {
                body.put("CateID", cateId);
                body.put("sx", sortKey);
                body.put("px", orderKey);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            result = ApiClient.getInstance().request(RequestBuilder.wrapBody(body), httpRequest);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return result;
    }
}
