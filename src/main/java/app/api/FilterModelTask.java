/*
 * Requests the CarProductFilterModel with no request body: wrapBody(null) yields an envelope with
 * only the Head, and FilterModelParser builds the model from the reply.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.CarProductFilterModel;

class FilterModelTask extends ApiTask<Void, Void, CarProductFilterModel> {
    final CarApi api;

    FilterModelTask(CarApi carApi, ActivityAsyncTask<Void, Void, CarProductFilterModel> listener) {
        super(listener);
        this.api = carApi;
    }

    @Override
    protected CarProductFilterModel doInBackground(Void... params) {
        CarProductFilterModel result = null;
        BodyParser parser;
        try {
            parser = new FilterModelParser(this);
            // No body is built here, so the 7006 path of the other tasks cannot occur; failures
            // are SaException from the client or other exceptions wrapped as 7005.
            result = ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return result;
    }
}
