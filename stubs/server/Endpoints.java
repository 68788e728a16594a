/*
 * Part of the stand-in for the app's servers (see StandInServer): every endpoint it answers, one
 * class each, in the order of their paths.
 */
package server;

final class Endpoints {
    private Endpoints() {
    }

    static Endpoint[] all() {
        return new Endpoint[] {
                new AudioApply(),
                new SystemDeviceReg(),
                new AuthCallback(),
                new AuthEditProtocol(),
                new AuthIdentityChange(),
                new AuthSubmit(),
                new AuthUserProtocol(),
                new CardConsult(),
                new CardCreate(),
                new CardInfo(),
                new CelebrityInfo(),
                new CelebrityVideoDelete(),
                new CelebrityVideoFeed(),
                new CelebrityVideoPublish(),
                new CommonUploadPic(),
                new DiscussionIssueRecommended(),
                new HomeFeed(),
                new HomeIndex(),
                new HomeSplashInfo(),
                new HomeTodayHistory(),
                new HomeVideo(),
                new LemmaList(),
                new PersonalArticleGraphic(),
                new PersonalVideoList(),
                new LessonCreate("createarticle"),
                new LessonCreate("createaudio"),
                new LessonCreate("createfile"),
                new LessonCreate("createfileurl"),
                new LessonCreate("creategraphic"),
                new LessonList(),
                new LessonRecommendTag(),
                new LessonSetTop(),
                new LessonThumb(true),
                new LessonThumb(false),
                new OlderDayHistory(),
                new OlderFavoriteAdd(),
                new OlderFavoriteCheck(),
                new OlderFavoriteDelete(),
                new OlderFavorites(),
                new OlderHistory(),
                new OlderHomepage(),
                new OlderHistoryDelete(),
                new OlderHistoryPush(),
                new OlderMessage(),
                new OlderMessageDelete(),
                new OlderLemmaWords(false),
                new OlderLemmaWords(true),
                new OlderMessages(),
                new OlderMyVideos(),
                new OlderMyVideo(),
                new OlderPlayUrl(),
                new OlderUserInfo(),
                new OlderVideoRollback(),
                new OlderUploadInfo(),
                new OlderSubmitVideo(),
                new OlderUploadImage(),
                new OlderSearch(false),
                new OlderSearch(true),
                new UsercenterHome(),
                new UsercenterTaskReward(),
                new UsercenterUpdateWealth(),
                new SwanRelated(),
        };
    }
}
