/*
 * Runs one keyword search: start, length and key are put into the body as Start, Length and Key,
 * RequestBuilder wraps the body with the Head, and SearchResultParser parses the reply into
 * SearchInfo items. Exceptions are kept through setException, and the method then returns null.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.SearchInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SearchTask extends ApiTask<Void, Void, List<SearchInfo>> {
    final SearchApi api;
    final int start;
    final int length;
    final String key;

    SearchTask(SearchApi searchApi, ActivityAsyncTask<Void, Void, List<SearchInfo>> listener,
               int start, int length, String key) {
        super(listener);
        this.api = searchApi;
        this.start = start;
        this.length = length;
        this.key = key;
    }

    @Override
    protected List<SearchInfo> doInBackground(Void... params) {
        List<SearchInfo> result = null;
        BodyParser parser;
        try {
            parser = new SearchResultParser(this);
            JSONObject body = new JSONObject();
            try {
                body.put("Start", start);
                body.put("Length", length);
                // A null key is dropped by JSONObject.put, so the body then has no Key at all.
                body.put("Key", key);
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
