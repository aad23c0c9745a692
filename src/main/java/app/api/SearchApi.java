/*
 * Entry point for search calls: each method points the listener at its server URL, builds the
 * matching task, starts it with execute and returns it. The single instance is created on the
 * first getInstance call and reused after that.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.entity.SearchHotInfo;
import com.telnofen.gongdoocar.entity.SearchInfo;

import java.util.List;

public class SearchApi {

    private static SearchApi instance = null;

    private SearchApi() {
    }

    public static SearchApi getInstance() {
        if (null == instance) {
            instance = new SearchApi();
        }
        return instance;
    }

    /**
     * 搜索汽车
     */
    public ApiTask<Void, Void, List<SearchInfo>> searchProducts(String key,
                                                                int start, int length,
                                                                ActivityAsyncTask<Void, Void, List<SearchInfo>> listener) {
        // The URL is read from ServerConfig at call time, so it reflects loadConfig only if
        // loadConfig ran first.
        listener.setUrl(ServerConfig.searchUrl);
        // The arguments are reordered here: key comes first in this method but last in the
        // SearchTask constructor.
        ApiTask<Void, Void, List<SearchInfo>> task = new SearchTask(this, listener, start, length, key);
        task.execute();
        return task;
    }

    /**
     * 加载热门搜索
     */
    public ApiTask<Void, Void, List<SearchHotInfo>> loadHotKeys(ActivityAsyncTask<Void, Void, List<SearchHotInfo>> listener) {
        listener.setUrl(ServerConfig.hotKeyUrl);
        ApiTask<Void, Void, List<SearchHotInfo>> task = new HotSearchTask(this, listener);
        task.execute();
        return task;
    }

}
