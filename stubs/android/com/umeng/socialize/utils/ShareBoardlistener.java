// Stand-in for the UMeng social SDK's com.umeng.socialize.utils.ShareBoardlistener (no package of
// it is to be had): told which platform was picked on the share board.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {

    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia);
}
