/*
 * Holds shared auth helpers: anchored regex strings for checking ID numbers, request header names
 * and values, a Cookie string built from AppGlobals, and a lookup from numeric error codes to
 * Chinese messages. The cookie adds a session entry only when AccountManager reports a logged-in
 * user.
 */
package app.auth.util

import app.account3.AccountManager
import app.globals.AppGlobals

class AuthUtils {
    companion object {
        // 证件号码格式
        const val idCardPattern = "^[0-9]{17}[0-9xX]{1}$"
        /**
         * Each pattern is anchored with ^ and $, so the whole input must match. Letters are
         * uppercase only, so "a123456" fails where "A123456" passes. alphanumericPattern needs at
         * least three characters.
         */
        const val letterSixDigitPattern = "^[A-Z][0-9]{6}$"
        const val digitEightPattern = "^[0-9]{8}$"
        const val letterNineDigitPattern = "^[A-Z][0-9]{9}$"
        const val alphanumericPattern = "^[0-9A-Z]{3,}$"

        const val REFERER_HEADER = "Referer"
        const val REFERER_ORIGIN = "https://wiki.vendor.example"
        const val COOKIE_HEADER = "Cookie"
        /**
         * The leading dot is the cookie-domain form that also covers subdomains.
         */
        const val COOKIE_DOMAIN = ".vendor.example"

        /**
         * Several codes share the same text, for example 102001, 440002 and 440801. Codes not in
         * the map get no message.
         */
        private val ERROR_MESSAGES = mapOf(
            1000 to "内部错误",//Internal Server Error
            1001 to "参数错误",//参数错误
            1002 to "用户未登录",//用户未登录
            1003 to "用户被封禁",//用户被封禁
            1004 to "用户无权限",//用户无权限
            1005 to "拒绝请求",//拒绝请求
            1006 to "接口未找到",//接口未找到
            1007 to "用户不存在",//用户不存在
            1008 to "非法客户端请求",//非法客户端请求
            1009 to "重复客户端请求",//重复客户端请求

            3011 to "获取实名信息失败",//获取实名信息失败
            3022 to "获取身份信息失败",
            3024 to "输入姓名和实名不匹配",
            3021 to "用户尚未签署用户协议",
            3023 to "用户已经绑定过词条",
            3025 to "词条已经被认领过",
            3032 to "个人词条异常",
            3033 to "非本人编辑词条",
            3027 to "词条为跳转词，不能申请",
            3028 to "证件ID已经被占用",
            4003 to "输入证件信息与实名认证不匹配",
            4008 to "未通过活体检测",
            4004 to "未绑定词条",
            4006 to "用户被禁止本人编辑",
            4009 to "活体检测超时",
            4005 to "本人词条不存在",
            4007 to "词条禁止编辑",
            5102 to "生成保证函失败",
            100000 to "输入参数错误",
            102001 to "保存数据失败",
            110006 to "词条不存在",
            300006 to "上传图片失败",
            400001 to "保存用户信息失败",
            400002 to "未入驻",
            400003 to "未验证用户",
            440002 to "保存数据失败",
            440101 to "获取分配ID失败",
            440801 to "保存数据失败",
            440802 to "读取数据失败",
            440001 to "获取数据失败",
            400005 to "名人不存在",
            700002 to "连接pass失败",
            700003 to "人脸认证失败",
            700004 to "获取认证数据失败"
        )

        fun buildCookie(): String {
            // Entries are joined as name=value pairs separated by "; ". A token "abc" and
            // versionCode 5 give "_T=abc; _VC=5; ...".
            var cookie = "_T=${AppGlobals.appToken}; _VC=${AppGlobals.versionCode}; _V=${AppGlobals.productName}; _C=${AppGlobals.userChannel}; _CH=${AppGlobals.channel}; _S=${AppGlobals.subChannel}"
            // The login state is read on every call, so the result follows the current account
            // state.
            if (AccountManager.getInstance().isLoggedIn) {
                cookie += "; BDUSS=${AppGlobals.appDataDir}"
            }
            return cookie
        }

        // 提示错误码
        fun getErrorMessage(code: Int): String {
            // For an unknown code this returns an empty string, not null. So 3024 yields its
            // mismatch message, while 9999 yields "".
            return if (ERROR_MESSAGES.containsKey(code)) ERROR_MESSAGES.getValue(code) else ""
        }
    }


}
