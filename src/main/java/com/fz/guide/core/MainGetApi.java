/*
 * Client calls to the guide server: each method puts a Method key naming the server operation into
 * a parameter map, adds its own fields and sends the map through BaseApi. changePwd, regist and
 * Login POST to one endpoint and map the reply straight onto Result with JSONParser; delete does
 * the same over GET to the other endpoint. The group and listing calls also GET from that
 * endpoint, pass the reply through BaseApi.handle to unwrap the data payload, and deserialize it
 * with a Gson TypeToken, so a server Error surfaces as ApiException.
 */
package com.fz.guide.core;

import com.fz.guide.model.CompanyProductBroadcastModel;
import com.fz.guide.model.Group;
import com.fz.guide.model.MuidUser;
import com.fz.guide.model.Result;
import com.fz.guide.service.HttpConstant;
import com.fz.guide.tool.factory.JSONParser;
import com.google.gson.reflect.TypeToken;

import net.tsz.afinal.http.AjaxParams;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainGetApi {

	/**
	 * Skips BaseApi.handle, so a server error comes back inside Result rather than as
	 * ApiException.
	 */
	public static Result delete(String id) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "dels");
		params.put("id", id);

		return (Result) JSONParser.toObject(BaseApi.get("http://203.0.113.10/api.ashx", params), Result.class);
	}
	
	/**
	 * 修改密码
	 * 
	 * @return
	 */
	public static Result changePwd(String uid, String oldpwd, String newpwd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "Changepassword");
		params.put("Uid", uid);
		params.put("Oldpwd", oldpwd);
		params.put("Newpwd", newpwd);
		return (Result) JSONParser.toObject(BaseApi.post("http://app.guide-server.example/usersql.php", new AjaxParams(params)), Result.class);
	}

	/**
	 * 注册
	 * 
	 * @param username
	 * @param password
	 * @return
	 * @throws Exception
	 */
	public static Result regist(String username, String password) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "NewRegister");
		params.put("Muname", username);
		params.put("Password", password);
		return (Result) JSONParser.toObject(BaseApi.post("http://app.guide-server.example/usersql.php", new AjaxParams(params)), Result.class);
	}

	/**
	 * 登陆功能
	 * 
	 * @param username
	 * @param password
	 * @return 用户信息
	 */
	public static MuidUser Login(String username, String password) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		MuidUser muidUser = new MuidUser();
		params.put("Method", "login");
		params.put("Username", username);
		params.put("Password", password);
		Result result = (Result) JSONParser.toObject(BaseApi.post("http://app.guide-server.example/usersql.php", new AjaxParams(params)), Result.class);

		muidUser.setError(result.getError());

		muidUser.setMuid(result.getMuid());

		return muidUser;
	}

	/**
	 * 搜索群组
	 * 
	 * @param type 类型
	 * @param key 传入参数，搜索关键字
	 * @param page 页码
	 * @return 组集合,如果返回空。则表示查询无结果
	 * @throws Exception
	 */
	public static List<Group> getGroupsByKey(String type, String key, String page) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "searchgroup");
		params.put("type", type);
		params.put("key", key);
		params.put("page", page);
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		// The anonymous TypeToken subclass keeps List<Group> available at runtime despite erasure,
		// which Gson needs to build Group elements.
		return (List<Group>) JSONParser.toObject(r, new TypeToken<List<Group>>() {
		}.getType());
	}

	/**
	 * 根据类型获得群组详细集合
	 * 
	 * @param page 页码
	 * @param type 群类型
	 * @return 集合
	 * @throws Exception
	 */
	public static List<Group> getGroups(String type, String page) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "grouplist");
		params.put("type", type);
		params.put("page", page);
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<Group>) JSONParser.toObject(r, new TypeToken<List<Group>>() {
		}.getType());
	}

	/**
	 * 根据Group id 获取群详细内容
	 * 
	 * @param id 群id
	 * @return
	 * @throws Exception
	 */
	public static Group getGroupById(String id) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "group");
		params.put("id", id);
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		List<Group> result = (List<Group>) JSONParser.toObject(r, new TypeToken<List<Group>>() {
		}.getType());
		return result.isEmpty() ? null : result.get(0);
	}

	/**
	 * 根据用户id 和 type 获取群信息列表
	 * 
	 * @param type
	 * @param uid 用户id
	 * @return
	 * @throws Exception
	 */
	public static List<Group> getGroupsByType(int type, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "mygroup");
		params.put("type", type + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<Group>) JSONParser.toObject(r, new TypeToken<List<Group>>() {
		}.getType());
	}

	/**
	 * 根据用户id 获取商品 广播 信息列表
	 * 
	 * @param page
	 * @param uid 用户id
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getProductAndBroadcastByUid(int page, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "sellist");
		params.put("type", HttpConstant.TYPE_TYPE_PRODUCE_SERVICE_BROADCAST + "");
		params.put("page", page + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 根据用户id 获取 公司动态列表
	 * 
	 * @param page
	 * @param uid 用户id
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getCompanyByUid(int page, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "sellist");
		params.put("type", HttpConstant.TYPE_COMPANY + "");
		params.put("page", page + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 根据用户id获取 成就列表
	 * 
	 * @param page
	 * @param uid 用户id
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getAchievementByUid(int page, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "sellist");
		params.put("type", HttpConstant.TYPE_ACHIEVEMENT + "");
		params.put("page", page + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 根据用户id 获取商品 服务列表
	 * 
	 * @param page
	 * @param uid
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getProductServicesByUid(int page, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "sellist");
		params.put("type", HttpConstant.TYPE_PRODUCE_SERVICE + "");
		params.put("page", page + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 根据用户id 获取 广播列表
	 * 
	 * @param page
	 * @param uid 用户id
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getBroadcastByUid(int page, int uid) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "sellist");
		params.put("type", HttpConstant.TYPE_BROADCAST + "");
		params.put("page", page + "");
		params.put("uid", uid + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 获得BroadCast列表数据
	 * 
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getBroadcast(int page) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "pagelist");
		params.put("type", HttpConstant.TYPE_BROADCAST + "");
		params.put("page", page + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 获得ProductServices列表数据
	 * 
	 * @param page
	 * @return
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getProductServices(int page) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "pagelist");
		params.put("type", HttpConstant.TYPE_PRODUCE_SERVICE + "");
		params.put("page", page + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

	/**
	 * 获得 Company列表数据
	 * 
	 * @param page
	 * @return result
	 * @throws Exception
	 */
	public static List<CompanyProductBroadcastModel> getCompanies(int page) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("Method", "pagelist");
		params.put("type", HttpConstant.TYPE_COMPANY + "");
		params.put("page", page + "");
		String r = BaseApi.handle(BaseApi.get("http://203.0.113.10/api.ashx", params));
		return (List<CompanyProductBroadcastModel>) JSONParser.toObject(r, new TypeToken<List<CompanyProductBroadcastModel>>() {
		}.getType());
	}

}
