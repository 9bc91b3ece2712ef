/*
 * Retrofit turns each method into an HTTP call; paths have no leading slash, so they are resolved
 * under the base URL's path instead of replacing it. Each call returns an RxJava 1 Observable that
 * sends nothing until subscribed, then emits one ResponseParent and completes. Network failures
 * and non-2xx statuses arrive as onError, not as a ResponseParent.
 */
package unnamed;

import com.smile.dayvideo.networds.ResponseParent;
import com.smile.dayvideo.networds.requests.AlipayRequest;
import com.smile.dayvideo.networds.requests.CodeRequest;
import com.smile.dayvideo.networds.requests.FeedbackRequest;
import com.smile.dayvideo.networds.requests.IMIERequest;
import com.smile.dayvideo.networds.requests.LinkCodeRequest;
import com.smile.dayvideo.networds.requests.LoginRequest;
import com.smile.dayvideo.networds.requests.MineRequest;
import com.smile.dayvideo.networds.requests.NewsRequest;
import com.smile.dayvideo.networds.requests.PageRequest;
import com.smile.dayvideo.networds.requests.PayRequest;
import com.smile.dayvideo.networds.requests.ProductBeanRequest;
import com.smile.dayvideo.networds.requests.ReceiveBeanRequest;
import com.smile.dayvideo.networds.requests.ReceiveIngotRequest;
import com.smile.dayvideo.networds.requests.RecevieInviteRequest;
import com.smile.dayvideo.networds.requests.RecevieRequest;
import com.smile.dayvideo.networds.requests.ReflectRequest;
import com.smile.dayvideo.networds.requests.TokenRequest;
import com.smile.dayvideo.networds.requests.TurntableRequest;
import com.smile.dayvideo.networds.requests.VideoRequest;
import com.smile.dayvideo.networds.requests.VideoRoundRequest;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.AdKingResponse;
import com.smile.dayvideo.networds.responses.AdResponse;
import com.smile.dayvideo.networds.responses.AlipayResponse;
import com.smile.dayvideo.networds.responses.BeanRecordResponse;
import com.smile.dayvideo.networds.responses.BillCarouselResponse;
import com.smile.dayvideo.networds.responses.CashBeanResponse;
import com.smile.dayvideo.networds.responses.CashResponse;
import com.smile.dayvideo.networds.responses.CategoryResponse;
import com.smile.dayvideo.networds.responses.CloseWinResponse;
import com.smile.dayvideo.networds.responses.DaySigninRespose;
import com.smile.dayvideo.networds.responses.InfoResponse;
import com.smile.dayvideo.networds.responses.IngotRecordResponse;
import com.smile.dayvideo.networds.responses.IngotResponse;
import com.smile.dayvideo.networds.responses.IngotSettingResponse;
import com.smile.dayvideo.networds.responses.InviteFriendResponse;
import com.smile.dayvideo.networds.responses.InviteResponse;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.networds.responses.NavResponse;
import com.smile.dayvideo.networds.responses.NewGiftResponse;
import com.smile.dayvideo.networds.responses.NewsReponse;
import com.smile.dayvideo.networds.responses.OssInfoResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.ProductBeanResponse;
import com.smile.dayvideo.networds.responses.ProtocolResponse;
import com.smile.dayvideo.networds.responses.ReceiveBeanResponse;
import com.smile.dayvideo.networds.responses.RecordResponse;
import com.smile.dayvideo.networds.responses.RedBagResponse;
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.networds.responses.TaskResponse;
import com.smile.dayvideo.networds.responses.TaskSingleResponse;
import com.smile.dayvideo.networds.responses.TokenResponse;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;
import com.smile.dayvideo.networds.responses.TurntableResponse;
import com.smile.dayvideo.networds.responses.TurntableResultResponse;
import com.smile.dayvideo.networds.responses.UpdateBeanResponse;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.networds.responses.VideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.networds.responses.VideoRoundResponse;
import com.smile.dayvideo.networds.responses.WithdrawRecordResponse;
import com.smile.dayvideo.networds.responses.WithdrawSettingResponse;
import com.smile.dayvideo.networds.responses.WithdrawStatusResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The backend's calls, relative to the base URL. Each takes the headers of an ApiRequest last.
 */
public interface ApiService {

    /**
     * round/info is read by POST with an IMIERequest body rather than by GET; claiming goes
     * through submitVideoRound on round/claim.
     */
    @POST("round/info")
    Observable<ResponseParent<VideoRoundResponse>> getVideoRound(@Body IMIERequest request, @HeaderMap Map<String, String> headers);

    /**
     * Every params entry becomes a query parameter; a null key or value makes Retrofit throw, so
     * leave out empty filters instead of putting null.
     */
    @GET("video/feed")
    Observable<ResponseParent<List<VideoAdvReponse>>> getVideoAdvList(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * The data is a bare String, and the code itself never comes back.
     */
    @POST("sms/send")
    Observable<ResponseParent<String>> requestVerificationCode(@Body CodeRequest request, @HeaderMap Map<String, String> headers);

    @POST("feedback/add")
    Observable<ResponseParent<String>> submitFeedback(@Body FeedbackRequest request, @HeaderMap Map<String, String> headers);

    /**
     * login, loginGuest, loginByCode and loginWithToken all yield LoginResponse, so they share one
     * handling path.
     */
    @POST("user/login/mobile")
    Observable<ResponseParent<LoginResponse>> login(@Body LoginRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The id travels as an int query parameter.
     */
    @GET("nav/content")
    Observable<ResponseParent<List<NavContentResponse>>> getNavContent(@Query("id") int id, @HeaderMap Map<String, String> headers);

    // Toggles the user's collect of an own video.
    @POST("video/collect")
    Observable<ResponseParent<String>> getVideoDetail(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    @GET("video/categories")
    Observable<ResponseParent<List<CategoryResponse>>> getCategories(@HeaderMap Map<String, String> headers);

    // Videos related to the given video id.
    @GET("video/related")
    Observable<ResponseParent<List<VideoResponse>>> getVideoList(@Query("id") String id, @HeaderMap Map<String, String> headers);

    /**
     * The same MineRequest type serves user/avatar, user/name, user/sex and user/birthday; the
     * path alone picks which endpoint receives it.
     */
    @POST("user/avatar")
    Observable<ResponseParent<String>> updateAvatar(@Body MineRequest request, @HeaderMap Map<String, String> headers);

    @GET("user/info")
    Observable<ResponseParent<MineResponse>> getMineInfo(@HeaderMap Map<String, String> headers);

    @GET("nav/list")
    Observable<ResponseParent<List<NavResponse>>> getNavList(@HeaderMap Map<String, String> headers);

    /**
     * The body type is a response class, TokenResponse, reused as the request.
     */
    @POST("user/login/token")
    Observable<ResponseParent<LoginResponse>> loginWithToken(@Body TokenResponse request, @HeaderMap Map<String, String> headers);

    /**
     * Paging for the user's own videos is passed through params; PageResponse wraps the
     * VideoResponse items.
     */
    @GET("video/mine")
    Observable<ResponseParent<PageResponse<VideoResponse>>> getVideoPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * Returns the same LikeResponse items as collect/page (getLikedVideoPage), so one adapter can
     * show both lists.
     */
    @GET("like/page")
    Observable<ResponseParent<PageResponse<LikeResponse>>> getLikePage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET("withdraw/setting")
    Observable<ResponseParent<WithdrawSettingResponse>> getWithdrawSetting(@HeaderMap Map<String, String> headers);

    // Marks a message read; id "0" marks all.
    @POST("news/read")
    Observable<ResponseParent<String>> getNewsDetail(@Body NewsRequest request, @HeaderMap Map<String, String> headers);

    // Signs out: revokes the token.
    @POST("user/logout")
    Observable<ResponseParent<Boolean>> checkTokenValid(@Body TokenRequest request, @HeaderMap Map<String, String> headers);

    // Cancels (deletes) the account.
    @POST("user/cancel")
    Observable<ResponseParent<String>> getAppSettings(@HeaderMap Map<String, String> headers);

    @POST("video/state")
    Observable<ResponseParent<String>> updateVideoState(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The WeChat login posts an IMIERequest, the same body type as getVideoRound and bindClientId.
     */
    @POST("user/login/wechat")
    Observable<ResponseParent<LoginResponse>> loginByCode(@Body IMIERequest request, @HeaderMap Map<String, String> headers);

    /**
     * LoginRequest is also the body for login, getNewGift and both bind calls (user/wechat/bind
     * and user/mobile/bind).
     */
    @POST("user/login/visitor")
    Observable<ResponseParent<LoginResponse>> loginGuest(@Body LoginRequest request, @HeaderMap Map<String, String> headers);

    @GET("task/account")
    Observable<ResponseParent<TaskAcountResponse>> getTaskAccount(@HeaderMap Map<String, String> headers);

    @GET("task/list")
    Observable<ResponseParent<List<TaskResponse>>> getTaskList(@HeaderMap Map<String, String> headers);

    /**
     * task/type takes its selector in params and returns a single task, unlike task/list.
     */
    @GET("task/type")
    Observable<ResponseParent<TaskSingleResponse>> getTask(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET("task/redbag")
    Observable<ResponseParent<RedBagResponse>> getRedBag(@HeaderMap Map<String, String> headers);

    @GET("turntable/info")
    Observable<ResponseParent<TurntableResponse>> getTurntable(@HeaderMap Map<String, String> headers);

    /**
     * The result is read by GET here; the spin itself is the separate POST submitTurntable.
     */
    @GET("turntable/result")
    Observable<ResponseParent<TurntableResultResponse>> getTurntableResult(@HeaderMap Map<String, String> headers);

    // Likes or unlikes an own video (type 1 like, else cancel).
    @POST("video/like")
    Observable<ResponseParent<String>> submitVideoType(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    // The user's collected items.
    @GET("collect/page")
    Observable<ResponseParent<PageResponse<LikeResponse>>> getLikedVideoPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET("withdraw/carousel")
    Observable<ResponseParent<List<BillCarouselResponse>>> getBillCarousel(@HeaderMap Map<String, String> headers);

    /**
     * The id is a String query parameter, unlike the int id of nav/content.
     */
    @GET("share/info")
    Observable<ResponseParent<ShareResponse>> getShareInfo(@Query("id") String id, @HeaderMap Map<String, String> headers);

    // Binds a WeChat code to the user, or unbinds WeChat when given no code.
    @POST("user/wechat/bind")
    Observable<ResponseParent<String>> loginWithMobile(@Body LoginRequest request, @HeaderMap Map<String, String> headers);

    // Completes the task that carries this code.
    @POST("task/code")
    Observable<ResponseParent<Object>> submitLinkCode(@Body LinkCodeRequest request, @HeaderMap Map<String, String> headers);

    @GET("info/list")
    Observable<ResponseParent<List<InfoResponse>>> getInfoList(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @POST("user/name")
    Observable<ResponseParent<String>> updateNickname(@Body MineRequest request, @HeaderMap Map<String, String> headers);

    @POST("user/sex")
    Observable<ResponseParent<String>> updateSex(@Body MineRequest request, @HeaderMap Map<String, String> headers);

    /**
     * withdraw/status takes filters in params.
     */
    @GET("withdraw/status")
    Observable<ResponseParent<WithdrawStatusResponse>> getWithdrawStatus(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * A POST with no body: Retrofit sends an empty body, and only the headers identify the user.
     */
    @POST("tree/receive")
    Observable<ResponseParent<ReceiveBeanResponse>> receiveBean(@HeaderMap Map<String, String> headers);

    /**
     * A GET on alipay/auth; binding an auth code is a separate POST, submitAlipayAccount.
     */
    @GET("alipay/auth")
    Observable<ResponseParent<AlipayResponse>> getAlipayInfo(@HeaderMap Map<String, String> headers);

    @GET("invite/info")
    Observable<ResponseParent<InviteResponse>> getInviteInfo(@HeaderMap Map<String, String> headers);

    @GET("invite/share")
    Observable<ResponseParent<InviteFriendResponse>> getInviteFriends(@HeaderMap Map<String, String> headers);

    @POST("user/birthday")
    Observable<ResponseParent<String>> updateBirthday(@Body MineRequest request, @HeaderMap Map<String, String> headers);

    /**
     * gift/new posts a LoginRequest body and yields a NewGiftResponse.
     */
    @POST("gift/new")
    Observable<ResponseParent<NewGiftResponse>> getNewGift(@Body LoginRequest request, @HeaderMap Map<String, String> headers);

    // Deletes a message; a share report sends its share id here too.
    @POST("news/delete")
    Observable<ResponseParent<String>> submitNewsRead(@Body NewsRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The actual detail lookup: getVideoDetail, despite its name, posts to video/collect.
     */
    @GET("video/detail")
    Observable<ResponseParent<VideoResponse>> getVideoById(@Query("id") String id, @HeaderMap Map<String, String> headers);

    /**
     * code picks which protocol text comes back.
     */
    @GET("protocol")
    Observable<ResponseParent<ProtocolResponse>> getProtocol(@Query("code") String code, @HeaderMap Map<String, String> headers);

    // Reports play begin/end of a third-party content item.
    @POST("content/play")
    Observable<ResponseParent<String>> reportVideoUpload(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    // Records a click on an ad-task entry by its code.
    @GET("adking/click")
    Observable<ResponseParent<String>> checkVerifyCode(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * withdraw/records and withdraw/page (getWithdrawRecordPage) are separate paged lists with
     * different item types.
     */
    @GET("withdraw/records")
    Observable<ResponseParent<PageResponse<RecordResponse>>> getRecordPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    // Activates a bean multiplier of the given type.
    @POST("tree/upgrade")
    Observable<ResponseParent<UpdateBeanResponse>> buyProductBean(@Body ProductBeanRequest request, @HeaderMap Map<String, String> headers);

    @GET("ingot/records")
    Observable<ResponseParent<PageResponse<IngotRecordResponse>>> getIngotRecordPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    // Likes or unlikes a third-party content item.
    @POST("content/like")
    Observable<ResponseParent<String>> publishVideo(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    /**
     * slot is a plain string code, of the kind AdSlots holds.
     */
    @GET("ad/list")
    Observable<ResponseParent<List<AdResponse>>> getAdList(@Query("slot") String slot, @HeaderMap Map<String, String> headers);

    // Activates a speed-up of the given type.
    @POST("tree/speedup")
    Observable<ResponseParent<UpdateBeanResponse>> exchangeProductBean(@Body ProductBeanRequest request, @HeaderMap Map<String, String> headers);

    @GET("ingot/setting")
    Observable<ResponseParent<IngotSettingResponse>> getIngotSetting(@HeaderMap Map<String, String> headers);

    /**
     * Reading and deleting messages go through getNewsDetail (news/read) and submitNewsRead
     * (news/delete).
     */
    @GET("news/page")
    Observable<ResponseParent<PageResponse<NewsReponse>>> getNewsPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @GET("oss/token")
    Observable<ResponseParent<OssInfoResponse>> getOssInfo(@HeaderMap Map<String, String> headers);

    @GET("version")
    Observable<ResponseParent<VersionResponse>> getVersion(@HeaderMap Map<String, String> headers);

    @GET("tree/info")
    Observable<ResponseParent<TreeBeanResponse>> getTreeBean(@HeaderMap Map<String, String> headers);

    /**
     * Clicks on these entries are recorded through checkVerifyCode on adking/click.
     */
    @GET("adking/list")
    Observable<ResponseParent<List<AdKingResponse>>> getAdKingList(@HeaderMap Map<String, String> headers);

    // Starts auto-collect of the bean tree.
    @POST("tree/auto")
    Observable<ResponseParent<UpdateBeanResponse>> getUpdateBean(@HeaderMap Map<String, String> headers);

    // Collects or uncollects a third-party content item.
    @POST("content/collect")
    Observable<ResponseParent<String>> uploadVideo(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    @GET("cash/records")
    Observable<ResponseParent<PageResponse<CashResponse>>> getCashPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    // Deletes one of the user's own videos.
    @POST("video/delete")
    Observable<ResponseParent<String>> getVideoSource(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The view is recorded with a VideoRequest body, and the data is a bare String.
     */
    @POST("video/watch")
    Observable<ResponseParent<String>> reportVideoWatch(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    /**
     * withdraw/apply and ingot/withdraw (confirmWithdraw) both post a WithDrawRequest to different
     * endpoints.
     */
    @POST("withdraw/apply")
    Observable<ResponseParent<String>> applyWithdraw(@Body WithDrawRequest request, @HeaderMap Map<String, String> headers);

    @POST("round/claim")
    Observable<ResponseParent<String>> submitVideoRound(@Body VideoRoundRequest request, @HeaderMap Map<String, String> headers);

    @POST("video/publish")
    Observable<ResponseParent<String>> submitVideo(@Body VideoRequest request, @HeaderMap Map<String, String> headers);

    /**
     * push/bind sends an IMIERequest body, the same type the WeChat login uses.
     */
    @POST("push/bind")
    Observable<ResponseParent<String>> bindClientId(@Body IMIERequest request, @HeaderMap Map<String, String> headers);

    // Signs in for today and returns the calendar.
    @POST("sign/today")
    Observable<ResponseParent<DaySigninRespose>> getDaySignin(@HeaderMap Map<String, String> headers);

    @GET("bean/cash/records")
    Observable<ResponseParent<PageResponse<CashBeanResponse>>> getCashBeanPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);

    @POST("video/report")
    Observable<ResponseParent<String>> submitReflect(@Body ReflectRequest request, @HeaderMap Map<String, String> headers);

    // Binds a mobile number to the user after an SMS code check.
    @POST("user/mobile/bind")
    Observable<ResponseParent<String>> loginWithPassword(@Body LoginRequest request, @HeaderMap Map<String, String> headers);

    /**
     * Receiving a task posts a RecevieRequest and gets a TaskReceviceResponse back.
     */
    @POST("task/receive")
    Observable<ResponseParent<TaskReceviceResponse>> receiveTask(@Body RecevieRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The spin answers only a String; the full result comes from getTurntableResult.
     */
    @POST("turntable/spin")
    Observable<ResponseParent<String>> submitTurntable(@Body TurntableRequest request, @HeaderMap Map<String, String> headers);

    // Draws a coupon.
    @POST("coupon/draw")
    Observable<ResponseParent<String>> getAppConfig(@HeaderMap Map<String, String> headers);

    // Binds Alipay with an auth code.
    @POST("user/alipay/bind")
    Observable<ResponseParent<String>> submitAlipayAccount(@Body AlipayRequest request, @HeaderMap Map<String, String> headers);

    /**
     * Unlike the other paged lists, bean/records takes its paging as a PageRequest body on a POST,
     * not as query params.
     */
    @POST("bean/records")
    Observable<ResponseParent<PageResponse<BeanRecordResponse>>> getBeanRecordPage(@Body PageRequest request, @HeaderMap Map<String, String> headers);

    /**
     * Here the map is the body, serialized by the converter as one object of its entries;
     * getVideoAdvList puts a similar map in the query instead.
     */
    @POST("video/short")
    Observable<ResponseParent<List<VideoAdvReponse>>> getVideoAdvByType(@Body Map<String, String> params, @HeaderMap Map<String, String> headers);

    /**
     * ProductBeanRequest is also the body for tree/upgrade (buyProductBean) and tree/speedup
     * (exchangeProductBean).
     */
    @POST("bean/shop")
    Observable<ResponseParent<ProductBeanResponse>> getProductBean(@Body ProductBeanRequest request, @HeaderMap Map<String, String> headers);

    /**
     * tree/collect posts a ReceiveBeanRequest, while tree/receive (receiveBean) sends no body at
     * all.
     */
    @POST("tree/collect")
    Observable<ResponseParent<String>> receiveBeans(@Body ReceiveBeanRequest request, @HeaderMap Map<String, String> headers);

    @POST("invite/receive")
    Observable<ResponseParent<String>> receiveInvite(@Body RecevieInviteRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The order comes back as a bare String rather than a typed object.
     */
    @POST("pay/order")
    Observable<ResponseParent<String>> createPayOrder(@Body PayRequest request, @HeaderMap Map<String, String> headers);

    @POST("ingot/receive")
    Observable<ResponseParent<IngotResponse>> receiveIngot(@Body ReceiveIngotRequest request, @HeaderMap Map<String, String> headers);

    /**
     * The body type is CloseWinResponse, a response class reused as the request.
     */
    @POST("log/closewin")
    Observable<ResponseParent<String>> reportCloseWin(@Body CloseWinResponse request, @HeaderMap Map<String, String> headers);

    @POST("ingot/withdraw")
    Observable<ResponseParent<String>> confirmWithdraw(@Body WithDrawRequest request, @HeaderMap Map<String, String> headers);

    /**
     * Paging for withdraw/page is passed in params, as in the other GET page calls.
     */
    @GET("withdraw/page")
    Observable<ResponseParent<PageResponse<WithdrawRecordResponse>>> getWithdrawRecordPage(@QueryMap Map<String, String> params, @HeaderMap Map<String, String> headers);
}
