// Stand-in for the UMeng social SDK's com.umeng.socialize.media.UMImage (no package of it is to be
// had): the image attached to a share, given by its address.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    /**
     * Both arguments are dropped, whereas the real UMImage keeps the image to share.
     */
    public UMImage(Context context, String url) {
    }
}
