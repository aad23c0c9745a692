/*
 * Loads the products for a category, with filter and sort-order strings: the three values go into
 * the body, RequestBuilder adds the shared Head, and ProductListParser returns a CarProduct list.
 * Every failure is stored with setException, and the method then returns null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarProduct;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class ProductListTask extends ApiTask<Void, Void, List<CarProduct>> {
    final CarApi api;
    final String cateId;
    final String filter;
    final String sortOrder;

    ProductListTask(CarApi carApi,
                    ActivityAsyncTask<Void, Void, List<CarProduct>> listener,
                    String cateId,
                    String filter, String sortOrder) {
        super(listener);
        this.api = carApi;
        this.cateId = cateId;
        this.filter = filter;
        this.sortOrder = sortOrder;
    }

    @Override
    protected List<CarProduct> doInBackground(Void... params) {
        List<CarProduct> result = null;
        BodyParser parser;
        try {
            parser = new ProductListParser(this);
            JSONObject body = new JSONObject();
            try {
                // The keys are CateID, sx and px; filter goes under sx and sortOrder under px, and
                // a null in any of them drops that key from the body.
                body.put("CateID", cateId);
                body.put("sx", filter);
                body.put("px", sortOrder);
            } catch (JSONException e) {
                e.printStackTrace();
                throw new SaException(7006, e);
            }
            result = ApiClient.getInstance().request(RequestBuilder.wrapBody(body), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return result;
    }
}
