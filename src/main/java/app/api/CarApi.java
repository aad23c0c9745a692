/*
 * Shared entry point for the car-product requests. Each method first sets the matching
 * ServerConfig URL on the caller's ActivityAsyncTask, then builds the ApiTask for that call with
 * the request arguments and the same listener. It starts the task with execute() and returns it
 * right away, so the result is not available from the return value when the method returns. The
 * URL is set before execute() so that the task is already addressed when it starts.
 */
package app.api;

import com.telnofen.gongdoocar.connect.ActivityAsyncTask;
import com.telnofen.gongdoocar.connect.ApiTask;
import com.telnofen.gongdoocar.entity.AddCar;
import com.telnofen.gongdoocar.entity.AllBrand;
import com.telnofen.gongdoocar.entity.CarDetail;
import com.telnofen.gongdoocar.entity.CarProduct;
import com.telnofen.gongdoocar.entity.CarProductFilterModel;
import com.telnofen.gongdoocar.entity.CollectInfo;
import com.telnofen.gongdoocar.entity.HomeAdvInfo;
import com.telnofen.gongdoocar.entity.HomeProductInfo;

import java.util.List;

public class CarApi {
	private static CarApi instance = null;
	
	private CarApi() {}
	
	/**
	 * The instance is created on the first call and the same one is returned to every later
	 * caller.
	 */
	public static CarApi getInstance() {
		if (instance == null) {
			instance = new CarApi();
		}
		
		return instance;
	}
	
	
	/**
	 * Needs no request arguments; the URL and the listener are the only input.
	 */
	public ApiTask<Void, Void, List<AllBrand>> fetchAllBrands(ActivityAsyncTask<Void, Void, List<AllBrand>> listener) {
		listener.setUrl(ServerConfig.allBrandUrl);
		ApiTask<Void, Void, List<AllBrand>> task = new AllBrandListTask(this, listener);
		task.execute();
		return task;
	}
	
	
	/**
	 * cateId, filter and sortOrder are passed to the task unchanged.
	 */
	public ApiTask<Void, Void, List<CarProduct>> fetchCarProducts(String cateId, String filter, String sortOrder, ActivityAsyncTask<Void, Void, List<CarProduct>> listener) {
		listener.setUrl(ServerConfig.productListUrl);
		ApiTask<Void, Void, List<CarProduct>> task = new ProductListTask(this, listener, cateId, filter, sortOrder);
		task.execute();
		return task;
	}
	
	/**
	 * The product id is the only request argument and goes to CarDetailTask unchanged.
	 */
	public ApiTask<Void, Void, CarDetail> fetchCarDetail(String productId, ActivityAsyncTask<Void, Void, CarDetail> listener) {
		listener.setUrl(ServerConfig.productUrl);
		ApiTask<Void, Void, CarDetail> task = new CarDetailTask(this, listener, productId);
		task.execute();
		return task;
	}
	
	/**
	 * userId is an int, while count and specId stay strings; all four values go to AddCarTask
	 * exactly as given.
	 */
	public ApiTask<Void, Void, AddCar> addCar(int userId, String productId, String count, String specId, ActivityAsyncTask<Void, Void, AddCar> listener) {
		listener.setUrl(ServerConfig.addCartUrl);
		ApiTask<Void, Void, AddCar> task = new AddCarTask(this, listener, userId, productId, count, specId);
		task.execute();
		return task;
	}
	
	/**
	 * Like fetchAllBrands, it takes no arguments besides the listener.
	 */
	public ApiTask<Void, Void, CarProductFilterModel> fetchFilterModel(ActivityAsyncTask<Void, Void, CarProductFilterModel> listener) {
		listener.setUrl(ServerConfig.filterUrl);
		ApiTask<Void, Void, CarProductFilterModel> task = new FilterModelTask(this, listener);
		task.execute();
		return task;
	}
	
	/**
	 * Adding takes a product ID, as cancelCollect does.
	 */
	public ApiTask<Void, Void, Void> setCollect(String productId, int userId, ActivityAsyncTask<Void, Void, Void> listener) {
		listener.setUrl(ServerConfig.addCollectUrl);
		ApiTask<Void, Void, Void> task = new AddCollectTask(this, listener, productId, userId);
		task.execute();
		return task;
	}
	
	/**
	 * The ID here is the product ID, as in setCollect.
	 */
	public ApiTask<Void, Void, Void> cancelCollect(String productId, int userId, ActivityAsyncTask<Void, Void, Void> listener) {
		listener.setUrl(ServerConfig.cancelCollectUrl);
		ApiTask<Void, Void, Void> task = new CancelCollectTask(this, listener, productId, userId);
		task.execute();
		return task;
	}
	
	/**
	 * userId, start and length are handed to CollectListTask as given; this method neither checks
	 * nor bounds them.
	 */
	public ApiTask<Void, Void, List<CollectInfo>> fetchCollects(int userId, int start, int length, ActivityAsyncTask<Void, Void, List<CollectInfo>> listener) {
		listener.setUrl(ServerConfig.collectListUrl);
		ApiTask<Void, Void, List<CollectInfo>> task = new CollectListTask(this, listener, userId, start, length);
		task.execute();
		return task;
	}
	
	/**
	 * start and length go straight to HomeProductTask; no user id is involved.
	 */
	public ApiTask<Void, Void, List<HomeProductInfo>> fetchHomeProducts(int start, int length, ActivityAsyncTask<Void, Void, List<HomeProductInfo>> listener) {
		listener.setUrl(ServerConfig.indexProductListUrl);
		ApiTask<Void, Void, List<HomeProductInfo>> task = new HomeProductTask(this, listener, start, length);
		task.execute();
		return task;
	}
	
	/**
	 * Takes no arguments; only the adverts URL is set on the listener.
	 */
	public ApiTask<Void, Void, List<HomeAdvInfo>> fetchHomeAdverts(ActivityAsyncTask<Void, Void, List<HomeAdvInfo>> listener){
		listener.setUrl(ServerConfig.indexAdvUrl);
		ApiTask<Void, Void, List<HomeAdvInfo>> task = new HomeAdTask(this, listener);
		task.execute();
		return task;
	}
}
