/*
 * Holds the action name and type-extra key for the app's broadcasts. sendAppBroadcast only hands
 * the caller's Intent to Context.sendBroadcast, so the caller sets the action and extras.
 */
package app.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadcastSender {
	
	/**
	 * 广播的名称
	 */
	public final static String ACTION_NAME = "Broadcast_GongdooCar";
	
	/**消息类型标志类型字段key*/
	public final static String TYPE_EXTRA_KEY = "Broadcast_GongdooCar_Type";
	
	/**默认消息类型标志值*/
	public final static int DEFAULT_TYPE = 0;
	
	/**
	 * 根据当前activity的context对象发送广播
	 * @param context 当前activity的context对象
	 * @param intent 广播的Intent对象
	 */
    public static void sendAppBroadcast(Context context, Intent intent) {
    	context.sendBroadcast(intent);
    }

}
