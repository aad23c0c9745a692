/*
 * Holds the server base address and one public static URL per endpoint, each built when the class
 * loads by appending a path to the default serverUri. loadConfig can replace that base from a
 * key=value text file in the app's files folder, and rebuildUrls then rewrites every field whose
 * name ends in Url so that it keeps its path under the new base. Any code that copies a URL, such
 * as SearchApi setting a listener's URL, must run after loadConfig to see the new base.
 */
package app.api;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;

public class ServerConfig {

    /**
     * Compared exactly with the text before the first = on a config line, with no trimming.
     */
    private static final String SERVER_URI_KEY = "server_uri";

    /**
     * File name inside context.getFilesDir(); this is the only file loadConfig reads.
     */
    private static final String CONFIG_FILE_NAME = "gongdoocar_config_data.tmp";

    //服务器接口
    public static String serverUri = "http://203.0.113.10:8011";

    /**
     * These fields are computed once from the default serverUri when the class loads; assigning
     * serverUri alone does not update them, only rebuildUrls does.
     */
    public static String demoIndexUrl = serverUri + "/api/demo/index";

    /**
     * 登陆接口
     */
    public static String loginUrl = serverUri + "/api/user/login";

    /**
     * 其他登录接口
     */
    public static String otherLoginUrl = serverUri
            + "/api/user/otherlogin";
    /**
     * 获取注册时的验证码
     */
    public static String registerVerifyCodeUrl = serverUri
            + "/api/user/getregisterverifycode";

    /**
     * 注册接口
     */
    public static String registerUrl = serverUri + "/api/user/register";

    /**
     * 获取忘记密码时的验证码
     */
    public static String forgetCodeUrl = serverUri
            + "/api/user/GetForgetCode";

    /**
     * 更新密码接口
     */
    public static String updatePasswordUrl = serverUri
            + "/api/user/UpdatePassWord";

    /**
     * 得到用户信息接口（个人）
     */
    public static String userByIdUrl = serverUri + "/api/user/getuserbyid";

    /**
     * 得到会员的收货地址列表接口
     */
    public static String addressUrl = serverUri + "/api/user/address";

    /**
     * 得到省份列表接口
     */
    public static String provinceListUrl = serverUri
            + "/api/user/provincelist";

    /**
     * 得到城市列表接口
     */
    public static String cityListUrl = serverUri + "/api/user/citylist";

    /**
     * 得到地区列表接口
     */
    public static String areaListUrl = serverUri + "/api/user/arealist";

    /**
     * 添加地址的接口
     */
    public static String addAddressUrl = serverUri + "/api/user/addaddress";

    /**
     * 修改地址接口
     */
    public static String addressModifyUrl = serverUri
            + "/api/user/addressmo";

    /**
     * 删除地址接口
     */
    public static String deleteAddressUrl = serverUri
            + "/api/user/deleteaddress";

    /**
     * 得到修改地址接口
     */
    public static String getAddressModifyUrl = serverUri
            + "/api/user/getaddressmo";

    /**
     * 退出登录的接口
     */
    public static String logoutUrl = serverUri + "/api/user/loginout";

    /**
     * 上传用户图像
     */
    public static String userPicUrl = serverUri + "/api/user/UserPic";

    /**
     * 会员信息修改接口
     */
    public static String userInfoSaveUrl = serverUri + "/api/user/UserInfoSave";

    /**
     * 全部品牌接口
     */
    public static String allBrandUrl = serverUri + "/api/product/allbrand";

    /**
     * 产品查询接口
     */
    public static String productUrl = serverUri + "/api/product/product";

    /**
     * 获得汽车产品列表接口
     */
    public static String productListUrl = serverUri + "/api/product/prolist";

    /**
     * 汽车产品筛选接口
     */
    public static String filterUrl = serverUri + "/api/product/shaixuan";

    /**
     * 添加汽车收藏接口
     */
    public static String addCollectUrl = serverUri + "/api/product/addcollect";

    /**
     * 取消收藏
     */
    public static String cancelCollectUrl = serverUri
            + "/api/product/cancelcollect";

    /**
     * 收藏列表
     */
    public static String collectListUrl = serverUri
            + "/api/product/collectlist";

    /**
     * 首页的商品列表的接口
     */
    public static String indexProductListUrl = serverUri
            + "/api/product/indexprolist";

    /**
     * 首页广告的接口
     */
    public static String indexAdvUrl = serverUri + "/api/product/IndexADV";

    /**
     * 搜索车辆接口
     */
    public static String searchUrl = serverUri + "/api/product/Search";

    /**
     * 热门搜索接口
     */
    public static String hotKeyUrl = serverUri + "/api/product/HotKey";
    /**
     * 版本检查接口
     */
    public static String versionsUrl = serverUri + "/api/product/versions";

    /**
     * 汽车属性查询接口
     */
    public static String suggestUrl = serverUri + "/api/product/Suggest";

    /**
     * 添加到购物车的接口
     */
    public static String addCartUrl = serverUri + "/api/order/addcart";

    /**
     * 添加订单接口
     */
    public static String addOrderUrl = serverUri + "/api/order/addorder";

    /**
     * 得到订单列表
     */
    public static String orderListUrl = serverUri + "/api/order/OrderList";

    /**
     * 操作订单
     */
    public static String optOrderUrl = serverUri + "/api/order/OptOrder";

    /**
     * 订单详情
     */
    public static String orderDetailUrl = serverUri
            + "/api/order/OrderDetail";

    /**
     * 获取银联TN
     */
    public static String unionPayTnUrl = serverUri
            + "/api/order/getunionpaytn";


    /**
     * The setting is read from the app's own files folder, which no other app can write.
     */
    public static void loadConfig(Context context) {
        File configFile = new File(context.getFilesDir() +
                File.separator + CONFIG_FILE_NAME);
        // With no file, nothing is read and rebuildUrls is not called, so every URL keeps its
        // default.
        if (configFile.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(configFile);
                InputStreamReader inputStreamReader =
                        new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                // Each line is checked on its own, so a later server_uri line overwrites an
                // earlier one.
                while (null != (line = bufferedReader.readLine())) {
                    // Lines starting with // are treated as comments and skipped.
                    if (!line.startsWith("//")) {
                        // Splitting on every = means that, for a value which itself contains =,
                        // items[1] is only the part before that sign.
                        String[] items = line.split("=");

                        // A line counts only if it has a value after = and that value contains ;,
                        // which ends the value; lines without ; are ignored even when the key
                        // matches.
                        if (null != items &&
                                items.length >= 2 &&
                                items[1].contains(";")) {
                            if (items[0].equals(SERVER_URI_KEY)) {
                                // Keeps the text up to the first ;, so server_uri=X;rest gives
                                // serverUri X; nothing is trimmed, so spaces before ; stay in the
                                // value.
                                serverUri = items[1].substring(0, items[1].indexOf(';'));
                            }
                        }
                    }
                }
                bufferedReader.close();
                inputStreamReader.close();
                fileInputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Runs whenever the file exists, whatever the read outcome; if no server_uri line
            // matched, the rebuild writes the same URLs back.
            rebuildUrls();
        }
    }

    /**
     * Every public *Url field keeps its own path under the new serverUri.
     */
    private static void rebuildUrls() {
        try {
            // getFields returns only public fields, so the private key and file-name constants are
            // never touched.
            for (Field field : ServerConfig.class.getFields()) {
                // The suffix test picks every endpoint field; serverUri ends in Uri and is left as
                // it is.
                if (field.getName().endsWith("Url")) {
                    // getPath keeps only the path and drops the old scheme, host and port; for
                    // loginUrl, the path /api/user/login is appended to the new serverUri.
                    field.set(null, serverUri + new URL((String) field.get(null)).getPath());
                }
            }
        } catch (IllegalAccessException | MalformedURLException e) {
            // One malformed URL ends the loop, so the fields visited after it keep their old base.
            e.printStackTrace();
        }
    }
}
