/*
 * Turns a loaded celebrity-info result into state for the normal entry page: an upgrade tip text,
 * an edit-protocol flag, a lemma URL and a top-bar TipStatus. loadData asks AuthRequestManager for
 * the data and passes this view model as the callback. onResume loads without refresh, and bus
 * event 6003 forces a refresh. onResult stores the result, derives the fields, runs
 * updateTipStatus and posts changes through one-shot events. clickAction reads whatever tipStatus
 * the latest result left, so a tap always acts on the most recent data. The refresh event only
 * arrives between registerRxBus and removeRxBus.
 */
package com.baidu.eureka.page.selsarix;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.baike.R;
import com.baidu.kc.framework.base.BaseViewModel;
import com.baidu.kc.network.CelebrityInfoV2;

import app.account2.AuthRequestManager;
import app.log.SwanLog;
import com.baidu.kc.framework.binding.command.BindingCommand;
import app.livedata.SingleLiveEvent;
import lib.core.feature.main.router.ActionDispatcher;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;

/**
 * @file:com.baidu.eureka.page.selsarix.NormalHomeViewModel.java
 * @desc: 词条页身份、是否添加特型数据
 */
public class NormalHomeViewModel extends BaseViewModel implements AuthRequestManager.ResultCallback {
    public static final String TAG = "NormalHomeViewModel";

    /**
     * Only UPGRADE, UPGRADE_FAILED, CONTENT_ADD and CONTENT_FAILED react in clickAction; the other
     * three fall into its default branch.
     */
    public enum TipStatus {
        HIDE_TIP,       // 都隐藏
        UPGRADE,        // 去升级
        UPGRADE_FAILED, // 升级失败
        UPGRADE_WAITING,// 等待升级结果
        CONTENT_ADD,    // 去添加内容
        CONTENT_FAILED, // 添加内容失败
        CONTENT_WAITING // 等待添加内容结果
    }

    /**
     * 请求结果
     */
    public CelebrityInfoV2 celebrityInfo;


    /**
     * 顶部条状态
     */
    public TipStatus tipStatus = TipStatus.UPGRADE;

    /**
     * 百科地址
     */
    public String lemmaUrl = "";

    /**
     * 升级提示文案
     */
    public String upgradeTip = "";

    /**
     * 是否同意百科编辑协议
     */
    public boolean editProtocolAccepted = false;

    /**
     * onResult posts tipStatus on every CelebrityInfoV2 result but posts lemmaUrl only when it
     * changes.
     */
    public class NormalHomeUiEvents {
        /**
         * 状态
         */
        public SingleLiveEvent<TipStatus> tipStatus = new SingleLiveEvent<>();

        /**
         * 百科地址
         */
        public SingleLiveEvent<String> lemmaUrl = new SingleLiveEvent<>();

        /**
         * 升级提示文案
         */
        public SingleLiveEvent<String> upgradeTip = new SingleLiveEvent<>();

        /**
         * 去添加内容
         */
        public SingleLiveEvent<Object> contentAdd = new SingleLiveEvent<>();

        /**
         * 升级失败
         */
        public SingleLiveEvent<Object> upgradeFailed = new SingleLiveEvent<>();

        /**
         * 安卓端升级提示
         */
        public SingleLiveEvent<Void> upgradeNotice = new SingleLiveEvent<>();
    }

    public NormalHomeUiEvents events = new NormalHomeUiEvents();

    /**
     * The switch uses the tipStatus left by the latest onResult; before any result arrives it is
     * UPGRADE, so a tap posts upgradeTip, which is still empty at that point.
     */
    public BindingCommand clickAction = new BindingCommand<>(() -> {
        switch (tipStatus) {
            case UPGRADE:
                events.upgradeTip.setValue(upgradeTip);
                break;
            case UPGRADE_FAILED:
                events.upgradeFailed.call();
                break;
            case CONTENT_ADD:
                // 已同意百科编辑协议则直接进入，否则提示去同意
                if (editProtocolAccepted) {
                    ActionDispatcher.INSTANCE.dispatch(getApplication(), 1000);
                } else {
                    events.contentAdd.call();
                }
                break;
            case CONTENT_FAILED:
                // 去修改百科内容
                ActionDispatcher.INSTANCE.dispatch(getApplication(), 1001);
                break;
            default:
                // 剩下三个状态点击无效
                break;
        }
    });

    //region lifecycle
    public NormalHomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The response comes back through onResult because this instance is the callback; refresh is
     * passed on unchanged.
     */
    public void loadData(boolean refresh) {
        AuthRequestManager.getInstance().loadCelebrityInfo(this, refresh);
    }
    //endregion

    //region eventbus
    @Override
    public void registerRxBus() {
        RxBus.getInstance().register(this);
    }

    @Override
    public void removeRxBus() {
        RxBus.getInstance().unregister(this);
    }
    //endregion

    @Subscribe(eventKey = 6003)
    public void onRefreshData() {
        // Forces a refreshing load, unlike the non-refresh load done in onResume.
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
    }

    @Override
    public void onResult(Object result) {
        // Results of any other type are ignored and leave all state unchanged.
        if (result instanceof CelebrityInfoV2) {
            CelebrityInfoV2 celebrityInfoV2 = (CelebrityInfoV2) result;
            celebrityInfo = celebrityInfoV2;
            if (celebrityInfoV2.identity != null) {
                // The tooltip replaces upgradeTip only when it is non-empty and differs from the
                // stored text; an absent tooltip keeps the earlier text. The stored text is
                // already converted, so a tooltip containing <br/> never equals it and is
                // converted again, with the same result.
                if (!TextUtils.isEmpty(celebrityInfoV2.identity.upgradeTooltip)
                        && !TextUtils.equals(upgradeTip, celebrityInfoV2.identity.upgradeTooltip)) {
                    upgradeTip = celebrityInfoV2.identity.upgradeTooltip;
                    // 将<br/>替换为换行符
                    upgradeTip = upgradeTip.replaceAll("<br/>", "\n");
                }
            }

            // Falls back to the bundled string resource when neither this result nor an earlier
            // one supplied a tooltip.
            if (TextUtils.isEmpty(upgradeTip)) {
                upgradeTip = getString(R.string.citao_normal_head_tip_upgrade_dialog_content);
            }
            // Any value other than 1 counts as not accepted.
            editProtocolAccepted = celebrityInfo.editProtocol == 1; //1：已同意编辑协议

            // updateTipStatus may leave tipStatus unchanged, so the value posted here can be one
            // carried over from an earlier result.
            updateTipStatus(celebrityInfo);
            events.tipStatus.setValue(tipStatus);

            // A null lemma keeps the previous URL; the same URL arriving twice is posted only
            // once.
            if (celebrityInfo.lemma != null && !TextUtils.equals(lemmaUrl, celebrityInfo.lemma.lemmaUrl)) {
                lemmaUrl = celebrityInfo.lemma.lemmaUrl;
                events.lemmaUrl.setValue(lemmaUrl);
            }
        }
    }

    /**
     * Chooses tipStatus from identityType: for values other than 0 and 1 the card fields decide,
     * and for 0 and 1 the audit status decides. A null identity, or an authStatus other than 0, 1
     * or 13, leaves the previous status in place. For example, identityType 2, hasCard 0 and
     * newCardStatus 2 give CONTENT_FAILED.
     */
    private void updateTipStatus(CelebrityInfoV2 celebrityInfo) {
        if (celebrityInfo != null && celebrityInfo.identity != null) {
            int identityType = celebrityInfo.identity.identityType;
            if (identityType != 0 && identityType != 1) {
                // 身份类型不为0、1：根据卡片状态决定顶部条
                if (celebrityInfo.hasCard == 0) {
                    // Only newCardStatus 1 and 2 map to the waiting and failed states; 0, 5 and
                    // every other value end in CONTENT_ADD.
                    if (celebrityInfo.newCardStatus != 0 && celebrityInfo.newCardStatus != 5) {
                        if (celebrityInfo.newCardStatus == 1) {
                            tipStatus = TipStatus.CONTENT_WAITING;
                        } else if (celebrityInfo.newCardStatus == 2) {
                            tipStatus = TipStatus.CONTENT_FAILED;
                        } else {
                            tipStatus = TipStatus.CONTENT_ADD;
                        }
                    } else {
                        tipStatus = TipStatus.CONTENT_ADD;
                    }
                } else {
                    // With a card present the status is still CONTENT_ADD, and the only other
                    // effect is a log line.
                    tipStatus = TipStatus.CONTENT_ADD;
                    SwanLog.print(TAG, "loft身份且有线上卡片，应打开特型词条页...");
                }
            } else {
                // 身份类型为0、1：根据审核状态决定顶部条
                if (celebrityInfo.identity.audit.authStatus == 0) {
                    // Celebrity types 1, 11 and 16 hide the tip; any other type with authStatus 0
                    // gets UPGRADE. This path reads identity.audit and celebrity, so both must be
                    // non-null here.
                    if (celebrityInfo.celebrity.type == 1
                        || celebrityInfo.celebrity.type == 11
                        || celebrityInfo.celebrity.type == 16
                    ) {
                        // 这几类名人不显示升级的tip
                        tipStatus = TipStatus.HIDE_TIP;
                    } else {
                        // 其他：身份未升级
                        tipStatus = TipStatus.UPGRADE;
                    }
                } else if (celebrityInfo.identity.audit.authStatus == 1) {
                        // 身份审核中
                        tipStatus = TipStatus.UPGRADE_WAITING;
                } else if (celebrityInfo.identity.audit.authStatus == 13) {
                    // 身份审核失败
                    tipStatus = TipStatus.UPGRADE_FAILED;
                }
            }
        }
    }
}
