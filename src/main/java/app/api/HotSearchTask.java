/*
 * Loads the hot search keywords: it sends a Head-only envelope and parses the reply with
 * HotSearchParser. SearchApi.loadHotKeys creates this task after it sets the listener's URL, then
 * starts it.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.BodyParser;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.connect.SaException;
import com.telnofen.gongdoocar.entity.SearchHotInfo;

import java.util.List;

class HotSearchTask extends ApiTask<Void, Void, List<SearchHotInfo>> {
    /**
     * Comes from the SearchApi singleton; unlike most tasks here it refers to SearchApi rather
     * than CarApi.
     */
    final SearchApi api;

    HotSearchTask(SearchApi searchApi, ActivityAsyncTask<Void, Void, List<SearchHotInfo>> listener) {
        super(listener);
        this.api = searchApi;
    }

    @Override
    protected List<SearchHotInfo> doInBackground(Void... params) {
        List<SearchHotInfo> result = null;
        BodyParser parser;
        try {
            parser = new HotSearchParser(this);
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
