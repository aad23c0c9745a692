/*
 * Fetches the full brand list on a background thread. It calls ApiClient with a body wrapped from
 * null, so no parameters are sent, and BrandListParser turns the reply into AllBrand items. Errors
 * are not thrown to the caller: they are stored with setException and the result is null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.AllBrand;

import java.util.List;

class AllBrandListTask extends ApiTask {
    final CarApi service;

    AllBrandListTask(CarApi service, ActivityAsyncTask<Void, Void, List<AllBrand>> activity) {
        super(activity);
        this.service = service;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadAllBrands((Void[]) params);
    }

    protected List<AllBrand> loadAllBrands(Void... params) {
        try {
            BrandListParser parser = new BrandListParser(this);
            return ApiClient.getInstance().request(RequestBuilder.wrapBody(null), parser);
        } catch (SaException e) {
            setException(e);
        } catch (Exception e) {
            e.printStackTrace();
            setException(new SaException(7005, e));
        }
        return null;
    }

}
