/*
 * Detects which payment apps are on the device and reports them in two forms: a decimal digit mask
 * sent in a stat event, and a comma-separated list written into form parameters. One app is found
 * by resolving a URL scheme, and the other three by package lookup. When a check gets a null
 * context, it uses the shared context from AppContextProvider. Two small checks are also here: one
 * compares the host package name with a fixed value, and one tests whether a context is an
 * activity that is not finishing.
 */
package app.pay.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.core.AppContextProvider;
import app.pay.sdk.core.AccountStore;
import app.http2.FormParams;
import app.pay.stat.StatEvent;
import app.pay.stat.StatReporter;

public class InstalledAppChecker {
    public static final String UNIONPAY_PACKAGE = "com.unionpay"; // 银联的包名
    public static final String WECHAT_PACKAGE = "com.tencent.mm"; // 当前微信的包名
    public static final String DIGITAL_RMB_PACKAGE = "cn.gov.pbc.dcep"; // 数字人民币App包名
    /***
     * 获取当前设备安装支付类app的信息
     * 		1位：Alipay
     * 		2位：Wechat
     * 		3位：UnionPay
     * 		4位：Digital Rmb
     *		例如：安装支付宝为1
     * 		安装支付宝、微信为11，
     * 		没有安装返回0
     * 		未知返回-1
     */
    public static int getInstalledAppsMask(){
        // The positions are decimal, not bits: AliPay adds 1, WeChat 10, UnionPay 100 and
        // DigitalRmb 1000. So WeChat plus UnionPay gives 110, and results run from 0 to 1111. Read
        // the value by digit from the right.
        int installedMask = 0;
        Context context = AppContextProvider.getContext();
        // -1 means there is no shared context, while 0 means none of the apps were found.
        if (context == null){
            return -1;
        }

        boolean aliPay = isAliPayInstalled(context);
        boolean wechat = isWeChatInstalled(context);
        boolean digitalRmb = isDigitalRmbInstalled(context);
        boolean unionpay = isUnionPayInstalled(context);
        if (aliPay){
            installedMask += 1;
        }
        if (wechat){
            installedMask += 10;
        }
        if (unionpay) {
            installedMask += 100;
        }
        if (digitalRmb) {
            installedMask += 1000;

        }
        return installedMask;
    }

    public static boolean isBaiduSearchBox()
    {
        // The match ignores case, and a null host name gives false because the literal is the
        // receiver.
        return "com.baidu.searchbox".equalsIgnoreCase(AccountStore.getHostPackageName());
    }

    /**
     * 检测支付宝是否安装
     *
     * @param context 上下文，如果不传，则使用 SDK 默认的 Context
     */
    public static boolean isAliPayInstalled(Context context) {
        if (context == null) {
            context = AppContextProvider.getContext();
            if (context == null) {
                return false;
            }
        }
        boolean hasInstalled = false;
        // Checks by scheme, not package. The app counts as installed when any activity resolves
        // this VIEW URI.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // 通过ResolveInfo获取是否安装
        android.content.pm.ResolveInfo ri = context.getPackageManager().resolveActivity(intent, 0);
        if (ri != null) {
            hasInstalled = true;
        }
        return hasInstalled;
    }

    /**
     * 检测微信是否安装
     *
     * @param context 上下文，如果不传，则使用 SDK 默认的 Context
     */
    public static boolean isWeChatInstalled(Context context) {
        if (context == null) {
            context = AppContextProvider.getContext();
            if (context == null) {
                return false;
            }
        }

        PackageManager pm = context.getPackageManager();
        try{
            // getPackageInfo throws NameNotFoundException when the package is absent, and any
            // exception here counts as not installed.
            PackageInfo mPackageInfo = pm.getPackageInfo(WECHAT_PACKAGE, 0);
            if(mPackageInfo!=null){
                return true;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * 检测数字人民币是否安装
     *
     * @param context 上下文，如果不传，则使用 SDK 默认的 Context
     */
    public static boolean isDigitalRmbInstalled(Context context) {
        if (context == null) {
            context = AppContextProvider.getContext();
            if (context == null) {
                return false;
            }
        }

        PackageManager pm = context.getPackageManager();
        try{
            // Only NameNotFoundException is caught here, so other runtime exceptions reach the
            // caller.
            PackageInfo mPackageInfo = pm.getPackageInfo(DIGITAL_RMB_PACKAGE, 0);
            if(mPackageInfo!=null){
                return true;
            }
        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
        return false;
    }



    /**
     * 检测银联是否安装
     *
     * @param context 上下文，如果不传，则使用 SDK 默认的 Context
     */
    public static boolean isUnionPayInstalled(Context context) {
        if (context == null) {
            context = AppContextProvider.getContext();
            if (context == null) {
                return false;
            }
        }

        PackageManager pm = context.getPackageManager();
        try{
            PackageInfo mPackageInfo = pm.getPackageInfo(UNIONPAY_PACKAGE, 0);
            if(mPackageInfo!=null){
                return true;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * 上报安装App信息
     */
    public static void reportInstalledApps(){
        // The mask goes into event "16" as it is, so a missing context is reported as -1 and not
        // skipped.
        StatEvent event = new StatEvent("16");
        event.put("installedApps", getInstalledAppsMask());
        StatReporter.report(event);
    }

    /**
     * 填写当前设备安装App信息
     * 			AliPay
     * 			WeChat
     * 			DigitalRmb
     * 			UnionPay
     */
    public static void fillInstalledApps(FormParams cp){
        Context context = AppContextProvider.getContext();
        if (context == null){
            return;
        }
        boolean aliPay = isAliPayInstalled(context);
        boolean wechat = isWeChatInstalled(context);
        boolean rmb = isDigitalRmbInstalled(context);
        boolean unionpay = isUnionPayInstalled(context);

        // Names are appended in the order AliPay, WeChat, DigitalRmb, UnionPay, with a comma only
        // after an earlier name. For example, WeChat and UnionPay give "WeChat,UnionPay". This
        // order differs from the mask's digit order.
        StringBuilder sb = new StringBuilder();

        if (aliPay){
            sb.append("AliPay");
        }

        if (wechat){
            if(sb.length() > 0){
                sb.append(",");
            }
            sb.append("WeChat");
        }

        if(rmb) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append("DigitalRmb");
        }


        if (unionpay){
            if(sb.length() > 0){
                sb.append(",");
            }
            sb.append("UnionPay");
        }
        // installedApps is set only when at least one app was found and cp is non-null; otherwise
        // the form leaves the key out entirely.
        if (sb.length() > 0){
            if(cp != null){
                cp.put("installedApps",sb.toString());
            }
        }
    }


    /**
     * 检测activity是否存活
     */
    public static boolean isActivityAlive(Context context){
        // Returns true only for an Activity that is not finishing; null or any non-Activity
        // context gives false.
        if (context != null && context instanceof Activity){
            Activity activity = (Activity)context;
            if (!activity.isFinishing()){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }


}
