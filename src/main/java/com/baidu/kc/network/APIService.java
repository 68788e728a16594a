/*
 * Declares the Retrofit contract for the app's backend. Each method maps one POST path to a call
 * whose response is converted into BaseModel wrapping the named payload type, returned as an
 * RxJava 3 Observable. Most methods send form-encoded fields. The upload methods send a
 * MultipartBody and put their extra values in the query string, and the parameterless methods post
 * an empty body. Several paths are declared twice with different payload types, so callers can
 * parse one response into either model.
 */
package com.baidu.kc.network;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path begins with a slash, so Retrofit resolves it from the root of the base URL's host and
 * discards any path segment the base URL carries.
 */
public interface APIService {

    @FormUrlEncoded
    @POST("/app/celebrity/lemma/list")
    Observable<BaseModel<LemmaListV1>> lemmaListV1(
            @Field("query") String query);


    /**
     * The request is made only when the returned Observable is subscribed, and each new
     * subscription sends it again.
     */
    @POST("/app/celebrity/celebrity/index")
    Observable<BaseModel<CelebrityIndexV1>> celebrityIndexV1();

    /**
     * lemmaId is a long written as its decimal text, so values beyond int range, such as
     * 3000000000, are sent intact.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/auth/editprotocol")
    Observable<BaseModel<AuthEditProtocolV1>> authEditProtocolV1(
            @Field("name") String name,
            @Field("id") String id,
            @Field("identifyId") String identifyId,
            @Field("lemmaId") long lemmaId,
            @Field("tk") String tk);

    /**
     * agree is an int sent as its decimal string; tk travels as a form field in the body, not in
     * the URL.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/auth/userprotocol")
    Observable<BaseModel<AuthUserProtocolV1>> authUserProtocolV1(
            @Field("agree") int agree,
            @Field("tk") String tk);

    /**
     * The values base and rn are passed as given; this interface keeps no state between successive
     * feed calls.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/video/feed")
    Observable<BaseModel<VideoFeedV1>> videoFeedV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("action") int action);

    @POST("/app/celebrity/common/uploadpic")
    Observable<BaseModel<UploadPicV1>> uploadPicV1(
            @Body MultipartBody multipartBody,
            @Query("sensitive") int sensitive,
            @Query("previewWidth") int previewWidth,
            @Query("previewHeight") int previewHeight);


    /**
     * Eleven fields, several of them adjacent Strings, so swapping two arguments at a call site
     * compiles without error and sends the values under the wrong keys.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/video/publish")
    Observable<BaseModel<VideoPublishV1>> videoPublishV1(
            @Field("mediaId") String mediaId,
            @Field("title") String title,
            @Field("entityType") String entityType,
            @Field("entityId") int entityId,
            @Field("squareSrc") String squareSrc,
            @Field("horizontalSrc") String horizontalSrc,
            @Field("verticalSrc") String verticalSrc,
            @Field("videoId") long videoId,
            @Field("desc") String desc,
            @Field("copyright") int copyright,
            @Field("lemmaList") String lemmaList
    );

    /**
     * With code as the only field, passing null sends a form body with no pairs at all.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/celebrity/validate")
    Observable<BaseModel<CelebrityValidateV1>> celebrityValidateV1(
            @Field("code") String code
    );

    /**
     * checkTrueName is an int and is always sent; cuid, client, identifyId and tk are Strings
     * passed through unchanged, each left out when null.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/auth/callback")
    Observable<BaseModel<AuthCallbackV1>> authCallbackV1(
            @Field("cuid") String cuid,
            @Field("client") String client,
            @Field("identifyId") String identifyId,
            @Field("checkTrueName") int checkTrueName,
            @Field("tk") String tk
    );


    //获取名家信息
    @POST("/app/celebrity/celebrity/info")
    Observable<BaseModel<CelebrityInfoV1>> celebrityInfoV1();


    //获取名家信息
    @POST("/app/celebrity/celebrity/info")
    Observable<BaseModel<CelebrityInfoV2>> celebrityInfoV2();


    //请求删除视频
    @FormUrlEncoded
    @POST("/app/celebrity/video/delete")
    Observable<BaseModel<VideoDeleteV1>> videoDeleteV1(
            @Field("videoId") int videoId
    );

    //新增点赞
    @FormUrlEncoded
    @POST("/app/celebrity/thumb/add")
    Observable<BaseModel<ThumbAddV1>> thumbAddV1(
            @Field("type") int type,
            @Field("entityId") String entityId
    );

    //取消点赞
    @FormUrlEncoded
    @POST("/app/celebrity/thumb/del")
    Observable<BaseModel<ThumbDelV1>> thumbDelV1(
            @Field("type") int type,
            @Field("entityId") String entityId
    );


    //新增收藏
    @FormUrlEncoded
    @POST("/app/celebrity/collect/add")
    Observable<BaseModel<CollectAddV1>> collectAddV1(
            @Field("type") int type,
            @Field("entityId") int entityId
    );

    //取消收藏
    @FormUrlEncoded
    @POST("/app/celebrity/collect/del")
    Observable<BaseModel<CollectDelV1>> collectDelV1(
            @Field("type") int type,
            @Field("entityId") int entityId
    );

    //获取某个名家的信息
    @FormUrlEncoded
    @POST("/app/celebrity/personal/info")
    Observable<BaseModel<PersonalV1>> personalV1(
            @Field("celebrityId") int celebrityId
    );


    //获取某个名家的信息
    @FormUrlEncoded
    @POST("/app/celebrity/personal/info")
    Observable<BaseModel<PersonalV2>> personalV2(
            @Field("celebrityId") int celebrityId
    );


    //获取某个名家的图文
    @FormUrlEncoded
    @POST("/app/celebrity/personal/articlegraphic")
    Observable<BaseModel<PersonalArticleGraphicV1>> personalArticleGraphicV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("celebrityId") int celebrityId
    );

    //获取某个名家的视频
    @FormUrlEncoded
    @POST("/app/celebrity/personal/videolist")
    Observable<BaseModel<PersonalVideoListV1>> personalVideoListV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("celebrityId") int celebrityId
    );


    //获取消息通知
    @FormUrlEncoded
    @POST("/app/celebrity/message/list")
    Observable<BaseModel<MessageListV1>> messageListV1(
            @Field("base") String base,
            @Field("rn") int rn
    );

    //获取某个名家的视频
    @FormUrlEncoded
    @POST("/app/celebrity/personal/videolist")
    Observable<BaseModel<PersonalVideoListV2>> personalVideoListV2(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("celebrityId") int celebrityId
    );

    //获取收藏夹
    @FormUrlEncoded
    @POST("/app/celebrity/personal/favorlist")
    Observable<BaseModel<PersonalFavorListV1>> personalFavorListV1(
            @Field("base") String base,
            @Field("rn") int rn
    );


    //获取消息通知
    @FormUrlEncoded
    @POST("/app/celebrity/message/list")
    Observable<BaseModel<MessageListV2>> messageListV2(
            @Field("base") String base,
            @Field("rn") int rn
    );

    @POST("/app/celebrity/card/info")
    Observable<BaseModel<CardInfoV1>> cardInfoV1();

    /**
     * messageId is a long, so large identifiers survive; op is an int whose accepted values are
     * not checked here.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/message/status")
    Observable<BaseModel<MessageStatusV1>> messageStatusV1(
            @Field("messageId") long messageId,
            @Field("op") int op
    );


    //获取推荐标签
    @POST("/app/celebrity/lesson/recommendtag")
    Observable<BaseModel<RecommendTagV1>> recommendTagV1();

    //获取推荐标签
    @POST("/app/celebrity/lesson/recommendtag")
    Observable<BaseModel<RecommendTagV2>> recommendTagV2();


    //发表文章
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/createarticle")
    Observable<BaseModel<CreateLessonArticleV1>> createLessonArticleV1(
            @Field("contentTag") String contentTag,
            @Field("articleContent") String articleContent
    );


    //发图文
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/creategraphic")
    Observable<BaseModel<CreateLessonGraphicV1>> createLessonGraphicV1(
            @Field("contentTag") String contentTag,
            @Field("graphicDescription") String graphicDescription,
            @Field("graphicPhotos") String graphicPhotos
    );


    //发表音频
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/createaudio")
    Observable<BaseModel<CreateLessonAudioV1>> createLessonAudioV1(
            @Field("contentTags") String contentTags,
            @Field("mediaId") String mediaId,
            @Field("srcPics") String srcPics,
            @Field("title") String title
    );

    /**
     * Same fields as videoPublishV1 plus contentTags, but in a different order, so arguments
     * copied from a videoPublishV1 call must be rearranged to match this signature.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/createvideo")
    Observable<BaseModel<CreateLessonVideoV1>> createLessonVideoV1(
            @Field("contentTags") String contentTags,
            @Field("mediaId") String mediaId,
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("entityType") String entityType,
            @Field("entityId") int entityId,
            @Field("squareSrc") String squareSrc,
            @Field("horizontalSrc") String horizontalSrc,
            @Field("verticalSrc") String verticalSrc,
            @Field("videoId") long videoId,
            @Field("copyright") int copyright,
            @Field("lemmaList") String lemmaList
    );


    /**
     * type is the only field and, being an int, is always present in the body.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/tag/list")
    Observable<BaseModel<TagListV1>> tagListV1(
            @Field("type") int type
    );


    /**
     * tagId, rn and getPromotion are ints and so always sent, while base is dropped from the body
     * when null.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/lemma/feed")
    Observable<BaseModel<LemmaFeedV1>> lemmaFeedV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("tagId") int tagId,
            @Field("getPromotion") int getPromotion
    );

    /**
     * All five card fields are Strings, so any null argument removes that key from the body
     * instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/card/create")
    Observable<BaseModel<CreateCardV1>> createCardV1(
            @Field("avatar") String avatar,
            @Field("personal") String personal,
            @Field("expertise") String expertise,
            @Field("achievement") String achievement,
            @Field("lesson") String lesson
    );

    /**
     * tags is a single String, so a collection of tags must be serialized by the caller before
     * this call.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/tag/edit")
    Observable<BaseModel<TagEditV1>> tagEditV1(
            @Field("tags") String tags);

    /**
     * entityId is a long here, while other methods declare entityId as int or String; each
     * signature must match its own call sites.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/question/status")
    Observable<BaseModel<QuestionStatusV1>> questionStatusV1(
            @Field("entityType") String entityType,
            @Field("entityId") long entityId

    );

    /**
     * The four int fields are always sent, while base and tagIds are dropped from the body when
     * null.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/question/list")
    Observable<BaseModel<QuestionListV1>> questionListV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("questionType") int questionType,
            @Field("getPromotion") int getPromotion,
            @Field("lemmaId") int lemmaId,
            @Field("tagIds") String tagIds
    );

    //课件列表
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/list")
    Observable<BaseModel<LessonListV1>> lessonListV1(
            @Field("base") String base,
            @Field("rn") int rn,
            @Field("contentTag") String contentTag
    );

    @POST("/app/celebrity/audio/apply")
    Observable<BaseModel<AudioApplyV1>> audioApplyV1();

    /** A certified user's new identity (description and proof pictures as a JSON list) for review. */
    @FormUrlEncoded
    @POST("/app/celebrity/auth/identitychange")
    Observable<BaseModel<AuthIdentityChangeV1>> authIdentityChangeV1(
            @Field("identity") String identity,
            @Field("pics") String pics,
            @Field("tk") String tk
    );

    /**
     * nameType and area are ints sent as decimal text; data is a single String, so any structured
     * content must already be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/auth/submit")
    Observable<BaseModel<AuthSubmitV1>> authSubmitV1(
            @Field("lemmaId") long lemmaId,
            @Field("lemmaTitle") String lemmaTitle,
            @Field("nameType") int nameType,
            @Field("area") int area,
            @Field("identifyId") String identifyId,
            @Field("data") String data,
            @Field("tk") String tk
    );


    //更新用户财富值
    @POST("/app/usercenter/usercenter/updatewealth")
    Observable<BaseModel<UpdateWealthV1>> updateWealthV1();

    /**
     * id is an int, so this form body is never empty.
     */
    @FormUrlEncoded
    @POST("/app/usercenter/usercenter/taskreward")
    Observable<BaseModel<TaskRewordV1>> taskRewordV1(
            @Field("id") int id);

    @POST("/app/usercenter/usercenter/home")
    Observable<BaseModel<UsercenterHomeV1>> usercenterHomeV1();

    //获取闪屏页接口
    @POST("/app/wikihome/home/splashinfo")
    Observable<BaseModel<SplashInfoV1>> splashInfoV1();

    /**
     * As in uploadPicV1, the image is the multipart body, and corpType goes in the query string
     * and is omitted when null.
     */
    @POST("/app/celebrity/video/cover")
    Observable<BaseModel<VideoCoverV1>> videoCoverV1(
            @Body MultipartBody multipartBody,
            @Query("corpType") String corpType
    );

    /**
     * token and timestamp are plain Strings passed through unchanged; nothing here computes or
     * checks them.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/video/play")
    Observable<BaseModel<VideoPlayV1>> videoPlayV1(
            @Field("videoId") long videoId,
            @Field("token") String token,
            @Field("timestamp") String timestamp
    );


    @FormUrlEncoded
    @POST("/app/celebrity/video/reset")
    Observable<BaseModel<VideoResetV1>> videoResetV1(
            @Field("videoId") long videoId
    );

    //视频申请
    @POST("/app/celebrity/video/apply")
    Observable<BaseModel<VideoApplyV1>> videoApplyV1();

    /**
     * gongyiPhase is an int and so always sent; taskType is dropped when null.
     */
    @FormUrlEncoded
    @POST("/app/usercenter/usercenter/finishtask")
    Observable<BaseModel<TaskFinishV1>> taskFinishV1(
            @Field("taskType") String taskType,
            @Field("gongyiPhase") int gongyiPhase
    );


    /**
     * lessonId and opType are both Strings here, so numeric values must be converted to text by
     * the caller.
     */
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/settop")
    Observable<BaseModel<SetLessonTopV1>> setLessonTopV1(
            @Field("lessonId") String lessonId,
            @Field("opType") String opType
    );

    @POST("/app/wikihome/home/index")
    Observable<BaseModel<HomeIndexV1>> homeIndexV1();


    /**
     * date is passed as a String with no format imposed here; any format rule comes from the
     * server.
     */
    @FormUrlEncoded
    @POST("/app/wikihome/home/todayhistory")
    Observable<BaseModel<HomeTodayHistoryV1>> homeTodayHistoryV1(
            @Field("date") String date
    );


    /**
     * All three fields are ints, so the body always holds three pairs, e.g.
     * pn=1&total=10&headQuarterTotal=2.
     */
    @FormUrlEncoded
    @POST("/app/discussion/discussion/issuerecommended")
    Observable<BaseModel<DiscussionIssuerecommendedV1>> discussionIssuerecommendedV1(


            @Field("pn") int pn,
            @Field("total") int total,
            @Field("headQuarterTotal") int headQuarterTotal
    );

    //课件发布
    @FormUrlEncoded
    @POST("/app/celebrity/lesson/createfileurl")
    Observable<BaseModel<CreateLessonFileUrlV1>> createLessonFileUrlV1(
            @Field("contentTags") String contentTags,
            @Field("title") String title,
            @Field("cover") String cover,
            @Field("fileUrl") String fileUrl
    );

    /**
     * pn is the only field and, being an int, is always sent.
     */
    @FormUrlEncoded
    @POST("/app/wikihome/home/video")
    Observable<BaseModel<HomeVideoV1>> homeVideoV1(
            @Field("pn") int pn
    );

    /**
     * isFirstTime is declared as int, so it is written as a number such as 1; a boolean parameter
     * would be written as true or false instead.
     */
    @FormUrlEncoded
    @POST("/app/wikihome/home/feed")
    Observable<BaseModel<HomeFeedV1>> homeFeedV1(
            @Field("pn") int pn,
            @Field("isFirstTime") int isFirstTime
    );

    /**
     * Multipart upload with its metadata in the query string; Retrofit percent-encodes
     * contentTags, cover and title, so text with spaces or non-ASCII characters is escaped in the
     * URL.
     */
    @POST("/app/celebrity/lesson/createfile")
    Observable<BaseModel<CreateLessonFileV1>> createLessonFileV1(
            @Body MultipartBody multipartBody,
            @Query("contentTags") String contentTags,
            @Query("cover") String cover,
            @Query("title") String title
    );


    //咨询预约
    @FormUrlEncoded
    @POST("/app/celebrity/card/consult")
    Observable<BaseModel<CardConsultV1>> cardConsultV1(

            @Field("type") int type,
            @Field("calltel") String calltel,
            @Field("calltime") int calltime
    );
}
