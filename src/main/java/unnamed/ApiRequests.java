/*
 * Wraps each server endpoint of ApiClient.getService() in a static helper that builds a request
 * body, attaches headers and reports the outcome to a ResultCallback. Each helper wraps the
 * callback with ResponseSubscriber.toSubscriber and reads the saved token from SecurePreferences
 * under PrefKeys.TOKEN, using an empty string when none is stored. It then builds an ApiRequest
 * from the token and the body, and passes getHeaders() to the service call. The resulting
 * Observable runs on the RxJava io scheduler and is observed on the Android main thread, so the
 * callback arrives on the UI thread. The class keeps no fields; the only shared state is the
 * stored token, which is read again on every call.
 */
package unnamed;

import android.text.TextUtils;

import com.smile.dayvideo.networds.ApiClient;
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
import com.smile.dayvideo.networds.responses.GoodsNameResponse;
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
import com.smile.dayvideo.utils.SecurePreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Only static methods and no fields, so calls do not affect each other. The Subscription returned
 * by subscribe is discarded in every method, so a request started here cannot be cancelled through
 * this class.
 */
public class ApiRequests {
    /**
     * Asks for the current video round, sending an IMIERequest on which no setter is called, so
     * its fields keep their constructor values.
     */
    public static void fetchVideoRound(final ResultCallback<VideoRoundResponse> resultCallback) {
        // The raw Subscriber returned by toSubscriber is the only link between the Rx chain and
        // resultCallback; the callback hears about the request only through it.
        Subscriber subscriber=new ResponseSubscriber<VideoRoundResponse>().toSubscriber(resultCallback);
        // The token is read synchronously on the calling thread before the chain is built. When
        // nothing is stored, the "" default is used and the call still goes out with whatever
        // headers ApiRequest derives from an empty token.
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        IMIERequest request=new IMIERequest();
        ApiRequest<IMIERequest>apiRequest=new ApiRequest<>(token,request);
        // unsubscribeOn(Schedulers.io()) keeps teardown off the main thread as well. The same
        // three scheduler operators end every call below, so moving or dropping observeOn would
        // make callbacks run on a background thread.
        ApiClient.getService().getVideoRound(request,apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads one page of video ads. The page size comes from Dimens.VIDEO_ADV_PAGE_SIZE, not from
     * the caller, while the other paged calls in this class use Dimens.PAGE_SIZE.
     */
    public static void fetchVideoAdvList(int page, int type, String categoryId, final ResultCallback<List<VideoAdvReponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<List<VideoAdvReponse>>().toSubscriber(resultCallback);
        Map<String,String> params=new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so either leaves categoryId out of the
        // map instead of sending an empty value. For example, "7" adds categoryId=7 and null adds
        // nothing.
        if(!TextUtils.isEmpty(categoryId)){
            params.put("categoryId",categoryId);
        }
        // The map holds only strings, so the ints are converted with String.valueOf: type 2 and
        // page 1 become "2" and "1". No range check is made, so zero or negative values are sent
        // as given.
        params.put("type",String.valueOf(type));
        params.put("page",String.valueOf(page));
        params.put("size",String.valueOf(Dimens.VIDEO_ADV_PAGE_SIZE));
        String  token= SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        ApiRequest<Map<String,String>>apiRequest=new ApiRequest<>(token,params);
        // One map serves as both the query given to the service and the body given to ApiRequest,
        // so getHeaders sees exactly the entries that are sent.
        ApiClient.getService().getVideoAdvList(params,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Requests a verification code for mobile, with content passed into the CodeRequest. No stored
     * token is read and ApiRequest gets "", so this call does not depend on a logged-in session.
     */
    public static void requestVerificationCode(String mobile, String content, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        CodeRequest request = new CodeRequest(mobile,content);
        ApiRequest<CodeRequest> apiRequest = new ApiRequest<>("", request);
        ApiClient.getService().requestVerificationCode(request,apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends feedback: the title parameter goes into the request's name field and content into its
     * content field.
     */
    public static void submitFeedback(String title, String content, final ResultCallback<String> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        FeedbackRequest request=new FeedbackRequest();
        // The name setter carries the title; renaming either side without the other changes what
        // the server receives.
        request.setName(title);
        request.setContent(content);
        ApiRequest<FeedbackRequest>apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().submitFeedback(request,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Logs in with a user name and password. Like the other calls that start a session, it passes
     * "" as the token instead of the stored one.
     */
    public static void login(String userName, String pass, final ResultCallback<LoginResponse> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<LoginResponse>().toSubscriber(resultCallback);
        LoginRequest loginRequest=new LoginRequest(userName,pass);
        // With the empty token, ApiRequest never sees a token left over from an earlier session
        // during this login.
        ApiRequest<LoginRequest>apiRequest=new ApiRequest<>("",loginRequest);
        ApiClient.getService().login(loginRequest,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches the contents of one navigation category. The empty raw Map only feeds ApiRequest;
     * the service call itself gets categoryId and the headers, and no token is read.
     */
    public static void fetchNavContent(int categoryId,final ResultCallback<List<NavContentResponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<List<NavContentResponse>>().toSubscriber(resultCallback);
        Map param=new HashMap();
        ApiRequest<Map>apiRequest=new ApiRequest<>("",param);
        // categoryId is an int here, while fetchVideoList takes a String for the same kind of
        // value.
        ApiClient.getService().getNavContent(categoryId,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches a video's detail as a raw String result. The id travels inside a VideoRequest body,
     * not as a path or query value.
     */
    public static void fetchVideoDetail(String videoId,final ResultCallback<String> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        VideoRequest videoRequest=new VideoRequest();
        videoRequest.setId(videoId);
        ApiRequest<VideoRequest>apiRequest=new ApiRequest<>(token,videoRequest);
        ApiClient.getService().getVideoDetail(videoRequest,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches the category list with the stored token. The empty map exists only so ApiRequest has
     * a body; the service call takes just the headers.
     */
    public static void fetchCategories(final ResultCallback<List<CategoryResponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<List<CategoryResponse>>().toSubscriber(resultCallback);
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        Map<String,String>param=new HashMap<>();
        ApiRequest<Map<String,String>>apiRequest=new ApiRequest<>(token,param);
        ApiClient.getService().getCategories(apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Fetches the videos for categoryId, which is passed straight to the service call. The empty
     * map again only feeds ApiRequest.
     */
    public static void fetchVideoList(String categoryId, final ResultCallback<List<VideoResponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<List<VideoResponse>>().toSubscriber(resultCallback);
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        Map<String,String>param=new HashMap<>();
        ApiRequest<Map<String,String>>apiRequest=new ApiRequest<>(token,param);
        ApiClient.getService().getVideoList(categoryId,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Updates the avatar by sending url in a new MineRequest whose other fields keep their
     * constructor values. updateNickname, updateSex and updateBirthday follow the same pattern,
     * each setting one field.
     */
    public static void updateAvatar(String url, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        MineRequest updateMine = new MineRequest();
        updateMine.setAvatar(url);
        ApiRequest<MineRequest> apiRequest = new ApiRequest<>(token, updateMine);
        ApiClient.getService().updateAvatar(updateMine, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the signed-in user's profile. The service call takes only headers, so the stored token
     * is the only user-specific input.
     */
    public static void fetchMineInfo(final ResultCallback<MineResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<MineResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getMineInfo(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the navigation list with an empty token and an empty map body, so it does not depend
     * on a stored session.
     */
    public static void fetchNavList(final ResultCallback<List<NavResponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<List<NavResponse>>().toSubscriber(resultCallback);
        Map<String,String>param=new HashMap<>();
        ApiRequest<Map<String,String>>apiRequest=new ApiRequest<>("",param);
        ApiClient.getService().getNavList(apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Exchanges an access token obtained elsewhere for a LoginResponse. ApiRequest gets "" instead
     * of the stored token.
     */
    public static void loginWithToken(String tokenId, final ResultCallback<LoginResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<LoginResponse>().toSubscriber(resultCallback);
        // A TokenResponse object serves as the request body; only its access token is set, to
        // tokenId, before it is sent.
        TokenResponse request = new TokenResponse();
        request.setAccessToken(tokenId);
        ApiRequest<TokenResponse> apiRequest = new ApiRequest<>("", request);
        ApiClient.getService().loginWithToken(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads one page of the video feed. For example, page 2 sends page=2 and size set to
     * Dimens.PAGE_SIZE in text form; the caller controls only the page number.
     */
    public static void fetchVideoPage(final int page, final ResultCallback<PageResponse<VideoResponse>> resultCallback){
        Subscriber subscriber=new ResponseSubscriber<PageResponse<VideoResponse>>().toSubscriber(resultCallback);
        Map<String,String>param=new HashMap<>();
        // The page is sent as given with no check, so the numbering base the server expects is not
        // enforced here.
        param.put("page",String.valueOf(page));
        param.put("size",String.valueOf(Dimens.PAGE_SIZE));
        String token=SecurePreferences.getInstance().getString(PrefKeys.TOKEN,"");
        ApiRequest<Map<String,String>>apiRequest=new ApiRequest<>(token,param);
        ApiClient.getService().getVideoPage(param,apiRequest.getHeaders()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Loads a page of like records through getLikePage. fetchLikedVideoPage builds the same map
     * but calls getLikedVideoPage, so the two differ only in the endpoint.
     */
    public static void fetchLikePage(final int page, final ResultCallback<PageResponse<LikeResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<LikeResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getLikePage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the withdrawal settings; only the headers built from the stored token reach the
     * service.
     */
    public static void fetchWithdrawSetting(final ResultCallback<WithdrawSettingResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<WithdrawSettingResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getWithdrawSetting(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches a news item's detail as a String, with newsId wrapped in a NewsRequest body.
     */
    public static void fetchNewsDetail(String newsId, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>()
                .toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        NewsRequest newsRequest = new NewsRequest();
        newsRequest.setId(newsId);
        ApiRequest<NewsRequest> apiRequest = new ApiRequest<>(token, newsRequest);
        ApiClient.getService().getNewsDetail(newsRequest, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Asks the server whether the stored token is still valid and delivers a Boolean. The token is
     * used twice: as the access token in the TokenRequest body and as ApiRequest's token. With no
     * token stored, both are "".
     */
    public static void checkTokenValid(final ResultCallback<Boolean> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<Boolean>()
                .toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        TokenRequest request = new TokenRequest();
        // Body and headers use the same freshly read string, so a token saved after login shows up
        // in both on the next call.
        request.setAccessToken(token);
        ApiRequest<TokenRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().checkTokenValid(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fetches app settings as a String. It uses the one-argument ApiRequest constructor, so no
     * body object exists. The header-only calls fetchTaskAccount, fetchRedBag and fetchAppConfig
     * have the same form.
     */
    public static void fetchAppSettings(final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // The type argument String only satisfies ApiRequest's generic parameter; nothing of that
        // type is passed.
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getAppSettings(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a state update for the video with the given id, in a VideoRequest that has only the id
     * set.
     */
    public static void updateVideoState(String id, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        VideoRequest request = new VideoRequest();
        request.setId(id);
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().updateVideoState(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Logs in by code. imieCode becomes the IMIERequest's code, and the stored token is not used.
     */
    public static void loginByCode(String imieCode, final ResultCallback<LoginResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<LoginResponse>().toSubscriber(resultCallback);
        IMIERequest request = new IMIERequest();
        // Only the code is set here; fetchVideoRound sends the same request type with nothing set,
        // and bindClientId sets only the client id.
        request.setCode(imieCode);
        ApiRequest<IMIERequest> apiRequest = new ApiRequest<>("", request);
        ApiClient.getService().loginByCode(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Starts a guest login with a LoginRequest from the no-argument constructor and an empty
     * token.
     */
    public static void loginGuest(final ResultCallback<LoginResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<LoginResponse>().toSubscriber(resultCallback);
        // Same empty LoginRequest shape as fetchNewGift, but this call sends no stored token while
        // fetchNewGift does.
        LoginRequest request = new LoginRequest();
        ApiRequest<LoginRequest> apiRequest = new ApiRequest<>("", request);
        ApiClient.getService().loginGuest(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Loads the task account figures with a header-only request built from the stored token.
     */
    public static void fetchTaskAccount(final ResultCallback<TaskAcountResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<TaskAcountResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getTaskAccount(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the full task list with a header-only request built from the stored token.
     */
    public static void fetchTaskList(final ResultCallback<List<TaskResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<TaskResponse>>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getTaskList(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * One task of a kind (TaskType value) with the user's state in it.
     */
    public static void getTask(int type, int status, final ResultCallback<TaskSingleResponse> resultCallback) {
        // The map is used both as the query given to getTask and as the body given to ApiRequest,
        // as in the other map-based calls.
        Subscriber subscriber = new ResponseSubscriber<TaskSingleResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        // type and status are sent as text under the keys "type" and "status". For example, type 3
        // and status 0 give type=3 and status=0; neither value is checked here.
        params.put("type", String.valueOf(type));
        params.put("status", String.valueOf(status));
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getTask(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads red bag data with a header-only request.
     */
    public static void fetchRedBag(final ResultCallback<RedBagResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<RedBagResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getRedBag(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads turntable data; the empty map only feeds ApiRequest, and the service call takes just
     * the headers.
     */
    public static void fetchTurntable(final ResultCallback<TurntableResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<TurntableResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getTurntable(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the turntable result with the one-argument ApiRequest; submitTurntable is the call
     * that sends a number of spins.
     */
    public static void fetchTurntableResult(final ResultCallback<TurntableResultResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<TurntableResultResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getTurntableResult(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a type for the given video, with id and type in one VideoRequest body.
     */
    public static void submitVideoType(String videoId, int type, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        VideoRequest request = new VideoRequest();
        request.setId(videoId);
        // Unlike reportVideoWatch, this passes the server's String result back through
        // resultCallback.
        request.setType(type);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().submitVideoType(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same map and page-size rule as fetchLikePage; only the service method differs.
     */
    public static void fetchLikedVideoPage(final int page, ResultCallback<PageResponse<LikeResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<LikeResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getLikedVideoPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the bill carousel list without reading the stored token.
     */
    public static void fetchBillCarousel(final ResultCallback<List<BillCarouselResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<BillCarouselResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        // The empty token and empty map still go through ApiRequest, so these headers come from
        // the same getHeaders path as authenticated calls.
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>("", params);
        ApiClient.getService().getBillCarousel(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads share info for id, which is passed straight to the service call; the empty map only
     * feeds ApiRequest.
     */
    public static void fetchShareInfo(String id, final ResultCallback<ShareResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<ShareResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getShareInfo(id, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Starts a mobile login with LoginRequest(mobile) and delivers a String result.
     */
    public static void loginWithMobile(String mobile, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // Unlike login and loginByCode, the stored token is given to ApiRequest here, so any
        // session already held on the device takes part in header building.
        LoginRequest request = new LoginRequest(mobile);
        ApiRequest<LoginRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().loginWithMobile(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Submits a link code. The result is typed as Object, so the callback receives whatever the
     * subscriber yields without a specific type.
     */
    public static void submitLinkCode(String code, final ResultCallback<Object> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<Object>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        LinkCodeRequest request = new LinkCodeRequest();
        request.setCode(code);
        ApiRequest<LinkCodeRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().submitLinkCode(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Loads an info list for one numeric kind.
     */
    public static void fetchInfoList(int type, final ResultCallback<List<InfoResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<InfoResponse>>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        // The int parameter named type is sent under the key "id". For example, type 4 produces
        // id=4 and no "type" entry.
        params.put("id", String.valueOf(type));
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<Map<String, String>>(token, params);
        ApiClient.getService().getInfoList(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Updates the nickname by setting only name on a new MineRequest.
     */
    public static void updateNickname(String name, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        MineRequest updateMine = new MineRequest();
        updateMine.setName(name);
        ApiRequest<MineRequest> apiRequest = new ApiRequest<>(token, updateMine);
        ApiClient.getService().updateNickname(updateMine, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Updates sex by setting only the int sex field; the value is passed through without a range
     * check.
     */
    public static void updateSex(int sex, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        MineRequest updateMine = new MineRequest();
        updateMine.setSex(sex);
        ApiRequest<MineRequest> apiRequest = new ApiRequest<>(token, updateMine);
        ApiClient.getService().updateSex(updateMine, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Checks the status of one withdrawal order.
     */
    public static void fetchWithdrawStatus(String id, final ResultCallback<WithdrawStatusResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<WithdrawStatusResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        // The id parameter is sent under the key "orderNo". HashMap accepts a null value, so a
        // null id is put into the map unchanged.
        params.put("orderNo", id);
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getWithdrawStatus(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Claims beans with a header-only request; receiveBeans is the variant that sends specific
     * ids.
     */
    public static void receiveBean(final ResultCallback<ReceiveBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<ReceiveBeanResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().receiveBean(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the account's Alipay info with a header-only request.
     */
    public static void fetchAlipayInfo(final ResultCallback<AlipayResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<AlipayResponse>()
                .toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getAlipayInfo(apiRequest.getHeaders())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Loads invite info with a header-only request.
     */
    public static void fetchInviteInfo(final ResultCallback<InviteResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<InviteResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getInviteInfo(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads invited-friend data; the empty map only feeds ApiRequest.
     */
    public static void fetchInviteFriends(final ResultCallback<InviteFriendResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<InviteFriendResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getInviteFriends(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Updates the birthday string as given; no date format is checked here.
     */
    public static void updateBirthday(String birthday, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        MineRequest updateMine = new MineRequest();
        updateMine.setBirthday(birthday);
        ApiRequest<MineRequest> apiRequest = new ApiRequest<>(token, updateMine);
        ApiClient.getService().updateBirthday(updateMine, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads new-user gift data, sending an empty LoginRequest body together with the stored token.
     */
    public static void fetchNewGift(final ResultCallback<NewGiftResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<NewGiftResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        LoginRequest request = new LoginRequest();
        ApiRequest<LoginRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().getNewGift(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reports that a news item was read; the video_id argument becomes the NewsRequest id.
     */
    public static void submitNewsRead(String video_id, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        NewsRequest updateMine = new NewsRequest();
        updateMine.setId(video_id);
        ApiRequest<NewsRequest> apiRequest = new ApiRequest<>(token, updateMine);
        ApiClient.getService().submitNewsRead(updateMine, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads one video by id, which is passed straight to the service call.
     */
    public static void fetchVideoById(String id, final ResultCallback<VideoResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<VideoResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getVideoById(id, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a protocol document by id without reading the stored token.
     */
    public static void fetchProtocol(String id, final ResultCallback<ProtocolResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<ProtocolResponse>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>("", params);
        ApiClient.getService().getProtocol(id, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reports an uploaded video without a callback parameter, so the caller cannot observe the
     * outcome.
     */
    public static void reportVideoUpload(String videoId, int type, String name, Long duration) {
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // Both methods of this anonymous ResultCallback are empty, so success and failure are
        // dropped; the call is made only for its effect on the server.
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(new ResultCallback<String>() {
            @Override
            public void success(String code, String content) {
            }

            @Override
            public void failed(String code, String content) {
            }
        });
        VideoRequest request = new VideoRequest();
        request.setId(videoId);
        request.setType(type);
        // duration is a Long, so String.valueOf resolves to the Object overload: 30000L becomes
        // "30000", and a null duration becomes the text "null".
        request.setDuration(String.valueOf(duration));
        request.setContentType(name);
        // The channel is fixed at 1, as in publishVideo and uploadVideo, and name is sent as the
        // content type.
        request.setChannel(1);
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().reportVideoUpload(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends code under the key "code" with the stored token and returns the server's String
     * result.
     */
    public static void checkVerifyCode(String code, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().checkVerifyCode(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of records with Dimens.PAGE_SIZE per page.
     */
    public static void fetchRecordPage(final int page, ResultCallback<PageResponse<RecordResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<RecordResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        // Size is put before page, but HashMap keeps no insertion order, so this sets no order for
        // the pairs.
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        params.put("page", String.valueOf(page));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getRecordPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Buys the product with productId. buyProductBean and exchangeProductBean build the same
     * ProductBeanRequest and differ only in the service method.
     */
    public static void buyProductBean(final int productId, final ResultCallback<UpdateBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<UpdateBeanResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ProductBeanRequest request = new ProductBeanRequest(productId);
        ApiRequest<ProductBeanRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().buyProductBean(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Loads a page of ingot records with Dimens.PAGE_SIZE per page; page is sent unchecked.
     */
    public static void fetchIngotRecordPage(final int page, final ResultCallback<PageResponse<IngotRecordResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<IngotRecordResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        params.put("page", String.valueOf(page));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getIngotRecordPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Builds a VideoRequest from the publish arguments and sends it through publishVideo.
     */
    public static void publishVideo(String videoPath, int categoryId, String contentType, String duration, String title, String publicLog, List<String> imgs, final ResultCallback<String> resultCallback) {
        VideoRequest publish = new VideoRequest();
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        publish.setId(videoPath);
        publish.setType(categoryId);
        publish.setContentType(contentType);
        publish.setDuration(duration);
        // The mapping is positional, not by name: videoPath becomes the id, categoryId the type,
        // title the author name and publicLog the title, with channel 1 and imgs as the cover
        // list.
        publish.setAuthorName(title);
        publish.setTitle(publicLog);
        publish.setChannel(1);
        publish.setCoverList(imgs);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, publish);
        ApiClient.getService().publishVideo(publish, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Loads ads of the given type string, which is passed straight to the service; no token is
     * read.
     */
    public static void fetchAdList(String type, final ResultCallback<List<AdResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<AdResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>("", params);
        ApiClient.getService().getAdList(type, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Exchanges for the product with productId using the stored token; the body matches
     * buyProductBean.
     */
    public static void exchangeProductBean(final int productId, final ResultCallback<UpdateBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<UpdateBeanResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ProductBeanRequest request = new ProductBeanRequest(productId);
        ApiRequest<ProductBeanRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().exchangeProductBean(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads ingot settings; the empty map only feeds ApiRequest.
     */
    public static void fetchIngotSetting(final ResultCallback<IngotSettingResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<IngotSettingResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getIngotSetting(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of news items. The page is sent as given and the size comes from
     * Dimens.PAGE_SIZE.
     */
    public static void fetchNewsPage(final int page, final ResultCallback<PageResponse<NewsReponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<NewsReponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getNewsPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Loads OssInfoResponse data with an empty token, so it does not depend on a stored session.
     */
    public static void fetchOssInfo(final ResultCallback<OssInfoResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<OssInfoResponse>().toSubscriber(resultCallback);
        Map<String,String> params=new HashMap<>();
        ApiRequest<Map<String,String>> apiRequest = new ApiRequest<>("",params);
        ApiClient.getService().getOssInfo(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads version info with an empty token and an empty map body, independent of any stored
     * session.
     */
    public static void fetchVersion(final ResultCallback<VersionResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<VersionResponse>().toSubscriber(resultCallback);
        Map<String,String> params=new HashMap<>();
        ApiRequest<Map<String,String>> apiRequest = new ApiRequest<>("",params);
        ApiClient.getService().getVersion(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads TreeBeanResponse data with the stored token; the empty map only feeds ApiRequest.
     */
    public static void fetchTreeBean(final ResultCallback<TreeBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<TreeBeanResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getTreeBean(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the AdKingResponse list with the stored token; the empty map only feeds ApiRequest.
     */
    public static void fetchAdKingList(final ResultCallback<List<AdKingResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<AdKingResponse>>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        Map<String, String> params = new HashMap<>();
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getAdKingList(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads UpdateBeanResponse data with a header-only request.
     */
    public static void fetchUpdateBean(final ResultCallback<UpdateBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<UpdateBeanResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getUpdateBean(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Fills the VideoRequest field for field as publishVideo does and differs only in calling
     * uploadVideo. Changing the mapping in one method but not the other makes the two endpoints
     * receive different shapes.
     */
    public static void uploadVideo(String videoPath, int categoryId, String contentType, String duration, String title, String publicLog, List<String> imgs, final ResultCallback<String> resultCallback) {
        VideoRequest publish = new VideoRequest();
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        publish.setId(videoPath);
        publish.setType(categoryId);
        publish.setContentType(contentType);
        publish.setDuration(duration);
        publish.setAuthorName(title);
        publish.setTitle(publicLog);
        publish.setChannel(1);
        publish.setCoverList(imgs);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, publish);
        ApiClient.getService().uploadVideo(publish, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Loads a page of cash records with Dimens.PAGE_SIZE per page.
     */
    public static void fetchCashPage(final int page, final ResultCallback<PageResponse<CashResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<CashResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        params.put("page", String.valueOf(page));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getCashPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Fetches the source for video id as a String, sent in a VideoRequest body.
     */
    public static void fetchVideoSource(String id, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        VideoRequest request = new VideoRequest();
        request.setId(id);
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().getVideoSource(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reports a watch of video id with the given type. There is no callback parameter, so the
     * caller gets no signal of success or failure.
     */
    public static void reportVideoWatch(String id, int type) {
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // The anonymous callback sits in a static method, so it holds no enclosing instance, and
        // nothing of the caller is kept alive while the request runs.
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(new ResultCallback<String>() {
            @Override
            public void success(String code, String content) {
            }

            @Override
            public void failed(String code, String content) {

            }
        });
        VideoRequest videoRequest = new VideoRequest();
        videoRequest.setId(id);
        videoRequest.setType(type);
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, videoRequest);
        ApiClient.getService().reportVideoWatch(videoRequest, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Applies for a withdrawal with a WithDrawRequest that the caller fills in and sends
     * unchanged.
     */
    public static void applyWithdraw(WithDrawRequest withDrawRequest, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<WithDrawRequest> apiRequest = new ApiRequest<>(token, withDrawRequest);
        ApiClient.getService().applyWithdraw(withDrawRequest, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends round progress: totalCount goes into number and currentCount into currentNumber. For
     * example, 10 and 3 send number 10 and currentNumber 3; nothing here checks that current stays
     * at or below total.
     */
    public static void submitVideoRound(int totalCount, int currentCount, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        VideoRoundRequest request = new VideoRoundRequest();
        request.setNumber(totalCount);
        request.setCurrentNumber(currentCount);
        ApiRequest<VideoRoundRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().submitVideoRound(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Sends a caller-built VideoRequest unchanged, with the stored token.
     */
    public static void submitVideo(VideoRequest videoRequest, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<VideoRequest> apiRequest = new ApiRequest<>(token, videoRequest);
        ApiClient.getService().submitVideo(videoRequest, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Registers clientId with the server. Like reportVideoWatch, it ignores the outcome through an
     * empty callback.
     */
    public static void bindClientId(String clientId) {
        // The callback has no body in either method, so a failed registration leaves no trace
        // here.
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(new ResultCallback<String>() {
            @Override
            public void success(String code, String content) {

            }

            @Override
            public void failed(String code, String content) {

            }
        });
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        IMIERequest cmdRequest = new IMIERequest();
        cmdRequest.setClientId(clientId);
        ApiRequest<IMIERequest> apiRequest = new ApiRequest<>(token, cmdRequest);
        ApiClient.getService().bindClientId(cmdRequest, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads daily sign-in data with a header-only request.
     */
    public static void fetchDaySignin(final ResultCallback<DaySigninRespose> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<DaySigninRespose>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest = new ApiRequest<>(token);
        ApiClient.getService().getDaySignin(apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of cash bean records; page and Dimens.PAGE_SIZE are sent as strings.
     */
    public static void fetchCashBeanPage(final int page, final ResultCallback<PageResponse<CashBeanResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<CashBeanResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        params.put("page", String.valueOf(page));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getCashBeanPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a caller-built ReflectRequest unchanged and delivers a String result.
     */
    public static void submitReflect(ReflectRequest request, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<ReflectRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().submitReflect(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Password login that, unlike login, reads the stored token and delivers a String instead of a
     * LoginResponse.
     */
    public static void loginWithPassword(String mobile, String password, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        LoginRequest request = new LoginRequest(mobile, password);
        ApiRequest<LoginRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().loginWithPassword(request, apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Receives a task reward.
     */
    public static void receiveTask(String id, Boolean isView,int type, final ResultCallback<TaskReceviceResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<TaskReceviceResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // id, isView and type go into RecevieRequest's constructor in that order. isView is a
        // Boolean object, so null is accepted here and passed on.
        RecevieRequest request=new RecevieRequest(id,isView,type);
        ApiRequest<RecevieRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().receiveTask(request,apiRequest.getHeaders()).
                subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Submits turntable spins: times goes into number and isView into isView. A null isView is
     * passed through unchanged.
     */
    public static void submitTurntable(int times,Boolean isView, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        TurntableRequest request=new TurntableRequest();
        request.setNumber(times);
        request.setIsView(isView);
        ApiRequest<TurntableRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().submitTurntable(request,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads the app config as a String with a header-only request. fetchAppSettings has the same
     * shape but calls getAppSettings.
     */
    public static void fetchAppConfig(final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<String> apiRequest=new ApiRequest<>(token);
        ApiClient.getService().getAppConfig(apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Saves the given Alipay account string; its format is not checked here.
     */
    public static void submitAlipayAccount(String alipayAccount, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        AlipayRequest request=new AlipayRequest();
        request.setAlipayAccount(alipayAccount);
        ApiRequest<AlipayRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().submitAlipayAccount(request,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of bean records.
     */
    public static void fetchBeanRecordPage(int page,
                                           final ResultCallback<PageResponse<BeanRecordResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<BeanRecordResponse>>()
                .toSubscriber(resultCallback);
        // Unlike the other paged calls, page and Dimens.PAGE_SIZE travel in a PageRequest object,
        // page first and size second, instead of a string map.
        PageRequest request = new PageRequest(page, Dimens.PAGE_SIZE);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<PageRequest> apiRequest = new ApiRequest<>(token, request);
        ApiClient.getService().getBeanRecordPage(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads video ads for one id and type. Both are sent as strings, and a null id is put into the
     * map as a null value.
     */
    public static void fetchVideoAdvByType(String id, final int type, ResultCallback<List<VideoAdvReponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<List<VideoAdvReponse>>()
                .toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", String.valueOf(type));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getVideoAdvByType(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads product bean data, but only when a token is stored.
     */
    public static void fetchProductBean(ProductBeanRequest request,
                                        final ResultCallback<ProductBeanResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<ProductBeanResponse>()
                .toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // With no stored token, the method returns before any request is made, and resultCallback
        // receives neither success nor failed. The subscriber built above then has nothing to
        // subscribe to.
        if (TextUtils.isEmpty(token)) {
            return;
        } else {
            ApiRequest<ProductBeanRequest> apiRequest = new ApiRequest<>(token, request);
            ApiClient.getService().getProductBean(request, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
        }

    }

    /**
     * Claims several beans in one call; the id array is handed to ReceiveBeanRequest as passed.
     */
    public static void receiveBeans(String[] beanIds, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ReceiveBeanRequest request=new ReceiveBeanRequest(beanIds);
        ApiRequest<ReceiveBeanRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().receiveBeans(request,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a caller-built RecevieInviteRequest unchanged with the stored token.
     */
    public static void receiveInvite(RecevieInviteRequest inviteRequest, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<RecevieInviteRequest> apiRequest=new ApiRequest<>(token,inviteRequest);
        ApiClient.getService().receiveInvite(inviteRequest,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Creates a payment order from goods, which must be non-null. Its getters are read to build
     * the PayRequest before any request exists, so a null goods throws NullPointerException on the
     * calling thread instead of reaching failed.
     */
    public static void createPayOrder(GoodsNameResponse goods, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        // The five values are passed by position: pay type, goods name, code, price, then bean.
        // Reordering them here changes which field each value lands in.
        PayRequest request=new PayRequest(goods.getPayType(),goods.getGoodsName(),goods.getCode(),goods.getPrice(),goods.getBean());
        ApiRequest<PayRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().createPayOrder(request,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Sends a caller-built ReceiveIngotRequest and delivers an IngotResponse.
     */
    public static void receiveIngot(ReceiveIngotRequest request, final ResultCallback<IngotResponse> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<IngotResponse>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<ReceiveIngotRequest> apiRequest=new ApiRequest<>(token,request);
        ApiClient.getService().receiveIngot(request,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Reports a closed window, sending the CloseWinResponse object (named version here) as the
     * request body.
     */
    public static void reportCloseWin(CloseWinResponse version, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<CloseWinResponse> apiRequest=new ApiRequest<>(token,version);
        ApiClient.getService().reportCloseWin(version,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Sends the caller's WithDrawRequest to confirmWithdraw; body and headers are built exactly as
     * in applyWithdraw.
     */
    public static void confirmWithdraw(WithDrawRequest withDrawRequest, final ResultCallback<String> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<String>().toSubscriber(resultCallback);
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<WithDrawRequest> apiRequest=new ApiRequest<>(token,withDrawRequest);
        ApiClient.getService().confirmWithdraw(withDrawRequest,apiRequest.getHeaders())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Loads a page of withdrawal records for one channel.
     */
    public static void fetchWithdrawRecordPage(int page, int channel, final ResultCallback<PageResponse<WithdrawRecordResponse>> resultCallback) {
        Subscriber subscriber = new ResponseSubscriber<PageResponse<WithdrawRecordResponse>>().toSubscriber(resultCallback);
        Map<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(Dimens.PAGE_SIZE));
        params.put("page", String.valueOf(page));
        // page, channel and Dimens.PAGE_SIZE are all sent as strings. For example, page 1 and
        // channel 2 give page=1 and channel=2; neither value is checked.
        params.put("channel", String.valueOf(channel));
        String token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        ApiRequest<Map<String, String>> apiRequest = new ApiRequest<>(token, params);
        ApiClient.getService().getWithdrawRecordPage(params, apiRequest.getHeaders()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
