/*
 * Displays one offline package as a row with two views. The summary view shows the name, the size
 * and a download, update or downloaded mark. The downloading view shows a progress bar, the sizes
 * and pause/resume and cancel buttons. setState picks the view and button states for the seven
 * STATE_ values and reads sizes stored by package id, so setPackageId should come first. The host
 * drives progress through setDownloadProgress, setUnzipProgress and setInstallProgress, and button
 * taps go back to the host Context as IPackageManager calls.
 */
package com.baidu.baike.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.baike.R;
import com.baidu.baike.common.FolderSettings;
import com.baidu.baike.common.util.MathUtil;
import com.baidu.baike.common.util.PreferenceHelper;
import com.baidu.mobstat.StatService;

import java.io.File;

/** 
 * 离线包 Item 下载状态，下载进度等
 */
public class PackageItem extends RelativeLayout {
    
    /** 可更新 */
    public static final int STATE_CAN_UPDATE = 5;
    
    /** 可下载 */
    public static final int STATE_CAN_DOWNLOAD = 0;
    
    /** 不可下载 */
    public static final int STATE_CAN_NOT_DOWNLOAD = 1;
    
    /** 正在下载 */
    public static final int STATE_DOWNLOADING = 2;
    
    /** 下载暂停 */
    public static final int STATE_DOWNLOAD_PAUSE = 3;
    
    /** 已安装 */
    public static final int STATE_ALREADY_DOWNLOAD = 4;
        
    /** 包安装中（索引中，解压中等）*/
    public static final int STATE_INSTALLING = 6;
    
    private RelativeLayout mPackageLayout;
   
    private RelativeLayout mDownloadingLayout;
    
    private TextView mPackageNameText;
    
    private TextView mPackageSizeText;
    
    private TextView mPackageDescText;
    
    private TextView mPackageNameDownloadingText;
    
    private TextView mPackageSizeDownloadingText;
    
    private ProgressBar mDownloadProgress; 
    
    private TextView mDownloadFinishSizeText;
    
    private TextView mDownloadTotalSizeText;
    
    //暂停、继续下载按钮
    private ImageButton mDownloadControlButton;
    
    //取消下载按钮
    private ImageButton mDownloadCancelButton;
    
    //删除按钮
    private ImageButton mDeleteButton;
    
    //开始下载按钮
    private ImageButton mDownloadButton;
    
    private ImageView mAlreadyDownloadImage;
    
    private LinearLayout mPackageDescLayout;
    
    /**
     * Current state, one of the STATE_ constants; setSize and the download and control click
     * listeners branch on it.
     */
    int mState = STATE_CAN_DOWNLOAD;
    
    /**
     * Key for the stored size and description and suffix of the package's file names; ids 1 and 2
     * also pick the top and bottom row backgrounds. Set it before setState or setDescription.
     */
    int mPackageId = 0;
    
    Context mContext;
    
    public PackageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        
        /** 将布局加入 PackageItem 中 */
        inflate(context, R.layout.widget_package_item, this);
    
        mDownloadButton = (ImageButton)findViewById(R.id.download_imagebutton);
        mAlreadyDownloadImage = (ImageView)findViewById(R.id.already_download_imageview);
        mDownloadingLayout = (RelativeLayout)findViewById(R.id.package_downloading_layout);
        mPackageLayout = (RelativeLayout)findViewById(R.id.package_layout);
        mPackageNameText = (TextView)findViewById(R.id.package_name);
        mPackageSizeText = (TextView)findViewById(R.id.package_size); 
        mPackageNameDownloadingText = (TextView)findViewById(R.id.package_name_downloading);
        mPackageSizeDownloadingText = (TextView)findViewById(R.id.package_size_downloading);
        mPackageDescText = (TextView)findViewById(R.id.package_description);
        mDownloadProgress = (ProgressBar)findViewById(R.id.download_progress);
        mDownloadFinishSizeText = (TextView)findViewById(R.id.download_finish_size_text);
        mDownloadFinishSizeText.setText("0");
        mDownloadTotalSizeText = (TextView)findViewById(R.id.download_total_size_text);
        mDownloadTotalSizeText.setText(R.string.offline_base_version_download_size);
        mDownloadControlButton = (ImageButton)findViewById(R.id.download_control_imagebutton);
        mDownloadCancelButton = (ImageButton)findViewById(R.id.download_cancel_imagebutton);
        mDeleteButton = (ImageButton)findViewById(R.id.delete_package_imagebutton);
        mPackageDescLayout = (LinearLayout)findViewById(R.id.package_description_layout);
        
        mDeleteButton.setOnClickListener(deleteClickListener);
        mDownloadButton.setOnClickListener(downloadClickListener);
        mDownloadControlButton.setOnClickListener(downloadControlClickListener);
        mDownloadCancelButton.setOnClickListener(downloadCancelClickListener);
        // The description area shares the download listener, so tapping it starts a download or
        // update just as the button does.
        mPackageDescLayout.setOnClickListener(downloadClickListener);
    }
   
    public String getName(){
        return mPackageNameText.getText().toString();
    }
    
    public int getPackageId(){
        return mPackageId;
    }
    
    public int getState(){
        return mState;
    }
    
    public void setDescription(String desc){
        // Literal backslash-n sequences become real line breaks for display, while the unconverted
        // string is stored under a key built from mPackageId.
        mPackageDescText.setText(desc.replace("\\n", "\n"));      
        PreferenceHelper.getInstance(mContext).putString("offline_package_desc_"+mPackageId, desc);
    }
   
    public void setDownloadProgress(int progress) {
        // progress is in bytes. Integer division by 1024 and then by 1024.0 gives megabytes, so
        // 1,572,864 bytes shows as 1.5. The bar's max is the package size in bytes, and a download
        // fills only three quarters of it: a finished 4,000,000-byte download sets the bar to
        // 3,000,000.
        float finishSize = progress / 1024 / 1024.0F;
        mDownloadFinishSizeText.setText(MathUtil.floatToString(finishSize, 1));
        mDownloadProgress.setProgress(progress*3/4);       
    }
    
    public void setInstallProgress(){    	
        setState(STATE_INSTALLING);
    }
    
    public void setName(String name){
        mPackageNameText.setText(name);
        mPackageNameDownloadingText.setText(name);
    }
    
    public void setPackageId(int mPackageId) {
        this.mPackageId = mPackageId;
    }
    
    public void setSize(int size){
        // Same bytes-to-megabytes conversion as setDownloadProgress, shown with one decimal.
        float mSize = size / 1024 / 1024.0F;
        String packageSize = MathUtil.floatToString(mSize, 1);

        // The update colour and label depend on mState at call time, so setState must come first;
        // it calls setSize itself for the four summary states.
        if(mState == STATE_CAN_UPDATE){
            mPackageSizeText.setTextColor(getResources().getColorStateList(R.color.offline_update_red));
            mPackageSizeText.setText("（"+"有更新"+packageSize+"M）");
        }else{
            mPackageSizeText.setTextColor(getResources().getColorStateList(R.color.offline_package_size));
            mPackageSizeText.setText("（"+packageSize+"M）");
        }
        mPackageSizeDownloadingText.setText("（"+packageSize+"M）");
        // The bar is kept in bytes, which setDownloadProgress and setUnzipProgress both scale
        // against.
        mDownloadProgress.setMax(size);
        mDownloadTotalSizeText.setText("/"+packageSize+"M");
    }
    
    /**
     * A value outside the seven constants changes only mState. The first four branches show the
     * summary layout and reload the size stored for mPackageId, and the last three show the
     * downloading layout instead.
     */
    public void setState(int state) {
        mState = state;
        if(state == STATE_ALREADY_DOWNLOAD) {
            mPackageLayout.setVisibility(VISIBLE);
            mDownloadingLayout.setVisibility(INVISIBLE);
            mAlreadyDownloadImage.setVisibility(VISIBLE);
            
            // Only ids 1 and 2 get a background here; any other id keeps its current one.
            if(mPackageId == 1){
                setBackgroundResource(R.drawable.bg_offline_top_pressed);
            }
            
            if(mPackageId == 2){
                setBackgroundResource(R.drawable.bg_offline_bottom_pressed);
            }
            
            mDownloadButton.setVisibility(GONE);
            setSize(PreferenceHelper.getInstance(mContext).getPackageSize(mPackageId));
        } else if(state == STATE_CAN_NOT_DOWNLOAD) {
            if(mPackageId == 1){
                setBackgroundResource(R.drawable.bg_offline_top_normal);
            }
            
            if(mPackageId == 2){
                setBackgroundResource(R.drawable.bg_offline_bottom_normal);
            }
            
            mPackageLayout.setVisibility(VISIBLE);
            mDownloadingLayout.setVisibility(INVISIBLE);            
            mDownloadButton.setVisibility(VISIBLE);
            mAlreadyDownloadImage.setVisibility(GONE);
            mDownloadButton.setBackgroundResource(R.drawable.btn_download_offline_package);
            // The button is visible but disabled. The description area can still be tapped, but
            // the download listener does nothing for this state beyond its statistics event.
            mDownloadButton.setEnabled(false);
            setSize(PreferenceHelper.getInstance(mContext).getPackageSize(mPackageId));
        }else if(state == STATE_CAN_DOWNLOAD) {
            if(mPackageId == 1){
                setBackgroundResource(R.drawable.bg_offline_top_normal);
            }
            
            if(mPackageId == 2){
                setBackgroundResource(R.drawable.bg_offline_bottom_normal);
            }
            mPackageLayout.setVisibility(VISIBLE);
            mDownloadingLayout.setVisibility(INVISIBLE);
            mDownloadButton.setVisibility(VISIBLE);
            mAlreadyDownloadImage.setVisibility(GONE);
            mDownloadButton.setBackgroundResource(R.drawable.btn_download_offline_package);
            mDownloadButton.setEnabled(true);
            setSize(PreferenceHelper.getInstance(mContext).getPackageSize(mPackageId));
        } else if(state == STATE_CAN_UPDATE) {
            mPackageLayout.setVisibility(VISIBLE);
            mDownloadingLayout.setVisibility(INVISIBLE);
            mDeleteButton.setVisibility(GONE);
            mDownloadButton.setVisibility(VISIBLE);
            mAlreadyDownloadImage.setVisibility(GONE);
            mDownloadButton.setEnabled(true);
            setSize(PreferenceHelper.getInstance(mContext).getPackageSize(mPackageId));
            mDownloadButton.setBackgroundResource(R.drawable.btn_update_package);
        } else if (state == STATE_DOWNLOADING) {
            mPackageLayout.setVisibility(INVISIBLE);
            mDownloadingLayout.setVisibility(VISIBLE);
            // Restores the pause icon and re-enables both controls, which STATE_INSTALLING
            // disables; the progress text is left for setDownloadProgress to update.
            mDownloadControlButton.setBackgroundResource(R.drawable.btn_download_control_pause);
            mDownloadControlButton.setEnabled(true);
            mDownloadCancelButton.setEnabled(true);
        } else if(state == STATE_DOWNLOAD_PAUSE){
            mPackageLayout.setVisibility(INVISIBLE);
            mDownloadingLayout.setVisibility(VISIBLE);
            
            // Bytes already on disk are the sum of this package's index, temporary and data files,
            // and File.length gives 0 for a missing file. The sum is capped at the stored size so
            // the bar cannot overshoot: 12,000,000 on disk against 10,485,760 stored shows
            // 10,485,760, filling 7,864,320 of the bar.
            File indexFile = new File(FolderSettings.OFFLINE_PACKAGE_INDEX_NAME+mPackageId);
            File fileNameTemp = new File(FolderSettings.OFFLINE_PACKAGE_TEMP_NAME+mPackageId);
            File dataFile = new File(FolderSettings.OFFLINE_PACKAGE_FILE_NAME+mPackageId);
            
            mDownloadProgress.setMax(PreferenceHelper.getInstance(mContext)
                                    .getPackageSize(mPackageId));
            int totalSize = PreferenceHelper.getInstance(mContext)
                                                    .getPackageSize(mPackageId);
            int curSize = (int)(indexFile.length() + fileNameTemp.length()
                    + dataFile.length());
            curSize = Math.min(totalSize, curSize);
            setDownloadProgress(curSize);
            
            mDownloadControlButton.setBackgroundResource(R.drawable.btn_download_control_start);
            // Must follow setDownloadProgress, which would otherwise replace this label with the
            // megabyte figure.
            mDownloadFinishSizeText.setText(R.string.offline_downloading_paused);
        } else if(state == STATE_INSTALLING){
            mPackageLayout.setVisibility(INVISIBLE);
            mDownloadingLayout.setVisibility(VISIBLE);
            mDownloadFinishSizeText.setText(R.string.offline_indexing);
            mDownloadTotalSizeText.setText(R.string.space);
            mDownloadControlButton.setBackgroundResource(R.drawable.btn_download_control_pause);
            // Both controls are disabled, so the user cannot pause or cancel while the package
            // installs.
            mDownloadControlButton.setEnabled(false);
            mDownloadCancelButton.setEnabled(false);
        }
    }
    
    /** 离线包解压进度 */
    public void setUnzipProgress(int progress){
        // At 75 percent or more the row switches to the installing display before the bar is
        // updated.
        if(progress >= 75){
            //解压完成，开始建立索引
            setState(STATE_INSTALLING);
        }
        mDownloadTotalSizeText.setText(R.string.space);
        // Widening to long keeps max*progress from overflowing int; e.g. max 4,000,000 at 80
        // percent gives 3,200,000.
        mDownloadProgress.setProgress((int)((long)mDownloadProgress.getMax()*progress/100));
    }
    
    /**
     * Every tap records a statistics event. Only STATE_CAN_UPDATE starts an update (isUpdate true)
     * and only STATE_CAN_DOWNLOAD starts a fresh download. The hosting context must implement
     * IPackageManager, or the cast throws ClassCastException, as in all four listeners.
     */
    OnClickListener downloadClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	StatService.onEvent(mContext,"downloadPackage","downloadPackage");
            if(mState == STATE_CAN_UPDATE) {
                ((IPackageManager)mContext).onPackageDownloadStart(mPackageId, true, false);
            } else if (mState == STATE_CAN_DOWNLOAD) {
                // A fresh download restarts the progress display from zero.
                setDownloadProgress(0);
                ((IPackageManager)mContext).onPackageDownloadStart(mPackageId, false, false);
            }
        }
    };
    
    OnClickListener deleteClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((IPackageManager)mContext).onPackageDelete(mPackageId);
        }
    };
    
    OnClickListener downloadControlClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pauses while downloading; in any other state it asks the host to resume, with
            // isUpdate false and isResume true.
            if(mState == STATE_DOWNLOADING){
                ((IPackageManager)mContext).onPackageDownloadPause(mPackageId);
            }else{
                ((IPackageManager)mContext).onPackageDownloadStart(mPackageId, false, true);
            }
        }
    };
    
    OnClickListener downloadCancelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            ((IPackageManager)mContext).onPackageDownloadCancel(mPackageId);     
        }
    };
    
    /**
     * Implemented by the Context that hosts the item; the buttons route their actions here by
     * package id. onPackageDownloadStart takes isUpdate before isResume, the order in which the
     * click listeners pass them.
     */
    public interface IPackageManager {
        /**
         * 删除包
         * @param packageId 包Id
         */
        void onPackageDelete(int packageId);
        
        /**
         * 下载包
         * @param packageId 包Id
         * @param isResume 是否断点续传
         * @param isUpdate 是否更新包
         */
        void onPackageDownloadStart(int packageId, boolean isUpdate, 
                                               boolean isResume);
        
        /**
         * 下载包失败
         * @param packageId 包Id
         */
        void onPackageDownloadError(int packageId);
        
        /**
         * 暂停下载包
         * @param packageId 包Id
         */
        void onPackageDownloadPause(int packageId);
        
        /**
         * 包下载完成
         * @param packageId 包Id
         */
        void onPackageDownloadCompleted(int packageId);
        
        /**
         * 取消下载包
         * @param packageId 包Id
         */
        void onPackageDownloadCancel(int packageId);
    }
}
