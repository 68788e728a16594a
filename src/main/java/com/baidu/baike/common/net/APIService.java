/*
 * Retrofit interface declaring the app's backend calls, each a POST whose path resolves against
 * the Retrofit base URL. Most methods return an rx Observable of a BaseModel wrapping a typed
 * payload, so the request runs when it is subscribed. The two offline-favorite sync methods return
 * Call instead, for direct execution. Form-encoded methods send their @Field values as the body.
 * commonUpload sends a MultipartBody, editSecond puts its map into the query string, and the sync
 * methods post a prebuilt FormBody. netWorkImage and getNetWorkImage share one path, the latter
 * adding page and pageSize fields.
 */
package com.baidu.baike.common.net;

import com.baidu.kc.network.BaseModel;

import rx.Observable;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 所有的API服务
 */
public interface APIService {

    /**
     * This path has no leading slash, so it is appended to the base URL's path. The two paths
     * starting with "/" (getlemmadisam and getfavorite) resolve from the host root instead. With
     * no parameters, this POST carries no form fields, and the splash data arrives as
     * BaseModel<SplashAD>.
     */
    @POST("api/wikiapp/getsplashinfo")
    Observable<BaseModel<SplashAD>> getSplashInfo();

    /**
     * 分页获取首页互动列表
     */
    @FormUrlEncoded
    @POST("wikiapp")
    Observable<BaseModel<HomeList>> homeList(@Field("since") long fromSeceod, @Field("lastRank") long lastRank);

    /**
     * 分页获取短视频列表
     */
    @FormUrlEncoded
    @POST("wikiapp/second/list")
    Observable<BaseModel<SecondVideoList>> secondVideoList(@Field("firstRank") long firstRankId, @Field("lastRank") long rankId);

    /**
     * 获取首页轮播图列表
     */
    @POST("api/wikiapp/getbannerlist")
    Observable<BaseModel<BannerList>> bannerList();
    /**
     * 获取首页搜索框词条
     */
    @FormUrlEncoded
    @POST("api/wikiapp/searchlemma")
    Observable<BaseModel<SearchWordsList>> recommendHomeSearchWords(@Field("wd") String word);
    /**
     * 获取首页历史上的今天数据列表
     */
    @FormUrlEncoded
    @POST("wikiapp/subpage/historytoday")
    Observable<BaseModel<HomeHistoryList>> getHomeHistory(@Field("date") String Date);
    /**
     * 获取短视频搜索框词条
     */
    @FormUrlEncoded
    @POST("wikiapp/second/searchmedialemma")
    Observable<BaseModel<RecommendWordList>> searchVideoWords(@Field("wd") String word);
    /**
     * 发布短视频前重新获取文件上传信息
     */
    @POST("wikiapp/second/getuploadmediainfo")
    Observable<BaseModel<UploadInfo>> getUploadmediainfo();
    /**
     * 发布短视频前重新获取文件上传信息
     */
    @POST("wikiapp/second/getUploadInfo")
    Observable<BaseModel<UploadInfo>> getIxvoNorInfo();
    /**
     * 短视频推荐列表
     */
    @POST("wikiapp/second/getlatestsecondlist")
    Observable<BaseModel<LatestVideoUploadList>> getLastVideoList();
    /**
     * 上传图片
     */
    @POST("api/wikiapp/uploadimage")
    Observable<BaseModel<ImageModel>> commonUpload(@Body MultipartBody file);
    /**
     * 提交短视频数据
     */
    @POST("wikiapp/second/editsecond")
    Observable<BaseModel<SubmitModel>> editSecond(@QueryMap Map<String, String> params);
    /**
     * 发布短视频前搜索推荐词条
     */
    @FormUrlEncoded
    @POST("/wikiapp/second/getlemmadisam")
    Observable<BaseModel<RecommendWordList>> searchMultiVideoWords(@Field("lemmaTitle") String title);
    /**
     * 点赞短视频
     */
    @FormUrlEncoded
    @POST("api/wikiapp/getbrowsehistory")
    Observable<BaseModel<SecondZanResult>> updateSecondVideoGood(@Field("secondId") long lemmaId, @Field("type") String type);
    /**
     * 增加百度视频播放数量
     */
    @FormUrlEncoded
    @POST("api/wikiapp/addviewnum")
    Observable<BaseModel<CommonResult>> addPlayNum(@Field("secondId") long lemmaId, @Field("mediaId") String mediaId);
    /**
     * 获取真实的播放地址
     */
    @FormUrlEncoded
    @POST("api/wikiapp/getplayurl")
    Observable<BaseModel<PlayModelList>> updatePlayUrl(@Field("mediaIds") String mediaId);
    /**
     * 首页词条列表
     */
    @FormUrlEncoded
    @POST("api/wikiapp/searchresult")
    Observable<BaseModel<SearchResultList>> homeSearchWords(@Field("wd") String word);
    /**
     * 分页获取短视频列表
     */
    @FormUrlEncoded
    @POST("wikiapp/second/second")
    Observable<BaseModel<SecondDetailList>> getHomeSecondList(@Field("secondId") long firstRank, @Field("lemmaId") long lastRank);
    /**
     * 一分钟视频列表
     */
    @FormUrlEncoded
    @POST("wikiapp/second/recommendlemmas")
    Observable<BaseModel<RecommendWordList>> recommendWord(@Field("num") long lastRank);
    /**
     * 词条回滚
     */
    @FormUrlEncoded
    @POST("wikiapp/second/rollbacksecond")
    Observable<BaseModel<RollBackSecondResult>> rollbackSecondList(@Field("secondId") long secondId);
    /**
     * 获取个人首页
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getuserhomepage")
    Observable<BaseModel<HomepageModel>> homepage(@Field("uk") String user_id, @Field("pn") int page);
    /**
     * 用户信息(用户页面获取后台数据)
     */
    @POST("wikiapp/user/getuserinfo")
    Observable<BaseModel<UserInfoModel>> userinfo();
    /**
     * 获取用户视频列表
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getusersecondlist")
    Observable<BaseModel<UserMyVideoList>> userSecondList(@Field("status") String status, @Field("pn") long page);
    /**
     * 查看发布短视频结果
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getusersecondinfo")
    Observable<BaseModel<UserMyVideoDetailModel>> userSecondInfo(@Field("secondId") long status);
    /**
     * 获取消息
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getusermsgstatus")
    Observable<BaseModel<MessageStatus>> userMessageStatus(@Field("pn") long ts);
    /**
     * 获取消息列表
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getusermsglist")
    Observable<BaseModel<UserMessageList>> userMessageList(@Field("pn") long page);
    /**
     * 获取消息详情
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getusermsginfo")
    Observable<BaseModel<UserMessageDetailModel>> userMessageDetail(@Field("mid") long uploadId);
    /**
     * 获取浏览历史
     */
    @FormUrlEncoded
    @POST("wikiapp/user/getbrowsehistory")
    Observable<BaseModel<BrowseHistoryList>> getBrowseHistory(@Field("pn") long page, @Field("ps") long page_size);
    /**
     * 删除消息列表
     */
    @FormUrlEncoded
    @POST("api/wikiapp/delmsg")
    Observable<BaseModel<UserMessageDelete>> deleteUserMessage(@Field("mid") long uploadId);

    /**
     * 上传浏览历史
     */
    @FormUrlEncoded
    @POST("api/wikiapp/pushbrowsehistory")
    Observable<BaseModel<BrowseHistoryResult>> pushBrowseHistory(@Field("records") String records);

    /**
     * 删除浏览历史
     */
    @FormUrlEncoded
    @POST("api/wikiapp/delbrowsehistory")
    Observable<BaseModel<BrowseHistoryResult>> delBrowseHistory(@Field("member") String records, @Field("all") int is_all);

    /**
     * 资讯收藏
     * @param type 类型
     * @param id id标识
     * @param url 资讯的url地址
     */
    @FormUrlEncoded
    @POST("api/wikiapp/addfavorite")
    Observable<BaseModel<FavoriteRequestResult>> addFavorite(@Field("type") int type, @Field("id") String id, @Field("url") String url);

    /**
     * 取消资讯收藏
     * @param type 类型
     * @param id id标识
     * @param url 资讯的url地址
     */
    @FormUrlEncoded
    @POST("api/wikiapp/delfavorite")
    Observable<BaseModel<FavoriteRequestResult>> delFavorite(@Field("type") int type, @Field("id") String id, @Field("url") String url);

    /**
     * 资讯收藏检测，是否已收藏
     * @param type 类型
     * @param id id标识
     * @param url 资讯的url地址
     */
    @FormUrlEncoded
    @POST("api/wikiapp/checkfavorite")
    Observable<BaseModel<FavoriteRequestResult>> checkFavorite(@Field("type") int type, @Field("id") String id, @Field("url") String url);

    /**
     * 资讯收藏列表获取
     * @param pn 页数
     * @param ps 每页记录数
     */
    @FormUrlEncoded
    @POST("/wikiapp/user/getfavorite")
    Observable<BaseModel<FavoriteList>> getFavorite(@Field("pn") long pn, @Field("ps") long ps);

    /**
     * 增加资讯收藏（用于将之前离线的数据同步到服务端）
     * @param params 离线资讯的json信息
     */
    @POST("api/wikiapp/pushfavoriteoldlemma")
    Call<BaseModel<CommonResult>> syncPushOldOfflineLemma(@Body FormBody params);

    /**
     * 获取资讯的收藏数据，用于feed中离线页面的转化
     */
    @POST("api/wikiapp/getdownloadlemma")
    Call<BaseModel<FavoriteList>> syncTransOldOfflineLemma(@Body FormBody params);

    /**
     * 搜索网络图片
     * @param resultUrl 用户
     * @param word 搜索词
     */
    @FormUrlEncoded
    @POST("api/wikiapp/searchimage")
    Observable<BaseModel<NetWorkImageList>> netWorkImage(@Field("user") String resultUrl, @Field("word") String word);

    /**
     * 分页搜索网络图片
     * @param resultUrl 用户
     * @param word 搜索词
     * @param pn 请求页数
     * @param ps 每页条数
     */
    @FormUrlEncoded
    @POST("api/wikiapp/searchimage")
    Observable<BaseModel<NetWorkImageList>> getNetWorkImage(@Field("user") String resultUrl, @Field("word") String word,
                                                    @Field("page") int pn, @Field("pageSize") int ps);

    /**
     * 校验签名
     * @param url 签名
     */
    @FormUrlEncoded
    @POST("api/wikiapp/checksignature")
    Observable<BaseModel<SignModel>> checkSignature(@Field("sign") String url);
}
