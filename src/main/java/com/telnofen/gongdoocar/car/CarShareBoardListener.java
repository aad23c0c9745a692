/*
 * Handles a pick on the share board by building a share from the loaded car. The text carries the
 * car's name and price, the target URL is its detail page, and the head image is attached as
 * media. The outcome goes to the activity's umShareListener.
 */
package com.telnofen.gongdoocar.car;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.utils.ShareBoardlistener;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板点击监听器
 */
class CarShareBoardListener implements ShareBoardlistener {

    final CarDetailActivity activity;

    CarShareBoardListener(CarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onclick(com.umeng.socialize.shareboard.SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
        // A null platform is ignored and nothing is shared.
        if (shareMedia != null) {
            //要分享的内容(文字信息+图片信息+要转跳的网址)
            String text = "【我在@示例车行 发现了一辆逼格很高的车: " + activity.carDetail.getName() + "," + "示例车行价：¥" + activity.carDetail.getPrice() + " " + "感觉不错，分享一下】";
            //分享的URL路径
            String weburl = "http://car.example/shop/detail.aspx?id=" + activity.carDetail.getID();
            // The car name appears both inside the text and as the share title.
            new ShareAction(activity).setPlatform(shareMedia).
                    withText(text).withTitle(activity.carDetail.getName())
                    .withTargetUrl(weburl)
                    .withMedia(new com.umeng.socialize.media.UMImage(activity, activity.carDetail.getHeadImg()))
                    .setCallback(activity.umShareListener).share();

        }
    }
}
