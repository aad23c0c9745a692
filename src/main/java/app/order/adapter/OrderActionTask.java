/*
 * Async task that OrderListAdapter creates for each order action. When the task succeeds, it
 * passes the action string back to the adapter's ActionCallback, if one is set.
 */
package app.order.adapter;

import com.telnofen.gongdoocar.base.BaseActivity;
import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.entity.OrderInfo;

class OrderActionTask extends ActivityAsyncTask<Void, Void, OrderInfo> {
    final OrderListAdapter adapter;
    final String action;

    OrderActionTask(OrderListAdapter adapter, BaseActivity activity, String action)
    {
        super(activity);
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public void onSuccess(OrderInfo result)
    {
        // With no callback registered, the success is dropped without notice.
        if (adapter.listener != null)
            adapter.listener.onAction(action);
    }
}
