/*
 * Groups constant OAuth settings for Weibo authorization: app key, app id and secret, the redirect
 * target, and one comma-separated list of requested scopes.
 */
package app.share

object WeiboAuthConfig {
    const val appKey: String = "<APP_KEY>"
    const val appId: String = "<APP_ID>"
    const val appSecret: String = "<APP_SECRET>"
    const val redirectUri: String = "https://openapi.baidu.com/social/oauth/2.0/receiver"
    const val scopes: String = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
}
