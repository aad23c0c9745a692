/*
 * Starts the app's account, address, region, profile, feedback and version requests. Each method
 * stores one ServerConfig URL on the caller's activity, builds the matching task from this
 * instance, the activity and the method's arguments, starts the task and returns it. This class
 * keeps no request state of its own. It is passed to each task as its service, and the outcome is
 * produced by the task's background work, not by the method's return value.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.entity.AddressInfo;
import com.telnofen.gongdoocar.entity.CityInfo;
import com.telnofen.gongdoocar.entity.Customer;
import com.telnofen.gongdoocar.entity.PicHeadInfo;
import com.telnofen.gongdoocar.entity.RegisterVerifyCode;
import com.telnofen.gongdoocar.entity.UMengInfo;
import com.telnofen.gongdoocar.entity.VersionInfo;

import java.util.List;

public class ApiRequests {

	/**
	 * Null until getInstance is first called.
	 */
	private static ApiRequests instance = null;
	
	private ApiRequests(){
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ApiRequests getInstance(){
		if(instance == null){
			instance = new ApiRequests();
		}
		return instance;
	}

	// 1 登录
	public ApiTask<Void, Void, Customer> login(final String userName,
			final String password, ActivityAsyncTask<Void, Void, Customer> activity) {
		// The URL goes onto the activity before the task is built, and the task is started only
		// after both steps. Every method below keeps this order: set URL, build, execute, return.
		activity.setUrl(ServerConfig.loginUrl);
		ApiTask<Void, Void, Customer> task = new LoginTask(this, activity,
				userName, password);
		// The caller gets the running task back, not a Customer; the login result comes from the
		// task's own background work.
		task.execute();
		return task;
	}

	// 2 友盟登录
	public ApiTask<Void, Void, Customer> loginWithUMeng(UMengInfo info,
			ActivityAsyncTask<Void, Void, Customer> activity) {
		// UMeng login goes through UMengLoginTask and the other-login endpoint, not LoginTask.
		activity.setUrl(ServerConfig.otherLoginUrl);
		ApiTask<Void, Void, Customer> task = new UMengLoginTask(this,
				activity, info);
		task.execute();
		return task;
	}

	// 3 注册验证码
	public ApiTask<Void, Void, RegisterVerifyCode> requestVerifyCode(String phone,
			ActivityAsyncTask<Void, Void, RegisterVerifyCode> activity) {
		// Registration codes use registerVerifyCodeUrl with VerifyCodeTask. requestResetVerifyCode
		// returns the same RegisterVerifyCode type but uses forgetCodeUrl and ResetCodeTask, so
		// the two must not be swapped.
		activity.setUrl(ServerConfig.registerVerifyCodeUrl);
		ApiTask<Void, Void, RegisterVerifyCode> task = new VerifyCodeTask(this,
				activity, phone);
		task.execute();
		return task;
	}

	// 4 注册
	public ApiTask<Void, Void, Customer> register(String phone,
			String password, String authenticode,
			ActivityAsyncTask<Void, Void, Customer> activity) {
		activity.setUrl(ServerConfig.registerUrl);
		ApiTask<Void, Void, Customer> task = new RegisterTask(this, activity,
				phone, password, authenticode);
		task.execute();
		return task;
	}

	// 5 重置密码验证码
	public ApiTask<Void, Void, RegisterVerifyCode> requestResetVerifyCode(String phone,
			ActivityAsyncTask<Void, Void, RegisterVerifyCode> activity) {
		activity.setUrl(ServerConfig.forgetCodeUrl);
		ApiTask<Void, Void, RegisterVerifyCode> task = new ResetCodeTask(this,
				activity, phone);
		task.execute();
		return task;
	}

	// 6 重置密码
	public ApiTask<Void, Void, Customer> resetPassword(String phone,
			String password, String authenticode,
			ActivityAsyncTask<Void, Void, Customer> activity) {
		// Takes the same three strings as register, but they go to updatePasswordUrl through
		// ResetPasswordTask.
		activity.setUrl(ServerConfig.updatePasswordUrl);
		ApiTask<Void, Void, Customer> task = new ResetPasswordTask(this,
				activity, phone, password, authenticode);
		task.execute();
		return task;
	}

	// 7 地址列表
	public ApiTask<Void, Void, List<AddressInfo>> getAddressList(
			ActivityAsyncTask<Void, Void, List<AddressInfo>> activity) {
		activity.setUrl(ServerConfig.addressUrl);
		ApiTask<Void, Void, List<AddressInfo>> task = new AddressListTask(this,
				activity);
		task.execute();
		return task;
	}

	// 8 根据用户ID获取用户信息
	public ApiTask<Void, Void, Customer> getCustomer(int id,
			ActivityAsyncTask<Void, Void, Customer> activity) {
		activity.setUrl(ServerConfig.userByIdUrl);
		ApiTask<Void, Void, Customer> task = new CustomerByIdTask(this,
				activity, id);
		task.execute();
		return task;
	}

	// 9 获得省列表
	public ApiTask<Void, Void, List<CityInfo>> getProvinceList(
			ActivityAsyncTask<Void, Void, List<CityInfo>> activity) {
		activity.setUrl(ServerConfig.provinceListUrl);
		ApiTask<Void, Void, List<CityInfo>> task = new ProvinceListTask(this,
				activity);
		task.execute();
		return task;
	}

	// 10 根据父ID获取城市列表
	public ApiTask<Void, Void, List<CityInfo>> getCityList(String parentId,
			ActivityAsyncTask<Void, Void, List<CityInfo>> activity) {
		// Cities and districts both take a string parentId and return CityInfo lists.
		// CityListByCodeTask and SubCityListTask each send that id under the key "Code", so only
		// the URL and task class separate the two calls.
		activity.setUrl(ServerConfig.cityListUrl);
		ApiTask<Void, Void, List<CityInfo>> task = new CityListByCodeTask(this,
				activity, parentId);
		task.execute();
		return task;
	}

	// 11 获得县或区列表
	public ApiTask<Void, Void, List<CityInfo>> getDistrictList(String parentId,
			ActivityAsyncTask<Void, Void, List<CityInfo>> activity) {
		activity.setUrl(ServerConfig.areaListUrl);
		ApiTask<Void, Void, List<CityInfo>> task = new SubCityListTask(this,
				activity, parentId);
		task.execute();
		return task;
	}

	// 12 保存提货地址
	public ApiTask<Void, Void, Void> saveAddress(AddressInfo info,
			ActivityAsyncTask<Void, Void, Void> activity) {
		// The whole AddressInfo is serialized by SaveAddressTask as the request body. Because the
		// result is Void, success is known only by the absence of a recorded exception.
		activity.setUrl(ServerConfig.addAddressUrl);
		ApiTask<Void, Void, Void> task = new SaveAddressTask(this, activity,
				info);
		task.execute();
		return task;
	}

	// 13 删除指定提货地址
	public ApiTask<Void, Void, Void> deleteAddress(String addressId,
			ActivityAsyncTask<Void, Void, Void> activity) {
		activity.setUrl(ServerConfig.deleteAddressUrl);
		// Delete and set-default take the address id as a String, while getAddress below takes the
		// user id as an int.
		ApiTask<Void, Void, Void> task = new DeleteAddressTask(this, activity,
				addressId);
		task.execute();
		return task;
	}

	// 14 设置指定默认提货地址
	public ApiTask<Void, Void, Void> setDefaultAddress(String addressId,
			ActivityAsyncTask<Void, Void, Void> activity) {
		// SetDefaultAddressTask also sends ApplicationData.mCustomer's id, so a customer must be
		// stored there before this call. With none stored, the task fails with code 7005 before
		// anything is sent.
		activity.setUrl(ServerConfig.addressModifyUrl);
		ApiTask<Void, Void, Void> task = new SetDefaultAddressTask(this,
				activity, addressId);
		task.execute();
		return task;
	}

	// 15 获取要修改的提货地址
	public ApiTask<Void, Void, AddressInfo> getAddress(int userId,
			ActivityAsyncTask<Void, Void, AddressInfo> activity) {
		activity.setUrl(ServerConfig.getAddressModifyUrl);
		ApiTask<Void, Void, AddressInfo> task = new AddressInfoTask(this,
				activity, userId);
		task.execute();
		return task;
	}

	// 16 实现退出
	public ApiTask<Void, Void, Void> logout(ActivityAsyncTask<Void, Void, Void> activity) {
		activity.setUrl(ServerConfig.logoutUrl);
		// Logout passes no arguments beyond the activity, and EmptyRequestTask is built from just
		// the service and the activity.
		ApiTask<Void, Void, Void> task = new EmptyRequestTask(this, activity);
		task.execute();
		return task;
	}

	// 17 用户头像
	public ApiTask<Void, Void, PicHeadInfo> uploadHeadPic(int userId, String picBase64,
			ActivityAsyncTask<Void, Void, PicHeadInfo> activity) {
		activity.setUrl(ServerConfig.userPicUrl);
		ApiTask<Void, Void, PicHeadInfo> task = new PicHeadTask(this, activity,
				userId, picBase64);
		task.execute();
		return task;
	}

	// 18 版本信息
	public ApiTask<Void, Void, VersionInfo> getVersionInfo(
			ActivityAsyncTask<Void, Void, VersionInfo> activity) {
		activity.setUrl(ServerConfig.versionsUrl);
		// VersionTask, like logout's task, needs nothing from the caller but the activity.
		ApiTask<Void, Void, VersionInfo> task = new VersionTask(this, activity);
		task.execute();
		return task;
	}

	// 19 意见反馈
	public ApiTask<Void, Void, Void> submitFeedback(int id, String sMessage,
			ActivityAsyncTask<Void, Void, Void> activity) {
		// The user id and message text go to the suggestion endpoint.
		activity.setUrl(ServerConfig.suggestUrl);
		ApiTask<Void, Void, Void> task = new SendMessageTask(this, activity, id,
				sMessage);
		task.execute();
		return task;
	}

	// 20 更新用户信息
	public ApiTask<Void, Void, Void> updateCustomerProfile(int id, String sNickName,
		String sSex, String sBirthday, String sQQ, String sEmail,
		ActivityAsyncTask<Void, Void, Void> activity) {
		activity.setUrl(ServerConfig.userInfoSaveUrl);
		// Arguments are positional. Keep id, nickname, sex, birthday, qq and email in the same
		// order as ProfileUpdateTask's constructor.
		ApiTask<Void, Void, Void> task = new ProfileUpdateTask(this, activity,
					id, sNickName, sSex, sBirthday, sQQ, sEmail);
		task.execute();
		return task;
	}

}
