/*
 * Fetches the home-page adverts with a Head-only envelope, since the request takes no parameters,
 * and returns the HomeAdvInfo list that HomeAdParser builds.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;

import java.util.List;

class HomeAdTask extends ApiTask<Void, Void, List<HomeAdvInfo>> {
    final CarApi api;

    HomeAdTask(CarApi carApi, ActivityAsyncTask<Void, Void, List<HomeAdvInfo>> listener) {
        super(listener);
        this.api = carApi;
    }

    @Override
    protected List<HomeAdvInfo> doInBackground(Void... params) {
        List<HomeAdvInfo> result = null;
        BodyParser parser;
        try {
            parser = new HomeAdParser(this);
            // Any failure leaves result null and is stored through setException; SaException
            // passes through unchanged and any other exception becomes code 7005.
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
